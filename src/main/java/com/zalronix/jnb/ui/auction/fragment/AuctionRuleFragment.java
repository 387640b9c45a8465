/*
 * Shows auction rules as HTML in a web view that ButterKnife binds.
 */
package com.zalronix.jnb.ui.auction.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.utils.WebForHtmlUtils;

public class AuctionRuleFragment extends BaseFragment {

    @BindView(R.id.wv)
    WebView wv;

    public static AuctionRuleFragment getInstance() {
        return new AuctionRuleFragment();
    }

    @Override
    protected void initView() {
    }

    /**
     * Needs wv bound first; before binding the field is null.
     */
    public void updateRule(String rule) {
        WebForHtmlUtils.setHtml(wv, rule);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auction_rule;
    }
}
