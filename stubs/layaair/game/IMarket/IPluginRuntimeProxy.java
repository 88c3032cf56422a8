package layaair.game.IMarket;

/** Stand-in for the LayaAir engine's side of the app: the values the engine asks for. */
public interface IPluginRuntimeProxy {
    Object laya_get_value(String key);
}
