/*
 * Drives the login, registration, password reset, device unbinding, WeChat login, token refresh
 * and logout screens through Robolectric against the loopback backend of AppTestBase. The tests
 * check toasts, stored preferences and the activity each screen asks for next. Because the backend
 * outlives single tests, each test that registers an account uses a phone number of its own.
 * Checks that need a server answer use waitFor or waitForToast, since answers arrive on OkHttp
 * threads. Refusals made on the device are read with lastToast right after the click.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.ui.login.BindPhoneActivity;
import com.zalronix.jnb.ui.login.ForgetPwdActivity;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.login.RegisterActivity;
import com.zalronix.jnb.ui.login.presenter.LoginPresenter;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.main.tab.MyFragment;
import com.zalronix.jnb.ui.set.AccountSetActivity;
import com.zalronix.jnb.utils.uuid.DeviceUuidFactory;
import com.zalronix.jnb.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The account jobs after the launcher path, which AppStartTest covers. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void logIn() {
        backend.register("13700110001", "abc123");
        LoginActivity login = start(LoginActivity.class);
        // Ten digits: the local format check refuses this before any request, so the toast is
        // there at once.
        type(login, R.id.et_phone, "1370011000");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_submit);
        assertEquals("请正确输入手机号", lastToast());
        type(login, R.id.et_phone, "13700110001");
        click(login, R.id.tv_submit);
        // The terms checkbox is still unticked, so the next local refusal is about the terms; the
        // click below ticks it.
        assertEquals("请先阅读并同意聚牛宝商城服务条款和隐私条款", lastToast());
        click(login, R.id.iv_protocol);
        type(login, R.id.et_pwd, "abc999");
        click(login, R.id.tv_submit);
        // A wrong password is refused by the backend, so its toast arrives later and must be
        // waited for.
        waitForToast("账号或密码错误");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.tv_submit);
        // A non-empty uid marks a finished login; only then has the home screen been asked for.
        waitFor(() -> !AppApplication.getInstance().getUid().isEmpty());
        assertTrue(next(login) instanceof HomeActivity);
        assertEquals("13700110001", preference("loginphone"));
        // The expected name ends with the account number's last four digits, as in the other
        // tests.
        assertEquals("用户0001", preference("username"));
    }

    @Test
    public void register() {
        // Registering 0002 first gives both the already-registered refusal and an inviter whose
        // number serves as the invitation code.
        backend.register("13700110002", "abc123");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_phone, "13700110002");
        click(register, R.id.getCode);
        waitForToast("该手机号已注册");
        type(register, R.id.et_phone, "13700110003");
        click(register, R.id.getCode);
        waitForToast("验证码已发送");
        // The code the backend sent to this number is read back from the backend itself.
        type(register, R.id.et_code, backend.smsCode("13700110003"));
        type(register, R.id.et_pwd1, "abc123");
        type(register, R.id.et_pwd2, "abc124");
        click(register, R.id.tv_submit);
        assertEquals("两次密码不一致", lastToast());
        type(register, R.id.et_pwd2, "abc123");
        type(register, R.id.et_invitation, "13700110002");
        register.findViewById(R.id.tv_protocol).performClick();
        click(register, R.id.tv_submit);
        waitForToast("注册成功");
        assertTrue(next(register) instanceof HomeActivity);
        assertEquals("13700110003", preference("loginphone"));
        // 100 points for a new user, and the inviter is the one whose code was given.
        assertEquals("100.00", preference("diamond"));
        assertTrue(texts(meTab()).contains("推荐人:用户0002"));
    }

    @Test
    public void resetForgottenPassword() {
        backend.register("13700110004", "abc123");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetPwdActivity forget = next(login);
        type(forget, R.id.et_phone, "13700110004");
        click(forget, R.id.getCode);
        waitForToast("验证码已发送");
        type(forget, R.id.et_code, backend.smsCode("13700110004"));
        type(forget, R.id.et_pwd1, "new1");
        click(forget, R.id.tv_submit);
        // A four-character password fails the 6-12 length check on the device, before the second
        // field matters.
        assertEquals("请输入6-12位密码", lastToast());
        type(forget, R.id.et_pwd1, "new123");
        type(forget, R.id.et_pwd2, "new123");
        click(forget, R.id.tv_submit);
        waitForToast("密码重置成功");
        // The reset screen closes itself on success, and signIn then proves the new password works
        // through the login screen.
        assertTrue(forget.isFinishing());
        signIn("13700110004", "new123");
        assertEquals("13700110004", preference("loginphone"));
    }

    @Test
    public void unbindDevice() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_other);
        Dialog sheet = latestDialog();
        sheet.findViewById(R.id.tv_unbind).performClick();
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否解绑当前设备?"));
        confirm.findViewById(R.id.tv_sub).performClick();
        assertFalse(confirm.isShowing());
        String uuid = DeviceUuidFactory.getUuid().toString();
        waitFor(() -> backend.deviceRemoved(uuid));
        // The uuid stored on the device stays after unbinding; only the backend's record of the
        // device is removed.
        assertEquals(uuid, RuntimeEnvironment.getApplication()
                .getSharedPreferences("device_id.xml", 0).getString("device_id", null));
    }

    @Test
    public void weChatLogInThenBindPhone() {
        LoginActivity login = start(LoginActivity.class);
        // WXEntryActivity posts the code on RxBus, and the login screen continues with it as after
        // a real WeChat login.
        weChatAuthorizes("wxcode0006");
        // The bind screen is asked for only after the server answers the WeChat code, so this
        // waits instead of calling next.
        BindPhoneActivity bind = waitForNext(login);
        click(bind, R.id.tv_submit);
        // Submitting before an SMS code was requested is refused on the device.
        assertEquals("请获取手机验证码", lastToast());
        type(bind, R.id.et_phone, "13700110006");
        click(bind, R.id.getCode);
        waitForToast("验证码已发送");
        type(bind, R.id.et_code, backend.smsCode("13700110006"));
        click(bind, R.id.tv_submit);
        waitForToast("绑定手机号成功");
        assertTrue(next(bind) instanceof HomeActivity);
        assertEquals("13700110006", preference("loginphone"));
        assertEquals("1", preference("bind_wx"));
        assertTrue(texts(meTab()).contains("微信用户"));
    }

    @Test
    public void oneKeyLogInAndRegister_dormant() {
        // No screen calls these: the LoginView methods run through LoginActivity's own presenter chain.
        backend.register("13700110007", "abc123");
        LoginActivity login = start(LoginActivity.class);
        HttpParams params = new HttpParams();
        params.put("mobile", "13700110007");
        // The presenter calls back into this same LoginActivity, so next(login) finds the home
        // screen it started.
        new LoginPresenter(login).oneKeyLogin(params);
        waitFor(() -> !AppApplication.getInstance().getUid().isEmpty());
        assertTrue(next(login) instanceof HomeActivity);
        assertEquals("13700110007", preference("loginphone"));

        LoginActivity again = start(LoginActivity.class);
        // mobile is put again with an unregistered number, together with a password, so that
        // oneKeyRegister creates a new account.
        params.put("mobile", "13700110017");
        params.put("password", "abc123");
        new LoginPresenter(again).oneKeyRegister(params);
        waitForToast("注册成功");
        assertEquals("13700110017", preference("loginphone"));
    }

    @Test
    public void tokenRefreshKeepsTheUserSignedIn() {
        signIn("13700110008", "abc123");
        HomeActivity home = start(HomeActivity.class);
        openMeTab(home);
        MyFragment me = (MyFragment) home.getSupportFragmentManager().findFragmentByTag("我的");
        TextView name = me.getView().findViewById(R.id.tv_name);
        // Twice in a row (pull to refresh): the refresh token from the login must serve every refresh.
        for (int i = 0; i < 2; i++) {
            // Each pass expires the token in use; the wait below needs a different token
            // afterwards, and the second pass then expires that one.
            String old = AppApplication.getInstance().getToken();
            backend.expireToken(old);
            me.onRefresh();
            // The expiry toast shows even though the refresh then succeeds, as the token wait
            // after it proves.
            waitForToast("登录已过期，请重新登录");
            waitFor(() -> !old.equals(AppApplication.getInstance().getToken()));
        }
        // Clearing the name makes the wait prove that a later refresh fetched the user again with
        // the renewed token.
        name.setText("");
        me.onRefresh();
        waitFor(() -> "用户0008".contentEquals(name.getText()));

        // A sign-in on another device rotates the refresh token: the refused refresh leads to the login screen.
        token("13700110008", "abc123");
        backend.expireToken(AppApplication.getInstance().getToken());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // Empties Robolectric's record of started intents, so the next one found comes from this
        // refresh.
        while (app.getNextStartedActivity() != null) {
            // drops the screens asked for before
        }
        me.onRefresh();
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent toLogin = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is started with the app's own intent, so it runs as the app asked for
        // it.
        LoginActivity login = start(LoginActivity.class, toLogin);
        type(login, R.id.et_phone, "13700110008");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.iv_protocol);
        click(login, R.id.tv_submit);
        waitFor(login::isFinishing);
        name.setText("");
        me.onRefresh();
        // The same me tab, still alive, loads the user again with the tokens from this new login.
        waitFor(() -> "用户0008".contentEquals(name.getText()));
    }

    @Test
    public void logOut() {
        signIn("13700110009", "abc123");
        HomeActivity home = start(HomeActivity.class);
        openMeTab(home);
        click(home, R.id.image_set);
        AccountSetActivity set = next(home);
        click(set, R.id.tv_logout);
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否退出当前账号?"));
        confirm.findViewById(R.id.tv_sub).performClick();
        assertEquals("退出登录", lastToast());
        // Logging out leaves the token and uid empty rather than null, finishes both open screens
        // and starts the login screen from the settings screen.
        assertEquals("", AppApplication.getInstance().getToken());
        assertEquals("", AppApplication.getInstance().getUid());
        assertTrue(set.isFinishing() && home.isFinishing());
        assertTrue(next(set) instanceof LoginActivity);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** WeChat returns a granted SendAuth to the app's wxapi.WXEntryActivity, through its SDK channel. */
    private static void weChatAuthorizes(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        // The answer travels as a Bundle through MMessageActV2, the SDK's own channel, so
        // WXEntryActivity reads it as if WeChat had sent it.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.zalronix.jnb";
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric records the start that send asked for instead of running it; starting
        // WXEntryActivity with that intent runs onCreate, which handles it and finishes.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(start(WXEntryActivity.class, intent).isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T waitForNext(Activity from) {
        // Unlike next, this runs the main looper until the screen has asked for a start, for
        // starts that follow a network answer.
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return (T) next(from);
    }
}
