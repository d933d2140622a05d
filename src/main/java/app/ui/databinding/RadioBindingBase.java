/*
 * Base binding for three RadioButtons, centre, left and right, plus an AlignListener handler. All
 * three buttons are stored once in final fields. setHandler is abstract, so storing the handler
 * and reacting to it fall to subclasses.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.picker.AlignFragment;

@SuppressWarnings("unchecked")
abstract public class RadioBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Public and mutable; null until something assigns it.
     */
    public AlignFragment.AlignListener mHandler;
    @NonNull
    public final android.widget.RadioButton centerRadio;
    @NonNull
    public final android.widget.RadioButton leftRadio;
    @NonNull
    public final android.widget.RadioButton rightRadio;

    public RadioBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton centerRadio
        , android.widget.RadioButton leftRadio
        , android.widget.RadioButton rightRadio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerRadio = centerRadio;
        this.leftRadio = leftRadio;
        this.rightRadio = rightRadio;
    }

    // abstract setters
    public abstract void setHandler(@Nullable AlignFragment.AlignListener Handler);
}
