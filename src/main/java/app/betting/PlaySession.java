/*
 * Holds three flags as an immutable value, compared, hashed and printed field by field. Two
 * sessions with the same flags are equal and hash alike, so either works as a map key.
 */
package app.betting;

public final class PlaySession {
    public final boolean openEnabled;
    public final boolean closeEnabled;
    public final boolean openResultPublished;

    public PlaySession(boolean openEnabled, boolean closeEnabled, boolean openResultPublished) {
        this.openEnabled = openEnabled;
        this.closeEnabled = closeEnabled;
        this.openResultPublished = openResultPublished;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaySession)) {
            return false;
        }
        PlaySession playSession = (PlaySession) obj;
        if (this.openEnabled != playSession.openEnabled) {
            return false;
        }
        if (this.closeEnabled != playSession.closeEnabled) {
            return false;
        }
        return this.openResultPublished == playSession.openResultPublished;
    }

    @Override
    public final int hashCode() {
        // Uses the standard Boolean hash values, 1231 for true and 1237 for false, folded with 31.
        // With all flags false this gives (1237*31+1237)*31+1237 = 1228341.
        return (((this.openEnabled ? 1231 : 1237) * 31) + (this.closeEnabled ? 1231 : 1237)) * 31 + (this.openResultPublished ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PlaySession(openEnabled=" + this.openEnabled + ", closeEnabled=" + this.closeEnabled + ", openResultPublished=" + this.openResultPublished + ")";
    }
}
