/*
 * Builds the Retrofit download service once, on an OkHttp client. The client has 30-second
 * connect, read and write timeouts, retries failed connections, and uses ProgressInterceptor so
 * every download reports progress. The instance field is set from outside, by StreamFetchTask's
 * double-checked lock.
 */
package app.download;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * 保存定制的retrofit对象
 */
public class RetrofitHolder {
    public static volatile RetrofitHolder instance;
    public DownloadService service;

    public RetrofitHolder() {

        //定制的retrofit实例,提供baseUrl这样retrofit才会起作用
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com");
        // Retrofit needs a base URL to build. Each download passes its full address through @Url,
        // so that address decides where the request goes.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        clientBuilder.retryOnConnectionFailure(true);
        ProgressInterceptor interceptor = new ProgressInterceptor();
        clientBuilder.addInterceptor(interceptor);
        //使用接口配置下载服务
        service = builder.client(clientBuilder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    /**
     * 使用retrofit的接口配置一个下载服务
     */
    public interface DownloadService {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }
}
