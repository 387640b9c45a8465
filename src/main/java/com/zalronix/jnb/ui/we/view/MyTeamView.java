/*
 * Declares the contract for a team screen. The Presenter mirrors the Model's two requests: the
 * referral list takes HttpParams and the power summary takes none. The View gets their results or
 * an error message.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.PowerTeamBean;
import com.zalronix.jnb.entity.TeamBean;

import java.util.List;

public class MyTeamView {

    public interface View {
        void referralsTeam(List<TeamBean> data);

        void powerTeam(PowerTeamBean data);

        void onErrorData(String msg);
    }

    public interface Model {
        void referralsTeam(HttpParams params);

        void powerTeam();

        void cancelTag();
    }

    public interface Presenter {
        void referralsTeam(HttpParams params);

        void powerTeam();

        void cancelTag();
    }
}
