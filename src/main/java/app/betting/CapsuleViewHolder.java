/*
 * Holds one jackpot capsule row's view binding and the text watcher attached to its points field,
 * so the adapter can detach that watcher before rebinding.
 */
package app.betting;

import com.obnodex.app.databinding.ItemJackpotCapsuleBinding;

import app.home.FieldTextWatcher;

public final class CapsuleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FieldTextWatcher watcher;
    public final ItemJackpotCapsuleBinding binding;

    public CapsuleViewHolder(ItemJackpotCapsuleBinding itemJackpotCapsuleBinding) {
        super(itemJackpotCapsuleBinding.getRoot());
        this.binding = itemJackpotCapsuleBinding;
    }
}
