/*
 * A SurfaceView that shows a live Camera preview and restarts it when its surface changes. The
 * holder callbacks drive the flow. When the surface is created, the preview starts if a camera is
 * already set. Each surface change calls restartPreview, which stops the current preview, swaps in
 * the given camera and starts it again on the same holder.
 */
package com.sybenex;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Camera camera;

    public CameraPreview(Context context,Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        // Push buffers was the surface type old Android versions needed for camera previews; later
        // versions ignore this setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void restartPreview(Camera newCamera) {
        // With no surface there is nothing to show the preview on, so the call leaves everything
        // as it is.
        if (holder.getSurface() == null) {
            return;
        }
        // stopPreview can throw when no preview is running; that is ignored so the restart still
        // goes on.
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }

        // The new camera is set before setPreviewDisplay so that the holder is bound to it and not
        // to the old one.
        setCamera(newCamera);

        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.d("View", "Error starting camera preview: " + e.getMessage());
        }
    }
    public void setCamera(Camera camera){
        this.camera = camera;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            System.out.println("MorganSurface created");
            if(camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException e) {
            Log.d("View", "Error setting camera preview: " + e.getMessage());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        restartPreview(camera);
    }
}
