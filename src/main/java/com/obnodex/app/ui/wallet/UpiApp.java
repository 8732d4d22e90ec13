/*
 * Immutable value for one payment-app choice: a key id, a display label, an optional package name
 * and an icon resource. equals and hashCode both cover all four fields and accept a null
 * packageName, so two entries are equal only when every field matches.
 */
package com.obnodex.app.ui.wallet;

import java.util.Objects;

public final class UpiApp {
    public final String id;
    public final String label;
    public final String packageName;
    /**
     * A drawable resource id shown for this choice.
     */
    public final int iconRes;

    public UpiApp(final int iconRes, final String id, final String label, final String packageName) {
        this.id = id;
        this.label = label;
        this.packageName = packageName;
        this.iconRes = iconRes;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public int hashCode() {
        // The hash is built as ((id·31 + label)·31 + package)·31 + iconRes, with a null package
        // counting as 0. It uses the same fields that equals compares.
        int result = this.id.hashCode() * 31;
        result = (result + this.label.hashCode()) * 31;
        String pkg = this.packageName;
        return (result + (pkg == null ? 0 : pkg.hashCode())) * 31 + this.iconRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpiApp)) {
            return false;
        }
        final UpiApp o = (UpiApp) other;
        return Objects.equals(this.id, o.id) && Objects.equals(this.label, o.label) && Objects.equals(this.packageName, o.packageName) && this.iconRes == o.iconRes;
    }

    @Override
    public String toString() {
        return "UpiApp(id=" + this.id + ", label=" + this.label + ", packageName=" + this.packageName + ", iconRes=" + this.iconRes + ")";
    }
}
