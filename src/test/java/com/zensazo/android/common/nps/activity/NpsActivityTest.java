/*
 * Checks the score survey against a StandInServer. The score rows are tapped and the title bar's
 * send button is pressed, then the test checks what FeedbackPushEndpoints recorded and which
 * screen follows. A score of 0 sends the survey, thanks the user and opens the feedback screen,
 * and feedback sent from there is marked as coming from the survey. With no score, nothing is sent
 * and the survey stays open. Any score above 0 closes the survey without opening another screen.
 * `setUp` starts the server before preparing and building the survey, so the survey's requests
 * reach that server.
 */
package com.zensazo.android.common.nps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.vallenix.android.zpoetry.R;
import com.zensazo.android.common.feedback.activity.FeedbackSubmitActivity;
import com.zensazo.android.common.navibar.TitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import standin.FeedbackPushEndpoints;
import standin.StandInServer;
import unnamed.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NpsActivityTest {
    private FeedbackPushEndpoints endpoints;
    private NpsActivity survey;

    @Before
    public void setUp() throws Exception {
        endpoints = StandInServer.start().endpoints(FeedbackPushEndpoints.class);
        AppTestSupport.prepare();
        survey = Robolectric.buildActivity(NpsActivity.class).setup().get();
    }

    @Test
    public void scoreZeroReachesTheStandInAndOpensTheFeedbackScreenFromTheSurvey() throws Exception {
        tapScore(0);
        submit();
        assertTrue(AppTestSupport.waitFor(survey::isFinishing));
        JsonObject sent = endpoints.nps.get(0);
        assertEquals(0, sent.get("score").getAsInt());
        // Besides the score, the request is expected to carry projectId 5, productId 512, category
        // "0" and version "1.0.0".
        assertEquals(5, sent.get("projectId").getAsInt());
        assertEquals(512, sent.get("productId").getAsInt());
        assertEquals("0", sent.get("category").getAsString());
        assertEquals("1.0.0", sent.get("version").getAsString());
        assertTrue(AppTestSupport.toasts().contains("谢谢你的评价"));

        FeedbackSubmitActivity feedback = AppTestSupport.follow(FeedbackSubmitActivity.class);
        ((android.widget.EditText) feedback.findViewById(R.id.edit_feedback)).setText("题目太少");
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertTrue(AppTestSupport.waitFor(feedback::isFinishing));
        // The topic is looked up with -1 instead of a logged-in user id, since this test logs no
        // user in.
        List<JsonObject> topics = endpoints.topics(-1);
        // Feedback opened from the survey gets "［NPS］" in front of its text.
        assertEquals("［NPS］题目太少", topics.get(0).get("description").getAsString());
    }

    @Test
    public void noScoreSendsNothingAndAScoreAboveZeroOpensNoFeedbackScreen() throws Exception {
        submit();
        AppTestSupport.idle();
        // Sending without a score only shows a prompt; nothing reaches the server and the survey
        // stays open.
        assertTrue(AppTestSupport.toasts().contains("请先选择分数"));
        assertTrue(endpoints.nps.isEmpty());
        assertFalse(survey.isFinishing());

        tapScore(8);
        submit();
        assertTrue(AppTestSupport.waitFor(survey::isFinishing));
        assertEquals(8, endpoints.nps.get(0).get("score").getAsInt());
        // A score of 8 closes the survey without starting another screen.
        assertNull(AppTestSupport.nextStarted());
    }

    /** Taps the row of that score (the rows run from 10 at the top down to 0). */
    private void tapScore(int score) {
        ViewGroup rows = (ViewGroup) survey.findViewById(R.id.container_items);
        // Score 8 maps to child 2 and score 0 to child 10, because child index is 10 minus the
        // score.
        rows.getChildAt(10 - score).performClick();
    }

    private void submit() {
        android.widget.TextView send = ((TitleBar) survey.findViewById(R.id.title_bar)).getRightTextView();
        // The send text must be on screen and read "提交" before it is clicked.
        assertTrue(send.isShown());
        assertEquals("提交", send.getText().toString());
        send.performClick();
    }
}
