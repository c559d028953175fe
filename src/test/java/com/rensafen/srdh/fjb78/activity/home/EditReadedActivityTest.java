/*
 * Tests the reading-note editor for a poem id, starting with its default date and weather. It
 * covers picking a date and a weather from their dialogs, and saving a note with a rating that the
 * detail screen then shows. It also checks that an empty note is refused. When a note already
 * exists, saving waits for a reward dialog to be accepted and then updates that note in place.
 */
package com.rensafen.srdh.fjb78.activity.home;

import static com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivityTest.click;
import static com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivityTest.rows;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.itheima.wheelpicker.WheelPicker;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.bean.ReadedBean;
import com.rensafen.srdh.fjb78.utils.calendarist.SelectTimeLunarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class EditReadedActivityTest extends AppTestBase {

    static EditReadedActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditReadedActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(EditReadedActivity.class, intent).setup().get();
    }

    /**
     * Sets the text and clicks save through the shared click helper. It then idles once more, so
     * the save's own posts run before assertions.
     */
    static void save(EditReadedActivity activity, String text) {
        activity.et_content.setText(text);
        click(activity.findViewById(R.id.ll_save));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noteWithDateWeatherAndStarsIsSavedAndShownOnDetail() {
        EditReadedActivity activity = open("1");
        // A fresh note starts at today's date in zero-padded yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.tv_date.getText().toString());
        assertEquals("晴", activity.tv_weather.getText().toString());
        click(activity.findViewById(R.id.srl_date));
        SelectTimeLunarView picker = activity.dateDialog.getView(R.id.stlv_time_select);
        // DatePicker months are zero-based, so (2024, 2, 5) is 5 March 2024. It shows below as
        // 2024-3-5, without the padding of the default.
        picker.datePicker.updateDate(2024, 2, 5);
        assertEquals("农历\n正月廿五", picker.lunarView.getText().toString());
        click(activity.dateDialog.getView(R.id.ll_btn_encourage));
        assertEquals("2024-3-5", activity.tv_date.getText().toString());
        click(activity.findViewById(R.id.srl_weather));
        WheelPicker wheel = activity.weatherDialog.getView(R.id.wp_select);
        wheel.setValue(2);
        click(activity.weatherDialog.getView(R.id.ll_btn_encourage));
        assertEquals("多云", activity.tv_weather.getText().toString());
        activity.star_view.setRating(3);
        save(activity, "明月千里寄相思");
        assertEquals("保存成功", toast());
        assertTrue(activity.isFinishing());

        // The detail screen joins date and weather with a dash and shows the saved rating.
        PoetryDetailActivity detail = PoetryDetailActivityTest.open("1");
        assertEquals("明月千里寄相思", detail.tv_content.getText().toString());
        assertEquals("2024-3-5-多云", detail.tv_date.getText().toString());
        assertEquals(3f, detail.star_view.getRating(), 0f);
    }

    @Test
    public void emptyNoteIsRefused() {
        EditReadedActivity activity = open("1");
        save(activity, "");
        assertEquals("请输入笔记内容", toast());
        assertFalse(activity.isFinishing());
        assertTrue(rows(activity.realm, ReadedBean.class).isEmpty());
    }

    @Test
    public void laterSaveRunsAfterRewardDialogAndUpdatesTheOneNote() {
        // A first save for id 1 creates the note, so the reopened editor loads its text.
        save(open("1"), "初读");
        EditReadedActivity activity = open("1");
        assertEquals("初读", activity.et_content.getText().toString());
        save(activity, "再读");
        // The second save raises a reward dialog and writes nothing yet. The stored content stays
        // the first one until the positive button is clicked.
        AlertDialog reward = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初读", rows(activity.realm, ReadedBean.class).get(0).getContent());
        click(reward.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        // Accepting it rewrites the one existing note instead of adding a second row.
        assertEquals(1, rows(activity.realm, ReadedBean.class).size());
        assertEquals("再读", rows(activity.realm, ReadedBean.class).get(0).getContent());
        assertTrue(activity.isFinishing());
    }
}
