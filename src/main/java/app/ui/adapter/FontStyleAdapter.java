/*
 * Shows the font choices in a RecyclerView, one row per SelectFontBean, drawing each name in its
 * own bundled typeface. The constructor turns the stored "fontStyle" preference, read through
 * LunarCalendar with default 默认体, into a row index. Each bind picks the visible views and
 * background from the row's status: 0 is unselected, 1 is selected and 2 is locked. It then
 * attaches a new FontSelectClickListener, which changes the shared fonts list and calls
 * notifyDataSetChanged.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.SelectFontBean;

import app.util.LunarCalendar;

import java.util.List;

public class FontStyleAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<SelectFontBean> fonts;
    /**
     * Index of the chosen font. It stays 0 when the stored name matches none of the cases, because
     * the switch has no default branch and an int field starts at 0.
     */
    public int selectedIndex;

    public FontStyleAdapter(Context context, List<SelectFontBean> fonts) {
        // The indexes below are fixed positions, so they point at the right row only when the list
        // holds the fonts in this same order. Nothing here checks that.
        String fontName = LunarCalendar.getString("fontStyle", "默认体");
        switch (fontName) {
            case "默认体":
                selectedIndex = 0;
                break;
            case "标题体":
                selectedIndex = 1;
                break;
            case "好身体":
                selectedIndex = 2;
                break;
            case "快乐体":
                selectedIndex = 3;
                break;
            case "文艺体":
                selectedIndex = 4;
                break;
            case "竹石体":
                selectedIndex = 5;
                break;
        }
        this.context = context;
        this.fonts = fonts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_font_rec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        SelectFontBean font = fonts.get(position);
        viewHolder.nameView.setText(font.getFontName());
        // The text colour is reset to grey on every bind, because a recycled holder may still
        // carry the black of a previously selected row. Case 1 below sets black again.
        viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666_100));
        viewHolder.vipNameView.setText(font.getFontName());
        // Both text views get the same typeface. A name outside these six leaves whatever typeface
        // the recycled views already had.
        switch (font.getFontName()) {
            case "默认体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.sy_semi_bold));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.sy_semi_bold));
                break;
            case "标题体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.pangmenzhengdaobiaotiti));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.pangmenzhengdaobiaotiti));
                break;
            case "好身体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.yshaoshenti));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.yshaoshenti));
                break;
            case "快乐体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.zhankukuaileti));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.zhankukuaileti));
                break;
            case "文艺体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.youshebiaotihei));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.youshebiaotihei));
                break;
            case "竹石体":
                viewHolder.vipNameView.setTypeface(ResourcesCompat.getFont(context, R.font.yangrendongzhushiti));
                viewHolder.nameView.setTypeface(ResourcesCompat.getFont(context, R.font.yangrendongzhushiti));
                break;

        }
        // A locked row hides the plain name and shows the alternate name plus the lock icon. A
        // status other than 0, 1 or 2 leaves visibility as the recycled view had it.
        switch (font.getStatu()) {
            case 0:
                viewHolder.nameView.setVisibility(View.VISIBLE);
                viewHolder.vipNameView.setVisibility(View.GONE);
                viewHolder.lockView.setVisibility(View.GONE);
                viewHolder.nameView.setBackgroundResource(R.mipmap.ic_not_selected_font);
                break;
            case 1:
                viewHolder.nameView.setVisibility(View.VISIBLE);
                viewHolder.vipNameView.setVisibility(View.GONE);
                viewHolder.lockView.setVisibility(View.GONE);
                viewHolder.nameView.setBackgroundResource(R.mipmap.ic_selected_font);
                viewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color_000000_100));
                break;
            case 2:
                viewHolder.nameView.setVisibility(View.GONE);
                viewHolder.vipNameView.setVisibility(View.VISIBLE);
                viewHolder.lockView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setBackgroundResource(R.mipmap.ic_font_lock);
                break;
        }
        // The listener keeps this bind's position. Every click ends in notifyDataSetChanged, which
        // rebinds all rows and so renews the kept positions.
        viewHolder.itemView.setOnClickListener(new FontSelectClickListener(this,position,font,viewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, although the other methods index fonts without a null check.
        return fonts == null ? 0 : fonts.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to the adapter. The three views are
     * looked up once per inflated row.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView vipNameView;
        public final ImageView lockView;

        public FontViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_select_font);
            vipNameView = itemView.findViewById(R.id.tv_not_vip_font);
            lockView = itemView.findViewById(R.id.iv_lock);
        }

    }
}
