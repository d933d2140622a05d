/*
 * Provides small helpers that tolerate null input for files and streams, plus the stack-trace
 * formatter used by LoggerPrinter.
 */
package app.util.common;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class Utils {

    public static void deleteFile(File file) {
        // A null or missing file is skipped, so calling this a second time does nothing.
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * Null-safe; a failure to close is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String getStackTraceString(Throwable tr) {
        // Android's Log builds the text, so traces match the format seen in logcat.
        return Log.getStackTraceString(tr);
    }
}
