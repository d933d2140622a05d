/*
 * Posts the current progress of a ProgressSource to RxBus when run. It reads totalRead at that
 * moment, not the value the subscription emitted.
 */
package app.download;

public final class ProgressAction implements rx.functions.Action1 {
    public final ProgressSource progressBody;

    public ProgressAction(ProgressSource progressBody)
    {
        this.progressBody = progressBody;
    }

    @Override
    public final void call(Object arg) {
        ProgressSource source = this.progressBody;
        RxBus.post(new ProgressInfo(source.response.contentLength(), source.totalRead));
    }
}
