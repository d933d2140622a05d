/*
 * Turns text containing [jump=id ext=n colorType=n]label[/jump] tags into a
 * SpannableStringBuilder. Each tag is replaced by its label, and the label carries a ProtocolSpan
 * for that id. JUMP_PATTERN builds maps from id to the whole tag and from id to the label. Then
 * each entry replaces the first occurrence of its tag in the builder.
 */
package util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 富文本解析
 */
public class RichTextParser {
    /**
     * Group 1 is the jump id, group 3 the colour type and group 4 the label; the lazy label group
     * stops at the first closing tag, so tags do not nest.
     */
    public static final Pattern JUMP_PATTERN = Pattern.compile("\\[jump=(\\d+?) ext=(\\d+?)\\ colorType=(\\d+?)\\](.*?)\\[/jump]");

    public static SpannableStringBuilder parse(Context context, String text) {
        if (CommonUtils.isBlank(text)) {
            // Null, empty or whitespace-only input gives an empty builder.
            return new SpannableStringBuilder("");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Text without any tag is returned unchanged, wrapped in a builder.
            if (JUMP_PATTERN.matcher(text).find()) {
                Map tagById;
                Map labelById = null;
                Iterator iterator;
                if (!CommonUtils.isBlank(text)) {
                    // colorType per jump id, not used below
                    Matcher matcher = JUMP_PATTERN.matcher(text);
                    Map colorTypeById = new HashMap();

                    while (matcher.find()) {
                        colorTypeById.put(Integer.parseInt(matcher.group(1)), matcher.group(3));
                    }
                }

                if (CommonUtils.isBlank(text)) {
                    tagById = null;
                } else {
                    Matcher matcher = JUMP_PATTERN.matcher(text);
                    tagById = new HashMap();

                    while (matcher.find()) {
                        // Keys come from Integer.parseInt, so an id too large for int throws
                        // NumberFormatException; a repeated id keeps only its last tag, so only
                        // one tag per id is replaced and the rest stay as raw text.
                        tagById.put(Integer.parseInt(matcher.group(1)), matcher.group(0));
                    }
                }

                if (!CommonUtils.isBlank(text)) {
                    Matcher matcher = JUMP_PATTERN.matcher(text);
                    labelById = new HashMap();

                    while (matcher.find()) {
                        labelById.put(Integer.parseInt(matcher.group(1)), matcher.group(4));
                    }
                }

                // Each replacement searches the current builder text again, so the unspecified
                // HashMap order does not shift offsets. Example: in "Read [jump=7 ext=0
                // colorType=1]Terms[/jump]." the 38-character tag starts at index 5 and is
                // replaced by "Terms" with ProtocolSpan(7), the user agreement.
                iterator = labelById.keySet().iterator();

                while (iterator.hasNext()) {
                    Integer key = (Integer) iterator.next();
                    String label = (String) labelById.get(key);
                    SpannableStringBuilder span = new SpannableStringBuilder(label);
                    int jumpCode = key.intValue();
                    span.setSpan(new ProtocolSpan(jumpCode), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int start = ssb.toString().indexOf((String) tagById.get(key));
                    ssb = ssb.replace(start, start + ((String) tagById.get(key)).length(), span);
                }
            }
            return ssb;
        }
    }


    /**
     * @description 正文跳转类型
     */
    public enum JumpType {
        /**
         * 不跳转
         */
        NO_JUMP(0, "不跳转"),
        /**
         * 内部WEBVIEW跳转
         */
        INNER_WEBVIEW(1, "内部WEBVIEW跳转"),
        /**
         * 外部浏览器跳转
         */
        OUTER_WEBVIEW(2, "外部浏览器跳转"),
        /**
         * 个人资料页
         */
        INFO(3, "个人资料页"),
        /**
         * VIP充值页
         */
        VIP_PAY(4, "VIP充值页"),
        /**
         * 金币充值页
         */
        COIN_PAY(5, "金币充值页"),
        /**
         * 商城详情页
         */
        MALL_DETAIL(6, "商城详情页"),
        /**
         * 用户协议
         */
        USER_PACT(7, "用户协议"),
        /**
         * 隐私协议
         */
        PRO_PACT(8, "隐私协议"),
        ;

        /**
         * The numeric code is matched against a span's type in ProtocolSpan.onClick; the
         * description passed to the constructor is not stored.
         */
        public int code;

        JumpType(int code, String desc) {
            this.code = code;
        }
    }
}
