/*
 * Runs SplashActivity with a given splash id and checks that, with or without an ad, it starts
 * MainActivity and finishes. splashContent sets the id and the media id before the activity is
 * built, because onCreate reads the id; it then idles so that the stub's posted answers run.
 */
package demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ViewGroup splashContent(String splashId) throws Exception {
        PlatformManager.getInstance().setPlatformParams(new JSONArray().put(new JSONObject().put("key", "splashId").put("value", splashId)));
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), "media-id");
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void splashAdShowsTitleThenMainStarts() throws Exception {
        // With an id, the stub adds a placeholder showing the title and description as the first
        // content child.
        TextView placeholder = (TextView) splashContent("splash-id").getChildAt(0);
        assertEquals(Constants.APP_TITLE + "\n" + Constants.APP_DESC, placeholder.getText().toString());
        assertTrue(LauchActivityTest.logs("VivoSplashAd").contains("fetchTimeout " + Constants.SPLASH_AD_TIME * 1000));
    }

    @Test
    public void noSplashAdStillStartsMain() throws Exception {
        // An empty id makes the stub load fail, so no placeholder is added, yet MainActivity still
        // starts through onNoAD.
        assertEquals(0, splashContent("").getChildCount());
    }
}
