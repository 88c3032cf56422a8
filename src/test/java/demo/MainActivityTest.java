/*
 * Tests MainActivity's engine setup, the four kinds of ad that JSBridge triggers, and the exit
 * dialog, all against the vivo SDK stubs. setUp gives the stub VivoAdManager a media id and fills
 * PlatformManager's ad ids before the activity is built, since the stub loads fail without them.
 * assertGameSent checks what was sent back to the game through the ConchJNI log lines.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.md.yfdzz.vivo.R;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup nativeContainer;

    @Before
    public void setUp() throws Exception {
        // init comes before the activity is built, so every load in these tests passes the stub's
        // media id check.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "media-id");
        setIds(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The native ad container is found as the parent of its close button. Once an ad is closed
        // or fails, it holds only that button, hence a child count of 1.
        nativeContainer = (ViewGroup) activity.findViewById(R.id.close_iv).getParent();
    }

    private static void setIds(boolean given) throws Exception {
        JSONArray params = new JSONArray();
        for (String key : new String[] {"interstitialId", "bannerId", "expressId", "rewardId"}) {
            // When given, each id's value is its own key; otherwise it is empty, and an empty id
            // makes the stub load fail with "empty position id".
            params.put(new JSONObject().put("key", key).put("value", given ? key : ""));
        }
        PlatformManager.getInstance().setPlatformParams(params);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertGameSent(String... calls) {
        // Each name becomes "JavaBridgeManager.name(1)", and the list must match all ConchJNI logs
        // exactly and in order: assertGameSent("onRewarded") expects just
        // ["JavaBridgeManager.onRewarded(1)"].
        assertEquals(Arrays.stream(calls).map(call -> "JavaBridgeManager." + call + "(1)").collect(Collectors.toList()),
                LauchActivityTest.logs("ConchJNI"));
    }

    @Test
    public void engineSetUpWithOverlayOnTopAndLifecyclePassedOn() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first content child is the engine stub's view, whose text shows the standalone game
        // URL; the second is the banner container laid on top.
        assertEquals("LayaAir http://stand.alone.version/index.js", ((TextView) content.getChildAt(0)).getText().toString());
        assertSame(activity.bannerView.getParent(), content.getChildAt(1));
        assertSame(activity, JSBridge.mMainActivity);

        // Driving the lifecycle through to destroy checks that each callback reaches the engine
        // stub, which logs under GameEngine.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("init {localize=true, gameUrl=http://stand.alone.version/index.js} cache "
                + activity.getCacheDir().getAbsolutePath(), "resumed", "paused", "destroyed"), LauchActivityTest.logs("GameEngine"));
    }

    @Test
    public void interstitialShows() {
        JSBridge.showInterstitial(0);
        // The stub answers only on the main looper, so nothing reaches the game until idle runs.
        idle();
        assertGameSent("onBeforeShowAd", "onRenderSuccess");
    }

    @Test
    public void bannerShownOnceReady() {
        JSBridge.showBannerAd(0);
        // runOneTask runs only the first posted task, which, as the asserts show, adds the banner
        // view while it is still GONE. The stub's ready answer is posted later, and the idle below
        // runs it to make the banner visible.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        assertEquals(1, activity.bannerView.getChildCount());
        idle();
        assertEquals(View.VISIBLE, activity.bannerView.getVisibility());
    }

    @Test
    public void nativeAdShownThenClosedByCloseButton() {
        JSBridge.showNativeAd(0);
        idle();
        assertTrue(nativeContainer.getChildAt(0) instanceof VivoNativeExpressView);
        assertTrue(nativeContainer.getChildAt(0).isShown());

        // Closing removes the ad view and leaves only the close button.
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(1, nativeContainer.getChildCount());
    }

    @Test
    public void rewardedVideoPlaysThrough() {
        JSBridge.showVideoAd(0);
        idle();
        assertGameSent("onBeforeShowAd", "onRewarded", "onAfterShowAd", "onVideoClose", "onAfterShowAd");
    }

    @Test
    public void adsWithoutPositionIdFail() throws Exception {
        // Emptying the ids after setup makes every stub load fail.
        setIds(false);
        JSBridge.showInterstitial(0);
        JSBridge.showBannerAd(0);
        JSBridge.showNativeAd(0);
        JSBridge.showVideoAd(0);
        idle();
        // Two failures reach the game, each as onDismissed followed by onAfterShowAd. The banner
        // stays hidden and no native view is added.
        assertGameSent("onDismissed", "onAfterShowAd", "onDismissed", "onAfterShowAd");
        assertEquals(View.GONE, activity.bannerView.getVisibility());
        assertEquals(1, nativeContainer.getChildCount());
    }

    private AlertDialog pressBack() {
        // Only a key-down event is sent, so the dialog must appear on the down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void exitDialogCancelKeepsGameConfirmFinishesIt() {
        // The negative button leaves the game running; the positive button below finishes the
        // activity.
        pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
