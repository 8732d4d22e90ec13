package app.betting;

import com.obnodex.app.databinding.ItemJackpotStagedRowBinding;

public final class StagedRowViewHolder extends r1.h1_2 {
    public static final int viewType = 0;
    public final ItemJackpotStagedRowBinding binding;

    public StagedRowViewHolder(ItemJackpotStagedRowBinding itemJackpotStagedRowBinding) {
        super(itemJackpotStagedRowBinding.getRoot());
        this.binding = itemJackpotStagedRowBinding;
    }
}
