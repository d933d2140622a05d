package com.yy.base.base_network.new_net;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1<NewNetWordResult<T>,Observable<T>> 的第一个参数为接收的实体类  返回值是自己传进去的类型
 */
public class BaseFunc<T> implements Func1<NewNetWordResult<T>,Observable<T>> {

    @Override
    public Observable<T> call(NewNetWordResult<T> tNewNetWordResult) {
        // && binds tighter than ||, so this errors when isLogin() is true or the code is neither 0
        // nor 1000. Code 1000 with isLogin() false passes.
        if(tNewNetWordResult.isLogin()||tNewNetWordResult.getCode()!=0&&
                tNewNetWordResult.getCode()!=1000)
        {
            return  Observable.error(new BaseException(tNewNetWordResult.getMessage(),tNewNetWordResult.isLogin(),tNewNetWordResult.getCode()));
        }
        else
        {
            return Observable.just(tNewNetWordResult.getData());//自动剥离实体类，并返回
        }
    }

}
