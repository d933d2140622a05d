/*
 * Runs the app once for viewing rather than for assertions. It points the app at the local
 * servers, launches it, then prints the showing screen's class and texts and saves a PNG of it,
 * doing the same for a dialog if one is up. NATIVE graphics mode makes Robolectric draw real
 * pixels, so the screenshots have content.
 */
package com.mitario.translationtool;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: brings up the stand-in servers, points the app at them, opens the launcher activity under Robolectric,
 * follows what it starts, then prints the showing screen's and any dialog's texts and writes a PNG of each to
 * target/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppHost.pointAtStandIns();
        Activity activity = AppHost.launch();
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        System.out.print(AppHost.texts(activity.getWindow().getDecorView()));
        AppHost.screenshot(activity.getWindow().getDecorView(), new File("target/screen.png"));
        // Only the dialog AppHost.dialog reports is captured. With none, the run ends after the
        // screen.
        Dialog dialog = AppHost.dialog();
        if (dialog != null) {
            System.out.println("== Dialog");
            System.out.print(AppHost.texts(dialog.getWindow().getDecorView()));
            AppHost.screenshot(dialog.getWindow().getDecorView(), new File("target/dialog.png"));
        }
    }
}
