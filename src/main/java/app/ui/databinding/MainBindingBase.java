package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.activity.MainActivity;

/**
 * Holds the main screen's views and handler. leadingImage, middleImage, spareImage and innerLayout
 * are accepted but not kept as fields.
 */
@SuppressWarnings("unchecked")
abstract public class MainBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * The abstract setHandler declared below is the setter for this field.
     */
    public MainActivity.MainActivityListener mHandler;
    @NonNull
    public final android.widget.ImageView addButton;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageView cameraButton;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView deleteButton;
    @NonNull
    public final android.widget.ImageView galleryButton;
    @NonNull
    public final android.widget.ImageView helpButton;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.ImageView moreButton;
    @NonNull
    public final android.widget.EditText noteEdit;
    @NonNull
    public final android.widget.ImageView saveButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout toolbarLayout;

    /**
     * Twenty views arrive in a fixed order that differs from the field order. Many neighbouring
     * parameters share a type, so a subclass that passes two of them swapped still compiles and
     * binds the wrong view.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leadingImage
        , android.widget.ImageView addButton
        , android.widget.ImageView backButton
        , android.widget.ImageView cameraButton
        , android.widget.ImageView closeButton
        , android.widget.TextView countText
        , android.widget.EditText inputEdit
        , android.widget.LinearLayout toolbarLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.ImageView middleImage
        , android.widget.ImageView spareImage
        , android.widget.LinearLayout innerLayout
        , android.widget.ImageView deleteButton
        , android.widget.ImageView galleryButton
        , android.widget.ImageView helpButton
        , android.widget.ImageView moreButton
        , android.widget.ImageView saveButton
        , android.widget.TextView titleText
        , android.widget.EditText noteEdit
        , android.widget.ImageView shareButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.backButton = backButton;
        this.cameraButton = cameraButton;
        this.closeButton = closeButton;
        this.countText = countText;
        this.inputEdit = inputEdit;
        this.toolbarLayout = toolbarLayout;
        this.listView = listView;
        this.deleteButton = deleteButton;
        this.galleryButton = galleryButton;
        this.helpButton = helpButton;
        this.moreButton = moreButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.noteEdit = noteEdit;
        this.shareButton = shareButton;
    }

    // abstract setters
    public abstract void setHandler(@Nullable com.mitario.translationtool.activity.MainActivity.MainActivityListener Handler);
}
