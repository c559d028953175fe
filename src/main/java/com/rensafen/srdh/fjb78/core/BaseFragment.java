/*
 * Base for the app's fragments: onCreateView inflates the layout named by getLayoutId and binds
 * its annotated views with Butter Knife, then onViewCreated opens the default Realm and calls
 * initData, so subclasses can use both the view and realm there.
 */
package com.rensafen.srdh.fjb78.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensafen.srdh.fjb78.base.BaseActivity;

import butterknife.ButterKnife;
import io.realm.Realm;

public abstract class BaseFragment extends Fragment {
    public Realm realm;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Realm must be initialised before getDefaultInstance is called; the instance is kept in
        // realm for subclasses' transactions.
        Realm.init(requireContext());
        realm = Realm.getDefaultInstance();
        initData(savedInstanceState);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Delegates to the activity's shared click throttle.
     */
    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }
}
