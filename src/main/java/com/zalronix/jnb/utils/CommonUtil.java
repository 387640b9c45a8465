/*
 * Gathers three unrelated helpers: a global double-click guard built on one static timestamp, a
 * check for step-counting hardware, and a routine that copies a user's profile into shared
 * preferences under fixed keys.
 */
package com.zalronix.jnb.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.entity.UserInfoBean;

public class CommonUtil {
    /**
     * Time of the previous isFastClick call in epoch milliseconds. It starts at 0, so the first
     * call always counts as slow. One value is shared by every caller in the process.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    // 两次点击间隔不能少于1000ms
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The bound is inclusive: after a call at time T, a call at T+1000 returns true, but one
        // at T+1001 returns false.
        if ((curClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated even when the click is rejected. Tapping every 800 ms therefore
        // keeps returning true, and a caller must pause more than a second to get through.
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * 判断手机是否支持计步sensor
     */
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor1 = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor sensor2 = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Either sensor is enough, the cumulative counter or the per-step detector;
        // getDefaultSensor returns null when the device lacks that type.
        return sensor1 != null || sensor2 != null;
    }

    /**
     * Each value overwrites the one saved under the same key by an earlier call. Numeric ids are
     * turned into text by string concatenation before saving. Every key except the inviter code is
     * stored as a string.
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        SharePreUtil.saveStringData(AppApplication.getInstance(), "loginphone", userInfoBean.getMobile());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "user_id", "" + userInfoBean.getUser_id());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "beautiful_number", "" + userInfoBean.getBeautiful_number());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "headimg", userInfoBean.getHead_pic());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "username", userInfoBean.getNickname());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "level", userInfoBean.getLevel());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "grade", userInfoBean.getGrade());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "diamond", userInfoBean.getDiamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "exp", userInfoBean.getExp());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "power", userInfoBean.getPower());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "sub_power", userInfoBean.getSub_power());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_paypwd", userInfoBean.getIs_paypwd());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "today_max_steps", userInfoBean.getToday_max_steps());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "wallet", userInfoBean.getWallet());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_auth", userInfoBean.getIs_auth());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "use_diamond", userInfoBean.getUse_diamond());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_rate", userInfoBean.getTrade_rate());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "realname", userInfoBean.getRealname());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "alipay", userInfoBean.getAlipay());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "underling_number", userInfoBean.getUnderling_number());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_partner", userInfoBean.getIs_partner());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "share_url", userInfoBean.getShare_url());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_vip", userInfoBean.getIs_vip());
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_agent", userInfoBean.is_agent);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_level", userInfoBean.trade_level);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_level_num", userInfoBean.trade_level_num);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_money", userInfoBean.trade_money);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_repeat", userInfoBean.trade_repeat);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "trade_days", userInfoBean.trade_days);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "grade_days", userInfoBean.grade_days);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "grade_money", userInfoBean.grade_money);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "grade_repeat", userInfoBean.grade_repeat);
        SharePreUtil.saveStringData(AppApplication.getInstance(), "is_referrer", "" + userInfoBean.getIs_referrer());
        // Inviter keys are written only when a leader is present. With no leader, the inviter
        // name, code and mobile stored by an earlier call stay as they were.
        UserInfoBean.Leader leader = userInfoBean.getLeader();
        if (leader != null) {
            SharePreUtil.saveStringData(AppApplication.getInstance(), "inviter_name", leader.getNickname());
            // The inviter code is the only value saved as an int, so it must be read back as an
            // int rather than a string.
            SharePreUtil.saveIntData(AppApplication.getInstance(), "inviter_code", leader.getUser_id());
            SharePreUtil.saveStringData(AppApplication.getInstance(), "inviter_mobile", leader.getMobile());
        }
        // Logs only the share URL under the devlog tag; no other profile field is logged.
        Log.i("devlog", "SHARE_URL==" + userInfoBean.getShare_url());
    }
}
