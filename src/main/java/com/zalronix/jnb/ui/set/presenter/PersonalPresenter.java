/*
 * Bridges the profile screen and PersonalModelImpl for profile edits, checking the current mobile
 * number, binding a new one, account cancellation and feedback submission. Each request takes
 * HttpParams and goes to the model. The model reports back through the IListener methods of the
 * same name, which the presenter forwards unchanged to the view. Only verifyOriginalMobile returns
 * data, a VerifyMobileBean; the other results carry none, and failures arrive as a message in
 * onErrorData.
 */
package com.zalronix.jnb.ui.set.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.VerifyMobileBean;
import com.zalronix.jnb.ui.set.model.PersonalModelImpl;
import com.zalronix.jnb.ui.set.view.PersonalView;

public class PersonalPresenter implements PersonalView.Presenter, PersonalModelImpl.IListener {

    private PersonalModelImpl model;

    private PersonalView.View view;

    public PersonalPresenter(PersonalView.View view){
        this.view = view;
        // As in the other presenters, the view is assigned first, so it is set by the time the
        // model holds this listener.
        model = new PersonalModelImpl(this);
    }


    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void editUser(HttpParams params) {
        model.editUser(params);
    }

    @Override
    public void verifyOriginalMobile(HttpParams params) {
        model.verifyOriginalMobile(params);
    }

    @Override
    public void bindNewMobile(HttpParams params) {
        model.bindNewMobile(params);
    }

    @Override
    public void withdrawal(HttpParams params) {
        model.withdrawal(params);
    }

    @Override
    public void addFeedBack(HttpParams params) {
        model.addFeedBack(params);
    }

    @Override
    public void onErrorData(String errorMessage) {
        view.onErrorData(errorMessage);
    }

    @Override
    public void editUser() {
        view.editUser();
    }

    @Override
    public void verifyOriginalMobile(VerifyMobileBean verifyMobile) {
        view.verifyOriginalMobile(verifyMobile);
    }

    @Override
    public void bindNewMobile() {
        view.bindNewMobile();
    }

    @Override
    public void withdrawal() {
        view.withdrawal();
    }

    @Override
    public void addFeedBack() {
        view.addFeedBack();
    }
}
