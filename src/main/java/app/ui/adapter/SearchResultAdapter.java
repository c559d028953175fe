/*
 * Shows search results as one flat run of rows built from two lists, authors and works, with the
 * header rows 作者 and 作品 inserted. Every row uses the same layout, and bind decides which of three
 * sub-layouts is visible. getItemCount and onBindViewHolder must agree on where each row sits: the
 * author header, then the authors, then the works header, then the works. Each row's click goes to
 * a SearchItemClickListener with its position. saveHistory stores a keyword in Realm.
 * requestSearch sends a name through SetHotSearchNetApi with a HotSearchResultCallback bound to
 * this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.HistorySearchBean;
import com.rensafen.srdh.fjb78.bean.SearchAuthorBean;
import com.rensafen.srdh.fjb78.bean.SearchBean;
import com.rensafen.srdh.fjb78.netApi.SetHotSearchNetApi;

import app.util.LunarCalendar;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {
    public final List<SearchBean> searchBeans;
    public final List<SearchAuthorBean> authorBeans;
    public final Context context;
    public final Realm realm;

    public SearchResultAdapter(List<SearchBean> list, List<SearchAuthorBean> authorBeans,
                               Context context, Realm realm) {
        searchBeans = list;
        this.authorBeans = authorBeans;
        this.context = context;
        this.realm = realm;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder viewHolder = (SearchViewHolder) holder;

        // Authors only: with 3 authors there are 5 rows. Row 0 is the 作者 header, rows 1 to 3 show
        // authors at index position-1, and row 4 (size+1) is a 作品 header with nothing under it.
        if (authorBeans.size() > 0 && searchBeans.size() == 0) {
            if (position == 0 || position == authorBeans.size() + 1) {
                if (position == 0) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作者");
                } else if (position == authorBeans.size() + 1) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作品");
                }
            } else if (position <= authorBeans.size()) {
                SearchAuthorBean authorBean = authorBeans.get(position - 1);
                viewHolder.headerLayout.setVisibility(View.GONE);
                viewHolder.authorLayout.setVisibility(View.VISIBLE);
                viewHolder.worksLayout.setVisibility(View.GONE);
                viewHolder.authorNameView.setText(authorBean.getName());
            }
        } else if (searchBeans.size() > 0 && authorBeans.size() == 0) {
            // Works only: both headers sit at rows 0 and 1 with no authors between them. Works
            // start at row 2, so row p shows searchBeans[p-2]; with 2 works, rows 2 and 3.
            if (position == 0 || position == 1) {
                if (position == 0) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作者");
                } else if (position == 1) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作品");
                }
            } else if (position <= searchBeans.size() + 1) {
                SearchBean searchBean = searchBeans.get(position - 2);
                viewHolder.headerLayout.setVisibility(View.GONE);
                viewHolder.authorLayout.setVisibility(View.GONE);
                viewHolder.worksLayout.setVisibility(View.VISIBLE);
                viewHolder.workTitleView.setText(searchBean.getTitle());
                viewHolder.workContentView.setText(LunarCalendar.formatContent(searchBean.getContent()));
                viewHolder.workAuthorView.setText(searchBean.getAuthor());
            }
        } else if (searchBeans.size() > 0 && authorBeans.size() > 0) {
            // Both lists: with 2 authors and 3 works there are 7 rows. Row 0 is 作者, rows 1 and 2
            // are authors, row 3 is 作品, and rows 4 to 6 map to works 0 to 2 through
            // position-(authors+2).
            if (position == 0 || position == authorBeans.size() + 1) {
                if (position == 0) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作者");
                } else if (position == authorBeans.size() + 1) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    TextView textView = (TextView) viewHolder.headerLayout.getViewById(R.id.tv_header);
                    textView.setText("作品");
                }
            } else if (position <= authorBeans.size()) {
                SearchAuthorBean authorBean = authorBeans.get(position - 1);
                // A null entry skips the update, so the row keeps whatever the recycled holder
                // showed before.
                if (authorBean != null) {
                    viewHolder.headerLayout.setVisibility(View.GONE);
                    viewHolder.authorLayout.setVisibility(View.VISIBLE);
                    viewHolder.worksLayout.setVisibility(View.GONE);
                    viewHolder.authorNameView.setText(authorBean.getName());
                }
            } else {
                SearchBean searchBean = searchBeans.get(position - (authorBeans.size() + 2));
                if (searchBean != null) {
                    viewHolder.headerLayout.setVisibility(View.GONE);
                    viewHolder.authorLayout.setVisibility(View.GONE);
                    viewHolder.worksLayout.setVisibility(View.VISIBLE);
                    viewHolder.workTitleView.setText(searchBean.getTitle());
                    viewHolder.workContentView.setText(LunarCalendar.formatContent(searchBean.getContent()));
                    viewHolder.workAuthorView.setText(searchBean.getAuthor());
                }
            }
        } else {
            // Both lists are empty here, yet getItemCount still reports two rows, so both rows are
            // bound fully hidden.
            viewHolder.headerLayout.setVisibility(View.GONE);
            viewHolder.authorLayout.setVisibility(View.GONE);
            viewHolder.worksLayout.setVisibility(View.GONE);
        }

        // Header rows get a listener too, and the position passed on includes the header offsets.
        viewHolder.itemView.setOnClickListener(new SearchItemClickListener(this, position));
    }

    /**
     * Starts null; whoever assigns it receives onItemClick with a view and a row position.
     */
    public ItemClickListener itemClickListener = null;
    public interface ItemClickListener{
        void onItemClick(View view,int p);
    }

    /**
     * Moves the keyword to one fresh HistorySearchBean within a single transaction. Every stored
     * row whose poetry field equals the keyword is deleted first, then a new one is created, so
     * repeated searches never leave duplicates.
     */
    public static void saveHistory(SearchResultAdapter adapter,String keyword){
        adapter.realm.beginTransaction();
        adapter.realm.checkIfValid();
        RealmQuery<HistorySearchBean> query = new RealmQuery<>(adapter.realm, HistorySearchBean.class);
        query.equalTo("poetry", keyword);
        query.findAll().deleteAllFromRealm();
        adapter.realm.createObject(HistorySearchBean.class).setPoetry(keyword);
        adapter.realm.commitTransaction();

    }

    /**
     * Casts the context to BaseActivity, so this call needs the adapter to have been built with
     * such an activity. The reply arrives in a HotSearchResultCallback that holds this adapter.
     */
    public static void requestSearch(SearchResultAdapter adapter,String name){
        SetHotSearchNetApi.setHotSearchResult(
                (BaseActivity) adapter.context, name,

                new HotSearchResultCallback(adapter));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchResultAdapter.SearchViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_search_works, parent, false));
    }

    // two header rows plus the result items
    @Override
    public int getItemCount() {
        // Null lists give zero rows. Two empty but non-null lists still give the 2 header rows.
        if (authorBeans != null && searchBeans != null) {
            if (authorBeans.size() > 0 && searchBeans.size() == 0) {
                return authorBeans.size() + 1 + 1;
            } else if (searchBeans.size() > 0 && authorBeans.size()==0){
                return searchBeans.size() + 1 + 1;
            } else if (searchBeans.size() > 0 && authorBeans.size() > 0) {
                return searchBeans.size() + authorBeans.size() + 1 + 1;
            }
            return 2;
        }
        return 0;
    }

    /**
     * One holder type serves every row. Bind shows one of the three ConstraintLayouts at a time.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout headerLayout; //分类头部
        public final ConstraintLayout authorLayout; //作者
        public final ConstraintLayout worksLayout; //作品
        public final TextView workTitleView; //作品标题
        public final TextView workContentView; //作品内容
        public final TextView workAuthorView; //作者
        public final TextView authorNameView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.cl_header);
            authorLayout = itemView.findViewById(R.id.cl_author);
            worksLayout = itemView.findViewById(R.id.cl_works);
            workTitleView = itemView.findViewById(R.id.tv_work_title);
            workContentView = itemView.findViewById(R.id.tv_work_content);
            workAuthorView = itemView.findViewById(R.id.tv_work_author);
            authorNameView = itemView.findViewById(R.id.tv_author);
        }

    }
}
