/*
 * Lists the library's author groups. initData sets up a vertical list and asks
 * TypeNetApi.typeResult for the groups with type "1"; on success the groups go to MoreAdapter with
 * the same type. A failure is only logged and leaves the list empty.
 */
package com.rensafen.srdh.fjb78.fragment.tab.lib;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.LibAuthorBean;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import com.rensafen.srdh.fjb78.netApi.TypeNetApi;

import app.ui.adapter.library.more.MoreAdapter;

import java.util.ArrayList;

/**
 * The library's author page: its groups, each with a few authors and a link to the full group.
 */
public class LibAuthorFragment extends BaseFragment {
    public RecyclerView groupRec;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lib_author;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        groupRec = requireView().findViewById(R.id.rv_lib_author);
        groupRec.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The other arguments are passed as they stand; LibTypeFragment sends the same ones with
        // type "0".
        TypeNetApi.typeResult((BaseActivity) requireActivity(), "1", "999", "6", "", new TypeNetApi.TypeResultCallback() {
            @Override
            public void onSuccess(ArrayList<LibAuthorBean> libAuthorBean) {
                // The answer can arrive after the view is gone, so the adapter is set only while
                // the view exists and the list is not null.
                if (getView() != null && libAuthorBean != null) {
                    groupRec.setAdapter(new MoreAdapter(requireActivity(), libAuthorBean, "1", true));
                }
            }

            @Override
            public void onFaild() {
                Log.d("devlog", "lib author list failed");
            }
        });
    }
}
