// Replacement for the image crop library's loader, which is not served: the two calls the app makes.
package com.naver.android.helloyako.imagecrop.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public class BitmapLoadUtils {

    /** The file path of a picked image: a file: URI's path, or a content: URI's MediaStore DATA column. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Decodes the file, halving it while both sides stay at least the given size (atLeast) or
     * until both sides fit in it (not atLeast); null when the file is no image.
     */
    public static Bitmap decode(String path, int width, int height, boolean atLeast) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (atLeast ? options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height
                : options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
