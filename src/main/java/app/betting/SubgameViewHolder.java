package app.betting;

import com.obnodex.app.databinding.ItemSubgameBinding;

import recycler.BetViewHolder;

/**
 * Keeps the item_subgame binding so the adapter reaches its views without lookups.
 */
public final class SubgameViewHolder extends BetViewHolder {
    public final ItemSubgameBinding binding;

    public SubgameViewHolder(ItemSubgameBinding itemSubgameBinding) {
        super(itemSubgameBinding.getRoot());
        this.binding = itemSubgameBinding;
    }
}
