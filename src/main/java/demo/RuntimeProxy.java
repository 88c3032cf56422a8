package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * What the engine asks of the app through MainActivity.initEngine: here, the cache directory.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
	private Activity mActivity;

	public RuntimeProxy(Activity activity) {
		mActivity = activity;
	}

	@Override
	public Object laya_get_value(String key) {
		if (key.equals("CacheDir")) {
			return mActivity.getCacheDir().getAbsolutePath();
		}
		return null;
	}
}
