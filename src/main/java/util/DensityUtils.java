/*
 * Converts dp to pixels using the screen density, which is read once from the window manager and
 * then cached in a static field.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtils {
    /** 屏幕密度 */
    public static float density;

    /**
     * 将dp大小转换为px
     *
     * @param context 上下文
     * @param dp 待转换大小
     * @return 转换后大小
     */
    public static int dp2px(Context context, float dp) {
        // Zero means the density has not been read yet; if the lookup throws, density falls back
        // to 1 so dp maps one-to-one.
        if (density == 0) {
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                density = outMetrics.density;
            } catch (Exception e) {
                e.printStackTrace();
                density = 1;
            }
        }
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int)(dp * density + 0.5f);
    }
}
