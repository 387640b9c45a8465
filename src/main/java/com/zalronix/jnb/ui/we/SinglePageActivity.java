/*
 * Shows a rich-text page requested through AdPresenter: initView puts the "title" extra in the
 * header and asks the presenter for the page named by the "type" extra. The answer comes back
 * through the AdView.View callbacks. getSinglePage renders the content into textImage with
 * RichText and keeps the returned handle, which onDestroy clears. Failures dismiss the progress
 * dialog and toast the text they carry.
 */
package com.zalronix.jnb.ui.we;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.ui.mall.presenter.AdPresenter;
import com.zalronix.jnb.ui.mall.view.AdView;
import com.zalronix.jnb.utils.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class SinglePageActivity extends BaseActivity implements AdView.View {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.text_image)
    TextView textImage;
    private AdPresenter presenter;
    private String type;
    private String title;
    private RichText into;

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        txtDefaultTitle.setText(title);
        presenter = new AdPresenter(this);
        presenter.getSinglePage(type);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }


    @Override
    public void getAdList(List<AdBean> data, String type) {

    }

    @Override
    public void onErrorData(String type) {
        if (isFinishing()) return;
        dissmissProgressDialog();
        ToastUtils.showShort(type);
    }


    @Override
    public void getSinglePage(SinglePageBean data) {
        if (isFinishing()) return;
        initImage(data.getDoc_content());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_page;
    }

    private void initImage(String html) {
        // Prefixing with an empty string turns the Spanned from Html.fromHtml into its plain text,
        // and that text is what RichText receives.
        into = RichText.from("" + Html.fromHtml(html)).autoFix(true).into(textImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // into stays null if the page never arrived, so clear is only called on a real handle.
        if (into != null) {
            into.clear();
            into = null;
        }
    }
}
