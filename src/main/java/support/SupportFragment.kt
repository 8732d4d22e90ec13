/*
 * Builds a fixed list of support topics and shows it in a RecyclerView through GameListAdapter,
 * whose click callback hands the chosen topic to open. open routes by the topic's key: keys found
 * in the screens map start that activity, while "whatsapp" and every other key go through a
 * PendingRequestGuard. The guard is created anew in each onViewCreated and is handed the view
 * lifecycle's coroutine scope, so it lives only as long as the current view.
 */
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
import com.obnodex.app.ui.content.ContactActivity
import com.obnodex.app.ui.content.FeedbackActivity
import com.obnodex.app.ui.content.LanguageActivity
import com.obnodex.app.ui.content.RatesActivity
import com.obnodex.app.ui.content.ReferralActivity
import com.obnodex.app.ui.content.VideosActivity
import com.obnodex.app.ui.profile.AppLockActivity
import com.obnodex.app.ui.support.SupportChatActivity
import guard.PendingRequestGuard

/**
 * Main screen tab 4: the support channels. Live chat opens the support chat; WhatsApp and Call use
 * the support numbers from app_config.php; the rows below them open the contact, feedback, referral,
 * videos, game rates, language and app lock screens.
 */
class SupportFragment : Fragment() {

    /**
     * Null until the view is created; open reaches it through safe calls, so while it is null the
     * WhatsApp and call rows do nothing.
     */
    private var guard: PendingRequestGuard? = null

    /**
     * Keys here must match the SupportTopic keys built below; a topic whose key is missing from
     * this map is not treated as a screen and falls through to the guard in open.
     */
    private val screens = mapOf(
        "chat" to SupportChatActivity::class.java, "contact" to ContactActivity::class.java,
        "feedback" to FeedbackActivity::class.java, "referral" to ReferralActivity::class.java,
        "videos" to VideosActivity::class.java, "rates" to RatesActivity::class.java,
        "language" to LanguageActivity::class.java, "app_lock" to AppLockActivity::class.java
    )

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_support, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreate because viewLifecycleOwner changes each time the view
        // is recreated, and the guard needs the current view's scope.
        guard = PendingRequestGuard(requireActivity(), viewLifecycleOwner.lifecycleScope)
        // List order is display order. Several rows reuse another channel's color and icon, and
        // the app_lock row shows the biometric unlock string as its description.
        val topics = listOf(
            SupportTopic("chat", getString(R.string.support_channel_chat), getString(R.string.support_channel_chat_desc),
                R.color.support_channel_chat, R.drawable.ic_support_chat),
            SupportTopic("whatsapp", getString(R.string.support_channel_whatsapp), getString(R.string.support_channel_whatsapp_desc),
                R.color.support_channel_whatsapp, R.drawable.ic_support_whatsapp),
            SupportTopic("call", getString(R.string.support_channel_call), getString(R.string.support_channel_call_desc),
                R.color.support_channel_call, R.drawable.ic_support_call),
            SupportTopic("contact", getString(R.string.support_channel_contact), getString(R.string.support_channel_contact_desc),
                R.color.support_channel_call, R.drawable.ic_support_call),
            SupportTopic("feedback", getString(R.string.support_channel_feedback), getString(R.string.support_channel_feedback_desc),
                R.color.support_channel_chat, R.drawable.ic_support_chat),
            SupportTopic("referral", getString(R.string.support_channel_referral), getString(R.string.support_channel_referral_desc),
                R.color.support_channel_whatsapp, R.drawable.ic_lucide_wallet),
            SupportTopic("videos", getString(R.string.support_channel_videos), getString(R.string.support_channel_videos_desc),
                R.color.support_channel_chat, R.drawable.ic_game_single_digit),
            SupportTopic("rates", getString(R.string.sm_games_rates), getString(R.string.support_channel_rates_desc),
                R.color.support_channel_chat, R.drawable.ic_game_jodi_jack_pot),
            SupportTopic("language", getString(R.string.support_channel_language), getString(R.string.support_channel_language_desc),
                R.color.support_channel_call, R.drawable.ic_nav_support),
            SupportTopic("app_lock", getString(R.string.support_channel_app_lock), getString(R.string.unlock_biometric),
                R.color.support_channel_whatsapp, R.drawable.ic_nav_support)
        )
        // If the layout has no such list, the method stops and no rows are shown.
        val list = view.findViewById<RecyclerView>(R.id.rvSupportChannels) ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        // The click callback receives the item as a wider type, so it is cast back to SupportTopic
        // before routing.
        list.adapter = GameListAdapter(topics, { item -> open(item as SupportTopic) }, 6)
    }

    private fun open(topic: SupportTopic) {
        // Example: "videos" is in screens and starts VideosActivity; "whatsapp" goes to the
        // guard's WhatsApp action; "call" matches neither and reaches else. Any key added to
        // topics but not to screens would also reach else and place a call.
        when (topic.key) {
            in screens -> startActivity(Intent(requireContext(), screens[topic.key]))
            "whatsapp" -> guard?.openWhatsApp()
            else -> guard?.openCall()
        }
    }
}
