package app.betting;

import com.obnodex.app.databinding.ItemJackpotStagedRowBinding;

public final class StagedRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public static final int $stable = 0;
    public final ItemJackpotStagedRowBinding binding;

    public StagedRowViewHolder(ItemJackpotStagedRowBinding itemJackpotStagedRowBinding) {
        super(itemJackpotStagedRowBinding.getRoot());
        this.binding = itemJackpotStagedRowBinding;
    }
}
