/*
 * Loads shop-page data, the goods category list and the cart total, and passes the results to the
 * IListener given at construction. Categories come from a JSON list stored in shared preferences
 * under "GoodsCategory" when that list is non-empty, and from the network otherwise. The cart sum
 * is always requested from the network, with a never-expiring cache read only when the request
 * fails. Requests carry this instance as tag, so cancelTag stops them together.
 */
package com.zalronix.jnb.ui.mall.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.zalronix.jnb.app.AppApplication;
import com.zalronix.jnb.entity.CartCountBean;
import com.zalronix.jnb.entity.GoodsCategory;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.view.ShopView;
import com.zalronix.jnb.utils.SharePreUtil;
import com.zalronix.jnb.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShopModelImpl implements ShopView.Model {

    /**
     * Holds the list last parsed from preferences; reassigned on every getGoodsCategory call and
     * not updated from network results.
     */
    private List<GoodsCategory> goodsCategories = new ArrayList<>();
    private IListener iListener;

    public ShopModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getGoodsCategory() {
        // Use the categories stored in preferences; only request them when none are stored
        Type type = new TypeToken<ArrayList<GoodsCategory>>() {
        }.getType();
        Gson gson = new Gson();
        // A missing key yields "[]", which parses to an empty list and so leads to the network
        // path.
        String json = SharePreUtil.getStringData(AppApplication.getInstance(), "GoodsCategory", "[]");
        goodsCategories = gson.fromJson(json, type);
        // A non-empty stored list is handed to the listener synchronously, before this method
        // returns, and no request is made.
        if (goodsCategories.size() > 0) {
            iListener.getGoodsCategory(goodsCategories);
        } else {
            // The fetched list is only passed on, not written to preferences or goodsCategories,
            // so later calls request again while the stored value stays empty.
            GetRequest<LjbResponse<List<GoodsCategory>>> request = OkGo.<LjbResponse<List<GoodsCategory>>>get("https://api.mall.example/api/Goods/getGoodsCategory")
                    .tag(this)
                    .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
            request.execute(new JsonCallback<LjbResponse<List<GoodsCategory>>>() {
                @Override
                public void onSuccess(Response<LjbResponse<List<GoodsCategory>>> response) {
                    iListener.getGoodsCategory(response.body().getData());
                }

                @Override
                public void onError(Response<LjbResponse<List<GoodsCategory>>> response) {
                    super.onError(response);
                    // As in the order model, failures reach onErrorData with the exception message
                    // run through StringUtils.isContainChinese.
                    iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                }

                @Override
                public void onCacheSuccess(Response<LjbResponse<List<GoodsCategory>>> response) {
                    super.onCacheSuccess(response);
                    // Cached categories are used only after a failed request, and they go through
                    // the same listener method as fresh ones.
                    iListener.getGoodsCategory(response.body().getData());
                }
            });
        }
    }

    @Override
    public void getCartSum() {
        // Takes no params; the cart sum is requested on every call and falls back to the cached
        // sum only on network failure.
        GetRequest<LjbResponse<CartCountBean>> request = OkGo.<LjbResponse<CartCountBean>>get("https://api.mall.example/api/Cart/getCartSum")
                .tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<LjbResponse<CartCountBean>>() {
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

    /**
     * Results arrive either synchronously from getGoodsCategory or later from OkGo callbacks, so
     * implementations should expect both.
     */
    public interface IListener {
        void getGoodsCategory(List<GoodsCategory> data);

        void onGetCartSum(CartCountBean data);

        void onErrorData(String errorMsg);
    }
}
