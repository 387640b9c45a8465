/*
 * Relays ad requests from a screen to AdModelImpl and passes the model's answers back to the
 * screen, with no logic of its own. The constructor ties the two together by building the model
 * with this presenter as its listener. After that, each request method forwards to the model, and
 * each result reaches the view through the callback of the same name.
 */
package com.zalronix.jnb.ui.mall.presenter;

import com.zalronix.jnb.entity.AdBean;
import com.zalronix.jnb.entity.SinglePageBean;
import com.zalronix.jnb.ui.mall.model.AdModelImpl;
import com.zalronix.jnb.ui.mall.view.AdView;

import java.util.List;

public class AdPresenter implements AdView.Presenter, AdModelImpl.IListener {

    private AdView.View view;
    private AdModelImpl model;

    public AdPresenter(AdView.View view) {
        // The view is assigned before the model is built, so a callback from the new model finds
        // it already set.
        this.view = view;
        model = new AdModelImpl(this);
    }


//*****************************************************  实现接口回调 *****************************************************//

    @Override
    public void onErrorData(String error) {
        view.onErrorData(error);
    }

    @Override
    public void getAdList(List<AdBean> adBeanList, String cat_id) {
        view.getAdList(adBeanList, cat_id);
    }

    @Override
    public void getSinglePage(SinglePageBean singlePageBean) {
        view.getSinglePage(singlePageBean);
    }


//**********************************************  持有Presenter的Model *************************************************//

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void getAdList(String cat_id) {
        model.getAdList(cat_id);
    }

    @Override
    public void getSinglePage(String doc_id) {
        model.getSinglePage(doc_id);
    }
}
