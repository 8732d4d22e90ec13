/*
 * A RecyclerView holder for one subgame row. The binding's root becomes the item view, and both
 * the binding and the adapter are kept as fields.
 */
package app.betting;

import app.ui.bid.GameListAdapter;

import com.obnodex.app.databinding.ItemSubgameBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an item_subgame binding plus the GameListAdapter passed in at construction. VIEW_TYPE is
 * 0.
 */
public final class MarketSubgameViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemSubgameBinding binding;
    public final GameListAdapter callback;

    public MarketSubgameViewHolder(GameListAdapter gameListAdapter, ItemSubgameBinding itemSubgameBinding) {
        // The superclass needs the row's root view, so the RecyclerView recycles the inflated
        // layout itself.
        super(itemSubgameBinding.getRoot());
        this.callback = gameListAdapter;
        this.binding = itemSubgameBinding;
    }
}
