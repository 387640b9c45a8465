/*
 * Uploads files in one multipart OkGo POST and hands the returned list of strings to the
 * IListener, or a message derived from the exception on failure. The request is tagged with this
 * instance, so cancelTag aborts it while it is in flight.
 */
package com.zalronix.jnb.ui.set.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalronix.jnb.http.JsonCallback;
import com.zalronix.jnb.http.LjbResponse;
import com.zalronix.jnb.ui.set.view.ImageUpView;
import com.zalronix.jnb.utils.StringUtils;

import java.util.List;

/**
 * 图片上传
 */

public class ImageUpModelImpl implements ImageUpView.Model {

    private IListener iListener;

    public ImageUpModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void upImage(HttpParams params) {
        OkGo.<LjbResponse<List<String>>>post("https://api.mall.example/api/Util/uploadFiles")
                .tag(this)
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<String>>> response) {
                        // The list is the data field of the response body and is passed on
                        // unchanged, null included.
                        iListener.upImage(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<String>>> response) {
                        super.onError(response);
                        iListener.onErrorData(StringUtils.isContainChinese(response.getException().getMessage()));
                    }
                });
    }

    public interface IListener {
        void onErrorData(String message);

        void upImage(List<String> data);
    }
}
