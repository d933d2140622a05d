/*
 * Fills the left menu dialog from a loaded sentence: Glide loads its picture into the dialog's
 * image view, and its note and content go into the two text views. onError does nothing, so the
 * views keep their laid-out state.
 */
package app.dialog;

import com.bumptech.glide.Glide;

import com.mitario.translationtool.model.SentenceBean;

public class SentenceCallback implements app.ui.sentence.SentenceCallback {
    public final LeftMenuDialog dialog;

    public SentenceCallback(LeftMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSentence(SentenceBean sentenceBean) {
        Glide.with(dialog.context)
                .load(sentenceBean.getPicture2())
                .into(dialog.sentenceImage);
        dialog.chineseText.setText(sentenceBean.getNote());
        dialog.englishText.setText(sentenceBean.getContent());
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
