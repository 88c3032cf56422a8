/*
 * Static entry points the game calls for ads or quitting. Each ad request is posted to the
 * main-thread handler and forwarded to the registered MainActivity with the fixed value 1; the
 * optionsId argument is ignored.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class JSBridge{
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * Set by MainActivity.onCreate; a posted request that runs before then has no activity to
	 * call.
	 */
	public static MainActivity mMainActivity = null;
	public static int showInterstitialCount = 0;

	/**
	 * 展示插屏广告
	 */
	public static void showInterstitial(double optionsId){
		m_Handler.post(new Runnable(){
			@Override
			public void run(){
				mMainActivity.showInterstitial(1);
			}
		});
	}
	/**
	 * 展示banner广告
	 */
	public static void showBannerAd(double optionsId) {
		m_Handler.post(new Runnable(){
			@Override
			public void run() {
				mMainActivity.showBanner(1);
			}
		});
	}
	/**
	 * 展示原生广告
	 */
	public static void showNativeAd(double optionsId) {
		m_Handler.post(new Runnable(){
			@Override
			public void run() {
				mMainActivity.showNativeAd(1);
			}
		});
	}
	/**
	 * 展示激励视频广告
	 */
	public static void showVideoAd(double optionsId){
        Log.e("Laya", "激励: ");
		m_Handler.post(new Runnable(){
			@Override
			public void run(){
                Log.e("Laya", "激励: ");
				mMainActivity.showReward(1);
			}
		});
	}
	
	/**
	 * 退出游戏
	 */
	public static void exitGame(double optionsId){
		// Ends the process immediately on the calling thread, without the main-thread hop the ad
		// methods use.
		System.exit(0);
	}
	
	
}
