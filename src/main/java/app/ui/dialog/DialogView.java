/*
 * Inflates the consent layout into this FrameLayout and keeps its four text views. Callers fill in
 * the texts and attach click listeners through these fields.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitario.translationtool.R;

/**
 * Content of the first-run consent dialog: title, rich text, refuse and agree buttons.
 */
public class DialogView extends FrameLayout {
    public TextView titleTv;
    public TextView contentTv;
    public TextView dismissTv;
    public TextView confirmTv;

    public DialogView(Context context) {
        super(context);
        inflate(context, R.layout.dialog_consent, this);
        // findViewById runs after inflate has attached the layout as children; a field is null if
        // the layout lacks that id.
        titleTv = findViewById(R.id.consent_title_tv);
        contentTv = findViewById(R.id.consent_content_tv);
        dismissTv = findViewById(R.id.consent_refuse_tv);
        confirmTv = findViewById(R.id.consent_agree_tv);
    }
}
