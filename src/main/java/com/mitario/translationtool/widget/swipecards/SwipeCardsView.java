/*
 * Keeps the children in step with topPosition. layoutCards rebuilds them from the adapter;
 * exitTopCard moves the top child to the overlay, advances topPosition, rebuilds, animates the old
 * card away and then reports to OnSwipeFlingListener. Touches go through one GestureDetector,
 * whose taps and mostly horizontal flings drive the click listener and exitTopCard.
 */
package com.mitario.translationtool.widget.swipecards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * A stack of cards taken from an adapter: the card at the current position lies on top, the next
 * ones below it. selectRight, or a fling, sends the top card off the screen and the next one comes
 * up. A tap on the top card reports it as clicked.
 */
public class SwipeCardsView extends FrameLayout {
    /** How many cards of the stack are laid out at once. */
    private static final int SHOWN_CARDS = 3;

    /**
     * Built once; its listener reads the click and fling listener fields at event time, so those
     * setters may be called later.
     */
    private final GestureDetector gestureDetector;
    private BaseAdapter adapter;
    /**
     * Adapter index of the card on top; setAdapter resets it to 0, and each exit adds one until it
     * equals getCount().
     */
    private int topPosition;
    private OnSwipeFlingListener swipeFlingListener;
    private OnItemClickListener itemClickListener;

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the detector receive the rest of the
                // gesture, so taps and flings can be recognised.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null && hasTopCard()) {
                    itemClickListener.onItemClicked(topPosition, adapter.getItem(topPosition));
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A mostly vertical fling is not consumed and leaves the stack alone; for example,
                // velocityX 300 with velocityY -900 returns false.
                if (Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                exitTopCard(velocityX > 0, true);
                return true;
            }
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        topPosition = 0;
        layoutCards();
    }

    public void setOnSwipeFlingListener(OnSwipeFlingListener listener) {
        swipeFlingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Sends the top card off to the right.
     *
     * @param byTouch whether the user's swipe did it
     */
    public void selectRight(boolean byTouch) {
        exitTopCard(true, byTouch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean hasTopCard() {
        return adapter != null && topPosition < adapter.getCount();
    }

    /** Lays out the cards from the top position on, the top card last so that it lies above. */
    private void layoutCards() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        float step = 8 * getResources().getDisplayMetrics().density;
        int end = Math.min(adapter.getCount(), topPosition + SHOWN_CARDS);
        // Example: 5 items with topPosition 1 give end 4, so positions 3, 2 and 1 are added in
        // that order at depths 2, 1 and 0. The deepest card sits 16dp lower and is scaled to 0.9
        // in width, and position 1 ends up as the last child.
        for (int position = end - 1; position >= topPosition; position--) {
            View card = adapter.getView(position, null, this);
            int depth = position - topPosition;
            card.setTranslationY(depth * step);
            card.setScaleX(1f - depth * 0.05f);
            addView(card);
        }
    }

    private void exitTopCard(final boolean right, boolean byTouch) {
        // && binds tighter than ||, so the exit stops when there is no top card, or when a
        // listener exists and refuses that direction; with no listener every exit proceeds.
        if (!hasTopCard() || swipeFlingListener != null
                && !(right ? swipeFlingListener.canRightCardExit() : swipeFlingListener.canLeftCardExit())) {
            return;
        }
        // The last child is the top card, because layoutCards adds it last.
        final View card = getChildAt(getChildCount() - 1);
        // The item is read before topPosition moves, so it belongs to the card that leaves.
        Object item = adapter.getItem(topPosition);
        if (swipeFlingListener != null) {
            swipeFlingListener.onPreCardExit();
        }
        // The card leaves in the overlay, so the stack below it is laid out at once.
        topPosition++;
        // The overlay keeps drawing the card while it slides a full view width away and fades; the
        // end action drops it after 300 ms.
        getOverlay().add(card);
        layoutCards();
        card.animate().translationX(right ? getWidth() : -getWidth()).alpha(0f).setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        getOverlay().remove(card);
                    }
                });
        if (swipeFlingListener == null) {
            return;
        }
        // The listener hears about the exit as soon as the animation starts, not when it ends.
        if (right) {
            swipeFlingListener.onRightCardExit(card, item, byTouch);
        } else {
            swipeFlingListener.onLeftCardExit(card, item, byTouch);
        }
        swipeFlingListener.onTopCardViewFinish();
        // Example: with 5 items and topPosition now 4, one card is left and
        // onAdapterAboutToEmpty(1) is called; the next exit leaves 0 and calls onAdapterEmpty.
        // Other counts report nothing.
        int left = adapter.getCount() - topPosition;
        if (left == 0) {
            swipeFlingListener.onAdapterEmpty();
        } else if (left == 1) {
            swipeFlingListener.onAdapterAboutToEmpty(left);
        }
    }

    /**
     * exitTopCard calls these methods in this order: the matching canExit check, onPreCardExit,
     * onLeftCardExit or onRightCardExit, onTopCardViewFinish, then one of the two emptiness
     * callbacks when it applies.
     */
    public interface OnSwipeFlingListener {
        void onStartDragCard();

        boolean canLeftCardExit();

        boolean canRightCardExit();

        void onEndDragCard();

        void onPreCardExit();

        void onRightCardExit(View view, Object dataObject, boolean byTouch);

        void onLeftCardExit(View view, Object dataObject, boolean byTouch);

        void onSuperLike(View view, Object dataObject, boolean byTouch);

        void onScroll(View view, float progress);

        void onAdapterEmpty();

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onTopCardViewFinish();
    }

    /**
     * Called on a tap with the top card's adapter position and item.
     */
    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }
}
