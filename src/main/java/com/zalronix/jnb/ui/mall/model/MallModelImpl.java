/*
 * Wraps the shop's server calls for goods, cart and orders, and reports every result to the single
 * IListener given to the constructor. Reads (categories, goods lists and details, cart list and
 * cart sum) are GETs with a cache that never expires and is read back when the network request
 * fails. Stale data can therefore arrive through the same callbacks as fresh data. Writes (adding
 * to and removing from the cart, calculating, placing an order, buying now) are POSTs with no
 * cache, so a failure reaches only onErrorData. Every request is tagged with this instance, which
 * lets cancelTag stop any still running.
 */
package com.zalronix.jnb.ui.mall.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.CalculateBean;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.Goods;
import com.zalronix.jnb.entity.GoodsCategoryBean;
import com.zalronix.jnb.entity.GoodsDetailsBean;
import com.zalronix.jnb.entity.PayBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.view.MallView;
import com.zalronix.jnb.utils.MyLogUtils;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class MallModelImpl implements MallView.Model {
    private IListener iListener;

    public MallModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Stops every request still running from this model, since each one is tagged with this.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getGoodsCategory() {
        OkGo.<LjbResponse<List<GoodsCategoryBean>>>get("https://api.mall.example/api/Goods/getGoodsCategory")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<GoodsCategoryBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<GoodsCategoryBean>>> response) {
                        iListener.getGoodsCategory(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<GoodsCategoryBean>>> response) {
                        super.onError(response);
                        // The listener receives the string StringUtils.isContainChinese returns
                        // for the exception message, not the exception itself, and cannot tell
                        // which request failed.
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<GoodsCategoryBean>>> response) {
                        super.onCacheSuccess(response);
                        // A cached copy is delivered after super.onCacheSuccess has run, through
                        // the same callback as a live reply.
                        iListener.getGoodsCategory(response.body().getData());
                    }
                });
    }

    @Override
    public void getGoodsList(HttpParams params) {
        OkGo.<LjbResponse<List<Goods>>>get("https://api.mall.example/api/Goods/getGoodsList")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<Goods>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<Goods>>> response) {
                        iListener.getGoodsList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<Goods>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<Goods>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getGoodsList(response.body().getData());
                    }
                });
    }

    @Override
    public void getGoodsInfo(HttpParams params) {
        OkGo.<LjbResponse<GoodsDetailsBean>>get("https://api.mall.example/api/Goods/getGoodsInfo")
                .tag(this)
                .params(params)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<GoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                        iListener.getGoodsInfo(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<GoodsDetailsBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<GoodsDetailsBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.getGoodsInfo(response.body().getData());
                    }
                });
    }

    @Override
    public void addCart(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Cart/add")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onAddCart();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void addCart(HttpParams params, int position, int goods_num) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Cart/add")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The anonymous callback captures this call's parameters, so each reply
                        // carries its own values even when several adds are in flight.
                        iListener.onAddCart(params, position, goods_num);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getCartList() {
        OkGo.<LjbResponse<List<CalculateBean.CartListBean>>>get("https://api.mall.example/api/Cart/getCartListNew")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<CalculateBean.CartListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<CalculateBean.CartListBean>>> response) {
                        iListener.getCartList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<CalculateBean.CartListBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<CalculateBean.CartListBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getCartList(response.body().getData());
                    }
                });
    }

    @Override
    public void getCartSum() {
        OkGo.<LjbResponse<CartCountBean>>get("https://api.mall.example/api/Cart/getCartSum")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<CartCountBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartCountBean>> response) {
                        iListener.onGetCartSum(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartCountBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<CartCountBean>> response) {
                        super.onCacheSuccess(response);
                        iListener.onGetCartSum(response.body().getData());
                    }
                });
    }

    @Override
    public void removeCart(HttpParams params, int position) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Cart/remove")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onRemoveCart(position);
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void calculate(HttpParams params) {
        OkGo.<LjbResponse<CalculateBean>>post("https://api.mall.example/api/Cart/calculate")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<CalculateBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CalculateBean>> response) {
                        iListener.calculate(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<CalculateBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void addOrder(HttpParams params) {
        // Writes the full parameter string of every submitted order to the error log before
        // sending.
        MyLogUtils.Log_e("提交订单：" + params.toString());
        OkGo.<LjbResponse<PayBean>>post("https://api.mall.example/api/Cart/addOrder")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        // The PayBean from the reply goes to addOrder.
                        iListener.addOrder(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<PayBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void buyNow(HttpParams params) {
        OkGo.<LjbResponse<CalculateBean>>post("https://api.mall.example/api/Cart/buyNow")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<CalculateBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CalculateBean>> response) {
                        iListener.buyNow(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<CalculateBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * One callback for each kind of request, plus onErrorData, which all of them share. The two
     * onAddCart overloads match the two addCart methods.
     */
    public interface IListener {
        void getGoodsCategory(List<GoodsCategoryBean> data);

        void getGoodsList(List<Goods> data);

        void getGoodsInfo(GoodsDetailsBean data);

        void onAddCart();

        void onAddCart(HttpParams params, int position, int goods_num);

        void getCartList(List<CalculateBean.CartListBean> data);

        void onGetCartSum(CartCountBean data);

        void onRemoveCart(int position);

        void calculate(CalculateBean data);

        void addOrder(PayBean data);

        void buyNow(CalculateBean data);

        void onErrorData(String error_code);
    }
}
