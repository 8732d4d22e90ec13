/*
 * Holds one menu-style row: icon text, title, subtitle and an action callback, compared, hashed
 * and printed by all four fields.
 */
package app.ui.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RowItem {
    public final String icon;
    public final String title;
    public final String sub;
    public final Function0 action;

    /**
     * Only sub is null-checked; icon, title and action are stored as given.
     */
    public RowItem(String icon, String title, String sub, RowAction action) {
        Intrinsics.checkNotNullParameter(sub, "sub");
        this.icon = icon;
        this.title = title;
        this.sub = sub;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowItem)) {
            return false;
        }
        RowItem rowItem = (RowItem) obj;
        // areEqual tolerates nulls, so equality compares null fields without throwing.
        return Intrinsics.areEqual(this.icon, rowItem.icon) && Intrinsics.areEqual(this.title, rowItem.title) && Intrinsics.areEqual(this.sub, rowItem.sub) && Intrinsics.areEqual(this.action, rowItem.action);
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode() is called directly, so hashing needs all four to be non-null.
        return this.action.hashCode() + ((this.icon.hashCode() * 31 + this.title.hashCode()) * 31 + this.sub.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Row(icon=" + this.icon + ", title=" + this.title + ", sub=" + this.sub + ", action=" + this.action + ")";
    }
}
