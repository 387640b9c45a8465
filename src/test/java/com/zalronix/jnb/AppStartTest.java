package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.login.SplashActivity;
import com.zalronix.jnb.ui.main.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A1 and the launcher path: privacy consent, guide, splash ad, then login or home. */
public class AppStartTest extends AppTestBase {

    private static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalronix.jnb");
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return start(SplashActivity.class, intent);
    }

    @Test
    public void a1_freshInstallGoesThroughConsentAndGuideToLogin_thenHomeOnceSignedIn() {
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
        // Robolectric's TabHost keeps the tab specs itself, so the tabs are checked by switching to each.
        String[] titles = {"首页", "运动", "视频", "公益", "我的"};
        for (int i = 0; i < titles.length; i++) {
            tabs.setCurrentTabByTag(titles[i]);
            assertEquals(i, tabs.getCurrentTab());
        }
        waitFor(() -> screen(home).contains("我的订单"));
        // Back on the first tab, the mall page is still there (tabs are kept, not rebuilt).
        tabs.setCurrentTab(0);
        waitFor(() -> screen(home).contains("热门推荐"));
    }

    @Test
    public void a1_refusingThePrivacyPolicyClosesTheApp() {
        Activity splash = launch();
        click(latestDialog().findViewById(R.id.tv_canlce));
        assertEquals("很抱歉，若你不同意隐私政策，我们将无法为你提供服务", lastToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void a1_homeWithoutSignedInUserGoesToLogin() {
        HomeActivity home = start(HomeActivity.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isFinishing());
        assertTrue(next(home) instanceof LoginActivity);
    }
}
