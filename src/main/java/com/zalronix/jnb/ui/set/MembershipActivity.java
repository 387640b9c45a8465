/*
 * Shows the signed-in member's avatar, name, membership label and remaining days from saved
 * preferences, then fetches one article and puts its title and HTML body on screen. initView is
 * the entry point and calls initData; the network reply arrives later on a callback that fills the
 * title and the WebView. The only click handled is the return icon, which closes the screen.
 */
package com.zalronix.jnb.ui.set;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 会员身份
 */
public class MembershipActivity extends BaseActivity {
    @BindView(R.id.image_top)
    CircleImageView imageTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_bonus_day)
    TextView tvBonusDay;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_text_color)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_membership;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("会员身份页面");
        // All content, both the stored values and the remote article, is loaded once, when the
        // view is first set up.
        initData();
    }

    private void initData() {
        List mList = new ArrayList();
        mList.add("新手");
        mList.add("VIP");
        mList.add("一级");
        mList.add("二级");
        mList.add("三级");
        mList.add("四级");
        mList.add("五级");

        // Stored strings are read with empty defaults, so a user with no saved avatar or name gets
        // a blank header rather than an error.
        ImageUtil.loadHeader(imageTop, SharePreUtil.getStringData(mContext, "headimg", ""));
        tvName.setText(SharePreUtil.getStringData(mContext, "username", ""));

        String is_vip = SharePreUtil.getStringData(mContext, "is_vip", "0");
        // Only "0" and "1" are mapped; any other stored value leaves the label's text exactly as
        // the layout defines it.
        switch (is_vip) {
            case "0":
                tvIdentity.setText("新手");
                break;
            case "1":
                tvIdentity.setText("会员");
                break;
        }
        // The stored day count is shown as is, falling back to "0" when the key is absent.
        tvBonusDay.setText("(剩余天数:" + SharePreUtil.getStringData(mContext, "grade_days", "0") + ")");
        // The request is tagged with this activity so it can be cancelled by tag; it always asks
        // for the article with id 12.
        OkGo.<LjbResponse<GetArticleBean>>get("https://api.mall.example/api/Article/getArticle")
                .tag(this)
                .params("id", 12)
                .execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                        // The reply may arrive after the user has left, so the views are not
                        // touched once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        // Relies on the response body and its data both being present; a reply
                        // without data would fail here.
                        txtDefaultTitle.setText(response.body().getData().getDoc_title());
                        String content = response.body().getData().getDoc_content();

                        initImage(content);
                    }

                    @Override
                    public void onError(Response<LjbResponse<GetArticleBean>> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * The article content is treated as HTML and rendered inside the WebView.
     */
    private void initImage(String content) {
        WebForHtmlUtils.setHtml(wv, content);
    }

    @OnClick(R.id.img_default_return)
    public void onClick(View v) {
        // The id is checked even though only one view is bound to this handler.
        int i = v.getId();
        if (i == R.id.img_default_return) {
            finish();
        }
    }
}
