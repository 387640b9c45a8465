/*
 * Shows the merchant home screen: initView fills the profile views from values stored in shared
 * preferences, then loadData fetches one article over HTTP and shows its title and HTML body. The
 * title TextView and the WebView are bound through the matching ViewBinding class, while the other
 * views are looked up by hand in initView. The request is tagged with the activity, and its
 * success callback drops the result if the activity is already finishing.
 */
package com.zalronix.jnb.ui.merchant;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GetArticleBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.WebForHtmlUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantHomeActvitiy extends BaseActivity {

    /**
     * Receives the article title once loadData succeeds; until then it keeps whatever text the
     * layout gives it.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * These views are found in initView rather than bound, so they are null until initView has
     * run.
     */
    private CircleImageView civHead;
    private TextView tvName;
    private TextView tvLevel;
    private TextView tvConsumptionLimit;
    private TextView tvBounsDay;
    private TextView tvMerchantCount;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商客主页面");
        return R.layout.activity_merchant_home;
    }

    @Override
    protected void initView() {
        civHead = findViewById(R.id.civ_head);
        tvName = findViewById(R.id.tv_name);
        tvLevel = findViewById(R.id.tv_level);
        tvConsumptionLimit = findViewById(R.id.tv_consumption_limit);
        tvBounsDay = findViewById(R.id.tv_bouns_day);
        tvMerchantCount = findViewById(R.id.tv_merchant_count);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        // The header image URL comes from the "headimg" preference and falls back to an empty
        // string when nothing is stored.
        ImageUtil.loadHeader(civHead, SharePreUtil.getStringData(mContext, "headimg", ""));
        tvName.setText(SharePreUtil.getStringData(mContext, "username", "游客"));
        // Map the stored trade level code to its display title
        switch (SharePreUtil.getStringData(mContext, "trade_level", "")) {
            // Any other stored value, including the empty default, matches no case and leaves the
            // level text as the layout set it.
            case "0":
                tvLevel.setText("掌柜");
                break;
            case "1":
                tvLevel.setText("商客");
                break;
            case "2":
                tvLevel.setText("白银商客");
                break;
            case "3":
                tvLevel.setText("黄金商客");
                break;
        }
        // Shows spent and repeat amounts as a pair; for example, trade_money "100" and
        // trade_repeat "50" give "¥100/¥50", and missing keys give "¥0/¥0".
        tvConsumptionLimit.setText("¥" + SharePreUtil.getStringData(mContext, "trade_money", "0") + "/¥" + SharePreUtil.getStringData(mContext, "trade_repeat", "0"));
        // Appends the day suffix to the stored count, so "7" shows as "7天".
        tvBounsDay.setText(SharePreUtil.getStringData(mContext, "trade_days", "0") + "天");
        tvMerchantCount.setText(SharePreUtil.getStringData(mContext, "trade_level_num", "0"));
        // Runs last, so the cached profile values are already on screen while the article request
        // is in flight.
        loadData();
    }

    /**
     * Sends a GET request for the article with id 14, tagged with this activity, and fills the
     * title and the WebView from the response.
     */
    private void loadData() {
        OkGo.<LjbResponse<GetArticleBean>>get("https://api.shop.example/api/Article/getArticle")//
                .tag(this)//
                .params("id", 14)
                .execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                        // The callback can arrive after the user has left the screen, so the views
                        // are not touched once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // The title and the HTML both come from the data payload of the parsed
                        // response body.
                        tvTitle.setText(response.body().getData().getDoc_title());
                        initImage(response.body().getData().getDoc_content());
                    }

                    @Override
                    public void onError(Response<LjbResponse<GetArticleBean>> response) {
                        // Only the JsonCallback default handling runs, so on failure the title and
                        // the WebView stay empty.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // Treats ll_top as the title bar so that ImmersionBar pads it below the status bar, and
        // keeps the status-bar icons light.
        ImmersionBar.with(this).titleBar(R.id.ll_top).statusBarDarkFont(false).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hands the article's HTML string to WebForHtmlUtils to render in the bound WebView.
     */
    private void initImage(String src) {
        WebForHtmlUtils.setHtml(wv, src);
    }
}
