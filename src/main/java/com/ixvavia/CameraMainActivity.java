/*
 * Scans a fixed folder for JPEG files, decodes each into a full-width ImageView added to the
 * layout's list, and shows a message instead when none could be shown.
 */
package com.ixvavia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the saved intruder photos.
 */
public class CameraMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_main);

        LinearLayout photoList = (LinearLayout) findViewById(R.id.photo_list);
        TextView noPhotos = (TextView) findViewById(R.id.no_photos);

        List<File> photos = new ArrayList<File>();
        // listFiles returns null when the folder is missing or unreadable, which is handled like
        // an empty folder.
        File[] files = new File("/sdcard/", PrefKeys.IMAGE_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing with Locale.ROOT makes "PHOTO.JPG" match too, whatever the device
                // language.
                if (file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".jpg")) {
                    photos.add(file);
                }
            }
        }

        int shown = 0;
        for (File photo : photos) {
            Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
            // decodeFile returns null for a file it cannot read as an image; such files are
            // skipped and not counted.
            if (bitmap == null) {
                continue;
            }
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(bitmap);
            photoList.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            shown++;
        }

        // Based on the decoded count, not the file count, so a folder holding only broken files
        // still shows the message.
        if (shown == 0) {
            noPhotos.setText(R.string.no_intruder_photos);
            noPhotos.setVisibility(View.VISIBLE);
        } else {
            noPhotos.setVisibility(View.GONE);
        }
    }
}
