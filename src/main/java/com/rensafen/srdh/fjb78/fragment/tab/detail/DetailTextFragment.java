/*
 * Shows one poem and lets a selected passage be saved. initData finds the views and adds an
 * excerpt item to the text's selection menu; showDetail fills the views, hides empty sections and
 * writes a read record to Realm. A poem given before the view exists is kept in detailBean and
 * shown at the end of initData. Both Realm writes take the poem id from the fragment's arguments,
 * so the "id" argument must be set before either runs.
 */
package com.rensafen.srdh.fjb78.fragment.tab.detail;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.bean.PoetryDetailBean;
import com.rensafen.srdh.fjb78.bean.RecordBean;
import com.rensafen.srdh.fjb78.core.BaseFragment;

import app.util.LunarCalendar;

import io.realm.RealmQuery;

/**
 * Shows one poem: title, dynasty and author, the text in the reading font, then translation, notes
 * and appreciation. A passage selected in the text can be kept as an excerpt.
 */
public class DetailTextFragment extends BaseFragment {
    /**
     * The item id that onActionItemClicked checks to tell the excerpt item apart from the system's
     * own selection items.
     */
    public static final int EXCERPT_ITEM = Menu.FIRST;

    public TextView tvTitle;
    public TextView tvAuthor;
    public TextView tvPoetry;
    public PoetryDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_text;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        View view = requireView();
        tvTitle = view.findViewById(R.id.tv_detail_title);
        tvAuthor = view.findViewById(R.id.tv_detail_author);
        tvPoetry = view.findViewById(R.id.tv_detail_poetry);
        // Adds the excerpt item to the text-selection menu; returning true from onCreateActionMode
        // lets the menu show.
        tvPoetry.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(Menu.NONE, EXCERPT_ITEM, 0, R.string.detail_excerpt);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false means the menu is left as it was created.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() != EXCERPT_ITEM) {
                    return false;
                }
                // The passage is cut from the shown text between the selection bounds as they
                // stand at the moment of the tap.
                saveExcerpt(tvPoetry.getText().subSequence(tvPoetry.getSelectionStart(), tvPoetry.getSelectionEnd()).toString());
                // Finishing the mode ends the selection once the passage is saved.
                if (mode != null) {
                    mode.finish();
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        if (detailBean != null) {
            showDetail(detailBean);
        }
    }

    /**
     * Shows the poem and records it as read; a poem that comes before the view is shown with it.
     */
    public void showDetail(PoetryDetailBean bean) {
        detailBean = bean;
        // The text views are null until initData runs, so nothing is drawn yet; initData calls
        // back here with the kept bean.
        if (getView() == null) {
            return;
        }
        View view = requireView();
        tvTitle.setText(bean.getTitle());
        // For dynasty X and author Y the line reads "[X] Y".
        tvAuthor.setText("[" + bean.getDynasty() + "] " + bean.getAuthor());
        // Each full stop 。 starts a new line, and trim drops the newline after the last one, so
        // text ending in 。 leaves no blank last line.
        tvPoetry.setText(LunarCalendar.formatContent(bean.getContent()).replace("。", "。\n").trim());
        showPart(view, R.id.tv_label_translation, R.id.tv_detail_translation, bean.getTranslation());
        showPart(view, R.id.tv_label_explain, R.id.tv_detail_explain, bean.getExplain());
        showPart(view, R.id.tv_label_enjoy, R.id.tv_detail_enjoy, bean.getEnjoy());
        LunarCalendar.setPoetryFont(requireActivity(), tvTitle, tvAuthor, tvPoetry);
        saveRecord(bean);
    }

    public final void showPart(View view, int labelId, int textId, String text) {
        // A null or empty section hides both its label and its text; otherwise both show.
        int visibility = text == null || text.isEmpty() ? View.GONE : View.VISIBLE;
        view.findViewById(labelId).setVisibility(visibility);
        TextView textView = view.findViewById(textId);
        textView.setVisibility(visibility);
        textView.setText(text);
    }

    /**
     * One record per poem: an earlier record of the same poem is dropped, so the newest is last.
     */
    public final void saveRecord(PoetryDetailBean bean) {
        // The record is keyed by the argument id, not by the bean, so the argument must name the
        // poem being shown.
        String id = requireArguments().getString("id");
        // The delete and the create run in one transaction, which keeps a single record per id.
        realm.beginTransaction();
        RealmQuery<RecordBean> query = new RealmQuery<>(realm, RecordBean.class);
        query.equalTo("id", id);
        query.findAll().deleteAllFromRealm();
        RecordBean recordBean = realm.createObject(RecordBean.class);
        recordBean.setId(id);
        recordBean.setContent(bean.getContent());
        recordBean.setAuthorName(bean.getAuthor());
        recordBean.setPoetryName(bean.getTitle());
        realm.commitTransaction();
    }

    /**
     * Keeps the passage with the poem's title and author; the id is the poem's id and the time.
     */
    public final void saveExcerpt(String passage) {
        // Nothing is saved before a poem is shown, or when the selection is only whitespace.
        if (detailBean == null || passage.trim().isEmpty()) {
            return;
        }
        realm.beginTransaction();
        ExcerptBean excerptBean = realm.createObject(ExcerptBean.class);
        // For poem 123 kept at time 5000 the id is "123_5000"; ExcerptAdapter splits at the last
        // underscore to get 123 back.
        excerptBean.setId(requireArguments().getString("id") + "_" + System.currentTimeMillis());
        excerptBean.setContent(passage);
        excerptBean.setPoetryName(detailBean.getTitle());
        excerptBean.setAuthorName(detailBean.getAuthor());
        realm.commitTransaction();
        LunarCalendar.showToast(requireActivity(), "摘录成功");
    }
}
