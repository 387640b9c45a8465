/*
 * Runs the mall flows through the app's activities and fragments under Robolectric: home
 * recommendations, categories, search, goods details and cart, sharing, stores and follows,
 * featured and rebate lists, and partner entries. The helpers at the top open pages of the mall
 * fragment's pager, click list rows once they are laid out, and read a list's BaseQuickAdapter
 * data as goods or store names. Because of that, order checks compare exact lists. Most tests
 * start from home() and then take each activity the previous screen started with next(...).
 * waitForNames polls for an expected order and, on timeout, repeats the comparison with
 * assertEquals so that the failure shows both lists.
 */
package com.zalronix.jnb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zalronix.jnb.adapter.FunctionAdapter;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.NearStoreBean;
import com.zalronix.jnb.ui.main.HomeActivity;
import com.zalronix.jnb.ui.main.tab.NewMallFragment;
import com.zalronix.jnb.ui.mall.*;
import com.zalronix.jnb.ui.mall.address.myfriendview.ContactAdapter;
import com.zalronix.jnb.ui.rebate.RebateActivity;
import com.zalronix.jnb.ui.we.ExperienceRecordActivity;
import com.zalronix.jnb.ui.we.GameWebViewActivity;
import com.zalronix.jnb.ui.we.WebViewActivity;
import com.zalronix.jnb.utils.IntentUtils;
import com.zalronix.jnb.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

/** Jobs of the mall from the app's start against the backend replacement. */
public class MallJobsTest extends AppTestBase {
    /**
     * Goods and store names exactly as the lists hold them; the tests compare list order against
     * these.
     */
    private static final String APPLE = "山东烟台红富士苹果 5斤装", MANGO = "海南金煌芒果 3斤", NUTS = "每日坚果混合装 30袋",
            RICE = "东北五常大米 10kg", TISSUE = "原木抽纸 24包", ORANGE = "精选赣南脐橙 5斤", CANDY = "手工牛轧糖 500g",
            FRUIT_STORE = "果园直供旗舰店", HOME_STORE = "好家居生活馆", SPORT_STORE = "动力运动专营店", OWN_STORE = "星河优选小铺";

    /** Signs in and opens the home screen as the splash screen does for a signed-in user. */
    private static HomeActivity home(String mobile, String password) {
        HomeActivity home = signedInHome(mobile, password);
        waitFor(() -> true);
        return home;
    }

    private static HomeActivity home(String mobile) {
        return home(mobile, "abc123");
    }

    /** The page of the mall tab at this index, shown as when its tab is chosen. */
    private static View page(HomeActivity home, int index) {
        // The loop keeps the last NewMallFragment found; if there is none, mall stays null and the
        // next lines throw, so the mall tab's fragment must already be attached.
        NewMallFragment mall = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            mall = f instanceof NewMallFragment ? (NewMallFragment) f : mall;
        }
        // The mall fragment's own page list, indexed the same way as its ViewPager.
        List<Fragment> pages = mall.fragments;
        ((ViewPager) mall.getView().findViewById(R.id.viewPager)).setCurrentItem(index);
        // The ViewPager creates a page's view only once that page is current or next to it, so the
        // test waits until the view exists.
        waitFor(() -> pages.get(index).getView() != null);
        return pages.get(index).getView();
    }

    /** Clicks the row at this position (or a view in it) once the list has laid it out. */
    private static void clickRow(RecyclerView rv, int position, int... child) {
        // A RecyclerView binds holders only for positions it has laid out, and
        // findViewHolderForAdapterPosition returns null for the rest, so the list scrolls first.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // Only the first child id is used; with none given, the whole row is clicked.
        click(child.length == 0 ? row : row.findViewById(child[0]));
    }

    /** The names of the goods or stores a list holds. */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            // Any item that is not a Goods is cast to NearStoreBean, so a list holding anything
            // else makes this throw ClassCastException.
            names.add(o instanceof Goods ? ((Goods) o).getGoods_name() : ((NearStoreBean) o).getName());
        }
        return names;
    }

    /** Waits until the list shows these goods or stores, in this order. */
    private static void waitForNames(RecyclerView rv, String... names) {
        List<String> want = Arrays.asList(names);
        try {
            waitFor(() -> want.equals(names(rv)));
        } catch (AssertionError e) {
            assertEquals(want, names(rv));
        }
    }

    private static String text(View root, int id) {
        // Unlike texts(), which ends each text with "\n", this returns one TextView's raw text, so
        // assertions can compare plain strings.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void browseHome() {
        HomeActivity home = home("13712000001");
        String shown = screen(home);
        // The mall pager's tab labels, each padded with spaces and joined by texts() in this
        // order.
        assertTrue(shown, shown.contains(" 热门推荐 \n 食品生鲜 \n 家居日用 \n 运动户外 "));
        // A notice dialog is shown over home on start.
        assertEquals("平台升级公告", text(latestDialog().getWindow().getDecorView(), R.id.tv_tip));
        View rec = page(home, 0);
        assertEquals(4, ((RecyclerView) rec.findViewById(R.id.rv_rebate_recommend)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) rec.findViewById(R.id.rv_new_recommend)).getAdapter().getItemCount());
        // The recommended stores come in ascending store order: id "1" is first, as the click
        // below shows.
        waitForNames(rec.findViewById(R.id.rv_store_recommend), FRUIT_STORE, HOME_STORE, SPORT_STORE, OWN_STORE);
        // The cart badge stays hidden for a user whose cart is empty.
        assertEquals(View.GONE, home.findViewById(R.id.tv_cart_count).getVisibility());

        clickRow(rec.findViewById(R.id.rv_store_recommend), 0);
        assertEquals("1", next(home).getIntent().getStringExtra("shop_id"));
        click(home.findViewById(R.id.ll_search));
        assertTrue(next(home) instanceof SearchActivity);
    }

    @Test
    public void categoryTab() {
        HomeActivity home = home("13712000001");
        View tab = page(home, 1);
        RecyclerView goods = tab.findViewById(R.id.rv);
        // The category page holds seven goods before any sort.
        waitFor(() -> names(goods).size() == 7);
        // The first price click sorts from cheapest up; the second reverses the sort, which puts
        // the rice first.
        click(tab.findViewById(R.id.ll_price));
        waitForNames(goods, CANDY, MANGO, "小磨香油 400ml", ORANGE, APPLE, NUTS, RICE);
        click(tab.findViewById(R.id.ll_price));
        waitFor(() -> names(goods).get(0).equals(RICE));
        click(tab.findViewById(R.id.ll_shop));
        // The store button opens a store list titled with the current category.
        assertEquals("食品生鲜", text((Activity) next(home), R.id.txt_default_title));
    }

    @Test
    public void categoryTabWhenTurned() {
        signIn("13712000001", "abc123");
        // The home screen is built through an ActivityController so that it can be recreated
        // below.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> names(page(home.get(), 1).findViewById(R.id.rv)).size() == 7);
        home.recreate(); // the screen is turned: Android brings back the category page it had
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // restored page 1 is found by that tag rather than through mall.fragments.
        Fragment shown = home.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        waitFor(() -> shown.getView() != null);
        RecyclerView goods = shown.getView().findViewById(R.id.rv);
        waitFor(() -> names(goods).size() == 7);
        // The restored page must also refill its side menu, not just its goods.
        assertTrue(((RecyclerView) shown.getView().findViewById(R.id.rv_menu)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void subCategory() {
        HomeActivity home = home("13712000001");
        // Row 1 of the side menu opens the snacks sub-category screen.
        clickRow(page(home, 1).findViewById(R.id.rv_menu), 1);
        CategoryActivity category = next(home);
        assertEquals("休闲零食", text(category, R.id.txt_default_title));
        RecyclerView goods = category.findViewById(R.id.recycler_view);
        waitForNames(goods, NUTS, CANDY);
        ((TabLayout) category.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Choosing the first tab switches to the fruit sub-category.
        waitForNames(goods, APPLE, MANGO, ORANGE);
        // This header sorts by price, reordering the three fruits.
        click(category.findViewById(R.id.ll_diamond));
        waitForNames(goods, MANGO, ORANGE, APPLE);
    }

    @Test
    public void allCategories() {
        HomeActivity home = home("13712000001");
        click(home.findViewById(R.id.ll_category));
        MoreCategoryActivity more = next(home);
        waitFor(() -> true);
        RecyclerView roots = more.findViewById(R.id.rv_root), subs = more.findViewById(R.id.rv_sub);
        // There are three root categories; row 2 is the sports one, whose sub-categories are
        // checked next.
        assertEquals(3, roots.getAdapter().getItemCount());
        clickRow(roots, 2);
        assertTrue(texts(subs).startsWith("跑步装备\n健身器材\n户外露营"));
        clickRow(roots, 0);
        clickRow(subs, 0);
        GoodsListActivity list = next(more);
        waitForNames(list.findViewById(R.id.recycler_view), APPLE, MANGO, ORANGE);
        click(list.findViewById(R.id.ll_search));
        // Root 0, sub 0 is the category with id "11", and the search screen opened from its list
        // carries that id.
        assertEquals("11", next(list).getIntent().getStringExtra("cat_id"));
    }

    @Test
    public void searchGoods() {
        HomeActivity home = home("13712000001");
        click(home.findViewById(R.id.ll_search));
        SearchActivity search = next(home);
        click(search.findViewById(R.id.tv_search));
        // An empty search is refused with a toast before any request is made.
        assertEquals("请输入搜索内容", lastToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("斤");
        click(search.findViewById(R.id.tv_search));
        waitForNames(search.findViewById(R.id.recycler_view), APPLE, MANGO, ORANGE);
    }

    /** The goods details screen the activity asked for, once loaded. */
    private static GoodsDetailsActivity details(Activity from) {
        GoodsDetailsActivity details = next(from);
        // The name field is filled only after the details load, so a non-empty name means the
        // screen is ready.
        waitFor(() -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    /** Clicks the spec chip at this index of this spec group in the open spec popup. */
    private static void chooseSpec(View pop, int group, int index) {
        RecyclerView rows = pop.findViewById(R.id.recycler_view);
        rows.scrollToPosition(group);
        waitFor(() -> rows.findViewHolderForAdapterPosition(group) != null);
        // Each spec group is one row whose fl_tag holds the chips, and index picks the chip within
        // that group.
        click(((ViewGroup) rows.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.fl_tag)).getChildAt(index));
    }

    @Test
    public void goodsDetailsAddToCart() {
        HomeActivity home = home("13712000006");
        clickRow(page(home, 0).findViewById(R.id.rv_rebate_recommend), 0);
        GoodsDetailsActivity details = details(home);
        assertEquals(APPLE, text(details, R.id.tv_name));
        assertEquals("39.90", text(details, R.id.tv_price));
        click(details.findViewById(R.id.tv_cart));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = popup.getContentView();
        // it opens with quantity 1 and confirm disabled until a spec is chosen
        assertEquals("1", text(pop, R.id.tv_count));
        assertFalse(pop.findViewById(R.id.tv_sub).isEnabled());
        assertEquals("请选择商品规格", text(pop, R.id.tv_sub));
        // Choosing only the first group leaves confirm disabled; both groups are needed.
        chooseSpec(pop, 0, 1);
        assertFalse(pop.findViewById(R.id.tv_sub).isEnabled());
        assertEquals("请选择商品规格", text(pop, R.id.tv_sub));
        chooseSpec(pop, 1, 0);
        // The price follows the chosen spec combination.
        assertEquals("￥ 69.90", text(pop, R.id.tv_price));
        assertEquals("规格:10斤装 果径:75mm", text(pop, R.id.tv_content));
        // The quantity goes 1 + 1 + 1 = 3, then tv_sub confirms it.
        click(pop.findViewById(R.id.tv_add));
        click(pop.findViewById(R.id.tv_add));
        click(pop.findViewById(R.id.tv_sub));
        waitForToast("已加入购物车");
        // The count of 3 shows both on the details screen and on the home cart badge.
        waitFor(() -> "3".equals(text(details, R.id.tv_count)));
        assertFalse(popup.isShowing());
        assertEquals("3", text(home, R.id.tv_cart_count));
    }

    @Test
    public void ownStoreGoodsCannotBeBought() {
        HomeActivity home = home("13800000001", "123456");
        // This account owns the store that sells goods 12, so the cart button refuses with a
        // toast.
        IntentUtils.startGoodsDetailsActivity(home, "12");
        GoodsDetailsActivity details = details(home);
        click(details.findViewById(R.id.tv_cart));
        assertEquals("不可购买自己店铺商品", lastToast());
    }

    @Test
    public void shareGoods() {
        HomeActivity home = home("13712000007");
        clickRow(page(home, 0).findViewById(R.id.rv_rebate_recommend), 0);
        GoodsDetailsActivity details = details(home);
        click(details.findViewById(R.id.ll_share));
        ShareGoodsActivity share = next(details);
        // The sharer's name is read from the shared preference "username".
        assertEquals("来自" + SharePreUtil.getStringData(share, "username", "") + "的分享", text(share, R.id.tv_from));
        assertEquals(APPLE, text(share, R.id.tv_name));
        assertEquals("39.90", text(share, R.id.tv_price));
        // A code image must have been generated for the share page.
        assertNotNull(((ImageView) share.findViewById(R.id.iv_code)).getDrawable());
        click(share.findViewById(R.id.ll_wx));
        // One second of idling lets the screen's delayed finish run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(share.isFinishing());
        ExperienceRecordActivity exp = start(ExperienceRecordActivity.class);
        // Sharing adds a share reward to the experience records.
        waitFor(() -> texts(exp.findViewById(R.id.recycler_view)).contains("分享奖励"));
    }

    private static LocalShopActivity localShops(HomeActivity home) {
        // The more button on the recommend page opens the local store list.
        click(page(home, 0).findViewById(R.id.ll_more));
        return next(home);
    }

    @Test
    public void browseStores() {
        LocalShopActivity shops = localShops(home("13712000008"));
        RecyclerView rv = shops.findViewById(R.id.recycler_view);
        waitForNames(rv, FRUIT_STORE, HOME_STORE, SPORT_STORE, OWN_STORE);
        click(shops.findViewById(R.id.ll_ph));
        // This header reverses the four stores.
        waitForNames(rv, OWN_STORE, SPORT_STORE, HOME_STORE, FRUIT_STORE);
        ((EditText) shops.findViewById(R.id.et_msg)).setText("店");
        waitForNames(rv, SPORT_STORE, FRUIT_STORE);
        ((EditText) shops.findViewById(R.id.et_msg)).setText("");
        waitForNames(rv, OWN_STORE, SPORT_STORE, HOME_STORE, FRUIT_STORE);

        click(shops.findViewById(R.id.ll_city));
        // Peeking keeps the intent queued, so next(shops) still opens the city picker, and the
        // intent is reused below to deliver the result.
        Intent pick = Shadows.shadowOf(shops).peekNextStartedActivityForResult().intent;
        Activity cities = next(shops);
        RecyclerView rows = cities.findViewById(R.id.contact_list);
        // getScrollPosition("B") gives the position of the B letter header, and + 1 is the first
        // city under it.
        int beijing = ((ContactAdapter) rows.getAdapter()).getScrollPosition("B") + 1;
        ((LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(beijing, 0);
        clickRow(rows, beijing, R.id.contact_name);
        // Robolectric does not return the picker's result by itself, so it is handed to the store
        // list as RESULT_OK.
        Shadows.shadowOf(shops).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(cities).getResultIntent());
        assertEquals("北京", text(shops, R.id.tv_city));
        // Only two stores remain for the chosen city.
        waitForNames(rv, OWN_STORE, FRUIT_STORE);
    }

    @Test
    public void categoryStores() {
        HomeActivity home = home("13712000001");
        click(page(home, 1).findViewById(R.id.ll_shop));
        CategoryShopActivity shops = next(home);
        // Only two stores belong to this category.
        waitForNames(shops.findViewById(R.id.local_recycler_view), FRUIT_STORE, OWN_STORE);
        RecyclerView goods = shops.findViewById(R.id.recycler_view);
        click(shops.findViewById(R.id.ll_price));
        // The store screen's price sort orders the same seven goods as the category page did.
        waitFor(() -> names(goods).size() == 7 && names(goods).get(0).equals(CANDY));
        click(shops.findViewById(R.id.ll_price));
        waitFor(() -> names(goods).get(0).equals(RICE));
        click(shops.findViewById(R.id.ll_shop));
        // The store button reveals the local store section.
        assertEquals(View.VISIBLE, shops.findViewById(R.id.ll_local).getVisibility());
    }

    private static StoreDetailsActivity store(String id) {
        StoreDetailsActivity store = start(StoreDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("shop_id", id));
        waitFor(() -> text(store, R.id.tv_name).length() > 0);
        return store;
    }

    private static int followers(StoreDetailsActivity store) {
        // The follower text has the form "<n>人关注", so removing the suffix leaves n, for example
        // "12人关注" gives 12.
        return Integer.parseInt(text(store, R.id.tv_shop_msg).replace("人关注", ""));
    }

    @Test
    public void storeAndFollow() {
        LocalShopActivity shops = localShops(home("13712000010"));
        RecyclerView rv = shops.findViewById(R.id.recycler_view);
        waitFor(() -> names(rv).size() == 4);
        // The go button in row 1 opens the second store.
        clickRow(rv, 1, R.id.tv_go);
        StoreDetailsActivity store = next(shops);
        waitFor(() -> text(store, R.id.tv_name).length() > 0);
        assertEquals(HOME_STORE, text(store, R.id.tv_name));
        assertEquals("关注", text(store, R.id.tv_follow));
        int before = followers(store);
        // The notices come from a request of their own, so the test waits until no request is
        // pending before reading them.
        waitForNoRequests(); // the notices come by a request of their own
        assertTrue(texts(store.findViewById(R.id.stv_notice)).contains("店庆优惠"));
        waitForNames(store.findViewById(R.id.recycler_view), "不粘炒锅 32cm", TISSUE, "纯棉四件套 1.8m");
        click(store.findViewById(R.id.ll_follow));
        waitFor(() -> "已关注".equals(text(store, R.id.tv_follow)));
        StoreDetailsActivity again = store("2");
        assertEquals("已关注", text(again, R.id.tv_follow));
        // A fresh instance of the same store shows the follow state and a follower count one
        // higher.
        assertEquals(before + 1, followers(again));

        StoreDetailsActivity superStore = store("1");
        // Store 1 shows a bottom tab bar whose first tab lists its goods.
        assertEquals(View.VISIBLE, superStore.findViewById(R.id.ll_bottom).getVisibility());
        click(superStore.findViewById(R.id.iv_tab_01));
        waitForNames(superStore.fragments.get(0).getView().findViewById(R.id.recycler_view), APPLE, NUTS, RICE);
    }

    @Test
    public void followedStores() {
        HomeActivity home = home("13712000011");
        // The stores are followed in the order 1, 2, 3.
        for (String id : new String[]{"1", "2", "3"}) {
            StoreDetailsActivity store = store(id);
            click(store.findViewById(R.id.ll_follow));
            waitFor(() -> "已关注".equals(text(store, R.id.tv_follow)));
        }
        click(home.findViewById(R.id.ll_tab_5));
        RecyclerView grid = home.findViewById(R.id.rv_function);
        FunctionAdapter functions = (FunctionAdapter) grid.getAdapter();
        // The function grid loads after the tab opens, so the test waits for more than five
        // entries.
        waitFor(() -> functions.getData().size() > 5);
        int at = 0;
        // The loop has no bound, so the follows entry must be in the grid's data.
        while (!"店铺关注".equals(functions.getItem(at).name)) {
            at++;
        }
        clickRow(grid, at);
        MyFollowShopActivity follows = next(home);
        RecyclerView rv = follows.findViewById(R.id.recycler_view);
        // The stores are listed in reverse of the order they were followed.
        waitForNames(rv, SPORT_STORE, HOME_STORE, FRUIT_STORE);

        // The title bar's action switches the list into selection mode.
        click(follows.findViewById(R.id.txt_default_sub));
        click(follows.findViewById(R.id.tv_delete));
        // Deleting with nothing selected is refused with a toast.
        assertEquals("请选择要删除的店铺", lastToast());
        // The first two rows, the sport and home stores, are selected.
        clickRow(rv, 0, R.id.checkbox);
        clickRow(rv, 1, R.id.checkbox);
        click(follows.findViewById(R.id.tv_delete));
        assertEquals("是否取消关注选中店铺?", text(latestDialog().getWindow().getDecorView(), R.id.tv_title));
        click(latestDialog().findViewById(R.id.tv_sub));
        waitForToast("取消关注成功!");
        // Only the store that was not selected remains.
        waitForNames(rv, FRUIT_STORE);
    }

    @Test
    public void featuredAndRebateGoods() {
        signIn("13712000001", "abc123");
        FeaturedGoodsActivity featured = start(FeaturedGoodsActivity.class);
        RecyclerView rv = featured.findViewById(R.id.recycler_view);
        waitForNames(rv, APPLE, NUTS, RICE, TISSUE, "可调节哑铃 20kg");
        click(featured.findViewById(R.id.ll_price));
        // The price header reorders the five featured goods.
        waitForNames(rv, APPLE, TISSUE, NUTS, RICE, "可调节哑铃 20kg");

        RecyclerView rebates = start(RebateActivity.class).findViewById(R.id.recycler_view);
        // The rebate list shows 10 goods; scrolling to the end loads 3 more, and the thirteenth,
        // at index 12, is checked.
        waitFor(() -> names(rebates).size() == 10);
        rebates.scrollToPosition(10);
        waitFor(() -> names(rebates).size() == 13);
        assertEquals("小磨香油 400ml", names(rebates).get(12));
    }

    @Test
    public void partnerServices() {
        HomeActivity home = home("13712000001");
        RecyclerView menu = page(home, 0).findViewById(R.id.tab_rv);
        clickRow(menu, 4);
        // Menu row 4 opens the web view titled as the recharge centre.
        Intent recharge = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("充值中心", recharge.getStringExtra("title"));
        Intent before = Shadows.shadowOf(home).peekNextStartedActivity();
        clickRow(menu, 5);
        // Row 5 starts no activity: the queued intent is still the same one.
        assertSame(before, Shadows.shadowOf(home).peekNextStartedActivity());

        // These permissions are granted before the game entry is opened, and the game screen is
        // expected to show its empty view.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        ((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> home.findViewById(R.id.iv_game) != null);
        click(home.findViewById(R.id.iv_game));
        GameWebViewActivity game = next(home);
        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_empty).getVisibility());
    }
}
