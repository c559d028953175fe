/*
 * Walks the app from its launcher intent through the splash screen and its first dialog into
 * MainActivity. It then taps each of the four bottom tabs in turn, printing the visible text of
 * each tab's content and of any dialog still showing. A local poetry server is started first, and
 * its address is put in the poetry.server system property. When Robolectric runs with NATIVE
 * graphics, each tab's window is also saved as a PNG under target/screens.
 */
package com.rensafen.srdh.fjb78;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.rensafen.srdh.fjb78.activity.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import poetryserver.PoetryServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (run only with -Dtest=AppStart): the app from its launcher intent to each main tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started on port 0, and its base URL is read back from the running
        // instance. The property therefore holds the address it actually listens on.
        PoetryServer server = PoetryServer.start(0);
        System.setProperty("poetry.server", server.baseUrl());
        System.out.println("poetry server stand-in at " + server.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.rensafen.srdh.fjb78");
        assertNotNull(launcher);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The dialog raised while the splash was set up is the newest one. Tapping tvKnow accepts
        // it, and idling two seconds of main-looper time runs whatever the click queued before the
        // next started activity is read.
        Dialog notice = ShadowDialog.getLatestDialog();
        System.out.println("== privacy notice ==\n" + texts(notice.getWindow().getDecorView()));
        notice.findViewById(R.id.tvKnow).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // If the splash started nothing, next is null and the assertion line throws instead of
        // failing cleanly.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.item_home, R.id.item_library, R.id.item_study, R.id.item_more};
        String[] names = {"home", "library", "study", "more"};
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // About two seconds of real time in 20 ms steps, idling the looper each time. Replies
            // the tab fetches in the background can then be posted back and shown before the texts
            // are read.
            for (int n = 0; n < 100; n++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            View content = main.findViewById(R.id.main_content_view);
            System.out.println("== tab " + names[i] + " ==\n" + texts(content));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("(dialog) " + texts(dialog.getWindow().getDecorView()));
            }
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                View root = main.getWindow().getDecorView();
                // Width and height come from the decor view after setup, and createBitmap rejects
                // a zero size, so the window must already be laid out.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File(dir, names[i] + ".png");
                try (FileOutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("screenshot: " + out.getPath());
            }
        }
        server.stop();
    }

    /**
     * Flattens a view tree into its visible TextView texts, one per line, with the trailing
     * newline trimmed.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE cuts off its whole subtree, and a TextView with empty text
        // adds no line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
