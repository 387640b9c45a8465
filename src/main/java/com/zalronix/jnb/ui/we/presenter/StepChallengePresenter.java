/*
 * Connects a StepChallengeView.View to a StepChallengeModelImpl it creates. Listing and applying
 * are forwarded to the model, and the model's results and errors are passed back to the view
 * unchanged.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.StepChallengeBean;
import com.zalronix.jnb.ui.we.model.StepChallengeModelImpl;
import com.zalronix.jnb.ui.we.view.StepChallengeView;

import java.util.List;

public class StepChallengePresenter implements StepChallengeView.Presenter, StepChallengeModelImpl.IListener {

    private StepChallengeView.View view;

    private StepChallengeModelImpl model;

    public StepChallengePresenter(StepChallengeView.View view) {
        this.view = view;
        // The presenter becomes the model's listener; the view is set before, so callbacks have a
        // target.
        model = new StepChallengeModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void getListChallenge(List<StepChallengeBean> list) {
        view.getListChallenge(list);
    }

    @Override
    public void applyChallenge() {
        // Carries no data; the view learns only that applying succeeded.
        view.applyChallenge();
    }

    @Override
    public void cancelTag() {
        // Cancels through the model, which owns the requests.
        model.cancelTag();
    }

    @Override
    public void getListChallenge() {
        model.getListChallenge();
    }

    @Override
    public void applyChallenge(HttpParams httpParams) {
        // Which challenge to apply for travels in the HttpParams untouched.
        model.applyChallenge(httpParams);
    }
}
