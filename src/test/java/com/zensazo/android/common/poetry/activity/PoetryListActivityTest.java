/*
 * Robolectric tests, in paused looper mode, of the screens reached from the home screen that list
 * poems with recite counts. Each test starts a StandInServer, reaches the home screen through
 * AppTestSupport and moves on by clicks, following each started activity; waits cover the network
 * calls. texts and rows are package-visible helpers, also used by PoetryReciteActivityTest, that
 * lay out a list and flatten each row into its visible strings. The cases check an anthology
 * leading to a poem list whose counts come from one recite-stat request, the empty and failed tips
 * of the recited list, and the recited list's order by count.
 */
package com.zensazo.android.common.poetry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zebripoetry.practice.PracticeAnthologyListActivity;
import com.vallenix.android.zpoetry.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.PoetryEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AnthologyCollectionView;
import unnamed.AppTestSupport;
import unnamed.DividedItemView;

/** The anthology list, the poem list with its recite counts, the recited list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoetryListActivityTest {

    /** The texts that the view shows, in layout order (hidden ones left out). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view drops its whole subtree, so a count that a row hides never appears among
        // its texts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, so a row's strings are only those it actually shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Lays the list out and returns its rows (the footer left out). */
    static List<View> rows(ListView list) {
        // A 4000-pixel height lets every row of these short lists be laid out at once, so the
        // result covers the whole adapter and not only one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only DividedItemView children are rows; anything else, such as the footer, is left
            // out.
            if (list.getChildAt(i) instanceof DividedItemView) {
                rows.add(((DividedItemView) list.getChildAt(i)).getListItem());
            }
        }
        return rows;
    }

    @Test
    public void anthologyShowsItsPoemsWithReciteCounts() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        ViewGroup promotions = (ViewGroup) home.findViewById(R.id.promotion_container);
        // Two promotions plus the authors request in the log show that the home screen has loaded
        // and synced before the first promotion is tapped.
        assertTrue(AppTestSupport.waitFor(() -> promotions.getChildCount() == 2
                && server.log.toString().contains("/authors?")));
        ((AnthologyCollectionView) promotions.getChildAt(0)).titleContainer.performClick();
        PracticeAnthologyListActivity anthologies = AppTestSupport.follow(PracticeAnthologyListActivity.class);
        GridView grid = (GridView) anthologies.findViewById(R.id.grid_view);
        // The grid holds two anthologies; performItemClick with a null view opens the first one.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);

        PoetryListActivity_ list = AppTestSupport.follow(PoetryListActivity_.class);
        assertTrue(texts(list.titleBar).contains("五言绝句"));
        // The counts arrive through a separate call after the list shows, hence the wait.
        assertTrue(AppTestSupport.waitFor(() -> !list.reciteStats.isEmpty()));
        List<View> rows = rows(list.listView);
        assertEquals(4, rows.size());
        // Each row reads title, dynasty, author, first line, the recite button's 背诵, then the
        // count; row 3 has no count string because poem 5's count view is hidden or empty.
        assertEquals(Arrays.asList("静夜思", "唐", "李白", "床前明月光，疑是地上霜。", "背诵", "2人背诵"), texts(rows.get(0)));
        assertEquals(Arrays.asList("春晓", "唐", "孟浩然", "春眠不觉晓，处处闻啼鸟。", "背诵", "1人背诵"), texts(rows.get(1)));
        assertEquals(Arrays.asList("江雪", "唐", "柳宗元", "千山鸟飞绝，万径人踪灭。", "背诵"), texts(rows.get(3)));
        // The ids 1, 2, 3 and 5 go in a single request; either the encoded or the plain comma is
        // accepted.
        assertTrue(server.log.toString().contains("poetry-recite-stat?poetryIds=1%2C2%2C3%2C5")
                || server.log.toString().contains("poetry-recite-stat?poetryIds=1,2,3,5"));

        // Row 1 is 春晓, poem 2, so its detail page opens with articleId 2.
        rows.get(1).performClick();
        assertEquals(2, AppTestSupport.follow(PoetryDetailOriginActivity_.class).getIntent().getIntExtra("articleId", 0));
        // Row 3's recite button starts the recitation for poem 5 directly.
        rows.get(3).findViewById(unnamed.IdsResources.recite_button).performClick();
        android.content.Intent recite = AppTestSupport.nextStarted();
        assertEquals(PoetryReciteActivity_.class.getName(), recite.getComponent().getClassName());
        assertEquals(5, recite.getIntExtra("articleId", 0));
    }

    @Test
    public void newUserSeesTheEmptyTip() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        // A fresh server user has no reports, so the recited list has nothing to show.
        home.findViewById(R.id.recited_container).performClick();
        PoetryRecitedListActivity_ recited = AppTestSupport.follow(PoetryRecitedListActivity_.class);
        assertTrue(texts(recited.titleBar).contains("已背古诗"));
        assertTrue(AppTestSupport.waitFor(() -> recited.emptyTipView.getVisibility() == View.VISIBLE));
        assertTrue(texts(recited.emptyTipView).contains("还没有背过古诗"));
        // Only the empty tip shows; the list and the failed tip stay GONE.
        assertEquals(View.GONE, recited.listView.getVisibility());
        assertEquals(View.GONE, recited.failedTipView.getVisibility());
    }

    @Test
    public void recitedPoemsAreSortedByCount() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        int user = server.endpoints(StartEndpoints.class).currentUserId();
        PoetryEndpoints poetry = server.endpoints(PoetryEndpoints.class);
        // The reports are added for poems 3, 2, 1, the reverse of the expected display order, so
        // the order cannot come from insertion.
        poetry.addReport(user, 3, 90);
        poetry.addReport(user, 2, 95);
        poetry.addReport(user, 1, 100);
        // Waiting for the authors request lets the home screen's sync finish before the recited
        // list opens.
        assertTrue(AppTestSupport.waitFor(() -> server.log.toString().contains("/authors?")));
        home.findViewById(R.id.recited_container).performClick();
        PoetryRecitedListActivity_ recited = AppTestSupport.follow(PoetryRecitedListActivity_.class);
        // Three stats mean all three poems have their counts before the rows are read.
        assertTrue(AppTestSupport.waitFor(() -> recited.reciteStats.size() == 3));
        List<View> rows = rows(recited.listView);
        // Index 0 of a row's texts is the title and index 5 the count, matching the row layout
        // checked in the anthology test.
        assertEquals(Arrays.asList("静夜思", "3人背诵"), Arrays.asList(texts(rows.get(0)).get(0), texts(rows.get(0)).get(5)));
        assertEquals(Arrays.asList("春晓", "2人背诵"), Arrays.asList(texts(rows.get(1)).get(0), texts(rows.get(1)).get(5)));
        assertEquals(Arrays.asList("登鹳雀楼", "1人背诵"), Arrays.asList(texts(rows.get(2)).get(0), texts(rows.get(2)).get(5)));
    }

    @Test
    public void failedCallShowsTheFailedTip() throws Exception {
        StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the recited list's call fails; it is set before the click so the
        // load sees it.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.findViewById(R.id.recited_container).performClick();
        PoetryRecitedListActivity_ recited = AppTestSupport.follow(PoetryRecitedListActivity_.class);
        // The failed tip replaces both the list and the empty tip.
        assertTrue(AppTestSupport.waitFor(() -> recited.failedTipView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, recited.emptyTipView.getVisibility());
        assertEquals(View.GONE, recited.listView.getVisibility());
    }
}
