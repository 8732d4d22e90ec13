package app.betting;

import android.widget.TextView;

import app.ui.bid.BidAdapter;
import recycler.ItemHolder;

/**
 * Holder whose whole item view is one TextView, used for BidAdapter rows.
 */
public final class TextViewHolder extends ItemHolder {
    public static final int $stable = 0;
    public final BidAdapter adapter;
    public final TextView textView;

    public TextViewHolder(BidAdapter adapter, TextView textView) {
        super(textView);
        this.adapter = adapter;
        this.textView = textView;
    }
}
