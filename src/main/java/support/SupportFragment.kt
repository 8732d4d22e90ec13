package support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.bid.GameListAdapter
import app.ui.support.SupportTopic
import com.obnodex.app.R
import com.obnodex.app.ui.support.SupportChatActivity
import guard.PendingRequestGuard

/**
 * Main screen tab 4: the support channels. Live chat opens the support chat; WhatsApp and Call use
 * the support numbers from app_config.php.
 */
class SupportFragment : Fragment() {

    private var guard: PendingRequestGuard? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_support, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guard = PendingRequestGuard(requireActivity(), viewLifecycleOwner.lifecycleScope)
        val topics = listOf(
            SupportTopic("chat", getString(R.string.support_channel_chat), getString(R.string.support_channel_chat_desc),
                R.color.support_channel_chat, R.drawable.ic_support_chat),
            SupportTopic("whatsapp", getString(R.string.support_channel_whatsapp), getString(R.string.support_channel_whatsapp_desc),
                R.color.support_channel_whatsapp, R.drawable.ic_support_whatsapp),
            SupportTopic("call", getString(R.string.support_channel_call), getString(R.string.support_channel_call_desc),
                R.color.support_channel_call, R.drawable.ic_support_call)
        )
        val list = view.findViewById<RecyclerView>(R.id.rvSupportChannels) ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = GameListAdapter(topics, { item -> open(item as SupportTopic) }, 6)
    }

    private fun open(topic: SupportTopic) {
        when (topic.key) {
            "chat" -> startActivity(Intent(requireContext(), SupportChatActivity::class.java))
            "whatsapp" -> guard?.openWhatsApp()
            else -> guard?.openCall()
        }
    }
}
