/*
 * Immutable value record for one pana bid: a digit, the pana string, the stake in points and a
 * session label, with field-by-field equality and a matching hash.
 */
package app.betting;

import kotlin.jvm.internal.Intrinsics;

public final class PanaBidItem {
    public final int digit;
    public final String pana;
    public final double points;
    public final String session;

    public PanaBidItem(int digit, String pana, double points, String session) {
        // Null pana or session is rejected here, so equals and hashCode can call methods on them
        // without null guards.
        Intrinsics.checkNotNullParameter(pana, "pana");
        Intrinsics.checkNotNullParameter(session, "session");
        this.digit = digit;
        this.pana = pana;
        this.points = points;
        this.session = session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanaBidItem)) {
            return false;
        }
        PanaBidItem panaBidItem = (PanaBidItem) obj;
        if (this.digit != panaBidItem.digit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pana, panaBidItem.pana)) {
            return false;
        }
        // Double.compare treats two NaN stakes as equal and 0.0 and -0.0 as different, which
        // agrees with the doubleToLongBits hash below.
        if (Double.compare(this.points, panaBidItem.points) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, panaBidItem.session)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, the same fields equals
        // compares, so equal items always hash alike.
        int result = (this.digit * 31 + this.pana.hashCode()) * 31;
        long bits = Double.doubleToLongBits(this.points);
        return this.session.hashCode() + ((result + (int) (bits ^ (bits >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PanaBidItem(digit=");
        builder.append(this.digit);
        builder.append(", pana=");
        builder.append(this.pana);
        builder.append(", points=");
        builder.append(this.points);
        builder.append(", session=");
        return builder.append(this.session).append(")").toString();
    }
}
