/*
 * Robolectric test of SearchResultAdapter's row layout. rows() builds authors named a0, a1, … and
 * works titled w0, w1, …. It then binds every position and writes the visible section of each row
 * as a short token. The test compares those strings for authors only, works only, and both.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.SearchAuthorBean;
import com.rensafen.srdh.fjb78.bean.SearchBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric supplies the Android context and the view inflation the adapter needs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultAdapterTest {

    /** Binds every row and writes it as H:header, A:author or W:work. */
    static String rows(int authorCount, int workCount) {
        List<SearchAuthorBean> authors = new ArrayList<>();
        List<SearchBean> works = new ArrayList<>();
        for (int i = 0; i < authorCount; i++) {
            authors.add(new SearchAuthorBean());
            authors.get(i).name = "a" + i;
        }
        for (int i = 0; i < workCount; i++) {
            works.add(new SearchBean());
            works.get(i).title = "w" + i;
        }
        // Works come before authors in the arguments; the last argument is passed as null.
        SearchResultAdapter adapter = new SearchResultAdapter(works, authors, RuntimeEnvironment.getApplication(), null);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position with view type 0, so each row shows only what binding
            // that position makes visible.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, i);
            View v = holder.itemView;
            // Each pair is a section's container and the text view read when that container is
            // visible.
            int[][] sections = {{R.id.cl_header, R.id.tv_header}, {R.id.cl_author, R.id.tv_author}, {R.id.cl_works, R.id.tv_work_title}};
            for (int s = 0; s < 3; s++) {
                if (v.findViewById(sections[s][0]).getVisibility() == View.VISIBLE) {
                    // The letters are H, A and W for header, author and work, each followed by
                    // that section's text and preceded by a space.
                    sb.append(" ").append("HAW".charAt(s)).append(':')
                            .append(((TextView) v.findViewById(sections[s][1])).getText());
                }
            }
        }
        // trim drops the space before the first token.
        return sb.toString().trim();
    }

    @Test
    public void rowLayoutForAuthorsOnlyWorksOnlyAndBoth() {
        // Both headers appear even when a list is empty, and the author block comes before the
        // works.
        assertEquals("H:作者 A:a0 A:a1 H:作品", rows(2, 0));
        assertEquals("H:作者 H:作品 W:w0", rows(0, 1));
        assertEquals("H:作者 A:a0 H:作品 W:w0 W:w1", rows(1, 2));
    }
}
