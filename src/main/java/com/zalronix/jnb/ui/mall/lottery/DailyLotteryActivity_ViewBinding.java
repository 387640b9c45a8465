/*
 * Binds the seven view fields of DailyLotteryActivity to their layout ids and clears them on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so every
 * listed id must exist in the layout.
 */
package com.zalronix.jnb.ui.mall.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.zalronix.jnb.R;

public class DailyLotteryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; null marks that unbind has already run.
     */
    private DailyLotteryActivity target;

    public DailyLotteryActivity_ViewBinding(DailyLotteryActivity target) {
        // The window's decor view is the lookup root, so ids anywhere in the activity's window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public DailyLotteryActivity_ViewBinding(DailyLotteryActivity target, View source) {
        this.target = target;

        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.mImgDefaultReturn = Utils.findRequiredViewAsType(source, R.id.img_default_return, "field 'mImgDefaultReturn'", ImageView.class);
        target.mTxtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'mTxtDefaultTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mFlAdsBanner = Utils.findRequiredViewAsType(source, R.id.fl_ads_banner, "field 'mFlAdsBanner'", CardView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; otherwise the reference is dropped first and each field is
        // nulled so the activity stops holding its views.
        DailyLotteryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeLayout = null;
        target.mImgDefaultReturn = null;
        target.mTxtDefaultTitle = null;
        target.mRecyclerView = null;
        target.mFlAdsBanner = null;
        target.mBanner = null;
        target.mTvShare = null;
    }
}
