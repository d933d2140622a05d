/*
 * Base for a poster screen binding, holding nine views and a PosterActivityListener handler. Every
 * view the constructor receives is kept in a final field, with the superclass built first. Nothing
 * here reads mHandler, and setHandler is abstract, so how the handler reaches the views depends
 * entirely on the subclass.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.activity.PosterActivity;

@SuppressWarnings("unchecked")
abstract public class PosterBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Mutable and not final; null until assigned, and setHandler is the declared entry point for
     * setting it.
     */
    public PosterActivity.PosterActivityListener mHandler;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView sheetToggleButton;
    @NonNull
    public final android.widget.ImageView posterImage;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.LinearLayout bottomSheetLayout;
    @NonNull
    public final android.widget.RelativeLayout watermarkLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The parameter order differs from the field order. The back button, poster image and sheet
     * toggle are all ImageViews, so a subclass passing them swapped still compiles and wires the
     * wrong view.
     */
    public PosterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.LinearLayout bottomSheetLayout
        , android.widget.TextView confirmText
        , android.widget.FrameLayout contentFrame
        , android.widget.ImageView posterImage
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        , android.widget.ImageView sheetToggleButton
        , android.widget.RelativeLayout watermarkLayout
        ) {
        // The superclass runs first, then each parameter goes to its same-named field. Reordering
        // the field declarations above changes nothing, but reordering parameters changes what
        // every caller must pass.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomSheetLayout = bottomSheetLayout;
        this.confirmText = confirmText;
        this.contentFrame = contentFrame;
        this.posterImage = posterImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.sheetToggleButton = sheetToggleButton;
        this.watermarkLayout = watermarkLayout;
    }

    // abstract setters
    public abstract void setHandler(@Nullable com.mitario.translationtool.activity.PosterActivity.PosterActivityListener Handler);
}
