/*
 * Collects RxJava 1 subscriptions in one CompositeSubscription so they can be released together.
 * getInstance creates a new instance on every call, so callers must keep the object they receive.
 */
package com.yy.base.base_network;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxUtils {

    private CompositeSubscription compositeSubscription;

    private RxUtils(){
        compositeSubscription = new CompositeSubscription();
    }

    public static RxUtils getInstance(){
        return new RxUtils();
    }

    public void addSubscription(Subscription subscription){
        if(compositeSubscription!=null){
            compositeSubscription.add(subscription);
        }
    }

    public void unSubscription(){
        if(compositeSubscription!=null && !compositeSubscription.isUnsubscribed()){
            // After unsubscribe the composite stays closed for good. clearSubscription only drops
            // the current subscriptions, so it can be reused afterward.
            compositeSubscription.unsubscribe();
        }
    }

    public void clearSubscription(){
        if(compositeSubscription!=null && !compositeSubscription.isUnsubscribed()){
            compositeSubscription.clear();
        }
    }
}
