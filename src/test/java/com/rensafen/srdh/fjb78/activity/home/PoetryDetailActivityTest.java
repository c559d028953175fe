/*
 * Tests the poem detail screen against the local server and the Realm store. It covers loading and
 * recording poems, the failure toast, collecting, and saving a text selection as an excerpt. It
 * also covers the font dialog with its locked, unlocked and chosen states, full brightness with
 * the system-settings request, and the share, note and back buttons. Its static helpers open the
 * screen, click with idling, read whole Realm tables, and read icons, font states and font rows.
 * EditReadedActivityTest reuses open, click and rows.
 */
package com.rensafen.srdh.fjb78.activity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.share.ShareActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.LunarCalendar;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

@RunWith(RobolectricTestRunner.class)
public class PoetryDetailActivityTest extends AppTestBase {
    /**
     * Builds the screen for a poem id without waiting for its data to load.
     */
    static PoetryDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoetryDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(PoetryDetailActivity.class, intent).setup().get();
    }

    /**
     * Polls until detailBean is set, which marks the poem's data as loaded.
     */
    static PoetryDetailActivity openLoaded(String id) throws InterruptedException {
        PoetryDetailActivity activity = open(id);
        waitFor(() -> activity.detailBean != null);
        return activity;
    }

    /**
     * Zeroes BaseActivity.lastClickTime so an earlier click's time is not carried into this one.
     * It then idles the main looper, so what the click posted has run before the caller checks.
     */
    static void click(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads every row of a Realm table into a list, in findAll order, so tests can index and
     * iterate it.
     */
    static <T extends RealmModel> List<T> rows(Realm realm, Class<T> type) {
        RealmResults<T> results = new RealmQuery<>(realm, type).findAll();
        List<T> list = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            list.add(results.get(i));
        }
        return list;
    }

    /**
     * Returns the resource id the view's drawable was created from, which lets an icon be compared
     * with an R.mipmap id.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Per-font status codes in list order. From the asserts below: 1 marks the chosen font, 0 an
     * unlocked one, and 2 a locked one.
     */
    static int[] status(PoetryDetailActivity activity) {
        return activity.fontList.stream().mapToInt(f -> f.getStatu()).toArray();
    }

    /**
     * Needs the font dialog shown and its list laid out; otherwise no holder exists and this
     * throws.
     */
    static View fontRow(PoetryDetailActivity activity, int position) {
        RecyclerView list = activity.fontDialog.getView(R.id.rv_select_font);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailShowsPoemAndRecordsEachPoemOnceNewestLast() throws Exception {
        PoetryDetailActivity activity = openLoaded("1");
        assertEquals("静夜思", activity.detailFragment.tvTitle.getText().toString());
        assertEquals("[唐] 李白", activity.detailFragment.tvAuthor.getText().toString());
        assertTrue(activity.detailFragment.tvPoetry.getText().toString().startsWith("床前明月光，疑是地上霜。\n"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_detail_translation)).getText().toString().startsWith("明亮的月光"));
        // Opening 1, 2, then 1 again leaves records 2 then 1. A reopened poem moves to the end
        // instead of being added twice.
        openLoaded("2");
        openLoaded("1");
        List<String> ids = new ArrayList<>();
        for (RecordBean record : rows(activity.realm, RecordBean.class)) {
            ids.add(record.getId());
        }
        assertEquals(Arrays.asList("2", "1"), ids);
    }

    @Test
    public void unknownPoemShowsToast() throws Exception {
        PoetryDetailActivity activity = open("9999");
        waitFor(() -> "加载失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed load writes no record.
        assertTrue(rows(activity.realm, RecordBean.class).isEmpty());
    }

    @Test
    public void collectAndUncollectTwiceThenStateKeptOnReopen() throws Exception {
        PoetryDetailActivity activity = openLoaded("1");
        // Each round collects and then uncollects, checking both the stored row count and the
        // icon. Two rounds show that the toggle works more than once.
        for (int i = 0; i < 2; i++) {
            click(activity.ivCollection);
            assertEquals(1, rows(activity.realm, CollectionBean.class).size());
            assertEquals(R.mipmap.ic_collected, icon(activity.ivCollection));
            click(activity.ivCollection);
            assertEquals(0, rows(activity.realm, CollectionBean.class).size());
            assertEquals(R.mipmap.ic_detail_like, icon(activity.ivCollection));
        }
        click(activity.ivCollection);
        // The third click leaves the poem collected. A new screen for the same id therefore starts
        // collected, and the row carries name, author and content.
        PoetryDetailActivity again = open("1");
        assertTrue(again.isCollected);
        assertEquals(R.mipmap.ic_collected, icon(again.ivCollection));
        CollectionBean bean = rows(again.realm, CollectionBean.class).get(0);
        assertEquals("静夜思", bean.getPoetryName());
        assertEquals("李白", bean.getAuthorName());
        assertTrue(bean.getContent().startsWith("床前明月光"));
    }

    @Test
    public void selectedPassageIsKeptAsExcerpt() throws Exception {
        PoetryDetailActivity activity = openLoaded("1");
        TextView poem = activity.detailFragment.tvPoetry;
        // Selecting characters 0 to 5 covers the first line's five characters. The custom
        // action-mode callback adds its menu item as the first entry.
        Selection.setSelection((Spannable) poem.getText(), 0, 5);
        ActionMode.Callback callback = poem.getCustomSelectionActionModeCallback();
        RoboMenu menu = new RoboMenu(activity);
        callback.onCreateActionMode(null, menu);
        assertEquals("摘录", menu.getItem(0).getTitle().toString());
        assertTrue(callback.onActionItemClicked(null, menu.getItem(0)));
        ExcerptBean excerpt = rows(activity.realm, ExcerptBean.class).get(0);
        assertEquals("床前明月光", excerpt.getContent());
        assertEquals("静夜思", excerpt.getPoetryName());
        assertEquals("李白", excerpt.getAuthorName());
        // Excerpt ids start with the poem id and an underscore.
        assertTrue(excerpt.getId().startsWith("1_"));
    }

    @Test
    public void fontIsUnlockedChosenConfirmedOrCancelled() throws Exception {
        PoetryDetailActivity activity = openLoaded("1");
        click(activity.findViewById(R.id.iv_detail_font));
        assertTrue(activity.fontDialog.isShowing());
        // Row 4 starts locked, so tapping it raises a reward dialog. Accepting stores 0 under the
        // key 文艺体, which unlocks it.
        click(fontRow(activity, 4));
        AlertDialog reward = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(reward.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, SPUtils.getInstance().getInt("文艺体", 2));
        click(fontRow(activity, 1));
        // Row 1 is now chosen and row 4 unlocked, but nothing is applied until define is clicked.
        assertArrayEquals(new int[]{0, 1, 0, 2, 0, 2}, status(activity));
        click(activity.fontDialog.getView(R.id.define));
        assertFalse(activity.fontDialog.isShowing());
        // Confirming stores the font name and its index 1, and switches the poem's typeface.
        assertEquals("标题体", LunarCalendar.getString("fontStyle", ""));
        assertEquals(1, activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).getInt("now_font", 0));
        assertSame(ResourcesCompat.getFont(activity, R.font.pangmenzhengdaobiaotiti), activity.detailFragment.tvPoetry.getTypeface());

        click(activity.findViewById(R.id.iv_detail_font));
        click(fontRow(activity, 2));
        // Cancel after picking row 2 leaves both the stored font and the statuses as they were.
        click(activity.fontDialog.getView(R.id.cancel));
        assertEquals("标题体", LunarCalendar.getString("fontStyle", ""));
        assertArrayEquals(new int[]{0, 1, 0, 2, 0, 2}, status(activity));

        // A new start resets the font: the text and the dialog's mark both go back to 默认体.
        openTab(0);
        PoetryDetailActivity again = openLoaded("1");
        assertSame(ResourcesCompat.getFont(again, R.font.sy_semi_bold), again.detailFragment.tvPoetry.getTypeface());
        // Row 4 keeps its unlock across the restart, while the choice returns to row 0.
        assertArrayEquals(new int[]{1, 0, 0, 2, 0, 2}, status(again));
    }

    @Test
    public void fontListStatesForDefaultChosenAndUnlockedFonts() {
        // With nothing stored, only row 0 is chosen and rows 3 to 5 are locked.
        assertArrayEquals(new int[]{1, 0, 0, 2, 2, 2}, status(open("1")));
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("now_font", 1).commit();
        SPUtils.getInstance().put("竹石体", 0);
        PoetryDetailActivity activity = open("1");
        // now_font 1 moves the mark to row 1, and a 0 stored under 竹石体 unlocks row 5.
        assertArrayEquals(new int[]{0, 1, 0, 2, 2, 0}, status(activity));
        click(activity.findViewById(R.id.iv_detail_font));
        View chosen = fontRow(activity, 1).findViewById(R.id.tv_select_font);
        assertEquals(R.mipmap.ic_selected_font, shadowOf(chosen.getBackground()).getCreatedFromResId());
        // Locked row 3 shows its lock icon; unlocked row 5 hides it.
        assertEquals(View.VISIBLE, fontRow(activity, 3).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.GONE, fontRow(activity, 5).findViewById(R.id.iv_lock).getVisibility());
    }

    @Test
    public void brightnessGoesFullAndAsksForSystemSettings() {
        PoetryDetailActivity activity = open("1");
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        // With WRITE_SETTINGS denied, the click still sets the window to full brightness. It also
        // asks for the write-settings screen with request code 1002.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(activity.findViewById(R.id.iv_detail_brightness));
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, asked.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once allowed, a result of -1 (RESULT_OK) makes the system brightness 255.
        shadowOf(activity).receiveResult(asked.intent, -1, null);
        assertEquals(255, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
    }

    @Test
    public void shareAndNoteOpenWithThePoemAndBackCloses() throws Exception {
        PoetryDetailActivity activity = openLoaded("1");
        // Share passes the loaded bean as a serializable extra; the note row passes just the poem
        // id.
        click(activity.findViewById(R.id.iv_detail_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("静夜思", ((PoetryDetailBean) share.getSerializableExtra("poetryDetailBean")).getTitle());
        click(activity.findViewById(R.id.cl_readed));
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditReadedActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("1", note.getStringExtra("id"));
        click(activity.tvBack);
        assertTrue(activity.isFinishing());
    }
}
