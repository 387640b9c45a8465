/*
 * Shows one store's profile and lets the user follow or unfollow that store. initView takes the
 * store id from the intent and calls loadData. loadData fetches the store details, fills the name,
 * phone, city, date, introduction, logo and follower count, and then sets the follow button from
 * the server's follow flag. isFollow keeps that flag as 0 or 1. doFollow posts a toggle request,
 * flips isFollow on success, broadcasts the new value on RxBus and redraws the button. shopBean
 * stays null until a load delivers data, and both doFollow and the images screen read it.
 */
package com.zalronix.jnb.ui.mall;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.entity.StoreDetailsInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;

public class StoreDetailsInfoActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_shop_msg)
    TextView tvShopMsg;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;

    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;

    /**
     * Id from the "shop_id" extra, used only for the first load; doFollow sends shopBean's own id
     * instead.
     */
    private String shopId;
    /**
     * Store details from the last successful network or cache response; null until then, and
     * doFollow returns early while it is null.
     */
    private StoreDetailsInfoBean shopBean;


    /**
     * Follow state: 0 is not following and 1 is following, matching the two branches in
     * changeFollow; any other value is neither drawn nor flipped.
     */
    private int isFollow = 0;


    @Override
    protected void initView() {
        MyLogUtils.Log_e("店铺信息");
        txtDefaultTitle.setText("店铺信息");

        // If the extra is absent this is null, and it is sent as store_id unchanged.
        shopId = getIntent().getStringExtra("shop_id");

        loadData(shopId);
    }

    private void loadData(String shopId) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("store_id", shopId);
        // REQUEST_FAILED_READ_CACHE tries the network first and, if that fails, delivers the
        // never-expiring cached copy through onCacheSuccess; tag(this) lets requests be cancelled
        // by this activity as tag.
        OkGo.<LjbResponse<StoreDetailsInfoBean>>get("https://api.mall.example/api/Store/getStoreInfo").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<StoreDetailsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<StoreDetailsInfoBean>> response) {
                        // A response that arrives while the activity is finishing is dropped, so
                        // no views are touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        shopBean = response.body().getData();

                        // A body with no data leaves every view and isFollow as they were.
                        if (shopBean != null) {
                            ImageUtil.loadErrorImageView(mContext, shopBean.getLogo(), ivShopImg);
                            tvName.setText(shopBean.getName());
                            tvName2.setText(shopBean.getName());
                            tvTel.setText(shopBean.getMobile());
                            tvAddress.setText(shopBean.getCompany_city());
                            tvTime.setText(shopBean.getCreated_at());
                            tvContent.setText(shopBean.getIntroduction());

                            // The follower count gets the suffix "人关注" (people following), so a
                            // count of 12 shows "12人关注".
                            tvShopMsg.setText(shopBean.getFollow() + "人关注");


                            // The server's flag seeds the local toggle that doFollow flips later.
                            isFollow = shopBean.getIs_follow();
                            changeFollow(isFollow);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<StoreDetailsInfoBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // The toast text is whatever StringUtils.isContainChinese returns for the
                        // exception message.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<StoreDetailsInfoBean>> response) {
                        super.onCacheSuccess(response);
                        // Cached responses are sent through the same rendering path, so a failed
                        // request that has a cached copy still fills the screen.
                        onSuccess(response);
                    }
                });
    }


    /**
     * One handler serves all three bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_default_return, R.id.rl_imgs, R.id.ll_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.rl_imgs:
                // Passes shopBean as it stands, which is null until the first load delivers data.
                startActivity(StoreDetailInfoImgsActivity.actionToActivity(mContext, shopBean));
                break;
            case R.id.ll_follow:
                doFollow();
                break;
        }
    }

    /**
     * 点击 关注 还是 已关注
     */
    private void changeFollow(int status) {
        // 0 draws the green "关注" (follow) button with its icon, and 1 draws the grey "已关注"
        // (following) button with the icon hidden; other values change nothing.
        if (status == 0) {    //关注 状态
            llFollow.setBackgroundResource(R.drawable.solid_11a45a_50_bg);
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#ffffff"));
            ivFollow.setImageResource(R.mipmap.icon_store_08_n);
            ivFollow.setVisibility(View.VISIBLE);
        } else if (status == 1) {   //已关注 状态
            llFollow.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#333333"));
            ivFollow.setVisibility(View.GONE);
        }
    }

    private void doFollow() {
        if (shopBean == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("store_id", shopBean.getId());
        // Only the store id is sent and no target state, so the local state decides which way the
        // toggle went and changes only after the request succeeds.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Store/doStoreFollow").tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e("成功！");
                        // Flips the flag: 0 becomes 1 and 1 becomes 0, so a user who was following
                        // (1) ends at 0.
                        if (isFollow == 0) {
                            isFollow = 1;
                        } else if (isFollow == 1) {
                            isFollow = 0;
                        }

                        // Broadcasts the new state under REFRESH_STORE_DETAILS so that subscribed
                        // screens can update their own copy.
                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_STORE_DETAILS, isFollow));

                        changeFollow(isFollow);

                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<Object>> response) {
                        // A cached reply is not treated as success, so isFollow and the button
                        // stay unchanged.
                        super.onCacheSuccess(response);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_details_info;
    }
}
