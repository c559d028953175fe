// Stand-in for the maker's library config (com.bafenyi.zh.bafenyilib.config.BFYConfig): values from system properties "bfy.*".
package com.bafenyi.zh.bafenyilib.config;

import java.util.List;

public class BFYConfig {
    public static final String DEFAULT_APP_ID = "poetry_app";
    public static final String DEFAULT_APP_SECRET = "poetry_secret";
    /** Filled by BFYRequest.getMoreAppPic. */
    public static List<String> moreAppPics;

    public static String getStaticticalAppid() {
        return System.getProperty("bfy.appId", DEFAULT_APP_ID);
    }

    public static String getStatisticalAppSecret() {
        return System.getProperty("bfy.appSecret", DEFAULT_APP_SECRET);
    }

    public static String getOtherParamsForKey(String key, String def) {
        return System.getProperty("bfy." + key, def);
    }

    public static boolean getTenseCity() {
        return Boolean.parseBoolean(System.getProperty("bfy.tenseCity", "false"));
    }

    public static String getAdServer() {
        return System.getProperty("bfy.adServer", "");
    }

    public static String getUpdateVersion() {
        return System.getProperty("bfy.update_version", getAppVersionCode());
    }

    public static String getAppVersionCode() {
        return System.getProperty("bfy.appVersionCode", "1");
    }

    public static List<String> getMoreAppPics() {
        return moreAppPics;
    }
}
