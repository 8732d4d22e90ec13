/*
 * Forwards a chart row click to the onView callback with the row's game and a chart kind: type 0
 * passes "jodi", and type 1 or any other type passes "panel".
 */
package app.ui.adapter;

import android.view.View;

import com.obnodex.app.data.model.ChartGameItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GameClickListener implements View.OnClickListener {
    public final int type;
    public final Function2 onView;
    public final ChartGameItem game;

    /**
     * Neither argument is checked here; both are checked for null on every click, just before the
     * callback runs.
     */
    public GameClickListener(Function2 onView, ChartGameItem chartGameItem, int type) {
        this.type = type;
        this.onView = onView;
        this.game = chartGameItem;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(onView, "$onView");
                Intrinsics.checkNotNullParameter(game, "$g");
                onView.invoke(game, "jodi");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(onView, "$onView");
                Intrinsics.checkNotNullParameter(game, "$g");
                onView.invoke(game, "panel");
                return;
            default:
                Intrinsics.checkNotNullParameter(onView, "$onView");
                Intrinsics.checkNotNullParameter(game, "$g");
                onView.invoke(game, "panel");
                return;
        }
    }
}
