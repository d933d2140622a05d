/*
 * Wraps a response body so that reading it reports progress. Type and length are passed through to
 * the wrapped body. source() wraps the real source in a ProgressSource and buffers it.
 */
package app.download;

import java.util.logging.Logger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 包装的响应体处理进度
 */
public class ProgressResponseBody extends ResponseBody {
    //实际的待包装响应体
    public final ResponseBody responseBody;
    //包装完成的BufferedSource
    public BufferedSource cachedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     */
    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return content length
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        // The buffered source is created once and cached, so every caller reads through the same
        // ProgressSource. Its running totalRead keeps counting across calls instead of starting
        // again at zero.
        if (cachedSource == null) {
            BufferedSource source = responseBody.source();
            ProgressSource progressSource = new ProgressSource(this, source);
            cachedSource = Okio.buffer(progressSource);
        }
        return cachedSource;
    }
}
