/*
 * Holds the views and handler shared with MineBinding. The constructor receives thirteen views but
 * keeps six in final fields, leaving the icons, the avatar and the two cards unstored.
 * MineBinding.executeBindings reads mHandler when deciding whether to attach its shared click
 * listener to the clickable views kept here. setHandler is abstract, so storing the handler and
 * scheduling the rebind happen in the subclass.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.activity.MineActivity;

@SuppressWarnings("unchecked")
abstract public class MineBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Public and mutable; MineBinding.setHandler writes it. While it is null, the next rebind
     * attaches no click listener.
     */
    public MineActivity.MineActivityListener mHandler;
    @NonNull
    public final android.widget.RelativeLayout agreementLayout;
    @NonNull
    public final android.widget.RelativeLayout feedbackLayout;
    @NonNull
    public final android.widget.RelativeLayout logOutLayout;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.RelativeLayout privacyLayout;
    @NonNull
    public final android.widget.TextView signOutText;

    public MineBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView agreementIcon
        , android.widget.RelativeLayout agreementLayout
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.ImageView feedbackIcon
        , android.widget.RelativeLayout feedbackLayout
        , android.widget.ImageView logOutIcon
        , android.widget.RelativeLayout logOutLayout
        , android.widget.TextView nameText
        , android.widget.ImageView privacyIcon
        , android.widget.RelativeLayout privacyLayout
        , androidx.cardview.widget.CardView profileCard
        , androidx.cardview.widget.CardView settingCard
        , android.widget.TextView signOutText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementLayout = agreementLayout;
        this.feedbackLayout = feedbackLayout;
        this.logOutLayout = logOutLayout;
        this.nameText = nameText;
        this.privacyLayout = privacyLayout;
        this.signOutText = signOutText;
    }

    // abstract setters
    public abstract void setHandler(@Nullable com.mitario.translationtool.activity.MineActivity.MineActivityListener Handler);
}
