/*
 * Shows a splash ad and then moves on to MainActivity, whether the ad is dismissed or fails to
 * load. The position id comes from PlatformManager, so the CMS parameters must be set before this
 * activity starts; an unset id reads as empty.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

/**
 * Splash screen: shows a splash ad, then hands over to MainActivity when the ad ends or none comes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashAdParams.Builder builder = new SplashAdParams.Builder(PlatformManager.getInstance().splashId());
        // Constants.SPLASH_AD_TIME is in seconds and the builder takes milliseconds: a value of 3
        // gives 3000.
        builder.setFetchTimeout(Constants.SPLASH_AD_TIME * 1000);
        builder.setAppTitle(Constants.APP_TITLE);
        builder.setAppDesc(Constants.APP_DESC);
        new VivoSplashAd(SplashActivity.this, new SplashAdListener() {
            @Override
            public void onADPresent() {
                Log.e("Laya", "splash onADPresent");
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADDismissed() {
                // Both the dismiss and the no-ad callbacks end in toMain, so the app goes on
                // whether or not an ad shows. A click alone does nothing.
                toMain();
            }

            @Override
            public void onNoAD(VivoAdError error) {
                Log.e("Laya", "splash onNoAD:" + error.getErrorMsg());
                toMain();
            }
        }, builder.build()).loadAd();
    }

    private void toMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // finish takes the splash off the back stack, so Back in the game does not return to it.
        finish();
    }
}
