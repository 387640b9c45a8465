/*
 * Declares the image-upload contracts: Model and Presenter accept upload requests as HttpParams,
 * and View receives the uploaded image addresses or an error message.
 */
package com.zalronix.jnb.ui.set.view;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class ImageUpView {
    public interface Model{
       void cancelTag();
       void upImage(HttpParams params);
    }

    public interface View{

        void onErrorData(String errorMessage);
        /**
         * 上传图片
         * @param imageUrl
         */
        void upImage(List<String> imageUrl);
    }

    public interface Presenter{
        void cancelTag();
        void upImage(HttpParams params);
    }
}
