/*
 * Binds a list of CollectionBean into item_study rows. onBindViewHolder sets the title, author and
 * formatted text, and a tap calls openPoem with the bean's id, which starts PoetryDetailActivity
 * with an "id" extra. The list is stored as passed in, so changes to it show only after the
 * adapter is notified.
 */
package com.rensafen.srdh.fjb78.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;

import app.util.LunarCalendar;

import java.util.List;

/**
 * The poems collected, each with its title, author and text; a tap opens the poem.
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final List<CollectionBean> collections;

    public CollectionAdapter(BaseActivity activity, List<CollectionBean> collections) {
        this.activity = activity;
        this.collections = collections;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CollectionBean collection = collections.get(position);
        holder.tvTitle.setText(collection.getPoetryName());
        holder.tvAuthor.setText(collection.getAuthorName());
        holder.tvContent.setText(LunarCalendar.formatContent(collection.getContent()));
        // The bean is captured per bind, so each row's tap opens the poem bound at its current
        // position.
        holder.itemView.setOnClickListener(v -> openPoem(activity, collection.getId()));
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * Shared with ExcerptAdapter; only the id travels in the intent, under the key "id".
     */
    public static void openPoem(Context context, String id) {
        Intent intent = new Intent(context, PoetryDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /** A row of item_study; the record and excerpt lists use it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvAuthor;
        public final TextView tvContent;

        /**
         * Inflates item_study against the parent without attaching it, as RecyclerView requires,
         * and looks up the three text views once per holder for reuse on each bind.
         */
        public ViewHolder(BaseActivity activity, ViewGroup parent) {
            super(LayoutInflater.from(activity).inflate(R.layout.item_study, parent, false));
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvAuthor = itemView.findViewById(R.id.tv_item_author);
            tvContent = itemView.findViewById(R.id.tv_item_content);
        }
    }
}
