/*
 * Stateless click listener that navigates to the vocabulary screen path through ARouter; one
 * static instance serves every view.
 */
package app.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class VocabularyClickListener implements View.OnClickListener {
    public static final VocabularyClickListener INSTANCE = new VocabularyClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/app/vocabulary_activity").navigation();
    }
}
