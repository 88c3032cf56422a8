package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Stand-in for the LayaAir engine, which is not rebuilt: keeps its options and its lifecycle state,
 * asks the proxy for the cache directory on init, and shows a plain placeholder view.
 */
public class GameEngine implements IPlugin {
    private final Context context;
    private final Map<String, String> options = new LinkedHashMap<>();
    private IPluginRuntimeProxy proxy;
    private String state = "created";

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    /**
     * Unlike LayaAir, whose init starts the engine, this only logs the options and the proxy's
     * CacheDir value, ignores threadMode, and throws NullPointerException if no proxy was set.
     */
    @Override
    public void game_plugin_init(int threadMode) {
        setState("init " + options + " cache " + proxy.laya_get_value("CacheDir"));
    }

    @Override
    public View game_plugin_get_view() {
        TextView view = new TextView(context);
        view.setText("LayaAir " + options.get("gameUrl"));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.LTGRAY);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        setState("paused");
    }

    @Override
    public void game_plugin_onResume() {
        setState("resumed");
    }

    @Override
    public void game_plugin_onDestory() {
        setState("destroyed");
    }

    private void setState(String state) {
        this.state = state;
        Log.i("GameEngine", state);
    }
}
