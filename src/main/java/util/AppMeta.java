/*
 * Reads manifest meta-data through the PackageManager; getChannel is built on getMetaData, so both
 * return null on failure.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppMeta {

    /**
     * The application's meta-data from the manifest, or null when it cannot be read.
     */
    public static Bundle getMetaData(Context context) {
        try {
            // Any failure, such as NameNotFoundException, is printed and turned into null;
            // metaData is itself null when the manifest declares none.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The "CHANNEL" meta-data string, or null when there is none.
     */
    public static String getChannel(Context context) {
        Bundle metaData = getMetaData(context);
        // Bundle.getString also returns null when CHANNEL holds a non-string, such as a number
        // written without quotes.
        return metaData != null ? metaData.getString("CHANNEL") : null;
    }
}
