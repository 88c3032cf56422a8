package demo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the platform parameters that the CMS sends for this package, one instance for the process.
 * A parameter that the reply lacks reads as an empty string.
 */
public class PlatformManager {
    private static final PlatformManager instance = new PlatformManager();
    private final Map<String, String> params = new HashMap<>();

    public static PlatformManager getInstance() {
        return instance;
    }

    /**
     * Takes a list of {"key": NAME, "value": VALUE} objects, in place of the ones held before.
     */
    public void setPlatformParams(JSONArray platformParams) throws JSONException {
        params.clear();
        for (int i = 0; i < platformParams.length(); i++) {
            JSONObject param = platformParams.getJSONObject(i);
            params.put(param.getString("key"), param.getString("value"));
        }
    }

    private String get(String key) {
        return params.containsKey(key) ? params.get(key) : "";
    }

    public String getUMAppKey() {
        return get("UMAppKey");
    }

    public String getAppKey() {
        return get("appKey");
    }

    public String getCurrentExpressId() {
        return get("expressId");
    }

    public String interstitialId() {
        return get("interstitialId");
    }

    public String rewardId() {
        return get("rewardId");
    }

    public String bannerId() {
        return get("bannerId");
    }

    public String splashId() {
        return get("splashId");
    }
}
