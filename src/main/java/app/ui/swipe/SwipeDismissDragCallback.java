/*
 * Drives horizontal swipe-to-dismiss for a SwipeDismissBehavior through its ViewDragHelper
 * callbacks. Capture records the pointer and the view's starting left edge, which later callbacks
 * use as the origin for clamping, fading and the release decision. During a drag the view is
 * clamped horizontally, kept at its current top, and faded by its distance from that origin. On
 * release it picks a dismiss or return target and starts the helper settling there. It then either
 * posts a SwipeSettleRunnable to continue frame by frame or notifies the listener at once.
 */
package app.ui.swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.view.a1_2;

/** Drag callback that fades the view while swiped and settles it back or off-screen on release. */
public final class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * Set on each capture. onViewReleased does not reset it, so it keeps the last capture's left
     * until the next capture.
     */
    public int originalLeft;
    public final SwipeDismissBehavior swipeBehavior;
    /**
     * -1 means no pointer is held. onViewReleased resets it to -1.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.swipeBehavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.swipeBehavior;
            // c is true only for the duration of the requestDisallowInterceptTouchEvent call and
            // is reset straight after.
            behavior.c = true;
            // Stops ancestor views from intercepting the rest of this gesture, so a parent cannot
            // take over the drag.
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.swipeBehavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        // Alpha is 1 up to width*f of travel, 0 from width*g onward, and linear in between. With
        // width 400, f 0.1 and g 0.6, a 140px move gives 1 - (140-40)/(240-40) = 0.5.
        float width = ((float) view.getWidth()) * this.swipeBehavior.f;
        float width2 = ((float) view.getWidth()) * this.swipeBehavior.g;
        float abs = (float) Math.abs(left - this.originalLeft);
        if (abs <= width) {
            view.setAlpha(1.0f);
        } else if (abs >= width2) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // A nonzero xVelocity decides by its sign and by d. With d 2 any sign dismisses. d 0 and d 1 are
        // mirrored, and rtl flips each. Any other d never dismisses.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = a1_2.a;
            boolean rtl;
            if (ViewCompat.getLayoutDirection(view) == 1) {
                rtl = true;
            } else {
                rtl = false;
            }
            int direction = swipeDismissBehavior.d;
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                if (rtl) {
                    dismiss = xVelocity < 0.0f;
                } else {
                    dismiss = xVelocity > 0.0f;
                }
            } else if (direction != 1) {
                dismiss = false;
            } else {
                if (rtl) {
                    dismiss = xVelocity > 0.0f;
                } else {
                    dismiss = xVelocity < 0.0f;
                }
            }
        } else {
            // With xVelocity at zero, the distance moved decides. With width 400 and e 0.5, a move of 200
            // or more dismisses.
            dismiss = Math.abs(view.getLeft() - this.originalLeft) >= Math.round(((float) view.getWidth()) * swipeDismissBehavior.e);
        }
        if (dismiss) {
            // A negative velocity or a position left of the origin sends the view off to the left;
            // otherwise it goes right. With origin 0 and width 400 the target is -400 or 400.
            if (xVelocity < 0.0f || view.getLeft() < this.originalLeft) {
                targetLeft = this.originalLeft - width;
            } else {
                targetLeft = width + this.originalLeft;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // The settle runnable is posted only when settleCapturedViewAt returns true. With nothing to settle, a
        // dismissed view goes to the listener at once.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SwipeSettleRunnable settle = new SwipeSettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = a1_2.a;
            ViewCompat.postOnAnimation(view, settle);
        } else if (dismiss && swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int heldPointerId = this.activePointerId;
        // While one pointer is held, another pointer cannot capture, but the same pointer may
        // recapture. v(view) must also return true.
        if ((heldPointerId == -1 || heldPointerId == pointerId) && swipeBehavior.v(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int proposedLeft) {
        int min;
        int max;
        WeakHashMap weakHashMap = a1_2.a;
        boolean rtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = this.originalLeft;
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        // d 0 allows travel one width to the right of the origin (left in rtl), d 1 the mirror of
        // that, and any other d both ways. With origin 0, width 400 and d 0 in ltr, a proposed 500
        // clamps to 400 and -50 clamps to 0.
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
        return Math.min(Math.max(min, proposedLeft), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }
}
