/* Stand-in for cn.bingoogolapple.progressbar.BGAProgressBar (not served here): the app only sets its max and progress, so a plain ProgressBar does. */
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Draws as a plain ProgressBar; the library's own drawing modes and attributes are ignored.
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context) {
        super(context);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
