package com.zensazo.android.common.poetry.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensazo.android.common.poetry.data.Report;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.PoetryEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;
import unnamed.IdsResources;
import unnamed.PoetryRepository;
import unnamed.ThemeDrawableRes;

/** A report opened by id (as the community opens it) and the playback of its recording. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoetryReportActivityTest {

    /** Opens the report as the community's recitation work does, in the running app (home started). */
    static PoetryReportActivity_ open(int reportId) {
        // The fragment and its view may not exist yet when setup() returns, so the assertion below
        // idles the main looper until both exist, five seconds at most, and fails the test
        // otherwise.
        PoetryReportActivity_ report = Robolectric.buildActivity(PoetryReportActivity_.class,
                PoetryReportActivity_.createIntentBuilder(AppTestSupport.app()).setReportId(reportId)
                        .setUsername("小明").setHideShare().get()).setup().get();
        assertTrue(AppTestSupport.waitFor(() -> report.reportFragment != null && report.reportFragment.getView() != null));
        return report;
    }

    /**
     * Returns the resource id that the view's drawable was created from, so icons can be compared
     * with drawable resource ids.
     */
    static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void reportOpenedByIdShowsTheStandInReport() throws Exception {
        StandInServer server = StandInServer.start();
        JsonObject held = server.endpoints(PoetryEndpoints.class).addReport(9003, 2, 85);
        int id = held.get("id").getAsInt();
        // The app must already be started to home before the report is opened, as the open
        // helper's comment says.
        AppTestSupport.startToHome();

        PoetryReportActivity_ report = open(id);
        View page = report.reportFragment.getView();
        assertEquals(ThemeDrawableRes.poetry_report_bronze_medal, image(page, IdsResources.header_medal));
        // The digit drawables are looked up by name at run time: 85 splits into 8 for the left
        // image and 5 for the right, both from the bronze set that matches the medal.
        int digit8 = report.getResources().getIdentifier("poetry_report_number_bronze_8", "drawable", report.getPackageName());
        int digit5 = report.getResources().getIdentifier("poetry_report_number_bronze_5", "drawable", report.getPackageName());
        assertEquals(digit8, image(page, IdsResources.score_left));
        assertEquals(digit5, image(page, IdsResources.score_right));
        assertEquals("春晓", text(page, IdsResources.title_text));
        assertEquals("孟浩然", text(page, IdsResources.author_text));
        assertEquals("小明", text(page, IdsResources.username_text));
        // setHideShare() leaves both buttons invisible, which still keeps their space, rather than
        // gone.
        assertEquals(View.INVISIBLE, report.shareButton.getVisibility());
        assertEquals(View.INVISIBLE, report.publishButton.getVisibility());
        // The report is cached under "recite_report_" plus its id, so id 7 would be stored as
        // recite_report_7.
        Report cached = PoetryRepository.getInstance().getJsonable(PoetryRepository.getReportStore(), "recite_report_" + id,
                Report.class);
        assertNotNull(cached);
        assertEquals(85, (int) cached.getScore());

        // opened again, it comes from the cache: no second request
        open(id);
        // The server log holds one entry per request, and exactly one of them matches
        // "/reports/<id>?", so the second opening was answered from the cache.
        assertEquals(1, server.log.stream().filter(r -> r.contains("/reports/" + id + "?")).count());
    }

    @Test
    public void recordingPlaysPausesAndCompletes() throws Exception {
        StandInServer server = StandInServer.start();
        int id = server.endpoints(PoetryEndpoints.class).addReport(9003, 1, 100).get("id").getAsInt();
        // Every data source reports a 3000 ms duration and a 0 ms preparation delay, so the
        // recording lasts three seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        AppTestSupport.startToHome();
        PoetryReportActivity_ report = open(id);
        ImageView play = report.playAudioButton;
        int playIcon = ThemeDrawableRes.poetry_icon_play_audio;
        int pauseIcon = ThemeDrawableRes.poetry_icon_pause_audio;

        play.performClick();
        AppTestSupport.idle();
        assertEquals(pauseIcon, shadowOf(play.getDrawable()).getCreatedFromResId());
        // One second plays, then a click pauses with two seconds left; the following five seconds
        // would have been enough to complete an unpaused recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        play.performClick();
        assertEquals(playIcon, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // resumed, it completes after the remaining two seconds
        play.performClick();
        // After 1.5 s of the remaining 2 s the pause icon still shows; one more second passes the
        // 2 s mark, playback completes and the play icon returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(pauseIcon, shadowOf(play.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(playIcon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
