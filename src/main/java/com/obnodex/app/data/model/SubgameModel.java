package com.obnodex.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A sub-game of a main market. A Java class: Kotlin callers call its getters by name
 * (getName(), getEmoji()).
 */
public final class SubgameModel {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("emoji")
    private String emoji;
    @SerializedName("open_only")
    private boolean openOnly;
    // Bet limits of this sub-game (0 = none sent: the play screen keeps its own default).
    @SerializedName("min_bet")
    private double minBet;
    @SerializedName("max_bet")
    private double maxBet;

    public int getId() {
        return id;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public String getEmoji() {
        return emoji;
    }

    public boolean getOpenOnly() {
        return openOnly;
    }

    public double getMinBet() {
        return minBet;
    }

    public double getMaxBet() {
        return maxBet;
    }
}
