/*
 * Handles the result of a sentence reload: it stops the refresh icon's spin and, on success, shows
 * the new picture, note and content, leaving the date title as it was.
 */
package app.media.cache;

import com.bumptech.glide.Glide;

import com.mitario.translationtool.activity.SentenceActivity;
import com.mitario.translationtool.model.SentenceBean;

import app.ui.sentence.SentenceCallback;

public class SentenceLoadCallback implements SentenceCallback {
    public final SentenceActivity activity;

    public SentenceLoadCallback(SentenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSentence(SentenceBean bean) {
        activity.binding.refreshIv.clearAnimation();
        Glide.with(activity).load(bean.getPicture2()).into(activity.binding.sentenceBigSiv);
        activity.binding.chSentenceTv.setText(bean.getNote());
        activity.binding.enSentenceTv.setText(bean.getContent());
    }

    @Override
    public void onError(Throwable error) {
        // The animation is cleared on failure as well, so the icon does not keep spinning after a
        // failed load.
        activity.binding.refreshIv.clearAnimation();
    }
}
