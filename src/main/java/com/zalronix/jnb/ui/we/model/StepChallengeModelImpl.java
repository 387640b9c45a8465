/*
 * Lists step challenges and submits an application to one, reporting each outcome to an IListener.
 * Both requests are live OkGo GETs tagged with this instance, so cancelTag cancels either one if
 * it is still pending. Neither request uses the cache, so any failure goes to onErrorData after
 * the exception message passes through StringUtils.isContainChinese.
 */
package com.zalronix.jnb.ui.we.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.entity.StepChallengeBean;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.we.view.StepChallengeView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

public class StepChallengeModelImpl implements StepChallengeView.Model {
    /**
     * Set once by the constructor and called directly from both callbacks, so it must be non-null
     * before a response comes back.
     */
    private IListener iListener;

    public StepChallengeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }


    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getListChallenge() {
        // Takes no params, so the backend decides which challenges are listed; the list is
        // forwarded unchanged from the envelope's data.
        OkGo.<LjbResponse<List<StepChallengeBean>>>get("https://api.app-backend.example/api/Challenge/getList")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<StepChallengeBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<StepChallengeBean>>> response) {
                        iListener.getListChallenge(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<StepChallengeBean>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    @Override
    public void applyChallenge(HttpParams params) {
        // The caller's params are sent as query parameters and pick the challenge to apply for;
        // the reply body is ignored.
        OkGo.<LjbResponse<Object>>get("https://api.app-backend.example/api/Challenge/apply")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // Success carries no data, so a listener that needs the updated state must
                        // call getListChallenge again.
                        iListener.applyChallenge();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    public interface IListener {
        void getListChallenge(List<StepChallengeBean> data);

        void applyChallenge();

        void onErrorData(String message);
    }
}
