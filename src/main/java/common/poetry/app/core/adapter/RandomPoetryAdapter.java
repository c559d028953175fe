/*
 * BaseAdapter for the home tab's poem cards over a list it does not copy. Each row shows title,
 * "dynasty·author" and content. Each row is restyled with the stored reading font through the
 * fragment's activity.
 */
package common.poetry.app.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;
import com.rensafen.srdh.fjb78.fragment.tab.HomeFragment;

import app.util.LunarCalendar;

import java.util.ArrayList;

/** The home tab's poem cards: title, dynasty·author and the poem, in the reading font. */
public class RandomPoetryAdapter extends BaseAdapter {
    /**
     * Used only to reach the activity for font styling; requireActivity throws if the fragment is
     * detached.
     */
    final private HomeFragment fragment;
    /**
     * The caller's list is used as is, so changes to it show after notifyDataSetChanged.
     */
    final private ArrayList<RandomPoetryBean> poetries;

    public RandomPoetryAdapter(HomeFragment fragment, ArrayList<RandomPoetryBean> poetries) {
        this.fragment = fragment;
        this.poetries = poetries;
    }

    @Override
    public int getCount() {
        return poetries.size();
    }

    @Override
    public RandomPoetryBean getItem(int position) {
        return poetries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled card views are reused; only new ones are inflated, without attaching them to
        // the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_random_poetry, parent, false);
        TextView title = view.findViewById(R.id.card_title);
        TextView author = view.findViewById(R.id.card_author);
        TextView content = view.findViewById(R.id.card_content);
        RandomPoetryBean poetry = getItem(position);
        title.setText(poetry.title);
        // For example, dynasty "唐" and author "李白" show as "唐·李白".
        author.setText(poetry.dynasty + "·" + poetry.author);
        content.setText(poetry.content);
        // Applied on every bind, so a recycled card takes the current font rather than the one it
        // was last drawn with.
        LunarCalendar.setPoetryFont(fragment.requireActivity(), title, author, content);
        return view;
    }
}
