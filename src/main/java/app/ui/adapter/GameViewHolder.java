/*
 * Caches the five text views of a game list row (initial, name, subtitle and the jodi and panel
 * buttons), each found by id and null-checked once when the holder is built.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public final TextView initial;
    public final TextView name;
    public final TextView sub;
    public final TextView jodiButton;
    public final TextView panelButton;

    public GameViewHolder(View view) {
        super(view);
        // A missing id throws at construction, and each view is cast to TextView, so the layout
        // must declare all five as TextView or a subclass.
        View initialView = view.findViewById(R.id.tvInitial);
        Intrinsics.checkNotNullExpressionValue(initialView, "findViewById(...)");
        this.initial = (TextView) initialView;
        View nameView = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.name = (TextView) nameView;
        View subView = view.findViewById(R.id.tvSub);
        Intrinsics.checkNotNullExpressionValue(subView, "findViewById(...)");
        this.sub = (TextView) subView;
        View jodiView = view.findViewById(R.id.btnJodi);
        Intrinsics.checkNotNullExpressionValue(jodiView, "findViewById(...)");
        this.jodiButton = (TextView) jodiView;
        View panelView = view.findViewById(R.id.btnPanel);
        Intrinsics.checkNotNullExpressionValue(panelView, "findViewById(...)");
        this.panelButton = (TextView) panelView;
    }
}
