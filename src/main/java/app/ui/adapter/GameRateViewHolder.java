/*
 * Holds the views of one game-rate row, looked up by id once when the holder is created so binding
 * code can reuse them. Every lookup is checked as it happens, so a row layout missing one of the
 * six ids fails at construction rather than later while binding.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class GameRateViewHolder extends RecyclerView.ViewHolder {
    public final TextView gameName;
    public final TextView gameMessage;
    public final View expandAllIcon;
    public final View ratesLayout;
    public final View subGameLayout;
    public final LinearLayout subRowsLayout;

    public GameRateViewHolder(View view) {
        super(view);
        // The null checks throw with "findViewById(...)" in the message when an id is missing from
        // the inflated layout.
        View ratesView = view.findViewById(R.id.llGameRates);
        Intrinsics.checkNotNullExpressionValue(ratesView, "findViewById(...)");
        this.ratesLayout = ratesView;
        View nameView = view.findViewById(R.id.tvGameName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        // The two texts and subRowsLayout are cast to their widget types, so the layout must
        // declare them as those types or construction throws ClassCastException; the other three
        // stay plain View.
        this.gameName = (TextView) nameView;
        View messageView = view.findViewById(R.id.tvGameMessage);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(...)");
        this.gameMessage = (TextView) messageView;
        View expandView = view.findViewById(R.id.ivExpandAllGame);
        Intrinsics.checkNotNullExpressionValue(expandView, "findViewById(...)");
        this.expandAllIcon = expandView;
        View subGameView = view.findViewById(R.id.llSubGame);
        Intrinsics.checkNotNullExpressionValue(subGameView, "findViewById(...)");
        this.subGameLayout = subGameView;
        View subRowsView = view.findViewById(R.id.llSubRows);
        Intrinsics.checkNotNullExpressionValue(subRowsView, "findViewById(...)");
        this.subRowsLayout = (LinearLayout) subRowsView;
    }
}
