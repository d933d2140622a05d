package app.dialog;

import android.view.View;

public final class VocabularyClickListener implements View.OnClickListener {
    /**
     * Stateless, so one shared instance can serve every dialog.
     */
    public static final VocabularyClickListener INSTANCE = new VocabularyClickListener();

    @Override
    public final void onClick(View view) {
        int index = LeftMenuDialog.DEFAULT_INDEX;
        // Opens the screen registered under this route path.
        u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/vocabulary_activity").navigation();
    }
}
