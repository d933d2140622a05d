/*
 * Supplies the swipeable vocabulary card views from a list of Vocabulary entries. getView inflates
 * item_swipe_card only when no recycled view is passed and caches its children in a
 * SwipeCardViewHolder through the view tag. It then fills the counter, source text and target
 * text, and attaches new delete and switch click listeners for that position. Both listeners reach
 * VocabularyActivity through SwipeCardCallback. The cards list is stored by reference, not copied,
 * so changes to it show up at the next getCount and getView.
 */
package app.ui.vocabulary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mitario.translationtool.R;
import com.mitario.translationtool.activity.VocabularyActivity;

import java.util.ArrayList;

import app.database.Vocabulary;

/**
 * 生词卡片的滑动适配器
 */
public class SwipeCardAdapter extends BaseAdapter {

    @NonNull
    public LayoutInflater inflater;

    /**
     * 卡片数据
     */
    @NonNull
    public ArrayList<Vocabulary> cards;

    @NonNull
    public SwipeCardCallback callback;

    public SwipeCardAdapter(@NonNull Context context,
                            @NonNull ArrayList<Vocabulary> cards,
                            @NonNull SwipeCardCallback callback) {
        inflater = LayoutInflater.from(context);
        this.cards = cards;
        this.callback = callback;
    }

    /**
     * Gives the click listeners access to the vocabulary activity, which holds the card stack view
     * and the entity list they act on.
     */
    public interface SwipeCardCallback {
        /**
         * 卡片所在的单词本页面
         */
        VocabularyActivity getActivity();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the entries' hashCode values, so two entries with equal hashes share an id.
        return cards.get(position).hashCode();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeCardViewHolder viewHolder;
        // Inflating only when there is no recycled view, and keeping the holder in the tag, avoids
        // repeated inflation and findViewById calls while scrolling.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_swipe_card, parent, false);
            viewHolder = new SwipeCardViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SwipeCardViewHolder) convertView.getTag();
        }
        // The counter is 1-based: position 2 of 5 cards shows "3/5". The DefaultLocale lint
        // warning is suppressed because only integers are formatted.
        Vocabulary card = cards.get(position);
        // 牌卡序号
        viewHolder.cardCountTv.setText(String.format("%d/%d", position + 1, cards.size()));
        // 源文本
        viewHolder.chVocabularyTv.setText(card.srcText);
        // 目标文本
        viewHolder.enVocabularyTv.setText(card.dstText);
        if (cards.size() == 0) {
            viewHolder.deleteIv.setVisibility(View.GONE);
        }
        // 删除图标的点击事件
        viewHolder.deleteIv.setOnClickListener(new DeleteWordClickListener(SwipeCardAdapter.this, position));
        // 切换区域的点击事件
        viewHolder.changeLl.setOnClickListener(new SelectRightClickListener(SwipeCardAdapter.this, position));
        return convertView;
    }

    /**
     * Caches the five child views of one inflated card, so getView looks them up only once per
     * view.
     */
    public static class SwipeCardViewHolder {

        /**
         * 牌卡编号
         */
        public TextView cardCountTv;
        /**
         * 删除图标
         */
        public ImageView deleteIv;

        /**
         * 点击事件视图
         */
        public LinearLayout changeLl;
        /**
         * 源文本
         */
        public TextView chVocabularyTv;
        /**
         * 目标文本
         */
        public TextView enVocabularyTv;


        /**
         * These ids must exist in item_swipe_card. A missing id leaves its field null, and getView
         * then throws NullPointerException.
         */
        public SwipeCardViewHolder(View view) {
            cardCountTv = view.findViewById(R.id.card_count_tv);
            deleteIv = view.findViewById(R.id.delete_gray_iv);
            changeLl = view.findViewById(R.id.change_ll);
            chVocabularyTv = view.findViewById(R.id.ch_vocabulary_tv);
            enVocabularyTv = view.findViewById(R.id.en_vocabulary_tv);
        }

        @Override
        public String toString() {
            // Prints the TextView objects themselves, not their text.
            return "ViewHolder{" +
                    "srcText=" + chVocabularyTv +
                    ", dstText=" + enVocabularyTv +
                    '}';
        }

    }

}
