/*
 * Adds progress tracking to downloads as an OkHttp interceptor. It lets the request go through
 * unchanged, then rebuilds the response so that its body is a ProgressResponseBody.
 */
package app.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * 处理响应体拦截器
 */
public final class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response originalResponse = realChain.proceed(realChain.request());
        Response.Builder builder = originalResponse.newBuilder();
        builder.body(new ProgressResponseBody(originalResponse.body()));
        return builder.build();
    }
}
