/*
 * Declares the contract for a guide screen whose Presenter mirrors the Model. FAQ and video lists
 * are requested with HttpParams and returned to the View as lists. studyExp carries no data and is
 * acknowledged only through onStudyExp.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.FaqListBean;
import com.zalronix.jnb.entity.VideoListBean;

import java.util.List;

public class NewFingerGuideView {

    public interface View {

        void getListFaq(List<FaqListBean> data);

        void getListVideo(List<VideoListBean> data);

        void onErrorData(String msg);

        void onStudyExp();
    }

    public interface Model {
        void getListFaq(HttpParams params);

        void getListVideo(HttpParams params);

        void studyExp();

        void cancelTag();
    }

    public interface Presenter {
        void getListFaq(HttpParams params);

        void getListVideo(HttpParams params);

        void studyExp();

        void cancelTag();
    }
}
