/*
 * Builds a text sticker in code: a full-width TextView with a small square delete mark over its
 * top end corner. One 24dp value sizes both, as the text's padding on every side and as the mark's
 * width and height. Both children report clicks to one listener that is set later. The mark passes
 * the whole sticker, while the text passes only the inner TextView.
 */
package com.mitario.translationtool.widget.textstickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A text sticker laid over the poster picture, with a delete mark in its top right corner.
 */
public class TextStickerView extends FrameLayout {
    private final TextView textView;
    private final TextView deleteMark;
    private OnEditClickListener listener;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast truncates: density 2.0 gives 48 px, and 1.5 gives 36 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, padding, padding, padding);
        // Added first, so the mark added next draws above it and gets touches at the corner first.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        deleteMark = new TextView(context);
        deleteMark.setText("×");
        deleteMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        deleteMark.setTextColor(Color.WHITE);
        deleteMark.setBackgroundColor(0x99000000);
        deleteMark.setGravity(Gravity.CENTER);
        // Sized padding by padding, so 48×48 px at density 2.0; END follows layout direction, so
        // the mark moves to the left in right-to-left layouts.
        addView(deleteMark, new LayoutParams(padding, padding, Gravity.TOP | Gravity.END));
        deleteMark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come before setOnEditClickListener find no listener and do nothing.
                if (listener != null) listener.onDeleteClick(TextStickerView.this);
            }
        });
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEditClick(v);
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 0 left, 1 center, 2 right.
     */
    public void setAlign(int align) {
        // Only 0 and 1 are matched; any other value, such as 5 or -1, gives END.
        int gravity = align == 0 ? Gravity.START : align == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        // setGravity replaces the whole gravity, so CENTER_VERTICAL is added back on every call.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    public interface OnEditClickListener {
        void onDeleteClick(TextStickerView view);

        void onEditClick(View view);
    }
}
