/*
 * Holds a MainActivity.MainActivityListener behind the TranslateView type and adds no behavior of
 * its own.
 */
package app.media.cache;

import com.mitario.translationtool.activity.MainActivity;

import app.ui.translate.TranslateView;

public class MainActivityHolder implements TranslateView {
    public final MainActivity.MainActivityListener holder;

    public MainActivityHolder(MainActivity.MainActivityListener holder) {
        this.holder = holder;
    }
}
