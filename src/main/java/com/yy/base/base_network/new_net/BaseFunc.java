/*
 * Unwraps a NewNetWordResult for an Rx flatMap: a result that passes the status check becomes a
 * one-item stream of its data, otherwise an error stream carrying a BaseException.
 */
package com.yy.base.base_network.new_net;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1<NewNetWordResult<T>,Observable<T>> 的第一个参数为接收的实体类  返回值是自己传进去的类型
 */
public class BaseFunc<T> implements Func1<NewNetWordResult<T>,Observable<T>> {

    @Override
    public Observable<T> call(NewNetWordResult<T> result) {
        // && binds tighter than ||, so this reads isLogin() || (code is neither 0 nor 1000); e.g.
        // code 1000 with isLogin false emits the data, code 500 errors.
        if(result.isLogin()||result.getCode()!=0&&
                result.getCode()!=1000)
        {
            return  Observable.error(new BaseException(result.getMessage(),result.isLogin(),result.getCode()));
        }
        else
        {
            return Observable.just(result.getData());//自动剥离实体类，并返回
        }
    }

}
