/*
 * Runs the me tab's money screens against the test backend: assets and their logs, cash
 * withdrawal, point transfer and migration, shares and dividends, the trade password, the data
 * center and the trade-day log. Most tests set up state through api calls with a token of the
 * owner or another user, then open the screen. They then wait until its text reflects the
 * backend's arithmetic, such as the transfer fees. Two helpers support them: number waits for a
 * view to show a value and parses it. recorder builds a proxy view, so presenters without a screen
 * can be driven and their callbacks checked in order.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.ui.main.presenter.TransactionPresenter;
import com.zalronix.jnb.ui.main.view.TransactionView;
import com.zalronix.jnb.ui.order.presenter.OrderPresenter;
import com.zalronix.jnb.ui.order.view.OrderView;
import com.zalronix.jnb.ui.we.DataCenterActivity;
import com.zalronix.jnb.ui.we.MoreBonusDayActivity;
import com.zalronix.jnb.ui.we.MyAssetsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Assets and money. Seed user 13800000001 (the shop owner, trade password 123456)
 * has the money, points and shares these jobs need; other users act through sessions of their own
 * straight at the backend. A tall screen, so the lists below the headers get rows.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class MoneyJobsTest extends AppTestBase {
    /**
     * Seed user with the money, points and shares these tests need. Its trade password is 123456
     * in every call below.
     */
    private static final String OWNER = "13800000001";

    @Test
    public void myAssets() {
        // The owner's token is fetched before another user signs in, so the gifts come from the
        // owner while the app runs as the receiver.
        String owner = token(OWNER, "123456");
        signIn("13700160001", "abc123");
        api(owner, "User/giveDiamondToUser", "user_id", "13700160001", "diamond", "20", "paypwd", "123456");
        api(owner, "User/giveDiamondToUser", "user_id", "13700160001", "diamond", "10", "paypwd", "123456");
        View me = meTab();
        click(me.findViewById(R.id.ll_diamond));
        Activity assets = next(me);
        // the owner (LV3) pays 8 %: 100 + 18.40 + 9.20; the registration under 个人记录, the gifts under 附加记录
        waitFor(() -> screen(assets).contains("127.60\n127.60\n127.60\n0.10\n")
                && screen(assets).contains("个人记录\n附加记录\n支出记录\n新用户注册奖励\n") && screen(assets).contains("+9.20"));
        // Splitting on the giver label and subtracting one counts how often it appears: two gifts
        // give three pieces, so the count is 2.
        assertEquals(2, screen(assets).split("星河店主转赠").length - 1);
    }

    /** A shorter screen: the second page is asked for only when the list is scrolled to its end. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void diamondLogLoadsTheFailedPageAgain() {
        String owner = token(OWNER, "123456");
        signIn("13700160020", "abc123");
        // eleven gifts: the first (2, so +1.84 after the 8 % fee) is the oldest and comes on page 2
        api(owner, "User/giveDiamondToUser", "user_id", "13700160020", "diamond", "2", "paypwd", "123456");
        // These ten single-point gifts come after the first gift, which is why the first one is
        // pushed onto page 2.
        for (int i = 0; i < 10; i++) {
            api(owner, "User/giveDiamondToUser", "user_id", "13700160020", "diamond", "1", "paypwd", "123456");
        }
        View me = meTab();
        click(me.findViewById(R.id.ll_diamond));
        Activity assets = next(me);
        com.zalronix.jnb.ui.we.fragment.IncomeDiamondsFragment diamonds = null;
        // Finds the income fragment among the activity's fragments. The list under test lives in
        // that fragment's second inner page.
        for (androidx.fragment.app.Fragment f : ((MyAssetsActivity) assets).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalronix.jnb.ui.we.fragment.IncomeDiamondsFragment) {
                diamonds = (com.zalronix.jnb.ui.we.fragment.IncomeDiamondsFragment) f;
            }
        }
        ((androidx.viewpager.widget.ViewPager) diamonds.getView().findViewById(R.id.viewPager1)).setCurrentItem(1, false);
        androidx.recyclerview.widget.RecyclerView list = diamonds.fragments.get(1).getView().findViewById(R.id.recycler_view);
        // Page one holds ten of the eleven gifts, so a count of 11 includes one row beyond them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // Page one's requests must finish with the valid token before that token is expired.
        waitForNoRequests();
        // the session ends while the list is open: page 2 fails, and the home screen renews the session
        String old = com.zalronix.jnb.app.AppApplication.getInstance().getToken();
        backend.expireToken(old);
        // Scrolling to the end asks for page 2. That request fails with the expired token and
        // shows the retry row.
        list.scrollToPosition(10);
        waitFor(() -> findTextView(list, "加载失败，点击重试") != null);
        // A retry before the session is renewed would fail again, so the test waits for a new
        // token first.
        waitFor(() -> !old.equals(com.zalronix.jnb.app.AppApplication.getInstance().getToken()));
        click(findTextView(list, "加载失败，点击重试"));
        waitFor(() -> findTextView(list, "+1.84") != null);
        // After the retry all eleven gifts are in the list, alongside the same extra row as
        // before.
        assertEquals(11, list.getAdapter().getItemCount() - 1);
    }

    @Test
    public void withdraw() {
        loadAds();
        signIn(OWNER, "123456");
        View me = meTab();
        click(me.findViewById(R.id.ll_money_profit));
        Activity assets = next(me);
        // Income before the withdrawal. It must drop by exactly the 50 withdrawn.
        double before = number(assets, R.id.tv_income);
        click(assets.findViewById(R.id.tv_withdraw));
        Activity withdraw = next(assets);
        // 49.5 is below the 50 minimum and is refused with a toast before the password pad opens.
        type(withdraw, R.id.et_money, "49.5");
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("提现金额不能小于50元", lastToast());
        type(withdraw, R.id.et_money, "50");
        click(withdraw.findViewById(R.id.tv_withdraw));
        typePayPassword("123456");
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("提现申请提交成功"));
        // A fresh assets screen reloads from the backend, showing the withdrawal record and the
        // reduced income.
        Activity again = start(MyAssetsActivity.class);
        waitFor(() -> screen(again).contains("提现到支付宝"));
        assertTrue(screen(again).contains("-50.00"));
        assertEquals(before - 50, number(again, R.id.tv_income), 0.001);
    }

    @Test
    public void transferPoints() {
        // The receiver is registered directly at the backend and starts with the 100 registration
        // points.
        backend.register("13700160003", "abc123");
        signIn("13800000002", "123456");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "积分转赠");
        Activity transfer = next(me);
        double before = number(transfer, R.id.tv_diamond);
        click(transfer.findViewById(R.id.tv_withdraw));
        // An empty amount is refused before any confirm dialog opens.
        assertEquals("转赠积分不能为空", lastToast());
        type(transfer, R.id.et_diamond, "30");
        type(transfer, R.id.et_user_id, "13700160003");
        click(transfer.findViewById(R.id.tv_withdraw));
        // Confirms in the dialog; the password pad then takes the trade password.
        click(latestDialog().findViewById(R.id.tv_sub));
        typePayPassword("123456");
        waitForToast("转赠成功！");
        // The giver's balance drops by the full 30. The fee comes out of what the receiver gets.
        waitFor(() -> number(transfer, R.id.tv_diamond) == before - 30);
        // the fee table of the nine levels, shown once after the reload
        assertEquals(1, screen(transfer).split("LV9").length - 1);
        // the giver (LV2) pays 9 %: the receiver has 27.30 on top of the 100 of registration
        assertEquals("127.30", api(token("13700160003", "abc123"), "User/getUserInfo").getAsJsonObject().get("diamond").getAsString());
    }

    @Test
    public void migratePoints() {
        signIn(OWNER, "123456");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "积分迁移");
        Activity migrate = next(me);
        // Migration follows the same steps as a transfer but has no receiver field. The balance
        // still drops by the full 30.
        double before = number(migrate, R.id.tv_diamond);
        click(migrate.findViewById(R.id.tv_withdraw));
        assertEquals("迁移积分不能为空", lastToast());
        type(migrate, R.id.et_diamond, "30");
        click(migrate.findViewById(R.id.tv_withdraw));
        click(latestDialog().findViewById(R.id.tv_sub));
        typePayPassword("123456");
        waitForToast("迁移成功！");
        waitFor(() -> number(migrate, R.id.tv_diamond) == before - 30);
    }

    @Test
    public void dividends() {
        loadAds();
        signIn(OWNER, "123456");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "股份分红");
        Activity bonus = next(me);
        // The share count expected after exchanging two more.
        int shares = (int) number(bonus, R.id.tv_user_num) + 2;
        click(bonus.findViewById(R.id.tv_add));
        click(latestDialog().findViewById(R.id.tv_sub));
        assertEquals("请输入兑换份数", lastToast());
        ((EditText) latestDialog().findViewById(R.id.et_num)).setText("2");
        // Takes the list of recorded request URLs, which is checked after the exchange for the
        // trade password.
        List<String> urls = recordUrls();
        click(latestDialog().findViewById(R.id.tv_sub));
        typePayPassword("123456");
        waitForToast("兑换成功！");
        assertFalse(urls.toString().contains("123456")); // the password goes in the body, not the URL
        waitFor(() -> number(bonus, R.id.tv_user_num) == shares);
        // The dividend due is 0.05 per share, formatted to two decimals, so 10 shares would show
        // 0.50.
        String due = String.format("%.2f", 0.05 * shares);
        waitFor(() -> screen(bonus).contains("您有一笔" + due + "元分红待领取"));
        waitForNoRequests(); // the rest of the reload after the exchange answers before the claim's
        click(bonus.findViewById(R.id.tv_win));
        waitForToast("成功领取");
        waitFor(() -> screen(bonus).contains("股份分红（" + shares + "股）\n" + due + "元"));
        waitForNoRequests(); // the pending dividend reloads beside the list
        // Once the dividend is claimed, its pending row is hidden.
        assertEquals(View.GONE, bonus.findViewById(R.id.ll_win).getVisibility());
        backend.register("13700160005", "abc123"); // a later gift is no exchange: the ticker still leads with the exchange
        api(token(OWNER, "123456"), "Shares/give", "user_id", "13700160005", "num", "1", "paypwd", "123456");
        // A new instance of the dividend screen, started with the same intent, loads the notice
        // ticker again.
        android.widget.TextSwitcher ticker = start(bonus.getClass(), bonus.getIntent()).findViewById(R.id.stv_notice);
        waitFor(() -> ((TextView) ticker.getCurrentView()).length() > 0);
        assertEquals("星河店主1分钟前兑换2股份", ((TextView) ticker.getCurrentView()).getText().toString());
    }

    @Test
    public void transferShares() {
        backend.register("13700160006", "abc123");
        signIn(OWNER, "123456");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "股份分红");
        Activity bonus = next(me);
        click(bonus.findViewById(R.id.tv_zz));
        Activity give = next(bonus);
        // Share count before the gift. It must drop by one.
        double before = number(give, R.id.tv_shares_num);
        click(give.findViewById(R.id.tv_withdraw));
        assertEquals("转赠股份不能为空", lastToast());
        type(give, R.id.et_diamond, "1");
        type(give, R.id.et_user_id, "13700160006");
        click(give.findViewById(R.id.tv_withdraw));
        click(latestDialog().findViewById(R.id.tv_sub));
        typePayPassword("123456");
        waitForToast("转赠成功！");
        waitFor(() -> number(give, R.id.tv_shares_num) == before - 1);
    }

    @Test
    public void transferSharesRefusesAmountThatIsNoNumber() {
        signIn("13700160064", "abc123");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "股份分红");
        Activity bonus = next(me);
        click(bonus.findViewById(R.id.tv_zz));
        Activity give = next(bonus);
        // The unit suffix makes the amount not a number, so the form refuses it with a format
        // toast.
        type(give, R.id.et_diamond, "1股");
        type(give, R.id.et_user_id, "13800000002");
        click(give.findViewById(R.id.tv_withdraw));
        assertEquals("转赠股份格式不正确", lastToast());
    }

    @Test
    public void myShares() {
        String owner = token(OWNER, "123456");
        signIn("13700160007", "abc123");
        // Two gifts, of one and two shares. The list is expected to show the later gift of two
        // above the earlier gift of one.
        api(owner, "Shares/give", "user_id", "13700160007", "num", "1", "paypwd", "123456");
        api(owner, "Shares/give", "user_id", "13700160007", "num", "2", "paypwd", "123456");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "股份分红");
        Activity bonus = next(me);
        click(bonus.findViewById(R.id.ll_my_num));
        Activity mine = next(bonus);
        waitFor(() -> screen(mine).contains("+1股"));
        assertTrue(screen(mine).indexOf("星河店主转赠\n+2股") < screen(mine).indexOf("星河店主转赠\n+1股"));
    }

    @Test
    public void setTradePasswordWhenWithdrawing() {
        signIn("13700160008", "abc123");
        View me = meTab();
        click(me.findViewById(R.id.ll_money_profit));
        Activity assets = next(me);
        click(assets.findViewById(R.id.tv_withdraw));
        // A user with no trade password is sent to set one instead of reaching the withdrawal
        // form.
        assertEquals("请先设置交易密码", lastToast());
        Activity setPassword = next(assets);
        click(setPassword.findViewById(R.id.tv_go));
        Activity form = next(setPassword);
        // one step at a time: the code, the new password, its confirmation
        View code = form.findViewById(R.id.ll_code), password = form.findViewById(R.id.ll_password), again = form.findViewById(R.id.ll_tow_password);
        assertTrue("code step", code.isShown() && !password.isShown() && !again.isShown());
        click(form.findViewById(R.id.getCode));
        waitForToast("验证码已发送");
        // The SMS code comes straight from the backend. Entering the full code moves the form to
        // the password step.
        type(form, R.id.txt_pin_entry, backend.smsCode("13700160008"));
        assertTrue("password step", !code.isShown() && password.isShown() && !again.isShown());
        type(form, R.id.txt_pin_password, "246810");
        assertTrue("confirmation step", !code.isShown() && !password.isShown() && again.isShown());
        type(form, R.id.txt_tow_password, "246811");
        // A mismatched confirmation keeps the form open with a toast. The matching one that
        // follows saves the password.
        assertEquals("两次输入的密码不一样", lastToast());
        type(form, R.id.txt_tow_password, "246810");
        waitForToast("密码修改成功");
        // On success, both the form and the screen that opened it close.
        assertTrue(form.isFinishing() && setPassword.isFinishing());
        // the server takes the new password
        api(token("13700160008", "abc123"), "Shares/receive", "num", "1", "paypwd", "246810");
    }

    /** Started by Android only. */
    @Test
    public void dataCenter() {
        signIn("13700160009", "abc123");
        // Member count before a new user registers. The fresh screen must show exactly one more.
        double members = number(start(DataCenterActivity.class), R.id.tv_count);
        backend.register("13700160010", "abc123");
        Activity again = start(DataCenterActivity.class);
        assertEquals(members + 1, number(again, R.id.tv_count), 0);
        assertTrue(screen(again).contains("已发放"));
    }

    /** Started by Android only; the seed gives the shop owner two repeat-purchase records. */
    @Test
    public void tradeDaysLog() {
        signIn(OWNER, "123456");
        Activity log = start(MoreBonusDayActivity.class);
        // Waits for one seed record to load before checking the other on the same screen.
        waitFor(() -> screen(log).contains("复消满100元"));
        assertTrue(screen(log).contains("复消满200元，分红天数增加30天"));
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_proxy), "掌柜");
        assertEquals("75天", textOf(next(me), R.id.tv_bouns_day));
    }

    /** Dormant: no screen creates these presenters, so the test is their view. */
    @Test
    public void pointMarket() {
        signIn("13700160011", "abc123");
        // Sets this user's trade password directly at the backend, so the second publish can
        // succeed.
        api(token("13700160011", "abc123"), "OneKey/paypwd", "password", "135790");
        backend.register("13700160012", "abc123");
        String buyer = token("13700160012", "abc123");
        List<Object> got = new ArrayList<>();
        // Both presenters report to proxy views that append to the same list, so one list holds
        // every callback in order.
        TransactionPresenter market = new TransactionPresenter(recorder(TransactionView.View.class, got));
        OrderPresenter mine = new OrderPresenter(recorder(OrderView.View.class, got));
        HttpParams sell = new HttpParams();
        sell.put("diamond", "40");
        sell.put("unit_price", "0.2");
        // One digit off the password set above, so the first publish fails with the password
        // message.
        sell.put("paypwd", "135791");
        market.publishTrade(sell);
        // Each wait for the list to grow by one makes sure a callback has arrived before the next
        // call, which fixes the order checked at the end.
        waitFor(() -> got.size() == 1);
        sell.put("paypwd", "135790");
        market.publishTrade(sell);
        waitFor(() -> got.size() == 2);
        // The id of the first trade in the buyer's list is used for every later step.
        String id = api(buyer, "Trade/getTradeList").getAsJsonArray().get(0).getAsJsonObject().get("trade_id").getAsString();
        HttpParams trade = new HttpParams();
        trade.put("trade_id", id);
        // Accepting through the seller's own session is refused and recorded as that message.
        market.acceptTrade(trade);
        waitFor(() -> got.size() == 3);
        // The buyer accepts and pays directly at the backend, so the seller's finishTrade can
        // complete.
        api(buyer, "Trade/accept", "trade_id", id);
        api(buyer, "Trade/payment", "trade_id", id);
        mine.finishTrade(trade);
        waitFor(() -> got.size() == 4);
        // The seller's trade list arrives as a List and is recorded as its size, 1.
        mine.getUserTradeList(new HttpParams());
        waitFor(() -> got.size() == 5);
        market.getTodayTradingVolume();
        waitFor(() -> got.size() == 6);
        market.marketTrade(5);
        waitFor(() -> got.size() == 7);
        // publishTrade and finishTrade appear by name because those callbacks come with no
        // arguments.
        assertEquals(Arrays.asList("交易密码错误", "publishTrade", "不能购买自己发布的积分", "finishTrade", 1, "40.00", true), got);
        // The buyer had 100 points from registration and receives the 40 points sold.
        assertEquals("140.00", api(buyer, "User/getUserInfo").getAsJsonObject().get("diamond").getAsString());
    }

    /** A presenter's view that notes each call: its last argument (a list by its size), else its name. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> view, List<Object> got) {
        // Each call returns null. For a call without arguments the method name is recorded.
        // Otherwise the last argument is recorded, with a List replaced by its size, so a two-row
        // list adds 2.
        return (T) Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[]{view}, (proxy, method, args) -> {
            Object last = args == null ? method.getName() : args[args.length - 1];
            got.add(last instanceof List ? ((List<?>) last).size() : last);
            return null;
        });
    }

    /** The number the view shows, once it shows one. */
    private static double number(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        waitFor(() -> view.getText().length() > 0);
        // Throws NumberFormatException if the shown text is not a plain number, such as one with a
        // unit or currency sign.
        return Double.parseDouble(view.getText().toString());
    }
}
