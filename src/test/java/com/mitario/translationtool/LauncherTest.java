package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.mitario.translationtool.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherOpensTheWelcomeScreenThroughTheHost() {
        AppHost.pointAtStandIns();
        Activity activity = AppHost.launch();
        assertEquals(WelcomeActivity.class, activity.getClass());
        AppHost.waitFor(() -> AppHost.dialog() != null);
        assertNotNull(AppHost.dialog());
    }
}
