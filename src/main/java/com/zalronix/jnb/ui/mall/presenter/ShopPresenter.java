/*
 * Connects a shop screen to ShopModelImpl for two requests, the goods categories and the cart
 * total. Each answer, or an error string, is relayed back to the view. The model is built in the
 * constructor with this presenter as its listener, and each method is a single forwarding call.
 */
package com.zalronix.jnb.ui.mall.presenter;

import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.ui.mall.model.ShopModelImpl;
import com.zalronix.jnb.ui.mall.view.ShopView;

import java.util.List;

public class ShopPresenter implements ShopView.Presenter, ShopModelImpl.IListener {

    private ShopView.View view;
    private ShopModelImpl model;

    public ShopPresenter(ShopView.View view) {
        // The view is set first, so a callback from the new model finds it.
        this.view = view;
        model = new ShopModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void getGoodsCategory(List<GoodsCategory> goodsCategory) {
        view.getGoodsCategory(goodsCategory);
    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {
        view.onGetCartSum(countBean);
    }

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getCartSum() {
        model.getCartSum();
    }

    @Override
    public void getGoodsCategory() {
        model.getGoodsCategory();
    }
}
