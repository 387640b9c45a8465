/*
 * Robolectric tests that drive the app's content screens and check what each shows or launches:
 * news and messages, the announcement dialog, the video tab, the newbie guide and album, the
 * policy and rules pages, customer service, the FAQ and the merchant introduction. Each test
 * starts from a signed-in home screen or an activity started directly, acts on a view, takes the
 * activity that action started with next, and waits for server data before asserting, because the
 * lists and pages fill asynchronously. The helpers serve those chains: me opens the me tab with
 * its function grid filled, clickRow and shown reach rows and visible views, and html reads what a
 * WebView was given.
 */
package com.zalronix.jnb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.login.SplashActivity;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.we.MyTeamActivity;
import com.zalronix.jnb.ui.we.NewsActivity;
import com.zalronix.jnb.ui.we.SinglePageActivity;
import com.zalronix.jnb.ui.we.NewFingerGuideActivity;
import com.zalronix.jnb.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ContentJobsTest extends AppTestBase {

    /** The home screen on its me tab, once the server's user info has filled its grids. */
    private static HomeActivity me(String mobile, String password) {
        HomeActivity home = signedInHome(mobile, password);
        click(home.findViewById(R.id.ll_tab_5));
        // The grid fills from the server's user info, and customerService and faq click rows 4 and
        // 3 of it, so callers need all five items present before clicking.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_function_serve)).getAdapter().getItemCount() == 5);
        return home;
    }

    /** Clicks the row of the list at the position, once it is shown. */
    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that
        // row, so waiting first keeps the click from failing with a NullPointerException.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The shown view with the id under the root (tabs keep hidden pages with the same ids). */
    private static <T extends View> T shown(View root, int id) {
        // Depth-first search: the root matches only if its id is equal and isShown is true,
        // meaning it and every ancestor are visible and attached; otherwise each child subtree is
        // searched in order, the first hit wins, and null means no visible view has the id. The
        // unchecked cast trusts the caller's type, so asking for the wrong view type fails with
        // ClassCastException where the result is used.
        if (root.getId() == id && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String html(WebView web) {
        // Takes the data string of the last loadDataWithBaseURL call recorded by the WebView's
        // shadow, so pages loaded by URL are not seen here; callers wait for the page title first
        // so the HTML is already set.
        return Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void newsAndMessages() {
        HomeActivity home = signedInHome("13700001001", "abc123");
        home.findViewById(R.id.ll_message).performClick();
        Activity news = next(home);
        // Searching under the ViewPager finds the first page's list, the news articles; the
        // messages list on the second page has the same id, so it is reached through the
        // activity's second fragment instead.
        RecyclerView articles = news.findViewById(R.id.viewPager).findViewById(R.id.recycler_view);
        // At least three rather than an exact count, since only the two named announcements must
        // be present.
        waitFor(() -> articles.getAdapter().getItemCount() >= 3);
        assertTrue(texts(articles).contains("平台升级公告\n"));
        assertTrue(texts(articles).contains("防诈骗提醒\n"));
        ((ViewPager) news.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView messages = ((NewsActivity) news).fragments.get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(messages).contains("注册成功，已赠送100积分"));
        // Row 0 is the points message; the intent it starts is inspected by class-name suffix
        // without launching the activity.
        clickRow(messages, 0);
        assertTrue(Shadows.shadowOf(news).getNextStartedActivity().getComponent().getClassName().endsWith("MyAssetsActivity"));
    }

    @Test
    public void articleAndNotice() {
        HomeActivity home = signedInHome("13700001002", "abc123");
        // The announcement dialog appears only after the server answers the sign-in, so the wait
        // checks the text of the dialog's whole decor view.
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("平台升级公告"));
        latestDialog().findViewById(R.id.tv_detail).performClick();
        Activity details = next(home);
        // contentEquals compares directly with the CharSequence from getText; waiting on the title
        // also means the details have loaded before the WebView's HTML is read.
        waitFor(() -> "平台升级公告".contentEquals(((android.widget.TextView) details.findViewById(R.id.tv_title)).getText()));
        assertTrue(html(details.findViewById(R.id.wv)).contains("平台将于近期升级"));
    }

    @Test
    public void videoTab() {
        HomeActivity home = signedInHome("13700001003", "abc123");
        TabHost tabs = home.findViewById(android.R.id.tabhost);
// the tab widget's click (Robolectric keeps TabHost tabs off the widget)
        tabs.setCurrentTab(2);
        // Tab index 2 is the video tab; fl_content is found only once that tab's content is
        // attached, so the title is read after it appears.
        waitFor(() -> home.findViewById(R.id.fl_content) != null);
        assertEquals("视频", ((android.widget.TextView) home.findViewById(R.id.txt_default_title)).getText().toString());
    }

    @Test
    public void newbieGuide() {
        signIn("13700001004", "abc123");
        Activity guide = start(NewFingerGuideActivity.class);
        waitFor(() -> texts(guide.findViewById(R.id.frame_layout)).contains("商城购物指南"));
        // The guide's frame layout keeps several tab pages whose lists share the recycler id, and
        // shown picks the one on screen.
        RecyclerView videos = shown(guide.findViewById(R.id.frame_layout), R.id.recycler);
        clickRow(videos, 1);
        Activity video = next(guide);
        assertEquals("如何赚取积分", ((android.widget.TextView) video.findViewById(R.id.txt_default_title)).getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(video.findViewById(R.id.tv_save));
        waitForToast("下载成功");
        // Advances the main looper's clock by 21 seconds so delayed main-thread tasks due in that
        // window run; the test then expects IS_EDU_TIME to be stored as a non-empty value.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        waitFor(() -> !SharePreUtil.getStringData(guide, "IS_EDU_TIME", "").isEmpty());
    }

    @Test
    public void albumSavePhoto() {
        signIn("13700001005", "abc123");
        // The type extra 2 opens the guide on its 用户风采 content instead of the shopping guide.
        Activity guide = start(NewFingerGuideActivity.class, new Intent().putExtra("type", 2));
        waitFor(() -> texts(guide.findViewById(R.id.frame_layout)).contains("用户风采"));
        clickRow(shown(guide.findViewById(R.id.frame_layout), R.id.recycler), 1);
        Activity album = next(guide);
        ViewPager pager = album.findViewById(R.id.viewPager);
        // The pager has no adapter until the album data arrives; three pages are expected, and the
        // save acts on the last, index 2.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pager.setCurrentItem(2);
        album.findViewById(R.id.tv_save).performClick();
        waitForToast("下载成功");
    }

    @Test
    public void contentPages() {
        start(SplashActivity.class);
        // The splash screen stores the service policy URL in preferences, and the login screen is
        // started only once that value is non-empty.
        waitFor(() -> !SharePreUtil.getStringData(RuntimeEnvironment.getApplication(), "service_policy_url", "").isEmpty());
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_service).performClick();
        Activity web = next(login);
        // The WebView is reached by position, not id, as the first child of the first child of
        // ll_web, so changing that layout's nesting breaks these casts.
        WebView page = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0)).getChildAt(0);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/doc/7.html"));
        assertNotNull(Shadows.shadowOf(page).getJavascriptInterface("slifeJsAgent"));

        // Signing in mid-test switches to a logged-in user, which the team and about pages need.
        signIn("13700001006", "abc123");
        MyTeamActivity team = start(MyTeamActivity.class);
        team.findViewById(R.id.image_wh).performClick();
        Activity rules = next(team);
        waitFor(() -> "团队规则".contentEquals(((android.widget.TextView) rules.findViewById(R.id.txt_default_title)).getText()));
        assertTrue(html(rules.findViewById(R.id.wv)).contains("邀请好友注册即可组建团队"));

        Activity about = start(SinglePageActivity.class, new Intent().putExtra("type", "1").putExtra("title", "关于我们"));
        waitFor(() -> texts(about.findViewById(R.id.text_image)).contains("集购物、运动与公益于一体"));
    }

    @Test
    public void customerService() {
        HomeActivity home = me("13700001007", "abc123");
        clickRow(home.findViewById(R.id.rv_function_serve), 4);
        Activity about = next(home);
        waitFor(() -> screen(about).contains("service@example.com"));
        RecyclerView ads = about.findViewById(R.id.recycler_view);
        waitFor(() -> ads.getAdapter().getItemCount() == 2);
        click(about.findViewById(R.id.tv_phone));
        // getNextStartedActivity returns the intent without launching anything, so the dial action
        // and its tel: URI are checked directly.
        Intent dial = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void faq() {
        HomeActivity home = me("13700001008", "abc123");
        clickRow(home.findViewById(R.id.rv_function_serve), 3);
        Activity faq = next(home);
        RecyclerView list = faq.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).contains("3、忘记交易密码怎么办？"));
        // Tapping a question's title expands it; the holder at position 1 is looked up again
        // afterwards because rebinding can replace it, which would leave the earlier reference
        // stale.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_title));
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(html(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wv)).contains("最低50元"));
    }

    @Test
    public void merchantIntroduction() {
        // Uses a preset account that has one proxy tag, 掌柜, whose row opens the merchant
        // introduction.
        HomeActivity home = me("13800000004", "123456");
        RecyclerView tags = home.findViewById(R.id.rv_proxy);
        waitFor(() -> tags.getAdapter().getItemCount() == 1);
        assertTrue(texts(tags).contains("掌柜"));
        clickRow(tags, 0);
        Activity merchant = next(home);
        waitFor(() -> "商客介绍".contentEquals(((android.widget.TextView) merchant.findViewById(R.id.tv_title)).getText()));
        assertTrue(html(merchant.findViewById(R.id.wv)).contains("推广合作伙伴"));
        assertEquals("山间清风", ((android.widget.TextView) merchant.findViewById(R.id.tv_name)).getText().toString());
    }
}
