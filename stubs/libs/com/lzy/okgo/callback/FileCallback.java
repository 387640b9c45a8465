// Replacement for OkGo 3.x (com.lzy.okgo): only what this app calls, over okhttp3.
package com.lzy.okgo.callback;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes the response body to a file and delivers that file. Without a folder it uses the app's
 * files folder "download" (external when available); without a name, the URL's last path segment.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destDir, String destFileName) {
        this.destDir = destDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir;
        if (!TextUtils.isEmpty(destDir)) {
            dir = new File(destDir);
        } else {
            Context context = OkGo.getInstance().getContext();
            if (context == null) throw new IllegalStateException("OkGo.init() was not called");
            File base = context.getExternalFilesDir(null);
            dir = new File(base != null ? base : context.getFilesDir(), "download");
        }
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (TextUtils.isEmpty(name)) name = "download_" + System.currentTimeMillis();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
