/*
 * Robolectric tests of the poem search screen, each run against a fresh StandInServer whose poem
 * list gains a poem 6 and its author in setUp. Tests reach the screen through the home screen's
 * search button or through open, which seeds and syncs the poems first. They then type keywords
 * into the fragment's edit text and read the results, the history and the no-result tip back from
 * laid-out list rows. The cases cover ranking an author match above a title match, requiring every
 * space-separated term to hit, the ten-entry history with its clear row, and select mode returning
 * a poem id instead of opening the poem.
 */
package com.zensazo.android.common.poetry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zpoetry.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.PoetryEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.ClearHistoryView;
import unnamed.DividedItemView;
import unnamed.IdsResources;
import unnamed.PoetryHelper;
import unnamed.PoetryRepository;
import unnamed.SearchFragment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoetryArticleSearchActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // a poem whose title names another poem's author, listed first on the server
        PoetryEndpoints poetry = server.endpoints(PoetryEndpoints.class);
        // Author 6 is added so that poem 6's authorId resolves on the server.
        poetry.authors.add(json("{id:6,name:'杜甫',dynasty:'唐',introduction:'杜甫，字子美。'}"));
        // With poem 6 at index 0, results in server order would put 春日忆李白 first; the ranking test
        // expects it second, so the order must come from the kind of match.
        poetry.poems.add(0, json("{id:6,type:1,title:'春日忆李白',titlePinyin:'chūn rì yì lǐ bái',authorId:6,"
                + "content:['白也诗无敌，飘然思不群。','清新庾开府，俊逸鲍参军。'],contentPinyin:["
                + "'bái yě shī wú dí piāo rán sī bù qún','qīng xīn yǔ kāi fǔ jùn yì bào cān jūn']}"));
    }

    @Test
    public void aSearchByAuthorRanksThatPoemFirstOpensItAndIsKeptInTheHistory() {
        HomeActivity home = AppTestSupport.startToHome();
        // Poem 6 exists only on the server, so the test waits for the home screen's sync to bring
        // it into the repository before searching.
        assertTrue(AppTestSupport.waitFor(() -> PoetryRepository.getInstance().getArticle(6) != null));
        home.findViewById(R.id.home_search_btn).performClick();
        PoetryArticleSearchActivity_ search = AppTestSupport.follow(PoetryArticleSearchActivity_.class);

        // Typing alone runs the search, with no button pressed; idle lets the posted work finish
        // before the lists are read.
        type(search, "李白");
        // 静夜思 by 李白 (author) before 春日忆李白 (title)
        assertEquals(Arrays.asList("静夜思", "春日忆李白"), titles(search.searchFragment.resultList));
        assertEquals(View.VISIBLE, search.searchFragment.resultList.getVisibility());
        // Row 0 is 静夜思, so the detail page opens with articleId 1.
        row(search.searchFragment.resultList, 0).performClick();
        PoetryDetailOriginActivity_ origin = AppTestSupport.follow(PoetryDetailOriginActivity_.class);
        assertEquals(1, origin.articleId);

        // the next search screen offers the keyword; tapping it searches again; its recite button starts a recitation
        search = open(null);
        ListView history = search.searchFragment.historyList;
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(Arrays.asList("李白"), texts(row(history, 0)));
        // Tapping the history entry puts it back into the edit text and reruns the search, which
        // gives the same two results.
        history.performItemClick(row(history, 0), 0, 0);
        assertEquals("李白", search.searchFragment.editText.getText().toString());
        assertEquals(Arrays.asList("静夜思", "春日忆李白"), titles(search.searchFragment.resultList));
        // Row 1 is poem 6, whose recite button starts the recitation with articleId 6 rather than
        // opening the detail page.
        row(search.searchFragment.resultList, 1).findViewById(IdsResources.recite_button).performClick();
        Intent recite = AppTestSupport.nextStarted();
        assertEquals(PoetryReciteActivity_.class.getName(), recite.getComponent().getClassName());
        assertEquals(6, recite.getIntExtra("articleId", 0));
    }

    @Test
    public void everyTermMustHitAndNoHitShowsTheTip() {
        PoetryArticleSearchActivity_ search = open(null);

        // Both terms must match: 春日忆李白 hits 李白 in its title but contains no 霜, so only 静夜思
        // remains.
        type(search, "李白 霜");
        assertEquals(Arrays.asList("静夜思"), titles(search.searchFragment.resultList));
        // the row shows the line that a term hit
        assertTrue(texts(row(search.searchFragment.resultList, 0)).contains("床前明月光，疑是地上霜。"));

        // With no hit, both lists go INVISIBLE rather than GONE and the result adapter is emptied,
        // so no earlier results linger.
        type(search, "苏轼");
        SearchFragment fragment = search.searchFragment;
        assertEquals(View.VISIBLE, fragment.tipView.getVisibility());
        assertTrue(texts(fragment.tipView).contains("对不起，斑马君没搜到结果"));
        assertEquals(View.INVISIBLE, fragment.resultList.getVisibility());
        assertEquals(View.INVISIBLE, fragment.historyList.getVisibility());
        assertEquals(0, fragment.resultAdapter.getDataCount());
    }

    @Test
    public void theHistoryKeepsTheLastTenMovesAReusedKeywordToTheFrontAndClears() {
        PoetryArticleSearchActivity_ search = open(null);
        List<String> keywords = Arrays.asList("静夜思", "春晓", "登鹳雀楼", "江雪", "李白", "孟浩然", "王之涣", "柳宗元",
                "杜甫", "明月", "白日");
        // Each keyword must give at least one result, since row fails on an empty list; a tap on
        // the first result follows every search here.
        for (String keyword : keywords) {
            type(search, keyword);
            row(search.searchFragment.resultList, 0).performClick();
        }
        // newest first, the oldest of the eleven dropped; "李白" swaps places with the front entry
        type(search, "李白");
        row(search.searchFragment.resultList, 0).performClick();
        List<String> expected = Arrays.asList("李白", "明月", "杜甫", "柳宗元", "王之涣", "孟浩然", "白日", "江雪", "登鹳雀楼", "春晓");
        assertEquals(expected, search.searchHistory);

        // Reopening checks that both the order and the ten-entry limit survive into a new
        // activity.
        search = open(null);
        ListView history = search.searchFragment.historyList;
        assertEquals(expected, search.searchHistory);
        assertEquals(10, search.searchFragment.historyAdapter.getDataCount());
        clearRow(history).performClick();
        // idle lets the clear run before the adapter count and the visibility are checked.
        AppTestSupport.idle();
        assertEquals(0, search.searchFragment.historyAdapter.getDataCount());
        assertEquals(View.INVISIBLE, history.getVisibility());
        // A further fresh screen still shows no entries, so the clear is stored and not only
        // applied to the adapter.
        assertEquals(0, open(null).searchFragment.historyAdapter.getDataCount());
    }

    @Test
    public void inSelectModeATapReturnsThePoemIdWithoutOpeningIt() {
        // The intent built with forSelectArticle puts the screen in select mode.
        PoetryArticleSearchActivity_ search = open(PoetryArticleSearchActivity_.createIntentBuilder(AppTestSupport.app())
                .forSelectArticle().get());

        type(search, "春晓");
        View row = row(search.searchFragment.resultList, 0);
        // In select mode the row's recite button is INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById(IdsResources.recite_button).getVisibility());
        row.performClick();
        // The tap finishes the screen with RESULT_OK and the id of 春晓, 2, under articleIdExtra;
        // the null from nextStarted shows that no other screen was started.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(2, shadowOf(search).getResultIntent().getIntExtra(PoetryArticleSearchActivity.articleIdExtra, 0));
        assertNull(AppTestSupport.nextStarted());
    }

    /** The search screen over the poems that the app seeded and synced, as after the home screen's start. */
    private static PoetryArticleSearchActivity_ open(Intent intent) {
        AppTestSupport.prepare();
        // Seeding is skipped when poem 6 is already in the repository, as on a second open within
        // one test, which would otherwise seed and wait again.
        if (PoetryRepository.getInstance().getArticle(6) == null) {
            PoetryHelper.initData();
            assertTrue(AppTestSupport.waitFor(() -> PoetryRepository.getInstance().getArticle(6) != null));
        }
        // A null intent means a plain launch of the search screen; setup drives it through create,
        // start and resume.
        PoetryArticleSearchActivity_ search = Robolectric.buildActivity(PoetryArticleSearchActivity_.class,
                intent == null ? new Intent(AppTestSupport.app(), PoetryArticleSearchActivity_.class) : intent)
                .setup().get();
        AppTestSupport.idle();
        // Draining every started intent here means a later nextStarted sees only intents caused by
        // the test's own taps, which the select-mode test relies on when it expects null.
        while (AppTestSupport.nextStarted() != null) {
            // the permission request of the base activity
        }
        return search;
    }

    private static void type(PoetryArticleSearchActivity_ search, String text) {
        search.searchFragment.editText.setText(text);
        AppTestSupport.idle();
    }

    /** The list's row at that position, laid out as on a 720x1280 screen. */
    private static View row(ListView list, int position) {
        // A ListView creates row views only during layout, so it is measured and laid out exactly
        // before its children are read; rows that would fall below 1280 pixels cannot be reached.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // getChildAt counts only laid-out children, so the adapter position is shifted by the
        // first visible one; each child wraps its row in a DividedItemView.
        return ((DividedItemView) list.getChildAt(position - list.getFirstVisiblePosition())).getListItem();
    }

    private static View clearRow(ListView list) {
        // Called only for its layout side effect, so the children exist before the scan.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ClearHistoryView) {
                return list.getChildAt(i);
            }
        }
        // Reached when no ClearHistoryView was laid out, for example when the history is empty.
        throw new AssertionError("no clear row");
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Footer views are counted by the adapter but are not results, so they are left out; with
        // two results and one footer the loop reads positions 0 and 1.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(IdsResources.title)).getText().toString());
        }
        return titles;
    }

    private static List<String> texts(View view) {
        // Walks depth first and keeps hidden and empty TextViews too, unlike the helper of the
        // same name in PoetryListActivityTest.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static JsonObject json(String text) {
        // Gson's JsonParser parses leniently, which is what lets the unquoted keys and
        // single-quoted strings in setUp through.
        return new JsonParser().parse(text).getAsJsonObject();
    }
}
