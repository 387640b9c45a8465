/*
 * Passes image-upload requests to ImageUpModelImpl and hands its results to the view.
 * upImage(HttpParams) starts an upload, and the model answers through upImage(List) with the
 * returned image addresses or through onErrorData with a message.
 */
package com.zalronix.jnb.ui.set.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.ui.set.model.ImageUpModelImpl;
import com.zalronix.jnb.ui.set.view.ImageUpView;

import java.util.List;

public class ImageUpPresenter implements ImageUpView.Presenter, ImageUpModelImpl.IListener {

    private ImageUpModelImpl model;

    private ImageUpView.View view;

    public ImageUpPresenter(ImageUpView.View view){
        this.view = view;

        model = new ImageUpModelImpl(this);
    }


    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void upImage(HttpParams params) {
        model.upImage(params);
    }

    @Override
    public void onErrorData(String errorMessage) {
        view.onErrorData(errorMessage);
    }

    @Override
    public void upImage(List<String> imageUrl) {
        view.upImage(imageUrl);
    }
}
