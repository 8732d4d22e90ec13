package com.obnodex.app.ui.play;

/**
 * Intent extra keys shared by the play screens. EXTRA_CONTEST_ID is the "game_id" that the play
 * screens read.
 */
public final class PlayExtras {
    public static final String EXTRA_CONTEST_ID = "game_id";
    public static final String EXTRA_GAME_TYPE = "game_type";

    private PlayExtras() {
    }
}
