/*
 * Binds a list of LibAuthorBean groups to item_lib_group rows, each with the group name, a
 * LabelsView of child names and an optional more link. A tapped label is mapped back to its
 * ChildBean by index and opened through openChild, which starts AuthorAllPoetryActivity. The more
 * link starts MoreShowActivity with the group's title, the adapter's type and the row position.
 * MoreDetailAdapter reuses openChild.
 */
package app.ui.adapter.library.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;
import com.rensafen.srdh.fjb78.libmore.MoreShowActivity;
import com.rensafen.srdh.fjb78.tool.CustomView.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per group: its name, its children as labels and, with showMore, a "more" link that opens
 * the group's full list. A tapped child opens its works.
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.GroupViewHolder> {
    public final Context context;
    public final List<LibAuthorBean> groups;
    /**
     * Passed on unchanged as the "type" extra of the more screen.
     */
    public final String type;
    /**
     * False hides every row's more link; TypeResultListener passes false when the more screen
     * already lists all groups.
     */
    public final boolean showMore;

    public MoreAdapter(Context context, List<LibAuthorBean> groups, String type, boolean showMore) {
        this.context = context;
        this.groups = groups;
        this.type = type;
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lib_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        final LibAuthorBean group = groups.get(position);
        // A missing child list becomes empty, so the row gets no labels and no label tap can fire.
        final List<LibAuthorBean.ChildBean> children = group.getChild() != null ? group.getChild() : new ArrayList<>();
        holder.nameView.setText(group.getName());
        // Names are added in child order, so a label's index is also its index in children, which
        // the click handler below relies on.
        ArrayList<String> names = new ArrayList<>();
        for (LibAuthorBean.ChildBean child : children) {
            names.add(child.getChildName());
        }
        holder.childrenView.setLabels(names);
        holder.childrenView.setOnLabelClickListener((label, ele, index) -> openChild(context, children.get(index)));
        holder.moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        holder.moreView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MoreShowActivity.class);
            intent.putExtra("title", group.getName());
            intent.putExtra("type", type);
            // The row position is sent as "parentPosition"; on the more screen TypeResultListener
            // picks the group at activity.parentPosition, with -1 meaning all groups.
            intent.putExtra("parentPosition", position);
            context.startActivity(intent);
        });
    }

    /** Opens the works of an author or poem type. */
    public static void openChild(Context context, LibAuthorBean.ChildBean child) {
        Intent intent = new Intent(context, AuthorAllPoetryActivity.class);
        intent.putExtra("authorName", child.getChildName());
        // The child's type must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException before the activity starts.
        intent.putExtra("libType", Integer.parseInt(child.getType()));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView moreView;
        public final LabelsView childrenView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_group_name);
            moreView = itemView.findViewById(R.id.tv_group_more);
            childrenView = itemView.findViewById(R.id.lv_group_children);
        }
    }
}
