/*
 * Holds the label and amount field for one cell of BetListAdapter in mode 1, resolving both views
 * once at creation.
 */
package app.betting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnodex.app.R;

import kotlin.jvm.internal.Intrinsics;
import app.auth.login.InvokingTextWatcher;
import androidx.recyclerview.widget.RecyclerView;

public final class GaliCellViewHolder extends RecyclerView.ViewHolder {
    /**
     * BetListAdapter removes this watcher before each rebind and then stores the new one, so a
     * recycled cell never keeps two watchers.
     */
    public InvokingTextWatcher watcher;
    public final TextView label;
    public final EditText amountInput;

    public GaliCellViewHolder(View view) {
        super(view);
        View labelView = view.findViewById(R.id.tvLabel);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View amountView = view.findViewById(R.id.etAmt);
        Intrinsics.checkNotNullExpressionValue(amountView, "findViewById(...)");
        this.amountInput = (EditText) amountView;
    }
}
