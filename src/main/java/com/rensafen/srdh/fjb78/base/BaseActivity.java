/*
 * Base screen for the app's activities that plugs the subclass layout into the BFYBaseActivity
 * lifecycle. It installs a custom inflater factory before creation and opens the default Realm
 * before handing off to initData. Subclasses supply getLayoutId and initData, can bind many views
 * to one ClickCallback, and share a 500 ms tap debounce.
 */
package com.rensafen.srdh.fjb78.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.core.view.LayoutInflaterCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import io.realm.Realm;

public abstract class BaseActivity extends BFYBaseActivity {
    /**
     * Default Realm instance, still null until initBaseView runs, so subclasses can rely on it
     * from initData onward.
     */
    public Realm realm;
    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }
    @Override
    public void onPrepareCreate() {
        //设置自定义填充
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new f.m.a.f.a());
    }

    @Override
    public void initAnylayerShow() {

    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Every id must exist in the current layout, because the result of findViewById is
     * dereferenced directly.
     */
    public void setOnClickListeners(@IdRes int[] viewIds, BaseActivity.ClickCallback listener) {
        for (int viewId : viewIds) {
            findViewById(viewId).setOnClickListener(listener::onClick);
        }
    }

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Static, so the debounce window is shared by every activity rather than kept per screen.
     */
    public static long lastClickTime;
    /**
     * Returns true for a call under 500 ms after the last accepted one, and only accepted calls
     * move lastClickTime. For example, calls at 1000, 1300 and 1600 ms give false, true, false,
     * because 1600 is still measured from 1000.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public interface ClickCallback {
        void onClick(View v);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Realm.init has to come before getDefaultInstance, and both come before initData so the
        // subclass finds realm ready.
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        initData(savedInstanceState);
    }

}
