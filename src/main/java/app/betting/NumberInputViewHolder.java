/*
 * A holder for a row with a number label and an amount field, both looked up by id once when the
 * holder is created.
 */
package app.betting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obnodex.app.R;

import app.home.FieldTextWatcher;
import kotlin.jvm.internal.Intrinsics;

public final class NumberInputViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Not set in the constructor, so it stays null until other code assigns it.
     */
    public FieldTextWatcher watcher;
    public final NumberInputAdapter adapter;
    public final TextView numberView;
    public final EditText amountView;

    public NumberInputViewHolder(NumberInputAdapter numberInputAdapter, View view) {
        super(view);
        this.adapter = numberInputAdapter;
        View findViewById = view.findViewById(R.id.tvNum);
        // Throws if the row layout has no tvNum or etAmt, so the failure shows up when the holder
        // is created.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numberView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.etAmt);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.amountView = (EditText) findViewById2;
    }
}
