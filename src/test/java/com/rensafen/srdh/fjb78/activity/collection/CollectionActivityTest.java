/*
 * Exercises the collection list end to end. Three stored CollectionBean rows are shown, and a row
 * opens its poem by id. A swipe removes one row, clear-all asks first and only deletes on yes, and
 * back closes the screen.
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

import android.view.View;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.bean.CollectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends AppTestBase {

    @Test
    public void listsOpensSwipeDeletesClearsAndGoesBack() {
        store(CollectionBean.class, "1", "静夜思");
        store(CollectionBean.class, "2", "春晓");
        store(CollectionBean.class, "3", "江雪");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        idle();
        // Rows were stored as ids 1, 2, 3, and row 0 shows the last one. The list is therefore
        // newest first, and position 2 holds id 1.
        assertEquals("江雪", title(activity.rvCollection, 0));
        activity.rvCollection.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        // Swiping row 1 drops the middle entry, so the id 1 poem moves up to row 1 and the store
        // goes from three rows to two.
        swipeDelete(activity.rvCollection, 1);
        assertEquals("静夜思", title(activity.rvCollection, 1));
        assertEquals(2, count(CollectionBean.class));

        activity.tvCleanAll.performClick();
        answer(R.id.tv_no);
        assertEquals(2, count(CollectionBean.class));
        // Only tv_yes deletes. Afterwards the empty label shows and the clear button hides.
        activity.tvCleanAll.performClick();
        answer(R.id.tv_yes);
        assertEquals(0, count(CollectionBean.class));
        assertEquals(View.VISIBLE, activity.tvNoCollect.getVisibility());
        assertEquals(View.GONE, activity.tvCleanAll.getVisibility());

        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
