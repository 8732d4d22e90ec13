package app.betting;

import kotlin.jvm.internal.Intrinsics;

public final class StagedBet {
    public final String number;
    public final double points;
    public final String betType;

    public StagedBet(String str, double points, String str2) {
        Intrinsics.checkNotNullParameter(str, "number");
        this.number = str;
        this.points = points;
        this.betType = str2;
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
        return Intrinsics.areEqual(this.number, stagedBet.number) && Double.compare(this.points, stagedBet.points) == 0 && Intrinsics.areEqual(this.betType, stagedBet.betType);
    }

    @Override
    public final int hashCode() {
        return this.betType.hashCode() + ((Double.hashCode(this.points) + (this.number.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.number;
        double value = this.points;
        String str2 = this.betType;
        StringBuilder sb = new StringBuilder("StagedBet(number=");
        sb.append(str);
        sb.append(", points=");
        sb.append(value);
        sb.append(", betType=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
