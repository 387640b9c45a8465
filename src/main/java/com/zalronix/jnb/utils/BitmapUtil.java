/*
 * Downloads an image over HTTP and shrinks it to JPEG bytes of about 32 KiB. Helpers read a stream
 * into a byte array and compress a Bitmap, either by binary search on JPEG quality or by stepping
 * quality down in tens. getHtmlByteArray chains fetch, inputStreamToByte, decode and
 * compressByQuality with recycling.
 */
package com.zalronix.jnb.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtil {

    /**
     * Blocks on network I/O, so it must run off the main thread. Returns null for a bad URL, an
     * I/O error, any status other than 200, or bytes that do not decode as an image.
     */
    public static byte[] getHtmlByteArray(final String url) {
        URL myFileUrl = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            myFileUrl = new URL(url);
            conn = (HttpURLConnection) myFileUrl.openConnection();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] bytes = inputStream == null ? null : inputStreamToByte(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        if (bytes == null) {
            return null;
        }

        // 压缩bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        // The target is 32 * 1024 = 32768 bytes; passing true recycles the decoded bitmap, which
        // nothing else references.
        return BitmapUtil.compressByQuality(bitmap, 32 * 1024, true);
    }

    /**
     * InputStream转byte[]
     */
    public static byte[] inputStreamToByte(InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Copies one byte per read() until -1. On any exception, partial data is dropped and
            // null returned. The stream is left open for the caller to close.
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按质量压缩
     *
     * @param src         源图片
     * @param maxByteSize 允许最大值字节数
     * @param recycle     是否回收
     * @return 已压缩到指定质量的图片字节数组
     */
    public static byte[] compressByQuality(final Bitmap src, final long maxByteSize, final boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes;
        // If quality 100 already fits, it is kept. Otherwise quality 0 is tried, and if even that
        // is not below the limit, that smallest output is returned oversize.
        if (baos.size() <= maxByteSize) {
            bytes = baos.toByteArray();
        } else {
            baos.reset();
            src.compress(Bitmap.CompressFormat.JPEG, 0, baos);
            if (baos.size() >= maxByteSize) {
                bytes = baos.toByteArray();
            } else {
                int start = 0;
                int end = 100;
                int mid = 0;
                // Binary search over quality 0..100. For example, with maxByteSize 32768, mid 50
                // giving 40000 bytes sets end to 49; then mid 24 giving 20000 bytes sets start to
                // 25. This continues until start meets end or an exact size is hit.
                while (start < end) {
                    mid = (start + end) / 2;
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, mid, baos);
                    int len = baos.size();
                    if (len == maxByteSize) {
                        break;
                    } else if (len > maxByteSize) {
                        end = mid - 1;
                    } else {
                        start = mid + 1;
                    }
                }
                // If the last step overshot, baos holds output that is too large, so the image is
                // encoded again at the last quality known to fit.
                if (end == mid - 1) {
                    baos.reset();
                    src.compress(Bitmap.CompressFormat.JPEG, Math.max(start - 1, 0), baos);
                }
                bytes = baos.toByteArray();
            }
        }
        // Recycling comes after all encoding, so src stays usable until the bytes exist; when
        // recycle is true, callers must not touch src afterwards.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return bytes;
    }


    /**
     * 递减压缩
     *
     * @param bitmap 原图片
     */

    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // maxkb is compared with the raw byte count. The first pass is PNG, and if it fits, PNG
        // bytes are returned. Otherwise JPEG is tried at 100, 90 and so on down to 20, since
        // options reaching 10 ends the loop, so the result can still exceed maxkb.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        int options = 100;
        while (bos.toByteArray().length > maxkb && options != 10) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            options -= 10;
        }
        return bos.toByteArray();
    }
}
