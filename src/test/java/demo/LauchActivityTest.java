/*
 * Tests LauchActivity's consent and start-up flow against a local CmsServer. Each test that needs
 * the CMS points Constants.CMS_URL at it, and stopCms shuts the server after every test. waitFor
 * and logs are also used by MainActivityTest, SplashActivityTest and StartApp.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.md.yfdzz.vivo.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import cms.CmsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauchActivityTest {
    private HttpServer cms;

    private void startCms(File apps) throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address, so repeated runs do not clash.
        cms = CmsServer.start(0, apps);
        Constants.CMS_URL = "http://127.0.0.1:" + cms.getAddress().getPort();
    }

    @After
    public void stopCms() {
        // cms stays null in tests that never start it, such as the privacy-page test.
        if (cms != null) {
            cms.stop(0);
        }
    }

    /** Runs the main looper until the condition holds, while checkAppsInfo's thread talks to the CMS. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about 5 seconds in all. Each round idles the
        // main looper so that results posted back from the background thread get delivered. The
        // final assert fails the test on timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<String> logs(String tag) {
        // Only the message text is kept, in the order it was logged, so tests compare plain
        // strings.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private void assertSplashStartedBy(LauchActivity activity) throws InterruptedException {
        // peek leaves the intent in place for the get on the next line.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunConsentYesFetchesParamsStartsSdksAndSplash() throws Exception {
        startCms(new File("stubs/cms/apps.json"));
        LauchActivity activity = Robolectric.setupActivity(LauchActivity.class);
        TextView text = activity.findViewById(R.id.yinsiText);
        // The privacy text must be visible before the user consents.
        assertTrue(text.isShown() && text.getText().length() > 0);
        assertTrue(activity.findViewById(R.id.No).isShown());

        activity.findViewById(R.id.Yes).performClick();
        // Yes is tapped twice to check that a double tap sends only one request: exactly one
        // appPackage log is expected below.
        activity.findViewById(R.id.Yes).performClick();
        assertSplashStartedBy(activity);
        assertEquals(1, logs("appPackage").size());
        // Consent is stored under isYes in the test preferences file;
        // returningUserGoesStraightToParams sets that value in advance to skip the consent screen.
        assertEquals("Yes", activity.getSharedPreferences("test", 0).getString("isYes", null));
        // These expected values come from stubs/cms/apps.json, and the SDK stubs log what they are
        // given.
        assertEquals("media-id", PlatformManager.getInstance().getAppKey());
        assertTrue(logs("UMConfigure").contains("init um-app-key ddy"));
        assertTrue(logs("VivoUnionSDK").contains("initSdk " + Constants.UNION_KEY + " false"));
        assertTrue(logs("VivoAdManager").contains("init media-id"));
    }

    @Test
    public void returningUserGoesStraightToParams() throws Exception {
        startCms(new File("stubs/cms/apps.json"));
        // commit writes synchronously, so the value is in place before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("test", 0).edit().putString("isYes", "Yes").commit();
        LauchActivity activity = Robolectric.setupActivity(LauchActivity.class);
        // Yes is absent, so the consent layout was never inflated.
        assertNull(activity.findViewById(R.id.Yes));
        assertSplashStartedBy(activity);
    }

    @Test
    public void badReplyOrNoCmsLogsAndStillStartsSplash() throws Exception {
        File noApps = File.createTempFile("apps", ".json");
        // A data file with no packages makes the CMS answer with an error and no platformParams.
        Files.write(noApps.toPath(), "{}".getBytes());
        startCms(noApps);
        LauchActivity activity = Robolectric.setupActivity(LauchActivity.class);
        // checkAppsInfo is called directly, so the test does not go through consent.
        activity.checkAppsInfo();
        assertSplashStartedBy(activity);
        // With the server stopped, the second request cannot connect.
        cms.stop(0);
        activity = Robolectric.setupActivity(LauchActivity.class);
        activity.checkAppsInfo();
        assertSplashStartedBy(activity);
        // Each of the two failures logs once under this tag.
        assertEquals(2, logs("LayaBox_responseText").size());
    }

    @Test
    public void privacyPageOpensOverConsentAndClosesAlone() {
        LauchActivity activity = Robolectric.setupActivity(LauchActivity.class);
        // The page is opened directly; idling runs any posted view work before the WebView is
        // looked up.
        activity.showWebViewClient("file:///android_asset/privacy.html");
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.web);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.guanbi).performClick();
        assertNull(activity.findViewById(R.id.web));
        assertTrue(activity.findViewById(R.id.Yes).isShown());
    }
}
