/*
 * Lists the children of a single LibAuthorBean group in item_lib_child rows, each with the child's
 * name and work count. Taps go through MoreAdapter.openChild, so a child opens
 * AuthorAllPoetryActivity with the same extras as a tapped label in MoreAdapter.
 * TypeResultListener creates it with the chosen group's getChild() list.
 */
package app.ui.adapter.library.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;

import java.util.List;

/**
 * Every child of one group, one row each with its number of works; a tap opens its works.
 */
public class MoreDetailAdapter extends RecyclerView.Adapter<MoreDetailAdapter.ChildViewHolder> {
    public final Context context;
    public final List<LibAuthorBean.ChildBean> children;

    public MoreDetailAdapter(Context context, List<LibAuthorBean.ChildBean> children) {
        this.context = context;
        this.children = children;
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lib_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        final LibAuthorBean.ChildBean child = children.get(position);
        holder.nameView.setText(child.getChildName());
        // The count gets the 首 suffix, so a count of 12 shows as 12首.
        holder.countView.setText(child.getChildCount() + "首");
        holder.itemView.setOnClickListener(v -> MoreAdapter.openChild(context, child));
    }

    @Override
    public int getItemCount() {
        // TypeResultListener passes getChild() as it is, which may be null, so null counts as zero
        // rows instead of throwing.
        return children == null ? 0 : children.size();
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView countView;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_child_name);
            countView = itemView.findViewById(R.id.tv_child_count);
        }
    }
}
