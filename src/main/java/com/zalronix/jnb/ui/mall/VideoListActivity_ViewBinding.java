/*
 * Binds VideoListActivity's countdown view and its container from the layout. Neither view has a
 * click handler, so unbind only clears the two fields. The return button is wired inside the
 * activity itself. A second call to unbind throws.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.CountDownView;

public class VideoListActivity_ViewBinding implements Unbinder {
    private VideoListActivity target;

    public VideoListActivity_ViewBinding(VideoListActivity target) {
        // Searches the window's decor view, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    public VideoListActivity_ViewBinding(VideoListActivity target, View source) {
        this.target = target;

        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countDownView'", CountDownView.class);
        target.rlCountdownview = Utils.findRequiredViewAsType(source, R.id.rl_countdownview, "field 'rlCountdownview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // Throws if the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countDownView = null;
        target.rlCountdownview = null;
    }
}
