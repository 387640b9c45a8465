/*
 * Attaches GoodsDetailsActivity's annotated fields and click handler to views looked up under a
 * root view, and detaches them again. The constructor finds each required view by id and casts it
 * to the field's type. For the seven clickable ids it installs a DebouncingOnClickListener that
 * forwards to target.onClick and keeps the view so unbind can remove the listener. unbind clears
 * target first, so it can succeed only once.
 */
package com.zalronix.jnb.ui.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.studyou.library.view.BannerLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.zalronix.jnb.R;
import com.zalronix.jnb.widget.MyJzvdStd;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it also serves as the flag that the bindings are
     * still active.
     */
    private GoodsDetailsActivity target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View imgDefaultImageView;
    private View tvCartView;
    private View imgDefaultReturnView;
    private View tvBuyView;
    private View llShareView;
    private View llShopView;
    private View llCommissionShareView;

    /**
     * Searches the whole window through the decor view, so it must run after the activity's
     * content view is set.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if an id is absent; the description string names the field or method
     * in that error.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        // img_default_image is both a field and a click source, so it is looked up once, cast for
        // the field, and given a listener.
        View view = Utils.findRequiredView(source, R.id.img_default_image, "field 'imgDefaultImage' and method 'onClick'");
        target.imgDefaultImage = Utils.castView(view, R.id.img_default_image, "field 'imgDefaultImage'", ImageView.class);
        imgDefaultImageView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, then forwards the click to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        // tv_cart is likewise both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onClick'");
        target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", TextView.class);
        tvCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", ScrollView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
        target.llDiamond = Utils.findRequiredViewAsType(source, R.id.ll_diamond, "field 'llDiamond'", LinearLayout.class);
        target.tvSalesSum = Utils.findRequiredViewAsType(source, R.id.tv_sales_sum, "field 'tvSalesSum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.imageVip = Utils.findRequiredViewAsType(source, R.id.image_vip, "field 'imageVip'", ImageView.class);
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
        target.llCommission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'llCommission'", LinearLayout.class);
        target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
        target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        // Ids bound only to the method have no field, so only the view reference and listener are
        // stored.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        imgDefaultReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_commission_share, "method 'onClick'");
        llCommissionShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDefaultTitle = null;
        target.imgDefaultImage = null;
        target.banner = null;
        target.llBanner = null;
        target.llVideo = null;
        target.tvCart = null;
        target.llGoods = null;
        target.tvPrice = null;
        target.tvDiamond = null;
        target.llDiamond = null;
        target.tvSalesSum = null;
        target.tvName = null;
        target.tvRemark = null;
        target.tvCount = null;
        target.imageVip = null;
        target.jzVideo = null;
        target.segmentTabLayout = null;
        target.tvOldPrice = null;
        target.tvSupplier = null;
        target.llCommission = null;
        target.tvCommission = null;
        target.tvCashPrice = null;
        target.tvIntegral = null;
        target.wv = null;

        // Removing each listener breaks the path from the view back to target through the
        // anonymous listener.
        imgDefaultImageView.setOnClickListener(null);
        imgDefaultImageView = null;
        tvCartView.setOnClickListener(null);
        tvCartView = null;
        imgDefaultReturnView.setOnClickListener(null);
        imgDefaultReturnView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
        llCommissionShareView.setOnClickListener(null);
        llCommissionShareView = null;

    }
}
