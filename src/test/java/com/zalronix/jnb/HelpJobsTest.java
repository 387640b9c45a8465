/*
 * Robolectric tests for the mutual-aid (公益) area: the pool tab, the funding application form,
 * donating to a case, the help log and track, one's own aid, the love score, charity goods and the
 * benefit pool. verified makes a user that passed the real-name check through backend calls, pool
 * switches the home screen to tab 3 and returns its fragment once seeded content shows, and row
 * finds a list row by its text. Some tests sign in preset accounts whose seeded history fixes the
 * expected totals; others register fresh numbers so their data starts empty.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.we.AskForHelpActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HelpJobsTest extends AppTestBase {

    /** Registers a user who passed the real-name check (set-up through the backend), returns its token. */
    private static String verified(String mobile) {
        String token = backend.register(mobile, "abc123");
        // Account/authorize returns an order number, and reporting result "1" for that order
        // through checkAuthStatus completes the check.
        String order = api(token, "Account/authorize", "realname", "刘洋", "id_number", "110101199505051234")
                .getAsJsonObject().get("order_sn").getAsString();
        api(token, "Account/checkAuthStatus", "order_sn", order, "result", "1");
        return token;
    }

    /** The home screen on its 公益 tab (home tab 3), once the pool has loaded. */
    private static Fragment pool(HomeActivity home) {
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // Waits for a seeded case title so the fragment's content has loaded before it is
        // returned.
        waitFor(() -> texts(home.findViewById(R.id.container)).contains("为孩子治病筹款"));
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The row of the list that shows the text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        // Scans adapter positions from 0, scrolling to each first because the RecyclerView only
        // binds holders for rows near the viewport, then waits for the holder and checks its text;
        // the first match wins, and no match fails with the whole list's text.
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
            // A copy of the loop index, because the lambda can capture only effectively final
            // locals.
            int position = i;
            list.scrollToPosition(position);
            waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void publicWelfarePool() {
        HomeActivity home = signedInHome("13700002001", "abc123");
        // A fresh, unverified user has the fourth bottom tab hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ll_tab_4).getVisibility());
        Fragment pool = pool(home);
        String shown = texts(pool.getView());
        assertTrue(shown.contains("父亲手术急需帮助"));
        assertTrue(shown.contains("共有1人完成受助"));
        // Unverified users see the activation hint, and the apply button only shows a refusal
        // toast.
        assertTrue(shown.contains("完成实名认证后激活互助权限"));
        click(pool.getView().findViewById(R.id.ll_apply));
        assertEquals("暂无法申请！请激活权限", lastToast());
    }

    @Test
    public void applyForFunding() {
        verified("13700002002");
        HomeActivity home = signedInHome("13700002002", "abc123");
        click(pool(home).getView().findViewById(R.id.ll_apply));
        Activity apply = next(home);
        assertEquals("刘洋", textOf(apply, R.id.tv_realname));
        // tv_down steps through the form; each step first checks its own fields and stays put with
        // a toast when one is missing.
        click(apply.findViewById(R.id.tv_down));
        assertEquals("请输入疾病名称", lastToast());
        ((EditText) apply.findViewById(R.id.et_disease)).setText("肾衰竭");
        click(apply.findViewById(R.id.tv_down));
        ((EditText) apply.findViewById(R.id.et_money)).setText("80000");
        ((EditText) apply.findViewById(R.id.et_title)).setText("为父亲换肾求助");
        ((EditText) apply.findViewById(R.id.et_content)).setText("父亲透析三年，急需换肾手术。");
        click(apply.findViewById(R.id.tv_down));
        assertEquals("请上传患者照片", lastToast());
        pickPhoto(apply.findViewById(R.id.iv_add_user_images));
        pickPhoto(apply.findViewById(R.id.iv_add_user_images));
        RecyclerView photos = apply.findViewById(R.id.rv_user_images);
        // Two picks on the add button give two photos in the patient image list.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        click(apply.findViewById(R.id.tv_down));
        pickPhoto(apply.findViewById(R.id.iv_add_hospital_images));
        waitFor(() -> ((RecyclerView) apply.findViewById(R.id.rv_hospital_images)).getAdapter().getItemCount() == 1);
        click(apply.findViewById(R.id.tv_down));
        // On the last step tv_down turns into the submit button, so the next tap sends the
        // application.
        assertEquals("提交", textOf(apply, R.id.tv_down));
        click(apply.findViewById(R.id.tv_down));
        waitForToast("你的资助申请已提交！我们会尽快处理");
        assertTrue(apply.isFinishing());

        // The new application appears among the user's own requests.
        Activity mine = start(AskForHelpActivity.class);
        waitFor(() -> texts(mine.findViewById(R.id.viewPager)).contains("为父亲换肾求助"));
    }

    @Test
    public void applyRefusesAmountThatIsNoNumber() {
        verified("13700002064");
        HomeActivity home = signedInHome("13700002064", "abc123");
        click(pool(home).getView().findViewById(R.id.ll_apply));
        Activity apply = next(home);
        ((EditText) apply.findViewById(R.id.et_disease)).setText("肾衰竭");
        click(apply.findViewById(R.id.tv_down));
        ((EditText) apply.findViewById(R.id.et_money)).setText("8万");
        click(apply.findViewById(R.id.tv_down));
        assertEquals("请输入互助金额", lastToast());
    }

    @Test
    public void needsCaseDonate() {
        HomeActivity home = signedInHome("13800000002", "123456");
        click(pool(home).getView().findViewById(R.id.tv_more));
        Activity needs = next(home);
        RecyclerView list = needs.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        click(row(list, "父亲手术急需帮助").findViewById(R.id.ll));
        Activity detail = next(needs);
        waitFor(() -> textOf(detail, R.id.tv_title).equals("父亲手术急需帮助"));
        assertEquals("目标30000.00元", textOf(detail, R.id.tv_money));
        // Strips everything but digits and dots from the raised amount, e.g. 已筹1234.50元 becomes
        // 1234.50, kept as BigDecimal so adding the donation is exact.
        BigDecimal before = new BigDecimal(textOf(detail, R.id.tv_get_money).replaceAll("[^0-9.]", ""));
        RecyclerView images = detail.findViewById(R.id.rv_img);
        waitFor(() -> images.findViewHolderForAdapterPosition(0) != null);
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl));
        // Tapping the first image opens a viewer whose counter reads 1 / 2, meaning the case has
        // two images.
        assertEquals("1 / 2", textOf(next(detail), R.id.tv_index));

        click(detail.findViewById(R.id.tv_help));
        Activity give = next(detail);
        // Submitting with no amount must only give the amount toast.
        click(give.findViewById(R.id.tv_submit));
        assertEquals("请输入互助金额", lastToast());
        RecyclerView amounts = give.findViewById(R.id.recycler_view);
        waitFor(() -> amounts.getAdapter().getItemCount() == 6);
        click(row(amounts, "20元").findViewById(R.id.tv_money));
        // Tapping the 20元 preset fills the amount field with 20.
        assertEquals("20", ((EditText) give.findViewById(R.id.et_money)).getText().toString());
        ((EditText) give.findViewById(R.id.et_msg)).setText("早日康复");
        click(give.findViewById(R.id.tv_submit));
        waitForToast("感谢您的爱心互助");

        // The details are started again with the same intent so they reload from the server.
        Activity again = start(detail.getClass(), detail.getIntent());
        // The expected text is rebuilt from the earlier amount: 1234.50 plus 20 is 1254.50, and
        // setScale(2) pads a whole number to two decimals, giving 已筹1254.50元.
        waitFor(() -> textOf(again, R.id.tv_get_money).equals("已筹" + before.add(new BigDecimal("20")).setScale(2) + "元"));
        RecyclerView givers = again.findViewById(R.id.rv_give_list);
        waitFor(() -> texts(givers).contains("早日康复"));
    }

    @Test
    public void helpLogAndTrack() {
        HomeActivity home = signedInHome("13800000001", "123456");
        Fragment pool = pool(home);
        click(pool.getView().findViewById(R.id.ll_help_log));
        Activity log = next(home);
        // The preset account has two donations, 100.00 and 50.00, which sum to the 150.00 total.
        assertEquals("已完成帮助2次", textOf(log, R.id.tv_total_help));
        assertEquals("共捐助150.00元互助金", textOf(log, R.id.tv_total_give));
        RecyclerView gifts = log.findViewById(R.id.recycler_view);
        waitFor(() -> gifts.getAdapter().getItemCount() == 2);
        assertTrue(texts(gifts).contains("100.00"));
        assertTrue(texts(gifts).contains("50.00"));

        click(pool.getView().findViewById(R.id.ll_help_track));
        Activity track = next(home);
        assertEquals("1位成员度过难关", textOf(track, R.id.tv_total_finish));
        waitFor(() -> texts(track.findViewById(R.id.recycler_view)).contains("母亲康复治疗"));
        click(row(track.findViewById(R.id.recycler_view), "母亲康复治疗").findViewById(R.id.ll));
        Activity finished = next(track);
        waitFor(() -> textOf(finished, R.id.tv_give_money).equals("20000.00元"));
        assertEquals("赵敏", textOf(finished, R.id.tv_payment_name));
        assertEquals("2024-04-02", textOf(finished, R.id.tv_finish_date));
        assertEquals("2024-04-02", textOf(finished, R.id.tv_pay_date));
    }

    @Test
    public void myMutualAid() {
        String token = verified("13700002005");
        // Two applications are added through the backend for the verified user, so the screen must
        // list both titles.
        for (String title : new String[]{"为女儿治疗求助", "车祸康复求助"}) {
            api(token, "PublicGood/addApply", "disease", "骨折", "money", "10000", "title", title, "content", "恳请帮助",
                    "user_images", "u1.png", "hospital_images", "h1.png");
        }
        HomeActivity home = signedInHome("13700002005", "abc123");
        click(pool(home).getView().findViewById(R.id.ll_my_help));
        Activity mine = next(home);
        click(mine.findViewById(R.id.ll_ask_for_help));
        Activity asks = next(mine);
        waitFor(() -> texts(asks.findViewById(R.id.viewPager)).contains("为女儿治疗求助"));
        assertTrue(texts(asks.findViewById(R.id.viewPager)).contains("车祸康复求助"));

        // Switches to the preset donor account, whose 150.00 total matches the help log test.
        home = signedInHome("13800000001", "123456");
        click(pool(home).getView().findViewById(R.id.ll_my_help));
        Activity mine2 = next(home);
        waitFor(() -> "150.00元".equals(textOf(mine2, R.id.tv_total_give)));
        mine = mine2;
        click(mine.findViewById(R.id.ll_helped));
        Activity helped = next(mine);
        RecyclerView list = helped.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, "为孩子治病筹款").findViewById(R.id.tv_add));
        // The give intent is inspected without launching it; its extras carry the case id, the
        // recipient's user id and name.
        Intent give = Shadows.shadowOf(helped).getNextStartedActivity();
        assertEquals("1", give.getStringExtra("_id"));
        assertEquals("2", give.getStringExtra("_userId"));
        assertEquals("快乐跑者", give.getStringExtra("_name"));
    }

    @Test
    public void loveScore() {
        HomeActivity home = signedInHome("13800000001", "123456");
        click(pool(home).getView().findViewById(R.id.tv_my_like));
        Activity liked = next(home);
        assertEquals("120", textOf(liked, R.id.tv_score));
        RecyclerView records = liked.findViewById(R.id.recycler_view);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertTrue(texts(records).contains("+100"));
        assertTrue(texts(records).contains("+50"));
        click(liked.findViewById(R.id.tv_text));
        // The score's text opens a page titled 爱心值.
        assertEquals("爱心值", textOf(next(liked), R.id.txt_default_title));
    }

    @Test
    public void charityGoods() {
        HomeActivity home = signedInHome("13700002007", "abc123");
        click(pool(home).getView().findViewById(R.id.ll_public_goods));
        Activity goods = next(home);
        RecyclerView list = goods.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).contains("公益T恤"));
        click(row(list, "公益帆布鞋"));
        Intent details = Shadows.shadowOf(goods).getNextStartedActivity();
        // Charity goods open the free purchase details screen, checked by class-name suffix.
        assertTrue(details.getComponent().getClassName().endsWith("FreePurchaseDetailsActivity"));
    }

    @Test
    public void benefitPool() {
        HomeActivity home = signedInHome("13700002008", "abc123");
        click(home.findViewById(R.id.ll_tab_5));
        // The benefit pool entry is on the me tab, not the pool fragment.
        click(home.findViewById(R.id.ll_pool));
        Activity benefit = next(home);
        RecyclerView list = benefit.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(list).contains("参与人数：300"));
        click(row(list, "社区老人义诊"));
        // A benefit row opens a web page titled 活动详情 whose URL ends in that benefit's page.
        Intent web = Shadows.shadowOf(benefit).getNextStartedActivity();
        assertEquals("活动详情", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/benefit/2.html"));
    }
}
