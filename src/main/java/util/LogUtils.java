/*
 * Forwards messages to Logger at error and debug level.
 */
package util;

import com.orhanobut.logger.Logger;

public class LogUtils {

    public static void error(String message) {
        Logger.e(message);
    }

    public static void debug(String message) {
        Logger.d(message);
    }
}
