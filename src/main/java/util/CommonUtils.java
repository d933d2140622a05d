/*
 * Provides a shared yyyy-MM-dd date format and a blank-string test.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

public class CommonUtils {

    static {
        // 匹配表情内容匹配规则 [em2=26]
        Pattern.compile("\\[em\\d=\\d+\\]");

        // 以(*)楼进行正则分组
        Pattern.compile("^回复(\\d+)楼：.*$");

        Pattern.compile("&#(\\d+?);");

        new SimpleDateFormat("H:m");
        new SimpleDateFormat("E");
        new SimpleDateFormat("M-d H:m");
    }

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only strings all count as blank; for example "  " trims to ""
        // and returns true.
        return text == null || "".equals(text.trim());
    }
}
