/*
 * Holds one bet line for confirmation as an immutable value: a digit string, a point amount and a
 * type string. Equality, hashing and the text form are all built from these three fields, so two
 * items with the same digit, points and type are equal and hash alike.
 */
package app.betting;

import kotlin.jvm.internal.Intrinsics;

public final class BetConfirmItem {
    public final String digit;
    public final double points;
    public final String type;

    public BetConfirmItem(String digit, double points, String type) {
        // A null digit or type fails here at construction, so hashCode can call hashCode on both
        // strings without null checks.
        Intrinsics.checkNotNullParameter(digit, "digit");
        Intrinsics.checkNotNullParameter(type, "type");
        this.digit = digit;
        this.points = points;
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BetConfirmItem)) {
            return false;
        }
        BetConfirmItem betConfirmItem = (BetConfirmItem) obj;
        if (!Intrinsics.areEqual(this.digit, betConfirmItem.digit)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits value that hashCode uses.
        if (Double.compare(this.points, betConfirmItem.points) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.type, betConfirmItem.type);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.digit.hashCode() * 31;
        long jDoubleToLongBits = Double.doubleToLongBits(this.points);
        // The result is (digit.hashCode()*31 + bitsHash)*31 + type.hashCode(), where bitsHash
        // folds the 64 bits into 32. For points 1.0, the bits are 0x3FF0000000000000, and the XOR
        // with the high half gives 0x3FF00000, which is 1072693248.
        return this.type.hashCode() + ((iHashCode + ((int) (jDoubleToLongBits ^ (jDoubleToLongBits >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        return "BetConfirmItem(digit=" + this.digit + ", points=" + this.points + ", type=" + this.type + ")";
    }
}
