/*
 * Runs a request observable on the IO scheduler, delivers on the Android main thread, unwraps each
 * NewNetWordResult with BaseFunc and registers the resulting subscription with RxUtils.
 */
package com.yy.base.base_network.new_net;

import com.yy.base.base_network.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewNetWorkRequest {


    public static <T> void  execute(Observable<NewNetWordResult<T>> observable, Subscriber<T> subscriber)
    {
        // flatMap comes after observeOn, so BaseFunc and the subscriber both run on the main
        // thread.
        RxUtils.getInstance().addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new BaseFunc<T>())//利用BaseFunc，获取json数据中的数据实体，全部替换到result中
                .subscribe(subscriber));
    }

}
