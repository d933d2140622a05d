package app.dialog;

import android.view.View;

/**
 * Stateless, so one shared instance can serve every dialog.
 */
public final class SentenceClickListener implements View.OnClickListener {
    public static final SentenceClickListener INSTANCE = new SentenceClickListener();

    @Override
    public final void onClick(View view) {
        int index = LeftMenuDialog.DEFAULT_INDEX;
        // Opens the screen registered under this route path.
        u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/sentence_activity").navigation();
    }
}
