/*
 * Passes calls from an address screen straight to AddressModelImpl and passes each result callback
 * straight back to the screen. It registers itself as the model's listener when it is built, so
 * requests go view to presenter to model, and answers come back model to presenter to view.
 */
package com.zalronix.jnb.ui.mall.address.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.AddressListBean;
import com.zalronix.jnb.ui.mall.address.model.AddressModelImpl;
import com.zalronix.jnb.ui.mall.address.view.AddressView;

import java.util.List;

/**
 * Relays address requests to AddressModelImpl and its results to the view; holds nothing else.
 */
public class AddressPresenter implements AddressModelImpl.IListener {

    /**
     * Fixed at construction; each listener callback forwards to it.
     */
    private AddressView.View view;
    private AddressModelImpl model;

    /**
     * The view must be non-null, because every callback passes straight to it.
     */
    public AddressPresenter(AddressView.View view) {
        this.view = view;
        // The model gets this presenter as its listener, so its results come back through the
        // methods below.
        model = new AddressModelImpl(this);
    }

    public void getAddressList() {
        model.getAddressList();
    }

    public void addAddress(HttpParams params) {
        model.addAddress(params);
    }

    public void editAddress(HttpParams params) {
        model.editAddress(params);
    }

    public void setDefault(HttpParams params) {
        model.setDefault(params);
    }

    public void delAddress(HttpParams params) {
        model.delAddress(params);
    }

    @Override
    public void onErrorData(String message) {
        // Error messages from any of the five requests arrive here, with no sign of which request
        // failed.
        view.onErrorData(message);
    }

    @Override
    public void getAddressList(List<AddressListBean> data) {
        view.getAddressList(data);
    }

    @Override
    public void onAddAddress() {
        view.onAddAddress();
    }

    @Override
    public void onEditAddress() {
        view.onEditAddress();
    }

    @Override
    public void onSetDefault() {
        view.onSetDefault();
    }

    @Override
    public void onDelAddress() {
        view.onDelAddress();
    }
}
