/*
 * Shows a dialog with a progress bar that cannot be cancelled. The zip hint is shown only when
 * showZip is true. On every show the bar is reset to 0 out of 100.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import base.dialog.BaseDialog;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.mitario.translationtool.R;

public class ProgressDialog extends BaseDialog {
    public BGAProgressBar progressBar;

    public ProgressDialog(Context context, boolean showZip) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.dialog_downloading);
        TextView tipsView = findViewById(R.id.zipTips);
        if (tipsView != null) {
            tipsView.setVisibility(showZip ? View.VISIBLE : View.GONE);
        }

        progressBar = findViewById(R.id.pb_downloading_content);

        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }

}
