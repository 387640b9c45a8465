/*
 * Hosts two exchange tabs on one segmented control, each a FreePurchaseFragment built with a
 * different type value, swapped inside a single content container. It sets the status-bar style,
 * fills the title and back button, and starts an interstitial ad load whose callbacks leave the
 * page unchanged.
 */
package com.zalronix.jnb.ui.freepurchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.freepurchase.fragment.FreePurchaseFragment;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.widget.ADUtils;

import java.util.ArrayList;

public class FreePurchaseActivity extends BaseActivity {
    private ImageView mImgDefaultReturn;
    private TextView mTxtDefaultTitle;
    private SegmentTabLayout mSegmentTab;
    /**
     * Titles pair with the fragment list by position, so both must keep the same order.
     */
    private String[] mTitles = {"积分兑换", "经验值兑换"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_purchase;
    }

    @Override
    public void initImmersionBar() {
        // Uses the v_statusbar view as the title bar so content sits below the status bar, with
        // dark status-bar icons.
        ImmersionBar.with(this)
                .titleBar(R.id.v_statusbar)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("0元购买页面");

        mImgDefaultReturn = findViewById(R.id.img_default_return);
        mTxtDefaultTitle = findViewById(R.id.txt_default_title);
        mSegmentTab = findViewById(R.id.segmentTab);

        ArrayList<Fragment> data = new ArrayList<>();
        // Tab 0 gets type 2 and tab 1 type 1, matching the title order above.
        data.add(FreePurchaseFragment.newInstance(2));
        data.add(FreePurchaseFragment.newInstance(1));
        // The tab layout puts these fragments into fl_content and switches between them as tabs
        // are tapped.
        mSegmentTab.setTabData(mTitles, this, R.id.fl_content, data);
        mSegmentTab.setCurrentTab(0);

        mTxtDefaultTitle.setText("0元购买");
        mImgDefaultReturn.setOnClickListener(v -> {
            onBackPressed();
        });

        ADUtils.loadInterstitialAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onRewardView(View view) {

            }

            @Override
            public void onADLoadingEnd() {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String string) {

            }
        });


    }
}
