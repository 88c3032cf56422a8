package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.md.yfdzz.vivo.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import cms.CmsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the app from its launcher activity, with the CMS stand-in on 127.0.0.1. It
 * taps Yes on the consent screen, starts each activity that the app asks for and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer cms = CmsServer.start(0, new File("stubs/cms/apps.json"));
        Constants.CMS_URL = "http://127.0.0.1:" + cms.getAddress().getPort();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Activity activity = show(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
        activity.findViewById(R.id.Yes).performClick();
        // The loop has no limit of its own; waitFor's assert fails the run if a screen starts
        // nothing.
        while (!(activity instanceof MainActivity)) {
            // A fixed copy for the lambda, which cannot capture the reassigned activity variable.
            Activity current = activity;
            LauchActivityTest.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            activity = show(shadowOf(current).getNextStartedActivity());
        }
        cms.stop(0);
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is looked up by the intent's component name, and the same intent is passed on,
        // so the new activity sees its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs posted work, such as the stub ad answers, before the screen is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Only visible text views are printed; the loop recurses into every child of each
        // ViewGroup, depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
