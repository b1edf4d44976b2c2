/*
 * Holds one report tied to a poem and a user: its ids, an audio URL, a duration, a score, the
 * wrong, corrected and hint counts, a list of labels and a creation time. The annotated
 * constructor is the one Report$$Parcelable calls when rebuilding, so its parameter order must
 * stay in step with the read order there. The no-argument constructor leaves every field at 0, 0.0
 * or null.
 */
package com.zensazo.android.common.poetry.data;

import com.zensazo.android.common.data.BaseData;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Report extends BaseData {

    private int id;

    private int poetryId;

    private int userId;

    /**
     * 语音url地址
     */
    private String audioUrl;

    /**
     * 诗词时长
     */
    private long time;

    /**
     * 得分
     */
    private double score;

    /**
     * 错字数
     */
    private int wrongNum;

    /**
     * 正确纠错个数
     */
    private int correctedNum;

    /**
     * 提示次数
     */
    private int hintCount;

    /**
     * 标注列表
     */
    private List<ReportLabel> reportLabels;

    /**
     * 创建时间
     */
    private long createdTime;

    public Report() {
    }

    /**
     * Stores the label list as the same reference it receives, with no copy. This is null when the
     * parcel carried size -1.
     */
    @ParcelConstructor
    public Report(int id, int poetryId, int userId,
            String audioUrl,
            long time,
            double score,
            int wrongNum,
            int correctedNum,
            int hintCount,
            List<ReportLabel> reportLabels,
            long createdTime) {
        this.id = id;
        this.poetryId = poetryId;
        this.userId = userId;
        this.audioUrl = audioUrl;
        this.time = time;
        this.score = score;
        this.wrongNum = wrongNum;
        this.correctedNum = correctedNum;
        this.hintCount = hintCount;
        this.reportLabels = reportLabels;
        this.createdTime = createdTime;
    }

    public int getId() {
        return id;
    }

    public int getPoetryId() {
        return poetryId;
    }

    public int getUserId() {
        return userId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public long getTime() {
        return time;
    }

    public double getScore() {
        return score;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getCorrectedNum() {
        return correctedNum;
    }

    public int getHintCount() {
        return hintCount;
    }

    /**
     * Returns the stored list itself, so edits made through it change this report. It may be null.
     */
    public List<ReportLabel> getReportLabels() {
        return reportLabels;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Every field has a setter, so a Report can be filled one field at a time after the
     * no-argument constructor.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPoetryId(int poetryId) {
        this.poetryId = poetryId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public void setCorrectedNum(int correctedNum) {
        this.correctedNum = correctedNum;
    }

    public void setHintCount(int hintCount) {
        this.hintCount = hintCount;
    }

    public void setReportLabels(List<ReportLabel> reportLabels) {
        this.reportLabels = reportLabels;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
