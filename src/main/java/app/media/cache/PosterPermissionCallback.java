/*
 * Receives a permission result as an rx Action1. When the permission was granted, it opens the
 * poster screen with the main screen's current output text, or shows a toast if that text is
 * empty.
 */
package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Objects;

public final class PosterPermissionCallback implements rx.functions.Action1 {
    public final MainActivity.MainActivityListener holder;

    public PosterPermissionCallback(MainActivity.MainActivityListener holder) {
        this.holder = holder;
    }

    @Override
    public final void call(Object o) {
        MainActivity.MainActivityListener listener = holder;
        // A false result does nothing; unboxing a null Boolean throws NullPointerException.
        Boolean granted = (Boolean) o;
        Objects.requireNonNull(listener);
        // The output text is passed to the poster route as its "text" extra, read when the
        // permission result arrives.
        if (granted) {
            // 此时不能没有任何输出，如果有，就跳转到海报制作页面。
            if (listener.activity.outputText.equals("")) listener.activity.showToast("请输入翻译内容");
            else ARouter.getInstance().build("/app/poster_activity").withString("text", listener.activity.outputText).navigation();
        }
    }
}
