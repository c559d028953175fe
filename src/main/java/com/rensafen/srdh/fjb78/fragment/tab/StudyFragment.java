/*
 * Shows three pages of stored items, backed by the RecordBean, CollectionBean and ExcerptBean
 * Realm tables, in a ViewPager under a tab strip, and offers a button that deletes every row of
 * the current page's table. initData wires the pager, its adapter and the tab navigator, then
 * counts all rows of the table picked by currentTab to decide whether the clear button is visible.
 * Tapping the button opens a confirmation dialog; confirming deletes that table's rows in an
 * asynchronous Realm transaction, whose success callback refreshes the page and the button.
 * onResume calls refreshData on every resume except the first, which initData already covers.
 */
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

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.sync.SubscriptionAction;
import io.realm.RealmModel;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import j.a.a.a.d_2;

import k.a.a.g_2;
import k.a.a.h_2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StudyFragment extends BaseFragment {

    /**
     * Created in initData and used again by refreshData and the delete success callback, so
     * neither of those may run before initData has set it.
     */
    public StudyPagerAdapter pagerAdapter;

    @BindView(R.id.view_tab)
    public MagicIndicator view_tab;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tv_clear)
    public TextView tv_clear;

    /**
     * Selects the table every branch works on: 0 picks RecordBean, 1 picks CollectionBean and any
     * other value picks ExcerptBean, so for example 2 or 5 both lead to ExcerptBean.
     */
    public int currentTab = 0;


    @Override
    public void initData(Bundle savedInstanceState) {

        // The behavior flag is the androidx pager constant that lets only the visible page's
        // fragment reach the resumed state; the child fragment manager ties the page fragments to
        // this fragment.
        pagerAdapter = new StudyPagerAdapter((BaseActivity) requireActivity(), getChildFragmentManager(), StudyPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);

        // The branches below map indexes 0, 1 and 2 to RecordBean, CollectionBean and ExcerptBean;
        // any reordering here has to be matched there.
        String[] titleList = {"阅读记录", "我的收藏", "我的摘录"};

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new StudyTitleAdapter(this, titleList));

        // Two page change listeners are added, and ViewPager calls them in the order they were
        // added, so StudyPageChangeListener receives each page event before the one built from
        // view_tab.
        viewPager.addOnPageChangeListener(new StudyPageChangeListener(this));
        view_tab.setNavigator(commonNavigator);
        viewPager.addOnPageChangeListener(new d_2(view_tab));

        // Load all entries of the current tab; the clear button is shown only when there are any
        if (currentTab == 0) {
            // The realm field is inherited from BaseFragment; checkIfValid throws if that Realm is
            // closed or is used from a thread other than the one that opened it.
            Realm realm = this.realm;
            realm.checkIfValid();
            // An empty ordering means no sort is applied, so rows come back in table order.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            // query stays null unless the bean class is assignable to RealmModel.
            if (RealmModel.class.isAssignableFrom(RecordBean.class)) {
                Table table = realm.schema.getSchemaForClass(RecordBean.class).table;
                // The query is created from the table with no conditions added, so it matches
                // every row of the table.
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            // The subscription-aware results are used only when the action carries a name;
            // otherwise plain results are built from the same query and ordering.
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            // These results are read only through size() here, so their element order does not
            // matter.
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, RecordBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            // When loaded is false, the results are evaluated here so that size() below counts the rows
            // currently stored.
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            // Example: three stored RecordBean rows give size 3 and a visible button; an empty
            // table gives size 0 and the button is removed from layout.
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else if (currentTab == 1) {
            // Same steps as the tab 0 branch, run against the CollectionBean table.
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(CollectionBean.class)) {
                Table table = realm.schema.getSchemaForClass(CollectionBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, CollectionBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            // Same steps again for the ExcerptBean table, reached whenever currentTab is neither 0
            // nor 1.
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
                Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, ExcerptBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        }

        // The listener reads currentTab only when "yes" is tapped, not when it is registered here,
        // so it follows later tab changes.
        tv_clear.setOnClickListener(v -> {
            // BaseFragment.isFastClick() decides whether this tap is ignored; when it reports
            // true, no dialog is built.
            if (BaseFragment.isFastClick()) {
                return;
            }
            // A new dialog is built on each accepted tap and stored in confirmDialog, replacing
            // any earlier reference; the cancel and dismiss listeners both receive this fragment.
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
            // The lambda passed with R.id.tv_yes starts the deletion; its tipDialog and view
            // parameters are not used.
            confirmDialog.b(R.id.tv_yes, (tipDialog, view) -> {

                // Delete all entries of the current tab in a background transaction. The tab is
                // taken when "yes" is tapped, so a swipe before the transaction runs changes nothing.
                final int tab = currentTab;
                // The transaction runs on a background thread; the second lambda is the success
                // callback, which Realm runs back on the thread that started the transaction, and
                // the error callback is null, so a failed transaction shows no toast and refreshes
                // nothing.
                realm.executeTransactionAsync(realm -> {
                    // The lambda's realm parameter shadows the field, so the delete uses the
                    // transaction's instance.
                    if (tab == 0) {
                        // Same full-table query as in initData, built on the transaction's Realm
                        // so that the delete happens inside the transaction.
                        realm.checkIfValid();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (RealmModel.class.isAssignableFrom(RecordBean.class)) {
                            Table table = realm.schema.getSchemaForClass(RecordBean.class).table;
                            long nativeWhere = table.nativeWhere(table.nativePtr);
                            query = new TableQuery(table.context, table, nativeWhere);
                        }
                        realm.checkIfValid();
                        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
                        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
                        OrderedRealmCollectionImpl recordList = new RealmResults<>(realm, osResults, RecordBean.class);
                        recordList.realm.checkIfValid();
                        OsResults loadedResults = recordList.osResults;
                        // Evaluating first makes the results hold the table's current rows before
                        // they are deleted.
                        if (!loadedResults.loaded) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        // Removes every row the results hold, that is the whole RecordBean table;
                        // an empty table deletes nothing and the transaction still succeeds.
                        recordList.deleteAllFromRealm();
                    } else if (tab == 1) {
                        // Same query and delete for the CollectionBean table.
                        realm.checkIfValid();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (RealmModel.class.isAssignableFrom(CollectionBean.class)) {
                            Table table = realm.schema.getSchemaForClass(CollectionBean.class).table;
                            long nativeWhere = table.nativeWhere(table.nativePtr);
                            query = new TableQuery(table.context, table, nativeWhere);
                        }
                        realm.checkIfValid();
                        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
                        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
                        OrderedRealmCollectionImpl recordList = new RealmResults<>(realm, osResults, CollectionBean.class);
                        recordList.realm.checkIfValid();
                        OsResults loadedResults = recordList.osResults;
                        if (!loadedResults.loaded) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        recordList.deleteAllFromRealm();
                    } else {
                        // Same query and delete for the ExcerptBean table, chosen for any tab
                        // value other than 0 and 1.
                        realm.checkIfValid();
                        DescriptorOrdering ordering = new DescriptorOrdering();
                        TableQuery query = null;
                        if (RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
                            Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
                            long nativeWhere = table.nativeWhere(table.nativePtr);
                            query = new TableQuery(table.context, table, nativeWhere);
                        }
                        realm.checkIfValid();
                        SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
                        OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                                : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
                        OrderedRealmCollectionImpl recordList = new RealmResults<>(realm, osResults, ExcerptBean.class);
                        recordList.realm.checkIfValid();
                        OsResults loadedResults = recordList.osResults;
                        if (!loadedResults.loaded) {
                            OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                            loadedResults.notifyChangeListeners(0L);
                        }
                        recordList.deleteAllFromRealm();
                    }
                }, () -> {
                    // The page that was cleared is updated first using the captured tab;
                    // refreshData then re-counts and updates currentTab's page, so after a swipe
                    // both pages are updated, and with no swipe the same page is updated twice.
                    pagerAdapter.updateData(tab);
                    // The toast only appears after the transaction has committed, since it is
                    // inside the success callback.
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
     * Re-counts the current tab's table the same way initData does, sets the clear button's
     * visibility from that count, and then asks the adapter to update currentTab's page; it runs
     * on later resumes and after a successful delete.
     */
    public final void refreshData() {
        if (currentTab == 0) {
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(RecordBean.class)) {
                Table table = realm.schema.getSchemaForClass(RecordBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, RecordBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else if (currentTab == 1) {
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(CollectionBean.class)) {
                Table table = realm.schema.getSchemaForClass(CollectionBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, CollectionBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            Realm realm = this.realm;
            realm.checkIfValid();
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query = null;
            if (RealmModel.class.isAssignableFrom(ExcerptBean.class)) {
                Table table = realm.schema.getSchemaForClass(ExcerptBean.class).table;
                long nativeWhere = table.nativeWhere(table.nativePtr);
                query = new TableQuery(table.context, table, nativeWhere);
            }
            realm.checkIfValid();
            SubscriptionAction subscription = SubscriptionAction.NO_SUBSCRIPTION;
            OsResults osResults = subscription.name != null ? SubscriptionAwareOsResults.createFromQuery(realm.sharedRealm, query, ordering, subscription)
                    : OsResults.createFromQuery(realm.sharedRealm, query, ordering);
            OrderedRealmCollectionImpl realmResults = new RealmResults<>(realm, osResults, ExcerptBean.class);
            realmResults.realm.checkIfValid();
            OsResults loadedResults = realmResults.osResults;
            if (!loadedResults.loaded) {
                OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                loadedResults.notifyChangeListeners(0L);
            }
            tv_clear.setVisibility(realmResults.size() > 0 ? View.VISIBLE : View.GONE);
        }
        // Runs after the visibility update and always uses currentTab, whichever branch ran above.
        pagerAdapter.updateData(currentTab);
    }

    @Override
    public void onResume() {
        // super.onResume() has to come first, as Android requires for fragment lifecycle
        // overrides.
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
     * Starts true so the first onResume skips refreshData; it is set false on that first resume
     * and never set back to true.
     */
    public boolean firstResume = true;

    /**
     * Holds the dialog from the most recent accepted tap on the clear button; it stays null until
     * the first such tap.
     */
    public g_2 confirmDialog;
}
