/*
 * Immutable record of one bet waiting in the jackpot table: the number, its points and a bet-type
 * label. It has value-based equality, hashing and a readable string form.
 */
package app.betting;

import kotlin.jvm.internal.Intrinsics;

public final class StagedBet {
    public final String number;
    public final double points;
    public final String betType;

    public StagedBet(String number, double points, String betType) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.points = points;
        this.betType = betType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StagedBet)) {
            return false;
        }
        StagedBet stagedBet = (StagedBet) obj;
        // Points are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches the Double.hashCode used below.
        return Intrinsics.areEqual(this.number, stagedBet.number) && Double.compare(this.points, stagedBet.points) == 0 && Intrinsics.areEqual(this.betType, stagedBet.betType);
    }

    @Override
    public final int hashCode() {
        // Combines number, points and then betType with the usual 31 multiplier, so bets that are
        // equal give equal hashes.
        return this.betType.hashCode() + ((Double.hashCode(this.points) + (this.number.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String number = this.number;
        double value = this.points;
        String betType = this.betType;
        StringBuilder sb = new StringBuilder("StagedBet(number=");
        sb.append(number);
        sb.append(", points=");
        sb.append(value);
        sb.append(", betType=");
        sb.append(betType);
        sb.append(")");
        return sb.toString();
    }
}
