/*
 * Receives the outcome of a daily-sentence request: either the sentence bean or the error that
 * ended it.
 */
package app.ui.sentence;

import com.mitario.translationtool.model.SentenceBean;

public interface SentenceCallback {

    void onSentence(SentenceBean sentenceBean);

    void onError(Throwable e);

}
