package app.media.cache;

import com.mitario.translationtool.activity.SentenceActivity;
import com.mitario.translationtool.model.SentenceBean;

import app.ui.sentence.SentenceCallback;
import util.CommonUtils;

public class SentenceInfoCallback implements SentenceCallback {
    public final SentenceActivity activity;

    public SentenceInfoCallback(SentenceActivity activity) {this.activity = activity;}

    @Override
    public void onSentence(SentenceBean bean) {
        u2ddc.u40f7.u3c9c.u1486_2.ⷜ(activity).ᶿ(bean.getPicture2()).㮫(activity.binding.pictureView);
        // getDateline() must be non-null; its time is formatted with the same DATE_FORMAT used for
        // refresh requests.
        activity.binding.dateText.setText(CommonUtils.DATE_FORMAT.format(bean.getDateline().getTime()));
        activity.binding.noteText.setText(bean.getNote());
        activity.binding.contentText.setText(bean.getContent());
    }

    @Override
    public void onError(Throwable error) {}
}
