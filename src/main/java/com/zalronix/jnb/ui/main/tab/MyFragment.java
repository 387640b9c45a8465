/*
 * Runs the profile tab of the main screen. It fills a header and two icon grids from the user-info
 * object that MePresenter hands back through getUserInfo, and it turns taps on header views, grid
 * cells and badge chips into activity launches. onResume and swipe-to-refresh each ask the
 * presenter again. The callback stores isStore, status and power, which initFunction and
 * doActivity read later, so the grids follow the latest response. getVersionState reads stored
 * preferences and may set isVersion, which adds two grid cells. Ads go through ADUtils: a feed ad
 * fills the banner, and a rewarded video, once it succeeds, sends a server request whose success
 * shows a reward dialog.
 */
package com.zalronix.jnb.ui.main.tab;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.adapter.FunctionAdapter;
import com.zalronix.jnb.adapter.ProxyAdapter;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.EventFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.Function;
import com.zalronix.jnb.entity.UserInfoBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.WorkInActivity;
import com.zalronix.jnb.ui.auction.AuctionCenterActivity;
import com.zalronix.jnb.ui.main.presenter.MePresenter;
import com.zalronix.jnb.ui.main.view.MeView;
import com.zalronix.jnb.ui.mall.MyFollowShopActivity;
import com.zalronix.jnb.ui.mall.MyShopActivity;
import com.zalronix.jnb.ui.mall.RefundActivity;
import com.zalronix.jnb.ui.mall.ShopInActivity;
import com.zalronix.jnb.ui.mall.address.AddressListActivity;
import com.zalronix.jnb.ui.mall.lottery.MyLotteryActivity;
import com.zalronix.jnb.ui.mall.order.OrderListActivity;
import com.zalronix.jnb.ui.merchant.MerchantHomeActvitiy;
import com.zalronix.jnb.ui.set.AccountSetActivity;
import com.zalronix.jnb.ui.set.FeedbackListActivity;
import com.zalronix.jnb.ui.set.InviterActivity;
import com.zalronix.jnb.ui.set.MembershipActivity;
import com.zalronix.jnb.ui.set.MembershipRankActivity;
import com.zalronix.jnb.ui.set.MyInviterActivity;
import com.zalronix.jnb.ui.set.PersonalActivity;
import com.zalronix.jnb.ui.set.SharePosterActivity;
import com.zalronix.jnb.ui.we.AboutMeActivity;
import com.zalronix.jnb.ui.we.AuthenticationActivity;
import com.zalronix.jnb.ui.we.BonusActivity;
import com.zalronix.jnb.ui.we.CommonQuestionActivity;
import com.zalronix.jnb.ui.we.InvitationShopActivity;
import com.zalronix.jnb.ui.we.JfqyActivity;
import com.zalronix.jnb.ui.we.MyAssetsActivity;
import com.zalronix.jnb.ui.we.MyTaskActivity;
import com.zalronix.jnb.ui.we.MyTeamActivity;
import com.zalronix.jnb.ui.we.PublicWelfarePoolActivity;
import com.zalronix.jnb.ui.we.SignActivity;
import com.zalronix.jnb.ui.we.TransferActivity;
import com.zalronix.jnb.utils.ImageUtil;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.PackageUtil;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.BaseDialog;
import com.zalronix.jnb.view.BaseResultDialog;
import com.zalronix.jnb.widget.ADUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends EventFragment implements MeView.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_top)
    CircleImageView imageTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rv_proxy)
    RecyclerView rvProxy;
    @BindView(R.id.rv_function)
    RecyclerView mRvFunction;
    @BindView(R.id.rv_function_serve)
    RecyclerView mRvFunctionServe;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    @BindView(R.id.tv_yaoqing)
    TextView tvYaoqing;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.cv_ads_banner)
    ViewGroup cvAdsBanner;
    @BindView(R.id.fl_ads_banner)
    ViewGroup flAdsBanner;
    @BindView(R.id.tv_no_interest)
    TextView tvNoInterest;
    /**
     * Top grid with four columns. initFunction rebuilds its cells after every user-info response.
     */
    private FunctionAdapter functionAdapter;
    private ProxyAdapter proxyAdapter;
    private RxPermissions rxPermissions;
    /**
     * Second grid, filled by initFunction with a fixed set of five service cells.
     */
    private FunctionAdapter serveFunctionAdapter;
    /**
     * Reward dialog from the video-ad flow. It is kept in a field so onDestroy can dismiss it.
     */
    private BaseResultDialog dialog;
    /**
     * Latest response from getUserInfo. It is null until the first callback and is passed whole to
     * AccountSetActivity.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_power)
    TextView tvPower;
    /**
     * Raw power string from the last response. Only getUserInfo sets it, and doActivity parses it
     * for the transfer cell.
     */
    private String power;
    private MePresenter presenter;
    /**
     * Set from the response. A value of 1 makes initFunction show the my-shop cell instead of the
     * merchant-entry cell.
     */
    private int isStore = 0;
    /**
     * Starts at 0 and only getVersionState sets it, to 1. No code here resets it, so once set it
     * stays 1 while the fragment lives.
     */
    private int isVersion = 0;
    /**
     * Store application status from the response, -1 until the first callback. doActivity gives
     * the values 0, 2, 3 and 4 special handling.
     */
    private int status = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("首页—我的");
        mRvFunction.setLayoutManager(new GridLayoutManager(mContext, 4));
        functionAdapter = new FunctionAdapter();
        mRvFunction.setAdapter(functionAdapter);

        mRvFunctionServe.setLayoutManager(new GridLayoutManager(mContext, 4));
        serveFunctionAdapter = new FunctionAdapter();
        mRvFunctionServe.setAdapter(serveFunctionAdapter);


        // Bound to this fragment so the camera permission request in onClick can be made from
        // here.
        rxPermissions = new RxPermissions(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        // The presenter takes this fragment as its view; results come back through getUserInfo or
        // onErrorData.
        presenter = new MePresenter(this);

        rvProxy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        proxyAdapter = new ProxyAdapter();
        rvProxy.setAdapter(proxyAdapter);
        // Hides the whole outer banner frame, not just the ad inside it; loadFeedSuccess makes the
        // frame visible again when the next ad arrives.
        tvNoInterest.setOnClickListener(v -> {
            flAdsBanner.setVisibility(View.GONE);
        });
        // Only the four merchant-tier labels respond. Other chips that getUserInfo can add, such
        // as the agent and partner labels, do nothing when tapped.
        proxyAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (proxyAdapter.getData().get(position)) {
                case "商客":
                case "掌柜":
                case "白银商客":
                case "黄金商客":
                    startActivity(MerchantHomeActvitiy.class, null);
                    break;
            }
        });
        // Cells are routed by their display name, so each label built in initFunction must match a
        // case string in doActivity exactly.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(functionAdapter.getItem(position).name);
        });
        serveFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
            doActivity(serveFunctionAdapter.getItem(position).name);
        });
        initAd();
    }

    /**
     * 表格跳转
     */
    private void doActivity(String text) {
        Bundle bundle;
        // Matching is on the exact label text. An unknown label falls to default and does nothing.
        switch (text) {
            case "商家入驻":
                // The check reads the number currently shown on screen, set by getUserInfo or
                // onHiddenChanged. For example "1200" opens the entry form in mode 0, while
                // "999.5" only shows the toast.
                if (Double.parseDouble(tvDiamond.getText().toString()) < Double.parseDouble("1000")) {
                    ToastUtils.showShort("你的积分不足1000，暂无申请资格");
                } else {
                    startActivity(ShopInActivity.actionToActivity(mContext, 0));
                }
                break;
            case "我的抽奖":
                startActivity(MyLotteryActivity.class, null);
                break;
            case "我的积分":
                startActivity(MyTaskActivity.class, null);
                break;
            case "收货地址":
                startActivity(AddressListActivity.class, null);
                break;
            case "商家邀请":
                startActivity(InvitationShopActivity.class, null);
                break;
            case "意见反馈":
                startActivity(FeedbackListActivity.class, null);
                break;
            case "常见问题":
                bundle = new Bundle();
                bundle.putString("title", "常见问题");
                // CommonQuestionActivity gets a title plus type "2" as strings.
                bundle.putString("type", "2");
                startActivity(CommonQuestionActivity.class, bundle);
                break;
            case "服务咨询":
                startActivity(AboutMeActivity.class, null);
                break;
            case "积分转赠":
                // Only a value that parses to exactly zero blocks the transfer; "0" and "0.00"
                // both give 0.0 and show the toast, and "3.5" opens TransferActivity.
                if (Double.parseDouble(power) == Double.parseDouble("0")) {
                    ToastUtils.showShort("贡献值不足，无法兑换");
                    return;
                } else {
                    startActivity(TransferActivity.class, null);
                }
                break;
            case "积分迁移":
                startActivity(JfqyActivity.class, null);
                break;
            case "热门活动":
                startActivity(AuctionCenterActivity.class, null);
                break;
            case "我的店铺":
                // Status 0 (under review) shows a toast only. Status 2 (rejected) shows a toast
                // and reopens the entry form in mode 1. Status 3 shows a toast and then continues
                // to the second check, so it still opens MyShopActivity. Status 4 shows a toast
                // only. Any other value, such as 1 or -1, opens MyShopActivity directly.
                if (status == 0) {
                    ToastUtils.showShort("你的店铺申请在审核中，请耐心等待");
                    return;
                } else if (status == 2) {
                    ToastUtils.showShort("你的店铺申请已经拒绝，请重新申请");
                    startActivity(ShopInActivity.actionToActivity(mContext, 1));
                    return;
                } else if (status == 3) {
                    ToastUtils.showShort("你的店铺过期未续费，请及时续费");

                }
                if (status == 4) {
                    ToastUtils.showShort("你的店铺已经被禁用了，请联系客服人员");

                } else {
                    startActivity(MyShopActivity.actionToActivity(mContext));

                }

                break;
            case "分享海报":
                startActivity(SharePosterActivity.class, null);
                break;
            case "店铺关注":
                startActivity(MyFollowShopActivity.class, null);
                break;
            case "股份分红":
                startActivity(BonusActivity.class, null);
                break;
            case "工作室申请":
                // The stored grade is parsed as an integer: "3" or higher opens WorkInActivity,
                // while "2" shows the level toast.
                if (Integer.parseInt(SharePreUtil.getStringData(mContext, "grade", "")) >= 3) {
                    startActivity(WorkInActivity.class, null);
                } else {
                    ToastUtils.showShort("你的达人等级不足");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only onRewardView acts; errors and the other callbacks are ignored and leave the banner as
     * it was. initView, onRefresh and the MAIN_TAB_5 event all call this, and each new ad replaces
     * the one before it.
     */
    private void initAd() {
        ADUtils.loadExpressAdvertAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onRewardView(View view) {
                loadFeedSuccess(view);
            }

            @Override
            public void onADLoadingEnd() {

            }
        });
    }

    private void loadFeedSuccess(View view) {
        // Makes the frame visible again even if the user hid it earlier through tvNoInterest.
        if (flAdsBanner.getVisibility() != View.VISIBLE) {
            flAdsBanner.setVisibility(View.VISIBLE);
        }
        // Clears the old ad first, so the container holds at most the one view added below.
        if (cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
        }
        // A null view leaves the frame shown but empty, and tvNoInterest keeps its previous
        // visibility.
        if (view == null) {
            return;
        }
        cvAdsBanner.addView(view);
        tvNoInterest.setVisibility(View.VISIBLE);
    }

    /**
     * Empties and hides only the inner container; the outer frame keeps its visibility.
     */
    private void closeFeedAD() {
        if (cvAdsBanner != null && cvAdsBanner.getChildCount() > 0) {
            cvAdsBanner.removeAllViews();
            cvAdsBanner.setVisibility(View.GONE);
        }

    }

    public void getVersionState() {

        // This local status is separate from the field of the same name and does not change it.
        // Both stored strings are parsed as integers.
        int status = Integer.parseInt(SharePreUtil.getStringData(mContext, "getStatus", ""));
        int version = Integer.parseInt(SharePreUtil.getStringData(mContext, "getVersion", ""));
        // For example, a stored status "1" with stored version 12 and an installed version code of
        // 13 sets isVersion to 1. Matching versions, or any other stored status, leave isVersion
        // unchanged.
        if (status == 1) {
            if (version != Integer.valueOf(PackageUtil.getVersionCode(AppApplication.getInstance()))) {
                isVersion = 1;
            }
        }
    }

    private void initFunction() {
        // Both lists are built fresh on each call, and the order of the add calls is the order of
        // the grid cells.
        List<Function> datas = new ArrayList<>();
        // With isVersion 1, "我的积分" goes first and "热门活动" comes after "店铺关注".
        if (isVersion == 1) {
            datas.add(new Function("我的积分", R.mipmap.mine_menu_coupons, -1));
        }

        datas.add(new Function("积分转赠", R.mipmap.ic_mine_function_12, -1));
        datas.add(new Function("股份分红", R.mipmap.ic_mine_function_13, -1));
        datas.add(new Function("我的抽奖", R.mipmap.ic_mine_function_2, -1));
        datas.add(new Function("商家邀请", R.mipmap.ic_mine_function_14, -1));
        // When isStore is 1 the cell is "我的店铺" with status as its third argument. For any other
        // isStore value the cell added is "商家入驻".
        if (isStore == 1) {
            datas.add(new Function("我的店铺", R.mipmap.ic_mine_function_11, status));
        } else {
            if (isStore == 1 && status == 2) {
                datas.add(new Function("商家入驻", R.mipmap.ic_mine_function_11, -1));
                datas.add(new Function("我的店铺", R.mipmap.ic_mine_function_11, status));
            } else {
                datas.add(new Function("商家入驻", R.mipmap.ic_mine_function_11, -1));
            }
        }
        datas.add(new Function("店铺关注", R.mipmap.ic_mine_function_10, -1));
        if (isVersion == 1) {
            datas.add(new Function("热门活动", R.mipmap.mine_menu_hot, -1));
        }
        datas.add(new Function("积分迁移", R.mipmap.ic_mine_function_15, -1));
        // setNewData replaces the adapter's whole list, so cells left over from an earlier
        // response disappear.
        functionAdapter.setNewData(datas);

        // A new list is made so the first adapter keeps the list it was just given.
        datas = new ArrayList<>();
        datas.add(new Function("分享海报", R.mipmap.ic_mine_function_8, -1));
        datas.add(new Function("收货地址", R.mipmap.ic_mine_function_4, -1));
        datas.add(new Function("意见反馈", R.mipmap.ic_mine_function_5, -1));
        datas.add(new Function("常见问题", R.mipmap.ic_mine_function_6, -1));
        datas.add(new Function("服务咨询", R.mipmap.ic_mine_function_7, -1));
        serveFunctionAdapter.setNewData(datas);

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvDiamond.setText(SharePreUtil.getStringData(mContext, "diamond", "0"));
            tvExp.setText("经验值：" + SharePreUtil.getStringData(mContext, "exp", "0"));
            tvPower.setText(SharePreUtil.getStringData(mContext, "power", "0"));
        }
    }

    @OnClick({R.id.image_top, R.id.image_set, R.id.tv_name, R.id.ll_team, R.id.ll_diamond, R.id.ll_power, R.id.ll_level, R.id.tv_exp, R.id.ll_pool, R.id.ll_money_profit,
            R.id.tv_diamond, R.id.tv_yaoqing, R.id.ll_dfk, R.id.ll_no_send_order, R.id.ll_dsh, R.id.tv_my_order, R.id.ll_ywc, R.id.ll_ch, R.id.ll_authentication, R.id.fl_member, R.id.iv_pick_money})
    public void onClick(View view) {
        // One bundle is shared by the branches that only add a "type" int; other branches pass
        // null or build their own.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_member:
                startActivity(MembershipActivity.class, null);
                break;
            case R.id.ll_authentication:
                // An is_auth of "1" means verified, so only a toast is shown. "2" opens a pending
                // dialog. Any other value, including the default "0", goes on to request the
                // camera permission.
                if ("1".equals(SharePreUtil.getStringData(mContext, "is_auth", "0"))) {
                    ToastUtils.showShort("您已实名认证成功");
                    return;
                } else {
                    if ("2".equals(SharePreUtil.getStringData(mContext, "is_auth", "0"))) {
                        BaseDialog dialog = BaseDialog.showDialog(mContext, R.layout.dialog_registration_success);
                        dialog.setText(R.id.tv_title, "正在审核中，请耐心等待！");
                        dialog.getView(R.id.tv_sub).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        return;
                    }

                }
                // The result arrives later through subscribe. AuthenticationActivity opens only
                // when the camera permission is granted.
                rxPermissions.request("android.permission.CAMERA").subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivity(AuthenticationActivity.class, null);
                    } else {
                        ToastUtils.showShort("相关权限未开启");
                    }
                });
                break;
            case R.id.ll_no_send_order:
                // OrderListActivity type codes: ll_dfk 1, ll_no_send_order 2, ll_dsh 3, ll_ywc 4.
                // tv_my_order passes no bundle.
                bundle.putInt("type", 2);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.ll_dsh:
                bundle.putInt("type", 3);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.ll_ywc:
                bundle.putInt("type", 4);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.ll_ch:
                startActivity(RefundActivity.class, null);
                break;
            case R.id.tv_my_order:
                startActivity(OrderListActivity.class, null);
                break;
            case R.id.ll_dfk:
                bundle.putInt("type", 1);
                startActivity(OrderListActivity.class, bundle);
                break;
            case R.id.image_top:
                startActivity(PersonalActivity.class, null);
                break;
            case R.id.tv_yaoqing:
                // The branch depends on the text getUserInfo set. When the row shows the fill-in
                // label it opens InviterActivity; otherwise it passes the stored inviter details.
                if (tvYaoqing.getText().toString().equals("填写推荐人")) {
                    startActivity(InviterActivity.class, null);
                } else {
                    String name = SharePreUtil.getStringData(mContext, "inviter_name", "");
                    bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("mobile", SharePreUtil.getStringData(mContext, "inviter_mobile", ""));
                    int inviter_code = SharePreUtil.getIntData(mContext, "inviter_code", -1);
                    // A stored code of -1 means no code and becomes an empty string; 1234 becomes
                    // "1234".
                    bundle.putString("inviteCode", inviter_code != -1 ? inviter_code + "" : "");
                    startActivity(MyInviterActivity.class, bundle);
                }
                break;
            case R.id.image_set:
                // Before the first response this passes null as the extra.
                bundle.putSerializable("userInfoBean", userInfoBean);
                startActivity(AccountSetActivity.class, bundle);
                break;
            case R.id.tv_exp:
                startActivity(SignActivity.class, null);
                break;
            case R.id.ll_diamond:
            // The diamond row and its number both open assets with type 1; power uses 2 and money
            // profit uses 0.
            case R.id.tv_diamond:
                bundle.putInt("type", 1);
                startActivity(MyAssetsActivity.class, bundle);
                break;
            case R.id.ll_power:
                bundle.putInt("type", 2);
                startActivity(MyAssetsActivity.class, bundle);
                break;
            case R.id.ll_money_profit:
                bundle.putInt("type", 0);
                startActivity(MyAssetsActivity.class, bundle);
                break;
            case R.id.ll_team:
                startActivity(MyTeamActivity.class, null);
                break;
            case R.id.ll_level:
                startActivity(MembershipRankActivity.class, null);
                break;
            case R.id.ll_pool:
                startActivity(PublicWelfarePoolActivity.class, null);
                break;
            case R.id.tv_name:
                // Acts only when no uid is set and sends the user to login; otherwise the tap does
                // nothing.
                if (TextUtils.isEmpty(AppApplication.getInstance().getUid())) {
                    IntentUtils.startLoginActivity(getActivity());
                }
                break;
            case R.id.iv_pick_money:
                requestVideoAd();
                break;
        }
    }

    public void requestVideoAd() {
        // The progress dialog stays up until onError, onSuccess or onADLoadingEnd dismisses it.
        showProgressDialog("视频加载中");
        ADUtils.loadVideoAd(mContext, new ADUtils.CallBack() {
            @Override
            public void onError(String error) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                // The reward dialog is shown only after the makeMoney request succeeds. A failure
                // is logged and its message shown in a toast.
                GetRequest<LjbResponse<Object>> request = OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/Activity/makeMoney");
                request.tag(this);
                request.execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e("成功");
                        // The response can arrive after the fragment has left its activity; in
                        // that case no dialog is built.
                        if (getActivity() == null) {
                            return;
                        }
                        // Stored in the field so that onDestroy can dismiss it.
                        dialog = new BaseResultDialog(getActivity(), R.style.SubmitDialog, R.mipmap.cart_yes, "看视频奖励", "#2285F5", "经验值和活跃值+5");
                        dialog.show();

                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        // The exception message is passed through StringUtils.isContainChinese,
                        // and that result, not the raw message, is both logged and shown.
                        MyLogUtils.Log_e("失败" + StringUtils.isContainChinese(response.getException().getMessage()));
                        ToastUtils.showShort(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });

            }

            @Override
            public void onADLoadingEnd() {
                dismissProgressDialog();
            }

            @Override
            public void onRewardView(View view) {

            }
        });
    }

    @Override
    public void onErrorData(String error) {
        // Assumes mContext is an Activity. Nothing is done once it is finishing, which avoids
        // touching views or toasting while the screen closes.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            // Ends any pull-to-refresh spinner started by onRefresh.
            swipeLayout.setRefreshing(false);
        }
        ToastUtils.showShort(error);
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Uses the same finishing guard as onErrorData. After it, the views, fields and both grids
        // are refreshed from the response.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        this.userInfoBean = userInfoBean;
        tvName.setText(userInfoBean.getNickname());
        // The invite code shows beautiful_number when it is non-empty, and falls back to the
        // numeric user id otherwise.
        if (TextUtils.isEmpty(userInfoBean.getBeautiful_number())) {
            tvCode.setText("邀请码：" + userInfoBean.getUser_id());
        } else {
            tvCode.setText("邀请码：" + userInfoBean.getBeautiful_number());
        }
        // Saved for initFunction, which runs at the end of this method, and for the my-shop checks
        // in doActivity.
        isStore = userInfoBean.getIs_store();
        status = userInfoBean.getStatus();

        String isVip = userInfoBean.getIs_vip();

        // Only "0" and "1" set the label; any other value keeps whatever text tvGrade already had.
        if ("0".equals(isVip)) {
            tvGrade.setText("新手");
        } else if ("1".equals(isVip)) {
            tvGrade.setText("会员");
        }
        ImageUtil.loadHeader(imageTop, userInfoBean.getHead_pic());
        tvDiamond.setText(userInfoBean.getDiamond());
        tvExp.setText("经验值：" + userInfoBean.getExp());
        tvPower.setText(userInfoBean.getPower());
        power = userInfoBean.getPower();
        String level = userInfoBean.getLevel();
        // Values "1" to "8" map to LV1 to LV8. Any other value, including null, shows LV1.
        tvLevel.setText("1".equals(level) ? "LV1" : "2".equals(level) ? "LV2" :
                "3".equals(level) ? "LV3" : "4".equals(level) ? "LV4" :
                        "5".equals(level) ? "LV5" : "6".equals(level) ? "LV6" : "7".equals(level) ? "LV7" : "8".equals(level) ? "LV8" : "LV1");
        MyLogUtils.Log_e(userInfoBean.getLeader().toString());
        // When is_referrer is 1, the row shows the fill-in label that onClick checks for.
        // Otherwise a leader user_id of 0 hides the row, and any other id shows the leader's
        // nickname without changing the row's visibility.
        if (userInfoBean.getIs_referrer() == 1) {
            llYaoqing.setVisibility(View.VISIBLE);
            tvYaoqing.setText("填写推荐人");
        } else {
            if (userInfoBean.getLeader().getUser_id() == 0) {
                llYaoqing.setVisibility(View.GONE);
            } else {
                tvYaoqing.setText("推荐人:" + userInfoBean.getLeader().getNickname());
            }
        }


        // Chip order is: manager, city agent, city partner, then the trade tier. For example,
        // trade_level "2" with is_agent "1" gives ["城市代理", "白银商客"].
        List<String> list = new ArrayList<>();
        if ("1".equals(SharePreUtil.getStringData(mContext, "is_auth", "0"))) {
            // The manager chip needs both a stored is_auth of "1" and a trade_level that parses to
            // 0.
            if (Integer.parseInt(userInfoBean.trade_level) == 0) {
                list.add("掌柜");
            }
        }

        if ("1".equals(userInfoBean.is_agent)) {
            list.add("城市代理");
        }
        if ("1".equals(userInfoBean.getIs_partner())) {
            list.add("城市合伙人");
        }

        switch (userInfoBean.trade_level) {
            case "1":
                list.add("商客");
                break;
            case "2":
                list.add("白银商客");
                break;
            case "3":
                list.add("黄金商客");
                break;
        }
        proxyAdapter.setNewData(list);
        // Runs last so the grids use the isStore and status values stored above.
        initFunction();
    }

    @Override
    public void onRefresh() {
        // Both the data request and the ad reload are asynchronous. The spinner is stopped later
        // by getUserInfo or onErrorData.
        presenter.getUserInfo();
        initAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reward dialog must not outlive the fragment.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched on every resume. getVersionState runs right after and updates
        // isVersion, which initFunction reads when the response is handled.
        presenter.getUserInfo();
        getVersionState();
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // Only MAIN_TAB_5 is handled, by reloading the feed ad; other event codes are ignored.
        switch (messageEvent.getEventCode()) {
            case ConfigCode.MAIN_TAB_5:
                initAd();
                break;
        }
    }
}
