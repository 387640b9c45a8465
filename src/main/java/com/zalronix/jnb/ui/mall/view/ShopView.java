/*
 * Declares the shop feature's contracts. Model and Presenter both ask for goods categories and the
 * cart total and expose cancelTag. View gets a GoodsCategory list, a CartCountBean, or an error
 * string.
 */
package com.zalronix.jnb.ui.mall.view;

import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.GoodsCategory;

import java.util.List;

public class ShopView {
    public interface Model {


        void getGoodsCategory();

        void getCartSum();

        void cancelTag();

    }

    public interface View {


        void getGoodsCategory(List<GoodsCategory> goodsCategory);

        void onGetCartSum(CartCountBean countBean);

        void onErrorData(String error);
    }

    public interface Presenter {


        void getGoodsCategory();

        void getCartSum();

        void cancelTag();
    }
}
