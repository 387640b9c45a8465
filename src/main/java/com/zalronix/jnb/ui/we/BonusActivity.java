/*
 * Shows the store share-dividend screen: a paged dividend log list, a share summary, a scrolling
 * notice of recent exchanges and a banner for a dividend waiting to be claimed, each filled by its
 * own HTTP request whose callback writes into bound views. initView sets up the list and calls
 * getDates, which starts the list, summary, notice and pending-award requests; pull-to-refresh, a
 * successful exchange and a successful claim each reset pageIndex to 1 and reload the same set.
 * pageIndex is the one piece of mutable paging state: load-more advances it and a failed later
 * page rolls it back. Every success callback returns at once if the activity is finishing, so no
 * view is touched after the screen closes.
 */
package com.zalronix.jnb.ui.we;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.base.BonusListAdapter;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.GetSharesLogBean;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.entity.SharesGetMoneyLogBean;
import com.zalronix.jnb.entity.SharesPropertyBean;
import com.zalronix.jnb.entity.SharesWinAwardBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BonusEditBottomDialog;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.widget.ADUtils;
import com.zalronix.jnb.widget.VerticalScrollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城股份分红页面
 */
public class BonusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These views are filled by BonusActivity_ViewBinding from matching layout ids and set back to
     * null on unbind, which is why onResume and onDestroy null-check stvNotice before using it.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_user_fee)
    TextView tvUserFee;
    @BindView(R.id.tv_today_fee)
    TextView tvTodayFee;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_sale_money)
    TextView tvSaleMoney;
    @BindView(R.id.tv_ads_money)
    TextView tvAdsMoney;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_win_title)
    TextView tvWinTitle;
    @BindView(R.id.tv_win_money)
    TextView tvWinMoney;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.stv_notice)
    VerticalScrollTextView stvNotice;
    @BindView(R.id.ll_win)
    LinearLayout llWin;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private BonusListAdapter bonusListAdapter;
    //空数据布局
    private LinearLayout noDataView;
    /**
     * One-based page number for the getMoneyLog request. onLoadMoreRequested advances it, the
     * error path in loadData steps it back, and refresh, exchange and claim reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Share-transfer web address read from the stored home-index JSON. When it is null or empty,
     * tv_zs is hidden, so the tv_zs click branch only runs with a non-empty value.
     */
    private String sharesUrl;

    @Override
    protected void initView() {
        MyLogUtils.Log_e("商城股份分红页面");
        txtDefaultTitle.setText("商城股份分红");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        bonusListAdapter = new BonusListAdapter();
        bonusListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        bonusListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(bonusListAdapter);
        // The adapter shows this view while it has no rows, for example after page 1 returns an
        // empty list.
        noDataView = getEmptyView(mRecyclerView);
        bonusListAdapter.setEmptyView(noDataView);
        stvNotice.setSleepTime(3000);
        getDates();

        //获取股券转让地址
        HomeIndexBean homeIndexBean = new Gson().fromJson(SharePreUtil.getStringData(AppApplication.getInstance(), "HOMEINDEX", ""), HomeIndexBean.class);
        // Gson returns null when it parses the empty default string, so this check covers the case
        // where nothing is stored under HOMEINDEX.
        sharesUrl = homeIndexBean == null ? null : homeIndexBean.getShares_url();
        if (TextUtils.isEmpty(sharesUrl)) {
            tvZs.setVisibility(View.GONE);
        }
    }

    /**
     * 加载页面数据
     */
    private void getDates() {
        //分页数据列表
        loadData(pageIndex);
        //股份详情
        loadMsg();
        //待领取分红
        getWinAward();
    }


    /**
     * 获取待领取分红
     */
    private void getWinAward() {
        // Asks, with type 0, for the dividend waiting to be claimed; doWin posts to the same
        // endpoint with type 1 to claim it. REQUEST_FAILED_READ_CACHE lets a network failure fall
        // back to the last stored response.
        OkGo.<LjbResponse<SharesWinAwardBean>>post("https://api.shop.example/api/Shares/winAward")
                .tag(this)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//永久缓存
                .params("type", 0)// 0可领取，1领取
                .params("source", "shares")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//没有缓存时候缓存model为null
                .execute(new JsonCallback<LjbResponse<SharesWinAwardBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SharesWinAwardBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        tvWinTitle.setText(response.body().getData().getTitle());
                        // The money string is shown as it arrives, so "3.50" produces a sentence
                        // containing 3.50.
                        tvWinMoney.setText("您有一笔" + response.body().getData().getMoney() + "元分红待领取");

                        //金额为0，就不显示
                        if (Double.parseDouble(response.body().getData().getMoney()) == Double.parseDouble("0")) {
                            llWin.setVisibility(View.GONE);
                        } else if (Double.parseDouble(response.body().getData().getMoney()) > Double.parseDouble("0")) {
                            llWin.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<SharesWinAwardBean>> response) {
                        super.onError(response);
                        // The toast text is the result of StringUtils.isContainChinese applied to
                        // the exception message. Every request on this screen handles errors this
                        // way.
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //设置滚动内容上下滚动切换内容
        if (null != stvNotice) {
            // Rotation restarts on every resume and is stopped in onDestroy.
            stvNotice.startPlay();
        }
    }

    //股份详情
    private void loadMsg() {
        // One progress dialog covers both asynchronous requests below, and whichever callback runs
        // first dismisses it. loadData shows the same dialog when getDates starts the requests
        // together.
        showProgressDialog();
        OkGo.<LjbResponse<SharesPropertyBean>>get("https://api.shop.example/api/Shares/property")//
                .tag(this)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//永久缓存
                .params("stage", 1)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//没有缓存时候缓存model为null
                .execute(new JsonCallback<LjbResponse<SharesPropertyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SharesPropertyBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // Prefixing "" turns each value into a String, so setText takes its
                        // CharSequence overload whatever type the getter returns.
                        tvUserFee.setText("" + response.body().getData().getUser_fee());
                        tvTodayFee.setText("" + response.body().getData().getToday_fee());
                        tvTotalFee.setText("" + response.body().getData().getTotal_fee());
                        tvTotalNum.setText("" + response.body().getData().getTotal_num());
                        tvUserNum.setText("" + response.body().getData().getUser_num());
                        tvSaleMoney.setText("" + response.body().getData().getSale_money());
                        tvAdsMoney.setText("" + response.body().getData().getAds_money());
                    }

                    @Override
                    public void onError(Response<LjbResponse<SharesPropertyBean>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                    }
                });

        //公告
        OkGo.<LjbResponse<List<GetSharesLogBean>>>get("https://api.shop.example/api/Shares/getSharesLog")//
                .tag(this)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//永久缓存
                .params("num", 1000)//
                .params("type", 1)//
                .params("stage", 1)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//没有缓存时候缓存model为null
                .execute(new JsonCallback<LjbResponse<List<GetSharesLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // Each log entry becomes one notice line made of the nickname, a fixed
                        // phrase and the share count. An empty response gives an empty data
                        // source.
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            strings.add(response.body().getData().get(i).getNickname() + "1分钟前兑换" + response.body().getData().get(i).getNum() + "股份");
                        }
                        //设置显示文本内容
                        stvNotice.setDataSource(strings, 0);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GetSharesLogBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                    }
                });
    }

    /*
     * 分页列表数据源
     * */

    private void loadData(int pageIndex) {
        // Requests one page of 10 dividend log rows.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("page", pageIndex);//页数
        params.put("num", 10);//条数
        params.put("stage",1);
        OkGo.<LjbResponse<List<SharesGetMoneyLogBean>>>get("https://api.shop.example/api/Shares/getMoneyLog")//
                .tag(this)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//永久缓存
                .params(params)//
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)//没有缓存时候缓存model为null
                .execute(new JsonCallback<LjbResponse<List<SharesGetMoneyLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<SharesGetMoneyLogBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        // pageIndex here is the method parameter captured when the request was
                        // made, not the field, so each response knows which page it carries. Page
                        // 1 replaces the list and later pages are appended.
                        if (pageIndex == 1) {
                            bonusListAdapter.setNewData(response.body().getData());
                        } else {
                            bonusListAdapter.addData(response.body().getData());
                        }
                        // A full page of 10 rows means more may follow, so load-more stays
                        // enabled; a shorter page ends paging. For example, 10 rows lead to
                        // loadMoreComplete, while 7 rows or none lead to loadMoreEnd(true).
                        if (!response.body().getData().isEmpty() && response.body().getData().size() >= 10) {
                            bonusListAdapter.loadMoreComplete();
                        } else {
                            bonusListAdapter.loadMoreEnd(true);
                        }
                    }

                    // Cached data is sent through onSuccess, so when the request fails,
                    // REQUEST_FAILED_READ_CACHE still puts the stored page on screen. The other
                    // requests on this screen do not override onCacheSuccess.
                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<SharesGetMoneyLogBean>>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<SharesGetMoneyLogBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                        // Rolls the field back so the next load-more asks for the same page again.
                        // If page 3 fails, the field becomes 2 and the next onLoadMoreRequested
                        // requests 3 again. A failed page 1 gets neither a rollback nor
                        // loadMoreFail.
                        if (pageIndex > 1) {
                            BonusActivity.this.pageIndex = pageIndex - 1;
                            bonusListAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the field before loading, for example from 1 to 2; loadData's error path undoes
        // this if the request fails.
        pageIndex += 1;
        loadData(pageIndex);
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_text_color)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Each branch returns early when CommonUtil.isFastClick() is true. The transfer and my-shares
     * screens both receive num = 1 in their Bundle.
     */
    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.txt_default_sub, R.id.tv_zz, R.id.ll_my_num, R.id.tv_win, R.id.tv_zs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return://关闭
                if (CommonUtil.isFastClick()) {
                    return;
                }
                finish();
                break;
            case R.id.txt_default_sub://规则
                if (CommonUtil.isFastClick()) {
                    return;
                }
                IntentUtils.startContentPageActivity(mContext, "13");

                break;
            case R.id.tv_zz://转赠
                if (CommonUtil.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("num", 1);
                startActivity(ConversionActivity.class, bundle);
                break;
            case R.id.ll_my_num://我的股份
                if (CommonUtil.isFastClick()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("num", 1);
                startActivity(MyBonusNumListActivity.class, bundle1);
                break;
            case R.id.tv_add://我要兑换
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // Exchange takes two steps. The bottom dialog collects a share count, then a
                // pay-password popup anchored to tvAdd collects the code, and only that popup's
                // onSubmit calls doGetReceive with both values.
                BonusEditBottomDialog bonusEditBottomDialog = new BonusEditBottomDialog(mContext, R.style.result_dialog, new BonusEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String num) {

                        //输入密码
                        PayPasswordPop payPasswordPop = new PayPasswordPop(BonusActivity.this);
                        payPasswordPop.showAtLocation(tvAdd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        payPasswordPop.setiListener(new PayPasswordPop.IListener() {
                            @Override
                            public void onSubmit(String code) {
                                MyLogUtils.Log_e("调用接口");
                                doGetReceive(num, code);
                            }
                        });
                    }
                });
                bonusEditBottomDialog.show();

                break;
            case R.id.tv_win://领取奖励
                if (CommonUtil.isFastClick()) {
                    return;
                }
                //先看激励视频广告
                loadAdVideo();
                break;
            case R.id.tv_zs://赠送
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // This runs only when sharesUrl is non-empty, because initView hides tv_zs
                // otherwise.
                IntentUtils.startWebViewActivity(mContext, "股券转让", sharesUrl, "url");
                break;
        }
    }

    /*
     * @method 兑换股份
     * */
    private void doGetReceive(String num, String paypassword) {
        // Posts the chosen count and the pay password with no cache mode set. On success, the
        // screen reloads from page 1 so the summary, banner and list show the result of the
        // exchange.
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Shares/receive")//
                .tag(this)//
                .params("num", num)//
                .params("paypwd", paypassword)//
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        MyLogUtils.Log_e("成功");
                        ToastUtils.showShort("兑换成功！");
                        pageIndex = 1;
                        getDates();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        MyLogUtils.Log_e("失败");
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                    }
                });
    }


    /**
     * Shows a loading dialog and loads a rewarded video ad through ADUtils. Every callback except
     * onRewardView closes the dialog.
     */
    private void loadAdVideo() {
        showProgressDialog("广告加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onRewardView(View rewardView) {
            }

            @Override
            public void onError(String msg) {
                dissmissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dissmissProgressDialog();
                //领取
                doWin();
            }

            @Override
            public void onADLoadingEnd() {
                dissmissProgressDialog();
            }
        });
    }

    /**
     * 领取分红
     */
    private void doWin() {
        showProgressDialog("领取中");
        // Uses the same endpoint as getWinAward, but type 1 claims the award. NO_CACHE means the
        // claim always goes to the server and is never answered from a stored response.
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/Shares/winAward")
                .tag(this)//
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)//永久缓存
                .params("type", 1)// 0可领取，1领取
                .params("source", "shares")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissmissProgressDialog();
                        ToastUtils.showShort("成功领取");
                        // Reloads all three sources from page 1, so the banner hides once the
                        // pending amount comes back as 0.
                        pageIndex = 1;
                        getDates();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissmissProgressDialog();
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                        dissmissProgressDialog();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //设置停止滚动
        if (null != stvNotice) {
            // Stops the notice rotation started in onResume; the null check skips the call if the
            // bound view has already been cleared.
            stvNotice.stopPlay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bonus;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once rather than kept until the responses arrive; the
        // progress dialog from loadData and loadMsg shows loading instead. The three calls after
        // the page reset repeat what getDates does.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
        loadMsg();
        getWinAward();
    }
}
