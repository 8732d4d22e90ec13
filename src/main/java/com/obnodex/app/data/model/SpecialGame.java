package com.obnodex.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A starline or gali/jackpot game in the special games lists. A Java class: Kotlin callers read it
 * both as properties (g.name, g.isOpen) and through the getters (getName(), isOpen()).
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
    private boolean isOpen;
    @SerializedName("result_display")
    private String resultDisplay;

    public int getId() {
        return id;
    }

    public String getName() {
        return name != null ? name : "";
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
        return isOpen;
    }

    public String getResultDisplay() {
        return resultDisplay;
    }
}
