package app.media.cache;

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
        // Clearing first stops the refresh spin even if a later binding call throws.
        activity.binding.refreshIcon.clearAnimation();
        u2ddc.u40f7.u3c9c.u1486_2.ⷜ(activity).ᶿ(bean.getPicture2()).㮫(activity.binding.pictureView);
        activity.binding.noteText.setText(bean.getNote());
        activity.binding.contentText.setText(bean.getContent());
    }

    @Override
    public void onError(Throwable error) {
        // Errors only stop the spin; the old sentence stays on screen.
        activity.binding.refreshIcon.clearAnimation();
    }
}
