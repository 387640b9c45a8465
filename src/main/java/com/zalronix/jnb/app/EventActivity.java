/*
 * Screen base that subscribes to RxBus MessageEvents in onCreate, after the base setup and
 * initView, and hands each event to the subclass's initEvent. The subscription is registered in
 * RxSubscriptions and removed in onDestroy.
 */
package com.zalronix.jnb.app;

import android.os.Bundle;

import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;

public abstract class EventActivity extends BaseActivity implements IActivity {

    private Disposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // The disposable is kept so that removeRxBus can pass the same subscription to
        // RxSubscriptions.remove.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(this::initEvent);

        RxSubscriptions.add(mSubscription);
    }

    public void removeRxBus() {
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeRxBus();
    }

}
