/*
 * Builds and caches the Retrofit NetWorkApi for the older request path against
 * AppConstants.downloadUrl, with Gson conversion, RxJava call adaptation and 10-second timeouts.
 * The client gets the logging interceptor, which replaces each response body with the text from
 * NetWorkStringUtil.responseString before Retrofit converts it. getApi rebuilds when nothing is
 * cached or AppConstants.initialized is set, then clears that flag, which NewNetWork also reads. A
 * nested form interceptor packs POST form fields and common params into one encoded "req" field
 * plus user-info fields.
 */
package com.yy.base.base_network.request;

import com.yy.base.base_network.CommonParams;
import com.yy.base.base_network.NetWorkStringUtil;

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

public class NetWork {
    /**
     * Cached proxy; null until the first getApi call or after destroyRetrofit.
     */
    private static NetWorkApi api;
    private final static Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    private final static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Seconds, for the connect, write and read timeouts alike.
     */
    private static final int DEFAULT_TIMEOUT = 10;

    /**
     * Builds a new OkHttpClient and Retrofit each time; the base url must end in '/' or Retrofit
     * rejects it.
     */
    private static Retrofit getRetrofit(String url) {

        Retrofit.Builder builder=new Retrofit.Builder();
        OkHttpClient.Builder okHttpBuilder=  new OkHttpClient.Builder();

        //超时设置
        okHttpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //*****************拦截器设置****************************//
        okHttpBuilder.addInterceptor(new LogInterceptor());

        // Only LogInterceptor is installed, so requests leave with their form body as the caller
        // built it.
        OkHttpClient client= okHttpBuilder.build();

        return builder
                .client(client)
                .baseUrl(url)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }
    public static void destroyRetrofit() {
        api = null;
    }

    public static NetWorkApi getApi()
    {
        // Clearing the flag right after the rebuild makes each setting of AppConstants.initialized
        // cause one rebuild here. Because the flag is shared, once this method clears it
        // NewNetWork.getApi no longer sees it and keeps its cached proxy.
        if (api==null||AppConstants.initialized)
        {
            api=getRetrofit(AppConstants.downloadUrl).create(NetWorkApi.class);
            AppConstants.initialized=false;
        }
        return api;

    }
    /**
     * 拦截器
     */
    public static class LogInterceptor implements Interceptor {

        /**
         * Reads the whole body once, transforms it with NetWorkStringUtil.responseString and
         * rebuilds the response with the same content type, since the consumed body cannot be read
         * again downstream.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            Logger.i( "request:" + request.toString());
            Response response = realChain.proceed(realChain.request());
            MediaType mediaType = response.body().contentType();
            String content;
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
         * Private, but NetWork can still call it, as an enclosing class may use a nested class's
         * private constructor.
         */
        private LogInterceptor() {}

    }
    /**
     * 公共参数拦截器
     */
    public static class CommonParamInterceptor implements Interceptor {

        /**
         * Rewrites only POST form requests: the result holds a "req" field with the encoded JSON
         * of the common params merged with the form fields, then every user-info entry as its own
         * field; other requests pass through untouched. Example: common {a=1}, form {b=2} gives
         * req built from {a=1, b=2}.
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
                    // A form field overrides a common param with the same name; the decoded names
                    // and values are used, as the form builder encodes "req" again.
                    commonParam.put( formBody.name(i),formBody.value(i));
                }
                String reqs = JsonUtils.toJson(commonParam);
                reqs = NetWorkStringUtil.requestString( reqs);
                formBodyBuilder.add("req", reqs);
                //添加用户信息


                Map<String, String> userInfo = CommonParams.userInfo();
                // Each user-info pair is printed to standard output and added whatever its value,
                // with no null check.
                if (userInfo.size() > 0)
                    for (String key: userInfo.keySet()) {
                        System.out.println("键为 " + key + "     值为 " + userInfo.get(key));
                        formBodyBuilder.add(key, userInfo.get(key));
                    }
                FormBody newBody=formBodyBuilder.build();
                Request.Builder builder = request.newBuilder();
                // newBuilder keeps the url and headers; only the body is swapped.
                builder.method("POST", newBody);
                request=builder.build();

            }
            return realChain.proceed(request);

        }
    }

}
