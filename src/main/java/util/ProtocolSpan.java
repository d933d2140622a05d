/*
 * Makes protocol text clickable. The span is drawn in a fixed colour without underline. A click
 * maps its type to a RichTextParser.JumpType and opens the article route for the user or privacy
 * agreement.
 */
package util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @description 协议说明文字点击触发器
 */
public final class ProtocolSpan extends ClickableSpan {

    public final int type;

    public ProtocolSpan(int type) {
        super();
        this.type = type;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setColor(0xFF0080FF);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // A linear search of the enum by code; a code that matches no constant leaves jumpType
        // null, and the click is ignored.
        int code = this.type;
        RichTextParser.JumpType[] values = RichTextParser.JumpType.values();
        int index = 0;
        RichTextParser.JumpType jumpType;
        while (true) {
            if (index >= values.length) {
                jumpType = null;
                break;
            } else {
                jumpType = values[index];
                if (code == jumpType.code) {
                    break;
                }
                index++;
            }
        }
        if (jumpType == null) return;
        // Only USER_PACT (7) and PRO_PACT (8) navigate, with PROTOCOL_TYPE 2 and 1 respectively;
        // other jump types do nothing.
        switch (jumpType) {
            case USER_PACT:
                ARouter.getInstance().build("/base/article").withInt("PROTOCOL_TYPE", 2).navigation();
                break;
            case PRO_PACT:
                ARouter.getInstance().build("/base/article").withInt("PROTOCOL_TYPE", 1).navigation();
                break;
        }
    }
}
