/*
 * Wraps a single TextView as a whole RecyclerView row for BidAdapter, keeping the adapter
 * reference beside the view it binds text into.
 */
package app.betting;

import android.widget.TextView;

import app.ui.bid.BidAdapter;
import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final BidAdapter adapter;
    public final TextView textView;

    public TextViewHolder(BidAdapter adapter, TextView textView) {
        super(textView);
        this.adapter = adapter;
        this.textView = textView;
    }
}
