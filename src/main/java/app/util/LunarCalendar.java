/*
 * Stateless helpers: preference reads and writes through SPUtils' default store, date formatting,
 * poem text cleanup and font choice, view snapshots, picked-image paths, runtime permissions,
 * brightness and dialog animators. The only shared state is that store, where isVip reads "isPro"
 * and setPoetryFont reads "fontStyle". requestPermission reports an existing grant at once but
 * leaves any answer to a request to the calling activity's permission result handling.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import k.a.a.g_2;

/**
 * Static helpers of the app: settings, dates, fonts, permissions, screen and view tools.
 */
public class LunarCalendar {

    /**
     * requestPermission calls it only with true, when every permission is already held.
     */
    public interface PermissionCallback {
        void onResult(boolean isOpen);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean isVip() {
        // An unset "isPro" key counts as not VIP.
        return getBoolean("isPro", false);
    }

    public static String formatDate(long time) {
        // Builds a new formatter on every call and formats in the device's default time zone; only
        // the pattern and locale are fixed.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** "yyyy.MM.dd HH.mm.ss": hours at 11–12, minutes at 14–15, seconds at 17–18. */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy.MM.dd HH.mm.ss", Locale.CHINA).format(new Date(time));
    }

    /** The poem text without markup, spaces and line breaks. */
    public static String formatContent(String content) {
        if (content == null) {
            return "";
        }
        // The first pattern strips every tag from < to the next >, the second all whitespace
        // including line breaks, so "<p>床前 明月光</p>\n" becomes 床前明月光.
        return content.replaceAll("<[^>]*>", "").replaceAll("\\s+", "");
    }

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void reportEvent(Activity activity, String event) {
        BFYMethod.report(activity, event);
    }

    /** Applies the reading font stored under "fontStyle" to a poem's title, author and text. */
    public static void setPoetryFont(Activity activity, TextView title, TextView author, TextView content) {
        int font;
        // An unset or unknown name falls back to sy_semi_bold, the same font as 默认体.
        switch (getString("fontStyle", "默认体")) {
            case "标题体":
                font = R.font.pangmenzhengdaobiaotiti;
                break;
            case "好身体":
                font = R.font.yshaoshenti;
                break;
            case "快乐体":
                font = R.font.zhankukuaileti;
                break;
            case "文艺体":
                font = R.font.youshebiaotihei;
                break;
            case "竹石体":
                font = R.font.yangrendongzhushiti;
                break;
            default:
                font = R.font.sy_semi_bold;
                break;
        }
        Typeface typeface = ResourcesCompat.getFont(activity, font);
        title.setTypeface(typeface);
        author.setTypeface(typeface);
        content.setTypeface(typeface);
    }

    /** Draws the whole content of a (scroll) view, not only its visible part. */
    public static Bitmap getViewBitmap(View view) {
        // For a ViewGroup with children only the first child is drawn, so a ScrollView yields its
        // whole content at full height; a leaf view or an empty group draws itself.
        View content = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : view;
        // Each side is at least 1 pixel, because Bitmap.createBitmap throws on a zero width or
        // height, as a view not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(content.getWidth(), 1), Math.max(content.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white rather than
        // clear.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /** The file path of a picked image; a content uri without one is copied to the cache. */
    public static String getImagePath(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the media store for the DATA column; a missing row, a null value or any query error
        // falls through to copying.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any failure while opening or copying, including a provider that returns no stream,
            // yields null.
            return null;
        }
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Stops at the first missing permission; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Granted already: calls back at once; else asks, and the activity's result handler takes the answer. */
    public static void requestPermission(Activity activity, String tag, int requestCode, String reason, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onResult(true);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /** Fills the privacy notice with the app's name. */
    public static void bindNoticeDialog(Activity activity, g_2 dialog) {
        TextView content = dialog.getView(R.id.tvNoticeContent);
        // notice_content must carry one format argument, which receives the app name.
        content.setText(activity.getString(R.string.notice_content, activity.getString(R.string.app_name)));
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Window brightness takes 0 to 1, so the 0–255 value is scaled: 255 gives 1.0 and 128
        // about 0.5; only this window is affected.
        params.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(params);
    }

    public static void setSystemBrightness(Activity activity, int brightness) {
        // Manual mode is set first so the written level is used as it is rather than adjusted
        // automatically; writing system settings needs the WRITE_SETTINGS grant, or putInt throws
        // SecurityException.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    public static Animator createInAnimator(View view) {
        // Fades from 0 to 1 while scaling from 80% to full size; the set is returned unstarted, so
        // the caller starts it and may set a duration.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f), ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f));
        return set;
    }

    public static Animator createOutAnimator(View view) {
        // The reverse of createInAnimator: fades out while shrinking to 80%, also returned
        // unstarted.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f), ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f));
        return set;
    }
}
