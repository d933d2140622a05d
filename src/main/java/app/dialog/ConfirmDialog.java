/*
 * Shows a non-cancelable, centered, wrap-content dialog with a title and two text buttons. The
 * left button only dismisses the dialog; the right one shows a short toast and then calls the
 * confirm callback without dismissing. The texts and callback are stored by the constructor and
 * applied only when onCreate runs, when the dialog is first shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mitario.translationtool.R;

public class ConfirmDialog extends Dialog {
    public Context context;
    public String title, leftText, rightText, toastMessage;
    public ConfirmCallback callback;

    public ConfirmDialog(Context context, String title, String leftText, String rightText, String toastMessage, ConfirmCallback callback) {
        super(context);
        this.context = context;
        this.title = title;
        this.leftText = leftText;
        this.rightText = rightText;
        this.toastMessage = toastMessage;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_white);
        // The back key and outside taps cannot close it, so it closes only through the left button
        // or a dismiss call from the caller.
        setCancelable(false);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        TextView tvTitle = findViewById(R.id.title_tv);
        TextView tvLeft = findViewById(R.id.left_tv);
        TextView tvRight = findViewById(R.id.right_tv);
        tvTitle.setText(title);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after confirming, so the callback or caller has to dismiss
                // it. A null callback throws here, after the toast has already shown.
                Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                callback.onConfirm();
            }
        });
    }

    /**
     * Single-method hook run after the confirm toast; it receives no data from the dialog.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

}
