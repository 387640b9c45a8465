/*
 * Declares the contract for a step-challenge screen. The challenge list is fetched without
 * parameters, while applying takes HttpParams. The View learns of a successful application only
 * through the empty applyChallenge callback.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.StepChallengeBean;

import java.util.List;

public class StepChallengeView {

    public interface View {
        void applyChallenge();

        void getListChallenge(List<StepChallengeBean> data);

        void onErrorData(String msg);
    }

    public interface Model {
        void applyChallenge(HttpParams params);

        void getListChallenge();

        void cancelTag();
    }

    public interface Presenter {
        void applyChallenge(HttpParams params);

        void getListChallenge();

        void cancelTag();
    }
}
