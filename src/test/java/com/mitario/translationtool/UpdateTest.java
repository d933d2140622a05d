/*
 * Checks the update flow that a config answer with backState 1 starts: the update dialog with or
 * without its close mark, the package download, unzip and install offer, the cache cleanup on
 * return, and a wrong archive password. openMainWithUpdate sets backState and forceState on the
 * shared servers only for the launch that shows the dialog, then resets them so later requests see
 * the defaults. Starts the app makes outside itself are read from AppHost.otherStarts.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mitario.translationtool.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServers;

/** Issue 13: the update dialog of a backState 1 config, and its download, unzip and install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The MIME type of an Android package, which both the install intent and the installer's
     * filter must carry.
     */
    private static final String PACKAGE_TYPE = "application/vnd.android.package-archive";

    /** A returning, logged-in user whose config carries an update: the main screen shows the update dialog. */
    private Dialog openMainWithUpdate(int forceState) {
        StandInServers servers = AppHost.servers();
        servers.backState = 1;
        servers.forceState = forceState;
        AppHost.launchLoggedIn();
        AppHost.waitFor(() -> AppHost.dialog() != null);
        // Reset once the dialog shows, so the values don't leak into later requests or tests.
        servers.backState = 0;
        servers.forceState = 0;
        return AppHost.dialog();
    }

    @Test
    public void notForcedShowsTheCloseMarkThatDismisses() {
        Dialog dialog = openMainWithUpdate(0);
        ImageView image = dialog.findViewById(R.id.img_content);
        AppHost.waitFor(() -> image.getDrawable() != null);
        // The dialog's image is fetched from the servers' update.png path.
        assertTrue(AppHost.servers().requests.contains("/pictures/update.png"));
        View close = dialog.findViewById(R.id.img_close);
        // forceState 0 shows the close mark; forceState 1 hides it, as the next test checks.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapDownloadsUnzipsAndOffersTheInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device has a package installer; the handler offers the package only when one answers.
        ComponentName installer = new ComponentName("android.installer", "android.installer.Install");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit activity starts match only filters that declare the DEFAULT category, so the
        // filter needs it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(PACKAGE_TYPE);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);

        Dialog dialog = openMainWithUpdate(1);
        assertEquals(View.GONE, dialog.findViewById(R.id.img_close).getVisibility());
        // Tapping the dialog body closes it and starts the download.
        dialog.findViewById(R.id.rl_parent).performClick();
        assertFalse(dialog.isShowing());

        AppHost.waitFor(() -> !AppHost.otherStarts.isEmpty());
        Intent install = AppHost.otherStarts.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(PACKAGE_TYPE, install.getType());
        // The package is offered through the bga_update file provider under myCache, which maps to
        // the cache's myCache directory checked below.
        assertEquals("content://com.mitario.translationtool.bga_update.file_provider/myCache/"
                + StandInServers.PACKAGE_FILE, install.getData().toString());
        File cache = new File(app.getCacheDir(), "myCache");
        assertTrue(new File(cache, StandInServers.PACKAGE_FILE).isFile());

        // Back from the installer, the main screen clears the cache.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(AppHost.current());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(AppHost.current());
        // The whole myCache directory is gone, not just the package file.
        assertFalse(cache.exists());
    }

    @Test
    public void aWrongPasswordEndsTheUnzipProgressAsAnError() {
        // Set before the launch and restored to ARCHIVE_PASSWORD once the dialog is up, so only
        // this test's download gets the mismatching password.
        AppHost.servers().zipPassword = "wrong";
        Dialog dialog = openMainWithUpdate(1);
        AppHost.servers().zipPassword = StandInServers.ARCHIVE_PASSWORD;
        MainActivity main = (MainActivity) AppHost.current();
        dialog.findViewById(R.id.rl_parent).performClick();
        // The loading dialog exists once the unzip starts and is dismissed when it fails, after
        // which no install has been started.
        AppHost.waitFor(() -> main.loadingDialog != null && !main.loadingDialog.isShowing());
        assertTrue(AppHost.otherStarts.isEmpty());
    }
}
