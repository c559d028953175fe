package com.common.base.util;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;

/** The app's version, event log and the stack of live activities (kept by the Application's activity callbacks). */
public class ActivityStackUtil {
    public static final ArrayList<Activity> activities = new ArrayList<>();

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static void logEvent(String event, String value) {
        Log.i("event", event + value);
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
