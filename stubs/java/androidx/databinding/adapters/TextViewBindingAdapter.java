/*
 * Stand-in for the androidx.databinding adapters (not served here): the text-change listener types and the
 * TextWatcher that forwards to them, which the main screen's binding installs on its source text.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static class TextWatcherAdapter implements TextWatcher {
        private final BeforeTextChanged before;
        private final OnTextChanged on;
        private final InverseBindingListener textAttrChanged;
        private final AfterTextChanged after;

        public TextWatcherAdapter(BeforeTextChanged before, OnTextChanged on, InverseBindingListener textAttrChanged,
                                  AfterTextChanged after) {
            this.before = before;
            this.on = on;
            this.textAttrChanged = textAttrChanged;
            this.after = after;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (before != null) {
                before.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (on != null) {
                on.onTextChanged(s, start, before, count);
            }
            if (textAttrChanged != null) {
                textAttrChanged.onChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (after != null) {
                after.afterTextChanged(s);
            }
        }
    }
}
