/*
 * Refresh click handler that spins refreshIv, then asks AppUtils.loadSentence for today's date
 * with the "last" argument and a SentenceLoadCallback that stops the spin on result or error.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.SentenceActivity;

import app.base.AppUtils;
import util.CommonUtils;

// 刷新句子
public final class SentenceRefreshListener implements View.OnClickListener {
    public final SentenceActivity activity;

    public SentenceRefreshListener(SentenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.binding.refreshIv.startAnimation(activity.rotateAnimation);
        // The spin starts before the request, so the callback always has an animation to clear.
        AppUtils.loadSentence(CommonUtils.DATE_FORMAT.format(System.currentTimeMillis()), "last", new SentenceLoadCallback(activity));
    }
}
