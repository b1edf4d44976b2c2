/*
 * Robolectric tests of a poem's detail page against a StandInServer, with the poems seeded and
 * synced in setUp before any page opens. Each test posts a recitation work through the community
 * endpoints and opens the page for a poem id; the first test also marks its work as selected. The
 * tests then check the pinyin layout, the dynasty and author, the selected-recitations list that
 * the page puts last in its container, and how the recite button reacts to scrolling. rows and
 * cells walk the view tree to collect WordItemView cells, skipping the selected list so its items
 * add no cells.
 */
package com.zensazo.android.common.poetry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallenix.android.zebripoetry.community.ui.CommunityWorkAdapterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CommunityEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.PoetryHelper;
import unnamed.PoetryRepository;
import unnamed.SelectedPoetryListView;
import unnamed.WordItemView;

@RunWith(RobolectricTestRunner.class)
public class PoetryDetailOriginActivityTest {
    private StandInServer server;
    /**
     * Used both to post recitation works and to mark them as selected.
     */
    private CommunityEndpoints community;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        community = server.endpoints(CommunityEndpoints.class);
        AppTestSupport.prepare();
        // the seed, then the sync of the poem list (poem 5 is only on the server)
        PoetryHelper.initData();
        // Poem 5 is only on the server, so its arrival shows the sync has run before the tests
        // open poems 1 and 2.
        assertTrue(AppTestSupport.waitFor(() -> PoetryRepository.getInstance().getArticle(5) != null));
    }

    @Test
    public void showsEveryCharacterUnderItsPinyinAndTheSelectedRecitationsBelow() {
        // Selecting the posted work makes the selected feed for poem 1 return one item.
        community.select(recitation(1).get("id").getAsLong());
        PoetryDetailOriginActivity_ page = open(1);

        // the title, then the text: its lines are too long for a row of this screen, so one sentence a row
        assertEquals(Arrays.asList("jìng静 yè夜 sī思", "chuáng床 qián前 míng明 yuè月 guāng光，", "yí疑 shì是 dì地 shàng上 shuāng霜。",
                "jǔ举 tóu头 wàng望 míng明 yuè月，", "dī低 tóu头 sī思 gù故 xiāng乡。"), rows(page.container));
        // The first title cell checks the cell layout: a vertical column with the pinyin above the
        // character.
        WordItemView cell = cells(page.titleView).get(0);
        LinearLayout column = (LinearLayout) cell.pinyinView.getParent();
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        assertTrue(column.indexOfChild(cell.pinyinView) < column.indexOfChild(cell.wordContainer));
        assertEquals("唐", page.dynasty.getText().toString());
        assertEquals("李白", page.author.getText().toString());

        SelectedPoetryListView selected = selectedList(page);
        // The selected list becomes visible only once the feed reply arrives, hence the wait.
        assertTrue(AppTestSupport.waitFor(() -> selected.getVisibility() == View.VISIBLE));
        assertEquals(1, items(selected));
        // Only the start of the logged request is matched; the trailing ampersand means further
        // query parameters follow unchecked.
        assertTrue(server.log.stream().anyMatch(r -> r.startsWith(
                "GET backend.staging.example/conan-poetry-community/android/feeds/recitation-work/selected?poetryId=1&")));
    }

    @Test
    public void withoutSelectedRecitationsTheListStaysHiddenAndTheReciteButtonFollowsTheScroll() throws Exception {
        // The work is posted but not selected, so the selected feed for poem 2 comes back empty.
        recitation(2);
        PoetryDetailOriginActivity_ page = open(2);

        SelectedPoetryListView selected = selectedList(page);
        assertTrue(AppTestSupport.waitFor(() -> server.log.stream().anyMatch(r -> r.contains("selected?poetryId=2&"))));
        // A logged request does not mean its reply was applied; the sleep and idle give it time,
        // so the GONE below reflects the handled empty reply and not just the initial state.
        Thread.sleep(300);
        AppTestSupport.idle();
        assertEquals(View.GONE, selected.getVisibility());
        assertEquals(0, items(selected));

        // a scroll down hides the recite button, a scroll up brings it back
        page.scrollView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        page.scrollView.layout(0, 0, 320, 10);
        page.scrollView.scrollTo(0, 8);
        assertEquals(View.GONE, page.reciteImage.getVisibility());
        page.scrollView.scrollTo(0, 4);
        assertEquals(View.VISIBLE, page.reciteImage.getVisibility());

        // The recite image starts the recitation for this page's poem, articleId 2.
        page.reciteImage.performClick();
        Intent recite = AppTestSupport.nextStarted();
        assertEquals(PoetryReciteActivity_.class.getName(), recite.getComponent().getClassName());
        assertEquals(2, recite.getIntExtra("articleId", 0));
    }

    /** A recitation work of that poem on the community. */
    private JsonObject recitation(int poemId) {
        // Posted as user 9001 with a score and an audio path built from the poem id; the returned
        // object carries the work's id.
        return community.post(9001, new JsonParser().parse("{poetryId:" + poemId + ",description:'',work:{type:1,"
                + "audioUrl:'9001/" + poemId + ".aac',reportId:1,score:95}}").getAsJsonObject());
    }

    private static PoetryDetailOriginActivity_ open(int poemId) {
        // The builder's intent carries the poem id as articleId; setup runs create, start and
        // resume.
        PoetryDetailOriginActivity_ page = Robolectric.buildActivity(PoetryDetailOriginActivity_.class,
                PoetryDetailOriginActivity_.builder(AppTestSupport.app()).withArticleId(poemId).get()).setup().get();
        AppTestSupport.idle();
        return page;
    }

    private static SelectedPoetryListView selectedList(PoetryDetailOriginActivity_ page) {
        // Relies on the page adding the selected list after all other content.
        return (SelectedPoetryListView) page.container.getChildAt(page.container.getChildCount() - 1);
    }

    private static int items(ViewGroup list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only CommunityWorkAdapterItem children are counted, so any other child of the list
            // is ignored.
            n += list.getChildAt(i) instanceof CommunityWorkAdapterItem ? 1 : 0;
        }
        return n;
    }

    /** Each row of cells as "pinyin+character(+punctuation)", rows in order. */
    private static List<String> rows(ViewGroup parent) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (WordItemView cell : cells(parent.getChildAt(i))) {
                // Cells are joined with single spaces and no space leads a row, which gives the
                // form of the expected strings such as "jìng静 yè夜 sī思".
                row.append(row.length() == 0 ? "" : " ").append(cell.pinyinView.getText())
                        .append(cell.wordView.getText()).append(cell.rightSymbolView.getText());
            }
            // Children that hold no cells add no row, so other content in the container is
            // skipped.
            if (row.length() > 0) {
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static List<WordItemView> cells(View view) {
        List<WordItemView> cells = new ArrayList<>();
        if (view instanceof WordItemView) {
            cells.add((WordItemView) view);
        } else if (view instanceof ViewGroup && !(view instanceof SelectedPoetryListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cells.addAll(cells(((ViewGroup) view).getChildAt(i)));
            }
        }
        return cells;
    }
}
