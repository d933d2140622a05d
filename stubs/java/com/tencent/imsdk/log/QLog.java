/* Stand-in for Tencent's com.tencent.imsdk.log.QLog (not served here): error lines go to android.util.Log. */
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
