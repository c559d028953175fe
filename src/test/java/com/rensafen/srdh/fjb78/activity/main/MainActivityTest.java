/*
 * Exercises the main screen: the bottom bar switching between four tab fragments, the two-press
 * back exit, the badge views driven by bfy.* system properties, and the city table seeded into
 * Realm on first start. openTab(0) builds a MainActivity, and a property set before that call
 * changes what the build shows. tearDown clears the properties so later tests run with the
 * defaults. The last test drives the activity through a controller so it can be paused, send the
 * user to the About screen and be resumed.
 */
package com.rensafen.srdh.fjb78.activity.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.more.AboutActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CityCodeBean;

import io.realm.RealmQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {
    @After
    public void tearDown() {
        System.clearProperty("bfy.update_version");
        System.clearProperty("bfy.PrivacyPolicy");
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceCloses() {
        MainActivity main = openTab(0);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.item_home.isSelected());
        // The arrays line up by index: ids[i] is the bar button for tabs[i] and icons[i]. Home
        // comes last, so the loop ends back on the start tab.
        int[] ids = {R.id.item_library, R.id.item_study, R.id.item_more, R.id.item_home};
        Fragment[] tabs = {main.libraryFragment, main.studyFragment, main.moreFragment, main.homeFragment};
        ImageView[] icons = {main.item_library, main.item_study, main.item_more, main.item_home};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Fragment transactions run on the main looper, so it is drained before visibility is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, tabs[j].isVisible());
                assertEquals(i == j, icons[j].isSelected());
            }
        }

        // The first back press only shows a toast and keeps the activity open; the second press
        // finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The toast is posted, so the looper runs before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再次返回退出应用", toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void marksFollowVersionAndPolicyAndFirstStartLoadsCities() {
        // With the privacy property at 2 and no update property, only the red dot shows.
        System.setProperty("bfy.PrivacyPolicy", "2");
        MainActivity main = openTab(0);
        assertEquals(View.INVISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, main.iv_red.getVisibility());
        // Seeding on first start must have stored the row for 北京 with the code given here.
        assertEquals("101010100", new RealmQuery<>(main.realm, CityCodeBean.class).equalTo("city", "北京").findFirst().getCityCode());

        // Setting the update property to 2 flips both marks: the update mark shows and the red dot
        // hides.
        System.setProperty("bfy.update_version", "2");
        MainActivity updated = openTab(0);
        assertEquals(View.VISIBLE, updated.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, updated.iv_red.getVisibility());
        // After the second launch the city table must hold exactly eight rows.
        assertEquals(8, new RealmQuery<>(updated.realm, CityCodeBean.class).findAll().size());
    }

    @Test
    public void aVisitToAboutClearsTheRedDots() {
        System.setProperty("bfy.PrivacyPolicy", "2");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.item_more).performClick();
        idle();
        assertEquals(View.VISIBLE, main.iv_red.getVisibility());
        assertEquals(View.VISIBLE, main.moreFragment.iv_red.getVisibility());

        // lastClickTime is static and shared by all activities; it is zeroed so the earlier bar
        // click cannot block this tap.
        BaseActivity.lastClickTime = 0;
        main.findViewById(R.id.push_about).performClick();
        controller.pause();
        // About is built from the intent that main started, so its own lifecycle runs and can
        // record the visit.
        Robolectric.buildActivity(AboutActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Main then comes back to the foreground, and the badges are checked only after it has
        // resumed.
        controller.stop().restart().start().resume();
        assertEquals(View.INVISIBLE, main.iv_red.getVisibility());
        assertEquals(View.INVISIBLE, main.moreFragment.iv_red.getVisibility());
        // A freshly built MainActivity also hides the dot, so the visit outlives this one
        // instance.
        assertEquals(View.INVISIBLE, openTab(0).iv_red.getVisibility());
    }
}
