package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.activity.PosterActivity;

/**
 * Holds the poster screen's views and handler. Every view passed in is kept as a field.
 */
@SuppressWarnings("unchecked")
abstract public class PosterBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * The abstract setHandler below is the setter for this field.
     */
    public PosterActivity.PosterActivityListener mHandler;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView saveButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout toolbarLayout;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameter order differs from the field order. The back, share and save buttons are all
     * ImageViews, so a subclass passing them swapped still compiles and wires the wrong view.
     */
    public PosterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.LinearLayout toolbarLayout
        , android.widget.TextView titleText
        , android.widget.FrameLayout contentFrame
        , android.widget.ImageView shareButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.ImageView saveButton
        , android.widget.RelativeLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.shareButton = shareButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
    }

    // abstract setters
    public abstract void setHandler(@Nullable com.mitario.translationtool.activity.PosterActivity.PosterActivityListener Handler);
}
