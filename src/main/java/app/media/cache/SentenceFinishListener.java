/*
 * Back-button click handler that ends SentenceActivity through finish, whatever view was clicked.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.SentenceActivity;

// 返回点击
public final class SentenceFinishListener implements View.OnClickListener {
    public final SentenceActivity activity;

    public SentenceFinishListener(SentenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
