/*
 * Drives the More tab of the main activity and checks what each row's tap starts: an activity
 * class for the first four rows, an intent action for the rest. It then closes the banner and
 * checks that the saved flag is false and the more-apps row is hidden, both in the current view
 * and in a newly opened tab. Finally it builds the read-setting and about pages from the intents
 * captured earlier and checks the font name and version they show.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.collection.CollectionActivity;
import com.rensafen.srdh.fjb78.activity.collection.ExcerptActivity;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.rensafen.srdh.fjb78.activity.more.AboutActivity;
import com.rensafen.srdh.fjb78.activity.more.ReadSettingActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.LunarCalendar;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest extends AppTestBase {
    @Test
    public void eachRowReachesItsPageOrIntent() {
        MainActivity activity = openTab(R.id.item_more);
        // Each row pairs a view id with what its tap must produce; rows 0 to 3 name an activity
        // class, and rows 4 to 7 name an intent action.
        Object[][] rows = {{R.id.push_collect, CollectionActivity.class.getName()}, {R.id.push_excerpts, ExcerptActivity.class.getName()},
                {R.id.push_read, ReadSettingActivity.class.getName()}, {R.id.push_about, AboutActivity.class.getName()},
                {R.id.push_feedback, Intent.ACTION_VIEW}, {R.id.push_praise, Intent.ACTION_VIEW},
                {R.id.push_share, Intent.ACTION_CHOOSER}, {R.id.clMoreApp, Intent.ACTION_VIEW}};
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // Zeroed before every tap so that the click time stored by the previous tap cannot
            // carry over into this one.
            BaseActivity.lastClickTime = 0;
            activity.findViewById((int) rows[i][0]).performClick();
            idle();
            // getNextStartedActivity removes and returns the oldest recorded start, so each tap
            // must start exactly one activity for taps and intents to stay paired.
            started[i] = shadowOf(activity).getNextStartedActivity();
            // i < 4 compares the component class, and later rows compare the action. For example,
            // row 6 (push_share) must give ACTION_CHOOSER and row 7 (clMoreApp) must give
            // ACTION_VIEW.
            assertEquals(rows[i][1], i < 4 ? started[i].getComponent().getClassName() : started[i].getAction());
        }
        BaseActivity.lastClickTime = 0;
        activity.findViewById(R.id.iv_close_banner).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("isShowBanner", true));
        assertEquals(View.GONE, activity.findViewById(R.id.clMoreApp).getVisibility());
        // Opening the tab again checks that the hidden state holds for a fresh view, not only for
        // the view that was clicked.
        assertEquals(View.GONE, openTab(R.id.item_more).findViewById(R.id.clMoreApp).getVisibility());

        // The font name is stored before the page is built, so the page must read it when it is
        // created.
        LunarCalendar.putString("fontStyle", "快乐体");
        // started[2] and started[3] are the read-setting and about intents, following the row
        // order above.
        ReadSettingActivity setting = Robolectric.buildActivity(ReadSettingActivity.class, started[2]).setup().get();
        assertEquals("快乐体", ((TextView) setting.findViewById(R.id.tv_font_name)).getText().toString());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started[3]).setup().get();
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
