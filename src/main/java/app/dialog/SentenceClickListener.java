/*
 * Stateless click listener that navigates to the sentence screen path through ARouter; one static
 * instance serves every view.
 */
package app.dialog;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SentenceClickListener implements View.OnClickListener {
    public static final SentenceClickListener INSTANCE = new SentenceClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/app/sentence_activity").navigation();
    }
}
