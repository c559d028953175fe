// Stand-in for the maker's ad library (com.bfy.adlibrary.BFYAdMethod): no ad network; ads show nothing and report closed, reward videos report watched.
package com.bfy.adlibrary;

import android.app.Activity;
import android.widget.FrameLayout;

public class BFYAdMethod {
    public static boolean initAd;

    public interface SplashAdListener {
        void onAdClose();
    }

    public interface FullScreenAdListener {
        void onAdClose();
    }

    public interface BannerListener {
        void onAdClose();
    }

    public interface RewardVideoListener {
        void onRewardResult(boolean watchedToEnd);
    }

    public static void initAd(Activity activity, String appName, boolean debug, String adJson, boolean personalized) {
        initAd = true;
    }

    public static boolean isNotInitAd() {
        return !initAd;
    }

    public static boolean isTTInit() {
        return initAd;
    }

    public static void showSplashAd(Activity activity, FrameLayout container, String adServer, String adJson,
                                    boolean skipAd, String splashAd, SplashAdListener listener) {
        listener.onAdClose();
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenAdListener listener) {
        listener.onAdClose();
    }

    public static void showBannerAd(Activity activity, boolean show, String adServer, String adJson,
                                    FrameLayout container, BannerListener listener) {
        listener.onAdClose();
    }

    public static void showRewardVideoAd(Activity activity, RewardVideoListener listener) {
        listener.onRewardResult(true);
    }
}
