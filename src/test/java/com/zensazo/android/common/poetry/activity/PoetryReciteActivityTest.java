/*
 * Robolectric tests, in paused looper mode, of reciting poem 1 from the microphone through to the
 * report page. Voice feeds Robolectric's AudioRecord source so each test can speak a set number of
 * syllables. sayUntil waits until those are consumed and the recitation index has moved; report
 * advances the main looper to end the recitation and follows to PoetryReportActivity_, which
 * uploads the audio and posts the report to the StandInServer. The tests check coloring, hint
 * counting, restart, the silence tip, score and medal, the uploaded bytes and posted labels, and
 * the retry dialog when storage fails.
 */
package com.zensazo.android.common.poetry.activity;

import static com.zensazo.android.common.poetry.activity.PoetryListActivityTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallenix.android.zebripoetry.activity.portal.HomeActivity;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSoundPool;

import standin.CommunityEndpoints;
import standin.PoetryEndpoints;
import standin.StandInServer;
import standin.StartEndpoints;
import unnamed.AppTestSupport;
import unnamed.IdsResources;
import unnamed.PoetryHelper;
import unnamed.RawIds;
import unnamed.ReciteAudioManager;
import unnamed.ReciteRetryDialog;
import unnamed.ReciteTipDialog;
import unnamed.RetryPromptDialog;
import unnamed.SoundPlayer;
import unnamed.ThemeDrawableRes;
import unnamed.ViewIds;

/** A recitation from the microphone to the report that is uploaded and posted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PoetryReciteActivityTest {

    /**
     * The microphone (Robolectric's AudioRecord source): silence, except for the syllables the test says, each
     * 4 voiced chunks of 2048 bytes (a 16-bit tone) and 4 silent ones.
     */
    static final class Voice implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Shared between the test, which adds chunks, and the thread that reads the microphone,
         * hence atomic.
         */
        private final AtomicInteger chunks = new AtomicInteger();

        void say(int syllables) {
            // Eight chunks per syllable: four voiced, then four silent.
            chunks.addAndGet(8 * syllables);
        }

        @Override
        public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
            try {
                // The short pause paces the reads so that a syllable takes some real time instead
                // of being drained at once.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // getAndUpdate returns the count from before the decrement, and the floor at zero
            // keeps a silent microphone at zero.
            int left = chunks.getAndUpdate(n -> Math.max(0, n - 1));
            // For one syllable, left runs from 8 down to 1; left − 1 values 7 to 4 are voiced and
            // 3 to 0 silent, so the voiced chunks come first.
            boolean voiced = left > 0 && (left - 1) % 8 >= 4;
            // Samples are written low byte first, as 16-bit little-endian PCM; with an odd size
            // the last byte is left as it was.
            for (int i = 0; i + 1 < size; i += 2) {
                short sample = voiced ? (short) (8000 * Math.sin(i * 0.05)) : 0;
                buffer.put(i, (byte) sample);
                buffer.put(i + 1, (byte) (sample >> 8));
            }
            // Always reports the full size, so the reader never sees a short read.
            return size;
        }
    }

    /**
     * 24 characters: 20 syllables and 4 punctuation marks, so saying 20 syllables reaches index
     * 24.
     */
    static final String POEM = "床前明月光，疑是地上霜。举头望明月，低头思故乡。";
    /**
     * A new Voice for each test instance, starting with no chunks queued.
     */
    final Voice voice = new Voice();

    @After
    public void quiet() throws Exception {
        // Clearing the source keeps a later test's recorder from reading this test's Voice.
        ShadowAudioRecord.clearSource();
    }

    /** Opens the recitation of poem 1 as the poem pages do (PoetryHelper.startRecite), the microphone being voice. */
    PoetryReciteActivity_ recite(HomeActivity home) {
        // Set before the recitation opens so its recorder reads from voice from the first read.
        ShadowAudioRecord.setSource(voice);
        PoetryHelper.startRecite(home, 1);
        return AppTestSupport.follow(PoetryReciteActivity_.class);
    }

    /** Says the syllables and waits until they are said and the recitation has reached that character index. */
    void sayUntil(PoetryReciteActivity_ recite, int syllables, int index) {
        voice.say(syllables);
        // Both conditions are needed, because the chunks can be drained before the index has
        // moved.
        assertTrue(AppTestSupport.waitFor(() -> voice.chunks.get() == 0 && recite.currentIndex == index));
    }

    /** Ends the recitation (its last second) and follows it to the report. */
    static PoetryReportActivity_ report() {
        // In paused mode the main looper does not advance by itself; one second lets the end of
        // the recitation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return AppTestSupport.follow(PoetryReportActivity_.class);
    }

    static int color(ViewGroup content, String character) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(character)) {
                // The first TextView showing that character decides, searching depth first.
                return ((TextView) child).getCurrentTextColor();
            } else if (child instanceof ViewGroup) {
                int color = color((ViewGroup) child, character);
                // 0 doubles as not found, so the search goes on with the next child.
                if (color != 0) {
                    return color;
                }
            }
        }
        return 0;
    }

    static DialogFragment dialog(FragmentActivity activity, Class<?> type) {
        // Each dialog is looked up with its simple class name as the tag; the result is null when
        // the dialog is not shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    static int[] labelTypes(JsonObject report) {
        int[] types = new int[report.getAsJsonArray("reportLabels").size()];
        int i = 0;
        for (JsonElement label : report.getAsJsonArray("reportLabels")) {
            types[i++] = label.getAsJsonObject().get("type").getAsInt();
        }
        return types;
    }

    @Test
    public void fullRecitationEndsInAnUploadedAndPostedReport() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        int user = server.endpoints(StartEndpoints.class).currentUserId();
        PoetryReciteActivity_ recite = recite(home);
        assertTrue(texts(recite.titleText).containsAll(Arrays.asList("jìng", "静", "sī", "思")));
        assertEquals("李白", recite.authorText.getText().toString());

        // Five syllables say 床前明月光 and the index lands at 6, past the comma.
        sayUntil(recite, 5, 6);
        int recited = color(recite.contentContainer, "床");
        assertEquals(0xFF333333, recited);
        // 床, already said, and 疑, not yet reached, must show different colors.
        assertEquals(0xFFBBBBBB, color(recite.contentContainer, "疑"));
        sayUntil(recite, 15, POEM.length());
        // Read before the activity finishes, so the upload can be found later.
        String audioKey = recite.audioKey;
        ShadowSoundPool sounds = shadowOf(SoundPlayer.getInstance().soundPool);
        // Marking the sound as loaded lets its later play call be recorded by the shadow pool.
        sounds.notifyResourceLoaded(RawIds.poetry_report, true);

        PoetryReportActivity_ report = report();
        assertTrue(sounds.wasResourcePlayed(RawIds.poetry_report));
        assertEquals(100, (int) report.report.getScore());
        ImageView medal = (ImageView) report.findViewById(IdsResources.header_medal);
        assertEquals(ThemeDrawableRes.poetry_report_gold_medal, shadowOf(medal.getDrawable()).getCreatedFromResId());
        // Saving covers the upload and the post, which run while the report shows, so the checks
        // wait up to 15 seconds for them.
        assertTrue(AppTestSupport.waitFor(15000, () -> !report.isSaving()));

        byte[] uploaded = server.endpoints(CommunityEndpoints.class).object(CommunityEndpoints.AUDIO_HOST, audioKey);
        assertNotNull(uploaded);
        // The stored object must equal the local audio file byte for byte.
        assertArrayEquals(Files.readAllBytes(ReciteAudioManager.getAudioFile(report.report.getAudioUrl()).toPath()),
                uploaded);
        List<JsonObject> posted = server.endpoints(PoetryEndpoints.class).reportsOf(user);
        assertEquals(1, posted.size());
        assertEquals(1, posted.get(0).get("poetryId").getAsInt());
        assertEquals(100, posted.get(0).get("score").getAsInt());
        assertEquals("https://" + CommunityEndpoints.AUDIO_HOST + "/" + audioKey, posted.get(0).get("audioUrl").getAsString());
        // One label per character, punctuation included, each of type 2 when no hint was used.
        int[] correct = new int[POEM.length()];
        Arrays.fill(correct, 2);
        assertArrayEquals(correct, labelTypes(posted.get(0)));
        // The report keeps the id the server gave to the posted report.
        assertEquals(posted.get(0).get("id").getAsInt(), report.resultReport.getId());
    }

    @Test
    public void hintsLowerTheScore() throws Exception {
        StandInServer server = StandInServer.start();
        HomeActivity home = AppTestSupport.startToHome();
        PoetryReciteActivity_ recite = recite(home);
        View hint = recite.reciteBar.findViewById(IdsResources.hint);
        hint.performClick();
        hint.performClick();  // the same hint again is not counted
        // Two syllables move the index to 2, where a second, distinct hint is taken.
        sayUntil(recite, 2, 2);
        hint.performClick();
        // Hinted characters still take their syllables, so the total stays 20.
        sayUntil(recite, 18, POEM.length());
        assertEquals(2, recite.hintCount);

        PoetryReportActivity_ report = report();
        // 100 - min(10, 2 * hints) when more than one hint was taken
        assertEquals(96, (int) report.report.getScore());
        assertTrue(AppTestSupport.waitFor(15000, () -> !report.isSaving()));
        JsonObject posted = server.endpoints(PoetryEndpoints.class).reportsOf(
                server.endpoints(StartEndpoints.class).currentUserId()).get(0);
        assertEquals(2, posted.get("hintCount").getAsInt());
        int[] types = labelTypes(posted);
        // The first four labels carry type 3 and the fifth type 2, so hints change the labels as
        // well as the score.
        assertArrayEquals(new int[] {3, 3, 3, 3, 2}, Arrays.copyOf(types, 5));
    }

    @Test
    public void restartStartsOver() throws Exception {
        StandInServer.start();
        PoetryReciteActivity_ recite = recite(AppTestSupport.startToHome());
        View hint = recite.reciteBar.findViewById(IdsResources.hint);
        hint.performClick();
        sayUntil(recite, 5, 6);
        // Restart asks for confirmation first; the positive button of ReciteRetryDialog is what
        // starts over.
        recite.reciteBar.findViewById(IdsResources.restart).performClick();
        AppTestSupport.idle();
        dialog(recite, ReciteRetryDialog.class).getDialog().findViewById(ViewIds.btn_positive).performClick();
        AppTestSupport.idle();
        // The index, the hint count and the colors all return to their starting values.
        assertEquals(0, recite.currentIndex);
        assertEquals(0, recite.hintCount);
        assertEquals(0xFFBBBBBB, color(recite.contentContainer, "床"));

        sayUntil(recite, 20, POEM.length());
        PoetryReportActivity_ report = report();
        // A score of 100 means the hint taken before the restart no longer counts.
        assertEquals(100, (int) report.report.getScore());
        // the upload and the post finish within this test
        assertTrue(AppTestSupport.waitFor(15000, () -> !report.isSaving()));
    }

    @Test
    public void twentySilentSecondsShowTheTipDialog() throws Exception {
        StandInServer.start();
        PoetryReciteActivity_ recite = recite(AppTestSupport.startToHome());
        // Nothing is said, so only silence is read; there is no tip at 20 seconds and there is one
        // after 21.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(dialog(recite, ReciteTipDialog.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(dialog(recite, ReciteTipDialog.class));
    }

    @Test
    public void failedUploadShowsTheRetryDialog() throws Exception {
        StandInServer server = StandInServer.start();
        CommunityEndpoints storage = server.endpoints(CommunityEndpoints.class);
        // Set before the recitation, so the first upload fails.
        storage.storageDown = true;
        HomeActivity home = AppTestSupport.startToHome();
        int user = server.endpoints(StartEndpoints.class).currentUserId();
        PoetryReciteActivity_ recite = recite(home);
        sayUntil(recite, 20, POEM.length());
        PoetryReportActivity_ report = report();
        assertTrue(AppTestSupport.waitFor(15000, () -> dialog(report, RetryPromptDialog.class) != null));
        assertTrue(report.isSaving());
        // The report is still saving and nothing was posted while the upload failed.
        assertTrue(server.endpoints(PoetryEndpoints.class).reportsOf(user).isEmpty());

        storage.storageDown = false;
        // With storage back, the retry button reruns the save, ending in exactly one posted
        // report.
        dialog(report, RetryPromptDialog.class).getDialog().findViewById(ViewIds.btn_positive).performClick();
        assertTrue(AppTestSupport.waitFor(15000, () -> !report.isSaving()));
        assertEquals(1, server.endpoints(PoetryEndpoints.class).reportsOf(user).size());
    }
}
