package app.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import uf00.u1eaf;

/**
 * 进度包装
 */
public class ProgressSource extends uf00.uf00_2 {
    public final ProgressResponseBody response;
    //已经下载的字节
    public long totalRead = 0;
    //上次发送进度的时间
    public long lastUpdate = 0;

    /**
     * 创建新的源和 Source call
     *
     * @param responseBody 被包装的响应体
     * @param source       Source call
     */
    public ProgressSource(ProgressResponseBody responseBody, u1eaf source) {
        super(source);
        response = responseBody;
    }

    @Override
    public long read(uf00.u43bd_2 sink, long byteCount) throws IOException {
        //如果已经读完,read将返回-1
        long read = super.read(sink, byteCount);
        //增加当前读取的总字节数，读取不到时为-1
        totalRead += (read == -1 ? 0 : read);

        // 距上次发送超过500ms时，发送进度通知
        if (System.currentTimeMillis() - lastUpdate > 500) {
            //立即发送进度
            RxBus.post(new ProgressInfo(response.contentLength(), totalRead));
            lastUpdate = System.currentTimeMillis();
        } else if (totalRead == response.contentLength()) {
            // 已读完但仍在间隔内，延迟500ms后发送最终进度
            u1dbf.u4d3.u2ddc.u1be4_2 event = new u1dbf.u4d3.u2ddc.u1be4_2<Long>(totalRead);

            TimeUnit unit = TimeUnit.MILLISECONDS;
            u1dbf.u1728_2 scheduler = u1dbf.u3bab.u3c9c.㲜();
            u1dbf.u2ddc_2.ᜨ(new u1dbf.u4d3.u3c9c.u1be4_2<>(event, 500L, unit, scheduler)).䎽(new ProgressAction(this));
        }
        return read;
    }

}
