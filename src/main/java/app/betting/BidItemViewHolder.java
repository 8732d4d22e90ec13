/*
 * Caches the three child views of one bid row (panna text, amount text and remove control)
 * together with the owning GameListAdapter, so binding code can reach them without repeated
 * lookups.
 */
package app.betting;

import android.view.View;
import android.widget.TextView;

import com.obnodex.app.R;

import app.ui.bid.GameListAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class BidItemViewHolder extends RecyclerView.ViewHolder {
    public final GameListAdapter adapter;
    public final TextView pannaView;
    public final TextView amountView;
    public final View removeButton;

    public BidItemViewHolder(GameListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is checked for null before the cast, so a row layout lacking tvPanna, tvAmt
        // or btnRemove fails here with an exception instead of later during binding.
        View findViewById = view.findViewById(R.id.tvPanna);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.pannaView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvAmt);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.amountView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.removeButton = findViewById3;
    }
}
