/*
 * Holds one group of game rates: a title, a message, the rate list and an expanded flag that
 * starts true. Equality, hashing and the printed form all cover those four fields.
 */
package app.ui.adapter;

import com.obnodex.app.data.model.GameRate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RateGroup {
    public final String title;
    public final String message;
    public final List<GameRate> items;
    /**
     * Mutable and part of equals and hashCode, so flipping it changes the group's hash; a group
     * used as a hash key can't be found again after the flag changes.
     */
    public boolean expanded;

    public RateGroup(List<GameRate> items, String title, String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.title = title;
        this.message = message;
        this.items = items;
        this.expanded = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RateGroup)) {
            return false;
        }
        RateGroup rateGroup = (RateGroup) obj;
        return Intrinsics.areEqual(this.title, rateGroup.title) && Intrinsics.areEqual(this.message, rateGroup.message) && Intrinsics.areEqual(this.items, rateGroup.items) && this.expanded == rateGroup.expanded;
    }

    @Override
    public final int hashCode() {
        // Folds title, message and items with factor 31, then adds 1231 when expanded and 1237
        // when collapsed.
        return ((this.items.hashCode() + (this.title.hashCode() * 31 + this.message.hashCode()) * 31) * 31) + (this.expanded ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        boolean expanded = this.expanded;
        return "RateGroupUi(title=" + this.title + ", message=" + this.message + ", items=" + this.items + ", expanded=" + expanded + ")";
    }
}
