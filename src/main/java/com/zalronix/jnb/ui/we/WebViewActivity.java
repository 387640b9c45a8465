/*
 * Shows either a web page or HTML content under a title, chosen by the type extra of the launching
 * Intent. For "url" an AgentWeb instance is built inside llWeb, loads the url extra and exposes an
 * AndroidInterfaceWeb to page scripts. For "html" the plain WebView wv is shown instead, and the
 * url extra is handed to WebForHtmlUtils.setHtml. Only the first mode sets mAgentWeb, so every
 * lifecycle and key override checks it for null before forwarding.
 */
package com.zalronix.jnb.ui.we;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.ui.AndroidInterfaceWeb;
import com.zalronix.jnb.utils.WebForHtmlUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Non-null only in "url" mode; it stays null for "html" or any other type.
     */
    private AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("type");
        txtDefaultTitle.setText(title);
        // A type other than "url" or "html" matches neither branch, so both containers keep their
        // layout visibility.
        if (type.equals("url")) {
            initAgentWeb(url);
        } else if (type.equals("html")) {
            initWeb(url);
        }

    }

    private void initWeb(String url) {
        // Exactly one container is made visible, so the AgentWeb host and the plain WebView never
        // show together.
        llWeb.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
        WebForHtmlUtils.setHtml(wv, url);

    }

    private void initAgentWeb(String url) {
        llWeb.setVisibility(View.VISIBLE);
        wv.setVisibility(View.GONE);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach the AndroidInterfaceWeb object under the name "slifeJsAgent".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("slifeJsAgent", new AndroidInterfaceWeb(mAgentWeb, (Activity) mContext));
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key event, returning true stops the default handling.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            // The cache is cleared after the web lifecycle is destroyed and before the activity's
            // own teardown.
            mAgentWeb.clearWebCache();
        }
        super.onDestroy();
    }
}
