/*
 * Fetches the user's asset summary and three paged logs (money, diamond, power) from the backend
 * and hands the results to one listener. Each public method sends one asynchronous OkGo GET tagged
 * with this instance. On success the payload is unwrapped from the LjbResponse envelope and passed
 * to the matching IListener method. On failure the exception message goes through
 * StringUtils.isContainChinese before reaching onErrorData. The shared listener is the only state,
 * and cancelTag drops every request this instance still has in flight.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.DiamondLogBean;
import com.zalronix.jnb.entity.MoneyLogBean;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.entity.PropertyBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.MyAssetsView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class MyAssetsModelImpl implements MyAssetsView.Model {
    /**
     * Receives every result and error. It is set once in the constructor and called without a null
     * check, so it must not be null when any response arrives.
     */
    private IListener iListener;

    public MyAssetsModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    /**
     * Cancels only requests tagged with this instance, which all four fetch methods are; requests
     * started by other model instances keep running.
     */
    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Takes no parameters and sets no cache mode, so each call goes to the network and a failure
     * reaches the listener only through onErrorData.
     */
    @Override
    public void property() {
        OkGo.<LjbResponse<PropertyBean>>get("https://api.app-backend.example/api/User/property")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<PropertyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PropertyBean>> response) {
                        // Only the data field of the envelope is forwarded; the rest of
                        // LjbResponse is dropped here.
                        iListener.property(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<PropertyBean>> response) {
                        // The superclass handler runs first, then the listener is told; every
                        // error callback in this class follows the same two steps.
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * The caller-built params are sent as query parameters of the GET, so paging or filtering is
     * decided entirely by whoever builds them. The diamond and power logs below follow the same
     * pattern with a different endpoint and element type.
     */
    @Override
    public void getMoneyLog(HttpParams params) {
        OkGo.<LjbResponse<List<MoneyLogBean>>>get("https://api.app-backend.example/api/User/getMoneyLog")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<MoneyLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<MoneyLogBean>>> response) {
                        // The list goes to getMoneyLog, separate from getDiamondLog and
                        // getPowerLog, so a listener can tell which log arrived even when several
                        // requests run at once.
                        iListener.getMoneyLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<MoneyLogBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getDiamondLog(HttpParams params) {
        OkGo.<LjbResponse<List<DiamondLogBean>>>get("https://api.app-backend.example/api/User/getDiamondLog")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<DiamondLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<DiamondLogBean>>> response) {
                        iListener.getDiamondLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<DiamondLogBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getPowerLog(HttpParams params) {
        OkGo.<LjbResponse<List<PowerLogBean>>>get("https://api.app-backend.example/api/User/getPowerLog")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<PowerLogBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<PowerLogBean>>> response) {
                        iListener.getPowerLog(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<PowerLogBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    /**
     * Callback contract for the view side: one method per request kind plus a shared onErrorData,
     * which does not say which request failed.
     */
    public interface IListener {
        void property(PropertyBean propertyBean);

        void getMoneyLog(List<MoneyLogBean> data);

        void getDiamondLog(List<DiamondLogBean> data);

        void getPowerLog(List<PowerLogBean> data);

        void onErrorData(String message);
    }
}
