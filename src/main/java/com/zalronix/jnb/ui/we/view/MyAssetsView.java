/*
 * Declares the contract for an assets screen as three nested interfaces. The Presenter exposes the
 * same request methods as the Model. The View receives the property summary, the diamond, money
 * and power log lists, or an error message.
 */
package com.zalronix.jnb.ui.we.view;

import com.lzy.okgo.model.HttpParams;
import com.zalronix.jnb.entity.DiamondLogBean;
import com.zalronix.jnb.entity.MoneyLogBean;
import com.zalronix.jnb.entity.PowerLogBean;
import com.zalronix.jnb.entity.PropertyBean;

import java.util.List;

public class MyAssetsView {

    /**
     * Result callbacks, one per request; any failed request reports through onErrorData with a
     * message.
     */
    public interface View {
        void property(PropertyBean bean);

        void onErrorData(String msg);

        void getDiamondLog(List<DiamondLogBean> data);

        void getMoneyLog(List<MoneyLogBean> data);

        void getPowerLog(List<PowerLogBean> data);
    }

    public interface Model {
        void property();

        void getDiamondLog(HttpParams params);

        void getMoneyLog(HttpParams params);

        void getPowerLog(HttpParams params);

        void cancelTag();
    }

    public interface Presenter {
        void property();

        void getDiamondLog(HttpParams params);

        void getMoneyLog(HttpParams params);

        void getPowerLog(HttpParams params);

        void cancelTag();
    }
}
