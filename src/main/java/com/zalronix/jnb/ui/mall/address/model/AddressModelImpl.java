/*
 * Sends the address requests (list, add, edit, set default and delete) through OkGo and reports
 * each outcome to the IListener given at construction. Every request is tagged with this instance,
 * so cancelTag cancels them all at once. The write operations post the caller's HttpParams
 * unchanged and ignore the response body, signalling success with a bare callback. The list call
 * hands back the data list. On any failure the exception's message is passed through
 * StringUtils.isContainChinese and the result goes to onErrorData.
 */
package com.zalronix.jnb.ui.mall.address.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.mall.address.view.AddressView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class AddressModelImpl implements AddressView.Model {


    /**
     * Callbacks for the owner of this model: one method per successful operation, plus onErrorData
     * for any failure. They are invoked from the OkGo callbacks below, so the owner must still be
     * able to handle them when a response arrives.
     */
    public interface IListener {
        void onErrorData(String message);

        void getAddressList(List<AddressListBean> data);

        void onAddAddress();

        void onEditAddress();

        void onSetDefault();

        void onDelAddress();
    }

    /**
     * Set once in the constructor and never replaced. Every callback below calls it without a null
     * check, so a null listener fails on the first response.
     */
    private IListener iListener;

    public AddressModelImpl(IListener iListener) {
        this.iListener = iListener;
    }


    @Override
    public void cancelTag() {
        // Cancels only the requests tagged with this instance; other OkGo requests are left alone.
        OkGo.getInstance().cancelTag(this);
    }


    @Override
    public void addAddress(HttpParams httpParams) {
        // The body is typed LjbResponse<Object> because only success or failure is used here.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Address/addAddress").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onAddAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        // super.onError runs JsonCallback's own error handling first, and only
                        // then is the listener told.
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getAddressList() {
        // The response is cached with no expiry, and with REQUEST_FAILED_READ_CACHE the cached
        // copy is read only when the network request fails.
        OkGo.<LjbResponse<List<AddressListBean>>>get("https://api.mall.example/api/Address/getAddressList").tag(this)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<List<AddressListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<AddressListBean>>> response) {
                        // Hands the data list from the parsed body straight to the listener, with
                        // no copy or check.
                        iListener.getAddressList(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<AddressListBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<List<AddressListBean>>> response) {
                        super.onCacheSuccess(response);
                        iListener.getAddressList(response.body().getData());
                    }
                });
    }

    @Override
    public void editAddress(HttpParams httpParams) {
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Address/editAddress").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onEditAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void setDefault(HttpParams httpParams) {
        // Which address becomes the default depends only on the params the caller puts in
        // httpParams.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Address/setDefault").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onSetDefault();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void delAddress(HttpParams httpParams) {
        // Which address is deleted depends only on the params the caller supplies.
        OkGo.<LjbResponse<Object>>post("https://api.mall.example/api/Address/delAddress").tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        iListener.onDelAddress();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }


}
