/*
 * Holds shared business constants: two int error codes for step-sync submissions, ad-channel ids 1
 * to 3, and the rebate rate as the decimal string "0.07", meaning 7%.
 */
package com.zalronix.jnb.api;

public class BussConstant {
    //获取用户今日最大步数异常
    public static final int SYNC_STEPS_ERROR_SUBMIT_ERROR = 40841;
    //同步步数提交过于频繁
    public static final int SYNC_STEPS_ERROR_SUBMIT_FREQUENT = 40840;

    // 广告来源：腾讯
    public static final int AD_CHANNEL_TX = 1;
    // 广告来源：快手
    public static final int AD_CHANNEL_KS = 2;
    // 广告来源：百度
    public static final int AD_CHANNEL_BD = 3;

    /**
     * 返佣提成所占订单的百分数 7%
     */
    public static final String REBATE_COMMISSION_PERCENTAGE = "0.07";
}
