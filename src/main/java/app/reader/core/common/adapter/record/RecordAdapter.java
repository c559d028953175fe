package app.reader.core.common.adapter.record;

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
import com.rensafen.srdh.fjb78.bean.RecordBean;

import app.util.LunarCalendar;

import java.util.List;

/**
 * The poems read, each with its title, author and text; a tap opens the poem.
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    public final BaseActivity activity;
    public final List<RecordBean> records;

    public RecordAdapter(BaseActivity activity, List<RecordBean> records) {
        this.activity = activity;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_study, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecordBean record = records.get(position);
        holder.tvTitle.setText(record.getPoetryName());
        holder.tvAuthor.setText(record.getAuthorName());
        holder.tvContent.setText(LunarCalendar.formatContent(record.getContent()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PoetryDetailActivity.class);
            intent.putExtra("id", record.getId());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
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
