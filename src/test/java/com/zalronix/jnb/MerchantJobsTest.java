/*
 * Drives the merchant screens end to end through Robolectric against the test backend: applying
 * for a shop, the owner's dashboard, renewing, withdrawing, the money log, sharing a store and the
 * studio application. Each test signs a seed user in, taps views with the base class helpers, then
 * waits on toasts, dialogs or view text that the backend's answers produce. The myShop helper
 * gives tests a loaded dashboard for the owner. The studioCase helper reaches the studio form
 * through a private method of the me tab, so the tests that use these helpers share the same
 * starting points.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.main.tab.MyFragment;
import com.zalronix.jnb.ui.mall.ShareStoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Merchant and shop. The shop owner is seed user 13800000001 (store 4, two settled
 * incomes of 168.00 and 132.00); seed user 13800000004 has the points to apply for a shop.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class MerchantJobsTest extends AppTestBase {

    /**
     * Seed user whose shop, points and trade password 123456 the dashboard, renewal, withdrawal
     * and studio tests rely on.
     */
    private static final String OWNER = "13800000001";

    @Test
    public void applyToOpenShop() {
        // A user without enough points only gets a toast. The same grid entry then opens the form
        // for a user who has enough.
        openMeGridEntry(signedInHome("13700220001", "abc123"), "商家入驻");
        assertEquals("你的积分不足1000，暂无申请资格", lastToast());

        HomeActivity home = signedInHome("13800000004", "123456");
        openMeGridEntry(home, "商家入驻");
        Activity shop = next(home);
        // Submitting with nothing filled in stops at the first required field, the shop name.
        click(shop.findViewById(R.id.tv_go));
        assertEquals("请输入店铺名称", lastToast());
        ((EditText) shop.findViewById(R.id.et_name)).setText("清风小铺");
        ((EditText) shop.findViewById(R.id.et_realname)).setText("赵敏");
        ((EditText) shop.findViewById(R.id.et_number)).setText("110105198803150029");
        click(shop.findViewById(R.id.tv_choose_city));
        Activity cities = next(shop);
        findTextView(cities.getWindow().getDecorView(), "北京").performClick();
        // Robolectric does not hand a finished activity's result back by itself, so the city
        // picker's result code and intent are fed to the form by hand.
        Shadows.shadowOf(shop).receiveResult(cities.getIntent(), Shadows.shadowOf(cities).getResultCode(),
                Shadows.shadowOf(cities).getResultIntent());
        click(shop.findViewById(R.id.tv_choose_cart));
        AlertDialog categories = (AlertDialog) latestDialog();
        // Picks the first category in the list dialog.
        categories.getListView().performItemClick(null, 0, 0);
        for (int id : new int[]{R.id.iv_sfz_01, R.id.iv_sfz_02, R.id.iv_xkz_01}) {
            // Each of the three photo slots gets a picture through the base class helper.
            pickPhoto(shop.findViewById(id));
        }
        ((CheckBox) shop.findViewById(R.id.checkbox)).setChecked(true);
        click(shop.findViewById(R.id.tv_go));
        // Submission is asynchronous, so the test waits for the success toast before it checks
        // that the submitted panel shows.
        waitForToast("提交成功");
        assertEquals(View.VISIBLE, shop.findViewById(R.id.submit5).getVisibility());

        // A new home screen for the same session, where the pending application now blocks the
        // shop entry with a review message.
        openMeGridEntry(start(HomeActivity.class), "我的店铺");
        assertEquals("你的店铺申请在审核中，请耐心等待", lastToast());
    }

    @Test
    public void viewShopDashboard() {
        Activity shop = myShop();
        assertEquals("星河优选小铺", texts(shop.findViewById(R.id.tv_name)).trim());
        // The expiry text must be a four-digit year, then 12-31, then the trailing newline that
        // texts returns.
        assertTrue(texts(shop.findViewById(R.id.tv_expired_at)).matches("\\d{4}-12-31\\n"));
        RecyclerView cells = shop.findViewById(R.id.rv);
        assertEquals(5, cells.getAdapter().getItemCount());
        assertTrue(texts(cells).startsWith("今日交易额"));
        // Switching to yesterday reloads the same five cells with yesterday's labels.
        click(shop.findViewById(R.id.tv_yesterday));
        assertTrue(texts(cells).startsWith("昨日交易额"));
    }

    /** The dashboard could not load (the session ended): its rows open nothing instead of crashing. */
    @Test
    public void dashboardRowsWithoutLoadedStore() {
        signIn(OWNER, "123456");
        // Expiring the token before the dashboard starts makes its first load fail, so the screen
        // opens without its store data.
        backend.expireToken(com.zalronix.jnb.app.AppApplication.getInstance().getToken());
        Activity shop = start(com.zalronix.jnb.ui.mall.MyShopActivity.class);
        waitForToast("登录已过期，请重新登录");
        while (Shadows.shadowOf(shop).getNextStartedActivity() != null) {
            // drops the home screen that the login asked for
        }
        // Taps every row that would open a screen from loaded store data. None of these taps may
        // start an activity or throw.
        for (int id : new int[]{R.id.rl_expired_at, R.id.ll_shop_goon, R.id.rl_withdraw, R.id.tv_msg}) {
            click(shop.findViewById(id));
        }
        assertTrue(Shadows.shadowOf(shop).getNextStartedActivity() == null);
    }

    @Test
    public void renewShop() {
        Activity shop = myShop();
        // The date as the dashboard shows it, in the yyyy-MM-dd form that LocalDate.parse reads
        // below.
        String expiry = texts(shop.findViewById(R.id.tv_expired_at)).trim();
        click(shop.findViewById(R.id.ll_shop_goon));
        Activity renew = next(shop);
        assertEquals("1000积分", texts(renew.findViewById(R.id.tv_year_diamond)).trim());
        assertTrue(texts(renew.findViewById(R.id.tv_time)).contains(expiry + "到期"));

        // Wrong password first, then the right one, on the same renewal screen. Each round reopens
        // the confirm dialog and the password pad.
        for (String[] attempt : new String[][]{{"111111", "交易密码错误"}, {"123456", "续费成功！"}}) {
            click(renew.findViewById(R.id.tv_go));
            click(findTextView(latestDialog().getWindow().getDecorView(), "确定"));
            typePayPassword(attempt[0]);
            waitForToast(attempt[1]);
        }
        // Adds one year to the old expiry, so a year-end expiry moves to the same day of the
        // following year.
        waitFor(() -> texts(shop.findViewById(R.id.tv_expired_at)).trim()
                .equals(LocalDate.parse(expiry).plusYears(1).toString()));
    }

    /** A renewal that fails after an earlier one went through says why (here: the session ended). */
    @Test
    public void renewalFailingAfterARenewal() {
        Activity shop = myShop();
        for (String answer : new String[]{"续费成功！", "登录已过期，请重新登录"}) {
            if (!answer.equals("续费成功！")) {
                // Waits for the first renewal's requests to finish, so the expired token only hits
                // the second renewal.
                waitForNoRequests();
                backend.expireToken(com.zalronix.jnb.app.AppApplication.getInstance().getToken());
            }
            click(shop.findViewById(R.id.ll_shop_goon));
            Activity renew = next(shop);
            click(renew.findViewById(R.id.tv_go));
            click(findTextView(latestDialog().getWindow().getDecorView(), "确定"));
            typePayPassword("123456");
            waitForToast(answer);
        }
    }

    @Test
    public void withdrawShopEarnings() {
        Activity shop = myShop();
        // Read before any withdrawal, because both later checks are computed from it.
        double balance = Double.parseDouble(texts(shop.findViewById(R.id.tv_active_acount)));
        click(shop.findViewById(R.id.rl_withdraw));
        Activity withdraw = next(shop);
        assertTrue(texts(withdraw.findViewById(R.id.tv_account)).contains("支付宝到账13800000001"));

        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        click(withdraw.findViewById(R.id.tv_withdraw));
        typePayPassword("000000");
        waitForToast("交易密码错误");
        click(withdraw.findViewById(R.id.tv_withdraw));
        typePayPassword("123456");
        // The expected text uses Java's double formatting, so a balance of 300 expects
        // 可提现金额￥200.0， here, with one decimal and not two.
        waitFor(() -> texts(withdraw.findViewById(R.id.tv_money)).startsWith("可提现金额￥" + (balance - 100) + "，"));
        // 5 of the typed amount stays as the fee: 95 leaves the shop balance
        waitFor(() -> Math.abs(Double.parseDouble(texts(shop.findViewById(R.id.tv_active_acount))) - (balance - 95)) < 0.001);
    }

    @Test
    public void shopWithdrawRefusesAmountThatIsNoNumber() {
        Activity shop = myShop();
        click(shop.findViewById(R.id.rl_withdraw));
        Activity withdraw = next(shop);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText(".");
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("可提现金额输入错误", lastToast());
    }

    @Test
    public void viewShopMoneyLog() {
        Activity shop = myShop();
        click(shop.findViewById(R.id.tv_msg));
        Activity log = next(shop);
        androidx.viewpager.widget.ViewPager pager = log.findViewById(R.id.viewPager);
        // Moves to the second tab, which holds the settled incomes, without animation.
        pager.setCurrentItem(1, false);
        // Waits for one seed order to appear, then checks that the other seed order and both
        // seeded amounts are on the page too.
        waitFor(() -> findTextView(pager, "订单收入 S20240302002") != null);
        String settled = texts(pager);
        assertTrue(settled, settled.contains("订单收入 S20240301001") && settled.contains("168.00") && settled.contains("132.00"));
    }

    @Test
    public void shareStore() {
        signIn("13700220006", "abc123");
        // Opens the share screen for store 4, the owner's seed store, as a different signed-in
        // user.
        ShareStoreActivity share = start(ShareStoreActivity.class,
                ShareStoreActivity.actionToActivity(RuntimeEnvironment.getApplication(), "4"));
        click(share.findViewById(R.id.ll_wx));
        // Advances the main looper by one second so the share action's delayed work runs and
        // closes the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(share.isFinishing());
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ll_tab_5));
        View me = home.getSupportFragmentManager().findFragmentByTag("我的").getView();
        // The share earns experience, which the me tab shows after it reloads.
        waitFor(() -> "经验值：3".contentEquals(((TextView) me.findViewById(R.id.tv_exp)).getText()));
    }

    @Test
    public void applyForStudio() throws Exception {
        // A user below the required talent level only gets a toast.
        studioCase(signedInHome("13700220007", "abc123"));
        assertEquals("你的达人等级不足", lastToast());

        HomeActivity home = signedInHome(OWNER, "123456");
        studioCase(home);
        // The owner qualifies, so the form opens and, once loaded, shows its first status panel.
        Activity studio = next(home);
        waitFor(() -> studio.findViewById(R.id.ll_status_first).getVisibility() == View.VISIBLE);
        ((EditText) studio.findViewById(R.id.et_realname)).setText("王小明");
        ((EditText) studio.findViewById(R.id.et_number)).setText("440306199207081133");
        ((EditText) studio.findViewById(R.id.et_address)).setText("星河路66号");
        click(studio.findViewById(R.id.tv_go));
        // Text fields alone do not pass: both ID card photos are required before submission.
        assertEquals("请上传身份证正反面", lastToast());
        for (int id : new int[]{R.id.iv_sfz_01, R.id.iv_sfz_02, R.id.iv_shop_1, R.id.iv_shop_2}) {
            pickPhoto(studio.findViewById(id));
        }
        ((CheckBox) studio.findViewById(R.id.checkbox)).setChecked(true);
        click(studio.findViewById(R.id.tv_go));
        // A successful submission swaps the form for the status panel, which shows the pending
        // state.
        waitFor(() -> studio.findViewById(R.id.rl_status).getVisibility() == View.VISIBLE);
        assertEquals("审核中", texts(studio.findViewById(R.id.tv_status)).trim());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The owner's dashboard, opened from the me tab's grid. */
    private static Activity myShop() {
        HomeActivity home = signedInHome(OWNER, "123456");
        openMeGridEntry(home, "我的店铺");
        Activity shop = next(home);
        // Waits until the shop message and all five cells are loaded, so callers read a filled
        // dashboard.
        waitFor(() -> !texts(shop.findViewById(R.id.tv_shop_msg)).isEmpty() && ((RecyclerView) shop.findViewById(R.id.rv)).getAdapter().getItemCount() == 5);
        return shop;
    }

    /** The me tab's case "工作室申请": no grid entry carries it (dormant), so it is run as a tap on one would. */
    private static void studioCase(HomeActivity home) throws Exception {
        click(home.findViewById(R.id.ll_tab_5));
        MyFragment me = (MyFragment) home.getSupportFragmentManager().findFragmentByTag("我的");
        // Depends on the private method's exact name and its single String parameter. Renaming
        // either one makes this lookup throw NoSuchMethodException.
        Method doActivity = MyFragment.class.getDeclaredMethod("doActivity", String.class);
        doActivity.setAccessible(true);
        doActivity.invoke(me, "工作室申请");
    }
}
