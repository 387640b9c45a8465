/*
 * Builds the mall tab from data cached in SharePreUtil. initView parses the stored home index
 * JSON; if it is present, getIndex shows the cart badge, reads the cached goods categories, builds
 * padded tab titles and hands them, with one child fragment per title, to the sliding tab layout.
 * The first article of the home index may also pop up a notice dialog once per article id. Later,
 * bus events update the badge or switch tabs, and a result from another screen stores a city code.
 */
package com.zalronix.jnb.ui.main.tab;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalronix.jnb.R;
import com.zalronix.jnb.api.ConfigCode;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.app.StatedFragment;
import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.entity.HomeIndexBean;
import com.zalronix.jnb.ui.main.fragment.NewMallRecommendFragment;
import com.zalronix.jnb.ui.main.fragment.NewOtherRecommendFragment;
import com.zalronix.jnb.ui.mall.CartActivity;
import com.zalronix.jnb.ui.mall.MoreCategoryActivity;
import com.zalronix.jnb.ui.mall.SearchActivity;
import com.zalronix.jnb.ui.we.NewsActivity;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.ToastUtils;
import com.zalronix.jnb.view.HomeAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewMallFragment extends StatedFragment {

    /**
     * Parallel to listTitle: index 0 is the recommend page, and index i holds the page for
     * goodsCategories[i - 1].
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    private HomeIndexBean homeIndexBean;

    private String cityId = "";

    private List<GoodsCategory> goodsCategories = new ArrayList<>();

    /**
     * Tab titles with a space on each side, one more than the number of categories.
     */
    private String[] listTitle;

    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;

    private List<String> nameList = new ArrayList<>();

    private HomeAlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_new;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Each of the four ids opens its screen with no extras; other ids fall through the switch and
     * do nothing.
     */
    @OnClick({R.id.ll_category, R.id.ll_search, R.id.rl_cart, R.id.ll_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                startActivity(MoreCategoryActivity.class, null);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class, null);
                break;
            case R.id.rl_cart:
                startActivity(CartActivity.class, null);
                break;
            case R.id.ll_message:
                startActivity(NewsActivity.class, null);
                break;
        }
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("首页—商城");
        // An empty cached string makes Gson return null, and then the tab gets no pages at all.
        homeIndexBean = new Gson().fromJson(SharePreUtil.getStringData(AppApplication.getInstance(), "HOMEINDEX", ""), HomeIndexBean.class);
        if (homeIndexBean == null) {
            return;
        }
        getIndex();
    }

    private void initViewPager(int size) {
        // Example: with categories A and B, size is 3, giving the recommend page for i = 0 and
        // pages built from the children, ad, id and name of A and B for i = 1 and 2.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    fragments.add(NewMallRecommendFragment.getInstance(homeIndexBean));
                } else {
                    fragments.add(NewOtherRecommendFragment.getInstance(goodsCategories.get(i - 1).getChildren(),
                            goodsCategories.get(i - 1).getAd(), goodsCategories.get(i - 1).getCat_id(), goodsCategories.get(i - 1).getName()));
                }
            }
            tabLayout.setViewPager(viewPager, listTitle, (FragmentActivity) mContext, fragments);
        } else {
            ToastUtils.showShort("页面加载错误，请重新打开");
        }
    }

    private void getIndex() {
        refreshArticle(homeIndexBean.getArticle());
        // cart_num must be a decimal integer string; parseInt throws on anything else, including
        // null.
        int cartCount = Integer.parseInt(homeIndexBean.getCart_num());
        if (cartCount > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(cartCount + "");
        } else {
            tvCartCount.setVisibility(View.GONE);
        }
        Type goodsCategory = new TypeToken<ArrayList<GoodsCategory>>() {
        }.getType();
        // Missing categories default to "[]", an empty list, so the tab bar then holds just the
        // fixed first title.
        goodsCategories = new Gson().fromJson(SharePreUtil.getStringData(AppApplication.getInstance(), "GoodsCategory", "[]"), goodsCategory);
        if (nameList == null) {
            nameList = new ArrayList<>();
        }
        // The fixed first title always comes before the category names, so the title array is
        // never empty.
        nameList.add("热门推荐");
        for (int i = 0; i < goodsCategories.size(); i++) {
            nameList.add(goodsCategories.get(i).getName());
        }
        listTitle = new String[nameList.size()];
        for (int i = 0; i < listTitle.length; i++) {
            listTitle[i] = " " + nameList.get(i) + " ";//间隔填写不能太长
        }
        initViewPager(listTitle.length);
    }

    private void refreshArticle(List<ArticleBean> data) {
        List<String> articles = new ArrayList<>();
        // A null article list is treated as empty; only the first article is checked for the
        // notice dialog.
        for (int i = 0; data != null && i < data.size(); i++) {
            articles.add(data.get(i).getTitle());
        }
        if (data != null && data.size() > 0) {
            checkLastNotice(data.get(0));

        }
    }

    //判断是否显示弹窗

    private void checkLastNotice(ArticleBean articleBean) {
        // Shows the dialog when no id is stored or the stored id differs, then saves the current
        // id. Example: with "12" stored, article 12 shows nothing, while article 13 shows the
        // dialog and stores "13", so each article is announced once.
        String noticeId = SharePreUtil.getStringData(mContext, "last_notice_id", "");
        if (TextUtils.isEmpty(noticeId)) {
            alertDialog = new HomeAlertDialog(mContext, articleBean.getArticle_id() + "", articleBean.getTitle());
            alertDialog.show();
            SharePreUtil.saveStringData(mContext, "last_notice_id", articleBean.getArticle_id() + "");
        } else {
            if (!noticeId.equals(articleBean.getArticle_id() + "")) {
                alertDialog = new HomeAlertDialog(mContext, articleBean.getArticle_id() + "", articleBean.getTitle());
                alertDialog.show();
                SharePreUtil.saveStringData(mContext, "last_notice_id", articleBean.getArticle_id() + "");
            }
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case ConfigCode.CART_COUNT:
                // The event data is cast to int, so CART_COUNT events must carry an Integer; zero
                // or less hides the badge.
                if ((int) event.getData() > 0) {
                    tvCartCount.setVisibility(View.VISIBLE);
                    tvCartCount.setText(((int) event.getData()) + "");
                } else {
                    tvCartCount.setVisibility(View.GONE);
                }
                break;
            case 100022:
                tabLayout.setCurrentTab(1);
                break;
            case 100023:
                tabLayout.setCurrentTab(2);
                break;
            case 100025:
                // Switching to the first tab is skipped when no pages were built, for instance
                // when no home index was cached.
                if (fragments.size() > 0) {
                    tabLayout.setCurrentTab(0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not stay attached after the fragment is destroyed.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //地址
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            // Stores the returned code under "cityid"; data is read without a null check, so a
            // successful result must carry an Intent.
            cityId = data.getStringExtra("code");
            SharePreUtil.saveStringData(mContext, "cityid", cityId);
        }
    }
}
