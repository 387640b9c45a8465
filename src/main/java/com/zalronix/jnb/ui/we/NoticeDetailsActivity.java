/*
 * Shows one notice: the title and content come in as intent extras, and the content is parsed as
 * HTML, turned into a string and rendered into textImage through RichText, whose handle is kept so
 * onDestroy can clear it.
 */
package com.zalronix.jnb.ui.we;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class NoticeDetailsActivity extends BaseActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_image)
    TextView textImage;
    /**
     * Handle returned by RichText for textImage; null before initView and again after onDestroy.
     */
    private RichText into;

    @OnClick({R.id.img_default_return})
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("公告详情");
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Concatenating with an empty string turns the parsed Spanned into plain text before
        // RichText sees it.
        into = RichText.from( "" + Html.fromHtml(getIntent().getStringExtra("content")))
                .autoFix(true)
                .into(textImage);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (into != null) {
            into.clear();
            into = null;
        }
    }
}
