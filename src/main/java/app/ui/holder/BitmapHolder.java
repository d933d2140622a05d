/*
 * Mutable box around one Bitmap; reassigning the field is seen by every sharer.
 */
package app.ui.holder;

import android.graphics.Bitmap;

/**
 * 存放bitmap 的持有者
 */

public class BitmapHolder {

    public Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
