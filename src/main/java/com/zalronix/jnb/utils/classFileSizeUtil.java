package com.zalronix.jnb.utils;

import java.io.File;

public class classFileSizeUtil {

    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;

    /**
     * Size of a file, or of everything in a folder, in the unit sizeType names (1 B, 2 KB, 3 MB),
     * e.g. a 2048-byte file with 2 gives 2.0. A missing path gives 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = getSize(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024d;
            case SIZETYPE_MB:
                return size / 1024d / 1024d;
            default:
                return size;
        }
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
