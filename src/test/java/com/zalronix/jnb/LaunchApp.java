package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start command (README): the app as its host starts it, from the launcher intent, against the backend
 * replacement; prints the screen it lands on (activity, visible texts and any dialog shown).
 * With -Djnb.signedIn=true a user first goes through the consent, the guide and the login screen, and the
 * app is then started again: it lands on the home screen.
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity shown = launch();
        if (Boolean.getBoolean("jnb.signedIn")) {
            click(latestDialog().findViewById(R.id.tv_sub));
            ViewPager pager = shown.findViewById(R.id.view_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            click(pager.getChildAt(pager.getChildCount() - 1));
            signIn("13900000000", "abc123");
            shown = launch();
            Activity splash = shown;
            waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
            shown = next(splash);
            settleRequests();
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println(texts(root));
        Dialog dialog = latestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            System.out.println(texts(dialog.getWindow().getDecorView()));
        }
    }

    private static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalronix.jnb");
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
