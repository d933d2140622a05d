/*
 * Drives MainActivity through typing, copying, clearing, picking languages on the bottom sheet,
 * swapping them and saving to the notebook. The tests check views, activity fields, the clipboard,
 * toasts and the vocabulary table. Each test starts from AppHost.launchLoggedIn. The helpers
 * translate, click and pick each wrap one user action, then let AppHost settle or wait so the next
 * assertion sees its result. The expected outputs depend on what the app's translation backend
 * answers for these inputs.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mitario.translationtool.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DaoManager;
import app.database.Vocabulary;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** Types into the source field and waits for the translation field to show the given text. */
    static void translate(MainActivity main, String text, String expected) {
        main.binding.sourceEdit.setText(text);
        // Setting the text is enough to start a translation. The result arrives later, so waitFor
        // polls until the translation field holds the expected string.
        AppHost.waitFor(() -> expected.equals(main.binding.translationEdit.getText().toString()));
    }

    /**
     * Clicks a view found by id and lets AppHost settle, so started screens, toasts and sheet
     * changes are visible to the next assertion.
     */
    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        AppHost.settle();
    }

    /** Opens the language sheet from a label and picks the language at a position of the list. */
    static void pick(MainActivity main, int label, int position) {
        click(main, label);
        // The label click must have expanded the sheet before its list is used.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehavior.getState());
        RecyclerView list = main.findViewById(R.id.language_rv);
        // A RecyclerView makes no view holders until it is measured and laid out, so it gets a
        // 1080 by 1920 frame. Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
        // Choosing a language hides the sheet again.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, main.bottomSheetBehavior.getState());
    }

    @Test
    public void typedTextShowsTheTranslationAndCopyAndClearWork() {
        MainActivity main = AppHost.launchLoggedIn();
        translate(main, "你好 世界", "hello world");
        // The activity keeps the result in outputText as well as in the translation field.
        assertEquals("hello world", main.outputText);

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The white copy control copies the source text and the blue one the translation. Each
        // replaces the primary clip, so the second check reads the new text.
        click(main, R.id.copy_white_iv);
        assertEquals("你好 世界", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制源文本。", AppHost.toast());
        click(main, R.id.copy_blue_iv);
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制翻译结果。", AppHost.toast());

        // The blue delete control clears the translation and the white one clears the source.
        click(main, R.id.delete_blue_iv);
        assertEquals("", main.binding.translationEdit.getText().toString());
        click(main, R.id.delete_white_iv);
        assertEquals("", main.binding.sourceEdit.getText().toString());
    }

    @Test
    public void aTargetPickedOnTheSheetChangesTheRequest() {
        MainActivity main = AppHost.launchLoggedIn();
        // Position 2 of the list shows as 德 and sets the request code de.
        pick(main, R.id.dst_language_tv, 2);
        assertEquals("德", main.binding.dstLanguageText.getText().toString());
        assertEquals("de", main.targetLang);
        translate(main, "good morning", "gut morgen");
    }

    @Test
    public void swapExchangesLabelsAndCodes() {
        MainActivity main = AppHost.launchLoggedIn();
        // Before the swap the source is de and the target keeps its default. After it the source
        // shows 英 with en and the target 德 with de, so the default target is en, and the swap
        // moves labels, stored names and codes together.
        pick(main, R.id.src_language_tv, 2);
        assertEquals("de", main.sourceLang);
        click(main, R.id.refresh_iv);
        assertEquals("英", main.binding.srcLanguageText.getText().toString());
        assertEquals("德", main.binding.dstLanguageText.getText().toString());
        assertEquals("英", main.srcLanguageName);
        assertEquals("德", main.dstLanguageName);
        assertEquals("en", main.sourceLang);
        assertEquals("de", main.targetLang);
        translate(main, "thanks", "danke");
    }

    @Test
    public void theNotebookControlStoresAFullPairAndRefusesAnEmptyOne() {
        MainActivity main = AppHost.launchLoggedIn();
        // With nothing translated, the notebook control only toasts and writes no row.
        click(main, R.id.notebook_iv);
        assertEquals("未输入翻译内容或无翻译结果。", AppHost.toast());
        assertEquals(0, DaoManager.getInstance().daoSession.vocabularyDao.count());

        translate(main, "书", "book");
        click(main, R.id.notebook_iv);
        assertEquals("已添加至生词本。", AppHost.toast());
        // The stored row keeps the source in srcText and the translation in dstText.
        Vocabulary stored = DaoManager.getInstance().daoSession.vocabularyDao.loadAll().get(0);
        assertEquals("书", stored.srcText);
        assertEquals("book", stored.dstText);
    }
}
