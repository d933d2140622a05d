/*
 * Fetches a ProtocolVo on an io thread and delivers it on the main thread. It also resolves a
 * service URL by requesting two candidate addresses in turn on background threads. Each address is
 * parsed as JSON into a GetUrlEntity, and the result is its pact_url joined to its domain_url. The
 * listener, both addresses and the attempt counter are static, so each checkUrl call resets them
 * and concurrent checks share them.
 */
package com.yy.base.base_network;

import com.yy.base.model.vo.ProtocolVo;

import network.ProtocolFetcher;
import util.JsonUtils;
import util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetUrlUtils {

    /**
     * Set by checkUrl. Final failure is reported here by failListener, not to the listener passed
     * to getUrl.
     */
    private static GetUrlListener urlListener;

    private static String checkUrl1 = "";
    private static String checkUrl2 = "";

    public static final int INITIAL_STATE = 0;
    /**
     * Attempt counter; checkUrl sets it to 1 for the first request.
     */
    private static int requestTimes = INITIAL_STATE;
    /**
     * Retry rule: each failure increments requestTimes. Below 8 it retries checkUrl2 when even and
     * checkUrl1 when odd. Starting at 1, that gives 7 attempts: url1, url2, url1, url2, url1,
     * url2, url1; after the last one the check's listener hears fail().
     */
    private static CheckUrlListener failListener = new CheckUrlListener() {
        @Override
        public void fail() {
            requestTimes++;
            if(requestTimes >= 8) {
                urlListener.fail();
                return;
            }
            getUrl(requestTimes % 2 == 0 ? checkUrl2 : checkUrl1, urlListener);
        }
    };

    /**
     * Every emitted item reaches listener.success and an error reaches listener.fail, both on the
     * main thread. Completion is ignored.
     */
    public static void getProtocol(final GetProtocolListener listener){
        ProtocolFetcher protocolFetcher = ProtocolFetcher.INSTANCE;
        Observable.create(protocolFetcher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProtocolVo>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A protocol error goes to the protocol's own listener.
                        listener.fail();
                    }

                    @Override
                    public void onNext(ProtocolVo protocolVo) {
                        listener.success(protocolVo);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * The addresses and counter are stored before the first request because failListener reads
     * them when choosing the next attempt.
     */
    public static void checkUrl(String defaultUrl1,String defaultUrl2,GetUrlListener listener){
        urlListener = listener;
        checkUrl1 = defaultUrl1;
        checkUrl2 = defaultUrl2;
        requestTimes = INITIAL_STATE + 1;
        getUrl(defaultUrl1,listener);
    }

    /**
     * Each attempt runs on a new thread, so listener.success is called on that background thread,
     * not the main thread.
     */
    public static void getUrl(final String url,final GetUrlListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    Request request = new Request.Builder()
                            .url(url)
                            .get()
                            .build();
                    Response response = client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    String responseStr;
                    if (responseBody != null) {
                        responseStr = responseBody.string();
                    } else {
                        failListener.fail();
                        responseStr = null;
                    }
                    GetUrlEntity getUrlEntity = JsonUtils.fromJson(NetWorkStringUtil.responseString(responseStr),GetUrlEntity.class);
                    if(getUrlEntity!=null){
                        listener.success(getUrlEntity.getPact_url() + getUrlEntity.getDomain_url());
                    }else {
                        failListener.fail();
                    }
                } catch (Exception e) {
                    // An exception here is logged and counts as a failed attempt, so the retry chain
                    // goes on with the other URL.
                    LogUtils.debug(new StringBuilder("getUrl").append(e.toString()).toString());
                    e.printStackTrace();
                    // A thrown exception counts as one failed attempt and advances the retry
                    // chain.
                    failListener.fail();
                }
            }
        }).start();
    }

    public interface GetUrlListener{
        void success(String url);
        void fail();
    }

    public interface CheckUrlListener{
        void fail();
    }

    public interface GetProtocolListener{
        void success(ProtocolVo protocolVo);

        void fail();
    }
}
