/*
 * Groups the ad feature's contracts. Model and Presenter declare the same requests: an ad list by
 * cat_id, a single page by doc_id, and cancelTag. View receives the list together with its cat_id,
 * the page, or an error string.
 */
package com.zalronix.jnb.ui.mall.view;

import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;

import java.util.List;

public class AdView {
    public interface Model {


        void getAdList(String cat_id);

        void getSinglePage(String doc_id);

        void cancelTag();

    }

    public interface View {


        void getAdList(List<AdBean> adBeanList, String cat_id);

        void getSinglePage(SinglePageBean singlePageBean);

        void onErrorData(String error);

    }

    public interface Presenter {

        void getAdList(String cat_id);

        void getSinglePage(String doc_id);

        void cancelTag();
    }
}
