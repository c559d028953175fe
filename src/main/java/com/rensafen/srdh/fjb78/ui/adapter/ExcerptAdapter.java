package com.rensafen.srdh.fjb78.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter.ViewHolder;

import java.util.List;

/**
 * The kept passages, each with its poem's title and author; a tap opens the poem, whose id is the
 * excerpt's id up to its last "_" (the rest is the time it was kept).
 */
public class ExcerptAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final BaseActivity activity;
    public final List<ExcerptBean> excerpts;

    public ExcerptAdapter(BaseActivity activity, List<ExcerptBean> excerpts) {
        this.activity = activity;
        this.excerpts = excerpts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExcerptBean excerpt = excerpts.get(position);
        holder.tvTitle.setText(excerpt.getPoetryName());
        holder.tvAuthor.setText(excerpt.getAuthorName());
        holder.tvContent.setText(excerpt.getContent());
        holder.itemView.setOnClickListener(v -> CollectionAdapter.openPoem(activity,
                excerpt.getId().substring(0, excerpt.getId().lastIndexOf('_'))));
    }

    @Override
    public int getItemCount() {
        return excerpts.size();
    }
}
