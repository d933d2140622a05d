/*
 * Checks the daily sentence as the main screen's more menu and SentenceActivity show it, and that
 * the menu's entries open their screens. served fetches the same sentence JSON straight from the
 * server AppHost points at. Each test therefore compares the screens with what that server
 * answers, not with fixed text. Every test starts from the logged-in launch in mainScreen.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mitario.translationtool.activity.MainActivity;
import com.mitario.translationtool.activity.SentenceActivity;
import com.mitario.translationtool.activity.VocabularyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SentenceTest {
    @Before
    public void mainScreen() {
        AppHost.launchLoggedIn();
    }

    /** What the stand-in serves for today ("") or the day before ("last"). */
    private static JsonObject served(String date, String type) throws Exception {
        // base is the server's root URL. date and type are appended as query parameters without
        // encoding, which the values used here don't need.
        URL url = new URL(AppHost.servers().base + "sentence?date=" + date + "&type=" + type);
        // Read as UTF-8 so that non-ASCII sentence text compares equal with what the app shows.
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    private static Dialog openMenu() {
        AppHost.current().findViewById(R.id.more_iv).performClick();
        // The menu dialog appears after the tap, so the test waits until AppHost.dialog reports
        // it.
        AppHost.waitFor(() -> AppHost.dialog() != null);
        return AppHost.dialog();
    }

    @Test
    public void menuCardShowsTodaysSentence() throws Exception {
        JsonObject today = served("", "");
        Dialog menu = openMenu();
        TextView note = menu.findViewById(R.id.ch_dialog_tv);
        // The card fills in after its request returns. The picture loads on its own, so it gets
        // its own wait.
        AppHost.waitFor(() -> note.getText().length() > 0);
        assertEquals(today.get("note").getAsString(), note.getText().toString());
        assertEquals(today.get("content").getAsString(),
                ((TextView) menu.findViewById(R.id.en_dialog_tv)).getText().toString());
        ImageView picture = menu.findViewById(R.id.sentence_small_siv);
        AppHost.waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void eachMenuEntryOpensItsScreen() {
        openMenu().findViewById(R.id.translation_rl).performClick();
        // The translation entry closes the menu and stays on MainActivity.
        assertNull(AppHost.dialog());
        assertEquals(MainActivity.class, AppHost.current().getClass());

        openMenu().findViewById(R.id.sentence_rl).performClick();
        assertEquals(SentenceActivity.class, AppHost.settle().getClass());
        // back_iv returns to the main screen, where the next menu is opened.
        AppHost.current().findViewById(R.id.back_iv).performClick();
        assertEquals(MainActivity.class, AppHost.current().getClass());

        openMenu().findViewById(R.id.notebook_rl).performClick();
        assertEquals(VocabularyActivity.class, AppHost.settle().getClass());
    }

    @Test
    public void refreshSpinsThenShowsTheSentenceBefore() throws Exception {
        // The screen titles itself with today's date in yyyy-MM-dd, and that same string is the
        // date sent for the previous sentence.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject today = served("", "");
        JsonObject before = served(day, "last");
        openMenu().findViewById(R.id.sentence_rl).performClick();
        SentenceActivity screen = (SentenceActivity) AppHost.settle();
        AppHost.waitFor(() -> screen.binding.chSentenceTv.getText().length() > 0);
        assertEquals(day, screen.binding.dateTitleTv.getText().toString());
        assertEquals(today.get("note").getAsString(), screen.binding.chSentenceTv.getText().toString());

        screen.binding.changeLl.performClick();
        // The change control starts an animation on refreshIv that is cleared once the previous
        // sentence is shown, so its removal marks the load as done.
        assertNotNull(screen.binding.refreshIv.getAnimation());
        AppHost.waitFor(() -> screen.binding.refreshIv.getAnimation() == null);
        assertEquals(before.get("note").getAsString(), screen.binding.chSentenceTv.getText().toString());
        assertEquals(before.get("content").getAsString(), screen.binding.enSentenceTv.getText().toString());
    }
}
