/*
 * Supplies one centered 16sp TextView per title to a MagicIndicator CommonNavigator; tapping a
 * title moves the study fragment's ViewPager to the page with the same index.
 */
package app.ui.fragment.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.fragment.tab.StudyFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * The study tab's titles; a tap on one shows its page. The selected title is dark, the others grey.
 */
public class StudyTitleAdapter extends CommonNavigatorAdapter {
    final public StudyFragment fragment;
    final public String[] titles;

    public StudyTitleAdapter(StudyFragment fragment, String[] titles) {
        this.fragment = fragment;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The title count sets the number of tabs, so the titles line up one-to-one with the
        // pager's pages by index.
        return titles.length;
    }

    @Override
    public View getTitleView(Context context, final int index) {
        TextView titleView = new TextView(context);
        titleView.setText(titles[index]);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        // ColorStateList picks the first matching state set, so the selected state must come
        // before the empty set, which matches every other state.
        titleView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF000000, 0xFF999999}));
        titleView.setOnClickListener(v -> fragment.viewPager.setCurrentItem(index));
        return titleView;
    }
}
