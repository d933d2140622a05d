/*
 * Draws the swatch from two colour fields. Each setter stores its colour and calls invalidate.
 * onDraw then paints a filled circle, a one-dp outline and, when the view is selected, an outer
 * ring, all sized from the view's smaller side.
 */
package com.mitario.translationtool.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round colour swatch: the inner colour inside a thin border; when selected, a ring is drawn
 * around it in the border colour.
 */
public class ColorPanelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int innerColor;
    private int borderColor;

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 48dp square at density 2 is 96px, so cx is 48, ring is 6 and radius is 36.
        // The outline is 2px wide, and the selection ring sits at radius 42 with a 4px stroke, so
        // its outer edge reaches 44, inside the 48px half-width.
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = 3 * density;
        // the swatch leaves room for the selection ring around it
        float radius = Math.min(cx, cy) - 2 * ring;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(density);
        canvas.drawCircle(cx, cy, radius, paint);
        // Selection comes from View.setSelected, which also redraws the view.
        if (isSelected()) {
            paint.setStrokeWidth(ring / 1.5f);
            canvas.drawCircle(cx, cy, radius + ring, paint);
        }
    }
}
