package com.solsalio.android.model;

/**
 * A row of point income or spending: title, date and points.
 */
public class ScoreModel {

    private String name;
    private String date;
    /**
     * score is a String that is never parsed or checked here, so any sign or format is the
     * caller's to handle.
     */
    private String score;

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getScore() {
        return score;
    }
}
