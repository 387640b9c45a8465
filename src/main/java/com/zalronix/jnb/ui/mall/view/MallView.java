/*
 * Declares the shopping feature's contracts as three nested interfaces. Model and Presenter list
 * the same twelve methods, so a presenter can forward each one by name. View receives one result
 * per request except cancelTag, plus onErrorData, under the request's name or an on-prefixed form.
 * Most requests take an HttpParams; getGoodsCategory, getCartList and getCartSum take none.
 */
package com.zalronix.jnb.ui.mall.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;

import java.util.List;

public class MallView {
    public interface Model {


        void getGoodsCategory();

        void getGoodsList(HttpParams params);

        void getGoodsInfo(HttpParams params);

        void addCart(HttpParams params);

        /**
         * position and goods_num travel with the params, and the reply, onAddCart, has the same
         * three parameters, so the result can be matched to a cart row.
         */
        void addCart(HttpParams params, int position, int goods_num);

        void getCartList();

        void removeCart(HttpParams params, int position);

        void getCartSum();

        void calculate(HttpParams params);

        void addOrder(HttpParams params);

        void buyNow(HttpParams params);

        void cancelTag();

    }

    public interface View {


        void getGoodsCategory(List<GoodsCategoryBean> categoryBean);

        void getGoodsList(List<Goods> goods);

        void getGoodsInfo(GoodsDetailsBean goodsDetailsBean);

        void onAddCart();

        /**
         * Cart lines reuse the type nested in CalculateBean rather than a cart type of their own.
         */
        void getCartList(List<CalculateBean.CartListBean> carts);

        /**
         * This gets a position, matching the one removeCart takes, but none of that call's
         * HttpParams.
         */
        void onRemoveCart(int position);

        void onAddCart(HttpParams params, int position, int goods_num);

        void onGetCartSum(CartCountBean countBean);

        void calculate(CalculateBean calculateBean);

        void addOrder(PayBean payBean);

        void buyNow(CalculateBean calculateBean);

        void onErrorData(String error);
    }

    public interface Presenter {

        void getGoodsCategory();

        void getGoodsList(HttpParams params);

        void getGoodsInfo(HttpParams params);

        void addCart(HttpParams params);

        void addCart(HttpParams params, int position, int goods_num);

        void getCartList();

        void removeCart(HttpParams params, int position);

        void getCartSum();

        void calculate(HttpParams params);

        void addOrder(HttpParams params);

        void buyNow(HttpParams params);

        void cancelTag();
    }
}
