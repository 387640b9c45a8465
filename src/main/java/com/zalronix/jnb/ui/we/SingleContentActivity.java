/*
 * Displays one server article: initView reads the "type" intent extra and loadData sends it as the
 * id parameter of a GET to the getArticle endpoint. On success the title goes into the header
 * TextView and the content string is handed to WebForHtmlUtils.setHtml for the WebView. The back
 * image only finishes the activity, and errors fall through to JsonCallback's default handling.
 */
package com.zalronix.jnb.ui.we;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GetArticleBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.WebForHtmlUtils;

public class SingleContentActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.wv)
    WebView wv;
    private String type;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("通用说明页面");
        return R.layout.activity_single_page;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that null is what loadData
        // then sends as the id.
        type = getIntent().getStringExtra("type");
        loadData();
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        OkGo.<LjbResponse<GetArticleBean>>get("https://api.app.example/api/Article/getArticle").tag(this)
                .params("id", type)
                .execute(new JsonCallback<LjbResponse<GetArticleBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GetArticleBean>> response) {
                        // The reply can arrive after the user has left, and stopping when
                        // finishing keeps the callback from writing into a closing screen's views.
                        if (isFinishing()) return;
                        txtDefaultTitle.setText(response.body().getData().getDoc_title());
                        String s = response.body().getData().getDoc_content();
                        initImage(s);
                    }

                    @Override
                    public void onError(Response<LjbResponse<GetArticleBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initImage(String articleContent1) {
        WebForHtmlUtils.setHtml(wv, articleContent1);
    }
}
