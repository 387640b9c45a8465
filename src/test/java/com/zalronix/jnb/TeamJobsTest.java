/*
 * Tests the app's team, invite, share-poster, referrer, merchant-invite and membership screens
 * under Robolectric at a tall screen size. Each test first builds its own users directly through
 * the backend with api calls: member registers a user under an inviter and returns its token,
 * which later calls use to verify, set pay passwords or earn experience. The test then signs in
 * through the UI, opens a screen from the Me tab and waits for its asynchronous loads. Finally it
 * asserts on the visible text, on an intent the screen starts, or on the backend state read back
 * through api.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Team and invites. Each test builds its own team of new users. */
@Config(qualifiers = "w400dp-h1600dp")
public class TeamJobsTest extends AppTestBase {

    @Test
    public void myTeam() {
        // Inviter 0001 gets three direct members whose different verification and contribution
        // states give the sort and filter below distinct orders.
        backend.register("13700170001", "abc123");
        String a = member("13700170002", "13700170001"), b = member("13700170003", "13700170001");
        member("13700170004", "13700170001");
        // 0002: verified, 1 contribution from a free voucher; 0003: 5 from a bought one; 0004: nothing
        JsonElement order = api(a, "Account/authorize", "realname", "张三", "id_number", "110101199001011234");
        // The order_sn returned by authorize is passed back to checkAuthStatus to complete
        // verification; without this step 0002 would count as unverified.
        api(a, "Account/checkAuthStatus", "order_sn", order.getAsJsonObject().get("order_sn").getAsString());
        // The pay password is set before Task/receive because that call takes it as a parameter.
        api(a, "OneKey/paypwd", "password", "123456");
        api(a, "Task/receive", "task_id", "1", "password", "123456");
        api(b, "OneKey/paypwd", "password", "123456");
        api(b, "Task/receive", "task_id", "2", "password", "123456");
        signIn("13700170001", "abc123");
        View me = meTab();
        click(me.findViewById(R.id.ll_team));
        Activity team = next(me);
        View list = team.findViewById(R.id.viewPager);
        waitFor(() -> texts(list).contains("用户0004"));
        waitForNoRequests(); // the first page and the footer's next-page request settle
        // Only a prefix is compared, so the member rows that follow the header counts do not
        // affect this check.
        assertTrue(screen(team).startsWith("我的团队\n3\n直推人数\n1\n实名人数\n3\n活跃人数\n2\n"));
        click(team.findViewById(R.id.ll_desc_2));
        // The first click on ll_desc_2 sorts by contributions, highest first (5, 1, 0 gives 0003
        // 0002 0004), and a second click reverses the order.
        waitFor(() -> order(list).equals("0003 0002 0004"));
        click(team.findViewById(R.id.ll_desc_2));
        waitFor(() -> order(list).equals("0004 0002 0003"));
        // The first click on ll_desc_5 keeps only the unverified members, 0003 and 0004; the
        // second click shows the verified one, 0002.
        click(team.findViewById(R.id.ll_desc_5));
        waitFor(() -> order(list).equals("0003 0004"));
        assertEquals("未实名", ((TextView) team.findViewById(R.id.tv_desc_5)).getText().toString());
        click(team.findViewById(R.id.ll_desc_5));
        waitFor(() -> order(list).equals("0002"));
    }

    /** The members the list shows, top down, by the last digits of their names. */
    private static String order(View list) {
        // Each row name followed by a newline adds its four digits, so the text
        // "用户0003\n…用户0002\n" gives "0003 0002"; a list with no rows gives "".
        Matcher m = Pattern.compile("用户(\\d{4})\n").matcher(texts(list));
        StringBuilder names = new StringBuilder();
        while (m.find()) names.append(m.group(1)).append(' ');
        return names.toString().trim();
    }

    @Test
    public void sharePoster() throws Exception {
        signIn("13700170011", "abc123");
        View me = meTab();
        // The label shows the invite code after a prefix, and stripping that prefix leaves the
        // bare code that the shared link must carry.
        String code = ((TextView) me.findViewById(R.id.tv_code)).getText().toString().replace("邀请码：", "");
        clickRowShowing(me.findViewById(R.id.rv_function_serve), "分享海报");
        Activity poster = next(me);
        // The cast assumes the screen set a plain BitmapDrawable; any other drawable type fails
        // the test with a ClassCastException.
        Bitmap qr = ((BitmapDrawable) ((ImageView) poster.findViewById(R.id.iv_share_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels with the bitmap width as the stride fills the array row by row in ARGB.
        // RGBLuminanceSource reads that layout, and decode throws if it finds no QR code.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith("/share.html?ref=" + code));
        // The banner's pager is taken as its first child; the test then waits until both posters
        // are in the adapter.
        ViewPager posters = (ViewPager) ((ViewGroup) poster.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> posters.getAdapter().getCount() == 2);
        click(poster.findViewById(R.id.ll_wx));
        // Idling the main looper for one second runs the delayed posts that follow the share
        // click.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the share to WeChat (a stand-in) is reported: 3 experience for the first share of the day
        String token = token("13700170011", "abc123");
        // The experience value is polled because the share is reported asynchronously after the
        // click.
        waitFor(() -> api(token, "User/getUserInfo").getAsJsonObject().get("exp").getAsInt() == 3);
    }

    @Test
    public void myInviter() {
        backend.register("13700170021", "abc123");
        member("13700170022", "13700170021");
        signIn("13700170022", "abc123");
        View me = meTab();
        TextView inviter = me.findViewById(R.id.tv_yaoqing);
        // 0022 was registered with 0021 as its ref, so the Me tab names 0021 as its inviter.
        assertEquals("推荐人:用户0021", inviter.getText().toString());
        click(inviter);
        Activity shown = next(me);
        // The detail screen lists the inviter's mobile, its user id as read from the backend, and
        // its display name.
        assertEquals("推荐人\n13700170021\n" + userId("13700170021") + "\n用户0021\n", screen(shown));
        click(shown.findViewById(R.id.ll_phone));
        // Clicking the phone row must start a dial intent with a tel: URI for the inviter's
        // number.
        Intent dial = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals("tel:13700170021", dial.getDataString());
    }

    @Test
    public void fillReferrer() {
        backend.register("13700170031", "abc123");
        // The beautiful_number field is the code that the referrer form accepts.
        String code = api(token("13700170031", "abc123"), "User/getUserInfo").getAsJsonObject().get("beautiful_number").getAsString();
        signIn("13700170032", "abc123");
        View me = meTab();
        TextView inviter = me.findViewById(R.id.tv_yaoqing);
        assertEquals("填写推荐人", inviter.getText().toString());
        click(inviter);
        Activity form = next(me);
        click(form.findViewById(R.id.txt_default_sub));
        // An empty field is rejected right away, so lastToast is read without waiting; the later
        // server replies use waitForToast.
        assertEquals("请输入推荐人邀请码", lastToast());
        EditText number = form.findViewById(R.id.et_number);
        // A number that no registered user has.
        number.setText("13700179999");
        click(form.findViewById(R.id.txt_default_sub));
        waitForToast("推荐人不存在");
        number.setText(code);
        click(form.findViewById(R.id.txt_default_sub));
        waitForToast("设置成功");
        // A successful save closes the form, and the reopened Me tab then shows the new inviter.
        assertTrue(form.isFinishing());
        View again = meTab();
        assertEquals("推荐人:用户0031", ((TextView) again.findViewById(R.id.tv_yaoqing)).getText().toString());
    }

    @Test
    public void inviteMerchants() {
        backend.register("13700170041", "abc123");
        // two seed users give each applicant enough points (fee taken from the gift) to reach the 1000 a shop needs
        String[][] gifts = {{"13700170042", "13800000001", "979"}, {"13700170043", "13800000004", "990"}};
        for (String[] gift : gifts) {
            String t = member(gift[0], "13700170041");
            String giver = token(gift[1], "123456");
            api(giver, "User/giveDiamondToUser", "user_id", gift[0], "diamond", gift[2], "paypwd", "123456");
            // The shop name ends in the last two digits of the mobile: "13700170042".substring(9)
            // gives "42", which makes "小店42".
            api(t, "Store/register", "name", "小店" + gift[0].substring(9), "realname", "李四", "id_number", "110101199001011234", "mobile", gift[0]);
        }
        signIn("13700170041", "abc123");
        View me = meTab();
        clickRowShowing(me.findViewById(R.id.rv_function), "商家邀请");
        Activity shops = next(me);
        waitFor(() -> screen(shops).contains("小店43"));
        // two invited shops, still without completed sales
        assertTrue(screen(shops).matches("(?s)商家邀请\n2\n0\\.00\n\\d+\n小店42\n0\\.00\n0\\.00\n\\d+\n小店43\n.*"));
    }

    @Test
    public void membership() {
        // An empty ref registers the user without an inviter.
        String t = member("13700170051", "");
        api(t, "Exp/sign");
        api(t, "Exp/study");
        signIn("13700170051", "abc123");
        View me = meTab();
        click(me.findViewById(R.id.ll_level));
        Activity rank = next(me);
        // This text appears once the level list has loaded, so it serves as the signal to read the
        // rest of the screen.
        waitFor(() -> screen(rank).contains("LV9\n荣耀会员\n55%\n"));
        // sign-in 5 + study 10
        assertTrue(screen(rank).endsWith("LV2会员\n当前等级：LV1\n当前经验值：15\n距离下一等级还需要85经验值\n"));
        click(me.findViewById(R.id.fl_member));
        Activity member = next(me);
        waitFor(() -> screen(member).startsWith("会员权益\n用户0051\n新手\n"));
    }

    private static String userId(String mobile) {
        // Signs in through the API to read the user_id that the backend assigned to this mobile.
        return api(token(mobile, "abc123"), "User/getUserInfo").getAsJsonObject().get("user_id").getAsString();
    }

    /** Registers a user under the inviter (as the register screen's invite code does); returns its token. */
    private static String member(String mobile, String inviter) {
        // Registration needs no token, so null is passed, and the new account's access_token is
        // returned for later calls.
        return api(null, "OneKey/register", "mobile", mobile, "password", "abc123", "ref", inviter)
                .getAsJsonObject().get("access_token").getAsString();
    }
}
