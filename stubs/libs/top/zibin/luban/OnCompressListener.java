// Replacement for Luban's listener (top.zibin.luban): only what this app calls; every call
// arrives on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
