/*
 * Covers the poem data sync and the practice home. The first test starts offline, checks that the
 * seed alone fills the repository and a list page, then goes online and checks that the server's
 * lists replace the seed, and that a further sync within the load-time window sends no new
 * request. The second test waits for the promotions, the poem of the day and their images on the
 * home screen, then follows the poem, anthology and search taps to the activities they start.
 * requests counts matching lines in the server log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.poetry.activity.PoetryArticleSearchActivity_;
import com.zensazo.android.common.poetry.activity.PoetryDetailOriginActivity_;
import com.zensazo.android.common.poetry.activity.PoetryListActivityTest;
import com.zensazo.android.common.poetry.activity.PoetryListActivity_;
import com.zensazo.android.common.poetry.data.Article;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.PoetryEndpoints;
import standin.StandInServer;

/** The poem data sync (seed, then the server's list) and the practice home. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePracticeFragmentTest {

    private static long requests(StandInServer server, String path) {
        // Matching the path followed by "?" counts only requests to that exact path, so a longer
        // path that begins with the same text is not counted.
        return server.log.stream().filter(r -> r.contains(path + "?")).count();
    }

    /** Shown, with the stand-in's 64 px image rather than a 16 px placeholder. */
    private static boolean showsLoadedImage(View view) {
        Drawable image = ((ImageView) view).getDrawable();
        // The image only counts when the view is shown and holds a bitmap of the expected width.
        return view.isShown() && image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == 64;
    }

    @Test
    public void freshInstallIsSeededAndASyncReplacesTheSeed() throws Exception {
        StandInServer server = StandInServer.start();
        ConnectivityManager cm = (ConnectivityManager) AppTestSupport.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back when the test goes online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        // offline: the seed (raw default_poetry / default_author) is all there is
        PoetryHelper.initData();
        AppTestSupport.idle();
        // The seed holds four poems, and poem 4 comes with its author.
        assertEquals(4, PoetryRepository.getAllArticles().size());
        assertEquals("悯农", PoetryRepository.getInstance().getArticle(4).getTitle());
        assertEquals("李绅", PoetryRepository.getInstance().getArticle(4).getAuthor().getName());
        // Article 1 has two translations in the seed.
        assertEquals(2, PoetryRepository.getInstance().getArticle(1).getTranslations().size());
        // No request reached the poetry list endpoint, so everything above came from the seed.
        assertEquals(0, requests(server, "/conan-poetry/android/poetry"));
        AppTestSupport.prepare();
        // The list page is opened with the four seed ids and must show their titles in the order
        // of those ids.
        Intent seed = PoetryListActivity_.builder(AppTestSupport.app()).withTitle("seed")
                .withArticleIds(new ArrayList<>(Arrays.asList(1, 2, 3, 4))).get();
        ListView list = (ListView) Robolectric.buildActivity(
                PoetryListActivity_.class, seed).setup().get().findViewById(IdsResources.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((Article) list.getAdapter().getItem(i)).getTitle());
        }
        assertEquals(Arrays.asList("静夜思", "春晓", "登鹳雀楼", "悯农"), titles);

        // online: the server's lists replace the seed, and the load time is kept for a day
        shadowOf(cm).setActiveNetworkInfo(online);
        PoetryHelper.initData();
        // Both article 5 and its author are required, so that the checks do not run before the
        // authors are attached.
        assertTrue(AppTestSupport.waitFor(() -> PoetryRepository.getInstance().getArticle(5) != null
                && PoetryRepository.getInstance().getArticle(5).getAuthor() != null));
        // The seed's poem 4 is gone, so the server's lists replace the seed instead of being
        // merged into it.
        assertNull(PoetryRepository.getInstance().getArticle(4));
        assertEquals("柳宗元", PoetryRepository.getInstance().getArticle(5).getAuthor().getName());
        // The repository ends up with exactly the server's poems.
        assertEquals(server.endpoints(PoetryEndpoints.class).poems.size(), PoetryRepository.getAllArticles().size());

        // A further sync within the day must not request the list again, so the count stays at 1.
        PoetryHelper.initData();
        AppTestSupport.idle();
        assertEquals(1, requests(server, "/conan-poetry/android/poetry"));
    }

    @Test
    public void practiceHomeShowsPoemOfTheDayAndPromotions() throws Exception {
        StandInServer server = StandInServer.start();
        // The daily poem is read from the endpoint before the app starts, so its id can be
        // compared with the one the tap sends.
        JsonObject daily = server.endpoints(PoetryEndpoints.class).dailyPoetry();
        HomeActivity home = AppTestSupport.startToHome();
        ViewGroup promotions = (ViewGroup) home.findViewById(R.id.promotion_container);
        // The home screen waits until both promotions and the poem of the day have arrived.
        assertTrue(AppTestSupport.waitFor(() -> promotions.getChildCount() == 2
                && DailyPoetryCache.getInstance().getDailyPoetry() != null));
        assertEquals("唐诗", ((AnthologyCollectionView) promotions.getChildAt(0)).titleView.getText().toString());
        assertEquals("山水", ((AnthologyCollectionView) promotions.getChildAt(1)).titleView.getText().toString());
        assertEquals(2, DailyPoetryCache.getInstance().getPromotions().size());
        // the images that the stand-in hands out load in place of the placeholders
        ViewGroup grid = ((AnthologyCollectionView) promotions.getChildAt(0)).gridView;
        // The daily poem image and the second image in the first promotion's grid must be the
        // loaded ones.
        assertTrue(AppTestSupport.waitFor(() -> showsLoadedImage(home.findViewById(R.id.daily_poetry))
                && grid.getChildCount() == 2 && showsLoadedImage(grid.getChildAt(1).findViewById(R.id.image))));

        home.findViewById(R.id.daily_poetry).performClick();
        PoetryDetailOriginActivity_ origin = AppTestSupport.follow(PoetryDetailOriginActivity_.class);
        // The articleId extra must equal the daily poetryId; the -1 default fails the check if the
        // extra is missing.
        assertEquals(daily.get("poetryId").getAsInt(), origin.getIntent().getIntExtra("articleId", -1));

        ((AnthologyCollectionView) promotions.getChildAt(1)).titleContainer.performClick();
        PoetryListActivity_ anthology = AppTestSupport.follow(PoetryListActivity_.class);
        // The second promotion's title opens its anthology with poems 3 and 5, passed as a parcel
        // wrapped list.
        assertEquals(Arrays.asList(3, 5), Parcels.unwrap(anthology.getIntent().getParcelableExtra("articleIds")));

        home.findViewById(R.id.home_search_btn).performClick();
        assertNotNull(AppTestSupport.follow(PoetryArticleSearchActivity_.class));
    }
}
