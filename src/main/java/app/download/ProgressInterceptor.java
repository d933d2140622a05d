package app.download;

import java.io.IOException;

import u407e.u12da;
import u407e.u36c9;

/**
 * 处理响应体拦截器
 */
public final class ProgressInterceptor implements u36c9 {
    @Override
    public u12da intercept(u36c9.u3c9c chain) throws IOException {
        // The chain is cast to a concrete type, so any other chain type fails with
        // ClassCastException.
        u407e.u4114.u1728.u43bd_2 realChain = (u407e.u4114.u1728.u43bd_2) chain;
        u12da originalResponse = realChain.㲜(realChain.ⷜ);
        u12da.u3c9c builder = new u12da.u3c9c(originalResponse);
        // The body is swapped for a wrapper so that reading it reports progress.
        builder.ᯤ = new ProgressResponseBody(originalResponse.ᜨ);
        return builder.㲜();
    }
}
