/*
 * Holds the views of a five-view layout for its binding subclass, storing them once in final
 * fields. The constructor accepts titleText but keeps no field for it, and contactEdit and
 * feedbackContentEdit share the EditText type, so swapped arguments would still compile.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
abstract public class FeedbackBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView commitText;
    @NonNull
    public final android.widget.EditText contactEdit;
    @NonNull
    public final android.widget.EditText feedbackContentEdit;

    /**
     * Expected order is back, commit, contact, content, title; contact comes before content, the
     * reverse of their slot numbers in FeedbackBinding.
     */
    public FeedbackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView commitText
        , android.widget.EditText contactEdit
        , android.widget.EditText feedbackContentEdit
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.commitText = commitText;
        this.contactEdit = contactEdit;
        this.feedbackContentEdit = feedbackContentEdit;
    }
}
