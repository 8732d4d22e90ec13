/*
 * View holder that keeps the inflated ItemSubgameBinding, so the adapter can reach every child
 * view of a sub-game row through one field.
 */
package app.betting;

import com.obnodex.app.databinding.ItemSubgameBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SubgameViewHolder extends RecyclerView.ViewHolder {
    public final ItemSubgameBinding binding;

    public SubgameViewHolder(ItemSubgameBinding itemSubgameBinding) {
        super(itemSubgameBinding.getRoot());
        this.binding = itemSubgameBinding;
    }
}
