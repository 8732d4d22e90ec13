/*
 * Holds the digit label and amount field of one row for a GameFilterAdapter, along with that
 * adapter. Both views are looked up once, when the holder is created.
 */
package app.betting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import app.ui.bid.GameFilterAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class DigitViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not final and starts null, so the holder can carry whichever AmountTextWatcher is currently
     * attached to amountInput.
     */
    public AmountTextWatcher watcher;
    public final GameFilterAdapter adapter;
    public final TextView digitText;
    public final EditText amountInput;

    public DigitViewHolder(GameFilterAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View digitView = view.findViewById(R.id.tvDigit);
        // findViewById returns null when the layout lacks the id. This check throws at
        // construction instead of failing later on first use.
        Intrinsics.checkNotNullExpressionValue(digitView, "findViewById(...)");
        this.digitText = (TextView) digitView;
        View amountView = view.findViewById(R.id.etAmt);
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById(...)");
        this.amountInput = (EditText) amountView;
    }
}
