/*
 * Shows one article's details. initView reads newsId from the intent, shows a progress dialog and
 * asks NewsPresenter for the article. The answer arrives through getArticleDetail, which fills the
 * title and renders the HTML body in the WebView. An error arrives through onErrorData, which
 * closes the dialog and shows the message. The list callbacks are left empty.
 */
package com.zalronix.jnb.ui.we;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.ArticleDetailsBean;
import com.zalronix.jnb.entity.OtherNewsBean;
import com.zalronix.jnb.ui.main.presenter.NewsPresenter;
import com.zalronix.jnb.ui.main.view.NewsView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;

import java.util.List;

public class NewsDetailsActivity extends BaseActivity implements NewsView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.wv)
    WebView wv;
    private NewsPresenter presenter;
    private String newsId;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("消息详情页面");
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        presenter = new NewsPresenter(this);
        // Read without a check, so an absent extra is sent as a null article_id.
        newsId = getIntent().getStringExtra("newsId");
        txtDefaultTitle.setText("消息详情");
        // Both presenter callbacks dismiss this dialog.
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("article_id",newsId);
        presenter.getArticleDetail(httpParams);
    }


    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void onErrorData(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void getArticleList(List<ArticleBean> articles) {

    }

    @Override
    public void getArticleDetail(ArticleDetailsBean articleDetailsBean) {
        // A reply that arrives after the activity has begun finishing is ignored, leaving its
        // views untouched.
        if (isFinishing()) {
            return;
        }
        dissmissProgressDialog();
        tvTitle.setText(articleDetailsBean.getTitle());
        // The content is an HTML string, handed to WebForHtmlUtils to load into the WebView.
        WebForHtmlUtils.setHtml(wv,articleDetailsBean.getContent());
    }

    @Override
    public void getMsgList(List<OtherNewsBean> otherNewsBeans) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
