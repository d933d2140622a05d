/*
 * Lazily creates one shared holder for a SharedPreferences and its Editor; callers write through
 * editor and commit themselves.
 */
package util;

import android.content.SharedPreferences;

public class PrefsHelper {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PrefsHelper instance;

    public static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }
}
