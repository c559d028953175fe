package com.rensafen.srdh.fjb78.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;

import java.util.List;

/**
 * The kept passages, each with its poem's title and author; a tap opens the poem, whose id is the
 * excerpt's id up to its last "_" (the rest is the time it was kept).
 */
public class ExcerptAdapter extends RecyclerView.Adapter<ExcerptAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final List<ExcerptBean> excerpts;

    public ExcerptAdapter(BaseActivity activity, List<ExcerptBean> excerpts) {
        this.activity = activity;
        this.excerpts = excerpts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_study, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExcerptBean excerpt = excerpts.get(position);
        holder.tvTitle.setText(excerpt.getPoetryName());
        holder.tvAuthor.setText(excerpt.getAuthorName());
        holder.tvContent.setText(excerpt.getContent());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PoetryDetailActivity.class);
            intent.putExtra("id", excerpt.getId().substring(0, excerpt.getId().lastIndexOf('_')));
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return excerpts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvAuthor;
        public final TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            tvAuthor = itemView.findViewById(R.id.tv_item_author);
            tvContent = itemView.findViewById(R.id.tv_item_content);
        }
    }
}
