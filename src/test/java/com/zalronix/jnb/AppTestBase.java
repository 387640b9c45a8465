package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.bus.RxSubscriptions;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.utils.SharePreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** Shared set-up of the job tests: the backend replacement on loopback, the app pointed at it, and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start();
        }
        System.setProperty("jnb.backend.url", backend.baseUrl());
        if (Boolean.getBoolean("jnb.log")) {
            ShadowLog.stream = System.out;
        }
    }

    /** The app's activity stack and event subscriptions are static: drop what an earlier test left. */
    @Before
    public void dropStaleScreens() throws ReflectiveOperationException {
        AppManager.getAppManager().AppExit();
        Field subscriptions = RxSubscriptions.class.getDeclaredField("mSubscriptions");
        subscriptions.setAccessible(true);
        ((CompositeDisposable) subscriptions.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view at a person's pace and runs the main looper: ButterKnife's click listeners ignore a
     * second click until the looper has run, and CommonUtil.isFastClick ignores one within a second.
     */
    protected static void click(View view) {
        assertTrue("view to click is missing", view != null);
        try {
            Field last = CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending requests answer (about half a second of main-looper turns). */
    protected static void settleRequests() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of all visible TextViews under the view. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** Registers the user at the backend, then signs in through the app's login screen. */
    protected static void signIn(String mobile, String password) {
        try {
            backend.register(mobile, password);
        } catch (IllegalStateException alreadyThere) {
            // registered by an earlier test: the backend outlives each test's app
        }
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        click(login.findViewById(R.id.iv_protocol));
        click(login.findViewById(R.id.tv_submit));
        waitFor(() -> !AppApplication.getInstance().getUid().isEmpty()
                && !SharePreUtil.getStringData(login, "HOMEINDEX", "").isEmpty());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that this one asked Android to start (as Android would), or null if none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return (T) start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog shown last (e.g. a confirm dialog), or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
