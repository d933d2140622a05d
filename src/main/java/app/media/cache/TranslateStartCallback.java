package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import java.util.Objects;

public final class TranslateStartCallback implements u1dbf.u3d9f.u1486_2 {
    public final MainActivity.NoOpListener holder;

    public TranslateStartCallback(MainActivity.NoOpListener holder) {
        this.holder = holder;
    }

    @Override
    public final void call(Object o) {
        MainActivity.NoOpListener listener = holder;
        // A false result does nothing; unboxing a null Boolean throws NullPointerException.
        Boolean valid = (Boolean) o;
        Objects.requireNonNull(listener);
        if (valid) {
            // 此时不能没有任何输出，如果有，就跳转到海报制作页面。
            if (listener.activity.outputText.equals("")) listener.activity.showToast("请输入翻译内容");
            else u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/poster_activity").withString("text", listener.activity.outputText).navigation();
        }
    }
}
