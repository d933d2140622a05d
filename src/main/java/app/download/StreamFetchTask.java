/*
 * Downloads a URL synchronously and returns an Observable that emits the body's byte stream. On
 * failure the Observable emits the exception instead. It creates the RetrofitHolder on first use.
 */
package app.download;

import java.io.InputStream;

public final class StreamFetchTask implements rx.functions.Func0 {
    public final String url;

    public StreamFetchTask(String url) {
        this.url = url;
    }

    @Override
    public Object call() {
        rx.Observable observable;
        try {
            if (RetrofitHolder.instance == null) {
                synchronized (RetrofitHolder.class) {
                    if (RetrofitHolder.instance == null) {
                        RetrofitHolder.instance = new RetrofitHolder();
                    }
                }
            }
            //读取结果
            InputStream stream = RetrofitHolder.instance.service.download(url).execute().body().byteStream();
            observable = rx.Observable.just(stream);
        } catch (Exception e) {
            //返回错误信息
            observable = rx.Observable.error(e);
        }
        return observable;
    }
}
