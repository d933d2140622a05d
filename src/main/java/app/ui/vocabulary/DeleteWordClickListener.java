/*
 * Handles a tap on a card's delete icon. It deletes the Vocabulary at the captured position in the
 * activity's cards through the DAO session, moves the card stack on with selectRight(false) and
 * shows a toast. Nothing happens when the activity's card list is empty.
 */
package app.ui.vocabulary;

import android.view.View;

import com.mitario.translationtool.activity.VocabularyActivity;

import app.database.DaoManager;

/**
 * 删除生词的"点击"监听
 */
public final class DeleteWordClickListener implements View.OnClickListener {

    public final SwipeCardAdapter adapter;
    public final int position;

    public DeleteWordClickListener(SwipeCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        VocabularyActivity activity = adapter.callback.getActivity();
        if (activity.cards.size() != 0) {
            // 从数据库中删除当前卡片的生词
            DaoManager.getInstance().daoSession.delete(activity.cards.get(position));
            activity.binding.cardsView.selectRight(false);
            activity.showToast("删除生词成功。");
        }
    }
}
