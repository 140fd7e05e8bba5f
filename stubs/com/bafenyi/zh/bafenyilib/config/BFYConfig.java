/*
 * Stand-in for the maker's remote config, which no server here serves: each value is the caller's
 * default, or the app's own version code for both versions, unless a value was put into it.
 */
package com.bafenyi.zh.bafenyilib.config;

import java.util.HashMap;
import java.util.Map;

public class BFYConfig {
    /** The versionCode of src/main/AndroidManifest.xml. */
    private static final String APP_VERSION_CODE = "1";
    private static final Map<String, String> params = new HashMap<>();

    public static void put(String key, String value) {
        params.put(key, value);
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = params.get(key);
        return value == null ? defaultValue : value;
    }

    public static String getAppVersionCode() {
        return getOtherParamsForKey("appVersionCode", APP_VERSION_CODE);
    }

    public static String getUpdateVersion() {
        return getOtherParamsForKey("updateVersion", getAppVersionCode());
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }
}
