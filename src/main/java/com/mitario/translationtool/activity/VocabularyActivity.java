/*
 * Loads every saved vocabulary entry through greenDAO, shows them as swipeable cards, and seeds
 * the table with a welcome card when it is empty. onCreate builds a plain SELECT over all columns
 * of the vocabulary table, runs it as a Query, and hands the resulting list to SwipeCardAdapter.
 * The activity registers itself as the card view's swipe and click listener; those callbacks are
 * empty apart from the two exit checks, which return true.
 */
package com.mitario.translationtool.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.base.AppUtils;
import app.base.BaseActivity;
import app.ui.vocabulary.SwipeCardAdapter;
import app.database.DaoManager;
import app.database.Vocabulary;
import app.ui.databinding.SwipeBindingBase;
import app.media.cache.VocabularyFinishListener;
import com.mitario.translationtool.R;
import com.mitario.translationtool.widget.swipecards.SwipeCardsView;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.WhereCondition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * 单词本页面
 */
@Route(path = "/app/vocabulary_activity")
public class VocabularyActivity extends BaseActivity implements SwipeCardsView.OnSwipeFlingListener, SwipeCardsView.OnItemClickListener {

    public SwipeBindingBase binding;
    /**
     * The list returned by the query; the welcome card is added to it directly, so the adapter
     * shows it without a second query.
     */
    public List<Vocabulary> cards;
    public SwipeCardAdapter adapter;
    /**
     * Set only when the table was empty, to the welcome entry that is also inserted.
     */
    public Vocabulary word;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vocabulary);
        AppUtils.setStatusBarStyle(this, true);
        // 查询单词表中的全部单词
        AbstractDao vocabularyDao = DaoManager.getInstance().daoSession.vocabularyDao;
        ArrayList<Object> values = new ArrayList<>();
        ArrayList<Join> joins = new ArrayList<>();
        List<WhereCondition> whereConditions = new ArrayList<>();
        // The table name and column list come from the DAO, so the SQL follows the entity's
        // mapping.
        String tablename = vocabularyDao.getTablename();
        String[] allColumns = vocabularyDao.getAllColumns();
        StringBuilder selectBuilder = new StringBuilder("SELECT ");
        int length = allColumns.length;
        // Each column is prefixed with the alias T and quoted, and commas go only between columns;
        // columns A and B give SELECT T."A",T."B".
        for (int i = 0; i < length; i++) {
            String column = allColumns[i];
            selectBuilder.append("T");
            selectBuilder.append(".\"");
            selectBuilder.append(column);
            selectBuilder.append('"');
            if (i < length - 1) {
                selectBuilder.append(',');
            }
        }
        // For a table named V this appends FROM "V" T with a trailing space.
        String select = selectBuilder.append(" FROM ").append('"').append(tablename).append('"').append(' ').append("T").append(' ')
                .toString();
        StringBuilder builder = new StringBuilder(select);
        // values collects bind arguments from the WHERE conditions, in order.
        values.clear();
        Iterator<Join> joinIterator = joins.iterator();
        boolean hasJoin = joinIterator.hasNext();
        Query query = null;
        if (hasJoin) {
            joinIterator.next();
            builder.append(" JOIN ").append('"');
            throw null;
        }
        // whereConditions is empty here, so no WHERE clause is added and the query returns every
        // row.
        if (!whereConditions.isEmpty()) {
            builder.append(" WHERE ");
            ListIterator<WhereCondition> conditionIterator = whereConditions.listIterator();
            while (conditionIterator.hasNext()) {
                // hasPrevious is true from the second condition on, so AND goes between conditions
                // and never before the first.
                if (conditionIterator.hasPrevious()) {
                    builder.append(" AND ");
                }
                WhereCondition condition = conditionIterator.next();
                condition.appendTo(builder, "T");
                condition.appendValuesTo(values);
            }
        }
        Iterator<Join> joinWhereIterator = joins.iterator();
        if (joinWhereIterator.hasNext()) {
            joinWhereIterator.next();
            throw null;
        }
        String sql = builder.toString();
        Object[] initialValues = values.toArray();
        int valueCount = initialValues.length;
        String[] parameters = new String[valueCount];
        // Bind values become strings for the query; null stays null.
        for (int i = 0; i < valueCount; i++) {
            Object value = initialValues[i];
            if (value != null) {
                parameters[i] = value.toString();
            } else {
                parameters[i] = null;
            }
        }
        query = Query.internalCreate(vocabularyDao, sql, parameters);
        List loadedCards;
        loadedCards = query.list();
        cards = loadedCards;
        // On an empty table the welcome card is both shown and inserted, so the next visit loads
        // it from the database and skips this branch.
        if (cards.size() == 0) {
            word = new Vocabulary();
            word.srcText = getString(R.string.welcome_to_use_vocabulary_notebook_ch);
            word.dstText = getString(R.string.welcome_to_use_vocabulary_notebook_en);
            cards.add(word);
            // The DAO is looked up in the session by the entity's class.
            AbstractDaoSession daoSession = DaoManager.getInstance().daoSession;
            Vocabulary newWord = word;
            ((AbstractDao) daoSession.getDao(newWord.getClass())).insert(newWord);
        }
        // The callback gives the adapter access to this activity.
        adapter = new SwipeCardAdapter(this, (ArrayList<Vocabulary>) cards, new SwipeCardAdapter.SwipeCardCallback() {
            @Override
            public VocabularyActivity getActivity() {
                return VocabularyActivity.this;
            }
        });
        binding.cardsView.setAdapter(adapter);
        // This activity receives the swipe and click events; the handlers below do nothing apart
        // from the two exit checks.
        binding.cardsView.setOnSwipeFlingListener(this);
        binding.cardsView.setOnItemClickListener(this);
        binding.backButton.setOnClickListener(new VocabularyFinishListener(this));
    }

    @Override
    public void onStartDragCard() {

    }

    @Override
    public boolean canLeftCardExit() {
        // Returning true lets a card leave on a left swipe.
        return true;
    }

    @Override
    public boolean canRightCardExit() {
        // Returning true lets a card leave on a right swipe.
        return true;
    }

    @Override
    public void onEndDragCard() {

    }

    @Override
    public void onPreCardExit() {

    }

    @Override
    public void onRightCardExit(View view, Object obj, boolean swipeSuccess) {

    }

    @Override
    public void onLeftCardExit(View view, Object obj, boolean swipeSuccess) {

    }

    @Override
    public void onSuperLike(View view, Object obj, boolean swipeSuccess) {

    }

    @Override
    public void onScroll(View view, float scrollProgressPercent) {

    }

    @Override
    public void onAdapterEmpty() {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {

    }

    @Override
    public void onTopCardViewFinish() {

    }

    @Override
    public void onItemClicked(int itemPosition, Object dataObject) {

    }
}
