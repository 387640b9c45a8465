/*
 * Static helpers that build Intents for the app's screens and start them, so callers pass only a
 * Context and a few ids. Most methods set FLAG_ACTIVITY_NEW_TASK and
 * FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, which lets them start a screen from a Context that is not an
 * Activity and keeps it out of the recents list. The login and register helpers instead add a
 * bottom slide-in transition. startAdActivity and startPushActivity turn a numeric type code into
 * a call to one of the single-screen helpers. The authentication helpers first ask for the camera
 * permission through RxPermissions. Data reaches each screen as Intent extras under string keys
 * such as "type", "url" and "orderId".
 */
package com.zalronix.jnb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalronix.jnb.R;
import com.zalronix.jnb.app.BaseActivity;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.ui.auction.AuctionCenterActivity;
import com.zalronix.jnb.ui.auction.AuctionDetailActivity;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.login.RegisterActivity;
import com.zalronix.jnb.ui.mall.GoodsDetailsActivity;
import com.zalronix.jnb.ui.mall.address.AddAddressActivity;
import com.zalronix.jnb.ui.mall.lottery.DailyLotteryActivity;
import com.zalronix.jnb.ui.mall.lottery.LotteryDetailActivity;
import com.zalronix.jnb.ui.mall.order.OrderDetailsActivity;
import com.zalronix.jnb.ui.mall.order.OrderListActivity;
import com.zalronix.jnb.ui.set.ChangePasswordActivity;
import com.zalronix.jnb.ui.set.MembershipRankActivity;
import com.zalronix.jnb.ui.we.AuthenticationActivity;
import com.zalronix.jnb.ui.we.MissionCenterActivity;
import com.zalronix.jnb.ui.we.MyAssetsActivity;
import com.zalronix.jnb.ui.we.MyTaskActivity;
import com.zalronix.jnb.ui.we.MyTeamActivity;
import com.zalronix.jnb.ui.we.SingleContentActivity;
import com.zalronix.jnb.ui.we.StepChallengeActivity;
import com.zalronix.jnb.ui.we.WebViewActivity;

/**
 * Holds no state and every member is static, so it is used without an instance.
 */
public class IntentUtils {

    /****    登录注册相关      ****/

    //启动登录
    public static void startLoginActivity(Activity context) {
        // Starts from the Activity itself, so no NEW_TASK flag is needed.
        // overridePendingTransition is called right after startActivity so the bottom slide-in
        // replaces the default animation.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);//底部弹入
    }

    public static void startLoginByCodeActivity(Activity context) {
        // Opens the same LoginActivity with the same transition as startLoginActivity(Activity).
        // No extra marks which entry point was used.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);//底部弹入
    }

    public static void startLoginActivity(Context context) {
        // A plain Context has no overridePendingTransition, so the transition is applied to the
        // activity AppManager reports as current. NEW_TASK is set because the Context may not be
        // an Activity.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
        AppManager.getAppManager().currentActivity().overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);//底部弹入
    }

    //启动注册
    public static void startRegisterActivity(Activity context) {
        // Registration uses the same bottom slide-in as login and passes no extras.
        Intent intent = new Intent();
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);//底部弹入
    }


    /**
     * 更新地址
     */
    public static void startAddAddressActivity(Context context, AddressListBean listBean) {
        // The Intent targets AddAddressActivity through the application context but is started
        // from the caller's context without NEW_TASK, unlike most helpers here. The address bean
        // goes in as a Serializable under "ListBean".
        Intent intent = new Intent(context.getApplicationContext(), AddAddressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListBean", listBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /****    商品相关      ****/
    //启动商品详情
    public static void startGoodsDetailsActivity(Context context, String pro_id) {
        // Because NEW_TASK is set, startAdActivity can call this with the application context. The
        // product id goes into a Bundle under "goodsId".
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", pro_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    //启动广告跳转
    public static void startAdActivity(Context context, int media_type, String ad_link) {
        if (media_type == 3) {
            // Passing the application context works here because startGoodsDetailsActivity sets
            // NEW_TASK.
            startGoodsDetailsActivity(context.getApplicationContext(), ad_link);
        } else if (media_type == 4) {
            context.startActivity(LotteryDetailActivity.actionToActivity(context, ad_link));
        } else if (media_type == 5) {
            //竞拍详情
            context.startActivity(AuctionDetailActivity.actionToActivity(context, ad_link));
        } else if (media_type == 7) {
            //每日抽奖
            context.startActivity(new Intent(context, DailyLotteryActivity.class));
        } else if (media_type == 8) {
            //竞拍中心
            context.startActivity(new Intent(context, AuctionCenterActivity.class));
        } else if (ad_link.startsWith("http://") || ad_link.startsWith("https://")) {
            // The "url" value is handed to WebViewActivity as its "type" extra.
            startWebViewActivity(context, "详情", ad_link, "url");
        }
    }


    /****    首页相关      ****/
    //启动权限跳转实名认证
    public static void startAuthenticationActivity(Fragment fragment) {
        // The CAMERA request is asynchronous: the lambda runs when RxPermissions reports the
        // result. The screen opens only if the permission is granted; a denial shows a short toast
        // instead.
        new RxPermissions(fragment).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent();
                // fragment.getContext() is read only when the result arrives, so the fragment must
                // still be attached at that point.
                intent.setClass(fragment.getContext(), AuthenticationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                fragment.getContext().startActivity(intent);
            } else {
                ToastUtils.showShort("相关权限未开启");
            }
        });
    }

    public static void startAuthenticationActivity(Context context) {
        // The Context is cast to BaseActivity for RxPermissions, so any other kind of Context
        // throws ClassCastException before the request is made.
        new RxPermissions((BaseActivity) context).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent();
                intent.setClass(context, AuthenticationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            } else {
                ToastUtils.showShort("相关权限未开启");
            }
        });
    }


    //启动设置密码
    public static void startSetPasswordActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChangePasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    //启动单页面内容
    public static void startContentPageActivity(Context context, String doc_id) {
        // The document id is sent as a String extra under the "type" key.
        Intent intent = new Intent();
        intent.setClass(context, SingleContentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("type", doc_id);
        context.startActivity(intent);
    }

    //启动订单列表跳转
    public static void startOrderListActivity(Context context, int position) {
        // The position is an int extra under "type". It is passed on without any range check here.
        Intent intent = new Intent();
        intent.setClass(context, OrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }


    //启动订单详情跳转
    public static void startOrderDetailsActivity(Context context, String order_id) {
        // The order id is sent under "orderId". startPushActivity uses this for push type 1,
        // passing aid as the id.
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("orderId", order_id);
        context.startActivity(intent);
    }


    //启动浏览界面
    public static void startWebViewActivity(Context context, String title, String url, String type) {
        // All three values go in as String extras. startAdActivity calls this with the type "url".
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    //启动我的资产界面
    public static void startMyAssetsActivity(Context context, int index) {
        // The index is an int extra under "type". startPushActivity passes 0.
        Intent intent = new Intent();
        intent.setClass(context, MyAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("type", index);
        context.startActivity(intent);
    }
    //启动会员排行界面
    public static void startMembershipRankActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MembershipRankActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
    //启动我的团队界面
    public static void startMyTeamActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyTeamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
    //启动任务中心界面
    public static void startMissionCenterActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MissionCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
    //启动运动挑战界面
    public static void startStepChallengeActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StepChallengeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    //启动我的任务
    public static void startTaskActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyTaskActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    //启动点击跳转界面
    public static void startPushActivity(Context context, int type, String aid, int trade_type) {
        // Maps a push type to a screen: 1 opens order details for aid, 2 the step challenge, 3
        // assets at index 0, 4 membership rank and 5 my team. Both 6 and 7 open the mission
        // center. Any other type matches no case and opens nothing.
        switch (type) {
            case 1:
                startOrderDetailsActivity(context, aid);
                break;

            case 2:
                startStepChallengeActivity(context);
                break;
            case 3:
                startMyAssetsActivity(context, 0);
                break;
            case 4:
                startMembershipRankActivity(context);
                break;
            case 5:
                startMyTeamActivity(context);
                break;
            case 6:
                startMissionCenterActivity(context);
                break;
            case 7:
                startMissionCenterActivity(context);
                break;
        }
    }

}
