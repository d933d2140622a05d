/*
 * Rx callback that receives ProgressInfo as a plain Object and copies its byte counts onto the
 * progress bar of MainActivity's download dialog, but only while that dialog exists and is
 * showing.
 */
package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import app.download.ProgressInfo;

public class DownloadProgressCallback implements rx.functions.Action1 {
    public final MainActivity activity;

    public DownloadProgressCallback(MainActivity activity) {this.activity = activity;}

    @Override
    public void call(Object o) {
        ProgressInfo progressInfo = (ProgressInfo) o;
        if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
            // Once bytesRead equals totalBytes the bar is not touched, so 500 of 500 bytes skips
            // the update.
            final boolean downloading = progressInfo.totalBytes != progressInfo.bytesRead;
            if (downloading) {
                activity.downloadDialog.progressBar.setMax((int) progressInfo.totalBytes);
                activity.downloadDialog.progressBar.setProgress((int) progressInfo.bytesRead);
            }
        }
    }
}
