package com.zalronix.jnb.event;

/**
 * 刷新每日抽奖列表：报名成功的详情页关闭时发出，列表页收到后从第一页重新加载
 */
public class RefreshDailyLotteryEvent implements IEvent {
}
