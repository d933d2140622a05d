/*
 * Ignores every event, so a subclass that leaves onError alone ends a failed stream without any
 * report; onStart only defers to Subscriber.
 */
package com.yy.base.base_network.new_net;

import rx.Subscriber;

/**
 * No-op base so subclasses override only the events they need.
 */
public class NewNetWorkSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
