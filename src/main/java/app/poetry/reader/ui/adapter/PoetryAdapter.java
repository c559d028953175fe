/*
 * Binds each SearchBean of the given list to an item_poetry row with title, author and text run
 * through LunarCalendar.formatContent. The adapter keeps the list it is given, not a copy, so rows
 * follow that list and getItemCount reads its size at each call. A row tap opens the work by id
 * through CollectionAdapter.openPoem.
 */
package app.poetry.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;

import app.util.LunarCalendar;

import java.util.List;

/**
 * The works of an author or poem type; a tap opens the work's detail.
 */
public class PoetryAdapter extends RecyclerView.Adapter<PoetryAdapter.PoetryViewHolder> {
    public final Context context;
    public final List<SearchBean> poetries;

    public PoetryAdapter(Context context, List<SearchBean> poetries) {
        this.context = context;
        this.poetries = poetries;
    }

    @NonNull
    @Override
    public PoetryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        return new PoetryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poetry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PoetryViewHolder holder, int position) {
        final SearchBean poetry = poetries.get(position);
        holder.titleView.setText(poetry.getTitle());
        holder.authorView.setText(poetry.getAuthor());
        holder.contentView.setText(LunarCalendar.formatContent(poetry.getContent()));
        // The listener captures this position's bean, so a recycled holder gets a new listener on
        // each bind.
        holder.itemView.setOnClickListener(v -> CollectionAdapter.openPoem(context, poetry.getId()));
    }

    @Override
    public int getItemCount() {
        return poetries.size();
    }

    public static class PoetryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView authorView;
        public final TextView contentView;

        /**
         * Views are looked up once here and reused on every bind of this holder.
         */
        public PoetryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_poetry_title);
            authorView = itemView.findViewById(R.id.tv_poetry_author);
            contentView = itemView.findViewById(R.id.tv_poetry_content);
        }
    }
}
