/*
 * Robolectric tests that drive the signed-in user's settings, login password, bound phone, Alipay
 * binding, account removal, profile and real-name screens against the `backend` fake, each test
 * using its own phone number so no test sees another's password, bindings or removal. Every test
 * signs in, opens the 我的 tab through `homeOnMeTab`, taps into a screen with `click`, fills fields
 * with `type` and checks toasts, view visibility, stored preferences or the app's uid. Checks made
 * with `lastToast` right after a tap are local validations that send no request. Answers from the
 * backend are awaited with `waitForToast` or `waitFor`.
 */
package com.zalronix.jnb;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.ui.login.LoginActivity;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.set.AccountSetActivity;
import com.zalronix.jnb.ui.set.BindAlipayActivity;
import com.zalronix.jnb.ui.set.ChangeAliPayActivity;
import com.zalronix.jnb.ui.set.ModifyNicknameActivity;
import com.zalronix.jnb.ui.set.PersonalActivity;
import com.zalronix.jnb.ui.we.AuthenticationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings and identity, reached from the 我的 tab. */
public class SettingsJobsTest extends AppTestBase {

    @Test
    public void settingsHub() throws IOException {
        signIn("13700210001", "abc123");
        HomeActivity home = homeOnMeTab();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // 3 KB plus 2 KB is 5120 bytes, which the settings screen shows as "5.00KB".
        write(new File(cache, "a.tmp"), 3 * 1024);
        write(new File(cache, "b.tmp"), 2 * 1024);
        AccountSetActivity set = settings(home);
        assertEquals("1.0", textOf(set, R.id.tv_version));
        assertEquals("更改绑定", textOf(set, R.id.tv_bind_phone));
        assertEquals("5.00KB", textOf(set, R.id.tv_cache));
        click(set, R.id.ll_clear);
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("是否清除本地缓存?"));
        // tv_sub is the confirm button of the custom clearing dialog.
        confirm.findViewById(R.id.tv_sub).performClick();
        // The size drops to "0K" and the directory really is emptied, so both files were deleted,
        // not just hidden from the count.
        assertEquals("0K", textOf(set, R.id.tv_cache));
        assertEquals(0, cache.listFiles().length);
    }

    @Test
    public void changeLoginPassword() {
        signIn("13700210002", "abc123");
        AccountSetActivity set = settings(homeOnMeTab());
        click(set, R.id.ll_change_pwd);
        Activity change = next(set);
        // "abc12" has 5 characters, outside the 6–12 range, so it is refused locally.
        type(change, R.id.et_old_pwd, "abc12");
        click(change, R.id.tv_submit);
        assertEquals("请输入6-12位原密码", lastToast());
        type(change, R.id.et_old_pwd, "abc999");
        type(change, R.id.et_pwd1, "xyz789");
        type(change, R.id.et_pwd2, "xyz789");
        click(change, R.id.tv_submit);
        waitForToast("原密码错误");
        // Only the old password is retyped; both new-password fields still hold "xyz789".
        type(change, R.id.et_old_pwd, "abc123");
        click(change, R.id.tv_submit);
        waitForToast("密码重置成功");
        assertTrue(change.isFinishing());
        String uid = AppApplication.getInstance().getUid();
        // Signing in with the new password lands on the same uid, so the change hit this account
        // rather than creating one.
        signIn("13700210002", "xyz789");
        assertEquals(uid, AppApplication.getInstance().getUid());
    }

    @Test
    public void changeBoundPhone() {
        signIn("13700210003", "abc123");
        String uid = AppApplication.getInstance().getUid();
        AccountSetActivity set = settings(homeOnMeTab());
        click(set, R.id.ll_bind_phone);
        Activity change = next(set);
        assertEquals("13700210003", textOf(change, R.id.tv_phone));
        // the new phone is asked for only once the old one is verified
        assertFalse(change.findViewById(R.id.et_phone).isShown() || change.findViewById(R.id.ll_news_code).isShown());
        click(change, R.id.getCode);
        waitForToast("验证码已发送");
        // Typing the full code verifies it with no submit tap.
        type(change, R.id.txt_pin_entry, backend.smsCode("13700210003"));
        waitForToast("请在10分钟内完成手机绑定");
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_news_code).getVisibility());
        assertTrue(change.findViewById(R.id.et_phone).isShown() && !change.findViewById(R.id.ll_code).isShown());
        // Ten digits are refused locally before any SMS is sent.
        type(change, R.id.et_phone, "1370021013");
        click(change, R.id.getNewsCode);
        assertEquals("请输入手机号", lastToast());
        type(change, R.id.et_phone, "13700210013");
        click(change, R.id.getNewsCode);
        // The test can only read the new number's code once the backend has recorded a send to it.
        waitFor(() -> backend.smsCode("13700210013") != null);
        type(change, R.id.txt_news_entry, backend.smsCode("13700210013"));
        waitForToast("修改成功");
        // The old password now opens the account under the new number, with the same uid.
        signIn("13700210013", "abc123");
        assertEquals(uid, AppApplication.getInstance().getUid());
    }

    @Test
    public void bindAlipay() {
        signIn("13700210004", "abc123");
        // Binding asks for the trade password on the keypad: 654321 is refused and 123456
        // accepted.
        setTradePassword("13700210004");
        AccountSetActivity set = settings(homeOnMeTab());
        // The edit marker stays hidden until an account is bound.
        assertEquals(View.GONE, set.findViewById(R.id.tv_alipay_et).getVisibility());
        click(set, R.id.ll_alipay);
        // Settings starts the binding screen for a result, so the test starts it itself from that
        // intent and later hands back RESULT_OK.
        ShadowActivity.IntentForResult forResult = Shadows.shadowOf(set).getNextStartedActivityForResult();
        BindAlipayActivity bind = start(BindAlipayActivity.class, forResult.intent);
        assertEquals("绑定支付宝", textOf(bind, R.id.txt_default_title));
        type(bind, R.id.et_account, "pay0004@example.com");
        click(bind, R.id.tv_comfirm);
        assertEquals("请输入真实姓名", lastToast());
        type(bind, R.id.et_name, "张三");
        click(bind, R.id.tv_comfirm);
        typePayPassword("654321");
        waitForToast("交易密码错误");
        click(bind, R.id.tv_comfirm);
        typePayPassword("123456");
        waitForToast("绑定成功");
        assertTrue(bind.isFinishing());
        // Delivering RESULT_OK makes settings reload and show the bound account.
        Shadows.shadowOf(set).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        waitFor(() -> "pay0004@example.com".equals(textOf(set, R.id.tv_alipay)));
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_alipay_et).getVisibility());
        assertEquals("张三", preference("realname"));

        // ChangeAliPayActivity: started by Android only, with the SMS code its starter had sent.
        api(null, "Sms/send", "mobile", "13700210004", "scene", "3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeAliPayActivity.class)
                .putExtra("code", backend.smsCode("13700210004"));
        ChangeAliPayActivity change = start(ChangeAliPayActivity.class, intent);
        click(change, R.id.txt_default_sub);
        // An empty account is refused locally.
        assertEquals("请填写支付宝账号", lastToast());
        type(change, R.id.et_number, "13700210004");
        click(change, R.id.txt_default_sub);
        waitFor(change::isFinishing);
        assertEquals("13700210004", preference("alipay"));
    }

    @Test
    public void removeAccount() {
        signIn("13700210005", "abc123");
        String uid = AppApplication.getInstance().getUid();
        AccountSetActivity set = settings(homeOnMeTab());
        click(set, R.id.ll_remove_account);
        Activity remove = next(set);
        click(remove, R.id.tv_comfirm);
        assertEquals("请输入注销账号", lastToast());
        type(remove, R.id.et_account, "13700210099");
        click(remove, R.id.tv_comfirm);
        // A number that is neither the user's phone nor the user's ID is refused before the
        // confirm dialog.
        assertEquals("请输入正确的手机号或者ID号", lastToast());
        type(remove, R.id.et_account, uid);
        click(remove, R.id.tv_comfirm);
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertEquals("是否注销此账号？", Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("注销成功");
        // After removal the app's uid is the empty string.
        assertEquals("", AppApplication.getInstance().getUid());
        LoginActivity login = next(remove);
        type(login, R.id.et_phone, "13700210005");
        type(login, R.id.et_pwd, "abc123");
        click(login, R.id.iv_protocol);
        click(login, R.id.tv_submit);
        // The same phone and password now fail as unregistered, so the account is gone on the
        // backend.
        waitForToast("该手机号未注册");
    }

    @Test
    public void editAvatarAndNickname() {
        signIn("13700210006", "abc123");
        HomeActivity home = homeOnMeTab();
        click(home, R.id.image_top);
        PersonalActivity personal = next(home);
        // A new account's nickname is "用户" followed by the phone's last four digits.
        assertEquals("用户0006", textOf(personal, R.id.tv_name));
        click(personal, R.id.ll_name);
        ModifyNicknameActivity nickname = next(personal);
        // A lone space is refused: the screen stays open and nothing is saved.
        type(nickname, R.id.et_name, " ");
        click(nickname, R.id.txt_default_sub);
        assertFalse(nickname.isFinishing());
        type(nickname, R.id.et_name, "跑步达人");
        click(nickname, R.id.txt_default_sub);
        waitFor(nickname::isFinishing);
        // The gallery hands back the picked picture.
        pickPhoto(personal.findViewById(R.id.ll_head));
        waitForToast("修改成功");
        String head = preference("headimg");
        // The avatar is uploaded, and the stored URL points into the backend's uploads.
        assertTrue(head, head.startsWith(backend.baseUrl() + "/uploads/"));
        // A fresh home tab shows the new nickname, and reloading it leaves the stored avatar
        // unchanged.
        assertTrue(screen(homeOnMeTab()).contains("跑步达人"));
        assertEquals(head, preference("headimg"));
    }

    @Test
    public void realNameAuthentication() {
        signIn("13700210007", "abc123");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = homeOnMeTab();
        click(home, R.id.ll_authentication);
        AuthenticationActivity auth = next(home);
        type(auth, R.id.et_name, "李四");
        // The two card numbers differ only in the last character; the backend refuses this one.
        type(auth, R.id.et_card, "110101199003071234");
        click(auth, R.id.tv_add);
        waitForToast("用户证件号错误");
        type(auth, R.id.et_card, "110101199003071233");
        click(auth, R.id.tv_add);
        waitForToast("实名认证通过！");
        assertTrue(auth.isFinishing());
        HomeActivity again = homeOnMeTab();
        // Passing stores is_auth "1", and the 我的 tab then shows 掌柜.
        assertEquals("1", preference("is_auth"));
        assertTrue(screen(again).contains("掌柜"));
        click(again, R.id.ll_authentication);
        // Once verified, the entry only toasts and opens nothing.
        assertEquals("您已实名认证成功", lastToast());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** A new home screen on its 我的 tab, once the tab shows the user. */
    private static HomeActivity homeOnMeTab() {
        HomeActivity home = start(HomeActivity.class);
        openMeTab(home);
        return home;
    }

    private static AccountSetActivity settings(HomeActivity home) {
        click(home, R.id.image_set);
        // `next` returns the activity that the tap on image_set started.
        return next(home);
    }

    private static void write(File file, int bytes) throws IOException {
        // Writes a zero-filled file of exactly `bytes` bytes, so the cache size is known.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
