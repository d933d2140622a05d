/*
 * Collects static helpers that concatenate strings or fill builders and maps. They also log a
 * joined message, read a color from a fragment's resources, or turn parameters into a request
 * string.
 */
package app.util.strings;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.log.QLog;
import com.yy.base.base_network.NetWorkStringUtil;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import app.ui.picker.ColorFragment;
import util.JsonUtils;

import base.model.DisplayItem;

public class StringUtils {
    public static void logError(String first, int number, String second, String third, String tag) {
    // The parts are joined with no separators, so callers must add their own spacing.
    QLog.e(tag, first + number + second + third);
}

    public static StringBuilder newBuilder(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    /**
     * Returns a mutable HashMap with one entry, which callers may add to afterwards.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap h = new HashMap();
        h.put(key, value);
        return h;
    }

    public static int getColor(ColorFragment fragment, int color) {
        return fragment.requireContext().getResources().getColor(color);
    }

    public static String concatLong(String first, long second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatInt(String first, int second) {
        return first + second;
    }

    /**
     * Computes (first − second) × third + fourth. For example, (5, 3, 2, 1) gives (2 × 2) + 1 = 5.
     */
    public static float lerp(float first, float second, float third, float fourth) {
        return ((first - second) * third) + fourth;
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the two appended parts.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * The request string is built from params, not from map. The put changes only map unless both
     * arguments are the same object.
     */
    public static String putAndRequest(Map map, String key, String value, Map params) {
        map.put(key, value);
        return NetWorkStringUtil.requestString(JsonUtils.toJson(params));
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static String appendLabel(RecyclerView rv, StringBuilder sb) {
        // Each object is written using its toString. A null adapter or layout manager shows as
        // "null".
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }


    public static String concatWith(String prefix, DisplayItem value, String suffix) {
        return prefix + value + suffix;
    }
}
