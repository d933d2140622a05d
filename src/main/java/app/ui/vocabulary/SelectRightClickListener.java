/*
 * Handles a tap on a card's switch area by moving the card stack in VocabularyActivity on with
 * selectRight(false). The adapter it holds gives it access to the activity.
 */
package app.ui.vocabulary;

import android.view.View;

import com.mitario.translationtool.activity.VocabularyActivity;

/**
 * 卡片切换区域的"点击"监听
 */
public final class SelectRightClickListener implements View.OnClickListener {

    public final SwipeCardAdapter adapter;
    public final int position;

    public SelectRightClickListener(SwipeCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.callback.getActivity().binding.cardsView.selectRight(false);
    }
}
