/*
 * Subscribes to an rx stream that delivers a File, shows the activity's progress dialog while the
 * stream runs, and unzips each delivered file into the myCache folder under the activity's cache
 * directory using the given password. The dialog is created lazily and shared through the
 * activity's downloadDialog field, and both completion and error dismiss it.
 */
package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import java.io.File;

import app.base.AppUtils;
import app.download.ProgressDialog;

public class CacheFileSubscriber extends rx.Subscriber {
    public final MainActivity activity;
    public final String zipPassword;

    public CacheFileSubscriber(MainActivity activity, String zipPassword) {
        this.activity = activity;
        this.zipPassword = zipPassword;
    }

    @Override
    public void onStart() {
        if (activity.downloadDialog == null) {
            activity.downloadDialog = new ProgressDialog(activity, false);
        }
        activity.downloadDialog.show();
    }

    @Override
    public void onNext(Object obj) {
        File file = (File) obj;
        if (file != null) {
            try {
                // Set before extraction, so the flag is raised even when extractZip throws.
                activity.needsCacheClear = true;
                AppUtils.extractZip(file, activity.getCacheDir().getAbsolutePath() + "/myCache",
                        zipPassword, activity.handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompleted() {
        if (activity.downloadDialog != null) {
            activity.downloadDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.downloadDialog != null) {
            activity.downloadDialog.dismiss();
        }
    }
}
