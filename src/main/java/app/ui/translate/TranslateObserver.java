/*
 * Shows a translation result on the main screen. onNext takes the dst text of the first
 * trans_result entry, stores it in the activity's outputText and puts it into translationEdit;
 * errors are only logged. The TranslateView passed in must be a MainActivityHolder, because onNext
 * casts it to reach the activity.
 */
package app.ui.translate;

import com.mitario.translationtool.activity.MainActivity;
import com.mitario.translationtool.model.TranslationBean;

import app.media.cache.MainActivityHolder;
import util.LogUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 翻译结果的观察者，把第一条译文显示到主界面
 */
public final class TranslateObserver implements Observer {
    public final TranslateView view;

    public TranslateObserver(TranslateView view) {
        this.view = view;
    }

    public void onSubscribe(Disposable d) {

    }

    public void onNext(Object o) {
        TranslationBean bean = (TranslationBean) o;
        // This cast throws ClassCastException if the TranslateView is any other implementation.
        MainActivityHolder activityHolder = (MainActivityHolder) view;
        // Only the first result is shown. When the result list is null, nothing on screen changes.
        if (bean.getTrans_result() != null && bean.getTrans_result().get(0) != null) {
            activityHolder.holder.activity.outputText = bean.getTrans_result().get(0).getDst();
            MainActivity activity = activityHolder.holder.activity;
            activity.binding.translationEdit.setText(activity.outputText);
        }
    }

    public void onError(Throwable e) {
        LogUtils.error("error: " + e);
    }

    @Override
    public void onComplete() {

    }
}
