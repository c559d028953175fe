/*
 * Checks the home tab of the main screen: the lunar date title, the stack of poem cards loaded
 * from the poetry server, swiping that loads the next page when the stack runs low, the network
 * error dialog, and taps that open a poem or the search screen. launch opens tab 0 and keeps the
 * MainActivity and its HomeFragment. cardText reads a text view from the top card. touchTopCard
 * drags that card sideways by dx, and a dx of 0 acts as a tap. One test stops the server and
 * points the poetry.server property at a replacement.
 */
package com.rensafen.srdh.fjb78.fragment.tab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;


import com.rensafen.srdh.fjb78.R;
import com.rensafen.srdh.fjb78.AppTestBase;
import com.rensafen.srdh.fjb78.activity.home.PoetryDetailActivity;
import com.rensafen.srdh.fjb78.activity.home.SearchResultActivity;
import com.rensafen.srdh.fjb78.activity.main.MainActivity;
import com.rensafen.srdh.fjb78.base.BaseActivity;
import com.rensafen.srdh.fjb78.bean.RandomPoetryBean;

import common.poetry.app.core.calendar.LunarDate;
import common.poetry.app.core.calendar.SolarTerm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import poetryserver.PoetryServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTestBase {
    MainActivity main;
    HomeFragment home;

    void launch() {
        main = openTab(0);
        home = main.homeFragment;
    }

    String cardText(int id) {
        return ((TextView) home.swipeFlingAdapterView.getSelectedView().findViewById(id)).getText().toString();
    }

    @Test
    public void titleShowsTodaysLunarDate() {
        launch();
        LunarDate today = new LunarDate();
        // monthNames and dayNames are indexed from zero, while month and day start at 1.
        String date = LunarDate.monthNames[today.month - 1] + LunarDate.dayNames[today.day - 1];
        String title = home.lunar_calendar_title.getText().toString();
        // On a solar-term day the term's name is appended to the date, so either form passes.
        assertTrue(title, title.equals(date) || title.equals(date + new SolarTerm(Calendar.getInstance()).getTerm()));
    }

    void touchTopCard(float dx) {
        touch(main, home.swipeFlingAdapterView.getSelectedView(), dx);
    }

    @Test
    public void cardsComeFromTheServerAndSwipingLoadsMore() throws Exception {
        launch();
        // The first page has arrived once a top card exists.
        waitFor(() -> home.swipeFlingAdapterView.getSelectedView() != null);
        assertFalse(home.loadingDialog.isShowing());
        // pageCount starts at 1 after the first successful load.
        assertEquals(1, home.pageCount);
        assertEquals(server.poems.size(), home.poetries.size());
        RandomPoetryBean first = home.poetries.get(0);
        assertEquals(first.title, cardText(R.id.card_title));
        assertEquals(first.dynasty + "·" + first.author, cardText(R.id.card_author));
        assertEquals(first.content, cardText(R.id.card_content));

        // Half the width is used in both directions; a swipe either way removes the top card.
        float width = home.swipeFlingAdapterView.getWidth();
        touchTopCard(-width / 2);
        waitFor(() -> home.poetries.size() == server.poems.size() - 1);
        assertEquals(home.poetries.get(0).title, cardText(R.id.card_title));
        // Swipes until six cards are left. That triggers the next page: pageCount becomes 2 and
        // the list size returns to one full batch, so the new batch replaces the list instead of
        // adding to it.
        for (int left = home.poetries.size(); left > 6; left--) {
            // left is copied into a final local so the lambda can capture it.
            int size = left;
            waitFor(() -> home.swipeFlingAdapterView.getSelectedView() != null && home.poetries.size() == size);
            touchTopCard(width / 2);
        }
        waitFor(() -> home.pageCount == 2);
        assertEquals(server.poems.size(), home.poetries.size());

        // after the load the top card is the new batch's first poem, and a swipe removes that one
        RandomPoetryBean shown = home.poetries.get(0);
        assertEquals(shown.title, cardText(R.id.card_title));
        touchTopCard(width / 2);
        waitFor(() -> home.poetries.size() == server.poems.size() - 1);
        assertFalse(home.poetries.contains(shown));
        assertEquals(home.poetries.get(0).title, cardText(R.id.card_title));
        // A dx of 0 counts as a tap and opens the detail screen for the current top poem.
        touchTopCard(0);
        assertEquals(home.poetries.get(0).id, shadowOf(main).getNextStartedActivity().getExtras().getString("id"));
    }

    @Test
    public void networkErrorDialogRefreshesOnceTheServerIsBack() throws Exception {
        // Stopping the server before launch makes the first fetch fail.
        server.stop();
        launch();
        waitFor(() -> home.networkErrorDialog != null && home.networkErrorDialog.isShowing());
        assertFalse(home.loadingDialog.isShowing());

        // Port 0 takes any free port, so the property is updated for the refresh to reach the new
        // server.
        server = PoetryServer.start(0);
        System.setProperty("poetry.server", server.baseUrl());
        // Refresh hides the error dialog and shows the loading dialog until the page arrives.
        home.networkErrorDialog.controller.getView(R.id.ll_btn_refresh).performClick();
        assertFalse(home.networkErrorDialog.isShowing());
        assertTrue(home.loadingDialog.isShowing());
        waitFor(() -> home.pageCount == 1 && !home.loadingDialog.isShowing());
        assertEquals(server.poems.size(), home.poetries.size());
    }

    @Test
    public void noNetworkShowsTheErrorAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network marked disconnected, the error shows during launch with no loading
        // dialog, and pageCount stays 0.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        launch();
        assertTrue(home.networkErrorDialog.isShowing());
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(0, home.pageCount);
    }

    @Test
    public void tapOpensThePoemAndSearchBarOpensSearch() throws Exception {
        launch();
        waitFor(() -> home.swipeFlingAdapterView.getSelectedView() != null);
        touchTopCard(0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PoetryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(home.poetries.get(0).id, detail.getExtras().getString("id"));

        // The static click time is reset so the search tap is not blocked by the card tap just
        // before it.
        BaseActivity.lastClickTime = 0;
        home.getView().findViewById(R.id.search_btn).performClick();
        assertEquals(SearchResultActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
