// Stand-in for the maker's library helpers (com.bafenyi.zh.bafenyilib.BFYMethod): plain Android intents, settings from system properties "bfy.*".
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {
    public static boolean phoneState;
    public static String reported;

    /** No city restriction here: answers at once with "not restricted". */
    public static void getTenseCity(String a, String b, String c, BFYRequestListener.TenseCityResult result) {
        result.onResult(false, false, "", "");
    }

    public static void setPhoneState(boolean state) {
        phoneState = state;
    }

    public static void report(Activity activity, String event) {
        reported = event;
    }

    public static boolean isReviewState() {
        return false;
    }

    public static boolean isShowAdState() {
        return Boolean.parseBoolean(System.getProperty("bfy.isShowAdState", "false"));
    }

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType urlType) {
        String def = urlType == Enum.UrlType.UrlTypeFeedBack ? "https://poetry.example/feedback" : "https://poetry.example/apps";
        String url = System.getProperty("bfy." + urlType.name(), def);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void score(BFYBaseActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(BFYBaseActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
