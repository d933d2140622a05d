/*
 * Drives the login screen end to end through AppHost, reaching it in each test by a second launch.
 * The tests check three things. Login is refused with a toast until the box is checked. An agreed
 * login finishes the screen, stores the status and opens MainActivity. Each of the two agreement
 * links opens ArticleActivity with its own title and HTML. Every test starts from its own fresh
 * application.
 */
package com.mitario.translationtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitario.translationtool.activity.LocalLoginActivity;
import com.mitario.translationtool.activity.MainActivity;
import com.yy.base.ArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;
import util.ProtocolSpan;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** A second launch, as after the consent: the app checks the URLs, loads the config and opens the login screen. */
    private static Activity loginScreen() {
        // Addresses are set before launch so that the URL check and the config load reach the
        // servers.
        AppHost.pointAtStandIns();
        PrefsHelper.getInstance().editor.putBoolean("isFirst", false).commit();
        AppHost.launch();
        // Fails with AssertionError if the login screen is not current within 10 s.
        AppHost.waitFor(() -> AppHost.current() instanceof LocalLoginActivity);
        return AppHost.current();
    }

    private static void assertRefused(Activity login) {
        // Counting before the click proves that exactly one new toast appears.
        int shown = ShadowToast.shownToastCount();
        login.findViewById(R.id.login_tv).performClick();
        AppHost.settle();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("请阅读并勾选用户协议和隐私政策。", AppHost.toast());
        // The same activity is still current, so the refused click started nothing.
        assertSame(login, AppHost.current());
    }

    @Test
    public void loginIsRefusedUntilAgreed() {
        Activity login = loginScreen();
        assertRefused(login);
        // Two clicks toggle the box on and then off, so it ends unchecked, which the drawable
        // check confirms.
        login.findViewById(R.id.choose_rl).performClick();
        login.findViewById(R.id.choose_rl).performClick();
        assertEquals(R.mipmap.ic_check_false,
                shadowOf(((ImageView) login.findViewById(R.id.check_iv)).getDrawable()).getCreatedFromResId());
        assertRefused(login);
    }

    @Test
    public void agreedLoginStoresTheStatusAndOpensTheMainScreen() {
        Activity login = loginScreen();
        login.findViewById(R.id.choose_rl).performClick();
        assertEquals(R.mipmap.ic_check_true,
                shadowOf(((ImageView) login.findViewById(R.id.check_iv)).getDrawable()).getCreatedFromResId());
        login.findViewById(R.id.login_tv).performClick();
        AppHost.waitFor(() -> AppHost.current() instanceof MainActivity);
        // The login screen finished itself, and the stored loginStatus flag reads true.
        assertTrue(login.isFinishing());
        assertTrue(PrefsHelper.getInstance().preferences.getBoolean("loginStatus", false));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirDocuments() {
        Activity login = loginScreen();
        TextView tip = login.findViewById(R.id.agreement_tv);
        assertEquals("I have read the User Agreement and the Privacy Policy", tip.getText().toString());
        ProtocolSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ProtocolSpan.class);
        assertEquals(2, links.length);
        String[][] expected = {
                {"用户协议", "User Agreement: use this translator kindly."},
                {"隐私政策", "Privacy Policy: your words stay on your device."},
        };
        for (ProtocolSpan link : links) {
            // A span of type 7 expects the first row, and any other type expects the second.
            String[] page = expected[link.type == 7 ? 0 : 1];
            link.onClick(tip);
            // The previous article is finishing, so current skips it until the new one opens.
            AppHost.waitFor(() -> AppHost.current() instanceof ArticleActivity);
            Activity article = AppHost.current();
            assertEquals(page[0], ((TextView) article.findViewById(R.id.title)).getText().toString());
            // The shadow keeps the data passed to the last loadDataWithBaseURL call.
            assertEquals(page[1], shadowOf((android.webkit.WebView) article.findViewById(R.id.webView))
                    .getLastLoadDataWithBaseURL().data);
            // Back must finish the article so that the next link's wait does not match it.
            article.findViewById(R.id.back).performClick();
            assertTrue(article.isFinishing());
        }
    }
}
