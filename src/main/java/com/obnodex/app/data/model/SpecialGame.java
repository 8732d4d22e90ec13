package com.obnodex.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One starline or jackpot (gali) game slot as the special-game lists serve it. Java getters, since
 * the Kotlin callers use both getName() and the property form.
 */
public final class SpecialGame {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("display_time")
    private String displayTime;
    @SerializedName("time_label")
    private String timeLabel;
    @SerializedName("time")
    private String time;
    @SerializedName("is_open")
    private boolean open;
    @SerializedName("result_display")
    private String resultDisplay;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public String getTime() {
        return time;
    }

    public boolean isOpen() {
        return open;
    }

    public String getResultDisplay() {
        return resultDisplay;
    }
}
