/*
 * Opens the group page with title 唐, type "1" and group position 0, then waits for its list before
 * checking the title, the count of four entries and the second entry's name. Tapping that entry
 * must start a page with the author name and the type as an int, and the back button must finish
 * the activity.
 */
package com.rensafen.srdh.fjb78.libmore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreShowActivityTest extends AppTestBase {

    @Test
    public void showsTheGroupInFullAndOpensAnEntry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreShowActivity.class)
                .putExtra("title", "唐").putExtra("type", "1").putExtra("parentPosition", 0);
        MoreShowActivity activity = Robolectric.buildActivity(MoreShowActivity.class, intent).setup().get();
        RecyclerView rv = activity.MoreDetailRec;
        // The adapter is set only after setup returns, so the test waits for it before reading the
        // list.
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("唐", activity.tvTitle.getText().toString());
        assertEquals(4, rv.getAdapter().getItemCount());
        View second = row(rv, 1);
        assertEquals("杜甫", ((TextView) second.findViewById(R.id.tv_child_name)).getText().toString());
        second.performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals("杜甫", author.getStringExtra("authorName"));
        // The type goes in as the string "1" but must come out as the int extra libType 1; the
        // default -1 would show that the extra is missing.
        assertEquals(1, author.getIntExtra("libType", -1));

        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
