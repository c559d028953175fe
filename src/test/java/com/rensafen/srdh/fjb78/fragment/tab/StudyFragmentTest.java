/*
 * Exercises the Study tab's three pages (records, collections, excerpts), which list beans read
 * from the default Realm. The static helpers write beans through their setters by reflection,
 * count stored beans, read a laid-out row's title, and tap swipe-menu or dialog buttons, calling
 * idle() after each tap. The tests cover newest-first order and page switching, lists refreshing
 * after the activity returns or is recreated, clearing only the current page's kind after
 * confirmation, and deleting single rows by swipe.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest extends AppTestBase {
    /** Stores a bean in the running app's store through its setters, as the detail page does. */
    public static void store(Class<? extends RealmModel> kind, String id, String title) {
        // Initialising here lets a test store beans before any activity is built, as most tests
        // below do.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Object bean = realm.createObject(kind);
            try {
                // Each pair is a setter name and its argument, so every kind stored must have
                // these four String setters. The content is the title plus a full stop; for
                // example, 江雪 gives 江雪。.
                for (String[] f : new String[][]{{"setId", id}, {"setPoetryName", title}, {"setAuthorName", "李白"}, {"setContent", title + "。"}}) {
                    kind.getMethod(f[0], String.class).invoke(bean, f[1]);
                }
            } catch (ReflectiveOperationException e) {
                // Wrapping the checked exception lets it leave the lambda; Realm cancels the
                // transaction when the lambda throws, so no partly filled bean is kept.
                throw new AssertionError(e);
            }
        });
    }

    public static int count(Class<? extends RealmModel> kind) {
        // Counts every stored bean of the kind, whether or not it is shown in a list.
        return new RealmQuery<>(Realm.getDefaultInstance(), kind).findAll().size();
    }

    public static String title(RecyclerView list, int position) {
        // Works only for rows the layout manager has laid out, because findViewByPosition gives
        // null for any other position and the chained calls would then throw.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_item_title)).getText().toString();
    }

    /** Taps the 删除 item of the row's swipe menu. */
    public static void swipeDelete(RecyclerView list, int position) {
        ArrayList<View> found = new ArrayList<>();
        // The first view whose text matches 删除 is taken, and the click goes to its parent view,
        // the item that holds the text.
        list.getLayoutManager().findViewByPosition(position).findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        idle();
    }

    /** Confirms (tv_yes) or declines (tv_no) the open clear dialog. */
    public static void answer(int id) {
        // Acts on the most recently shown dialog, so it must be called after the tap that opens
        // the clear dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void listsEachPageNewestFirstSwitchesAndOpensThePoem() {
        // Stored in the order of ids 1 then 2, so the newest-first list shows 春晓 at position 0.
        store(RecordBean.class, "1", "静夜思");
        store(RecordBean.class, "2", "春晓");
        store(CollectionBean.class, "3", "登鹳雀楼");
        // Excerpt ids carry a suffix after an underscore, and only the part before it reaches the
        // detail page; for example, 5_200 gives id 5, as asserted at the end of this test.
        store(ExcerptBean.class, "4_100", "望庐山瀑布");
        store(ExcerptBean.class, "5_200", "江雪");
        StudyFragment study = openTab(R.id.item_study).studyFragment;
        RecyclerView records = study.pagerAdapter.recordFragment.rvCollection;
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("春晓", title(records, 0));
        assertEquals(View.VISIBLE, study.tv_clear.getVisibility());

        ((ViewGroup) study.view_tab.navigator.titleContainer).getChildAt(1).performClick();
        idle();
        assertEquals(1, study.currentTab);
        assertEquals("登鹳雀楼", title(study.pagerAdapter.collectionFragment.rvCollection, 0));

        study.viewPager.setCurrentItem(2);
        idle();
        assertEquals(2, study.currentTab);
        RecyclerView excerpts = study.pagerAdapter.excerptFragment.rvExcerpt;
        assertEquals("江雪", title(excerpts, 0));
        // Tapping the newest excerpt row (江雪) must start the detail page with that poem's id.
        excerpts.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(study.requireActivity()).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
    }

    @Test
    public void comingBackWithNewRecordsShowsTheClearButtonAndTheLists() {
        // Built over an empty store so that the clear button starts hidden; the beans are written
        // only after the tab is shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.item_study).performClick();
        idle();
        StudyFragment study = main.get().studyFragment;
        assertEquals(View.GONE, study.tv_clear.getVisibility());
        store(RecordBean.class, "1", "静夜思");
        store(RecordBean.class, "2", "春晓");
        store(CollectionBean.class, "3", "登鹳雀楼");
        // This stop-and-restart round trip is the only step in this test that can make the tab
        // re-read the store.
        main.pause().stop().restart().start().resume();
        idle();
        // The same study fragment object is read after the round trip, so its lists must refresh
        // in place.
        RecyclerView records = study.pagerAdapter.recordFragment.rvCollection;
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(View.VISIBLE, study.tv_clear.getVisibility());

        study.viewPager.setCurrentItem(1);
        idle();
        RecyclerView collections = study.pagerAdapter.collectionFragment.rvCollection;
        assertEquals(1, collections.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, collections.getVisibility());
    }

    @Test
    public void theStudyTabStillWorksAfterTheActivityIsRecreated() {
        store(RecordBean.class, "1", "静夜思");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.item_study).performClick();
        idle();
        // recreate builds a new activity instance, so the study fragment is fetched from
        // main.get() only after this.
        main.recreate();
        idle();
        main.get().findViewById(R.id.item_study).performClick();
        idle();
        StudyFragment study = main.get().studyFragment;
        assertEquals("静夜思", title(study.pagerAdapter.recordFragment.rvCollection, 0));
        store(RecordBean.class, "2", "春晓");
        // 春晓 is stored after recreation, so it must reach the new fragment's list once the
        // activity comes back, which shows that the refresh still works on the new instance.
        main.pause().stop().restart().start().resume();
        idle();
        assertEquals("春晓", title(study.pagerAdapter.recordFragment.rvCollection, 0));
    }

    @Test
    public void clearDeletesOnlyTheCurrentPagesKindOnceConfirmed() {
        store(RecordBean.class, "1", "静夜思");
        store(CollectionBean.class, "3", "登鹳雀楼");
        store(ExcerptBean.class, "4_100", "望庐山瀑布");
        StudyFragment study = openTab(R.id.item_study).studyFragment;
        study.viewPager.setCurrentItem(1);
        idle();
        study.tv_clear.performClick();
        // Declining must leave the single collection bean in place.
        answer(R.id.tv_no);
        assertEquals(1, count(CollectionBean.class));

        // Reset between the two taps on tv_clear so that the first tap's stored time does not
        // affect the second.
        BaseActivity.lastClickTime = 0;
        study.tv_clear.performClick();
        answer(R.id.tv_yes);
        // Only collection beans go, because page 1 is current; the record and the excerpt remain
        // at one each.
        assertEquals(0, count(CollectionBean.class));
        assertEquals(1, count(RecordBean.class));
        assertEquals(1, count(ExcerptBean.class));
        // Once the current page is empty, the clear button hides and the page's empty-state text
        // shows.
        assertEquals(View.GONE, study.tv_clear.getVisibility());
        assertEquals(View.VISIBLE, study.pagerAdapter.collectionFragment.tvNoCollect.getVisibility());
    }

    @Test
    public void swipeDeleteRemovesTheRightRow() {
        store(RecordBean.class, "1", "静夜思");
        store(RecordBean.class, "2", "春晓");
        store(RecordBean.class, "3", "江雪");
        StudyFragment study = openTab(R.id.item_study).studyFragment;
        RecyclerView records = study.pagerAdapter.recordFragment.rvCollection;
        // The rows are 江雪, 春晓, 静夜思 (newest first), so deleting position 1 removes 春晓, id 2, from
        // both the list and the store.
        swipeDelete(records, 1);
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("江雪", title(records, 0));
        assertEquals("静夜思", title(records, 1));
        assertNull(new RealmQuery<>(Realm.getDefaultInstance(), RecordBean.class).equalTo("id", "2").findFirst());
        assertEquals(2, count(RecordBean.class));
        // Two more deletes at position 0 empty the list, which hides the clear button.
        swipeDelete(records, 0);
        swipeDelete(records, 0);
        assertEquals(View.GONE, study.tv_clear.getVisibility());
    }
}
