/*
 * Collects the app's named constants in one interface, in two kinds. Most String constants hold
 * case-sensitive key names such as "token" or "isPrivacyOpen", which the comments tie to stored
 * user, account, policy-link and trade settings; a writer and a reader of the same setting agree
 * only if both use the same constant. The int constants are message codes that the comments link
 * to page refreshes and tab switches, plus two purchase-type values. The event codes shown are all
 * distinct, spread over a four-digit group (1001 to 1013), a five-digit group (10012 to 10016) and
 * a six-digit group (100017 to 100028).
 */
package com.zalronix.jnb.api;

/**
 * As an interface, every field is implicitly public static final, and a class implementing it can
 * use the names without the ConfigCode prefix.
 */
public interface ConfigCode {
    /**
     * 友盟配置信息
     */
    public static final String AUTH_UMENG = "auth_umeng";
    /**
     * 支付宝的 配置多个公式
     */
    public static final String ALIPAY = "alipay";
    /**
     * 是否绑定微信"bind_wx":true,
     */
    public static final String BIND_WX = "bind_wx";
    /**
     * "is_paypwd":true,  //是否设置交易密码
     */
    public static final String IS_PAYPWD = "is_paypwd";
    /**
     * 分享链接
     */
    public static final String SHARE_URL = "share_url";
    /**
     * 储存城市
     */

    public static final String CITY = "city";
    /**
     * 玩家之间转账的Exp手续费比例
     */
    public static final String EXP = "exp";
    /**
     * 城市Id
     */
    public static final String CITYID = "cityid";
    /**
     * 用户头像地址
     */
    public static final String HEADIMG = "headimg";
    /**
     * 用于用户权限验证
     */
    public static final String TOKEN = "token";
    /**
     * 是否是初级合伙人
     */
    public static final String IS_PARTNER = "is_partner";
    /**
     * The three inviter keys have no comment of their own; their values are the lower-case forms
     * of the constant names, the pattern most keys here follow.
     */
    public static final String INVITER_CODE = "inviter_code";
    public static final String INVITER_NAME = "inviter_name";
    public static final String INVITER_MOBILE = "inviter_mobile";
    /**
     * 用于令牌刷新
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * 服务商规范链接,
     */
    public static final String SERVICE_POLICY_URL = "service_policy_url";
    /**
     * 隐私权政策规范链接
     */
    public static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    /**
     * 用于程序逻辑上隐私权政策同意之前和同意之后的判断
     */
    public static final String ISPRIVACYOPEN = "isPrivacyOpen";
    /**
     * 服务商广告信息
     */
    public static final String SERVICE_ADVERTIS_CONFIG = "service_advertis_config";
    /**
     * 手机号码
     */
    public static final String LOGINPHONE = "loginphone";
    /**
     * Unlike most keys, this value keeps mixed case ("GoodsCategory"), so a lookup typed as
     * "goodscategory" would miss the entry; always go through the constant.
     */
    public static final String GOODSCATEGORY = "GoodsCategory";
    /**
     * The key is upper case and equal to the constant name, another exception to the lower-case
     * pattern, like WEBVIEW_IMG_URL and IS_EDU_TIME further down.
     */
    public static final String HOMEINDEX = "HOMEINDEX";
    /**
     * POWER and DIAMOND use short single-word keys; "diamond" is distinct from USE_DIAMOND's
     * "use_diamond" and from TODAY_DIAMOND_PRICE's key, so these keys never collide.
     */
    public static final String POWER = "power";
    public static final String DIAMOND = "diamond";
    /**
     * 活动报名成为用户所享受的权益
     */
    public static final String IS_AGENT = "is_agent";
    /**
     * IS_VIP has its own key next to IS_AGENT, so the VIP flag and the agent flag are kept and
     * read separately.
     */
    public static final String IS_VIP = "is_vip";
    /**
     * 初级合伙人还是高级合伙人
     */
    public static final String is_referrer = "is_referrer";
    /**
     * 绑定手机号
     */
    public static final String IS_AUTH = "is_auth";
    /**
     * The stored key "versioncode" differs from the camel-case "getVersion" key further down, so
     * the two entries are independent despite their related names.
     */
    public static final String VERSIONCODE = "versioncode";
    /**
     * 视频开始时间，用时间戳
     */
    public static final String VIDEOSTARTTIME = "VideoStartTime";
    /**
     * 店铺政策规范链接
     */
    public static final String STORE_POLICY_URL = "store_policy_url";
    /**
     * 玩家之间转账的D钻手续费比例
     */
    public static final String USE_DIAMOND = "use_diamond";
    /**
     * 储存用户昵称
     */
    public static final String USERNAME = "username";
    /**
     * USER_ID ("user_id") and USERNAME ("username") are separate keys, so the id and the nickname
     * are stored independently.
     */
    public static final String USER_ID = "user_id";
    /**
     * 红点提示通知的id
     */
    public static final String LAST_NOTICE_ID = "last_notice_id";
    /**
     * 验证码是否开启，可判断验证码check
     */
    public static final String getVersion = "getVersion";
    /**
     * 实名
     */
    public static final String REALNAME = "realname";
    /****
     * 业务员等级
     */
    public static final String GRADE = "grade";
    /****
     *业务员 天数
     */
    public static final String GRADE_DAYS = "grade_days";
    /****
     *业务员 订单量
     */
    public static final String GRADE_REPEAT = "grade_repeat";
    /****
     *业务员返佣价格
     */
    public static final String GRADE_MONEY = "grade_money";

    /***
     * 级别累计支出金额
     */
    public static final String LEVEL = "level";
    /***
     * 用户透传,返佣支持
     */
    public static final String USER_ALIAS = "user_alias";
    /**
     * Its value is the constant name in lower case, matching the dominant key pattern.
     */
    public static final String LAST_SPLASH_REQUEST_PERMISSION = "last_splash_request_permission";
    /**
     * 计算预估 微粒
     */
    public static final int CALCULATING_VIDEO_PLAY_TIME = 1002;
    /**
     * 购物车通知用户数量
     */
    public static final int CART_COUNT = 1003;
    /**
     * 购物车商品数量改变刷新
     */
    public static final int MALL_SHOP_FRAGMENT_REFRESH = 1001;
    /**
     * 免费购买类型
     */
    public static final int TYPE_FREE_PURCHASE_EXPERIENCE = 1;
    /**
     * Second purchase-type value; with TYPE_FREE_PURCHASE_EXPERIENCE = 1 it forms a two-value type
     * set, separate from the event codes, so 1 and 2 only need to differ from each other.
     */
    public static final int TYPE_FREE_PURCHASE_DIAMOND = 2;
    /**
     * 首页刷新
     */
    public static final int MAIN_CITY_ID = 100019;

    /**
     * 首页娱乐
     */
    public static final int TAB_ENTERTAINMENT = 100018;
    /**
     * TEAM_REFRESH_ORDERBY (100017) is a different code from TEAM_REFRESH (1006), so the two team
     * refresh messages can be told apart by value.
     */
    public static final int TEAM_REFRESH_ORDERBY = 100017;
    /**
     * DZ和输入D钻跳转判断刷新
     */
    public static final int REFRESH_DIAMOND = 10014;
    /**
     * 首页建议
     */
    public static final int TAB_HOME_JY = 10012;
    /**
     * 首页We
     */
    public static final int TAB_HOME_WE = 10013;

    /**
     * AppId
     */
    public static final String OPEN_API_APPID = "YOUR_OPEN_API_APPID";

    /**
     * 官方客服
     */
    public static final String CUSTOMER = "400-000-0000";
    /**
     * 城市刷新
     */
    public static final int MAIN_TAB_0 = 100025;
    /**
     * 店铺管理刷新
     */
    public static final int MAIN_TAB_2 = 100022;
    /**
     * 转账刷新管理
     */
    public static final int MAIN_TAB_3 = 100023;
    /**
     * 个人中心
     */
    public static final int MAIN_TAB_5 = 100026;
    /**
     * 升级VIP刷新店铺
     */
    public static final int STORE_GO_ON_REFRESH = 100021;
    /**
     * 在分享页面进入招商量店页面,刷新状态
     */
    public static final int RESRESH_MY_STORE = 100024;
    /**
     * 刷新任务列表
     */
    public static final int REFRESH_TASK_LIST = 100028;
    /**
     * 刷新店铺详情
     */
    public static final int REFRESH_STORE_DETAILS = 100027;

    /**
     * 我的钱包页面，部分数据的刷新
     */
    public static final int INCOMECASHITEMFRAGMENT_REFRESH = 1007;
    /**
     * 我的钱包页面，DZ账户数据刷新
     */
    public static final int INCOMEDIAMONDSFRAGMENT_REFRESH = 1008;
    /**
     * 我的钱包页面，标准体力值账户刷新
     */
    public static final int INCOMEPOWERFRAGMENT_REFRESH = 1009;
    /**
     * 微信登录成功需要刷新主页数据
     */
    public static final int WX_LOGIN = 1010;
    /**
     * 微信支付成功需要刷新主页数据,升级VIP页面，检测是否需要跳转至购买标准体力值页面
     */
    public static final int WX_PAY = 1013;
    /**
     * 判断支付过后，更新 Token,
     */
    public static final int REFRESHTOKEN = 1005;
    /**
     * 团队数据指标刷新
     */
    public static final int TEAM_REFRESH = 1006;
    /**
     * 交易刷新
     */
    public static final int TRANSACTION_FRAGMENT_REFRESH = 1011;
    /**
     * 交易规则
     */
    public static final String TRADE_RATE = "trade_rate";
    /**
     * 交易规则等级名称
     */
    public static final String TRADE_LEVEL = "trade_level";
    /**
     * 交易级别数量
     */
    public static final String TRADE_LEVEL_NUM = "trade_level_num";
    /**
     * 条件金额
     */
    public static final String TRADE_MONEY = "trade_money";
    /**
     * 条件天数
     */

    public static final String TRADE_DAYS = "trade_days";
    /**
     * 重复率
     */
    public static final String TRADE_REPEAT = "trade_repeat";
    /**
     * 钱包数据
     */
    public static final String WALLET = "wallet";
    /**
     * dz 当前价格
     */
    public static final String TODAY_DIAMOND_PRICE = "today_diamond_price";
    /**
     * 挑战赛页面需要跳转到，升级包活动中，刷新数据
     */
    public static final int EVENT_PAGE_UPGRADE_PACKAGE = 10015;
    /**
     * 今日微粒数（就是步数走了多少步）
     */
    public static final String TODAY_MAX_STEPS = "today_max_steps";
    /**
     * 用D钻升级VIP成功后需要跳转到 挑战赛
     */
    public static final int EVENT_PAGE_STEP_CHALLENGE = 10016;
    /**
     * 实名认证，加载H5界面使用的SP常量
     */
    public static final String WEBVIEW_IMG_URL = "WEBVIEW_IMG_URL";

    /**
     * 带有特殊字符的账号是否注册过，是否开启关闭。
     */
    public static final String getStatus = "getStatus";
    /**
     * 客服自定义信息
     */
    public static final String IS_EDU_TIME = "IS_EDU_TIME";
    /**
     * 用于判断是否开启随机广告位
     */
    public static final String POSTER_SWITCH = "poster_switch";
    /**
     * 下线用户数量
     */
    public static final String UNDERLING_NUMBER = "underling_number";
    /**
     * 美丽数字
     */
    public static final String BEAUTIFUL_NUMBER = "beautiful_number";

}
