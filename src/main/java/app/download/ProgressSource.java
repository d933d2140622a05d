/*
 * Counts the bytes read through a response source and posts ProgressInfo events to RxBus, at most
 * about once every 500 ms. A read that finishes the content inside that window schedules a delayed
 * ProgressAction instead. That way the final total still gets posted.
 */
package app.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;
import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 进度包装
 */
public class ProgressSource extends ForwardingSource {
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
    public ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        response = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        //如果已经读完,read将返回-1
        long read = super.read(sink, byteCount);
        //增加当前读取的总字节数，读取不到时为-1
        totalRead += (read == -1 ? 0 : read);

        // 距上次发送超过500ms时，发送进度通知
        if (System.currentTimeMillis() - lastUpdate > 500) {
            //立即发送进度
            RxBus.post(new ProgressInfo(response.contentLength(), totalRead));
            // lastUpdate starts at 0, so the first read always posts at once.
            lastUpdate = System.currentTimeMillis();
        } else if (totalRead == response.contentLength()) {
            // 已读完但仍在间隔内，延迟500ms后发送最终进度
            Observable<Long> event = Observable.just(totalRead);

            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.io();
            event.delaySubscription(500L, unit, scheduler).subscribe(new ProgressAction(this));
        }
        return read;
    }

}
