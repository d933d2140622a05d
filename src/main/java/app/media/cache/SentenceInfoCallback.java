/*
 * Sentence callback that fills SentenceActivity from one SentenceBean: picture2 into
 * sentenceBigSiv through Glide, the date into dateTitleTv, the note into chSentenceTv and the
 * content into enSentenceTv.
 */
package app.media.cache;

import com.bumptech.glide.Glide;

import com.mitario.translationtool.activity.SentenceActivity;
import com.mitario.translationtool.model.SentenceBean;

import app.ui.sentence.SentenceCallback;
import util.CommonUtils;

public class SentenceInfoCallback implements SentenceCallback {
    public final SentenceActivity activity;

    public SentenceInfoCallback(SentenceActivity activity) {this.activity = activity;}

    @Override
    public void onSentence(SentenceBean bean) {
        Glide.with(activity).load(bean.getPicture2()).into(activity.binding.sentenceBigSiv);
        // The date text comes from getDateline's time in milliseconds, formatted with the shared
        // CommonUtils.DATE_FORMAT.
        activity.binding.dateTitleTv.setText(CommonUtils.DATE_FORMAT.format(bean.getDateline().getTime()));
        activity.binding.chSentenceTv.setText(bean.getNote());
        activity.binding.enSentenceTv.setText(bean.getContent());
    }

    /**
     * Errors are dropped, leaving the views as they were.
     */
    @Override
    public void onError(Throwable error) {}
}
