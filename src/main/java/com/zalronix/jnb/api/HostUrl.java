/*
 * Holds the server endpoint addresses as string constants, each made by appending a
 * Controller/action path to one shared base address. Fields of an interface are implicitly public,
 * static and final. Each value joins compile-time constants, so javac folds it into a single
 * string and inlines that string into every class that reads it. A change to the base or to a path
 * therefore reaches only the classes that are recompiled. The constants are grouped roughly by
 * controller, but a name prefix does not always match the controller in its path.
 */
package com.zalronix.jnb.api;

/**
 * Declares no methods and no state beyond constants, so nothing has to be created, initialized or
 * called in any order at run time.
 */
public interface HostUrl {


    /**
     * The trailing slash is what joins the base to every path below, since none of the paths
     * starts with a slash: for example, 'api/' + 'Account/login' gives 'api/Account/login', but
     * without the slash it would be 'apiAccount/login'.
     */
    String HOST_URL = "https://api.mall.example/api/";//正式服务器
    /**
     * Each value is the base followed by one Controller/action segment; names mirror the paths
     * only loosely, so look an endpoint up by its string rather than by its constant name.
     */
    String ACCOUNT_BINDMOBILE = HOST_URL + "Account/bindMobile";
    String ACCOUNT_CHECKAUTH = HOST_URL + "Account/checkAuthStatus";
    String ACCOUNT_LOGIN = HOST_URL + "Account/login";
    String ACCOUNT_REMOVE = HOST_URL + "Account/remove";
    String ACCOUNT_REGISTER = HOST_URL + "Account/register";
    String ACCOUNT_REFRESHTOKEN = HOST_URL + "Account/refreshToken";
    String ACCOUNT_AUTHORIZE = HOST_URL + "Account/authorize";
    String ACCOUNT_CHANGEPWD = HOST_URL + "Account/changePwd";
    String ACCOUNT_WECHAT = HOST_URL + "Account/wechat"; //微信登录
    String BIND_WECHAT = HOST_URL + "Account/bindWechat"; //绑定微信
    String UNBIND_WECHAT = HOST_URL + "Account/unbindWechat"; //解绑微信
    String ACCOUNT_VERIFYORIGINALMOBILE = HOST_URL + "Account/verifyOriginalMobile";//更换手机号-验证原手机号
    String ACCOUNT_BINDNEWMOBILE = HOST_URL + "Account/bindNewMobile";//更换手机号-绑定手机号
    String ADDRESS_ADDADDRESS = HOST_URL + "Address/addAddress";
    String ADDRESS_DELADDRESS = HOST_URL + "Address/delAddress";
    String ADDRESS_EDITADDRESS = HOST_URL + "Address/editAddress";
    String ADDRESS_GETADDRESSLIST = HOST_URL + "Address/getAddressList";
    String ADDRESS_SETDEFAULT = HOST_URL + "Address/setDefault";
    String ADS_GETADLIST = HOST_URL + "Ads/getAdList";
    /**
     * The name suggests an ad error, but the path is Advertis/createMsgLog, under the Advertis
     * controller rather than the Ads controller used just above.
     */
    String AD_ERROR = HOST_URL + "Advertis/createMsgLog"; //广告
    String ARTICLE_GETARTICLE = HOST_URL + "Article/getArticle";
    String ARTICLE_GETARTICLEDETAIL = HOST_URL + "Article/getArticleDetail";
    String ARTICLE_GETARTICLELIST = HOST_URL + "Article/getArticleList";

    String ARTICLE_GET_SERVICE = HOST_URL + "Article/getService";//客服

    String CART_ADD = HOST_URL + "Cart/add";
    String CART_ADDORDER = HOST_URL + "Cart/addOrder";
    String CART_CALCULATE = HOST_URL + "Cart/calculate";
    /**
     * The name says getCartList, but the request goes to Cart/getCartListNew.
     */
    String CART_GETCARTLIST = HOST_URL + "Cart/getCartListNew";
    String CART_GETCARTSUM = HOST_URL + "Cart/getCartSum";
    String CART_REMOVE = HOST_URL + "Cart/remove";
    String CART_BUYNOW = HOST_URL + "Cart/buyNow"; //立即购买
    String COMPLAIN_CANCEL = HOST_URL + "Complain/cancel";
    String COMPLAIN_GETDETAIL = HOST_URL + "Complain/getDetail";
    String COMPLAIN_GETLIST = HOST_URL + "Complain/getList";
    String COMPLAIN_PUBLISH = HOST_URL + "Complain/publish";
    String DIAMOND_GETDIAMOND = HOST_URL + "Diamond/getDiamond";
    String DIAMOND_MOVEDIAMOND = HOST_URL + "Diamond/moveDiamond";
    String DIAMOND_RECEIVE = HOST_URL + "Diamond/receive";
    /**
     * Sits among the activity-score constants, but the path is under the User controller, at
     * User/getActiveLog.
     */
    String ACTIVE_LOG = HOST_URL + "User/getActiveLog";
    String ACTIVESCORE_GETINDEX = HOST_URL + "ActiveScore/getIndex";
    String ACTIVESCORE_RECEIVE = HOST_URL + "ActiveScore/receive";

    String ONEKEY_GET_CODE = HOST_URL + "OneKey/getCode";
    String ONEKEY_LOGIN = HOST_URL + "OneKey/login";
    String ONEKEY_REGISTER = HOST_URL + "OneKey/register";

    /**
     * OneKey/paypwd and USER_PAYPWD's User/paypwd share an action name but go to different
     * controllers, so pick the constant by the controller it needs.
     */
    String ONEKEY_PAYPWD = HOST_URL + "OneKey/paypwd";

    /**
     * The controller segment here is lower-case 'exchange', while EXCHANGE_DETAIL uses 'Exchange';
     * each string is sent exactly as written, so making them match changes the path that is
     * requested.
     */
    String EXCHANGE_ADD_ORDER = HOST_URL + "exchange/addOrder";
    String EXCHANGE_GET_LIST = HOST_URL + "exchange/getList";
    String EXCHANGE_DETAIL = HOST_URL + "Exchange/detail";

    String FAQ_GETLIST = HOST_URL + "Faq/getList"; //问答管理

    String FEEDBACK_ADDFEEDBACK = HOST_URL + "Feedback/addFeedBack";
    String GET_FEEDBACK_LIST = HOST_URL + "Feedback/getList";
    String GET_FEEDBACK_DETAIL = HOST_URL + "Feedback/detail";

    /**
     * The path is Order/getRelationList, even though the name has no ORDER_ prefix.
     */
    String GETRELATIONLIST = HOST_URL + "Order/getRelationList";

    //扭蛋
    String LOTTERY_LIST = HOST_URL + "Lottery/getList";
    String LOTTERY_DETAIL = HOST_URL + "Lottery/detail";
    String LOTTERY_GET_USER_LIST = HOST_URL + "Lottery/getUserList";
    String LOTTERY_APPLY = HOST_URL + "Lottery/apply";
    String MY_LOTTERY_LIST = HOST_URL + "Lottery/getUserLotteryList";
    String LOTTERY_ACCEPT = HOST_URL + "Lottery/accept";

    String PHOTO_DETAIL = HOST_URL + "Photo/getDetail";
    String PHOTO_LIST = HOST_URL + "Photo/getList";

    String GOODSGETGOODSCATEGORY = HOST_URL + "Goods/getGoodsCategory";
    String GOODS_GETGOODSINFO = HOST_URL + "Goods/getGoodsInfo";
    String GOODS_GETGOODSLIST = HOST_URL + "Goods/getGoodsList";
    //首页接口
    String HOME_INDEX = HOST_URL + "Index/index";

    //商城接口
    String MALL_INDEX = HOST_URL + "Mall/index";
    String MALL_LINKS = HOST_URL + "Mall/links";

    String MENU_GETMENULIST = HOST_URL + "Menu/getMenuList";
    String MESSAGE_GETMSGLIST = HOST_URL + "Message/getMsgList";
    /**
     * Uses a lower-case 'order' segment, while the other Order paths, including REFUNDINFO's
     * Order/getRefundInfo, start with a capital letter.
     */
    String ORDERREFUND = HOST_URL + "order/refund";
    String ORDER_CANCEL = HOST_URL + "Order/cancel";
    String ORDER_CONFIRM = HOST_URL + "Order/confirm";
    String ORDER_GETEXPRESS = HOST_URL + "Order/getExpress";
    String ORDER_GETINFO = HOST_URL + "Order/getInfo";
    String ORDER_GETLIST = HOST_URL + "Order/getList";
    String ORDER_PAYMENT = HOST_URL + "Order/payment";
    String ORDER_REMIND = HOST_URL + "Order/remind";
    String ORDER_REMOVE = HOST_URL + "Order/remove";
    String PAGE_ABOUT = HOST_URL + "Page/about";
    String PAGE_SINGLE = HOST_URL + "Page/single"; //协议 接口
    String RANKING_GETRANKINGLIST = HOST_URL + "Ranking/getRankingList";
    String REDPACKET_APPLY = HOST_URL + "RedPacket/apply";
    String REDPACKET_LIST = HOST_URL + "RedPacket/getList";
    String REFUNDINFO = HOST_URL + "Order/getRefundInfo";
    String REMOVE_DEVICE = HOST_URL + "Device/remove";//移除设备

    String SHARES_GETSHARESLOG = HOST_URL + "Shares/getSharesLog";
    /**
     * Goes to Shares/getMoneyLog; USER_GETMONEYLOG uses the same action name under the User
     * controller, so the two are separate endpoints.
     */
    String SHARES_MONETLOG = HOST_URL + "Shares/getMoneyLog";
    String SHARES_PROPERTY = HOST_URL + "Shares/property";
    String SHARES_RECEIVE = HOST_URL + "Shares/receive";
    String SHARES_GIVE = HOST_URL + "Shares/give";//我要助力-打开
    String SHARES_WINAWARD = HOST_URL + "Shares/winAward";//我要助力-中奖领取
    String SHARES_GIVE_BEFORE = HOST_URL + "Shares/giveBefore";//助力前置信息

    String SMS_SEND = HOST_URL + "Sms/send";
    String STOREDATA = HOST_URL + "Store/getStoreData";
    String STOREDELAY = HOST_URL + "Store/doStoreDelay";
    String STOREEDIT = HOST_URL + "Store/editStore";
    String STOREREGISTER = HOST_URL + "Store/register";//店铺注册
    String STORE_INFO = HOST_URL + "Store/getStoreInfo";
    String STORE_MONEY_LOG = HOST_URL + "Store/getStoreMoneyLog";
    String STORE_NOTICE = HOST_URL + "Store/getStoreNotice";
    String STUDIO_APPLY = HOST_URL + "Studio/apply";
    String STUDIO_INFO = HOST_URL + "Studio/info";
    String TASK_GETMYTASKLIST = HOST_URL + "Task/getMyTaskList";
    String TASK_SYNCSTEPS = HOST_URL + "Task/syncSteps";//同步计步

    /**
     * Goes to the TaskNew controller, while TASK_SYNCSTEPS above goes to Task; both step-sync
     * endpoints exist side by side.
     */
    String TASK_SYNCSTEPSBYADS = HOST_URL + "TaskNew/syncStepsByAds";//同步计步 新

    String TEAM_POWER = HOST_URL + "Team/power";
    String TEAM_REFERRALS = HOST_URL + "Team/referrals";

    String TRADE_ACCEPT = HOST_URL + "Trade/accept";
    String TRADE_CANCEL = HOST_URL + "Trade/cancel";
    String TRADE_FINISH = HOST_URL + "Trade/finish";
    String TRADE_GETTRADELIST = HOST_URL + "Trade/getTradeList";
    String TRADE_GETUSERTRADELIST = HOST_URL + "Trade/getUserTradeList";
    String TRADE_MARKET = HOST_URL + "Trade/market";
    String TRADE_PAYMENT = HOST_URL + "Trade/payment";
    String TRADE_PUBLISH = HOST_URL + "Trade/publish";
    String TRADE_REJECT = HOST_URL + "Trade/reject";
    String TRADE_REMOVE = HOST_URL + "Trade/remove";
    String USER_EDIT = HOST_URL + "User/edit";
    String USER_GETDIAMONDLOG = HOST_URL + "User/getDiamondLog";
    String USER_GETEXPLOG = HOST_URL + "User/getExpLog";
    String USER_GETMONEYLOG = HOST_URL + "User/getMoneyLog";
    String USER_GETPOWERLOG = HOST_URL + "User/getPowerLog";
    String USER_GETUSERGIVEINFO = HOST_URL + "User/getUserGiveInfo";
    String USER_GETUSERINFO = HOST_URL + "User/getUserInfo";
    String USER_GIVETOUSER = HOST_URL + "User/giveDiamondToUser";
    String USER_LEVEL_LIST = HOST_URL + "User/getLevelList";
    String USER_PAYPWD = HOST_URL + "User/paypwd";
    String USER_PROPERTY = HOST_URL + "User/property";
    String USER_WITHDRAWAL = HOST_URL + "User/withdrawal";
    String UTIL_UPLOADFILES = HOST_URL + "Util/uploadFiles";
    String VERSION_STATE = HOST_URL + "Version/state";
    String VIDEO_GETLIST = HOST_URL + "Video/getList";
    /**
     * Goes to Version/upgrade, which is a different action from VERSION_STATE's Version/state.
     */
    String APP_VERSION = HOST_URL + "Version/upgrade"; //检查版本
    String GET_ADVERTIS_LIST = HOST_URL + "Advertis/getAdvertisList";
    /**
     * The mixed-case name is used as it stands; the path is Store/delFollowList, and
     * FOLLOW_STORE_LIST below reads the same list through Store/getFollowList.
     */
    String Del_FOLLOW_STORE_LIST = HOST_URL + "Store/delFollowList";//删除关注的店铺
    String FOLLOW_STORE_LIST = HOST_URL + "Store/getFollowList";
    //商圈
    String STORE_LIST = HOST_URL + "Store/getStoreList";
    String DOSTOREFOLLOW = HOST_URL + "Store/doStoreFollow";

    //挑战贏大奖
    String CHALLENGE_NEWLIST = HOST_URL + "Challenge/getNewList";//新
    String CHALLENGE_GETLIST = HOST_URL + "Challenge/getList";
    String CHALLENGE_FINISH = HOST_URL + "Challenge/finish";//挑战完成
    String CHALLENGE_APPLY = HOST_URL + "Challenge/apply";

    //拍卖
    String AUCTION_LIST = HOST_URL + "Auction/getList";
    String AUCTION_DETAIL = HOST_URL + "Auction/getDetail";
    String AUCTION_APPLY = HOST_URL + "Auction/apply";
    String AUCTION_BID = HOST_URL + "Auction/bid";
    /**
     * The path is Auction/getDidList, which is kept verbatim and does not follow the constant's
     * name.
     */
    String AUCTION_BID_RECORD = HOST_URL + "Auction/getDidList";

    /**
     * TASK_GETLIST and TASK_GIVE go to the TaskNew controller, but TASK_RECEIVE goes to Task, so
     * these three share a prefix but not a controller.
     */
    String TASK_GETLIST = HOST_URL + "TaskNew/list";
    String TASK_GIVE = HOST_URL + "TaskNew/give";
    String TASK_RECEIVE = HOST_URL + "Task/receive";

    String BENEFIT_INDEX = HOST_URL + "Benefit/index";

    //IDC
    String IDC_INDEX = HOST_URL + "Idc/index";

    //扶贫
    String PUBLICGOOD_INDEX = HOST_URL + "PublicGood/index";
    String PUBLICGOOD_DETAIL = HOST_URL + "PublicGood/detail";
    String PUBLICGOOD_GIVE_LIST = HOST_URL + "PublicGood/giveList";
    String PUBLICGOOD_HELP_LIST = HOST_URL + "PublicGood/helpList";
    String PUBLICGOOD_GET_SCORE = HOST_URL + "PublicGood/getScore";
    String PUBLICGOOD_POST_HELP = HOST_URL + "PublicGood/help";
    String PUBLICGOOD_LIST = HOST_URL + "PublicGood/getList";
    String PUBLICGOOD_GET_MYAPPLY = HOST_URL + "PublicGood/getMyApply";
    String PUBLICGOOD_ADD_APPLY = HOST_URL + "PublicGood/addApply";


    //经验
    String EXP_CONFIG = HOST_URL + "Exp/config";
    /**
     * EXP_BOX_AWARD goes to Exp/boxAward, while EXP_BOX_AWARD_BOOKS further down goes to the
     * Activity controller.
     */
    String EXP_BOX_AWARD = HOST_URL + "Exp/boxAward";
    String EXP_BOX_TIME = HOST_URL + "Exp/boxTime";
    String EXP_INDEX = HOST_URL + "Exp/index";
    String EXP_SIGN = HOST_URL + "Exp/sign";
    String EXP_SHARE = HOST_URL + "Exp/share";
    String EXP_STUDY = HOST_URL + "Exp/study";
    /**
     * The name ends in ADS, but the path is just Exp/stimulate.
     */
    String EXP_STIMULATE_ADS = HOST_URL + "Exp/stimulate";


    /**
     * The path is under User, at User/getMoneyByStore, not under the Store controller that the
     * name's SHOP suggests.
     */
    String INVITATION_SHOP = HOST_URL + "User/getMoneyByStore";//邀请商家获得货币
    String MODIFY_REFERRER = HOST_URL + "User/modifyReferrer"; //修改推荐人
    String MODIFY_ALIPAY = HOST_URL + "User/modifyAlipay"; //绑定支付宝
    String GET_TODAY_DIAMOND = HOST_URL + "User/getTodayDiamond"; //用户今日生产钻石数量
    String TRADE_DAYS_LOG = HOST_URL + "User/getTradeDaysLog"; //用户交易天数记录
    String GET_CATEGORY_INFO = HOST_URL + "Goods/getCategoryInfo"; //获取分类信息

    /**
     * These doubling endpoints use four controllers (Exp, Activity, Challenge, Lottery) and two
     * naming forms: the Exp ones end in Double after the action, and the rest are all
     * incomeDouble.
     */
    String DOUBLE_EXPERIENCE_SIGNIN = HOST_URL + "Exp/signDouble"; //累计签到双倍
    String DOUBLE_EXPERIENCE_STUDY = HOST_URL + "Exp/studyDouble"; //累计学习双倍
    String DOUBLE_EXPERIENCE_VIDEO = HOST_URL + "Exp/stimulateDouble"; //累计超级神器双倍
    String DOUBLE_EXPERIENCE_ACTIVITY = HOST_URL + "Activity/incomeDouble"; //累计活跃双倍
    String DOUBLE_EXPERIENCE_CHALLENGE = HOST_URL + "Challenge/incomeDouble"; //累计挑战赢大奖双倍
    String DOUBLE_EXPERIENCE_LOTTERY = HOST_URL + "Lottery/incomeDouble"; //累计盲盒双倍


    /**
     * The path is Trade/getMarketDiamond, unrelated in form to the constant's name.
     */
    String TODAY_TRADING_VOLUME = HOST_URL + "Trade/getMarketDiamond"; //今日盘口当前交易量

    /**
     * Despite the EXP_ prefix, this goes to Activity/booksAward, not to the Exp controller.
     */
    String EXP_BOX_AWARD_BOOKS = HOST_URL + "Activity/booksAward";

    /**
     * These Activity endpoints sit after the Trade and Exp groups rather than with the other
     * Activity paths above.
     */
    String ACTIVITY_GRADE_RANK = HOST_URL + "Activity/gradeRankAward"; //等级排名可兑换时长
    String ACTIVITY_MAKE_MONEY = HOST_URL + "Activity/makeMoney";//热卖币兑换钻石
    /**
     * The action LookNewsGetScore starts with a capital L, unlike lookGetScore below; both strings
     * are sent exactly as written.
     */
    String ACTIVITY_LOOK_NEW_NUM = HOST_URL + "Activity/LookNewsGetScore"; //阅读资讯可得活跃个数
    String ACTIVITY_LOOK_NUM = HOST_URL + "Activity/lookGetScore";//商品和图库可得个数
}
