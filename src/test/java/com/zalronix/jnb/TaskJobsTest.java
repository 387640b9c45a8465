/*
 * Robolectric tests of the step counter, treasure box, step challenge, experience hub, rewarded
 * videos, short-video and news tasks, voucher tasks and rankings, run on a tall screen so lists
 * lay out whole. A test signs in with `login`, which captures the intent for the home screen that
 * login starts; `home` builds HomeActivity from that intent, and `tab` switches the bottom tabs.
 * Steps come from a step counter sensor that `stepCounter` registers before home is built and that
 * `walk` feeds. `cover` stands for an ad or reader screen passing over an activity: the lifecycle
 * round makes the screen reload. Toasts, the latest dialog and the backend's per-user state carry
 * results between steps, so the order of calls inside each test matters.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.today.step.lib.TodayStepService;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.ui.AndroidInterfaceWeb;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.main.presenter.HomePresenter;
import com.zalronix.jnb.ui.mall.VideoListActivity;
import com.zalronix.jnb.ui.we.*;
import com.zalronix.jnb.ui.we.presenter.SignPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.*;

/** Tasks, ads and steps. A tall screen shows whole lists. */
@Config(qualifiers = "w400dp-h3000dp")
public class TaskJobsTest extends AppTestBase {

    @Test
    public void sportTab() {
        // The sensor and the step service binding must exist before the home screen is built.
        ShadowSensorManager sensors = stepCounter();
        HomeActivity home = home("13700001501").get();
        // The step count is measured from this first reading: 4200 − 1000 gives the 3200 shown
        // below.
        walk(sensors, 1000);
        View tab = tab(home, 1);
        walk(sensors, 4200);
        // Three seconds of main-looper time let delayed step updates run.
        idle(3);
        waitFor(() -> text(tab, R.id.tv_integral).endsWith("100.00"));
        assertEquals("3200|经验值：0", text(tab, R.id.tv_step, R.id.tv_experience));
    }

    @Test
    public void treasureBox() {
        ActivityController<HomeActivity> home = home("13700001502");
        View tab = tab(home.get(), 1);
        // `openBox` returns the amount N of "奖励N经验值N活跃值".
        int award = openBox(tab);
        assertTrue(dialogText().contains("奖励" + award + "经验值" + award + "活跃值"));
        // Pause and resume reload the box, whose countdown now runs because it was just opened.
        home.pause().resume();
        waitFor(() -> !texts(tab.findViewById(R.id.count_down)).startsWith("00\n:\n00\n:\n00"));
        click(tab.findViewById(R.id.rl_open));
        // Tapping during the countdown is refused locally.
        assertEquals("还未到开启宝箱时间，请耐心等待！", lastToast());
    }

    @Test
    public void stepChallenge() {
        loadAds();
        ShadowSensorManager sensors = stepCounter();
        HomeActivity home = home("13700001503").get();
        // Counting starts from 500, so the 3500 reading counts 3000 steps, short of the 5000
        // needed; the 6000 reading counts 5500, which passes.
        walk(sensors, 500);
        click(tab(home, 1).findViewById(R.id.iv_change));
        StepChallengeActivity challenge = next(home);
        waitFor(() -> text(challenge, R.id.tv_sign).equals("参加挑战"));
        walk(sensors, 3500);
        click(challenge.findViewById(R.id.ll_sign));
        // Five seconds of looper time let the challenge check and its dialog run.
        idle(5);
        waitFor(() -> dialogText().contains("挑战失败\n请完成5000步后再次挑战"));
        walk(sensors, 6000);
        click(challenge.findViewById(R.id.ll_sign));
        idle(5);
        waitFor(() -> text(challenge, R.id.tv_sign).equals("今日已挑战成功"));
        assertTrue(dialogText().contains("挑战成功\n奖励10经验值和10活跃值"));
        SignActivity hub = start(SignActivity.class);
        // The hub shows the challenge's 10 experience and 10.00 activity.
        waitFor(() -> text(hub, R.id.tv_exp, R.id.tv_active_value).equals("10|10.00"));
    }

    /** Dormant: nothing sends steps; the ranking screen's presenter can. */
    @Test
    public void syncSteps() {
        login("13700001504");
        // The presenter is read from the private "presenter" field of the ranking screen.
        HomePresenter steps = ReflectionHelpers.getField(start(NationalRankingActivity.class), "presenter");
        steps.syncSteps(3500);
        waitForToast("同步成功，可领取0.30积分");
        // A second sync right after the first is refused as too frequent.
        steps.syncSteps(4200);
        waitForToast("步数提交过于频繁，请稍后再试");
        steps.receiveDiamond(new HttpParams());
        waitForNoRequests();
        // The first claim takes the points; the second finds none left.
        steps.receiveDiamond(new HttpParams());
        waitForToast("暂无可领取积分");
    }

    @Test
    public void experienceHub() {
        HomeActivity home = home("13700001505").get();
        View tab = tab(home, 1);
        int award = openBox(tab);
        click(tab.findViewById(R.id.iv_sign));
        SignActivity hub = next(home);
        waitFor(() -> text(hub, R.id.tv_exp).equals(String.valueOf(award)));
        // After only the box, today's experience and activity both equal the award, the task
        // counters are at zero, and the challenge offers +10.
        assertEquals(award + "|" + award + ".00|0/5|0/3|+10", text(hub, R.id.tv_today_exp, R.id.tv_active_value,
                R.id.tv_ads_videos_count, R.id.tv_ads_video_list_count, R.id.tv_challenge_award));
    }

    /** Dormant: no view calls signExp; the hub's presenter can. */
    @Test
    public void dailySignIn() {
        SignActivity hub = hub("13700001506").get();
        SignPresenter presenter = ReflectionHelpers.getField(hub, "presenter");
        // The first sign-in of the day adds 5 experience; a second one is refused.
        presenter.signExp();
        waitForToast("今天签到成功");
        waitFor(() -> text(hub, R.id.tv_exp).equals("5"));
        presenter.signExp();
        waitForToast("今天已签到");
    }

    @Test
    public void rewardedVideos() {
        loadAds();
        HomeActivity home = home("13700001507").get();
        // Tab 4 is the 我的 tab; its iv_pick_money plays one rewarded video.
        click(tab(home, 4).findViewById(R.id.iv_pick_money));
        waitFor(() -> dialogText().contains("看视频奖励\n经验值和活跃值+5"));
        waitForNoRequests();
        // The hub is built after that first video and already shows 1/5; each round waits for i/5
        // before watching the next, so four more videos reach 5/5.
        ActivityController<SignActivity> hub = Robolectric.buildActivity(SignActivity.class).setup();
        for (int i = 1; i <= 5; i++) {
            String count = i + "/5";
            waitFor(() -> text(hub.get(), R.id.tv_ads_videos_count).equals(count));
            if (i < 5) {
                watch(hub);
            }
        }
        assertEquals("今天已完成看视频,成功赚到收益", lastToast());
        assertEquals("已完成", text(hub.get(), R.id.tv_earn_ads_video));
    }

    @Test
    public void rewardedVideoOverTheDailyLimit() {
        loadAds();
        HomeActivity home = home("13700001517").get();
        View me = tab(home, 4);
        // Twenty videos are played, each one waiting for its requests before the next tap.
        for (int i = 0; i < 20; i++) {
            click(me.findViewById(R.id.iv_pick_money));
            waitForNoRequests();
        }
        click(me.findViewById(R.id.iv_pick_money)); // the 21st video of the day earns nothing
        waitForToast("今日观看次数已达上限");
        // An empty dialog text means no reward dialog is showing for the 21st video.
        assertEquals("", dialogText());
    }

    @Test
    public void shortVideosAndNews() {
        ActivityController<SignActivity> hub = hub("13700001508");
        click(hub.get().findViewById(R.id.tv_video_list));
        VideoListActivity videos = next(hub.get());
        for (int i = 0; i < 3; i++) {
            // Twenty seconds of looper time finish one video's countdown, and each completed video
            // reports once.
            idle(20);
            waitForNoRequests();
        }
        // Three rewards give three toasts.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("恭喜你，获得了经验值和活跃值+2", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, videos.findViewById(R.id.rl_countdownview).getVisibility());
        cover(hub);
        // Three videos at +2 each give 6.00 activity.
        waitFor(() -> text(hub.get(), R.id.tv_ads_video_list_count, R.id.tv_active_value, R.id.tv_video_list).equals("3/3|6.00|已完成"));
        click(hub.get().findViewById(R.id.tv_entertainment));
        CpuAdActivity news = next(hub.get());
        for (int i = 0; i < 6; i++) { // five articles, then a round that must report nothing
            idle(20);
            waitForNoRequests();
        }
        // Eight toasts are the three video rewards plus five article rewards, and the sixth round
        // adds none.
        assertEquals(8, ShadowToast.shownToastCount());
        assertEquals("恭喜你，获得了经验值和活跃值+2", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(View.GONE, news.findViewById(R.id.rl_countdownview).getVisibility());
        cover(hub);
        // Five articles at +2 each raise the activity from 6.00 to 16.00.
        waitFor(() -> text(hub.get(), R.id.tv_ads_new_list_count, R.id.tv_active_value, R.id.tv_entertainment).equals("5/5|16.00|已完成"));
    }

    @Test
    public void hubTaskButtonsWaitForTheConfig() {
        login("13700001565");
        // With the token expired, the hub's config never loads, and the task buttons must start
        // nothing.
        backend.expireToken(AppApplication.getInstance().getToken());
        ActivityController<SignActivity> hub = Robolectric.buildActivity(SignActivity.class).setup();
        waitForNoRequests();
        click(hub.get().findViewById(R.id.tv_video_list));
        click(hub.get().findViewById(R.id.tv_entertainment));
        assertNull(Shadows.shadowOf(hub.get()).getNextStartedActivity());
    }

    @Test
    public void experienceLog() {
        ActivityController<SignActivity> hub = hub("13700001509");
        watch(hub);
        // The total is the box award plus the one video's 5.
        int total = Integer.parseInt(text(hub.get(), R.id.tv_exp));
        click(hub.get().findViewById(R.id.ll_record));
        ExperienceRecordActivity log = next(hub.get());
        assertEquals(String.valueOf(total), text(log, R.id.tv_all_exp));
        RecyclerView list = log.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("开启宝箱奖励\n"));
        // The box entry is the total minus the video's 5.
        assertTrue(texts(list), texts(list).contains("观看视频奖励\n") && texts(list).contains("+" + (total - 5) + "\n"));
    }

    @Test
    public void activityValue() {
        loadAds();
        ActivityController<SignActivity> hub = hub("13700001500");
        watch(hub);
        // The value is shown with two decimals, for example "25000.00", and is cut to an int for
        // the arithmetic below.
        int active = (int) Double.parseDouble(text(hub.get(), R.id.tv_active_value));
        click(hub.get().findViewById(R.id.ll_active));
        ActiveRecordActivity record = next(hub.get());
        waitFor(() -> record.findViewById(R.id.tv_all_exp) != null);
        assertEquals(active + ".00", text(record, R.id.tv_all_exp));
        click(record.findViewById(R.id.tv_change));
        ChangeMoneyActivity change = next(record);
        waitFor(() -> text(change, R.id.tv_score).equals(String.valueOf(active)));
        EditText amount = change.findViewById(R.id.et_money);
        // the field takes digits only: "1万" typed on the keyboard enters 1
        amount.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("1万", 1);
        assertEquals("1", amount.getText().toString());
        // Each input is followed by the toast it must raise; "20000" is a valid multiple of 10000,
        // so its check is skipped at i == 6.
        String[] tries = {"", "兑换值不能为空", "5000", "兑换值不能小于10000", "15000", "兑换值必须整数倍，例如10000/20000/30000", "20000"};
        for (int i = 0; i < tries.length; i += 2) {
            amount.setText(tries[i]);
            click(change.findViewById(R.id.tv_withdraw));
            // Walks "" (empty), 5000 (below 10000), 15000 (not a multiple) and finally 20000,
            // which is accepted.
            assertTrue(i == 6 || tries[i + 1].equals(lastToast()));
        }
        waitForToast("兑换成功!");
        // The exchange takes 20000 off both the exchange screen and the record screen.
        waitFor(() -> text(change, R.id.tv_score).equals(String.valueOf(active - 20000)));
        waitFor(() -> text(record, R.id.tv_all_exp).equals((active - 20000) + ".00"));
        RecyclerView list = record.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("活跃值兑换现金\n") && texts(list).contains("-20000\n"));
    }

    @Test
    public void pointsTaskVideos() {
        loadAds();
        HomeActivity home = home("13700001511").get();
        click(tab(home, 1).findViewById(R.id.ll_integral));
        MyAssetsActivity assets = next(home);
        // The assets layout fills in after its data loads, so the entry is awaited.
        waitFor(() -> assets.findViewById(R.id.tv_cszs) != null);
        click(assets.findViewById(R.id.tv_cszs));
        MyTaskActivity tasks = next(assets);
        // Each of the five taps plays one video; the fifth claims the task, which turns both
        // labels to 已领取.
        waitFor(() -> text(tasks, R.id.tv_finish).equals("未领取0/5"));
        for (int i = 1; i <= 5; i++) {
            click(tasks.findViewById(R.id.tv_video));
            waitForNoRequests();
        }
        assertEquals("已领取|已领取", text(tasks, R.id.tv_video, R.id.tv_finish));
        assertTrue(dialogText().contains("成功领取奖励\n获得2.00积分"));
    }

    @Test
    public void exchangeTask() {
        login("13700001512");
        ActivityController<MyTaskActivity> tasks = Robolectric.buildActivity(MyTaskActivity.class).setup();
        // Page 0 lists the vouchers that can be exchanged, while the header shows 体验消费券.
        RecyclerView list = page(tasks.get().fragments, 0);
        waitForNoRequests();
        assertTrue(texts(list).contains("初级消费券") && texts(list).contains("高级消费券"));
        assertEquals("体验消费券", text(tasks.get(), R.id.tv_name));
        // With no trade password set, the exchange is refused and the password setup screen is
        // started.
        exchange(list, null);
        assertEquals("请先设置交易密码", lastToast());
        assertTrue(Shadows.shadowOf(tasks.get()).getNextStartedActivity().getComponent().getClassName().endsWith("SetPasswordActivity"));
        setTradePassword("13700001512");
        exchange(list, "654321");
        waitForToast("交易密码错误");
        // The list is checked below to show that no requested URL carries the password.
        List<String> urls = recordUrls();
        exchange(list, "123456");
        waitForToast("兑换成功！");
        assertFalse(urls.toString().contains("123456")); // the password goes in the body, not the URL
        // One successful exchange shows a count of 1/3.
        waitFor(() -> texts(list).contains("消费券数量：1/3"));
        giftTask(tasks);
        assertTrue(dialogText().contains("领取成功\n已成功领取体验消费券"));
        waitForNoRequests();
        // Coming back from the covering video reloads the header to 已领取.
        cover(tasks);
        waitFor(() -> text(tasks.get(), R.id.tv_look_btn).equals("已领取"));
    }

    @Test
    public void myTaskRecords() {
        ActivityController<MyTaskActivity> tasks = twoTasks("13700001513");
        ViewPager pager = tasks.get().findViewById(R.id.viewPager);
        // Page 1 holds the tasks in use: 7 days for the gift task and 30 for the exchanged one.
        pager.setCurrentItem(1, false);
        RecyclerView using = page(tasks.get().fragments, 1);
        waitFor(() -> texts(using).contains("体验消费券") && texts(using).contains("初级消费券"));
        assertTrue(texts(using).contains("已领取0天/共7天") && texts(using).contains("已领取0天/共30天"));
        pager.setCurrentItem(2, false);
        RecyclerView used = page(tasks.get().fragments, 2);
        // Page 2 waits until its single row is bound, then checks that the row has no voucher
        // name.
        waitFor(() -> used.getAdapter().getItemCount() == 1 && !texts(used).isEmpty());
        assertTrue(!texts(used).contains("消费券"));
    }

    @Test
    public void myTaskRecordsWhenTurned() {
        login("13700001530");
        // The gift task is granted through the API, so page 2 has its one row without using the
        // interface.
        api(AppApplication.getInstance().getToken(), "TaskNew/give");
        ActivityController<MyTaskActivity> tasks = Robolectric.buildActivity(MyTaskActivity.class).setup();
        ((ViewPager) tasks.get().findViewById(R.id.viewPager)).setCurrentItem(2, false);
        waitFor(() -> page(tasks.get().fragments, 2).getAdapter().getItemCount() == 1);
        waitForNoRequests();
        tasks.recreate(); // the screen is turned: Android brings back the pages it had
        // The restored page is looked up by the tag that FragmentPagerAdapter gives each position.
        Fragment shown = tasks.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        RecyclerView used = page(java.util.Collections.singletonList(shown), 0);
        waitForNoRequests();
        waitFor(() -> used.getAdapter().getItemCount() == 1 && !texts(used).isEmpty());
        assertTrue(!texts(used).contains("消费券"));
    }

    @Test
    public void missionCentre() {
        twoTasks("13700001514");
        HomeActivity home = start(HomeActivity.class);
        click(tab(home, 0).findViewById(R.id.ll_message));
        NewsActivity news = next(home);
        ((ViewPager) news.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        RecyclerView messages = page(news.fragments, 1);
        waitFor(() -> texts(messages).contains("消费券兑换成功"));
        // Taps every message row that reports the exchange; the tap opens the mission centre.
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("消费券兑换成功")) {
                messages.getChildAt(i).performClick();
            }
        }
        MissionCenterActivity centre = next(news);
        RecyclerView mine = page(centre.fragments, 0);
        waitFor(() -> texts(mine).contains("体验消费券") && texts(mine).contains("初级消费券"));
        // The two tasks show contributions of 1 and 5.
        assertTrue(texts(mine).contains("贡献值:1") && texts(mine).contains("贡献值:5"));
    }

    @Test
    public void rankingWeb() throws Exception {
        HomeActivity home = home("13700001515").get();
        click(tab(home, 1).findViewById(R.id.iv_rank));
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        WebViewActivity web = next(home);
        assertEquals("排行榜", text(web, R.id.txt_default_title));
        // The WebView sits two levels inside ll_web.
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(R.id.ll_web)).getChildAt(0)).getChildAt(0);
        String url = Shadows.shadowOf(view).getLastLoadedUrl();
        assertEquals(backend.baseUrl() + "/ranking.html", url);
        // The page reads the token through the JavaScript interface registered as "slifeJsAgent".
        AndroidInterfaceWeb js = (AndroidInterfaceWeb) Shadows.shadowOf(view).getJavascriptInterface("slifeJsAgent");
        assertEquals(AppApplication.getInstance().getToken(), js.getToken());
        // The ranking page is fetched with the app's own OkHttp client, to check its order and
        // content.
        String page = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.indexOf("星河店主") < page.indexOf("快乐跑者") && page.contains("用户1515 100.00"));
    }

    /** Started by Android only: nothing in the app opens it. */
    @Test
    public void nationalRanking() {
        login("13700001516");
        NationalRankingActivity ranking = start(NationalRankingActivity.class);
        // The top three names sit in the header, so the list's first row is the fourth place.
        waitFor(() -> text(ranking, R.id.tv_name1).equals("星河店主"));
        // The top three are in the header, the next (晨光, 150 points) opens the list.
        assertTrue(texts(ranking.findViewById(R.id.recycler_view)).contains("晨光\n积分：150.00"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void idle(int seconds) {
        // Advances the main looper's clock, so delayed tasks that fall due in this time run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The texts of the views, joined by "|". */
    private static String text(View root, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // The separator goes only between texts, so ids for "3200" and "经验值：0" give
            // "3200|经验值：0".
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    private static String dialogText() {
        // Returns "" when there is no dialog or the last one is no longer showing.
        return latestDialog() == null || !latestDialog().isShowing() ? "" : texts(latestDialog().getWindow().getDecorView());
    }

    private static RecyclerView page(List<Fragment> pages, int index) {
        // A pager page may not have built its view yet, so it is awaited before the lookup.
        waitFor(() -> pages.get(index).getView() != null);
        return pages.get(index).getView().findViewById(R.id.recycler_view);
    }

    /** An ad or reader screen covered the activity and closed again. */
    private static void cover(ActivityController<?> activity) {
        // The full stop-and-restart round runs the activity's start and resume reloads.
        activity.pause().stop().restart().start().resume();
        waitFor(() -> true);
    }

    /** Signs in; returns the start of the home screen that the login opens. */
    private static Intent login(String mobile) {
        // Only the number ending in 1500 uses the password "123456"; every other user has
        // "abc123".
        signIn(mobile, mobile.endsWith("1500") ? "123456" : "abc123");
        // Login starts the home screen through the application; the intent is taken off the queue
        // so `home` can build the screen from it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ActivityController<HomeActivity> home(String mobile) {
        return Robolectric.buildActivity(HomeActivity.class, login(mobile)).setup();
    }

    /** Selects a bottom tab as its indicator does (Robolectric's TabHost keeps no indicator views). */
    private static View tab(HomeActivity home, int index) {
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(index);
        waitFor(() -> true);
        // Each tab's fragment is registered under its tab tag.
        return home.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()).getView();
    }

    /** Opens the sport tab's box; returns the award N of "奖励N经验值N活跃值". */
    private static int openBox(View tab) {
        waitForNoRequests();
        click(tab.findViewById(R.id.rl_open));
        waitFor(() -> dialogText().contains("开箱奖励\n奖励"));
        // The greedy dotall pattern removes everything up to the last "\n奖励", so
        // "开箱奖励\n奖励12经验值12活跃值" leaves "12经验值12活跃值", and the 12 before "经验值" is parsed.
        String shown = dialogText().replaceAll("(?s).*\n奖励", "");
        return Integer.parseInt(shown.substring(0, shown.indexOf("经验值")));
    }

    /** The experience hub (我的经验值) of a signed-in user, loaded. */
    private static ActivityController<SignActivity> hub(String mobile) {
        login(mobile);
        ActivityController<SignActivity> hub = Robolectric.buildActivity(SignActivity.class).setup();
        // The count shows "/5" only once the hub's data has loaded.
        waitFor(() -> text(hub.get(), R.id.tv_ads_videos_count).contains("/5"));
        return hub;
    }

    /** Watches one video of the hub's video task and comes back to the reloaded hub. */
    private static void watch(ActivityController<SignActivity> hub) {
        // One tap plays one video; the cover round then reloads the hub with the new counts.
        click(hub.get().findViewById(R.id.tv_earn_ads_video));
        waitForNoRequests();
        cover(hub);
        waitForNoRequests();
    }

    /** Taps 兑换 on the first row (初级消费券) and types the trade password, if given, on the keypad. */
    private static void exchange(RecyclerView list, String password) {
        // Resetting the toasts makes `lastToast` answer for this exchange only.
        ShadowToast.reset();
        // Position 0 is the first row's exchange button.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn));
        if (password != null) {
            typePayPassword(password);
        }
    }

    /** Claims the task list's header task by its video (or reading) reward. */
    private static void giftTask(ActivityController<MyTaskActivity> tasks) {
        // The header task must offer its one video before the tap.
        waitFor(() -> text(tasks.get(), R.id.tv_look_btn).equals("看视频0/1"));
        click(tasks.get().findViewById(R.id.tv_look_btn));
        waitForNoRequests();
        cover(tasks);
        waitFor(() -> dialogText().contains("领取成功"));
    }

    /** A user holding two tasks: 体验消费券 claimed by the video gift, 初级消费券 exchanged for 100 points. */
    private static ActivityController<MyTaskActivity> twoTasks(String mobile) {
        login(mobile);
        setTradePassword(mobile);
        ActivityController<MyTaskActivity> tasks = Robolectric.buildActivity(MyTaskActivity.class).setup();
        giftTask(tasks);
        // The gift dialog is closed before the list is used.
        latestDialog().dismiss();
        waitForNoRequests(); // the lists the gift reloads answer before the exchange reloads them again
        RecyclerView list = page(tasks.get().fragments, 0);
        waitFor(() -> texts(list).contains("初级消费券"));
        exchange(list, "123456");
        waitForToast("兑换成功！");
        return tasks;
    }

    /** Registers Android's step service for the app's bind, over a step counter sensor the test feeds. */
    private static ShadowSensorManager stepCounter() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // The counter sensor is added, and the bind intent for TodayStepService is mapped to a
        // binder from a service that Robolectric set up.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TodayStepService.class),
                new ComponentName(app, TodayStepService.class), Robolectric.setupService(TodayStepService.class).onBind(null));
        return sensors;
    }

    /** The step counter reads this many steps since boot. */
    private static void walk(ShadowSensorManager sensors, int counter) {
        Sensor sensor = sensors.getSensorList(Sensor.TYPE_STEP_COUNTER).get(0);
        // Each event carries the counter's cumulative total in values[0].
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{counter}).build());
    }
}
