/*
 * Base binding that keeps a back ImageView and a SwipeCardsView. The constructor also receives a
 * title TextView but keeps no field for it, so a subclass's title view is passed in yet cannot be
 * reached through this binding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
abstract public class SwipeBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.mitario.translationtool.widget.swipecards.SwipeCardsView cardsView;

    public SwipeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView titleText
        , com.mitario.translationtool.widget.swipecards.SwipeCardsView cardsView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cardsView = cardsView;
    }
}
