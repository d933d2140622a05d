/*
 * Exercises MineActivity, reached through the main screen's mine control: the generated nickname,
 * the agreement and privacy links, sign-out, account deletion and the feedback form. openMine
 * launches a logged-in app each time, so a test sees the preferences and notebook table as earlier
 * launches left them. confirm drives the shared confirmation dialog and checks that each account
 * action clears loginStatus and ends on LocalLoginActivity.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mitario.translationtool.activity.FeedBackActivity;
import com.mitario.translationtool.activity.LocalLoginActivity;
import com.mitario.translationtool.activity.MineActivity;
import com.mitario.translationtool.database.VocabularyDao;
import com.yy.base.ArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.DaoManager;
import app.database.Vocabulary;
import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /** Launches the app logged in and opens Mine from the main screen's control. */
    private static MineActivity openMine() {
        AppHost.launchLoggedIn().findViewById(R.id.mine_iv).performClick();
        // settle returns the activity showing after the click, which must be MineActivity for the
        // cast to hold.
        return (MineActivity) AppHost.settle();
    }

    private static String name(Activity mine) {
        return ((TextView) mine.findViewById(R.id.name_tv)).getText().toString();
    }

    @Test
    public void nicknameStaysAcrossLaunches() {
        String first = name(openMine());
        // The nickname is 用户: followed by six digits from 100000 to 104999. The second launch must
        // show the same one, so it is kept across launches rather than drawn again.
        assertTrue(first, first.matches("用户:10[0-4]\\d{3}"));
        assertEquals(first, name(openMine()));
    }

    @Test
    public void agreementAndPrivacyOpenTheArticleWithTheirType() {
        openMine().findViewById(R.id.agreement_rl).performClick();
        // PROTOCOL_TYPE is 2 for the agreement and 1 for privacy. The fallback 0 makes a missing
        // extra fail too.
        assertEquals(2, article().getIntent().getIntExtra("PROTOCOL_TYPE", 0));
        // Finishing the article returns to Mine, whose privacy control is clicked next.
        AppHost.current().finish();
        AppHost.current().findViewById(R.id.privacy_rl).performClick();
        assertEquals(1, article().getIntent().getIntExtra("PROTOCOL_TYPE", 0));
    }

    private static Activity article() {
        Activity article = AppHost.settle();
        assertEquals(ArticleActivity.class, article.getClass());
        return article;
    }

    /** Confirms the account action behind the given control, after its question, which ends on the login screen. */
    private static void confirm(int control, String question, String toast) {
        openMine().findViewById(control).performClick();
        Dialog dialog = AppHost.dialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        // right_tv is the dialog's confirming button.
        dialog.findViewById(R.id.right_tv).performClick();
        assertEquals(toast, AppHost.toast());
        AppHost.waitFor(() -> AppHost.current() instanceof LocalLoginActivity);
        // The default true makes the check fail both when the flag stays set and when the key is
        // missing.
        assertFalse(PrefsHelper.getInstance().preferences.getBoolean("loginStatus", true));
    }

    @Test
    public void signOutKeepsTheNotebookAndDeletionEmptiesIt() {
        VocabularyDao notebook = DaoManager.getInstance().daoSession.vocabularyDao;
        notebook.insert(new Vocabulary(null, "hello", "你好"));

        // Sign-out shows an empty toast text and keeps the inserted row. Deletion shows its
        // success toast and empties the table.
        confirm(R.id.sign_out_tv, "确认退出登录吗？", "");
        assertEquals(1, notebook.count());

        confirm(R.id.log_out_rl, "注销账号后，您账号所有数据\n都会被注销，您确定注销吗？", "注销成功");
        assertEquals(0, notebook.count());
    }

    @Test
    public void feedbackChecksEachFieldThenThanks() {
        openMine().findViewById(R.id.feedback_rl).performClick();
        FeedBackActivity feedback = (FeedBackActivity) AppHost.settle();
        // The commit control checks the content first, then the contact, showing one toast for
        // each missing field before the thanks.
        feedback.binding.commitText.performClick();
        assertEquals("反馈内容不能为空哦。", AppHost.toast());
        feedback.binding.feedbackContentEdit.setText("译文有误");
        feedback.binding.commitText.performClick();
        assertEquals("联系方式不能为空哦。", AppHost.toast());
        feedback.binding.contactEdit.setText("a@b.c");
        feedback.binding.commitText.performClick();
        assertEquals("反馈成功，我们将会跟进处理。", AppHost.toast());
        feedback.binding.backButton.performClick();
        assertTrue(feedback.isFinishing());
    }
}
