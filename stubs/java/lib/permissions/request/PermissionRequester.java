/*
 * Stand-in for the runtime-permission request library (RxJava 1), which no registry here serves: asks the activity
 * for the permissions that are not granted yet and reports whether all of them are granted.
 */
package lib.permissions.request;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionRequester {
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /** True when every one of the permissions is granted. */
    public boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the activity for the permissions unless all are granted, then tells whether all are granted. */
    public boolean request(String... permissions) {
        if (!isGranted(permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
        return isGranted(permissions);
    }
}
