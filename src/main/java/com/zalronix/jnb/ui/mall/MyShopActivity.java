/*
 * Shows the owner's store dashboard. On start it fetches the store data once with OkGo. The header
 * views get the name, followers and items sold, expiry date, account totals and order totals. A
 * three-column grid shows today's or yesterday's figures. The fetched StoreDataBean is kept in
 * `data` and shared with the click handler, which hands it or its id to the renewal, detail,
 * withdrawal and money-log screens. Those actions do nothing until a fetch has returned data. The
 * renewal screen posts event 100021 after a successful renewal, and that event makes this screen
 * fetch again.
 */
package com.zalronix.jnb.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.MyShopItemAdapter;
import com.zalronix.jnb.app.EventActivity;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.MyShopItemBean;
import com.zalronix.jnb.entity.StoreDataBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.ui.we.ShopWithdrawActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseTitleDialog;

import java.util.ArrayList;
import java.util.List;

public class MyShopActivity extends EventActivity {

    @BindView(R.id.img_default_return)
    ImageView back;

    @BindView(R.id.txt_default_title)
    TextView txtTitle;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_shop_msg)
    TextView tvShopMsg;

    @BindView(R.id.tv_expired_at)
    TextView tvExpiredAt;

    @BindView(R.id.tv_total_acount)
    TextView tvTotalAcount;

    @BindView(R.id.tv_active_acount)
    TextView tvActiveAcount;

    @BindView(R.id.tv_frozen_acount)
    TextView tvFrozenAcount;

    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;

    @BindView(R.id.tv_deliver_order)
    TextView tvDeliverOrder;

    @BindView(R.id.tv_today)
    TextView tvToday;

    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;

    @BindView(R.id.iv_shop_img)
    ImageView ivLogo;

    /**
     * Created in initView. It is only written from refreshAdapter.
     */
    private MyShopItemAdapter adapter;

    /**
     * A single list reused for the grid. It is cleared and refilled on each refresh, then handed
     * to the adapter.
     */
    private List<MyShopItemBean> itemBeans = new ArrayList<MyShopItemBean>();
    /**
     * Stays null until a response carries non-null data. It returns to null if a later response
     * has none. Every click that needs the store checks it first.
     */
    private StoreDataBean data;


    @Override
    protected void initView() {
        MyLogUtils.Log_e("我的店铺页面");
        txtTitle.setText("我的店铺");
        back.setOnClickListener(v -> finish());
        // The fetch starts before the adapter exists below. refreshAdapter only runs from the
        // asynchronous response, and by then initView has finished.
        getData();
        // Each day has five stat items, so the grid shows one full row of three and a second row
        // of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new MyShopItemAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }

    /**
     * Builds the launch intent only; the caller starts it.
     */
    public static Intent actionToActivity(Context context) {
        return new Intent(context, MyShopActivity.class);
    }

    /**
     * One handler for six views, wired by the generated binding class.
     */
    @OnClick({R.id.ll_shop_goon, R.id.rl_expired_at, R.id.tv_today, R.id.tv_yesterday, R.id.rl_withdraw, R.id.tv_msg})
    public void onClick(View view) {
        // A fresh bundle is made on every click. Cases that stop early because `data` is null
        // never use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_shop_goon://店铺状态
                if (data == null) {
                    break;
                }
                // Sends the whole bean serialized under "shop_bean". MyShopGoOnActivity reads it
                // back with the same key and renders from it without fetching.
                bundle.putSerializable("shop_bean",data);
                startActivity(MyShopGoOnActivity.class, bundle);
                break;
            case R.id.rl_expired_at:
                if (data == null) {
                    break;
                }
                // The detail screen receives only the id, as a String.
                bundle.putString("shop_id", data.getId());
                startActivity(StoreDetailsActivity.class, bundle);
                break;
            case R.id.tv_today:
                // The tapped tab gets the highlight colour and 15sp text, and the other tab gets
                // grey at 12sp. Type 1 selects today's figures.
                tvToday.setTextColor(Color.parseColor("#2285F5"));
                tvYesterday.setTextColor(Color.parseColor("#333333"));
                tvToday.setTextSize(15);
                tvYesterday.setTextSize(12);
                refreshAdapter(1);
                break;
            case R.id.tv_yesterday:
                tvYesterday.setTextColor(Color.parseColor("#2285F5"));
                tvToday.setTextColor(Color.parseColor("#333333"));
                tvYesterday.setTextSize(15);
                tvToday.setTextSize(12);
                refreshAdapter(2);
                break;
            case R.id.rl_withdraw://申请提现
                // The pay-password flag comes from shared preferences and defaults to "0" when
                // absent. A missing key therefore counts as no password and opens
                // SetPasswordActivity, even before any data has loaded.
                if ("0".equals(SharePreUtil.getStringData(mContext, "is_paypwd", "0"))) {
                    startActivity(SetPasswordActivity.class, null);
                    ToastUtils.showShort("请先设置交易密码");
                } else {
                    if (data == null) {
                        break;
                    }
                    // The amount sent is whatever text the available-balance view shows. Empty
                    // server values skip its setText, so it may still hold the layout's default
                    // text.
                    bundle.putString("price", tvActiveAcount.getText().toString());
                    bundle.putString("store_id", data.getId());
                    startActivity(ShopWithdrawActivity.class, bundle);
                }
                break;
            case R.id.tv_msg://资金明细
                if (data == null) {
                    break;
                }
                // The money-log screen takes the store id as an int parsed from the String id. The
                // other screens receive it as a String.
                bundle.putInt("store_id", Integer.parseInt(data.getId()));
                startActivity(StoreMoneyLogActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the grid from `data` with five rows for the chosen day: 1 means today, 2 means
     * yesterday. For example, a rate value of 12.5 becomes the row "转化率" with "12.5%". Any other
     * type leaves the list empty. When `data` is null, the list is cleared but the adapter is not
     * touched, so the grid keeps its old rows.
     */
    private void refreshAdapter(int type) {
        if (itemBeans == null) {
            itemBeans = new ArrayList<>();
        }
        itemBeans.clear();
        if (data != null) {
            if (type == 1) {
                itemBeans.add(new MyShopItemBean("今日交易额", data.getToday().getMoney()));
                itemBeans.add(new MyShopItemBean("下单笔数", data.getToday().getNum()));
                itemBeans.add(new MyShopItemBean("关注人数", data.getToday().getFollow()));
                itemBeans.add(new MyShopItemBean("浏览人数", data.getToday().getLook()));
                itemBeans.add(new MyShopItemBean("转化率", data.getToday().getRate() + "%"));
            } else if (type == 2) {
                itemBeans.add(new MyShopItemBean("昨日交易额", data.getYesterday().getMoney()));
                itemBeans.add(new MyShopItemBean("下单笔数", data.getYesterday().getNum()));
                itemBeans.add(new MyShopItemBean("关注人数", data.getYesterday().getFollow()));
                itemBeans.add(new MyShopItemBean("浏览人数", data.getYesterday().getLook()));
                itemBeans.add(new MyShopItemBean("转化率", data.getYesterday().getRate() + "%"));
            }
            // replaceData is given the same list object each time, then the whole grid is redrawn.
            adapter.replaceData(itemBeans);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initImmersionBar() {
        // Pads the title bar under the status bar via fl_content and switches status-bar icons to
        // dark.
        ImmersionBar.with(this).titleBar(R.id.fl_content).statusBarDarkFont(true).init();
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        //续费成功后刷新店铺数据
        if (messageEvent.getEventCode() == 100021) {
            // Refetching after renewal reloads the new expiry date and resets the grid to today's
            // figures.
            getData();
        }
    }

    private void getData() {
        // The progress dialog is dismissed in both callbacks, except when the activity is already
        // finishing.
        showProgressDialog();
        // GET with a fixed store_id of 1, tagged with this activity. If the request fails, OkGo
        // may fall back to a cached copy of an earlier response, which never expires.
        OkGo.<LjbResponse<StoreDataBean>>get("https://api.shop.example/api/Store/getStoreData")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("store_id", 1)
                .execute(new JsonCallback<LjbResponse<StoreDataBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<StoreDataBean>> response) {
                        // Once the activity is finishing, the response is dropped and no views are
                        // touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // Overwrites `data` even with null. A null result disables the
                        // data-dependent clicks and leaves every view as it was.
                        data = response.body().getData();
                        if (data != null) {
                            //店铺名称，关注人数，已售件数
                            if (!TextUtils.isEmpty(data.getName())) {
                                tvName.setText(data.getName());
                            }
                            if (!TextUtils.isEmpty(data.getFollow()) && !TextUtils.isEmpty(data.getTotal_goods())) {
                                // Both values must be present. For example, follow "12" and
                                // total_goods "30" give "12人关注 已售30件".
                                tvShopMsg.setText(data.getFollow() + "人关注 已售" + data.getTotal_goods() + "件");
                            }
                            // An empty expiry is shown as "长期" instead of a date.
                            if (TextUtils.isEmpty(data.getExpired_at())) {
                                tvExpiredAt.setText("长期");
                            } else {
                                tvExpiredAt.setText(data.getExpired_at());
                            }

                            if (!TextUtils.isEmpty(data.getTotal_acount())) {
                                tvTotalAcount.setText(data.getTotal_acount());
                            }
                            if (!TextUtils.isEmpty(data.getActive_acount())) {
                                tvActiveAcount.setText(data.getActive_acount());
                            }
                            if (!TextUtils.isEmpty(data.getFrozen_acount())) {
                                tvFrozenAcount.setText(data.getFrozen_acount());
                            }
                            if (!TextUtils.isEmpty(data.getTotal_order())) {
                                tvTotalOrder.setText(data.getTotal_order());
                            }
                            if (!TextUtils.isEmpty(data.getDeliver_order())) {
                                tvDeliverOrder.setText(data.getDeliver_order());
                            }
                            ImageUtil.loadErrorImageView(mContext, data.getLogo(), ivLogo);
                            // Every successful fetch shows today's figures in the grid.
                            refreshAdapter(1);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<StoreDataBean>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        // The exception message is passed through StringUtils.isContainChinese,
                        // and the returned text is searched for "已被锁定". That case shows a dialog
                        // that cannot be dismissed by tapping outside or pressing back, and either
                        // of its buttons closes this screen. Any other error is shown as a toast.
                        if (StringUtils.isContainChinese(response.getException().getMessage()).contains("已被锁定")) {
                            final BaseTitleDialog dialog2 = new BaseTitleDialog(mContext, R.style.SubmitDialog, "店铺状态异常，已被锁定");
                            dialog2.setCanceledOnTouchOutside(false);
                            dialog2.setCancelable(false);
                            dialog2.show();
                            dialog2.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                @Override
                                public void onSuccess() {
                                    dialog2.dismiss();
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    dialog2.dismiss();
                                    finish();
                                }
                            });
                        } else {
                            ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        }
                    }
                });
    }
}
