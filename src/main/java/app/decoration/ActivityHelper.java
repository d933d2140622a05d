/*
 * The constructor takes an activity but keeps nothing, and no instance is assigned.
 */
package app.decoration;

import android.app.Activity;

public class ActivityHelper {
    public static ActivityHelper instance;

    public ActivityHelper(Activity activity) {
    }
}
