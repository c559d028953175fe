/*
 * Hosts the app's four bottom tabs and runs one-time startup work once the activity is set up.
 * initData works out whether a newer version exists and seeds the database with cities from a
 * bundled JSON asset on the first launch. It may then show a full-screen ad, builds the four tab
 * fragments in a fixed order and shows the first one. Tab clicks call showFragment with an index
 * into that list and setTabSelected with the matching flag, so the list order and the click
 * mapping must stay in step. The activity also handles double-back exit, starts a location lookup
 * after permission results, and passes permission results on to every tab fragment.
 */
package com.rensafen.srdh.fjb78.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.application.app;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.fragment.tab.HomeFragment;
import com.rensafen.srdh.fjb78.fragment.tab.LibraryFragment;
import com.rensafen.srdh.fjb78.fragment.tab.MoreFragment;
import com.rensafen.srdh.fjb78.fragment.tab.StudyFragment;
import com.rensafen.srdh.fjb78.util.CityListType;

import com.blankj.utilcode.util.SPUtils;
import app.util.LunarCalendar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainActivity extends BaseActivity {
    /**
     * The four tab icons below are bound by MainActivity_ViewBinding, which also routes their
     * clicks to onViewClicked; the two badge views only have their visibility set in onResume.
     */
    @BindView(R.id.item_home)
    public ImageView item_home;
    @BindView(R.id.item_library)
    public ImageView item_library;
    @BindView(R.id.item_study)
    public ImageView item_study;
    @BindView(R.id.item_more)
    public ImageView item_more;
    @BindView(R.id.iv_red)
    public ImageView iv_red;

    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Each fragment is created once in initData if still null and kept for the activity's life, so
     * showFragment can hide and show the same instances instead of recreating them.
     */
    public HomeFragment homeFragment;
    public LibraryFragment libraryFragment;
    public StudyFragment studyFragment;
    public MoreFragment moreFragment;
    /**
     * Holds home, library, study and more at indices 0 to 3; onViewClicked and showFragment rely
     * on this order.
     */
    public ArrayList<Fragment> fragments;

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Crash reporting is started on the application context before any other work in initData.
        CrashReport.initCrashReport(app.getInstance(), "", false);
        //判断版本号 升级后是否有新版本
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            app.hasNewVersion = true;
        } else {
            app.hasNewVersion = false;
        }
        // Unless the flag read here is set, the font style is cleared and the stored font index is
        // reset to 0, on each start for which it stays unset.
        if (!LunarCalendar.getBoolean("", false)) {
            LunarCalendar.putString("fontStyle", "");
            app.getInstance().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("now_font", 0).apply();
        }

        // isFirstOpen is cleared before the city data is loaded, so the load runs at most once
        // even if reading or parsing fails.
        if (LunarCalendar.getBoolean("isFirstOpen", true)) {
            LunarCalendar.putBoolean("isFirstOpen", false);
            LunarCalendar.putString("fontStyle", "");
            BufferedReader reader = null;
            StringBuilder jsonBuilder = new StringBuilder();
            AssetManager am = getAssets();
            ArrayList listGson = null;
            try {
                reader = new BufferedReader(new InputStreamReader(am.open("allcity.json"), StandardCharsets.UTF_8));

                String line;
                // Lines are joined without separators, which leaves the meaning of the JSON text
                // unchanged.
                while ((line = reader.readLine()) != null) {
                    jsonBuilder.append(line);
                }
                reader.close();
                // 解析 JSON 字符串
                Gson gson = new Gson();
                // CityListType supplies the target type that Gson converts the whole text into.
                listGson = gson.fromJson(jsonBuilder.toString(), new CityListType().getType());
            } catch (IOException e) {
                // On a read failure listGson stays null, so nothing is written below.
                e.printStackTrace();
            }
            if (listGson != null) {
                // All parsed cities are inserted inside one transaction, so they are committed
                // together.
                realm.beginTransaction();
                realm.insert(listGson);
                realm.commitTransaction();
            }
        }
        setSwipeBackEnable(false);

        // Only non-VIP users get the full-screen video ad, whose events go to
        // FullScreenVideoListener.
        if (!LunarCalendar.isVip())
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""),
                    new FullScreenVideoListener(this));

        fragments = new ArrayList<>();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (libraryFragment == null) {
            libraryFragment = new LibraryFragment();
        }
        if (studyFragment == null) {
            studyFragment = new StudyFragment();
        }
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
        }
        fragments.add(homeFragment);
        fragments.add(libraryFragment);
        fragments.add(studyFragment);
        fragments.add(moreFragment);
        // The manager is kept in a field because showFragment reuses it for every later tab
        // switch.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentIndex is 0 here, so the home fragment replaces whatever occupies the content
        // container; the other fragments are added lazily by showFragment.
        transaction.replace(R.id.main_content_view, fragments.get(currentIndex)).commit();

        setTabSelected(true, false, false, false);

    }

    /**
     * Each case passes the tab's index in fragments and marks only that tab selected; ids not
     * listed here never reach this method.
     */
    @OnClick({R.id.item_home, R.id.item_library, R.id.item_more, R.id.item_study})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.item_home:
                showFragment(0);
                setTabSelected(true, false, false, false);
                break;
            case R.id.item_library:
                showFragment(1);
                setTabSelected(false, true, false, false);
                break;
            case R.id.item_study:
                showFragment(2);
                setTabSelected(false, false, true, false);
                break;
            case R.id.item_more:
                showFragment(3);
                setTabSelected(false, false, false, true);
                break;
        }
    }

    public int currentIndex = 0;
    public FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Hides the visible fragment, then either shows the target or adds it the first time, so every
     * added fragment keeps its state. commitAllowingStateLoss lets a switch go through even after
     * state has been saved, though such a transaction may not be restored. currentIndex is updated
     * last so the next call hides this fragment; an index outside 0 to 3 throws
     * IndexOutOfBoundsException.
     */
    public final void showFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(index);
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.main_content_view, targetFragment);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * 选择后显示颜色
     */
    public final void setTabSelected(boolean home, boolean library, boolean study, boolean more) {
        // Every call in this class passes exactly one true, matching the fragment that was just
        // shown.
        item_home.setSelected(home);
        item_library.setSelected(library);
        item_study.setSelected(study);
        item_more.setSelected(more);
    }


    /**
     * Seconds-of-day of the previous back press as text; "0" means no press is recorded yet.
     */
    public String lastBackTime = "0";

    /**
     * 返回两次退出
     */
    @Override
    public void onBackPressed() {

        // Example: a first press at 47109 stores that value and shows the toast; a second press at
        // 47110 gives a gap of 1, below 2, so the activity finishes, while a press at 47111 only
        // stores the new time.
        String nowBackTime = getSecondsOfDay();

        // Past midnight the count starts again from 0, so the gap is taken without its sign.
        if (!lastBackTime.equals("0") && Math.abs(Integer.parseInt(nowBackTime) - Integer.parseInt(lastBackTime)) < 2) {
            finish();
        } else {
            ToastUtils.showLong("再次返回退出应用");
            // A fresh reading is taken here, so the stored value can be a second later than the
            // one just compared.
            lastBackTime = getSecondsOfDay();
        }
    }


    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    //获取当天开始到现在经过的秒数
    public final String getSecondsOfDay() {
        // 获取当天时间的小时，分钟和秒
        String hoursOfDayString = LunarCalendar.formatTime(new Date().getTime()).substring(11, 14).replace(".", "");
        String minutesOfDayString = LunarCalendar.formatTime(new Date().getTime()).substring(14, 16).replace(".", "");
        String secondsOfDayString = LunarCalendar.formatTime(new Date().getTime()).substring(16).replace(".", "");

        // Each part is sliced from its own formatTime call, at character positions 11 to 13, 14 to
        // 15 and 16 onward, with dots removed before parsing.
        int hoursOfDayInt = Integer.parseInt(hoursOfDayString);
        int minutesOfDayInt = Integer.parseInt(minutesOfDayString);
        int secondsOfDayInt = Integer.parseInt(secondsOfDayString);

        // 计算当天时间的秒数
        int secondsOfDay = hoursOfDayInt * 60 * 60 + minutesOfDayInt * 60 + secondsOfDayInt;

        // Example: parts 13, 05 and 09 give 13*3600 + 5*60 + 9 = 47109; valid clock parts yield 0
        // to 86399.
        return String.valueOf(secondsOfDay);
    }

    /**
     * Created by requestLocation and used by onDestroy to remove the listener's updates; it stays
     * null if location was never requested.
     */
    public LocationManager locationManager;
    private String locationProvider;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from another screen, location is requested once coarse location permission is
        // granted; other request codes only reach the superclass.
        if (requestCode == 887) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 301:
                // Location is requested only when the first two results are both granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    }
                }
                break;
        }

        // Every non-null tab fragment then receives the same result whatever the request code, so
        // a fragment that made the request can handle it itself.
        if (fragments == null || fragments.size() == 0) return;
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void requestLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providerList = locationManager.getProviders(true);
        // GPS is preferred over the network provider; with neither enabled, the method returns
        // without requesting anything.
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }

        // Either fine or coarse permission is enough to continue.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A last known fix, if present, starts an asynchronous reverse-geocoding request for its
        // coordinates; OkHttp delivers the response to GeocodeCallback on a background thread.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            location.getLatitude();
            location.getLongitude();
            String latitude = location.getLatitude() + "";
            String longitude = location.getLongitude() + "";
            Log.d("devuser", "--------------showLoadindDialog: -------------" + latitude);
            String url = "https://api.map.baidu.com/geocoder?output=json&location=" + latitude + "," + longitude + "";
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            call.enqueue(new GeocodeCallback(this));
        }

        // Updates are then registered every 3000 ms or 1 m of movement, even when no last fix
        // existed; they stay active until onDestroy removes them.
        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
    }

    /**
     * All four callbacks are empty, so location updates delivered here are discarded.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationManager is null when requestLocation never ran, and then there is nothing to
        // remove.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The update badge takes priority; without a new version the red dot shows until the
        // stored PrivacyPolicy value equals the configured one.
        if (app.hasNewVersion) {
            iv_new_update.setVisibility(View.VISIBLE);
            iv_red.setVisibility(View.INVISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
            iv_red.setVisibility((SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE));
        }
    }

}
