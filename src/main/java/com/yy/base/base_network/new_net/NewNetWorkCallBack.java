/*
 * Adapts an Rx subscriber to a simple NewBaseCallBack for screens: start maps to onBegin, each
 * item to onSuccess, completion to onEnd and errors to onFail with a null bean. The subscriber is
 * created with the object and exposed through getNetWorkSubscriber, and every handler does nothing
 * when the callback is null. A BaseException may also navigate through ARouter: a login flag opens
 * the login route and code 200000 the phone verification route; other errors report a connectivity
 * message when offline.
 */
package com.yy.base.base_network.new_net;

import com.alibaba.android.arouter.launcher.ARouter;
import app.base.App;
import app.base.AppUtils;

/**
 * 返回给界面的回调
 *
 */

public class NewNetWorkCallBack<T> {
    private NewBaseCallBack<T> callBack=null;

    public NewNetWorkSubscriber<T> getNetWorkSubscriber() {
        return netWorkSubscriber;
    }


    public NewNetWorkCallBack(NewBaseCallBack<T> callBack)
    {
        this.callBack=callBack;

    }
    //网络请求回调
    private NewNetWorkSubscriber<T> netWorkSubscriber=new NewNetWorkSubscriber<T>()
    {

        @Override
        public void onError(Throwable e) {
            try {
                // Braceless if: it guards the whole if/else below, so a null callback skips both
                // branches.
                if (callBack!=null)
                if (e instanceof BaseException)//自定义的异常
                {
                    BaseException baseException= (BaseException) e;
                    // onFail runs before navigation here but after it in the code 200000 branch.
                    // Neither BaseException branch calls onEnd, and Rx sends no onCompleted after
                    // onError, so onEnd is reached only for the other errors.
                    if (baseException.isLogin()) {
                        callBack.onFail(null, baseException.getMessage());
                        //通过跳转
                        ARouter.getInstance().build("/login_register/login").navigation();
                    }else
                    {

                        if (baseException.getCode()==200000)
                        {
                            ARouter.getInstance().build("/login_register/verifyPhone").navigation();
                        }
                        callBack.onFail(null, baseException.getMessage());

                    }
                } else {
                    //可以统一显示错误信息
                    if (AppUtils.isNetworkConnected(App.instance))
                    {
                        callBack.onFail(null,e.getMessage());
                    }
                    else
                    {
                        callBack.onFail(null,"网络未连接");
                    }
                    callBack.onEnd();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }


        }

        @Override
        public void onCompleted() {
            if (callBack!=null) {
                callBack.onEnd();

            }
        }

        @Override
        public void onNext(T t) {

            if (callBack!=null) {
                callBack.onSuccess(t);
            }
        }

        @Override
        public void onStart() {
            if (callBack!=null) {
                callBack.onBegin();
            }

        }


    };
    /**
     * Implemented by callers; in this file onFail always receives a null bean.
     */
    public interface NewBaseCallBack<T>
    {
        void onBegin();

        void onEnd();

        void onFail(T bean, String errMessage);

        void onSuccess(T bean);

    }

}
