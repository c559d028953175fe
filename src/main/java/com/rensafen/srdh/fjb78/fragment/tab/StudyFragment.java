package com.rensafen.srdh.fjb78.fragment.tab;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.CollectionBean;
import com.rensafen.srdh.fjb78.bean.ExcerptBean;
import com.rensafen.srdh.fjb78.bean.RecordBean;

import app.ui.adapter.StudyPagerAdapter;
import com.rensafen.srdh.fjb78.core.BaseFragment;
import app.ui.fragment.tab.DialogCancelListener;
import app.ui.fragment.tab.DialogDismissListener;
import app.ui.fragment.tab.StudyPageChangeListener;
import app.ui.fragment.tab.StudyTitleAdapter;

import g.b.c0;
import g.b.p;
import g.b.v0.r;
import g.b.v0.w.a;
import g.b.y;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import j.a.a.a.d_2;

import k.a.a.g_2;
import k.a.a.h_2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Hosts the three study tabs (reading records, collection, excerpts) and a clear button that
 * deletes every row of the tab that is currently shown.
 */
public class StudyFragment extends BaseFragment {

    public StudyPagerAdapter pagerAdapter;

    @BindView(R.id.view_tab)
    public MagicIndicator view_tab;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tv_clear)
    public TextView tv_clear;

    /**
     * Picks the table the clear button works on: 0 is RecordBean, 1 is CollectionBean, and any
     * other value falls through to ExcerptBean.
     */
    public int currentTab = 0;


    @Override
    public void initData(Bundle savedInstanceState) {

        pagerAdapter = new StudyPagerAdapter((BaseActivity) requireActivity(), getChildFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);

        // The title order must match the currentTab branches: index 0 is records, 1 is collection
        // and 2 is excerpts.
        String[] titleList = {"阅读记录", "我的收藏", "我的摘录"};

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        // In adjust mode the three titles share the navigator width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new StudyTitleAdapter(this, titleList));

        // ViewPager calls its page-change listeners in the order they were added.
        // StudyPageChangeListener therefore sees each change before the d_2 listener does.
        viewPager.addOnPageChangeListener(new StudyPageChangeListener(this));
        view_tab.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new d_2(view_tab));

        // Load all entries of the current tab; the clear button is shown only when there are any
        if (currentTab == 0) {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            // query stays null unless the bean class is assignable to y.
            if (y.class.isAssignableFrom(RecordBean.class)) {
                Table table = realm.j.a(RecordBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, RecordBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            // When e is false, the results are evaluated here so that size() below counts the rows
            // currently stored.
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else if (currentTab == 1) {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (y.class.isAssignableFrom(CollectionBean.class)) {
                Table table = realm.j.a(CollectionBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, CollectionBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (y.class.isAssignableFrom(ExcerptBean.class)) {
                Table table = realm.j.a(ExcerptBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, ExcerptBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        }

        tv_clear.setOnClickListener(v -> {
            // A tap that comes too soon after the previous one is dropped, so a double tap cannot
            // open two dialogs.
            if (BaseFragment.isFastClick()) {
                return;
            }
            // Each accepted tap builds a new dialog and overwrites confirmDialog.
            confirmDialog = new g_2(requireContext());
            confirmDialog.b(R.layout.dialog_clean_all_sure);
            confirmDialog.b(false);
            confirmDialog.a(false);
            confirmDialog.a(getResources().getColor(R.color.color_000000_40));
            confirmDialog.d(Gravity.CENTER);
            confirmDialog.a(100L);
            confirmDialog.a(new DialogCancelListener(this));
            confirmDialog.a(new DialogDismissListener(this));
            // "No" only closes the dialog
            confirmDialog.a.d.a(new h_2(confirmDialog, null), R.id.tv_no, new int[0]);
            confirmDialog.b(R.id.tv_yes, (tipDialog, view) -> {

                // Delete all entries of the current tab in a background transaction. The tab is
                // taken when "yes" is tapped, so a swipe before the transaction runs changes nothing.
                final int tab = currentTab;
                realm.a(realm -> {
                    // The lambda's realm parameter shadows the field, so the delete uses the
                    // transaction's instance.
                    if (tab == 0) {
                        realm.c();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (y.class.isAssignableFrom(RecordBean.class)) {
                            Table table = realm.j.a(RecordBean.class).c;
                            long nativeWhere = table.nativeWhere(table.a_4);
                            query = new TableQuery(table.b, table, nativeWhere);
                        }
                        realm.c();
                        a subscription = a.d;
                        OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                                : OsResults.a(realm.d, query, ordering);
                        p recordList = new c0<>(realm, osResults, RecordBean.class);
                        recordList.a.c();
                        OsResults loadedResults = recordList.d;
                        if (!loadedResults.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        recordList.b();
                    } else if (tab == 1) {
                        realm.c();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (y.class.isAssignableFrom(CollectionBean.class)) {
                            Table table = realm.j.a(CollectionBean.class).c;
                            long nativeWhere = table.nativeWhere(table.a_4);
                            query = new TableQuery(table.b, table, nativeWhere);
                        }
                        realm.c();
                        a subscription = a.d;
                        OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                                : OsResults.a(realm.d, query, ordering);
                        p recordList = new c0<>(realm, osResults, CollectionBean.class);
                        recordList.a.c();
                        OsResults loadedResults = recordList.d;
                        if (!loadedResults.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        recordList.b();
                    } else {
                        realm.c();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (y.class.isAssignableFrom(ExcerptBean.class)) {
                            Table table = realm.j.a(ExcerptBean.class).c;
                            long nativeWhere = table.nativeWhere(table.a_4);
                            query = new TableQuery(table.b, table, nativeWhere);
                        }
                        realm.c();
                        a subscription = a.d;
                        OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                                : OsResults.a(realm.d, query, ordering);
                        p recordList = new c0<>(realm, osResults, ExcerptBean.class);
                        recordList.a.c();
                        OsResults loadedResults = recordList.d;
                        if (!loadedResults.e) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        recordList.b();
                    }
                }, () -> {
                    // Runs after the transaction completes. refreshData then recomputes the
                    // clear-button visibility, so the button hides once the tab's table is empty.
                    pagerAdapter.updateData(tab);
                    ToastUtils.showShort("删除成功");
                    refreshData();


                }, null);


            });
            confirmDialog.b();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Repeats the setup-time count for the current tab to show or hide the clear button. Unlike
     * setup, it also reloads the page through the adapter.
     */
    public final void refreshData() {
        if (currentTab == 0) {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (y.class.isAssignableFrom(RecordBean.class)) {
                Table table = realm.j.a(RecordBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, RecordBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else if (currentTab == 1) {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (y.class.isAssignableFrom(CollectionBean.class)) {
                Table table = realm.j.a(CollectionBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, CollectionBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            g.b.s realm = this.realm;
            realm.c();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (y.class.isAssignableFrom(ExcerptBean.class)) {
                Table table = realm.j.a(ExcerptBean.class).c;
                long nativeWhere = table.nativeWhere(table.a_4);
                query = new TableQuery(table.b, table, nativeWhere);
            }
            realm.c();
            a subscription = a.d;
            OsResults osResults = subscription.a != null ? r.a(realm.d, query, ordering, subscription)
                    : OsResults.a(realm.d, query, ordering);
            p realmResults = new c0<>(realm, osResults, ExcerptBean.class);
            realmResults.a.c();
            OsResults loadedResults = realmResults.d;
            if (!loadedResults.e) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.a_4, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        }
        pagerAdapter.updateData(currentTab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume, which follows initData, is skipped. Every later resume reloads the
        // current tab's page and shows the clear button only when that page has entries.
        if (firstResume) {
            firstResume = false;
            return;
        }
        refreshData();
    }

    /**
     * Turns false on the first onResume and stays false after that.
     */
    public boolean firstResume = true;

    /**
     * The most recent confirmation dialog, which stays null until the clear button is first
     * tapped.
     */
    public g_2 confirmDialog;
}
