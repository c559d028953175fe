/*
 * Handles a tap on one font row. A locked row (status 2) opens a rewarded-ad dialog, and its
 * FontUnlockCallback gets the activity and row index. Any other row becomes the one selected row:
 * the status of every row in the adapter's shared list is rewritten while locked rows stay locked,
 * then the list is redrawn and the index is recorded in selectedIndex.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.bean.SelectFontBean;

import app.ui.activity.home.FontUnlockCallback;

import app.ui.common.RewardAdDialog;

public class FontSelectClickListener implements View.OnClickListener {
    public final int position;
    public final SelectFontBean font;
    public final FontStyleAdapter.FontViewHolder holder;
    public final FontStyleAdapter adapter;

    public FontSelectClickListener(FontStyleAdapter adapter, int position, SelectFontBean font, FontStyleAdapter.FontViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.font = font;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Status is read from the adapter's list at the captured position, not from the bound font
        // object.
        if (adapter.fonts.get(position).getStatu() == 2) {
            // The adapter's context must be a PoetryDetailActivity, or this cast throws.
            PoetryDetailActivity activity = ((PoetryDetailActivity)adapter.context);
            int index = position;
            RewardAdDialog.show(activity, "广告后立即解锁该字体", false, new FontUnlockCallback(activity, index));
        } else {
            for (int i = 0; i < adapter.fonts.size(); i++) {
                Log.e("ncasd", "onClick: ");
                if (i == position) {
                    adapter.fonts.get(i).setStatu(1);
                } else if (adapter.fonts.get(i).getStatu() != 2) {
                    adapter.fonts.get(i).setStatu(0);
                }
            }
            font.setStatu(1);
            holder.nameView.setTextColor(ContextCompat.getColor(adapter.context, R.color.color_000000_100));
            adapter.notifyDataSetChanged();
            adapter.selectedIndex = position;
        }
    }
}
