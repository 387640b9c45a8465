/*
 * Contract for an about page: Presenter and Model share aboutPage and cancelTag, and the View gets
 * an AboutPageBean or an error.
 */
package com.zalronix.jnb.ui.we.view;

import com.zalronix.jnb.entity.AboutPageBean;

public class OtherView {

    public interface View {
        void onErrorData(String msg);

        void aboutPage(AboutPageBean data);
    }

    public interface Model {
        void aboutPage();

        void cancelTag();
    }

    public interface Presenter {
        void aboutPage();

        void cancelTag();
    }
}
