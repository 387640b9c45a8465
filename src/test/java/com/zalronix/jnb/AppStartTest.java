package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.login.SplashActivity;
import com.zalronix.jnb.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher path: privacy consent, guide, splash ad, then login or home. */
public class AppStartTest extends AppTestBase {

    private static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalronix.jnb");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return start(SplashActivity.class, intent);
    }

    /** Robolectric's own TabHost keeps the tab specs and indicators out of the tab bar: the home screen uses the real one. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp", shadows = {RealTabHost.class, RealTabSpec.class})
    public void freshInstallGoesThroughConsentAndGuideToLogin_thenHomeOnceSignedIn() {
        Activity splash = launch();
        Dialog privacy = latestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.tv_sub));
        assertTrue(!privacy.isShowing());

        ViewPager pager = splash.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(pager.getChildAt(pager.getChildCount() - 1));
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        Activity login = next(splash);
        assertTrue(login instanceof LoginActivity);

        signIn("13711110001", "abc123");
        // The next start skips the guide: the splash ad is shown and dismissed, then home with its tabs.
        Activity again = launch();
        assertEquals(android.view.View.GONE, again.findViewById(R.id.rl_welcomeGuide).getVisibility());
        waitFor(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        HomeActivity home = next(again);
        assertNotNull(home);
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        View container = home.findViewById(R.id.container);
        View bar = (View) tabs.getTabWidget().getParent();
        String[] titles = {"首页", "运动", "视频", "公益", "我的"};
        assertEquals(titles.length, tabs.getTabWidget().getTabCount());
        for (int i = 0; i < titles.length; i++) {
            tabs.setCurrentTabByTag(titles[i]);
            assertEquals(i, tabs.getCurrentTab());
            // Drawn at 360x760dp: the tab's content fills the screen above a bar of the tab indicators' height.
            waitFor(() -> !home.getWindow().getDecorView().isLayoutRequested());
            String sizes = "screen " + tabs.getHeight() + ", content " + container.getHeight() + ", bar " + bar.getHeight()
                    + ", indicators " + tabs.getTabWidget().getHeight();
            assertTrue(sizes, tabs.getTabWidget().getHeight() > 0 && bar.getHeight() == tabs.getTabWidget().getHeight());
            assertTrue(sizes, container.getHeight() + bar.getHeight() >= tabs.getHeight() - 2);
        }
        waitFor(() -> screen(home).contains("我的订单"));
        // Back on the first tab, the mall page is still there (tabs are kept, not rebuilt).
        tabs.setCurrentTab(0);
        waitFor(() -> screen(home).contains("热门推荐"));
    }

    @Test
    public void refusingThePrivacyPolicyClosesTheApp() {
        Activity splash = launch();
        click(latestDialog().findViewById(R.id.tv_canlce));
        assertEquals("很抱歉，若你不同意隐私政策，我们将无法为你提供服务", lastToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeWithoutSignedInUserGoesToLogin() {
        HomeActivity home = start(HomeActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isFinishing());
        assertTrue(next(home) instanceof LoginActivity);
    }
}
