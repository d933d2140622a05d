/*
 * Adapts an untyped RxJava Observer to SentenceCallback. Each onNext item is cast to SentenceBean
 * and passed on, errors are forwarded, and subscribe and complete events are ignored.
 */
package app.ui.sentence;

import com.mitario.translationtool.model.SentenceBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SentenceObserver implements Observer {

    public final SentenceCallback callback;

    public SentenceObserver(SentenceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Any item that is not a SentenceBean throws ClassCastException here.
        SentenceBean sentenceBean = (SentenceBean) o;
        callback.onSentence(sentenceBean);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {

    }
}
