/*
 * Starts the update download when the user confirms the update dialog. The progress subscription
 * delivers ProgressInfo events on the main thread. The fetch and save steps run on an io thread,
 * and only the finished result reaches CacheFileSubscriber on the main thread.
 */
package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;
import com.yy.base.model.vo.InitDataVo;

import app.base.AppUtils;
import app.download.FileSaveTask;
import app.download.ProgressInfo;
import app.download.RxBus;
import app.download.StreamFetchTask;
import app.ui.dialog.DialogParams;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * On confirm, downloads the update archive named by the saved config and hands it to
 * CacheFileSubscriber, which unpacks it with the config's password.
 */
public final class UpdateDownloadListener implements DialogParams.DialogListener {
    public final MainActivity activity;

    public UpdateDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // The config must already hold an InitDataVo, or the URL and password reads below throw
        // NullPointerException.
        InitDataVo initDataVo = AppUtils.getConfig().getInitDataVo();
        // RxBus drops progress while nothing observes it, so the callback is subscribed first.
        RxBus.getInstance().bus.ofType(ProgressInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadProgressCallback(activity));
        // defer runs StreamFetchTask only at subscription, so the network call happens on the io
        // scheduler named by subscribeOn rather than on the thread handling this click.
        Observable.defer(new StreamFetchTask(initDataVo.getStaticUrl()))
                .map(new FileSaveTask(initDataVo.getStaticUrl()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheFileSubscriber(activity, initDataVo.getZipPassword()));
    }
}
