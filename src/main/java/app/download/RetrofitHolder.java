package app.download;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import u407e.u1898;
import u407e.u4f3;

/**
 * 保存定制的retrofit对象
 */
public class RetrofitHolder {
    public static RetrofitHolder instance;
    public DownloadService service;

    public RetrofitHolder() {

        //定制的retrofit实例,提供baseUrl这样retrofit才会起作用
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com");
        u4f3.u1486_2 clientBuilder = new u4f3.u1486_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // Each of the three timeouts is 30 seconds.
        clientBuilder.ᒆ(30L, unit);
        clientBuilder.䃷(30L, unit);
        clientBuilder.䉿(30L, unit);
        clientBuilder.㭡 = true;
        ProgressInterceptor interceptor = new ProgressInterceptor();
        // This interceptor wraps every response body so downloads report progress through RxBus.
        clientBuilder.ⷜ.add(interceptor);
        //使用接口配置下载服务
        service = builder.client(new u4f3(clientBuilder))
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
        Call<u1898> download(@Url String url);
    }
}
