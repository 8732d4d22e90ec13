package app.ui.support

import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.databinding.ItemSupportChannelBinding

/**
 * A support channel row; [onTopic] receives the tapped [SupportTopic].
 */
class SupportChannelViewHolder(
    @JvmField val binding: ItemSupportChannelBinding,
    @JvmField val onTopic: (Any) -> Unit
) : RecyclerView.ViewHolder(binding.root)
