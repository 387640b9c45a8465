/*
 * Robolectric tests for the mall's cart, checkout, payment, order list and details, logistics,
 * refund and address screens. Each test signs in with a phone number no other test here uses. It
 * seeds state by calling the backend directly (call, address, order, backend.markPaid,
 * backend.ship), then drives the screens with clicks. It checks the concatenated texts those
 * screens show and, where needed, what the backend stored. Launches the app asks Android for are
 * followed with asked and open, and views are located by their visible text with row, popup and
 * price.
 */
package com.zalronix.jnb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.ui.mall.CartActivity;
import com.zalronix.jnb.ui.mall.GoodsDetailsActivity;
import com.zalronix.jnb.ui.mall.PlaceOrderActivity;
import com.zalronix.jnb.ui.mall.RefundActivity;
import com.zalronix.jnb.ui.mall.address.AddAddressActivity;
import com.zalronix.jnb.ui.mall.address.AddressListActivity;
import com.zalronix.jnb.ui.mall.order.AddRefundActivity;
import com.zalronix.jnb.ui.mall.order.LogisticsInformationActivity;
import com.zalronix.jnb.ui.mall.order.OrderDetailsActivity;
import com.zalronix.jnb.ui.mall.order.OrderListActivity;
import com.zalronix.jnb.ui.mall.order.RefundDetailsActivity;
import com.zalronix.jnb.ui.set.SetPasswordActivity;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.view.BottomRelationDialog;
import com.zalronix.jnb.view.PayPasswordPop;
import com.zalronix.jnb.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs of the cart, orders and addresses against the backend replacement. */
@Config(qualifiers = "h2000dp")
public class CartJobsTest extends AppTestBase {

    /** Calls the backend as the signed-in user, to set up what other jobs make; returns the answer's data as JSON. */
    private static String call(String path, String... kv) {
        // A refused request comes back as an AssertionError that carries the backend's message;
        // placeOrderFromCart catches it to check a refusal.
        return String.valueOf(api(AppApplication.getInstance().getToken(), path, kv));
    }

    /**
     * Pulls the first run of digits stored under key, whether the JSON value is quoted or not. For
     * example, "address_id":"17" gives "17" and "order_status":7 gives "7". Only the first match
     * counts, so on a list this is the id of its first entry.
     */
    private static String id(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?(\\d+)").matcher(json);
        // A missing key fails the test, with the whole JSON as the message so the cause is
        // visible.
        assertTrue(json, m.find());
        return m.group(1);
    }

    /** Adds a default address and returns its id. */
    private static String address(String name) {
        // Every address added this way is marked default, with the same phone and street, so tests
        // tell addresses apart by consignee name only.
        call("Address/addAddress", "consignee", name, "mobile", "13912345678", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "address", "文三路1号", "is_default", "1");
        // The newest default address heads the list (manageAndPickAddresses checks that order), so
        // the first address_id is the one just added.
        return id(call("Address/getAddressList"), "address_id");
    }

    /** Buys at once (unpaid, Alipay) and returns the order id. */
    private static int order(String addressId, String goodsId, int num) {
        // The order skips the cart and is left unpaid; tests move it on with backend.markPaid and
        // backend.ship.
        return Integer.parseInt(id(call("Cart/addOrder", "address_id", addressId, "pay_code", "alipay",
                "goods_id", goodsId, "goods_num", String.valueOf(num)), "order_id"));
    }

    /** The intent with which the app asks Android for the screen (others asked for before are skipped). */
    private static Intent asked(Activity from, Class<? extends Activity> type) {
        // Launches of other screens queued ahead of the wanted one are popped and dropped, so they
        // can no longer be asked for afterwards. The wait lasts until an intent for type is at the
        // head of the queue.
        waitFor(() -> {
            Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(type.getName())) {
                Shadows.shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        // Pops the matching intent, so a second call waits for a new launch.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Starts the screen with the very intent the app built, so its extras reach the new
        // activity as the app meant them to.
        return start(type, asked(from, type));
    }

    /**
     * Reads the most recent PopupWindow shown anywhere in the app, whichever activity opened it.
     */
    private static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Searches only the direct children of list and returns the first whose text contains the
     * given text. Because of that, a text shared by two rows picks the earlier row.
     */
    private static View row(ViewGroup list, String text) {
        for (int k = 0; k < list.getChildCount(); k++) {
            if (texts(list.getChildAt(k)).contains(text)) return list.getChildAt(k);
        }
        // The failure lists all of the list's text, to show what was there instead.
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }

    /** Opens the cart with its rows (stores + goods) shown, settles all of it and opens the checkout. */
    private static PlaceOrderActivity settleCart(int rows) {
        CartActivity cart = start(CartActivity.class);
        // Waiting on the row count makes sure the cart has loaded before select-all, which would
        // otherwise select nothing.
        waitFor(() -> ((ExpandableListView) cart.findViewById(R.id.elv_shopping_car)).getChildCount() == rows);
        click(cart, R.id.ll_select_all);
        click(cart, R.id.btn_order);
        return open(cart, PlaceOrderActivity.class);
    }

    /** The total at the foot of the checkout (its goods rows use the same id). */
    private static String price(PlaceOrderActivity order) {
        // findViewById(R.id.tv_price) on the activity could return a goods row's price. So the
        // search runs only among tv_submit's siblings in the footer.
        ViewGroup foot = (ViewGroup) order.findViewById(R.id.tv_submit).getParent();
        for (int k = 0; ; k++) {
            if (foot.getChildAt(k).getId() == R.id.tv_price) return ((TextView) foot.getChildAt(k)).getText().toString();
        }
    }

    private static OrderDetailsActivity details(int orderId, String status) {
        // The screen reads the order id as a String extra, so the int is converted first.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", String.valueOf(orderId)));
        // Waiting for the status text makes sure the order has loaded before the caller clicks its
        // buttons.
        waitFor(() -> screen(details).contains(status));
        return details;
    }

    /** WeChat's answer to a payment, as WeChat starts the app's pay entry screen with it. */
    private static Intent wechatPayResult(int errCode) {
        // errCode 0 is the success code the app's pay entry reacts to in payOrder; other values
        // are for failures.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, the sdkVersion and the package name each go both into extras and into the
        // checksum, so they must stay equal in both places.
        String content = "weixin://sendresp?appid=wx0000000000000000";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }

    @Test
    public void editCart() {
        signIn("13700130001", "abc123");
        call("Cart/add", "goods_id", "2", "goods_num", "2");
        call("Cart/add", "goods_id", "1", "item_id", "1001", "goods_num", "1");
        call("Cart/add", "goods_id", "6", "goods_num", "1");
        CartActivity cart = start(CartActivity.class);
        ExpandableListView list = cart.findViewById(R.id.elv_shopping_car);
        waitFor(() -> list.getChildCount() == 5);
        View bar = cart.findViewById(R.id.rl);
        // Ticking the fruit store selects its goods, two mangoes and one apple: three items worth
        // 99.70 and 20 points.
        click(row(list, "果园直供旗舰店").findViewById(R.id.iv_select));
        assertTrue(texts(bar), texts(bar).contains("合计：￥99.70\n+20.00积分\n结算(3)"));
        click(row(list, "芒果").findViewById(R.id.tv_add));
        // Lowering the apple from 1 leaves it at 1. The mango goes from 2 to 3, so the count
        // reaches 4 and the total gains one mango: 99.70 + 29.90 = 129.60, and points go from 20
        // to 25.
        click(row(list, "苹果").findViewById(R.id.tv_del));
        assertTrue(texts(bar), texts(bar).contains("合计：￥129.60\n+25.00积分\n结算(4)"));

        // A fresh cart screen shows the quantities the backend kept, not only what the first
        // screen displayed.
        CartActivity again = start(CartActivity.class);
        ExpandableListView rows = again.findViewById(R.id.elv_shopping_car);
        waitFor(() -> rows.getChildCount() == 5);
        assertTrue(texts(row(rows, "芒果")).contains("－\n3\n＋") && texts(row(rows, "苹果")).contains("－\n1\n＋"));
        // The title bar's right button switches the cart to its delete mode.
        click(again, R.id.tv_titlebar_right);
        click(again, R.id.btn_delete);
        assertEquals("请选择要删除的商品", lastToast());
        click(row(rows, "抽纸").findViewById(R.id.iv_select));
        click(again, R.id.btn_delete);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确定要删除商品吗?"));
        click(latestDialog().findViewById(R.id.tv_sub));
        // Rows drop from 5 to 3: the tissue row goes, and so does its store, which has no goods
        // left.
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(!texts(rows).contains("抽纸") && !texts(rows).contains("好家居生活馆"));
    }

    @Test
    public void placeOrderFromCart() {
        signIn("13700130002", "abc123");
        address("王小明");
        call("Cart/add", "goods_id", "2", "goods_num", "1");
        call("Cart/add", "goods_id", "11", "goods_num", "1");
        // Two goods from two stores make four rows.
        PlaceOrderActivity order = settleCart(4);
        waitFor(() -> texts(order.findViewById(R.id.ll_address)).contains("王小明  13912345678"));
        assertEquals("74.2", price(order));
        assertEquals("7点", ((TextView) order.findViewById(R.id.tv_integral)).getText().toString());
        try { // a request refused for its pay method leaves no order behind and the settled selection in place
            // The request reuses the saved address but leaves pay_code empty, so the only thing
            // missing is the pay method.
            call("Cart/addOrder", "address_id", id(call("Address/getAddressList"), "address_id"), "pay_code", "");
            throw new IllegalStateException("order without a pay method accepted");
        } catch (AssertionError refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("请选择支付方式"));
        }
        // An empty list shows that neither the refused request nor the settling of the cart
        // created an order.
        assertEquals("[]", call("Order/getList"));
        click(order, R.id.tv_submit);
        // Submitting leaves the order unpaid. The app then reports the payment failure and opens
        // the order list.
        OrderListActivity orders = open(order, OrderListActivity.class);
        assertEquals("支付失败", lastToast());
        // Index 1 of fragments is the unpaid tab.
        View unpaid = orders.fragments.get(1).getView();
        waitFor(() -> texts(unpaid).contains("脐橙"));
        assertTrue(texts(unpaid), texts(unpaid).contains("精选赣南脐橙 5斤\n 数量：1\n35.00\n积分\n8.00\n35.80")
                && texts(unpaid).contains("海南金煌芒果 3斤\n 数量：1\n29.90\n积分\n5.00\n38.40"));

        // Clearing earlier toasts lets waitForToast detect only the failure of this second
        // payment.
        ShadowToast.reset();
        click(row(unpaid.findViewById(R.id.recycler_view), "脐橙").findViewById(R.id.tv_pay));
        waitFor(() -> latestDialog() instanceof BottomRelationDialog);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("共2件商品，合计：￥74.20"));
        // The dialog's option leads to a pay popup that shows the full 74.20.
        click(latestDialog().findViewById(R.id.tv_all));
        assertTrue(texts(popup()).contains("74.20"));
        click(popup().findViewById(R.id.tv_pay));
        waitForToast("支付失败");
    }

    @Test
    public void payOrder() {
        signIn("13700130003", "abc123");
        String address = address("李四");
        Activity goods = start(GoodsDetailsActivity.class, new Intent().putExtra("goodsId", "12"));
        waitFor(() -> screen(goods).contains("牛轧糖"));
        // In the buy popup, tv_add raises the quantity to 2 and tv_sub confirms it, as the
        // checkout's quantity of 2 shows.
        click(goods, R.id.tv_buy);
        click(popup().findViewById(R.id.tv_add));
        click(popup().findViewById(R.id.tv_sub));
        PlaceOrderActivity order = open(goods, PlaceOrderActivity.class);
        waitFor(() -> texts(order.findViewById(R.id.ll_address)).contains("李四"));
        assertTrue(texts(order.findViewById(R.id.list_view)).contains("手工牛轧糖 500g\n28.00\n数量：2"));
        assertEquals("65", price(order));
        // under 68 the shipping row shows
        assertTrue(order.findViewById(R.id.ll_c).isShown());
        assertTrue(texts(order.findViewById(R.id.ll_c)), texts(order.findViewById(R.id.ll_c)).contains("运费 +8"));
        click(order, R.id.cb_wx);
        click(order, R.id.tv_submit);
        OrderListActivity orders = open(order, OrderListActivity.class);
        assertEquals("支付失败", lastToast());
        // A type extra of 1 opens the list on the unpaid tab; a type of 2, seen after paying,
        // opens it on the awaiting-shipment tab.
        assertEquals(1, orders.getIntent().getIntExtra("type", 0));
        View unpaid = orders.fragments.get(1).getView();
        waitFor(() -> texts(unpaid).contains("65.00"));

        ShadowToast.reset();
        click(row(unpaid.findViewById(R.id.recycler_view), "牛轧糖").findViewById(R.id.tv_pay));
        click(popup().findViewById(R.id.cb_wx));
        click(popup().findViewById(R.id.tv_pay));
        waitForToast("支付失败");
        // The order is marked paid before the WeChat answer comes in, so when the app checks it
        // back it finds the order paid.
        backend.markPaid(Integer.parseInt(id(call("Order/getList", "status", "1"), "order_id")));
        start(WXPayEntryActivity.class, wechatPayResult(0));
        // The pay entry screen starts the paid list. Robolectric records started activities for
        // the whole application, so asking through orders also finds a launch by another screen.
        OrderListActivity paid = open(orders, OrderListActivity.class);
        assertEquals(2, paid.getIntent().getIntExtra("type", 0));
        View waiting = paid.fragments.get(2).getView();
        waitFor(() -> texts(waiting).contains("牛轧糖"));
        assertTrue(texts(waiting).contains("待发货\n"));

        // A second, fresh unpaid order checks paying from its details screen, not from the list.
        OrderDetailsActivity details = details(order(address, "13", 1), "等待付款");
        ShadowToast.reset();
        click(details, R.id.tv_pay);
        click(popup().findViewById(R.id.tv_pay));
        waitForToast("支付失败");
    }

    @Test
    public void pointsPartPayment() {
        signIn("13700130011", "abc123");
        address("陈一");
        // Two units of goods 10 settle to 496.
        call("Cart/add", "goods_id", "10", "goods_num", "2");
        PlaceOrderActivity order = settleCart(2);
        assertEquals("496", price(order));
        // Ticking cb cuts the total by 10, from 496 to 486.
        click(order, R.id.cb);
        assertEquals("486", price(order));
        // 68 or more ships free (no shipping row), and WeChat can be chosen for it
        assertEquals(View.GONE, order.findViewById(R.id.ll_c).getVisibility());
        assertTrue(order.findViewById(R.id.cb_wx).isShown());
        click(order, R.id.cb_wx);
        click(order, R.id.tv_submit);
        // Without a pay password, submitting stops at a toast and asks for the password screen
        // instead of placing the order.
        assertEquals("请先设置交易密码", lastToast());
        asked(order, SetPasswordActivity.class);

        call("OneKey/paypwd", "password", "654321");
        // The backend now has a password, and the stored is_paypwd flag tells the app that one
        // exists; the next submit needs both.
        SharePreUtil.saveStringData(order, "is_paypwd", "1");
        click(order, R.id.tv_submit);
        ((PayPasswordPop) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).onResult("654321");
        open(order, OrderListActivity.class);
        String unpaid = call("Order/getList", "status", "1");
        // The unpaid order keeps the reduced total and the 100.00 diamond the tick applied.
        assertTrue(unpaid, unpaid.contains("\"total_amount\":\"486.00\",\"diamond\":\"100.00\""));
        String placed = call("Order/getInfo", "order_id", id(unpaid, "order_id"));
        assertTrue(placed, placed.contains("\"pay_code\":\"weixin\""));
    }

    @Test
    public void ordersAndDetails() {
        signIn("13700130004", "abc123");
        // Three orders end in three states: goods 3 unpaid, goods 4 (two units) paid, and goods 13
        // paid and shipped.
        String address = address("赵六");
        order(address, "3", 1);
        int paid = order(address, "4", 2);
        int sent = order(address, "13", 1);
        backend.markPaid(paid);
        backend.markPaid(sent);
        backend.ship(sent);
        OrderListActivity orders = start(OrderListActivity.class, new Intent().putExtra("type", 0));
        View all = orders.fragments.get(0).getView();
        waitFor(() -> texts(all).contains("小磨香油"));
        String list = texts(all);
        // Each status shows its own buttons. Awaiting receipt has logistics and confirm receipt;
        // awaiting shipment has a remind button; unpaid has cancel and pay.
        assertTrue(list, list.contains("待收货\n小磨香油 400ml\n 数量：1\n32.00\n积分\n6.00\n40.60\n物流\n确认收货")
                && list.contains("待发货\n东北五常大米 10kg\n 数量：2") && list.contains("202.00\n提醒发货")
                && list.contains("待付款\n每日坚果混合装 30袋") && list.contains("92.00\n取消订单\n去付款"));
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Tab 3 holds only orders awaiting receipt, so the other two orders must be missing from
        // it.
        View receiving = orders.fragments.get(3).getView();
        waitFor(() -> texts(receiving).contains("小磨香油"));
        assertTrue(!texts(receiving).contains("大米") && !texts(receiving).contains("坚果"));

        click(row(receiving.findViewById(R.id.recycler_view), "小磨香油").findViewById(R.id.ll));
        OrderDetailsActivity details = open(orders, OrderDetailsActivity.class);
        waitFor(() -> screen(details).contains("等待收货"));
        String shown = screen(details);
        assertTrue(shown, shown.contains("赵六 13912345678\n浙江省杭州市西湖区文三路1号\n共1件商品"));
        assertTrue(shown.contains("40.60") && shown.contains("活跃值 获得3点活跃值") && shown.contains("查看物流\n确认收货"));
        // under 68 its shipping row shows; an order of 68 or more has none, and shows its address
        assertTrue(shown, shown.contains("40.60\n运费 +8\n"));
        // The rice order totals 202.00. That is 68 or more, so no shipping row shows.
        String free = screen(details(paid, "等待发货"));
        assertTrue(free, free.contains("赵六 13912345678\n浙江省杭州市西湖区文三路1号\n共2件商品") && !free.contains("运费"));
    }

    @Test
    public void cancelRemindConfirmDelete() {
        signIn("13700130005", "abc123");
        String address = address("钱七");
        int paid = order(address, "4", 1);
        int sent = order(address, "9", 1);
        order(address, "3", 1);
        backend.markPaid(paid);
        backend.markPaid(sent);
        backend.ship(sent);
        OrderListActivity orders = start(OrderListActivity.class, new Intent().putExtra("type", 0));
        RecyclerView rows = orders.fragments.get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains("坚果"));
        // Cancelling the unpaid nut order leaves its row in place, marked cancelled. Only after
        // that can it be deleted.
        click(row(rows, "坚果").findViewById(R.id.tv_cancel));
        waitFor(() -> texts(row(rows, "坚果")).contains("已取消"));
        assertEquals("取消成功", lastToast());
        click(row(rows, "坚果").findViewById(R.id.tv_del));
        waitFor(() -> !texts(rows).contains("坚果"));
        // On the paid rice row, the tv_pay button is the ship-reminder button.
        click(row(rows, "大米").findViewById(R.id.tv_pay));
        waitForToast("已提醒发货");

        click(row(rows, "哑铃").findViewById(R.id.ll));
        OrderDetailsActivity details = open(orders, OrderDetailsActivity.class);
        waitFor(() -> screen(details).contains("等待收货"));
        // On a shipped order, tv_pay opens the confirm-receipt dialog. Cancelling it must change
        // nothing; the second time the dialog is accepted.
        click(details, R.id.tv_pay);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("确定收货?"));
        click(latestDialog().findViewById(R.id.tv_cancel));
        click(details, R.id.tv_pay);
        click(latestDialog().findViewById(R.id.tv_sub));
        waitFor(() -> screen(details).contains("已完成"));
        assertTrue(screen(details).contains("确认收货时间 ") && screen(details).contains("联系客服\n去逛逛"));
    }

    @Test
    public void allOrdersPageOnPastAHiddenDoneOrder() {
        signIn("13700130063", "abc123");
        String address = address("孙十");
        // The sesame oil order is placed first, then nine nut orders and last a nougat order taken
        // through to completion. The oil order is therefore not on the first page the list loads.
        order(address, "13", 1);
        for (int k = 0; k < 9; k++) order(address, "3", 1);
        int done = order(address, "12", 1);
        backend.markPaid(done);
        backend.ship(done);
        call("Order/confirm", "order_id", String.valueOf(done));
        OrderListActivity orders = start(OrderListActivity.class, new Intent().putExtra("type", 0));
        RecyclerView rows = orders.fragments.get(0).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains("坚果"));
        // Scrolling to the last row makes the list load its next page. The loop gives up after ten
        // rounds, so a list that never reaches the oil order fails the assertion below instead of
        // hanging.
        for (int k = 0; k < 10 && !texts(rows).contains("小磨香油"); k++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            settleRequests();
        }
        assertTrue(texts(rows), texts(rows).contains("小磨香油"));
    }

    @Test
    public void trackLogistics() {
        signIn("13700130006", "abc123");
        int sent = order(address("孙八"), "10", 1);
        backend.markPaid(sent);
        backend.ship(sent);
        OrderDetailsActivity details = details(sent, "查看物流");
        // On a shipped order's details, tv_cancel is the view-logistics button.
        click(details, R.id.tv_cancel);
        Activity track = open(details, LogisticsInformationActivity.class);
        waitFor(() -> screen(track).contains("运单编号"));
        String shown = screen(track);
        // The waybill number is derived from the order id: order 5, for example, gives
        // SF1000000005.
        assertTrue(shown, shown.contains("运输公司：顺丰速运\n运单编号：SF" + (1000000000L + sent)));
        // Tracking events are listed newest first: out for delivery, then dispatched, then
        // collected.
        assertTrue(shown.indexOf("正在派送") < shown.indexOf("已从发货地发出")
                && shown.indexOf("已从发货地发出") < shown.indexOf("快递员已揽收"));
    }

    @Test
    public void applyForRefund() throws IOException {
        signIn("13700130007", "abc123");
        int paid = order(address("周九"), "7", 1);
        backend.markPaid(paid);
        OrderDetailsActivity details = details(paid, "等待发货");
        click(details, R.id.tv_refund);
        // The screen is built with a controller so it can be paused and restarted around each trip
        // to the image picker.
        ActivityController<AddRefundActivity> screen = Robolectric.buildActivity(AddRefundActivity.class,
                asked(details, AddRefundActivity.class)).setup();
        AddRefundActivity refund = screen.get();
        waitFor(() -> screen(refund).contains("应退金额￥207.00,运费￥0.00"));
        click(refund, R.id.tv_submit);
        assertEquals("请选择退货原因", lastToast());

        // The file carries only the first four bytes of the PNG signature, enough for a file the
        // app treats as a picked image.
        File photo = File.createTempFile("damage", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        RecyclerView images = refund.findViewById(R.id.rv);
        // Each round asks for the picker, takes the screen through stop and restart as a real trip
        // away would, then returns the same photo. This adds one image per round, so there are two
        // after the loop.
        for (int k = 1; k <= 2; k++) {
            click(refund, R.id.ll_add_img);
            Intent picker = asked(refund, ImagePickerActivity.class);
            screen.pause().stop().restart();
            Shadows.shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
            screen.resume();
            int shown = k;
            waitFor(() -> images.getChildCount() == shown);
        }
        // Clicking rl on the first image removes it, leaving one.
        click(images.getChildAt(0).findViewById(R.id.rl));
        assertEquals(1, images.getAdapter().getItemCount());

        click(refund, R.id.tv_why);
        ViewGroup reasons = latestDialog().findViewById(R.id.ll_list);
        assertEquals("不想要了\n商品与描述不符\n商品质量问题\n未按约定时间发货\n其他\n", texts(reasons));
        click(row(reasons, "商品质量问题"));
        ((EditText) refund.findViewById(R.id.et_reason)).setText("锅底有划痕");
        click(refund, R.id.tv_submit);
        waitForToast("你的退款申请已提交！我们会尽快处理");
        assertTrue(refund.isFinishing());
        String info = call("Order/getInfo", "order_id", String.valueOf(paid));
        // Status 7 and the typed reason show the backend stored the request.
        assertTrue(info, info.contains("\"order_status\":7") && info.contains("锅底有划痕"));
        // Two parts after splitting means "/uploads/" appears once, so exactly the one remaining
        // image was uploaded.
        assertEquals(info, 2, info.split("/uploads/").length);
    }

    @Test
    public void viewRefunds() {
        signIn("13700130008", "abc123");
        String address = address("吴十");
        int first = order(address, "2", 1);
        int second = order(address, "9", 1);
        // The third order is never paid or refunded, so it must not show among refunds.
        order(address, "11", 1);
        for (int paid : new int[]{first, second}) {
            backend.markPaid(paid);
            // Each reason ends with its own order id, so the details screen can be checked against
            // the right request.
            call("order/refund", "order_id", String.valueOf(paid), "type", "1", "reason", "买错了" + paid, "images", "");
        }
        Activity refunds = start(RefundActivity.class);
        RecyclerView rows = refunds.findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains("芒果") && texts(rows).contains("哑铃"));
        assertTrue(!texts(rows).contains("脐橙"));
        click(row(rows, "哑铃").findViewById(R.id.ll));
        Activity details = open(refunds, RefundDetailsActivity.class);
        waitFor(() -> screen(details).contains("退款原因"));
        String shown = screen(details);
        assertTrue(shown, shown.contains("退款中") && shown.contains("退款原因：买错了" + second)
                && shown.contains("金额：￥") && shown.contains("可调节哑铃 20kg"));
    }

    @Test
    public void manageAndPickAddresses() {
        signIn("13700130009", "abc123");
        call("Cart/add", "goods_id", "12", "goods_num", "1");
        PlaceOrderActivity order = settleCart(2);
        // With no saved address, submitting stops at a toast before any order is sent.
        click(order, R.id.tv_submit);
        assertEquals("请选择收货地址！", lastToast());

        address("郑一");
        address("郑二");
        address("郑三");
        click(order, R.id.ll_no_address);
        AddressListActivity addresses = open(order, AddressListActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows).contains("郑一"));
        // Each new address is default, so the last added, 郑三, heads the list, followed by 郑一.
        assertTrue(texts(rows), texts(rows).startsWith("郑三\n13912345678\n浙江省杭州市西湖区文三路1号\n编辑\n删除\n郑一"));
        // Checking cb makes 郑一 the default, which clears the mark on 郑三.
        click(row(rows, "郑一").findViewById(R.id.cb));
        waitForToast("修改成功!");
        assertTrue(((CheckBox) row(rows, "郑一").findViewById(R.id.cb)).isChecked());
        assertTrue(!((CheckBox) row(rows, "郑三").findViewById(R.id.cb)).isChecked());
        click(row(rows, "郑二").findViewById(R.id.tv_del));
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("你确定要删除吗?"));
        click(latestDialog().findViewById(R.id.tv_sub));
        waitFor(() -> !texts(rows).contains("郑二"));
        // After the delete, the new default 郑一 moves to the top.
        assertTrue(texts(rows), texts(rows).startsWith("郑一") && texts(rows).contains("郑三"));

        // Clicking a row sets the picked address as the list's result.
        click(row(rows, "郑三"));
        // The result is handed back to the checkout by hand, with the list's own intent as the
        // request.
        Shadows.shadowOf(order).receiveResult(addresses.getIntent(), Shadows.shadowOf(addresses).getResultCode(),
                Shadows.shadowOf(addresses).getResultIntent());
        assertTrue(texts(order.findViewById(R.id.ll_address)).contains("郑三  13912345678"));
    }

    @Test
    public void addAndEditAddress() {
        signIn("13700130010", "abc123");
        // A controller is kept so the list can be restarted and reload after each save.
        ActivityController<AddressListActivity> screen = Robolectric.buildActivity(AddressListActivity.class).setup();
        AddressListActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        click(list, R.id.tv_add);
        AddAddressActivity add = open(list, AddAddressActivity.class);
        assertTrue(screen(add).contains("新增收货地址"));
        ((EditText) add.findViewById(R.id.et_name)).setText("冯一");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13811112222");
        ((EditText) add.findViewById(R.id.et)).setText("中山路8号");
        click(add, R.id.tv_add);
        assertEquals("请将信息填写完成", lastToast());
        // Remembering the dialog already shown lets the loop below detect the new address picker.
        Dialog before = latestDialog(); // the list's loading dialog, if it showed one
        // The click is repeated until the picker shows, since it may not open on the first click.
        waitFor(() -> {
            click(add, R.id.ll_address);
            return latestDialog() != before;
        });
        ViewGroup picker = (ViewGroup) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Clicking this entry of the picker sets the region to 广东省广州市越秀区, which the next line
        // checks.
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("广东省广州市越秀区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        click(add, R.id.tv_add);
        waitFor(add::isFinishing);
        // Restarting the list makes it fetch the addresses again, so it shows the saved one.
        screen.pause().stop().restart().resume();
        waitFor(() -> texts(rows).contains("冯一\n13811112222\n广东省广州市越秀区中山路8号"));

        click(row(rows, "冯一").findViewById(R.id.tv_edt));
        AddAddressActivity edit = open(list, AddAddressActivity.class);
        // The same screen opened by tv_edt is in edit mode, with its own title.
        assertTrue(screen(edit).contains("修改收货地址"));
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13833334444");
        click(edit, R.id.tv_add);
        waitFor(edit::isFinishing);
        screen.pause().stop().restart().resume();
        waitFor(() -> texts(rows).contains("冯一\n13833334444\n广东省广州市越秀区中山路8号"));
    }
}
