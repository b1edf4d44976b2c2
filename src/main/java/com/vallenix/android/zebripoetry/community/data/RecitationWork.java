/*
 * Work of type 1 holding a recording: its audio URL, a report id and a score. Both constructors
 * pass 1. The filled constructor sets all three fields, while the empty one leaves them at null
 * and 0.
 */
package com.vallenix.android.zebripoetry.community.data;

public class RecitationWork extends Work {

    private String audioUrl;
    private int reportId;
    private int score;

    public RecitationWork() {
        super(1);
    }

    public RecitationWork(String audioUrl, int reportId, int score) {
        super(1);
        this.audioUrl = audioUrl;
        this.reportId = reportId;
        this.score = score;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getReportId() {
        return reportId;
    }

    public int getScore() {
        return score;
    }
}
