package com.zalronix.jnb.ui.main.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.ArticleDetailsBean;
import com.zalronix.jnb.entity.OtherNewsBean;

import java.util.List;

/**
 * Contract for articles and messages. Each request taking HttpParams has a same-named View
 * method that receives its parsed result.
 */
public class NewsView {
    public interface Model {
        void cancelTag();

        //文章列表
        void getArticleList(HttpParams params);

        //文章详情
        void getArticleDetail(HttpParams params);

        //消息列表
        void getMsgList(HttpParams params);
    }

    public interface View {
        void onErrorData(String errorData);

        void getArticleList(List<ArticleBean> articleBeans);

        void getArticleDetail(ArticleDetailsBean detailsBean);

        void getMsgList(List<OtherNewsBean> otherNewsBeans);
    }

    public interface Presenter {
        void cancelTag();

        void getArticleList(HttpParams params);

        void getArticleDetail(HttpParams params);

        void getMsgList(HttpParams params);
    }
}
