/*
 * A no-op RxJava 1 Subscriber of NetWordResult whose callbacks do nothing. NetWorkCallBack's
 * subscriber overrides them.
 */
package com.yy.base.base_network;

import rx.Subscriber;

public class NetWorkSubscriber extends Subscriber<NetWordResult> {

    public NetWorkSubscriber() {
        super();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(NetWordResult netWordResult) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
