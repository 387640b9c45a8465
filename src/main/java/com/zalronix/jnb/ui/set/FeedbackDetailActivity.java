/*
 * Loads one feedback message and its replies through FeedbackPresenter and shows them as text.
 * initView shows a progress dialog and asks the presenter for the detail. The presenter answers
 * through the FeedbackView.View callbacks: getFeedBackDetail fills the two text views and
 * onErrorDatas shows a toast, and both close the dialog.
 */
package com.zalronix.jnb.ui.set;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.FeedBackBean;
import com.zalronix.jnb.entity.FeedBackDetail;
import com.zalronix.jnb.ui.set.presenter.FeedbackPresenter;
import com.zalronix.jnb.ui.set.view.FeedbackView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.List;

/**
 * 反馈详情: the feedback text and the replies, loaded by "msg_id" (an int extra) from
 * Feedback/detail.
 */
public class FeedbackDetailActivity extends BaseActivity implements FeedbackView.View {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;

    private FeedbackPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("反馈详情");
        txtDefaultTitle.setText("反馈详情");
        presenter = new FeedbackPresenter(this);
        showProgressDialog();
        HttpParams params = new HttpParams();
        // Without the extra, getIntExtra falls back to 0, and that value is what gets sent.
        params.put("msg_id", getIntent().getIntExtra("msg_id", 0));
        presenter.getFeedBackDetail(params);
    }

    @OnClick(R.id.img_default_return)
    public void onClick() {
        finish();
    }

    @Override
    public void getFeedBackDetail(FeedBackDetail feedBackDetail) {
        // Responses that arrive after finish() are dropped before they touch any view.
        if (isFinishing()) return;
        dissmissProgressDialog();
        tvContent.setText(feedBackDetail.getContent());
        // Each reply on its own paragraph, oldest first.
        StringBuilder replies = new StringBuilder();
        if (feedBackDetail.getReply() != null) {
            for (FeedBackDetail.Reply reply : feedBackDetail.getReply()) {
                // The separator goes only between replies. Two replies A and B become A, a blank
                // line, then B, with no leading gap.
                if (replies.length() > 0) {
                    replies.append("\n\n");
                }
                replies.append(reply.getContent());
            }
        }
        // A null or empty reply list leaves the builder empty, so the waiting-for-reply notice is
        // shown instead.
        tvReply.setText(replies.length() == 0 ? "暂无回复，请耐心等待" : replies);
    }

    @Override
    public void onErrorDatas(String errorMessage) {
        if (isFinishing()) return;
        dissmissProgressDialog();
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void addFeedBack() {

    }

    @Override
    public void getFeedBackList(List<FeedBackBean> feedBackBeans) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancelTag();
    }
}
