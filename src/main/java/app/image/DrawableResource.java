/*
 * Base resource that wraps one non-null Drawable. Each get call hands out a fresh copy built from
 * the drawable's constant state where one exists, so callers do not share mutable drawable state
 * such as bounds or alpha.
 */
package app.image;

import android.graphics.drawable.Drawable;

import engine.Initializable;
import engine.Resource;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            // A drawable without a constant state cannot be copied, so the same instance is
            // returned and every caller shares it.
            return constantState.newDrawable();
        }
        return drawable;
    }
}
