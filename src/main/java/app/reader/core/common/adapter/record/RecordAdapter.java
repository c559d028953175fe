/*
 * Shows each RecordBean in the row holder of CollectionAdapter, so reading records look like
 * collection rows; the holder is constructed from the activity and the parent, with no inflation
 * here. Title comes from the poetry name, author from the author name, and text through
 * LunarCalendar.formatContent; a tap opens the poem by the record's id through
 * CollectionAdapter.openPoem.
 */
package app.reader.core.common.adapter.record;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.RecordBean;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter.ViewHolder;

import app.util.LunarCalendar;

import java.util.List;

/**
 * The poems read, each with its title, author and text; a tap opens the poem.
 */
public class RecordAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final BaseActivity activity;
    public final List<RecordBean> records;

    public RecordAdapter(BaseActivity activity, List<RecordBean> records) {
        this.activity = activity;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RecordBean record = records.get(position);
        holder.tvTitle.setText(record.getPoetryName());
        holder.tvAuthor.setText(record.getAuthorName());
        holder.tvContent.setText(LunarCalendar.formatContent(record.getContent()));
        // The records list is held as given, so removals from it show once the adapter is
        // notified.
        holder.itemView.setOnClickListener(v -> CollectionAdapter.openPoem(activity, record.getId()));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
