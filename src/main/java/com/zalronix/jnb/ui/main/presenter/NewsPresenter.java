/*
 * Relays requests for the article list, an article's details and the message list from a news view
 * to NewsModelImpl, passing the caller's HttpParams unchanged. The model is created in the
 * constructor with this presenter as its listener. It answers through same-named overloads that
 * take the parsed result, either a list or a details bean, and forward it to the view, while
 * failures arrive as a string through onErrorData.
 */
package com.zalronix.jnb.ui.main.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.ArticleBean;
import com.zalronix.jnb.entity.ArticleDetailsBean;
import com.zalronix.jnb.entity.OtherNewsBean;
import com.zalronix.jnb.ui.main.model.NewsModelImpl;
import com.zalronix.jnb.ui.main.view.NewsView;

import java.util.List;

public class NewsPresenter implements NewsView.Presenter, NewsModelImpl.IListener {

    private NewsView.View view;
    private NewsModelImpl model;

    public NewsPresenter(NewsView.View view)
    {
        this.view = view;
        model = new NewsModelImpl(this);
    }

    @Override
    public void cancelTag() {
        model.cancelTag();
    }

    @Override
    public void onErrorData(String onErrorData) {
        view.onErrorData(onErrorData);
    }

    @Override
    public void getArticleList(HttpParams params) {
        model.getArticleList(params);
    }

    @Override
    public void getArticleList(List<ArticleBean> articles) {
        view.getArticleList(articles);
    }

    @Override
    public void getArticleDetail(HttpParams params) {
        model.getArticleDetail(params);
    }

    @Override
    public void getArticleDetail(ArticleDetailsBean articleDetailsBean) {
        view.getArticleDetail(articleDetailsBean);
    }

    @Override
    public void getMsgList(HttpParams params) {
        model.getMsgList(params);
    }

    @Override
    public void getMsgList(List<OtherNewsBean> otherNewsBeans) {
        view.getMsgList(otherNewsBeans);
    }
}
