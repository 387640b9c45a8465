package com.zalronix.jnb.app;

import android.os.Bundle;

import com.zalronix.jnb.bus.MessageEvent;
import com.zalronix.jnb.bus.RxBus;
import com.zalronix.jnb.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;

/**
 * Fragment whose fields survive the host being recreated: onSaveState writes them into the saved
 * instance state and onRestoreState reads them back in onCreate, before the view is built. Like
 * EventFragment it gets RxBus MessageEvents from onCreate to onDestroy, but only while its view
 * exists, since initEvent writes to bound views (a tab that is switched away has none).
 */
public abstract class StatedFragment extends BaseFragment implements IFragment, IActivity {

    private Disposable mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState == null ? null : savedInstanceState.getBundle(SAVED_STATE);
        if (state != null) {
            onRestoreState(state);
        }
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(event -> {
                    if (getView() != null) {
                        initEvent(event);
                    }
                });
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = new Bundle();
        onSaveState(state);
        outState.putBundle(SAVED_STATE, state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    public void onSaveState(Bundle state) {
    }

    @Override
    public void onRestoreState(Bundle state) {
    }
}
