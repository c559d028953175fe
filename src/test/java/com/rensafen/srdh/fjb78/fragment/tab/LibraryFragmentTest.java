/*
 * Checks the library tab: a two-tab segment over an author page and a type page, each a list of
 * groups whose child entries and more links start other screens with extras. The test opens
 * MainActivity on the library tab and waits until the author page's group list has an adapter. It
 * then switches the pager to the type page and waits again before reading that list.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest extends AppTestBase {

    @Test
    public void tabsShowAuthorAndTypeGroupsThatOpenTheirPages() throws Exception {
        MainActivity activity = openTab(R.id.item_library);
        LibraryFragment library = activity.libraryFragment;
        // Each step in the chain can still be null until the fragment and its adapter exist, so
        // they are checked in order.
        waitFor(() -> library.authorFragment != null && library.authorFragment.groupRec != null && library.authorFragment.groupRec.getAdapter() != null);
        assertEquals(2, library.segment.getTabCount());

        View tang = row(library.authorFragment.groupRec, 0);
        assertEquals("唐", ((TextView) tang.findViewById(R.id.tv_group_name)).getText().toString());
        ViewGroup children = tang.findViewById(R.id.lv_group_children);
        assertEquals("李白", ((TextView) children.getChildAt(0)).getText().toString());
        children.getChildAt(0).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals("李白", author.getStringExtra("authorName"));
        assertEquals(1, author.getIntExtra("libType", -1));

        // Row 1's more link must send the group's title, its type as a string and the row's
        // position.
        row(library.authorFragment.groupRec, 1).findViewById(R.id.tv_group_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals("宋", more.getStringExtra("title"));
        assertEquals("1", more.getStringExtra("type"));
        assertEquals(1, more.getIntExtra("parentPosition", -1));

        // The second argument is false, so the switch happens without a smooth scroll.
        library.viewPage.setCurrentItem(1, false);
        waitFor(() -> library.typeFragment.groupRec != null && library.typeFragment.groupRec.getAdapter() != null);
        View feeling = row(library.typeFragment.groupRec, 0);
        assertEquals("情感", ((TextView) feeling.findViewById(R.id.tv_group_name)).getText().toString());
        ((ViewGroup) feeling.findViewById(R.id.lv_group_children)).getChildAt(0).performClick();
        Intent type = shadowOf(activity).getNextStartedActivity();
        // A type entry reuses the authorName extra for its own name, with libType 0 where an
        // author sends 1.
        assertEquals("思乡", type.getStringExtra("authorName"));
        assertEquals(0, type.getIntExtra("libType", -1));
    }
}
