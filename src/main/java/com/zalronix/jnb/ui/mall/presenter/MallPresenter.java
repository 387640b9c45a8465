/*
 * Sits between a shopping screen and MallModelImpl for categories, goods lists and details, the
 * cart, price calculation, orders and buy-now. Requests go from the view to the model, each
 * carrying an HttpParams unless it needs none. Results come back through IListener callbacks of
 * the same names, and every callback hands its data to the view unchanged. The presenter keeps no
 * state beyond the two references, so nothing here imposes an order on the calls.
 */
package com.zalronix.jnb.ui.mall.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.ui.mall.model.MallModelImpl;
import com.zalronix.jnb.ui.mall.view.MallView;

import java.util.List;

public class MallPresenter implements MallView.Presenter, MallModelImpl.IListener {

    private MallView.View view;
    private MallModelImpl model;

    public MallPresenter(MallView.View view) {
        // The view is set before the model is created, so any callback from the new model reaches
        // a view that is already there.
        this.view = view;
        model = new MallModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    @Override
    public void getGoodsCategory(List<GoodsCategoryBean> categoryBean) {
        view.getGoodsCategory(categoryBean);
    }

    @Override
    public void getGoodsList(List<Goods> goods) {
        view.getGoodsList(goods);
    }

    @Override
    public void getGoodsInfo(GoodsDetailsBean goodsDetailsBean) {
        view.getGoodsInfo(goodsDetailsBean);
    }

    /**
     * This form is overloaded with the three-argument onAddCart below, and it gives the view
     * nothing that tells which request it answers.
     */
    @Override
    public void onAddCart() {
        view.onAddCart();
    }

    @Override
    public void getCartList(List<CalculateBean.CartListBean> carts) {
        view.getCartList(carts);
    }

    /**
     * Only the position reaches the view; none of removeCart's HttpParams comes back.
     */
    @Override
    public void onRemoveCart(int position) {
        view.onRemoveCart(position);
    }

    /**
     * This form hands back params, position and goods_num, the same arguments the three-argument
     * addCart takes, so the view can tie the result to one cart row.
     */
    @Override
    public void onAddCart(HttpParams params, int position, int goods_num) {
        view.onAddCart(params, position, goods_num);
    }

    @Override
    public void onGetCartSum(CartCountBean countBean) {
        view.onGetCartSum(countBean);
    }

    /**
     * calculate and buyNow both deliver a CalculateBean, while addOrder delivers a PayBean. The
     * view tells the first two apart only by which method is called.
     */
    @Override
    public void calculate(CalculateBean calculateBean) {
        view.calculate(calculateBean);
    }

    @Override
    public void addOrder(PayBean payBean) {
        view.addOrder(payBean);
    }

    @Override
    public void buyNow(CalculateBean calculateBean) {
        view.buyNow(calculateBean);
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getGoodsCategory() {
        model.getGoodsCategory();
    }

    @Override
    public void getGoodsList(HttpParams params) {
        model.getGoodsList(params);
    }

    @Override
    public void getGoodsInfo(HttpParams params) {
        model.getGoodsInfo(params);
    }

    @Override
    public void addCart(HttpParams params) {
        model.addCart(params);
    }

    @Override
    public void addCart(HttpParams params, int position, int goods_num) {
        model.addCart(params, position, goods_num);
    }

    @Override
    public void getCartList() {
        model.getCartList();
    }

    @Override
    public void removeCart(HttpParams params, int position) {
        model.removeCart(params, position);
    }

    @Override
    public void getCartSum() {
        model.getCartSum();
    }

    @Override
    public void calculate(HttpParams params) {
        model.calculate(params);
    }

    @Override
    public void addOrder(HttpParams params) {
        model.addOrder(params);
    }

    @Override
    public void buyNow(HttpParams params) {
        model.buyNow(params);
    }
}
