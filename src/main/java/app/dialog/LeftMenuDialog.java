/*
 * Shows a cancelable menu dialog anchored at the start edge and centered vertically, with three
 * rows. One row closes the menu, and the other two open the sentence and vocabulary screens
 * through shared stateless listeners. After wiring the rows it looks up the sentence text and
 * image views, then asks for a sentence whose callback fills those views.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitario.translationtool.R;

import app.base.AppUtils;

public class LeftMenuDialog extends Dialog {

    public Context context;
    public TextView chineseText;
    public TextView englishText;
    public ShapeableImageView sentenceImage;

    public LeftMenuDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_left_menu);
        setCancelable(true);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.START | Gravity.CENTER;
        window.setAttributes(lp);

        findViewById(R.id.translation_rl).setOnClickListener(new DismissClickListener(LeftMenuDialog.this));
        // These two navigation rows leave the menu open; only the translation row dismisses it.
        findViewById(R.id.sentence_rl).setOnClickListener(SentenceClickListener.INSTANCE);
        findViewById(R.id.notebook_rl).setOnClickListener(VocabularyClickListener.INSTANCE);

        // These fields are assigned before the load request because SentenceCallback reads them
        // when a result arrives.
        chineseText = findViewById(R.id.ch_dialog_tv);
        englishText = findViewById(R.id.en_dialog_tv);
        sentenceImage = findViewById(R.id.sentence_small_siv);

        AppUtils.loadSentence("", "", new SentenceCallback(LeftMenuDialog.this));
    }

}
