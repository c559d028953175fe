/*
 * Covers the excerpt list: stored ExcerptBean rows are listed newest first, and tapping one opens
 * its poem. A swipe deletes one row both on screen and in the store, clear-all removes only
 * excerpts, and back closes the screen.
 */
package com.rensafen.srdh.fjb78.activity.collection;

import static com.rensafen.srdh.fjb78.fragment.tab.StudyFragmentTest.answer;
import static com.rensafen.srdh.fjb78.fragment.tab.StudyFragmentTest.count;
import static com.rensafen.srdh.fjb78.fragment.tab.StudyFragmentTest.store;
import static com.rensafen.srdh.fjb78.fragment.tab.StudyFragmentTest.swipeDelete;
import static com.rensafen.srdh.fjb78.fragment.tab.StudyFragmentTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExcerptActivityTest extends AppTestBase {

    @Test
    public void listsOpensSwipeDeletesClearsAndGoesBack() {
        // Excerpt ids have the form poem id, underscore, then a suffix. The RecordBean row is
        // there to show that clear-all leaves other tables alone.
        store(ExcerptBean.class, "7_100", "静夜思");
        store(ExcerptBean.class, "8_200", "春晓");
        store(RecordBean.class, "1", "静夜思");
        ExcerptActivity activity = Robolectric.buildActivity(ExcerptActivity.class).setup().get();
        idle();
        assertEquals("春晓", title(activity.rvExcerpt, 0));
        activity.rvExcerpt.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Row 0 is the later excerpt, 8_200, and only the part before the underscore, 8, is sent
        // as the id extra.
        assertEquals("8", intent.getStringExtra("id"));

        // After the swipe, both the in-memory list and the store hold one excerpt.
        swipeDelete(activity.rvExcerpt, 0);
        assertEquals(1, activity.excerpts.size());
        assertEquals("静夜思", title(activity.rvExcerpt, 0));
        assertEquals(1, count(ExcerptBean.class));

        activity.tvCleanAll.performClick();
        answer(R.id.tv_yes);
        assertEquals(0, count(ExcerptBean.class));
        assertEquals(1, count(RecordBean.class));
        assertEquals(View.VISIBLE, activity.tvNoExcerpt.getVisibility());
        assertEquals(View.GONE, activity.tvCleanAll.getVisibility());

        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
