/*
 * Robolectric tests that drive the vocabulary notebook through its views and check both the card
 * stack and the vocabulary table. openNotebook goes from the main screen's more button, through
 * the menu dialog, into VocabularyActivity. topCard reads the texts of the stack's last child, and
 * rows counts the table through DaoManager's session. The first test checks that an empty notebook
 * gets exactly one welcome row, that the change button clears the cards but keeps that row, and
 * that reopening adds no second welcome row. The second test stores a pair from the main screen,
 * finds it as the only card, and deletes it with the card's button.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mitario.translationtool.activity.MainActivity;
import com.mitario.translationtool.activity.VocabularyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DaoManager;
import app.database.Vocabulary;

@RunWith(RobolectricTestRunner.class)
public class VocabularyTest {
    /** Opens the notebook from the main screen's left menu. */
    static VocabularyActivity openNotebook(MainActivity main) {
        // The notebook entry sits in a dialog, so its row can only be clicked after the wait on
        // the next line sees a dialog showing.
        main.findViewById(R.id.more_iv).performClick();
        AppHost.waitFor(() -> AppHost.dialog() != null);
        AppHost.dialog().findViewById(R.id.notebook_rl).performClick();
        AppHost.waitFor(() -> AppHost.current() instanceof VocabularyActivity);
        // The wait on the previous line has already seen VocabularyActivity as the current
        // activity, so this cast holds.
        return (VocabularyActivity) AppHost.current();
    }

    /** The texts of the card on top of the stack. */
    static String topCard(VocabularyActivity notebook) {
        // The top card is taken to be the last child, because a ViewGroup draws later children
        // above earlier ones.
        return AppHost.texts(notebook.binding.cardsView.getChildAt(notebook.binding.cardsView.getChildCount() - 1));
    }

    static long rows() {
        return DaoManager.getInstance().daoSession.vocabularyDao.count();
    }

    @Test
    public void anEmptyNotebookGetsTheWelcomeCardOnce() {
        MainActivity main = AppHost.launchLoggedIn();
        VocabularyActivity notebook = openNotebook(main);
        // Expected start of the card's texts, each ending in a newline: the position "1/1", then
        // the Chinese line, then the English line. startsWith leaves any later texts on the card
        // unchecked.
        String welcome = "1/1\n" + notebook.getString(R.string.welcome_to_use_vocabulary_notebook_ch) + "\n"
                + notebook.getString(R.string.welcome_to_use_vocabulary_notebook_en) + "\n";
        assertTrue(topCard(notebook).startsWith(welcome));
        // The welcome card is backed by a real row, so opening an empty notebook leaves one row in
        // the table.
        assertEquals(1, rows());
        notebook.findViewById(R.id.change_ll).performClick();
        // change_ll removes the card view, but the next check shows that the row stays.
        assertEquals(0, notebook.binding.cardsView.getChildCount());
        assertEquals(1, rows());

        notebook.findViewById(R.id.back_iv).performClick();
        assertTrue(notebook.isFinishing());
        // Reopening from the same main screen shows the welcome card again while the count stays
        // at 1, so the welcome row is added only once.
        assertTrue(topCard(openNotebook(main)).startsWith(welcome));
        assertEquals(1, rows());
    }

    @Test
    public void aPairStoredFromTheMainScreenShowsAsACardAndDeleteRemovesItsRow() {
        MainActivity main = AppHost.launchLoggedIn();
        MainTest.translate(main, "谢谢", "thanks");
        // The translated pair is stored from the main screen here, so the notebook already has one
        // row when it opens.
        MainTest.click(main, R.id.notebook_iv);
        VocabularyActivity notebook = openNotebook(main);
        // "1/1" shows that this stored pair is the only card, so no welcome card was added for a
        // table that already had a row.
        assertTrue(topCard(notebook).startsWith("1/1\n谢谢\nthanks\n"));

        // With a single card, child 0 is also the top card.
        View card = notebook.binding.cardsView.getChildAt(0);
        card.findViewById(R.id.delete_gray_iv).performClick();
        // Pending work runs before the toast, the row count and the stack are checked.
        AppHost.settle();
        assertEquals("删除生词成功。", AppHost.toast());
        assertEquals(0, rows());
        assertEquals(0, notebook.binding.cardsView.getChildCount());
    }
}
