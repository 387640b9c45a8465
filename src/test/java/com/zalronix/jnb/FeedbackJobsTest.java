/*
 * Robolectric tests for feedback and trade appeals: reading feedback and its replies, submitting
 * feedback with photos, filing an appeal on a trade, and viewing and withdrawing one. Setup that
 * is not under test runs straight against the backend through api calls, and trade builds a
 * published and accepted trade so appeals have a trade id to point at. Results are checked both on
 * screen and by reading the backend's lists back with the user's token.
 */
package com.zalronix.jnb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.zalronix.jnb.adapter.AppealImageAdapter;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.order.AppealActivity;
import com.zalronix.jnb.ui.order.AppealDetailsActivity;
import com.zalronix.jnb.ui.set.FeedbackActivity;
import com.zalronix.jnb.ui.set.FeedbackListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedbackJobsTest extends AppTestBase {

    @Test
    public void myFeedbackAndReplies() {
        signIn("13800000002", "123456");
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ll_tab_5));
        RecyclerView grid = home.findViewById(R.id.rv_function_serve);
        // Waits for both the full grid and a laid-out holder at position 2, so the click never
        // hits a null holder.
        waitFor(() -> grid.getAdapter().getItemCount() == 5 && grid.findViewHolderForAdapterPosition(2) != null);
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        FeedbackListActivity list = next(home);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 holds the answered feedback; the answered item must appear there and not on page
        // 0, so the split is checked both ways.
        View answered = list.fragments.get(1).getView();
        waitFor(() -> texts(answered).contains("希望商城增加更多生鲜商品"));
        assertTrue(texts(answered).contains("运动步数同步有时会延迟"));
        assertFalse(texts(list.fragments.get(0).getView()).contains("运动步数同步有时会延迟"));
        RecyclerView replied = answered.findViewById(R.id.recycler_view);
        waitFor(() -> replied.findViewHolderForAdapterPosition(1) != null);
        click(replied.findViewHolderForAdapterPosition(1).itemView);
        Activity detail = next(list);
        waitFor(() -> textOf(detail, R.id.tv_reply).equals("感谢建议，生鲜专区正在筹备中，敬请期待。"));
        assertEquals("希望商城增加更多生鲜商品", textOf(detail, R.id.tv_content));
    }

    @Test
    public void submitFeedback() {
        signIn("13700003002", "abc123");
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.ll_tab_5));
        // Picks the grid row by its shown text rather than by position.
        clickRowShowing(home.findViewById(R.id.rv_function_serve), "意见反馈");
        // The list is built with its own ActivityController instead of next, so the test can later
        // drive it through pause, stop, restart and resume and see it after the feedback screen
        // finishes.
        ActivityController<FeedbackListActivity> list = Robolectric.buildActivity(FeedbackListActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        click(list.get().findViewById(R.id.txt_default_sub));
        FeedbackActivity feedback = next(list.get());
        // Submitting with empty content must only produce the fill-in toast.
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals("请填写内容", lastToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("积分明细里缺少转赠记录");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(feedback.findViewById(R.id.ll_first));
        PopupWindow chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        resetPictureSelectorGuard();
        click(chooser.getContentView().findViewById(R.id.tv_photo_album));
        // The gallery never runs: the intent it was started with is answered through receiveResult
        // with two photos packed by PictureSelector.putIntentResult, so the activity's result
        // handling sees two selections.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        Shadows.shadowOf(feedback).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Arrays.asList(pickedPhoto(), pickedPhoto()))));
        click(feedback.findViewById(R.id.tv_submit));
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());

        // The test expects the list to show the new entry once it is brought back to resumed.
        list.pause().stop().restart().resume();
        waitFor(() -> texts(list.get().findViewById(R.id.viewPager)).contains("积分明细里缺少转赠记录"));
        // The newest feedback is first in the backend list, and its photo array must hold one
        // entry per picked photo, two here.
        JsonObject sent = api(AppApplication.getInstance().getToken(), "Feedback/getList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(2, sent.getAsJsonArray("photo").size());
    }

    /** A trade of points: the seller (a fresh user) published it and the given buyer took it. */
    private static String trade(String seller, String buyerToken) {
        // Registers the seller, sets its pay password, publishes 50 at unit price 0.5, so 25.00 in
        // total as viewAndWithdrawAppeal checks, reads the trade id back and has the buyer accept
        // it.
        String token = backend.register(seller, "abc123");
        api(token, "OneKey/paypwd", "password", "246810");
        api(token, "Trade/publish", "diamond", "50", "unit_price", "0.5", "paypwd", "246810");
        // The seller is fresh, so its only trade, the one just published, is the first in its
        // list.
        String id = api(token, "Trade/getUserTradeList").getAsJsonArray().get(0).getAsJsonObject().get("trade_id").getAsString();
        api(buyerToken, "Trade/accept", "trade_id", id);
        return id;
    }

    @Test
    public void fileAppeal() {
        // The buyer is registered first because its token is needed to accept the trade before
        // signing in on the device.
        String token = backend.register("13700003003", "abc123");
        String tradeId = trade("13700003103", token);
        signIn("13700003003", "abc123");
        AppealActivity appeal = start(AppealActivity.class, new Intent().putExtra("trade_id", tradeId));
        click(appeal.findViewById(R.id.tv_submit));
        assertEquals("请描述您遇到的问题", lastToast());

        click(appeal.findViewById(R.id.ll_reason));
        PopupWindow reasons = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = reasons.getContentView().findViewById(R.id.recycler_view);
        // The reason popup's list binds asynchronously; position 2 is picked by its checkbox and
        // confirmed with the popup's own submit button.
        waitFor(() -> choices.findViewHolderForAdapterPosition(2) != null);
        click(choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb));
        click(reasons.getContentView().findViewById(R.id.tv_submit));
        assertEquals("卖家打款一直未送到", textOf(appeal, R.id.tv_reason));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        RecyclerView photos = appeal.findViewById(R.id.mRecyclerView);
        // The photo grid starts with a single add cell; each pick adds a photo and moves the add
        // cell to the end, so the count goes 1, 2, 3 and the second pick taps position 1.
        waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null);
        pickPhoto(photos.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> photos.getAdapter().getItemCount() == 2 && photos.findViewHolderForAdapterPosition(1) != null);
        pickPhoto(photos.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        // The adapter's data list is captured here and read after submitting; it holds the
        // uploaded photo URLs.
        List<String> shown = ((AppealImageAdapter) photos.getAdapter()).getData();

        ((EditText) appeal.findViewById(R.id.et_content)).setText("已付款两天，卖家一直没有确认");
        click(appeal.findViewById(R.id.tv_submit));
        waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains("申诉已提交，等待工作人员处理"));
        JsonObject filed = api(token, "Complain/getList").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("卖家打款一直未送到", filed.get("reason").getAsString());
        // Both URLs contain /uploads/ and differ, and the appeal stores them comma-joined in
        // adapter order, e.g. first,second.
        assertTrue(shown.get(0).contains("/uploads/") && !shown.get(0).equals(shown.get(1)));
        assertEquals(shown.get(0) + "," + shown.get(1), filed.get("photo").getAsString());
    }

    @Test
    public void viewAndWithdrawAppeal() {
        String token = backend.register("13700003004", "abc123");
        String tradeId = trade("13700003104", token);
        // The appeal is filed through the backend, so only the details screen and the withdrawal
        // run in the app.
        api(token, "Complain/publish", "trade_id", tradeId, "reason", "买家未按时打款", "content", "超时未处理");
        String compId = api(token, "Complain/getList").getAsJsonArray().get(0).getAsJsonObject().get("comp_id").getAsString();
        signIn("13700003004", "abc123");
        AppealDetailsActivity details = start(AppealDetailsActivity.class, new Intent().putExtra("comp_id", compId));
        waitFor(() -> textOf(details, R.id.tv_status).equals("申诉已创建"));
        assertEquals("买家未按时打款", textOf(details, R.id.tv_yy));
        // 50 at a unit price of 0.5 gives 25, shown with two decimals.
        assertEquals("合计金额：￥25.00", textOf(details, R.id.tv_all_diamond));
        assertEquals("用*****（买家）13700003004", textOf(details, R.id.tv_shf));

        // Withdrawing first asks for confirmation; tv_sub is the dialog's confirm button, after
        // which the toast appears and the status changes to 已撤诉.
        click(details.findViewById(R.id.tv_submit));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确定撤诉吗?"));
        click(latestDialog().findViewById(R.id.tv_sub));
        waitForToast("撤诉成功");
        waitFor(() -> textOf(details, R.id.tv_status).equals("已撤诉"));
    }
}
