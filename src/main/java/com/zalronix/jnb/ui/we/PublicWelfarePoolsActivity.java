/*
 * Shows a community aid summary screen: initView fills the header from shared preferences, sets up
 * a vertical list of aid pools and a horizontal strip of avatars, then calls loadData to post one
 * request. On success the callback fills the totals, the user's status block and both lists, and
 * stores the response in bean. onClick puts that same bean into the Bundle for most follow-on
 * screens, and the apply button opens only under the same status rule that picks the status icon.
 * Child clicks in the pool list open the donate or detail screen for that row.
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
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.PublicWelfarePoolsAdapter;
import com.zalronix.jnb.adapter.SimpleImageAdapter;
import com.zalronix.jnb.app.BaseActivity;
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

public class PublicWelfarePoolsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.iv_apply_status)
    ImageView ivApplyStatus;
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
    /**
     * Holds the most recently created empty view; it is reassigned when the avatar strip is set
     * up, while the pools adapter keeps its own reference to the first one.
     */
    private LinearLayout noDataView;
    private PublicWelfarePoolsAdapter poolsAdapter;
    private SimpleImageAdapter imageAdapter;
    /**
     * Null until the first successful response, so a click before the load completes serializes
     * null into the Bundle.
     */
    private PublicWelfarePoolsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_pools;
    }

    @Override
    public void initImmersionBar() {
        // titleBar pads the fl_content view by the status bar height so it sits below the bar, and
        // dark status bar icons suit a light header.
        ImmersionBar.with(this).titleBar(R.id.fl_content).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("公益中心");

        txtDefaultTitle.setText("公益中心");
        imgDefaultReturn.setVisibility(View.VISIBLE);

        // Avatar and name come from values cached in shared preferences, not from the server
        // response; a literal placeholder name is shown when none is stored.
        ImageUtil.loadHeader(ivIcon, SharePreUtil.getStringData(mContext, "headimg", ""));
        tvName.setText(SharePreUtil.getStringData(mContext, "username", "游客"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        poolsAdapter = new PublicWelfarePoolsAdapter();
        poolsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(poolsAdapter);
        // Must be set before data arrives so an empty pools list shows this view instead of a
        // blank area.
        noDataView = getEmptyView(mRecyclerView);
        poolsAdapter.setEmptyView(noDataView);
        // Only tv_add and ll inside a row are handled. Both read the row's ListBean by adapter
        // position, and concatenating with "" turns every value, numbers included, into a String
        // extra.
        poolsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_add) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_name", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getNickname());
                    bundle.putString("_id", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getId());
                    bundle.putString("_head_pic", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getHead_pic());
                    bundle.putString("_userId", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getUser_id());
                    startActivity(GiveMoneyActivity.class, bundle);
                } else if (view.getId() == R.id.ll) {
                    Bundle bundle = new Bundle();
                    bundle.putString("_id", "" + ((PublicWelfarePoolsBean.ListBean) adapter.getData().get(position)).getId());
                    startActivity(PublicPoolsDetailActivity.class, bundle);
                }
            }
        });
        // Horizontal, non-reversed strip that shows one avatar URL per person who finished
        // receiving aid.
        rvImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        imageAdapter = new SimpleImageAdapter();
        imageAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvImage.setAdapter(imageAdapter);
        noDataView = getEmptyView(rvImage);
        // Runs last so both adapters exist before the asynchronous callback writes into them.
        loadData();
    }


    private void loadData() {
        // Both onSuccess and onError dismiss this dialog once the request ends.
        showProgressDialog();
        // Tagging with this activity lets OkGo cancel the request by tag together with any others
        // from this screen.
        OkGo.<LjbResponse<PublicWelfarePoolsBean>>post("https://api.shop.example/api/PublicGood/index")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<PublicWelfarePoolsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PublicWelfarePoolsBean>> response) {
                        // Returns before touching any view when the activity is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        bean = response.body().getData();
                        tvTotalUser.setText(bean.getTotal_user() + "人");
                        tvTotalUser2.setText("共有" + bean.getTotal_finish() + "人完成受助");
                        tvTotalMoney.setText(bean.getTotal_money() + "元");
                        tvStatusText.setText("" + bean.getUser().getStatus_text());

                        // The day count is only ever made visible here, never hidden, so its
                        // hidden state comes from the layout. For example, next_day 5 shows "5天".
                        if (bean.getUser().getNext_day() > 0) {
                            tvNextDay.setVisibility(View.VISIBLE);
                            tvNextDay.setText(bean.getUser().getNext_day() + "天");
                        }
                        // For example, status 3 with next_day 2 selects icon_pools_2, while status
                        // 3 with next_day 0, or any other status, selects icon_pools_2_1. ll_apply
                        // in onClick uses the same test.
                        if (bean.getUser().getStatus() == 3 && bean.getUser().getNext_day() > 0) {
                            ivApplyStatus.setImageResource(R.mipmap.icon_pools_2);
                        } else {
                            ivApplyStatus.setImageResource(R.mipmap.icon_pools_2_1);
                        }
                        tvCreateDay.setText("已加入" + bean.getUser().getCreate_day() + "天");
                        tvMyLike.setText("爱心值: " + bean.getUser().getScore() + " >");

                        // setNewData replaces the whole list, so an empty list brings up the empty
                        // view.
                        poolsAdapter.setNewData(response.body().getData().getList());

                        // Copies head_pic from each finish entry, in order, into the strip's data.
                        List<String> datas = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().getFinish().size(); i++) {
                            datas.add(response.body().getData().getFinish().get(i).getHead_pic());
                        }
                        imageAdapter.setNewData(datas);
                    }

                    @Override
                    public void onError(Response<LjbResponse<PublicWelfarePoolsBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // Passes the exception message through StringUtils.isContainChinese and
                        // shows its result as a toast.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @OnClick({R.id.img_default_return,
            R.id.ll_apply,
            R.id.ll_my_help,
            R.id.tv_more,
            R.id.ll_more_need_help,
            R.id.ll_help_track,
            R.id.tv_status_text,
            R.id.ll_help_log,
            R.id.tv_my_like,
            R.id.ll_share,
            R.id.ll_public_goods})
    public void onClick(View view) {
        // Built on every click. The back, info-image, share and goods branches ignore it, and the
        // others pass bean along, which may still be null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_apply:
                // Checking bean first keeps clicks made before data arrives out of getUser.
                // Otherwise the test matches the one that chose the status icon, so the button is
                // enabled exactly when icon_pools_2 is shown.
                if (bean != null && bean.getUser().getStatus() == 3 && bean.getUser().getNext_day() > 0) {
                    startActivity(ApplyActivity.class, bundle);
                } else {
                    ToastUtils.showShort("暂无法申请！请激活权限");
                }

                break;
            // Both ids fall through to the same screen.
            case R.id.ll_more_need_help:
            case R.id.tv_more:
                startActivity(MoreNeedHelpActivity.class, bundle);
                break;

            case R.id.ll_my_help:
                startActivity(MyHelpActivity.class, bundle);
                break;
            case R.id.ll_help_track:
                startActivity(HelpTrackActivity.class, bundle);
                break;
            case R.id.ll_help_log:
                startActivity(HelpLogActivity.class, bundle);
                break;

            case R.id.tv_status_text:
                // Uses its own Bundle with an image resource and a title instead of bean.
                Bundle args = new Bundle();
                args.putInt("_path", R.mipmap.icon_give_content);
                args.putString("_title", "加入互助");
                startActivity(ImageContentActivity.class, args);
                break;
            case R.id.tv_my_like:

                startActivity(MyLikedActivity.class, bundle);

                break;
            case R.id.ll_share:
                // No extras are passed, so these screens get no bean.
                startActivity(SharePosterActivity.class, null);
                break;
            case R.id.ll_public_goods:
                startActivity(PublicGoodsActivity.class, null);

                break;
        }
    }

}
