/*
 * Connects the three alignment radio buttons to one click listener once a handler has been set.
 * Each call to executeBindings takes and clears the dirty flags under a lock, then creates the
 * AlignClickListener or reuses it and installs it on all three buttons. If no handler is set, it
 * installs null instead, which clears their listeners. A click maps the button's view id to 0, 1
 * or 2 and posts that number in an IntHolder on the default EventBus.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.holder.IntHolder;
import app.ui.picker.AlignFragment;

import com.mitario.translationtool.R;

import org.greenrobot.eventbus.EventBus;
import androidx.databinding.DataBindingComponent;

public class AlignBinding extends RadioBindingBase  {

    /**
     * Created lazily on the first rebind that has a handler, then reused, so later rebinds only
     * swap its handler field.
     */
    public AlignClickListener clickHandler;

    /**
     * Starts with every bit set and is overwritten in the constructor. Bit 0x1 marks a handler
     * change and bit 0x2 marks the initial bind.
     */
    public long dirtyFlags = -1L;

    public final RadioGroup alignGroup;


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one locked step. A setHandler call that arrives after
        // this point sets 0x1 again and schedules another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlignBinding.AlignClickListener clickListener = null;;
        AlignFragment.AlignListener listener = mHandler;

        // The mask 0x3 covers both a handler change and the initial bind, so either one reinstalls
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no handler, clickListener stays null and the three radios below get a null
            // listener.
            if (listener != null) {
                AlignClickListener clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new AlignClickListener();
                    this.clickHandler = clickHandler;
                }

                clickListener = clickHandler;
                clickHandler.handler = listener;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            leftRadio.setOnClickListener(clickListener);
            centerRadio.setOnClickListener(clickListener);
            rightRadio.setOnClickListener(clickListener);
        }
    }

    public AlignBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null,
                null));
    }
    private AlignBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[3]
        );
        this.leftRadio.setTag(null);
        this.centerRadio.setTag(null);
        this.alignGroup = (RadioGroup) bindings[0];
        this.alignGroup.setTag(null);
        this.rightRadio.setTag(null);
        // Storing the binding in the root view's tag lets it be found again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Only the initial-bind bit is set, so the first executeBindings runs and installs
            // listeners even before any handler is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHandler(AlignFragment.AlignListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, then schedules the rebind that picks up the new
        // handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class AlignClickListener implements View.OnClickListener{
        public AlignFragment.AlignListener handler;

        @Override
        public void onClick(View view) {
            // For example, a click on center_align_tv gives id center_align_tv, which selects 1
            // and posts IntHolder(1).
            int id = view.getId();
            // 0 = left, 1 = center, 2 = right
            int alignment;
            if (id == R.id.left_align_tv) {
                alignment = 0;
            } else if (id == R.id.center_align_tv) {
                alignment = 1;
            } else if (id == R.id.right_align_tv) {
                alignment = 2;
            } else {
                // Any other view id posts nothing.
                return;
            }
            EventBus.getDefault().post(new IntHolder(alignment));
        }

    }
}
