/*
 * Binds a layout made of a LinearLayout root and five child views found by id, handing the five to
 * FeedbackBindingBase. There are no variables or expressions, so the binding's own work ends at
 * mapping views and tracking one dirty flag. The constructor tags the root with this binding and
 * calls invalidateAll. That sets the flag and requests a rebind, and executeBindings later resets
 * the flag so hasPendingBindings turns false.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.R;

@SuppressWarnings("unchecked")
public class FeedbackBinding extends FeedbackBindingBase  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.feedback_content_et, 3);
        sViewsWithIds.put(R.id.contact_et, 4);
        sViewsWithIds.put(R.id.commit_tv, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are needed: slot 0 for the root and slots 1 to 5 for the ids placed in the map
        // above, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The commit view,
        // bindings[5], comes second, before contact_et at [4] and feedback_content_et at [3]. Each
        // cast must therefore match the id mapped to that slot.
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any variable id without storing anything, since this binding
        // declares no variable fields.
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
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from
            // being half-applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
