package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import app.ui.dialog.DialogParams;

/**
 * Only stores the main activity; this class declares no methods.
 */
public final class MainActivityRef implements DialogParams.DialogListener {
    public final MainActivity activity;

    public MainActivityRef(MainActivity activity) {
        this.activity = activity;
    }
}
