/*
 * Keeps the binding of one staged-bet table row so an adapter can set its views without looking
 * them up again.
 */
package app.betting;

import com.obnodex.app.databinding.ItemJackpotStagedRowBinding;

public final class StagedRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemJackpotStagedRowBinding binding;

    public StagedRowViewHolder(ItemJackpotStagedRowBinding itemJackpotStagedRowBinding) {
        super(itemJackpotStagedRowBinding.getRoot());
        this.binding = itemJackpotStagedRowBinding;
    }
}
