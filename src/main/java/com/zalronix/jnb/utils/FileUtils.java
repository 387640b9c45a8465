package com.zalronix.jnb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving share cards: draw the view into a bitmap, write it to a file, copy it to the gallery.
 */
public class FileUtils {

    /**
     * 截取View为图片 at its laid-out size.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * One fixed file in the app's cache folder, overwritten by every save.
     */
    public static File createStableImageFile(Context context) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, "share_image.jpg");
    }

    /**
     * Writes the bitmap as JPEG and returns the same file; a failed write is only logged.
     */
    public static File saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 保存到系统相册；returns the new gallery entry's URI text, or null when it failed.
     */
    public static String saveImageToGallery(Context context, String path) {
        try {
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), path,
                    "share_" + System.currentTimeMillis(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
