package com.obroria.goodmorningimage.mywork;

import android.content.Context;
import android.os.Environment;

import com.obroria.goodnightimages.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Finds the images the app saved in <external storage>/<app name>/.
 */
public class ImageFinder {

    private final Context context;

    public ImageFinder(Context context) {
        this.context = context;
    }

    /** The .png and .jpg files of the app's folder, by name; empty when there is none. */
    public ArrayList<String> getFilePaths() {
        ArrayList<String> filePaths = new ArrayList<String>();
        File directory = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // listFiles returns null when the folder is missing or cannot be read, and the result is
        // then an empty list.
        File[] files = directory.listFiles();
        if (files != null) {
            // Sorting by name keeps the order stable, so a grid position names the same file in
            // FullScreenViewActivity.
            Arrays.sort(files);
            for (File file : files) {
                // Lowercasing with Locale.US lets .PNG and .JPG match as well, whatever the
                // device's locale.
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg"))) {
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }
        return filePaths;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
