/*
 * Builds and caches the Retrofit NetWorkApi used by the new request path, with Gson conversion and
 * RxJava call adaptation against AppConstants.downloadUrl. Each client gets 10-second timeouts and
 * two interceptors: one rewrites POST form bodies into a single encoded "req" field plus user-info
 * fields, the other logs the exchange and replaces the response body with the text from
 * NetWorkStringUtil.responseString. getApi holds the proxy in a static field; destroyRetrofit
 * drops it so the next getApi call builds a new one, and the AppConstants.initialized flag also
 * forces a rebuild.
 */
package com.yy.base.base_network.new_net;

import com.yy.base.base_network.CommonParams;
import com.yy.base.base_network.NetWorkStringUtil;
import com.yy.base.base_network.request.NetWorkApi;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.base.AppConstants;
import util.JsonUtils;
import util.LogUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

public class NewNetWork {

    /**
     * Created once when the class loads and reused by every Retrofit that getRetrofit builds.
     */
    private final static Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    private final static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Seconds, applied alike to the connect, write and read timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Builds a new OkHttpClient and Retrofit on each call, so rebuilds share only the two static
     * factories; Retrofit rejects a base url that does not end in '/'.
     */
    private static Retrofit getRetrofit(String url) {

        Retrofit.Builder builder=new Retrofit.Builder();
        OkHttpClient.Builder okHttpBuilder=  new OkHttpClient.Builder();

        //超时设置
        okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //*****************拦截器设置****************************//
        okHttpBuilder.addInterceptor(new CommonParamInterceptor());
        // Application interceptors run in the order added: CommonParamInterceptor rewrites the
        // request first, so LogInterceptor logs the rewritten form, and the rewritten response
        // passes back out through CommonParamInterceptor.
        okHttpBuilder.addInterceptor(new LogInterceptor());
        OkHttpClient client= okHttpBuilder.build();
        return builder
                .client(client)
                .baseUrl(url)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }
    /**
     * 拦截器
     */
    public static class LogInterceptor implements Interceptor {


        /**
         * Logs the request, then reads the whole response body as a string, transforms it with
         * NetWorkStringUtil.responseString and rebuilds the response with that text and the
         * original content type.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Logger.i( "request:" + request.toString());
            Response response = realChain.proceed(realChain.request());
            MediaType mediaType = response.body().contentType();

            String content;
            // string() consumes the body stream, so the response must be rebuilt with a new body
            // before anything downstream, such as the Gson converter, reads it.
            content = NetWorkStringUtil.responseString(response.body().string());
            LogUtils.debug( "response:" + content);
            if (response.body() != null) {
                ResponseBody body = ResponseBody.create(mediaType, content);
                Response.Builder builder = response.newBuilder();
                builder.body(body);
                response = builder.build();
            }
            return response;
        }

        /**
         * Private, but NewNetWork can still call it, as an enclosing class may use a nested
         * class's private constructor.
         */
        private LogInterceptor() {}

    }
    /**
     * 公共参数拦截器
     */
    public static class CommonParamInterceptor implements Interceptor {

        /**
         * Only POST requests whose body is a FormBody are rewritten; any other request proceeds
         * unchanged. The new body holds one field "req" with the JSON of the common params merged
         * with the form fields, passed through NetWorkStringUtil.requestString, followed by each
         * user-info entry as its own field; the original fields are not sent on their own.
         * Example: common {a=1}, form {a=2, b=3} gives req built from {a=2, b=3}.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            String method = request.method();

            if (method.equals("POST")&&request.body() instanceof FormBody) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                FormBody formBody= (FormBody) request.body();

                Map<String, String> commonParam = CommonParams.commonParam();
                for (int i = 0; i< formBody.size(); i++)
                {
                    // A form field overrides a common param with the same name. Decoded names and
                    // values are used, as the form builder encodes "req" again.
                    commonParam.put( formBody.name(i),formBody.value(i));
                }
                String reqs = JsonUtils.toJson(commonParam);
                reqs = NetWorkStringUtil.requestString( reqs);
                formBodyBuilder.add("req", reqs);
                //添加用户信息


                Map<String, String> userInfo = CommonParams.userInfo();
                // Entries with a null value are skipped, so a missing user value drops that field
                // instead of adding it.
                if (userInfo.size() > 0)
                    for (String key: userInfo.keySet()) {
                        if (userInfo.get(key) != null) {
                            formBodyBuilder.add(key, userInfo.get(key));
                        }
                    }
                FormBody newBody=formBodyBuilder.build();
                Request.Builder builder = request.newBuilder();
                // newBuilder keeps the url and headers of the original request; only the body is
                // swapped.
                builder.method("POST", newBody);
                request=builder.build();

            }
            return realChain.proceed(request);

        }
    }
    /**
     * Cached proxy returned by getApi; null until the first call or after destroyRetrofit.
     */
    private static NetWorkApi api;


    public static void destroyRetrofit() {
        api = null;
    }

    public static NetWorkApi getApi()
    {
        // Rebuilds when nothing is cached or AppConstants.initialized is true. This class never
        // clears that flag, so while it stays true every call builds a new client and proxy;
        // NetWork.getApi is the one that resets it.
        if (api == null || AppConstants.initialized) {
            api = getRetrofit(AppConstants.downloadUrl).create(NetWorkApi.class);
        }
        return api;

    }

}
