package app.support.text;

import net.lingala.zip4j.util.Zip4jUtil;

/**
 * zip4j's own string check, under the name AppUtils calls.
 */
public final class StringUtils {

    public static boolean isNotEmpty(String str) {
        return Zip4jUtil.isStringNotNullAndNotEmpty(str);
    }
}
