package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.view.a1_2;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Keeps the drag helper settling, reposting itself each animation frame; once it settles, a dismissed
 * view is handed to the behavior's listener.
 */
public final class SwipeSettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeSettleRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean dismiss) {
        this.behavior = swipeDismissBehavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    public final void run() {
        ViewDragHelper viewDragHelper = this.behavior.a;
        // The repost chain stops once the helper is null or continueSettling returns false.
        if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
            View view = this.view;
            WeakHashMap weakHashMap = a1_2.a;
            ViewCompat.postOnAnimation(view, this);
        } else if (this.dismiss && this.behavior.getListener() != null) {
            this.behavior.getListener().onDismiss(this.view);
        }
    }
}
