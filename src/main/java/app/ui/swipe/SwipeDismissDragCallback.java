package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import b5.f_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.view.a1_2;
import app.view.j0_2;
import app.view.k0_2;

/** Drag callback that fades the view while swiped and settles it back or off-screen on release. */
public final class SwipeDismissDragCallback extends f_2 {
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is held. O resets it to -1.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int A(View view) {
        return view.getWidth();
    }

    @Override
    public final void L(View view, int i) {
        this.activePointerId = i;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.swipeBehavior;
            // behavior.c is true only during requestDisallowInterceptTouchEvent and is reset right
            // after.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void M(int i) {
        this.swipeBehavior.getClass();
    }

    @Override
    public final void N(View view, int i, int i2) {
        // Alpha stays 1 up to width*f of offset, drops to 0 at width*g, and is linear between.
        // With width 400, f 0.1 and g 0.6, an offset of 140 gives alpha 0.5.
        float width = ((float) view.getWidth()) * this.swipeBehavior.f;
        float width2 = ((float) view.getWidth()) * this.swipeBehavior.g;
        float abs = (float) Math.abs(i - this.originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void O(View view, float f, float f2) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // A nonzero f decides by its sign and by d. With d 2 any sign dismisses. d 0 and d 1 are
        // mirrored, and rtl flips each. Any other d never dismisses.
        if (f != 0.0f) {
            WeakHashMap weakHashMap = a1_2.a;
            boolean rtl;
            if (k0_2.d(view) == 1) {
                rtl = true;
            } else {
                rtl = false;
            }
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (rtl) {
                    dismiss = f < 0.0f;
                } else {
                    dismiss = f > 0.0f;
                }
            } else if (direction != 1) {
                dismiss = false;
            } else {
                if (rtl) {
                    dismiss = f > 0.0f;
                } else {
                    dismiss = f < 0.0f;
                }
            }
        } else {
            // With f at zero, the distance moved decides. With width 400 and e 0.5, a move of 200
            // or more dismisses.
            dismiss = Math.abs(view.getLeft() - this.originalLeft) >= Math.round(((float) view.getWidth()) * swipeDismissBehavior.e);
        }
        if (dismiss) {
            // A dismissed view leaves by one full width on the side it was flung or dragged
            // toward. Otherwise it returns to originalLeft.
            if (f < 0.0f || view.getLeft() < this.originalLeft) {
                targetLeft = this.originalLeft - width;
            } else {
                targetLeft = width + this.originalLeft;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // The settle runnable is posted only when a.q returns true. With nothing to settle, a
        // dismissed view goes to the listener at once.
        if (swipeDismissBehavior.a.q(targetLeft, view.getTop())) {
            SwipeSettleRunnable settle = new SwipeSettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = a1_2.a;
            j0_2.m(view, settle);
        } else if (dismiss && swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
    }

    @Override
    public final boolean f0(View view, int i) {
        int pointerId = this.activePointerId;
        // A new pointer is accepted only while none is held or it is the same one, and only if
        // swipeBehavior.v(view) agrees.
        if ((pointerId == -1 || pointerId == i) && swipeBehavior.v(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int n(View view, int i) {
        int min;
        int max;
        WeakHashMap weakHashMap = a1_2.a;
        boolean rtl = k0_2.d(view) == 1;
        int left = this.originalLeft;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // The allowed range is one width from originalLeft. It lies to one side for d 0 or 1,
        // mirrored by rtl, and to both sides for any other d. With left 0, width 400, d 0 and rtl
        // unset, -50 clamps to 0.
        if (swipeDismissBehavior.d == 0) {
            if (rtl) {
                min = left - view.getWidth();
                max = left;
            } else {
                min = left;
                max = left + view.getWidth();
            }
        } else if (swipeDismissBehavior.d != 1) {
            min = left - view.getWidth();
            max = view.getWidth() + left;
        } else if (!rtl) {
            min = left - view.getWidth();
            max = left;
        } else {
            min = left;
            max = left + view.getWidth();
        }
        return Math.min(Math.max(min, i), max);
    }

    @Override
    public final int o(View view, int i) {
        // The proposed value is ignored and the current top is returned, so the view never moves
        // vertically.
        return view.getTop();
    }
}
