/*
 * Click handler that ends VocabularyActivity through finish, so any view it is set on acts as an
 * exit button.
 */
package app.media.cache;

import android.view.View;

import com.mitario.translationtool.activity.VocabularyActivity;

// 退出按钮
public final class VocabularyFinishListener implements View.OnClickListener {
    public final VocabularyActivity activity;

    public VocabularyFinishListener(VocabularyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
