package app.download;

import java.util.logging.Logger;

import u407e.u1898;
import u407e.u4031;

import uf00.u397e;
import uf00.u4d3;

/**
 * 包装的响应体处理进度
 */
public class ProgressResponseBody extends u1898 {
    //实际的待包装响应体
    public final u1898 responseBody;
    //包装完成的BufferedSource
    public uf00.u1728_2 cachedSource;

    /**
     * 构造函数，赋值
     *
     * @param responseBody 待包装的响应体
     */
    public ProgressResponseBody(u1898 responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public u4031 contentType() {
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
    public uf00.u1728_2 source() {
        // The source is wrapped once and cached, so repeated calls share one buffer and one
        // progress counter.
        if (cachedSource == null) {
            uf00.u1728_2 source = responseBody.source();
            ProgressSource progressSource = new ProgressSource(this, source);
            Logger logger = u4d3.㲜;
            cachedSource = new u397e(progressSource);
        }
        return cachedSource;
    }
}
