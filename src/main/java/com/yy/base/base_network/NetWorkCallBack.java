/*
 * Adapts an RxJava 1 subscriber to the BaseCallBack interface. onStart maps to onBegin and
 * completion to onEnd. An error maps to onFail followed by onEnd. Each result is routed by its
 * login flag and code, and some codes also navigate to a login or phone-verification route.
 */
package com.yy.base.base_network;

import com.alibaba.android.arouter.launcher.ARouter;
import app.base.App;
import app.base.AppUtils;

public class NetWorkCallBack {

    private  BaseCallBack callBack = null;

    public interface BaseCallBack{

        void onBegin();
        void onSuccess(NetWordResult netWordResult);
        void onFail(NetWordResult result,String message);
        void onEnd();
    }

    public NetWorkCallBack(BaseCallBack callBack){
        this.callBack =  callBack;
    }

    public NetWorkSubscriber getNetWorkSubscriber(){
        return netWorkSubscriber;
    }

    /**
     * Created once per NetWorkCallBack; getNetWorkSubscriber returns this same instance every
     * time.
     */
    private NetWorkSubscriber netWorkSubscriber = new NetWorkSubscriber(){
        @Override
        public void onCompleted() {
            if(callBack!=null)
                callBack.onEnd();
        }

        @Override
        public void onError(Throwable e) {
            try {
                if (callBack != null) {
                    // There is no server response, so a fresh empty NetWordResult is passed. The
                    // exception message is used when a network is connected, and a fixed
                    // not-connected message otherwise.
                    if (AppUtils.isNetworkConnected(App.instance)) {
                        callBack.onFail(new NetWordResult(), e.getMessage());
                        callBack.onEnd();
                    } else {
                        callBack.onFail(new NetWordResult(), "网络未连接");
                        callBack.onEnd();
                    }
                }
            }catch (Throwable p){
                p.printStackTrace();
            }
        }

        @Override
        public void onNext(NetWordResult netWordResult) {
            try {
                // A login-required result fails and then opens the login route. The return skips
                // the code checks.
                if (netWordResult.isLogin()) {
                    callBack.onFail(netWordResult, netWordResult.getMessage());
                    ARouter.getInstance().build("/login_register/login").navigation();
                    return;
                }
                // Codes 0 and 1000 count as success. Code 200000 opens phone verification before
                // failing, and every other code fails with the server's message. onEnd comes only
                // from onCompleted on this path.
                if (netWordResult.getCode() == 0 || netWordResult.getCode() == 1000) {
                    if (callBack != null) {
                        callBack.onSuccess(netWordResult);
                    }
                }else if(netWordResult.getCode() == 200000){
                    ARouter.getInstance().build("/login_register/verifyPhone").navigation();
                    callBack.onFail(netWordResult, netWordResult.getMessage());
                }else {
                    callBack.onFail(netWordResult, netWordResult.getMessage());
                }
            } catch (Exception e) {
                // Exceptions thrown by the callbacks or the navigation are printed and then
                // swallowed.
                e.printStackTrace();
            }
        }

        @Override
        public void onStart() {
            if(callBack!=null)
                callBack.onBegin();
        }
    };
}
