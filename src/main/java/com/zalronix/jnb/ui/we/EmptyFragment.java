/*
 * A blank placeholder fragment that only supplies its layout and ignores both view setup and
 * incoming message events.
 */
package com.zalronix.jnb.ui.we;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;

/**
 * 空白Fragment
 */
public class EmptyFragment extends StatedFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initEvent(MessageEvent event) {
    }
}
