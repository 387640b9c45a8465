/*
 * Connects a MyTeamView.View to a MyTeamModelImpl it builds. Calls from the view go to the model
 * one for one, and results and errors come back through IListener and are passed straight to the
 * view.
 */
package com.zalronix.jnb.ui.we.presenter;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.PowerTeamBean;
import com.zalronix.jnb.entity.TeamBean;
import com.zalronix.jnb.ui.we.model.MyTeamModelImpl;
import com.zalronix.jnb.ui.we.view.MyTeamView;

import java.util.List;

public class MyTeamPresenter implements MyTeamView.Presenter, MyTeamModelImpl.IListener {

    private MyTeamView.View view;

    private MyTeamModelImpl model;

    public MyTeamPresenter(MyTeamView.View view) {
        this.view = view;
        // Passing this makes the presenter the model's listener; the view is set just before, so
        // callbacks have a target.
        model = new MyTeamModelImpl(this);
    }

    @Override
    public void onErrorData(String string) {
        view.onErrorData(string);
    }

    @Override
    public void referralsTeam(List<TeamBean> list) {
        view.referralsTeam(list);
    }

    @Override
    public void powerTeam(PowerTeamBean powerTeamBean) {
        view.powerTeam(powerTeamBean);
    }

    @Override
    public void cancelTag() {
        // Forwards to the model, which owns the requests to cancel.
        model.cancelTag();
    }

    @Override
    public void referralsTeam(HttpParams httpParams) {
        model.referralsTeam(httpParams);
    }

    @Override
    public void powerTeam() {
        // Takes no parameters, unlike referralsTeam.
        model.powerTeam();
    }
}
