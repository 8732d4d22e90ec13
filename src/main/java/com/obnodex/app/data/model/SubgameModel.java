package com.obnodex.app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-game (bet type) of a market, as listed by the sub-games call. A Java class because the
 * Kotlin list adapter calls its getters by name (getName(), getEmoji()).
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
    @SerializedName("min_bet")
    private double minBet;
    @SerializedName("max_bet")
    private double maxBet;

    public int getId() {
        return id;
    }

    /** Never null: a missing name reads as "". */
    public String getName() {
        return name != null ? name : "";
    }

    public String getEmoji() {
        return emoji;
    }

    public boolean getOpenOnly() {
        return openOnly;
    }

    /** 0 when the server sends no limit. */
    public double getMinBet() {
        return minBet;
    }

    /** 0 when the server sends no limit. */
    public double getMaxBet() {
        return maxBet;
    }
}
