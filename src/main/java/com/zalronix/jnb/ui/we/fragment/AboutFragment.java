/*
 * Displays one server-supplied content page. getInstance stores the page type, and initView
 * creates an AdPresenter and requests that page. The getSinglePage callback converts the page's
 * doc_content from HTML and renders it into textImage with RichText. onDestroy clears that
 * RichText instance.
 */
package com.zalronix.jnb.ui.we.fragment;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseFragment;
import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.ui.mall.presenter.AdPresenter;
import com.zalronix.jnb.ui.mall.view.AdView;
import com.zalronix.jnb.utils.ToastUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class AboutFragment extends BaseFragment implements AdView.View {

    @BindView(R.id.text_image)
    TextView textImage;

    private AdPresenter presenter;
    /**
     * Page type sent to getSinglePage; it stays "1" unless getInstance sets it.
     */
    private String status = "1";

    public static AboutFragment getInstance(String type) {
        AboutFragment fragment = new AboutFragment();
        fragment.status = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        presenter = new AdPresenter(this);
        initData();
    }

    private void initData() {
        presenter.getSinglePage(status);
    }

    @Override
    public void onErrorData(String error) {
        if(((Activity) mContext).isFinishing()){
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort(error);
    }

    @Override
    public void getAdList(List<AdBean> adBeanList, String category_id) {

    }

    /**
     * 单页面
     */
    @Override
    public void getSinglePage(SinglePageBean bean) {
        // Skips rendering once the host activity is finishing.
        if(((Activity) mContext).isFinishing()){
            return;
        }
        initImage(bean.getDoc_content());
    }

    private RichText into;

    private void initImage(String tip) {
        // Html.fromHtml parses the markup, and concatenating with "" turns the result into a plain
        // String before RichText renders it; the handle is kept so onDestroy can clear it.
        into = RichText.from("" + Html.fromHtml(tip))
                .autoFix(true)
                .into(textImage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before any page arrived.
        if (into != null) {
            into.clear();
            into = null;
        }
    }
}
