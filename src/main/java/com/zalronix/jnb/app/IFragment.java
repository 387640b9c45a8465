package com.zalronix.jnb.app;

import android.os.Bundle;

/**
 * Fragment state is saved into, and restored from, the host activity's Bundle.
 */
public interface IFragment {

    /*在Activity的onSaveInstanceState()方法中保存Fragment的状态信息
    * @param state 存放状态属性的Bundle
    * */
    void onSaveState(Bundle state);

    /**
     * 取出存储在Activity状态Bundler中的属性并恢复Fragment的状态
     * @param state 包含Fragment状态属性的Bundle
     */
    void onRestoreState(Bundle state);

}
