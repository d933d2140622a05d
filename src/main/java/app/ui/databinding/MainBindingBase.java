/*
 * Declares the view fields and a handler slot for the main screen binding, filled from views a
 * subclass passes to the constructor. All view fields are final and set exactly once, so they keep
 * pointing at the same views for the binding's lifetime. The handler is an ordinary mutable field,
 * while setHandler is left abstract for subclasses to implement. Nothing in this class reads the
 * handler, so how it reaches the views depends on the subclass.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitario.translationtool.activity.MainActivity;

/**
 * Holds the main screen's views and handler. backgroundImage, blueTriangleImage,
 * whiteTriangleImage and sourceLayout are accepted but not kept as fields.
 */
@SuppressWarnings("unchecked")
abstract public class MainBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Neither final nor annotated: it stays null until assigned, so any code reading it has to
     * allow for null.
     */
    public MainActivity.MainActivityListener mHandler;
    @NonNull
    public final android.widget.ImageView copyTranslationButton;
    @NonNull
    public final android.widget.ImageView copySourceButton;
    @NonNull
    public final android.widget.ImageView clearTranslationButton;
    @NonNull
    public final android.widget.ImageView sheetToggleButton;
    @NonNull
    public final android.widget.TextView srcLanguageText;
    @NonNull
    public final android.widget.ImageView mineButton;
    @NonNull
    public final android.widget.ImageView menuButton;
    @NonNull
    public final android.widget.ImageView notebookButton;
    @NonNull
    public final android.widget.EditText translationEdit;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.ImageView posterButton;
    @NonNull
    public final android.widget.EditText sourceEdit;
    @NonNull
    public final android.widget.ImageView swapButton;
    @NonNull
    public final android.widget.ImageView clearSourceButton;
    @NonNull
    public final android.widget.TextView dstLanguageText;
    @NonNull
    public final android.widget.LinearLayout languageSheetLayout;

    /**
     * Parameters arrive in an order that differs from the field order below. Four ImageViews in a
     * row (copy translation, copy source, clear translation, sheet toggle) and five more later
     * (mine, menu, notebook, poster, swap) share one type, so arguments passed out of order still
     * compile and bind the wrong view.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage
        , android.widget.ImageView copyTranslationButton
        , android.widget.ImageView copySourceButton
        , android.widget.ImageView clearTranslationButton
        , android.widget.ImageView sheetToggleButton
        , android.widget.TextView srcLanguageText
        , android.widget.EditText translationEdit
        , android.widget.LinearLayout languageSheetLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.ImageView blueTriangleImage
        , android.widget.ImageView whiteTriangleImage
        , android.widget.LinearLayout sourceLayout
        , android.widget.ImageView mineButton
        , android.widget.ImageView menuButton
        , android.widget.ImageView notebookButton
        , android.widget.ImageView posterButton
        , android.widget.ImageView swapButton
        , android.widget.TextView dstLanguageText
        , android.widget.EditText sourceEdit
        , android.widget.ImageView clearSourceButton
        ) {
        // Java requires the superclass constructor first. No field is read before it returns, and
        // each final field below is assigned exactly once from the same-named parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyTranslationButton = copyTranslationButton;
        this.copySourceButton = copySourceButton;
        this.clearTranslationButton = clearTranslationButton;
        this.sheetToggleButton = sheetToggleButton;
        this.srcLanguageText = srcLanguageText;
        this.translationEdit = translationEdit;
        this.languageSheetLayout = languageSheetLayout;
        this.listView = listView;
        this.mineButton = mineButton;
        this.menuButton = menuButton;
        this.notebookButton = notebookButton;
        this.posterButton = posterButton;
        this.swapButton = swapButton;
        this.dstLanguageText = dstLanguageText;
        this.sourceEdit = sourceEdit;
        this.clearSourceButton = clearSourceButton;
    }

    // abstract setters
    public abstract void setHandler(@Nullable com.mitario.translationtool.activity.MainActivity.MainActivityListener Handler);
}
