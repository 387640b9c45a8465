/*
 * Connects an OtherView.View to an OtherModelImpl it creates, forwarding the about-page request to
 * the model and the result or error back to the view unchanged.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.zalronix.jnb.entity.AboutPageBean;
import com.zalronix.jnb.ui.we.model.OtherModelImpl;
import com.zalronix.jnb.ui.we.view.OtherView;

public class OtherPresenter implements OtherView.Presenter, OtherModelImpl.IListener {

    private OtherView.View view;

    private OtherModelImpl model;

    public OtherPresenter(OtherView.View view) {
        this.view = view;
        // The presenter is the model's listener; the view is set first so callbacks have a target.
        model = new OtherModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void aboutPage(AboutPageBean aboutPageBean) {
        view.aboutPage(aboutPageBean);
    }

    @Override
    public void cancelTag() {
        // Cancels through the model, which owns the request.
        model.cancelTag();
    }

    @Override
    public void aboutPage() {
        model.aboutPage();
    }
}
