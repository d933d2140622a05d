/*
 * Binds a layout made of a RelativeLayout root with three children found by id: back_iv, title_tv
 * and vocabulary_scv. The three are passed to SwipeBindingBase, which keeps the back button and
 * card view. No variables or expressions exist, so the binding tracks only one dirty flag. The
 * constructor tags the root with this binding and sets the flag, and executeBindings later clears
 * it so hasPendingBindings turns false.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.R;

@SuppressWarnings("unchecked")
public class VocabularyBinding extends SwipeBindingBase  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.vocabulary_scv, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public VocabularyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3, one more than the highest
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private VocabularyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the title view, is passed only because the superclass signature asks for
        // it, which then discards it.
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.mitario.translationtool.widget.swipecards.SwipeCardsView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1; requestRebind then schedules the
                // pass that resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything; no variable field exists in this
        // binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
