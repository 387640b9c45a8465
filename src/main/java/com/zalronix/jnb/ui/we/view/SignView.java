/*
 * Declares the contract for the sign screen, where the Presenter repeats the Model's six methods.
 * indexExp yields an ExpConfigBean, and the two log requests take HttpParams and yield lists.
 * signExp and finishStimulateAds carry no payload, so the View learns of their success only
 * through onSignExp and onFinishStimulateAds.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ActiveLogBean;
import com.zalronix.jnb.entity.ExpConfigBean;
import com.zalronix.jnb.entity.ExpLogBean;

import java.util.List;

public class SignView {

    public interface View {

        void indexExp(ExpConfigBean data);

        void getExpLog(List<ExpLogBean> data);

        void getActiveLog(List<ActiveLogBean> data);

        void onErrorData(String msg);

        void onSignExp();

        void onFinishStimulateAds();
    }

    public interface Model {
        void indexExp();

        void signExp();

        void getExpLog(HttpParams params);

        void getActiveLog(HttpParams params);

        void cancelTag();

        void finishStimulateAds();
    }

    public interface Presenter {
        void indexExp();

        void signExp();

        void getExpLog(HttpParams params);

        void getActiveLog(HttpParams params);

        void cancelTag();

        void finishStimulateAds();
    }
}
