/*
 * Holds the number label and amount field for one mode-0 row of BetListAdapter, along with the
 * adapter that created it, so binding can reach the adapter's store.
 */
package app.betting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import app.home.FieldTextWatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class NumberAmountViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every bind. BetListAdapter detaches the old watcher before setting the text, so
     * only the current number's watcher listens.
     */
    public FieldTextWatcher watcher;
    public final BetListAdapter adapter;
    public final TextView numberText;
    public final EditText amountInput;

    public NumberAmountViewHolder(BetListAdapter betListAdapter, View view) {
        super(view);
        this.adapter = betListAdapter;
        View numberView = view.findViewById(R.id.tvNum);
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView) numberView;
        View amountView = view.findViewById(R.id.etAmt);
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById(...)");
        this.amountInput = (EditText) amountView;
    }
}
