package app.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 处理响应体拦截器
 */
public final class ProgressInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        Response.Builder builder = originalResponse.newBuilder();
        // The body is swapped for a wrapper so that reading it reports progress.
        builder.body(new ProgressResponseBody(originalResponse.body()));
        return builder.build();
    }
}
