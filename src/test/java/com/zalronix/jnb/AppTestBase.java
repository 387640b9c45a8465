package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.bus.RxSubscriptions;
import com.zalronix.jnb.ui.login.SplashActivity;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.main.tab.MyFragment;
import com.zalronix.jnb.ui.set.ChangePasswordActivity;
import com.zalronix.jnb.utils.AppManager;
import com.zalronix.jnb.utils.CommonUtil;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.utils.SharePreUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import backend.Backend;

import static org.junit.Assert.assertEquals;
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

    /** Clicks the view with the id on the screen (see click(view)). */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Enters the text in the screen's EditText with the id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the screen's TextView with the id. */
    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of all visible TextViews of the screen. */
    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The string the app keeps in its preferences under the key, or "". */
    protected static String preference(String key) {
        return SharePreUtil.getStringData(AppApplication.getInstance(), key, "");
    }

    /** Waits until no request is running or queued, so the server has seen every call made so far. */
    protected static void waitForNoRequests() {
        okhttp3.Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
    }

    /** Keeps the URL of every request sent from now on, its query included. */
    protected static List<String> recordUrls() {
        List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        return urls;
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

    /** The first visible TextView under the view showing exactly the text, else (for longer texts) containing it; null if none. */
    protected static View findTextView(View root, String text) {
        View exact = findTextView(root, text, true);
        return exact != null || text.length() < 2 ? exact : findTextView(root, text, false);
    }

    private static View findTextView(View view, String text, boolean exact) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || !exact && ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findTextView(((ViewGroup) view).getChildAt(i), text, exact);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the list row (RecyclerView item) under the view that shows the text, once it shows. */
    protected static void clickRowShowing(View root, String text) {
        waitFor(() -> findTextView(root, text) != null);
        View row = findTextView(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** Opens the entry of the me tab's grid (rv_function) that shows the name, as a tap on it does. */
    protected static void openMeGridEntry(HomeActivity home, String name) {
        click(home.findViewById(R.id.ll_tab_5));
        clickRowShowing(home.findViewById(R.id.rv_function), name);
    }

    /** Opens the home screen's 我的 tab and returns it once it shows the user (its invite code). */
    protected static View openMeTab(HomeActivity home) {
        click(home.findViewById(R.id.ll_tab_5));
        Fragment[] tab = new Fragment[1];
        waitFor(() -> {
            tab[0] = home.getSupportFragmentManager().findFragmentByTag("我的");
            return tab[0] instanceof MyFragment && texts(tab[0].getView()).contains("邀请码");
        });
        return tab[0].getView();
    }

    /** The 我的 tab of a new home screen, as after the app's login (the screens asked for before are dropped). */
    protected static View meTab() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what the login screen asked for: the home screen is started here
        }
        return openMeTab(start(HomeActivity.class));
    }

    /** A first start: the guide's last page leads to the splash, which caches the ad positions. */
    protected static void loadAds() {
        SplashActivity splash = start(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.view_pager);
        pager.setCurrentItem(2, false);
        waitFor(() -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).isEnabled()) {
                pager.getChildAt(i).performClick();
            }
        }
        waitFor(() -> Shadows.shadowOf(splash).getNextStartedActivity() != null);
    }

    /** Sets the trade password 123456 through the app's own screen (SMS code from the backend). */
    protected static void setTradePassword(String mobile) {
        ChangePasswordActivity form = start(ChangePasswordActivity.class);
        click(form, R.id.getCode);
        waitFor(() -> backend.smsCode(mobile) != null);
        type(form, R.id.txt_pin_entry, backend.smsCode(mobile));
        type(form, R.id.txt_pin_password, "123456");
        type(form, R.id.txt_tow_password, "123456");
        waitForToast("密码修改成功");
    }

    private static PopupWindow lastPayPasswordPopup;

    /** Types the code on the keypad of the pay-password popup that opened last (once a new one shows). */
    protected static void typePayPassword(String code) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow() != lastPayPasswordPopup);
        lastPayPasswordPopup = app.getLatestPopupWindow();
        for (char digit : code.toCharArray()) {
            click(findTextView(lastPayPasswordPopup.getContentView(), String.valueOf(digit)));
        }
    }

    /** Lets the next tap through PictureSelector's own double-tap guard (DoubleUtils, 800 ms). */
    protected static void resetPictureSelectorGuard() {
        try {
            Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small PNG file as PictureSelector hands a picked (and compressed) photo back. */
    protected static LocalMedia pickedPhoto() {
        try {
            File file = File.createTempFile("photo", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            return media;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view that opens PictureSelector, picks one photo through its result listener and waits for the upload. */
    protected static void pickPhoto(View opener) {
        resetPictureSelectorGuard();
        PictureSelectionConfig.listener = null;
        click(opener);
        assertTrue("no picture selector opened", PictureSelectionConfig.listener != null);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(pickedPhoto()));
        waitForNoRequests();
    }

    /** Posts the form straight to the backend's /api/path with a user's token (none if null); asserts code 200, returns the data. */
    protected static JsonElement api(String token, String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + "/api/" + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonElement answer = JsonParser.parseString(response.body().string());
            assertEquals(answer.toString(), 200, answer.getAsJsonObject().get("code").getAsInt());
            return answer.getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the user in straight at the backend, as another device would; returns the session's token. */
    protected static String token(String mobile, String password) {
        return api(null, "Account/login", "mobile", mobile, "password", password).getAsJsonObject().get("access_token").getAsString();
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
        waitFor(() -> mobile.equals(SharePreUtil.getStringData(login, "loginphone", ""))
                && !AppApplication.getInstance().getUid().isEmpty()
                && !SharePreUtil.getStringData(login, "HOMEINDEX", "").isEmpty());
    }

    /** Signs the user in and starts the home screen that the login leads to. */
    protected static HomeActivity signedInHome(String mobile, String password) {
        signIn(mobile, password);
        return start(HomeActivity.class);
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

    /** The activity that the screen holding the view asked Android to start (see next(activity)). */
    protected static <T extends Activity> T next(View shownIn) {
        return next((Activity) shownIn.getContext());
    }

    /** The dialog shown last (e.g. a confirm dialog), or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
