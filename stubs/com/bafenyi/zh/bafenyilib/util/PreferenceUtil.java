// Stand-in for the maker's library preferences (com.bafenyi.zh.bafenyilib.util.PreferenceUtil), over the app's SPUtils store.
package com.bafenyi.zh.bafenyilib.util;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceUtil {
    public static String getString(String key, String def) {
        return SPUtils.getInstance().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SPUtils.getInstance().getBoolean(key, def);
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
