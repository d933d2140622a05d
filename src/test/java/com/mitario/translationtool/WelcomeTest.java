/*
 * Robolectric tests of WelcomeActivity's start-up: the first-launch consent dialog, its agree and
 * refuse paths, the URL checks with their fallback, and the screen the app opens next. Each test
 * calls AppHost.pointAtStandIns before launching, so the dialog texts, the /check answer and the
 * config come from the local StandInServers. A false "isFirst" preference makes the launch skip
 * the dialog and go straight to the checks. Agreeing leads through the updateConfigData call to
 * LocalLoginActivity. When the setup fails, a logged-in user still reaches MainActivity.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.widget.TextView;

import com.mitario.translationtool.activity.LocalLoginActivity;
import com.mitario.translationtool.activity.MainActivity;
import com.mitario.translationtool.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import app.base.AppConstants;
import app.base.AppUtils;
import standin.StandInServers;
import util.PrefsHelper;
import util.ProtocolSpan;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void firstLaunchShowsTheConsentAndAgreeLeadsThroughConfigToLogin() {
        StandInServers servers = AppHost.pointAtStandIns();
        AppHost.launch();
        AppHost.waitFor(() -> AppHost.dialog() != null);
        Dialog dialog = AppHost.dialog();
        // These texts come from StandInServers.protocol(): the title, then userAuthTip with its
        // [jump ...] markup removed, then the Refuse and Agree labels.
        assertEquals("Welcome\nPlease read the User Agreement and the Privacy Policy before you go on.\nRefuse\nAgree\n",
                AppHost.texts(dialog.getWindow().getDecorView()));
        Spanned tip = (Spanned) ((TextView) dialog.findViewById(R.id.consent_content_tv)).getText();
        // The tip's two [jump]...[/jump] pieces, "User Agreement" and "Privacy Policy", each
        // become one ProtocolSpan.
        assertEquals(2, tip.getSpans(0, tip.length(), ProtocolSpan.class).length);

        dialog.findViewById(R.id.consent_agree_tv).performClick();
        AppHost.waitFor(() -> AppHost.current() instanceof LocalLoginActivity);
        assertFalse(dialog.isShowing());
        // The default here is true, so this check only passes if agreeing wrote false.
        assertFalse(PrefsHelper.getInstance().preferences.getBoolean("isFirst", true));
        // The download URL is built from the /check answer: pact_url is the server base and
        // domain_url is "api/", which gives base + "api/".
        assertEquals(servers.base + "api/", AppConstants.downloadUrl);
        assertTrue(servers.apiRequests.containsKey("updateConfigData"));
        // The stored config is the updateConfigData answer, and api() puts "initDataVo" only in
        // config answers.
        assertTrue(PrefsHelper.getInstance().preferences.getString("configResponse", "").contains("initDataVo"));
        // The first activity launched, the welcome screen, is finishing once the login screen has
        // opened.
        assertTrue(AppHost.activities.get(0).isFinishing());
    }

    @Test
    public void refuseClosesTheDialogAndStaysOnTheWelcomeScreen() {
        StandInServers servers = AppHost.pointAtStandIns();
        AppHost.launch();
        AppHost.waitFor(() -> AppHost.dialog() != null);
        // The request count is taken before Refuse is clicked, so the last check shows that
        // refusing sends nothing.
        int asked = servers.requests.size();
        AppHost.dialog().findViewById(R.id.consent_refuse_tv).performClick();
        AppHost.settle();
        assertNull(AppHost.dialog());
        assertEquals(WelcomeActivity.class, AppHost.current().getClass());
        // Refusing leaves the flag unset, so the default true comes back.
        assertTrue(PrefsHelper.getInstance().preferences.getBoolean("isFirst", true));
        assertEquals(asked, servers.requests.size());
    }

    @Test
    public void secondLaunchSkipsTheDialogAndOpensTheMainScreenWhenLoggedIn() {
        AppHost.launchLoggedIn();
        // No dialog was recorded at all, which shows the consent dialog was skipped.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deadFirstUrlFallsBackToTheSecond() throws Exception {
        StandInServers servers = AppHost.pointAtStandIns();
        int deadPort;
        // Port 0 makes the OS pick a free port. Once the socket closes nothing listens on that
        // port, so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // iconUrl is the one the first check asks.
        AppConstants.iconUrl = "http://127.0.0.1:" + deadPort + "/check";
        // Marks the launch as a returning one so the dialog is skipped and the URL checks start at
        // once.
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false).commit();
        AppHost.launch();
        AppHost.waitFor(() -> AppHost.current() instanceof LocalLoginActivity);
        // downloadUrl still comes from the local /check answer, so a later check URL answered
        // after the dead one failed.
        assertEquals(servers.base + "api/", AppConstants.downloadUrl);
    }

    @Test
    public void whenEveryCheckFailsTheWelcomeScreenRunsItsOwnRetries() throws Exception {
        AppHost.pointAtStandIns();
        try (ServerSocket socket = new ServerSocket(0)) {
            // Both check URLs point at the closed port here, so every check fails, not just the
            // first.
            AppConstants.iconUrl = AppConstants.avatarUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/check";
        }
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false).commit();
        WelcomeActivity welcome = (WelcomeActivity) AppHost.launch();
        // Passes once WelcomeActivity's own attempt counter has reached 7.
        AppHost.waitFor(() -> welcome.attempt == 7);
    }

    @Test
    public void aProtocolErrorLetsAReturningUserGoOn() {
        // The local server answers an unknown path such as "missing" with 404 and an empty body,
        // which makes this request fail.
        AppConstants.bannerUrl = AppHost.pointAtStandIns().base + "missing";
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false).commit();
        // The logged-in status is what sends the failed start-up to MainActivity rather than to
        // login.
        AppUtils.setLoginStatus(true);
        AppHost.launch();
        AppHost.waitFor(() -> AppHost.current() instanceof MainActivity);
    }

    @Test
    public void anEmptyConfigStillLeadsToLogin() {
        AppHost.pointAtStandIns();
        AppHost.launch();
        AppHost.waitFor(() -> AppHost.dialog() != null);
        ((WelcomeActivity) AppHost.current()).onConfigLoaded(null);
        AppHost.waitFor(() -> AppHost.current() instanceof LocalLoginActivity);
    }
}
