/*
 * Sends the trading screen's requests through OkGo and reports each result to the IListener:
 * publishing and accepting trades, listing trades, market figures and today's volume. Publish and
 * accept bring back no data, so their listener methods take no arguments and only signal success.
 * Most failures go to onErrorData as text, but a failed volume request reports an empty volume
 * instead. Every request is tagged with this instance, so cancelTag can abort them together.
 */
package com.zalronix.jnb.ui.main.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.zalronix.jnb.entity.MarketTradeBean;
import com.zalronix.jnb.entity.TodayTradeVolumBean;
import com.zalronix.jnb.entity.TradeBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.main.view.TransactionView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class TransactionModelImpl implements TransactionView.Model {
    private IListener iListener;

    public TransactionModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Cancels only requests tagged with this instance. Requests from the other models keep
        // running.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void publishTrade(HttpParams params) {
        // The reply body is typed as Object and ignored; reaching onSuccess is the whole result.
        OkGo.<LjbResponse<Object>>post("https://api.stepmall.example/api/Trade/publish").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        iListener.publishTrade();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getTradeList(HttpParams params) {
        // Trades are fetched with POST and no cache, unlike the cached news lists, so every call
        // goes to the server and failures have no fallback data.
        OkGo.<LjbResponse<List<TradeBean>>>post("https://api.stepmall.example/api/Trade/getTradeList").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<TradeBean>>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<List<TradeBean>>> response) {
                        iListener.getTradeList(response.body().getData());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<List<TradeBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void marketTrade(final int day) {
        // The request is built in steps because day is optional. Day 0 sends no day parameter, and
        // any other value is sent as is; for example, day 5 sends day=5.
        PostRequest<LjbResponse<MarketTradeBean>> request = OkGo.post("https://api.stepmall.example/api/Trade/market");
        if (day != 0) {
            request.params("day", day);
        }
        request.tag(this)
                .execute(new JsonCallback<LjbResponse<MarketTradeBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<MarketTradeBean>> response) {
                        // The flag comes from the requested day, not from the reply. Day 5 gives
                        // true, while day 0 or day 7 gives false.
                        iListener.marketTrade(response.body().getData(), day == 5);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<MarketTradeBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void acceptTrade(HttpParams params) {
        OkGo.<LjbResponse<Object>>post("https://api.stepmall.example/api/Trade/accept").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        iListener.acceptTrade();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void getTodayTradingVolume() {
        OkGo.<LjbResponse<TodayTradeVolumBean>>post("https://api.stepmall.example/api/Trade/getMarketDiamond").tag(this)
                .execute(new JsonCallback<LjbResponse<TodayTradeVolumBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<TodayTradeVolumBean>> response) {
                        // The diamond field of the data is read directly and passed on as the
                        // volume text.
                        iListener.refreshTodayTradingVolume(response.body().getData().diamond);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<TodayTradeVolumBean>> response) {
                        super.onError(response);
                        // A failure sends an empty string instead of calling onErrorData, so the
                        // listener gets an empty volume rather than error text.
                        iListener.refreshTodayTradingVolume("");
                    }
                });
    }

    public interface IListener {

        void publishTrade();

        void getTradeList(List<TradeBean> tradeBeans);

        /**
         * isFive is true only when marketTrade was called with day 5.
         */
        void marketTrade(MarketTradeBean marketTradeBean, boolean isFive);

        void acceptTrade();

        void refreshTodayTradingVolume(String diamond);

        void onErrorData(String data);
    }
}
