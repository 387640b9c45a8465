/*
 * Exercises the lottery, auction, free-purchase and red-packet flows through the app's real
 * activities under Robolectric, on a tall screen so that lists lay out every row. Each test signs
 * in with its own mobile number. The private helpers at the bottom chain sign-in, trade password
 * setup and navigation. Each next(...) call picks up the activity the previous screen started.
 * Assertions read visible texts, pull the digits out of them with number(), and compare counts
 * before and after an action.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zalronix.jnb.ui.auction.AuctionDetailActivity;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.mall.address.AddAddressActivity;
import com.zalronix.jnb.ui.mall.lottery.LotteryDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Lottery, auction, free purchase and red packet. A tall screen shows whole lists. */
@Config(qualifiers = "w400dp-h3000dp")
public class LotteryJobsTest extends AppTestBase {

    @Test
    public void browseDailyLotteries() {
        // The check reads every visible text in the list, so it passes only if the tall screen
        // lays out all the rows, including the join-threshold label.
        String shown = texts(lotteries(signedInHome("13700140001", "abc123")).findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("无线蓝牙耳机") && shown.contains("智能手环") && shown.contains("满3人开奖"));
    }

    @Test
    public void joinLottery() {
        Activity list = lotteries(joiner("13700140002"));
        clickRowShowing(list.getWindow().getDecorView(), "智能手环");
        LotteryDetailActivity detail = next(list);
        // The join count is filled in after the detail loads; waiting for its prefix keeps
        // number() from parsing an empty field.
        waitFor(() -> text(detail, R.id.tv_join_count).startsWith("已有 "));
        // number() strips every non-digit, so a text such as "已有 5 人参与" yields 5.
        int before = number(detail, R.id.tv_join_count);

        // The wrong password must be refused with a toast; the later before + 1 check shows that
        // the failed attempt added no participant.
        join(detail, "654321");
        waitForToast("交易密码错误");
        join(detail, "123456");
        // The waiting panel turning visible marks the join as accepted, after which the join
        // button is hidden.
        waitFor(() -> detail.findViewById(R.id.rl_wait_open).getVisibility() == View.VISIBLE);
        assertEquals(before + 1, number(detail, R.id.tv_join_count));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_join).getVisibility());
    }

    @Test
    public void claimWonPrize() {
        joiner("13700140003");
        addAddress("李四", "13700140003", "幸福路8号");
        // The lottery is opened directly by id, without going through the list.
        LotteryDetailActivity detail = detail("4");
        waitFor(() -> text(detail, R.id.tv_title).contains("精品水果礼盒"));
        join(detail, "123456");
        // two of two joined: the lottery is drawn and both win
        waitFor(() -> text(detail, R.id.ll_win_result).contains("恭喜，你已中奖"));
        detail.findViewById(R.id.btn_submit_address).performClick();
        // The address picker is started for a result, and Robolectric does not deliver that result
        // by itself, so the test hands the picker's result code and intent back to the detail
        // screen.
        Activity pick = next(detail);
        clickRowShowing(pick.getWindow().getDecorView(), "幸福路8号");
        Shadows.shadowOf(detail).receiveResult(pick.getIntent(),
                Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        // The button text changing is the sign that the chosen address was accepted.
        waitFor(() -> "查看物流信息".contentEquals(((TextView) detail.findViewById(R.id.btn_submit_address)).getText()));
        waitForNoRequests(); // the detail reloads with the prize's delivery
        detail.findViewById(R.id.btn_submit_address).performClick();
        Activity express = next(detail);
        // The logistics screen loads asynchronously, so the test waits for the recipient line
        // before checking the street.
        waitFor(() -> screen(express).contains("收货人：李四"));
        assertTrue(screen(express).contains("幸福路8号"));
    }

    @Test
    public void viewMyLotteries() {
        // joiner has already set a trade password, so every join dialog below can be confirmed
        // with it.
        HomeActivity home = joiner("13700140004");
        for (String id : new String[]{"1", "2"}) {
            LotteryDetailActivity detail = detail(id);
            // Waiting for the join button to show ensures the detail has loaded before it is
            // clicked.
            waitFor(() -> detail.findViewById(R.id.iv_join).getVisibility() == View.VISIBLE);
            join(detail, "123456");
            waitFor(() -> detail.findViewById(R.id.rl_wait_open).getVisibility() == View.VISIBLE);
        }
        openMeGridEntry(home, "我的抽奖");
        Activity mine = next(home);
        waitFor(() -> screen(mine).contains("智能手环"));
        String joinedList = text(mine, R.id.viewPager);
        // The list must hold the lotteries this user joined and must leave out one the user never
        // joined.
        assertTrue(joinedList, joinedList.contains("无线蓝牙耳机") && !joinedList.contains("保温杯套装"));

        // participants of lottery 1 and the winners of the drawn lottery 3
        clickRowShowing(mine.getWindow().getDecorView(), "无线蓝牙耳机");
        LotteryDetailActivity detail = next(mine);
        waitFor(() -> text(detail, R.id.tv_join_count).contains("已有 2 人参与"));
        detail.findViewById(R.id.tv_more_join).performClick();
        Activity users = next(detail);
        RecyclerView rv = users.findViewById(R.id.recycler_view);
        // The check counts the adapter's data rather than the rows on screen, so it does not
        // depend on layout.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        LotteryDetailActivity drawn = detail("3");
        // Lottery 3 is already drawn without this user, so it shows the losing result together
        // with the winners link.
        waitFor(() -> text(drawn, R.id.ll_win_result).contains("很遗憾！这次没中奖"));
        drawn.findViewById(R.id.tv_more_winners).performClick();
        Activity winners = next(drawn);
        assertTrue(screen(winners).contains("快乐跑者"));
    }

    @Test
    public void browseAuctions() {
        HomeActivity home = signedInHome("13700140005", "abc123");
        openMeGridEntry(home, "热门活动");
        Activity center = next(home);
        RecyclerView rv = center.findViewById(R.id.recycler);
        // The auction list fills after the screen opens, so the test waits for at least three
        // rows.
        waitFor(() -> rv.getAdapter().getItemCount() >= 3);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("限量版运动手表") && shown.contains("高端茶具一套") && shown.contains("品牌行李箱"));
    }

    @Test
    public void bidInAuction() {
        HomeActivity home = signedInHome("13700140006", "abc123");
        // A trade password is needed to pay the deposit in the sign-up step below.
        setTradePassword("13700140006");
        openMeGridEntry(home, "热门活动");
        Activity center = next(home);
        clickRowShowing(center.getWindow().getDecorView(), "高端茶具一套");
        Activity detail = next(center);
        TextView bid = detail.findViewById(R.id.tv_bid);
        waitFor(() -> bid.getText().toString().startsWith("报名"));
        // Before sign-up the button offers sign-up with the deposit; once paid it turns into the
        // bid button.
        assertEquals("报名（保证金30.00）", bid.getText().toString());
        bid.performClick();
        typePayPassword("123456");
        waitFor(() -> "出价".contentEquals(bid.getText()));
        // number() keeps only the digits of the current-price label, for example "当前价：520" gives
        // 520.
        int price = number(detail, R.id.tv_diamond);

        ((EditText) detail.findViewById(R.id.et_price)).setText(String.valueOf(price));
        // lastToast is read without waiting, so a bid equal to the current price must be refused
        // at once, on the click itself.
        click(bid);
        assertEquals("出价需高于当前价", lastToast());
        ((EditText) detail.findViewById(R.id.et_price)).setText(String.valueOf(price + 20));
        click(bid);
        // A bid 20 above the current price is accepted; both the price label and the bid records
        // pager then show the new amount.
        waitFor(() -> text(detail, R.id.tv_diamond).equals("当前价：" + (price + 20) + "\n"));
        waitFor(() -> text(detail, R.id.viewPager).contains(String.valueOf(price + 20)));
    }

    @Test
    public void bidRecordsAfterRotation() {
        signIn("13700140016", "abc123");
        // The detail is built through an ActivityController so that it can be recreated later; no
        // home screen is opened first.
        ActivityController<AuctionDetailActivity> detail = Robolectric.buildActivity(AuctionDetailActivity.class,
                AuctionDetailActivity.actionToActivity(RuntimeEnvironment.getApplication(), "1")).setup();
        waitFor(() -> text(detail.get(), R.id.viewPager).contains("540"));
        detail.recreate(); // the screen is turned
        // The recreated activity must load the bid records again on its own.
        waitFor(() -> text(detail.get(), R.id.viewPager).contains("540"));
    }

    @Test
    public void browseFreePurchase() {
        Activity free = freePurchase("13700140007");
        String shown = screen(free);
        assertTrue(shown, shown.contains("积分兑好物") && shown.contains("定制帆布袋") && shown.contains("积分兑日用"));
        // A product from outside the free-purchase list must not appear.
        assertTrue(shown, !shown.contains("运动水壶"));
    }

    @Test
    public void exchangeFreePurchaseItem() {
        Activity free = freePurchase("13700140008");
        clickRowShowing(free.getWindow().getDecorView(), "竹纤维毛巾");
        Activity details = next(free);
        waitFor(() -> text(details, R.id.tv_sales_sum).startsWith("已售"));
        // The sales count is read before the exchange, so the later check can expect it to rise by
        // the two items ordered.
        int sold = number(details, R.id.tv_sales_sum);
        details.findViewById(R.id.tv_exchange).performClick();
        // The exchange opens a PopupWindow rather than an activity, so it is fetched through the
        // application's shadow.
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_add).performClick();
        assertEquals("2\n", texts(pop.findViewById(R.id.tv_count)));
        // The confirm button in the popup takes the chosen quantity and starts the order screen.
        pop.findViewById(R.id.tv_sub).performClick();
        Activity order = next(details);
        assertTrue(text(order, R.id.tv_spec).contains("数量:2"));
        assertEquals("55.00\n", text(order, R.id.tv_all_diamond)); // 2 x 25 points and the 10% fee

        order.findViewById(R.id.tv_submit).performClick();
        // Submitting without a trade password, and then without an address, checks that the two
        // guards fire in that order.
        assertEquals("请先设置交易密码", lastToast());
        setTradePassword("13700140008");
        order.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择收货地址", lastToast());

        addAddress("王五", "13700140008", "和平街1号");
        // The order screen is started again with the same intent so that it loads the newly added
        // address.
        Activity order2 = start(order.getClass(), order.getIntent());
        waitFor(() -> text(order2, R.id.tv_address).contains("和平街1号"));
        // The URLs recorded while paying are checked afterwards for the password.
        List<String> urls = recordUrls();
        order2.findViewById(R.id.tv_submit).performClick();
        typePayPassword("123456");
        waitForToast("兑换成功");
        assertFalse(urls.toString().contains("123456")); // the password goes in the body, not the URL
        Activity again = start(details.getClass(), details.getIntent());
        waitFor(() -> text(again, R.id.tv_sales_sum).equals("已售" + (sold + 2) + "\n"));
        HomeActivity home = start(HomeActivity.class);
        // Opening the fifth tab shows the balance: 100 at sign-up minus the 55.00 order total
        // leaves 45.00.
        click(home.findViewById(R.id.ll_tab_5));
        View me = home.getSupportFragmentManager().findFragmentByTag("我的").getView();
        waitFor(() -> texts(me.findViewById(R.id.tv_diamond)).equals("45.00\n")); // 100 at sign-up
    }

    @Test
    public void joinRedPacketDraw() {
        // A first start caches the ad positions before sign-in, as joiner does.
        loadAds();
        HomeActivity home = signedInHome("13700140009", "abc123");
        home.findViewById(R.id.rl_red_packet).performClick();
        Activity packet = next(home);
        waitFor(() -> text(packet, R.id.tv_why).contains("20"));
        packet.findViewById(R.id.ll_status0).performClick();
        // Advancing the main looper by 15 seconds lets delayed work started by the tap run before
        // the dialog is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // This user lacks the required activity value, so sign-up is refused through a dialog.
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("请完成20活跃值后再次报名"));

        // a user with 40 experience may sign up
        signIn("13800000003", "123456");
        Activity packet2 = start(packet.getClass());
        waitFor(() -> text(packet2, R.id.tv_apply_num).contains("目前报名人数"));
        // The sign-up count is read before joining, so the fresh screen below can expect it to be
        // one higher.
        int applied = number(packet2, R.id.tv_apply_num);
        click(packet2.findViewById(R.id.ll_status0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> text(packet2, R.id.tv_sign).contains("已报名，等待系统开奖"));
        // A new instance shows whether the sign-up stuck: the count is up by one and the signed-up
        // status remains.
        Activity packet3 = start(packet.getClass());
        waitFor(() -> text(packet3, R.id.tv_apply_num).contains(":" + (applied + 1)));
        assertTrue(text(packet3, R.id.tv_sign).contains("已报名，等待系统开奖"));
    }

    /**
     * Taps join, waits until the confirm dialog is showing with its button, confirms, and then
     * types the pay password; the caller waits for the outcome.
     */
    private static void join(LotteryDetailActivity detail, String password) {
        click(detail.findViewById(R.id.iv_join));
        waitFor(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(R.id.btn_sure) != null);
        latestDialog().findViewById(R.id.btn_sure).performClick();
        typePayPassword(password);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The texts of the visible TextViews under the view with the id. */
    private static String text(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    private static int number(Activity activity, int id) {
        // Strips every non-digit before parsing, so "已售12" gives 12; a text with no digits makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(text(activity, id).replaceAll("\\D", ""));
    }

    /** A signed-in user with a trade password, after a first start that cached the ad positions. */
    private static HomeActivity joiner(String mobile) {
        loadAds();
        HomeActivity home = signedInHome(mobile, "abc123");
        setTradePassword(mobile);
        return home;
    }

    /** The sport tab's lottery entry (tab selected as its indicator does: Robolectric's TabHost keeps none). */
    private static Activity lotteries(HomeActivity home) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // The tab's content appears only after the tab is selected, so the test waits for the
        // lottery icon before clicking it.
        waitFor(() -> home.findViewById(R.id.iv_lottery) != null);
        click(home.findViewById(R.id.iv_lottery));
        Activity list = next(home);
        // The list counts as loaded once the title of lottery 4 appears in it.
        waitFor(() -> screen(list).contains("精品水果礼盒"));
        return list;
    }

    /** The home page's 0元购买 entry. */
    private static Activity freePurchase(String mobile) {
        HomeActivity home = signedInHome(mobile, "abc123");
        click(home.findViewById(R.id.rl_free_purchase));
        Activity free = next(home);
        waitFor(() -> screen(free).contains("竹纤维毛巾"));
        return free;
    }

    private static LotteryDetailActivity detail(String id) {
        // Opens a lottery detail by its id, without going through the list.
        return start(LotteryDetailActivity.class, LotteryDetailActivity.actionToActivity(RuntimeEnvironment.getApplication(), id));
    }

    /** Adds an address through the app's own form (region from its picker). */
    private static void addAddress(String name, String mobile, String street) {
        AddAddressActivity a = start(AddAddressActivity.class);
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.et)).setText(street);
        // The click is repeated inside waitFor until the region dialog is showing with its confirm
        // button, so a tap made before the picker is ready is simply retried.
        waitFor(() -> {
            click(a.findViewById(R.id.ll_address));
            return latestDialog() != null && latestDialog().isShowing() && findTextView(latestDialog().getWindow().getDecorView(), "确定") != null;
        });
        // Confirms whatever region the picker preselects.
        findTextView(latestDialog().getWindow().getDecorView(), "确定").performClick();
        a.findViewById(R.id.tv_add).performClick();
        // The form finishes itself after saving; waiting for that ensures the address exists
        // before the caller goes on.
        waitFor(a::isFinishing);
    }
}
