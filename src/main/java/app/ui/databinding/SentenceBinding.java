/*
 * Binds the daily-sentence layout. The public constructor finds the layout's views through
 * mapBindings using viewIdMap, passes them in index order to SentenceBindingBase, tags the root
 * with this binding and schedules a first rebind. There are no variables to bind, so
 * executeBindings only clears the dirty flag. As a result, hasPendingBindings is true from
 * construction until the first executeBindings run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitario.translationtool.R;

public class SentenceBinding extends SentenceBindingBase {

    /**
     * Pending-rebind bits. The field starts at -1 (all bits set) and is read and written only
     * while holding the lock on this.
     */
    public long mDirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 7 and the array needs 8 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.back_iv, 1);
        viewIdMap.put(R.id.date_title_tv, 2);
        viewIdMap.put(R.id.sentence_big_siv, 3);
        viewIdMap.put(R.id.change_ll, 4);
        viewIdMap.put(R.id.refresh_iv, 5);
        viewIdMap.put(R.id.ch_sentence_tv, 6);
        viewIdMap.put(R.id.en_sentence_tv, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SentenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private SentenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must match viewIdMap: for example, back_iv was put at 1, so bindings[1]
        // becomes backIv. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending change so that requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
