/*
 * Runs the game. The LayaAir engine view becomes the content, an inflated overlay is added on top,
 * and the activity registers itself with JSBridge so the game's ad requests reach it. Each show
 * method reads its placement id from PlatformManager, builds a fresh ad object and loads it.
 * Interstitial and rewarded outcomes are reported to the game through RunJS, while native and
 * banner ads only change the overlay. A Back or Home key event opens the union SDK's exit dialog,
 * and lifecycle events reach the engine only after it has been initialised.
 */
package demo;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.md.yfdzz.vivo.R;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;

/**
 * Hosts the LayaAir engine view with an overlay that holds the banner container. Ad outcomes go
 * back to the game as ConchJNI.RunJS calls on JavaBridgeManager, with the show call's mParam
 * (1 from JSBridge).
 */
public class MainActivity extends Activity {
	public static Handler handler = new Handler(Looper.getMainLooper());

	private IPluginRuntimeProxy mProxy = null;
	private IPlugin mPlugin = null;
	
	/**
	 * Set only at the end of initEngine. The lifecycle overrides call mPlugin only while this is
	 * true, so they never touch an engine that was not created.
	 */
	boolean isLoad = false;

	private VivoNativeAd mVivoNativeAd;

	public FrameLayout bannerView;
	public static LinearLayout NativeLayout;

	private FrameLayout container;
	private AQuery mAQuery;

	public static RelativeLayout view;
	private UnifiedVivoNativeExpressAd nativeExpressAd;
	private UnifiedVivoNativeExpressAdListener expressAdListener;
	private FrameLayout flContainer;

	private Object UnifiedVivoNativeExpressAdListener;
	private VivoBannerAd vivoBannerAd;
	private VivoVideoAd vivoVideoAd;

	private PlatformManager SettingSp;
	private boolean autoHeight;
	private CheckBox autoHeightCkb;
	private boolean autoWidth;
	private CheckBox autoWidthCkb;
	private EditText heightEdt;
	private EditText widthEdt;
	private String positionId;
	private TextView tvMaterialType;
	private int videoPolicy;
	private Spinner videoPolicySpn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The engine goes first: its setContentView installs the game view, and addContentView
		// below layers the overlay over it. In the reverse order, setContentView would replace the
		// overlay.
		initEngine();
		view = (RelativeLayout)getLayoutInflater().inflate(R.layout.activity_main, null);
		bannerView=view.findViewById(R.id.bannerView);
		flContainer=view.findViewById(R.id.flContainer);
		mAQuery = new AQuery(this);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		addContentView(view, param);

		// Registered last, so JSBridge requests that run before this point find no activity.
		JSBridge.mMainActivity = this;
	}

	public void initEngine() {
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);

		mPlugin.game_plugin_set_option("localize", "true");
		//独立版
		mPlugin.game_plugin_set_option("gameUrl","http://stand.alone.version/index.js");

		mPlugin.game_plugin_init(3);
		this.setContentView(mPlugin.game_plugin_get_view());

		isLoad = true;
	}

	public void jumpPrivacyStatement(){

	}
	public void jumpLeisureSubject(){

	}
	/**
	 * 原生广告
	 */
	public void showNativeAd(final int mParam){
		positionId = PlatformManager.getInstance().getCurrentExpressId();
		AdParams.Builder builder = new AdParams.Builder(positionId);
		// Nothing in this class assigns videoPolicy, so the int default 0 is sent.
		builder.setVideoPolicy(videoPolicy);
		//设置sdk返回给媒体的模板View宽度
		builder.setNativeExpressWidth(360);
		//设置sdk返回给媒体的模板View高度
		builder.setNativeExpressHegiht(200);
		// A new express ad and listener are built on every call. Failures, clicks, shows and
		// closes are only logged, and mParam is never passed back to the game.
		nativeExpressAd = new UnifiedVivoNativeExpressAd(MainActivity.this, builder.build(), new UnifiedVivoNativeExpressAdListener(){
			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				Log.e("Laya", "1111111111111111111onAdFailed" +"111" + vivoAdError);
			}

			@Override
			public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
				Log.e("Laya", "1111111111111111111onAdReady" + vivoNativeExpressView);
				// Index 0 places the ad beneath any children already in flContainer, so views
				// added earlier draw above it.
				flContainer.addView(vivoNativeExpressView, 0);
				// Each ready ad rebinds close_iv, so the button destroys the most recently shown
				// ad view.
				mAQuery.id( R.id.close_iv).clicked(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						vivoNativeExpressView.destroy();
						Log.e("Laya", "原生广告关闭");
					}
				});

			}

			@Override
			public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
				Log.e("Laya", "11111111111111onAdClick" +"111");
			}

			@Override
			public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
				Log.e("Laya", "111111111111111onAdShow" +"111");
			}

			@Override
			public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
				Log.e("Laya", "111111111111111111111onAdClose" +"1111");
			}
		});

		nativeExpressAd.loadAd();
	}

	/**
	 * 展示插屏广告
	 */
	private VivoInterstitialAd vivoInterstitialAd;
	/**
	 * The ad is loaded first and shown from onAdReady, so the game gets onBeforeShowAd right after
	 * showAd and then onRenderSuccess when the ad appears. With mParam 1 the script is
	 * "JavaBridgeManager.onRenderSuccess(1)". A failed load sends onDismissed and then
	 * onAfterShowAd; closing sends nothing.
	 */
	public void showInterstitial(final int mParam){

		String interstitialId = PlatformManager.getInstance().interstitialId();
		Log.e("LayaBox","插屏广告id : "+interstitialId);
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(interstitialId);
		//返回指定的页面url
		String backUrl ="vivobrowser://browser.vivo.com";
		//设置返回本应用按钮的名字
		String btn_name = "testabcdteststststststtsst";
		builder.setBackUrlInfo(new BackUrlInfo(backUrl,btn_name));

		vivoInterstitialAd = new VivoInterstitialAd(MainActivity.this,builder.build(), new IAdListener() {
			@Override
			public void onAdShow() {
				Log.e("LayaBox","onAdShowsetBackUrlInfo");

				ConchJNI.RunJS("JavaBridgeManager.onRenderSuccess(" + mParam + ")");

			}
			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError error) {
				Log.e("LayaBox","onAdFailed:"+error.getErrorMsg()+"code:"+error.getErrorCode());
				ConchJNI.RunJS("JavaBridgeManager.onDismissed(" + mParam + ")");
				ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(" + mParam + ")");
			}
			@Override
			public void onAdReady() {
				Log.e("LayaBox","onAdReady");
				// The field is assigned before load() is called at the end of the method, so it
				// already holds the ad when this callback arrives.
				if (vivoInterstitialAd != null){
					vivoInterstitialAd.showAd();
					ConchJNI.RunJS("JavaBridgeManager.onBeforeShowAd(" + mParam + ")");
				}

			}
			@Override
			public void onAdClick() {
				Log.e("Laya","onAdClick");

			}
			@Override
			public void onAdClosed() {
				Log.i("Laya","onAdClosed");
			}
		});
		vivoInterstitialAd.load();

	}

	/**
	 * 展示激励视频
	 */
	public void showReward(int mParam) {
		// Rewarded video uses the same load-then-show flow. A verified reward sends onRewarded and
		// then onAfterShowAd, and closing sends onVideoClose and then onAfterShowAd. A load or
		// network failure sends onDismissed and then onAfterShowAd, while a playback error sends
		// onDismissed alone.
		String reward = PlatformManager.getInstance().rewardId();
		Log.e("Laya", "showReward : " + reward);
		VideoAdParams.Builder builder = new VideoAdParams.Builder(reward);

		vivoVideoAd = new VivoVideoAd(MainActivity.this, builder.build(), new VideoAdListener() {
			@Override
			public void onAdLoad() {
				Log.e("Laya", "激励onAdLoad");
				Button btnClose = view.findViewById(R.id.guanbi);
				// Here the game is told before showAd is called, the reverse of the interstitial's
				// order.
				ConchJNI.RunJS("JavaBridgeManager.onBeforeShowAd(" + mParam + ")");
				if (vivoVideoAd != null) {
					vivoVideoAd.showAd(MainActivity.this);

				}
			}

			@Override
			public void onAdFailed(String s) {
				Log.e("Laya", "激励onAdFailed: " + s);
				ConchJNI.RunJS("JavaBridgeManager.onDismissed(" + mParam + ")");

				ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(" + mParam + ")");

			}

			@Override
			public void onVideoStart() {
				Log.e("Laya", "onVideoStart");

			}

			@Override
			public void onVideoCompletion() {

			}

			@Override
			public void onVideoClose(int i) {
				Log.e("Laya", "onVideoClose");
				ConchJNI.RunJS("JavaBridgeManager.onVideoClose(" + mParam + ")");
				ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(" + mParam + ")");
			}

			@Override
			public void onVideoCloseAfterComplete() {
			}

			@Override
			public void onVideoError(String s) {
				Log.e("Laya", "onVideoError : " + s);
				ConchJNI.RunJS("JavaBridgeManager.onDismissed(" + mParam + ")");
			}

			@Override
			public void onFrequency() {


			}

			@Override
			public void onNetError(String s) {
				ConchJNI.RunJS("JavaBridgeManager.onDismissed(" + mParam + ")");
				ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(" + mParam + ")");
			}

			@Override
			public void onRequestLimit() {

			}

			@Override
			public void onVideoCached() {

			}

			@Override
			public void onRewardVerify() {
				ConchJNI.RunJS("JavaBridgeManager.onRewarded(" + mParam + ")");
				ConchJNI.RunJS("JavaBridgeManager.onAfterShowAd(" + mParam + ")");
			}
		});
		vivoVideoAd.loadAd();
	}

	/**
	 * 展示Banner广告
	 */
	public void showBanner(final int mParam) {

		Log.e("LayaBox", "showBannerAd ");
		String banner = PlatformManager.getInstance().bannerId();
		Log.e("LayaBox", "Banner id : " + banner);
		BannerAdParams.Builder builder = new BannerAdParams.Builder(banner);

		// The SDK refreshes the banner every 30 seconds.
		builder.setRefreshIntervalSeconds(30);
		//2.设置点击回弹url
		BackUrlInfo backUrlInfo = new BackUrlInfo("",
				"我是 Banner 的 btn_Name");
		Log.i("Laya","Banner");

		builder.setBackUrlInfo(backUrlInfo);
		//3.创建广告实例
		if(vivoBannerAd!=null){
			vivoBannerAd.destroy();
		}
		vivoBannerAd = new VivoBannerAd(MainActivity.this,builder.build(), new IAdListener() {

			@Override
			public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) { }
			@Override
			public void onAdReady() {
				bannerView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdClick() {
			}
			@Override
			public void onAdShow() {
			}
			@Override
			public void onAdClosed() {
			}
		});
		bannerView.removeAllViews();
		bannerView.setVisibility(View.GONE);
		View adView = vivoBannerAd.getAdView();
		if ( null != adView ) {
			bannerView.addView(adView);

		}

	}

	/**
	 * Back and Home are consumed by returning true, so the default key handling does not run for
	 * them. The exit dialog calls finish only on confirm; cancel leaves the game running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME	)
		{
			VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
				@Override
				public void onExitCancel() {

				}

				@Override
				public void onExitConfirm() {
					finish();
				}
			});
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Back presses that reach this callback get the same confirm-to-finish dialog as onKeyDown.
	 */
	@Override
	public void onBackPressed() {
		Log.e("Laya", "onBackPressed");
		VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
			@Override
			public void onExitCancel() {

			}

			@Override
			public void onExitConfirm() {
				finish();

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected void onPause() {
		super.onPause();

		if (isLoad) {
			mPlugin.game_plugin_onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (isLoad) {
			mPlugin.game_plugin_onResume();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Engine teardown runs after super.onDestroy and uses the same isLoad guard as pause and
		// resume.
		if (isLoad) {
			mPlugin.game_plugin_onDestory();
		}

	}

}
