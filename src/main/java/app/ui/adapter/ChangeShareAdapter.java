/*
 * Tracks one selected row in selectedPosition and marks it with state 1, which darkens its label,
 * while other rows keep state 0 and a grey label. A tap on the selected row does nothing. An
 * allowed tap calls activity.switchStyle, moves state 1 to the new row and redraws the list; a
 * refused one passes the choice and the current selection to activity.selectStyle and changes
 * nothing here.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.share.ShareActivity;
import com.rensafen.srdh.fjb78.bean.StyleBean;

import app.util.LunarCalendar;

import java.util.Date;
import java.util.List;

/**
 * The style row of the share screen. 竖版 and 横版 switch at once; a picture style (2, 3, 4)
 * switches at once for a VIP or when unlocked today ("share" + position), else through the
 * reward ad of selectStyle.
 */
public class ChangeShareAdapter extends RecyclerView.Adapter {
    public final ShareActivity activity;
    public List<StyleBean> styleList;
    public int selectedPosition = 0;

    public ChangeShareAdapter(ShareActivity activity, List<StyleBean> styleList) {
        this.activity = activity;
        this.styleList = styleList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_share, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        StyleViewHolder viewHolder = (StyleViewHolder) holder;
        StyleBean style = styleList.get(position);
        viewHolder.picView.setImageResource(style.getPic());
        viewHolder.nameView.setText(style.getContent());
        viewHolder.nameView.setTextColor(ContextCompat.getColor(activity,
                style.getState() == 1 ? R.color.color_000000_100 : R.color.color_666666_100));
        viewHolder.itemView.setOnClickListener(v -> {
            if (position == selectedPosition) {
                return;
            }
            // For example row 3, for a non-VIP, switches at once only while the string stored
            // under "share3" equals LunarCalendar.formatDate of the current time; rows 0 and 1
            // skip the check.
            if (position < 2 || LunarCalendar.isVip() || SPUtils.getInstance().getString("share" + position, "")
                    .equals(LunarCalendar.formatDate(new Date().getTime()))) {
                // Rows give switchStyle's first two arguments as row 0 (0, false), row 1 (1,
                // false), row 2 (0, true), row 3 (2, false) and row 4 (3, false), so rows 0 and 2
                // differ only in the flag.
                switch (position) {
                    case 0:
                        activity.switchStyle(0, false, position);
                        break;
                    case 1:
                        activity.switchStyle(1, false, position);
                        break;
                    case 2:
                        activity.switchStyle(0, true, position);
                        break;
                    case 3:
                        activity.switchStyle(2, false, position);
                        break;
                    case 4:
                        activity.switchStyle(3, false, position);
                        break;
                }
                // Clearing the old row before marking the new keeps exactly one row at state 1,
                // and notifyDataSetChanged rebinds every row so both label colours change.
                styleList.get(selectedPosition).setState(0);
                styleList.get(position).setState(1);
                selectedPosition = position;
                notifyDataSetChanged();
            } else {
                // Nothing is marked here; the 2 and both positions go to the activity unchanged.
                activity.selectStyle(2, position, selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return styleList.size();
    }

    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView picView;
        public final TextView nameView;

        public StyleViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_style);
            nameView = itemView.findViewById(R.id.tv_style);
        }
    }
}
