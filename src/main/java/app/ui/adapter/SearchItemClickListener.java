package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.rensafen.srdh.fjb78.activity.detail.AuthorAllPoetryActivity;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.ui.adapter.CollectionAdapter;

/**
 * A tap on a result row: an author opens the author's works, a work is counted on the server and
 * opens its detail. Header rows do nothing. Rows are counted as in onBindViewHolder.
 */
public class SearchItemClickListener implements View.OnClickListener {
    final public SearchResultAdapter adapter;
    final public int position;

    public SearchItemClickListener(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int authorCount = adapter.authorBeans.size();
        int worksStart = authorCount + 2;
        if (position >= 1 && position <= authorCount) {
            Intent intent = new Intent(adapter.context, AuthorAllPoetryActivity.class);
            intent.putExtra("authorName", adapter.authorBeans.get(position - 1).getName());
            intent.putExtra("libType", 1);
            adapter.context.startActivity(intent);
        } else if (position >= worksStart && position - worksStart < adapter.searchBeans.size()) {
            SearchBean work = adapter.searchBeans.get(position - worksStart);
            SearchResultAdapter.requestSearch(adapter, work.getTitle());
            CollectionAdapter.openPoem(adapter.context, work.getId());
        }
    }
}
