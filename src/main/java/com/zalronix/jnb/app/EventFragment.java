/*
 * Fragment base that subscribes to RxBus MessageEvents in onCreate and routes each one to
 * initEvent. Because onCreate comes before onCreateView, initEvent may run before views exist. The
 * subscription is registered in RxSubscriptions and removed in onDestroy, so it lasts across view
 * recreation.
 */
package com.zalronix.jnb.app;

import android.os.Bundle;

import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;

public abstract class EventFragment extends BaseFragment implements IActivity {

    private Disposable mSubscription;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRxBus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 订阅RxBus的MessageEvent，交给initEvent处理
     */
    public void registerRxBus() {
        // The disposable is stored so removeRxBus can hand the same subscription to
        // RxSubscriptions.remove.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(this::initEvent);

        RxSubscriptions.add(mSubscription);
    }

    public void removeRxBus() {
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeRxBus();
    }

}
