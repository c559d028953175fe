/*
 * Tests the screen that lists the works of an author or a type. Launched with libType 1, it shows
 * an author's works and a description dialog, and opens a work's detail. With libType 0 it hides
 * the description.
 */
package com.rensafen.srdh.fjb78.activity.detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthorAllPoetryActivityTest extends AppTestBase {

    /**
     * Builds the screen with authorName and libType extras. It returns only once the list adapter
     * is set, since the works arrive after setup finishes.
     */
    static AuthorAllPoetryActivity launch(String name, int libType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorAllPoetryActivity.class)
                .putExtra("authorName", name).putExtra("libType", libType);
        AuthorAllPoetryActivity activity = Robolectric.buildActivity(AuthorAllPoetryActivity.class, intent).setup().get();
        waitFor(() -> activity.AllPoetryRec.getAdapter() != null);
        return activity;
    }

    @Test
    public void authorWorksOpenAndDescriptionShowsAndCloses() throws Exception {
        AuthorAllPoetryActivity activity = launch("李白", 1);
        assertEquals("李白", activity.tvAuthorName.getText().toString());
        assertEquals(3, activity.AllPoetryRec.getAdapter().getItemCount());
        // row() measures and lays out the list first; without a layout pass, no view holder exists
        // for position 0.
        row(activity.AllPoetryRec, 0).performClick();
        Intent work = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals(activity.searchResults.get(0).getId(), work.getExtras().getString("id"));

        activity.tvAuthorDes.performClick();
        // The dialog is not up the moment the click returns, so the test polls for it before
        // reading its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_des_content)).getText().toString().startsWith("李白（701—762）"));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeListsItsWorksWithoutDescription() throws Exception {
        // Type 0 is given a type name. The description stays INVISIBLE rather than GONE, and four
        // works are expected.
        AuthorAllPoetryActivity activity = launch("思乡", 0);
        assertEquals(View.INVISIBLE, activity.tvAuthorDes.getVisibility());
        assertEquals(4, activity.AllPoetryRec.getAdapter().getItemCount());
    }
}
