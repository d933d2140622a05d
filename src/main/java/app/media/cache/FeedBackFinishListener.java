/*
 * Click handler that ends FeedBackActivity through finish, so any view it is set on acts as a
 * close button.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.FeedBackActivity;

// 退出按钮
public final class FeedBackFinishListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackFinishListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
