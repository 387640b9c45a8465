/*
 * Builds the welfare-centre screen: initView fills the header from stored preferences, sets up a
 * vertical list of pool entries and a horizontal strip of avatar images, then calls loadData.
 * loadData posts one request, and on success stores the response in bean, fills the summary texts
 * and feeds both adapters. onClick and the list's item-child listener open the follow-up screens,
 * most of them receiving bean under the "bean" key. Because bean is only assigned in onSuccess,
 * any click handled before the request returns passes a null bean along.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PublicWelfarePoolsAdapter;
import com.zalronix.jnb.adapter.SimpleImageAdapter;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.PublicWelfarePoolsBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.ImageContentActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公益中心
 */
public class PublicWelfarePoolsFragment extends StatedFragment {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_user)
    TextView tvTotalUser;
    @BindView(R.id.tv_total_user2)
    TextView tvTotalUser2;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_create_day)
    TextView tvCreateDay;
    @BindView(R.id.tv_my_like)
    TextView tvMyLike;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.iv_apply_status)
    ImageView ivApplyStatus;
    private PublicWelfarePoolsAdapter poolsAdapter;
    private SimpleImageAdapter imageAdapter;
    private LinearLayout noDataView;
    private PublicWelfarePoolsBean bean;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.fl_content).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.ll_apply, R.id.tv_status_text, R.id.tv_more, R.id.ll_share, R.id.ll_help_log, R.id.ll_my_help, R.id.ll_more_need_help, R.id.ll_help_track, R.id.tv_my_like, R.id.ll_public_goods})
    public void onClick(View v) {
        // One bundle serves most branches; bean is null here until the first successful load.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        switch (v.getId()) {
            case R.id.ll_apply:
                // Applying needs a loaded bean whose user has status 3 and a positive next_day,
                // e.g. status 3 with next_day 2 opens ApplyActivity, while status 3 with next_day
                // 0 or status 2 shows the toast. onSuccess uses the same test to pick the apply
                // icon, so change both together.
                if (bean!=null&&bean.getUser().getStatus()==3&&bean.getUser().getNext_day()>0){
                    startActivity(ApplyActivity.class, bundle);
                }
                else {
                    ToastUtils.showShort("暂无法申请！请激活权限");
                }
                break;
            // Both the "more" link and the more-need-help row lead to the same screen.
            case R.id.ll_more_need_help:
            case R.id.tv_more://更多需求
                startActivity(MoreNeedHelpActivity.class, bundle);
                break;
            case R.id.ll_share://分享
                // The share poster screen receives no bundle, so it gets no bean.
                startActivity(SharePosterActivity.class, null);
                break;
            case R.id.ll_help_log://帮扶日志
                startActivity(HelpLogActivity.class, bundle);
                break;
            case R.id.ll_my_help://我的互助
                startActivity(MyHelpActivity.class, bundle);
                break;
            case R.id.ll_help_track:
                startActivity(HelpTrackActivity.class, bundle);
                break;

            case R.id.tv_my_like://我喜欢的
                startActivity(MyLikedActivity.class, bundle);
                break;
            case R.id.ll_public_goods:
                startActivity(PublicGoodsActivity.class, null);
                break;
            case R.id.tv_status_text:
                // A fresh bundle replaces the shared one, so this screen gets only an image
                // resource id and a title, not the bean.
                bundle = new Bundle();
                bundle.putInt("_path", R.mipmap.icon_give_content);
                bundle.putString("_title","加入互助");
                startActivity(ImageContentActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_pools;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公益中心");
        txtDefaultTitle.setText("公益中心");
        // The header shows the avatar and name saved in shared preferences, with a fallback name
        // when none is saved; it does not wait for the network response.
        ImageUtil.loadHeader(ivIcon, SharePreUtil.getStringData(mContext, "headimg", ""));
        tvName.setText(SharePreUtil.getStringData(mContext, "username", "游客"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        poolsAdapter = new PublicWelfarePoolsAdapter();
        poolsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(poolsAdapter);
        // The empty view is shown by the adapter while its data list is empty, including before
        // loadData returns.
        noDataView = getEmptyView(mRecyclerView);
        poolsAdapter.setEmptyView(noDataView);
        // Only taps on child views registered by the adapter reach this listener; the clicked
        // view's id decides between the donation screen and the detail screen.
        poolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_add){
                    Bundle bundle = new Bundle();
                    // Each value is turned into a string by concatenation, so a null field arrives
                    // as the text "null" rather than as a missing extra.
                    bundle.putString("_name",""+((PublicWelfarePoolsBean.ListBean)adapter.getData().get(position)).getNickname());
                    bundle.putString("_id",""+((PublicWelfarePoolsBean.ListBean)adapter.getData().get(position)).getId());
                    bundle.putString("_head_pic",""+((PublicWelfarePoolsBean.ListBean)adapter.getData().get(position)).getHead_pic());
                    bundle.putString("_userId",""+((PublicWelfarePoolsBean.ListBean)adapter.getData().get(position)).getUser_id());
                    startActivity(GiveMoneyActivity.class, bundle);
                }else if (view.getId()==R.id.ll){
                    Bundle bundle = new Bundle();
                    // The detail screen receives only the entry id, as a string.
                    bundle.putString("_id",""+((PublicWelfarePoolsBean.ListBean)adapter.getData().get(position)).getId());
                    startActivity(PublicPoolsDetailActivity.class, bundle);
                }

            }
        });
        // The second list scrolls horizontally and shows one avatar per entry in the finish list.
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new SimpleImageAdapter();
        imageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvImage.setAdapter(imageAdapter);
        noDataView = getEmptyView(rvImage);
        loadData();
    }

    /**
     * Shows the progress dialog first, then posts a request tagged with this fragment; the dialog
     * is dismissed in onSuccess after the finishing check, or in onError.
     */
    private void loadData() {
        showProgressDialog();
        PostRequest<LjbResponse<PublicWelfarePoolsBean>> request = OkGo.<LjbResponse<PublicWelfarePoolsBean>>post("https://api.service.example/api/PublicGood/index")
                .tag(this);
        request.execute(new JsonCallback<LjbResponse<PublicWelfarePoolsBean>>() {

            @Override
            public void onSuccess(Response<LjbResponse<PublicWelfarePoolsBean>> response) {
                // If the host activity is finishing, the response is dropped and no view is
                // touched.
                if (getActivity().isFinishing()) {
                    return;
                }
                dismissProgressDialog();
                // Storing the data in bean makes it available to onClick for later clicks.
                bean = response.body().getData();
                tvTotalUser.setText(bean.getTotal_user() + "人");
                tvTotalUser2.setText("共有" + bean.getTotal_finish() + "人完成受助");
                tvTotalMoney.setText(bean.getTotal_money()+"元");
                tvStatusText.setText(""+bean.getUser().getStatus_text());
                // Same status-3 and positive next_day rule as the apply click; it picks which
                // apply-status icon is shown.
                if (bean.getUser().getStatus()==3&&bean.getUser().getNext_day()>0){
                    ivApplyStatus.setImageResource( R.mipmap.icon_pools_2);
                }
                else {
                    ivApplyStatus.setImageResource(R.mipmap.icon_pools_2_1);
                }

                tvCreateDay.setText("已加入" + bean.getUser().getCreate_day() + "天");
                tvMyLike.setText("爱心值: " + bean.getUser().getScore() + " >");
                // setNewData replaces the list contents, so a reload shows only the latest
                // entries.
                poolsAdapter.setNewData(response.body().getData().getList());
                List<String> list = new ArrayList<>();
                // Copies each finish entry's head_pic in order; an empty finish list gives an
                // empty avatar strip.
                for (int i = 0; i < response.body().getData().getFinish().size(); i++) {
                    list.add(response.body().getData().getFinish().get(i).getHead_pic());
                }
                imageAdapter.setNewData(list);
            }

            @Override
            public void onError(Response<LjbResponse<PublicWelfarePoolsBean>> response) {
                super.onError(response);
                dismissProgressDialog();
                // The toast text is whatever StringUtils.isContainChinese returns for the
                // exception message.
                ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
            }
        });
    }


    /**
     * Bus events reach this fragment but are ignored.
     */
    @Override
    public void initEvent(MessageEvent messageEvent) {

    }
}
