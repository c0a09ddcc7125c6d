/*
 * Camera callback that saves a taken picture. It decodes the JPEG bytes into the login screen's
 * previewBitmap, rotates it from the EXIF orientation tag read at the output file path, and writes
 * it as JPEG to that file. Afterwards the camera preview is restarted so further pictures can be
 * taken. The file comes from LoginScreen.getOutputMediaFile, and the bitmap is shared with the
 * screen through its field.
 */
package com.sybenex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PictureSaveCallback implements Camera.PictureCallback {

    final LoginScreen screen;

    PictureSaveCallback(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // Create a filename for the picture to be saved in
        File pictureFile = LoginScreen.getOutputMediaFile();

        // With no output file the method returns early, and the preview is not restarted either.
        if (pictureFile == null)
            return;

        try {
            // Opening the stream creates or truncates the file. When decoding yields null, nothing
            // is compressed into it.
            FileOutputStream fos = new FileOutputStream(pictureFile);

            screen.previewBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            try {
                if (screen.previewBitmap != null) {

                    ExifInterface exif = new ExifInterface(
                            pictureFile.toString());
                    Log.d("EXIF value",
                            "" + exif.getAttribute(ExifInterface.TAG_ORIENTATION));
                    // Orientation tag values map to rotations as follows: "6" gives 90 degrees,
                    // "8" gives 270, "3" gives 180, and "0" gives -90. Any other value, or a
                    // missing tag, leaves the bitmap as decoded.
                    if ("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
                        screen.previewBitmap = LoginScreen.rotateBitmap(screen.previewBitmap,
                                90);

                    } else if ("8".equalsIgnoreCase(exif
                            .getAttribute(ExifInterface.TAG_ORIENTATION))) {
                        screen.previewBitmap = LoginScreen.rotateBitmap(screen.previewBitmap,
                                270);
                    } else if ("3".equalsIgnoreCase(exif
                            .getAttribute(ExifInterface.TAG_ORIENTATION))) {
                        screen.previewBitmap = LoginScreen.rotateBitmap(screen.previewBitmap,
                                180);
                    } else if ("0".equalsIgnoreCase(exif
                            .getAttribute(ExifInterface.TAG_ORIENTATION))) {
                        screen.previewBitmap = LoginScreen.rotateBitmap(screen.previewBitmap,
                                -90);
                    }

                    // Quality 100 is the maximum JPEG quality, so the saved file is as large as
                    // the format allows for this bitmap.
                    screen.previewBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            } catch (IOException e) {
                Log.e("PictureSaveCallback", "Picture not saved", e);
            } finally {
                // Closing in finally releases the stream even when reading the EXIF data or
                // compressing fails.
                fos.close();
            }

        } catch (IOException e) {
            Log.e("PictureSaveCallback", "Picture not saved", e);
        }

        // Reached after success and after a logged IOException alike, so a failed save still
        // leaves the preview running.
        screen.cameraPreview.restartPreview(screen.camera);

    }
}
