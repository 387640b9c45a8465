/*
 * Loads a page from the intent into a WebView with JavaScript and DOM storage on, or shows an
 * empty text when no URL is given. The hardware back key walks the WebView's history first. It
 * leaves the screen only when there is no page to go back to.
 */
package com.zalronix.jnb.ui.we;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.utils.MyLogUtils;

/**
 * 游戏: a WebView of the "url" extra. The sport tab starts it without one, and then only the empty
 * text shows.
 */
public class GameWebViewActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web_view;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("游戏页面");
        txtDefaultTitle.setText("游戏");
        String url = getIntent().getStringExtra("url");
        // Null and empty both count as missing; in that case the WebView is never set up.
        if (TextUtils.isEmpty(url)) {
            wv.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        // Links open inside this page rather than in an outside browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(url);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished while the page can
        // still go back.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        wv.destroy();
        super.onDestroy();
    }
}
