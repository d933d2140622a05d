/*
 * Binds a RelativeLayout root with thirteen child views. Five of them, four RelativeLayouts and a
 * TextView, share one click listener built around a MineActivityListener handler. setVariable or
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * installs the shared listener on the five views, or clears it when there is no handler.
 * OnClickListenerImpl dispatches each click by view id, either to an ARouter route or to a
 * confirmation dialog holding an account callback.
 */
package app.ui.databinding;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mitario.translationtool.R;
import com.mitario.translationtool.activity.MineActivity;

import app.dialog.ConfirmDialog;
import app.media.cache.SignOutCallback;
import app.media.cache.DeleteAccountCallback;

@SuppressWarnings("unchecked")
public class MineBinding extends MineBindingBase  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ids 6 to 13 are looked up through this map. Slots 1 to 5, the clickable views, are
        // located by mapBindings through their binding tags instead.
        sViewsWithIds.put(R.id.profile_cv, 6);
        sViewsWithIds.put(R.id.name_tv, 7);
        sViewsWithIds.put(R.id.avatar_siv, 8);
        sViewsWithIds.put(R.id.setting_cv, 9);
        sViewsWithIds.put(R.id.agreement_iv, 10);
        sViewsWithIds.put(R.id.privacy_iv, 11);
        sViewsWithIds.put(R.id.feedback_iv, 12);
        sViewsWithIds.put(R.id.log_out_iv, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public OnClickListenerImpl mHandlerClickAndroidViewViewOnClickListener;

    public MineBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the five tagged clickable views at 1 to 5, and the eight
        // id-matched views at 6 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private MineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow MineBindingBase's parameter order, not slot order. For example,
        // agreementLayout is bindings[1] while its icon is bindings[10].
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find slots 0 to 5, so these views no longer carry
        // the layout's binding markers.
        this.agreementLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.logOutLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyLayout.setTag(null);
        this.signOutText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit in the flag mapping below, and it is enough on its own
                // to make executeBindings attach listeners.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the variable id handled here, the same id setHandler notifies. A value of the wrong
        // type makes the cast throw ClassCastException. Any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (3 == variableId) {
            setHandler((com.mitario.translationtool.activity.MineActivity.MineActivityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.mitario.translationtool.activity.MineActivity.MineActivityListener Handler) {
        // The handler is stored before its bit is ORed in and a rebind requested, so the scheduled
        // executeBindings reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside the lock, so a setHandler call that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlerClickListenerAndroidViewViewOnClickListener = null;
        com.mitario.translationtool.activity.MineActivity.MineActivityListener handler = mHandler;

        // Example: after setHandler(h), dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero. The cached
        // listener is reused or created and its value set to h. With a null handler the local
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            handlerClickListenerAndroidViewViewOnClickListener = mHandlerClickAndroidViewViewOnClickListener;
            if (handlerClickListenerAndroidViewViewOnClickListener == null) {
                handlerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mHandlerClickAndroidViewViewOnClickListener = handlerClickListenerAndroidViewViewOnClickListener;
            }
            handlerClickListenerAndroidViewViewOnClickListener.value = handler;
        }
        // Runs for either bit even when the handler is null, so the five views then get a null
        // listener and stop responding. The listener is therefore attached only while its value
        // holds a non-null handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.agreementLayout.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.feedbackLayout.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.logOutLayout.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.privacyLayout.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
            this.signOutText.setOnClickListener(handlerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.mitario.translationtool.activity.MineActivity.MineActivityListener value;
        // Opens the page or confirmation dialog that belongs to the clicked entry
        @Override
        public void onClick(android.view.View view) {
            MineActivity.MineActivityListener handler = this.value;
            int id = view.getId();
            Postcard postcard;
            int protocolType;
            Postcard target;
            // The agreement and privacy branches build the same article route and differ only in
            // PROTOCOL_TYPE: 2 for agreement_rl, 1 for privacy_rl.
            if (id == R.id.agreement_rl) {
                postcard = ARouter.getInstance().build("/base/article");
                protocolType = 2;
                target = postcard.withInt("PROTOCOL_TYPE", protocolType);
            } else if (id != R.id.privacy_rl) {
                if (id != R.id.feedback_rl) {
                    Dialog dialog;
                    if (id == R.id.log_out_rl) {
                        // Passes handler.activity as the first argument and gives
                        // DeleteAccountCallback the same handler. The non-null value invariant
                        // from executeBindings keeps this dereference valid.
                        dialog = new ConfirmDialog(handler.activity,
                                "注销账号后，您账号所有数据\n都会被注销，您确定注销吗？",
                                "再想想", "确定", "注销成功",
                                new DeleteAccountCallback(handler));
                    } else {
                        // An id that matches none of the five cases returns without any action.
                        if (id != R.id.sign_out_tv) {
                            return;
                        }
                        dialog = new ConfirmDialog(handler.activity,
                                "确认退出登录吗？", "取消", "确定", "",
                                new SignOutCallback(handler));
                    }
                    // Both dialog branches show and return, so they never reach the navigation
                    // call below.
                    dialog.show();
                    return;
                }
                target = ARouter.getInstance().build("/app/feedback_activity");
            } else {
                postcard = ARouter.getInstance().build("/base/article");
                protocolType = 1;
                target = postcard.withInt("PROTOCOL_TYPE", protocolType);
            }
            // Reached only by the three routing branches, each of which has assigned target.
            target.navigation();
        }
    }
}
