/*
 * Runs a support chat screen: on creation it asks the server to start a chat session, and once it
 * gets a positive chat id it polls for new messages every 2.5 seconds. A message sent from the
 * input box goes to the server and triggers an immediate poll. Both that poll and the periodic one
 * append only messages with ids above lastId to the shared messages list that the adapter
 * displays. The agent name in the header and its initials are refreshed from the start response
 * and from every poll response. Picking an image from the gallery opens a preview dialog built in
 * code.
 */
package com.obnodex.app.ui.support

import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.obnodex.app.R
import com.obnodex.app.data.api.RetrofitClient
import com.obnodex.app.data.model.SupportMsg
import com.obnodex.app.databinding.ActivitySupportChatBinding

import base.BaseActivity

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import chat.ChatAdapter

import app.betting.BetStateCleaner

import app.core.AppContainer

class SupportChatActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportChatBinding

    /**
     * Stays at CHAT_ID_NONE (0) until supportStart returns a positive id, and sendMessage and
     * pollMessages do nothing while it is zero or below.
     */
    private var chatId = CHAT_ID_NONE
    /**
     * Highest message id received so far. It is sent as the cursor on each poll and never
     * decreases.
     */
    private var lastId = 0
    /**
     * Holds the polling loop so that startPolling can replace it and onDestroy can cancel it.
     */
    private var chatJob: Job? = null
    private lateinit var adapter: ChatAdapter
    private var imageUri: Uri? = null
    /**
     * The adapter gets this list by reference, so pollMessages appends to it and then notifies the
     * adapter. The appends run in lifecycleScope coroutines on the main thread.
     */
    private val messages = arrayListOf<Any>()

    private var agentName = "Support Executive"

    // ✅ Image picker (Gallery / Camera)
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null && !isFinishing) {
            showImageDialog(uri)
        }
    }

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success && imageUri != null && !isFinishing) {
            showImageDialog(imageUri!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = android.graphics.Color.WHITE

        val insetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = true

        setAgentName(getString(R.string.support_executive))

        // The adapter receives the list itself, plus showImageDialog and finish as callbacks.
        adapter = ChatAdapter(messages, this@SupportChatActivity::showImageDialog, this@SupportChatActivity::finish)

        binding.rvChatSupport.layoutManager = LinearLayoutManager(this@SupportChatActivity)
        binding.rvChatSupport.adapter = adapter

        binding.llBack.setOnClickListener { finish() }

        binding.tvEndChat.setOnClickListener {
            // End chat logic: simple close.
            finish()
        }


        binding.llSendMessage.setOnClickListener {
            sendMessage()
        }
        binding.btnAttach.setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        // Any editor action, not only send, triggers sendMessage, and returning true consumes the
        // action.
        binding.etChat.setOnEditorActionListener { _, _, _ ->
            sendMessage()
            true
        }

        // ✅ Start chat session when Activity opens
        lifecycleScope.launch {
            try {
                val api = RetrofitClient.api(AppContainer.instance().prefs)
                val res = api.supportStart()

                // A missing body, missing data or a non-positive id all count as failure. For
                // example, an id of 0 shows the server's message or "Chat unavailable", and
                // polling never starts.
                val id = res.body()?.data?.chatId ?: 0
                if (id > 0) {
                    chatId = id
                    setAgentName(res.body()?.data?.agentName)
                    startPolling()
                } else {
                    Toast.makeText(
                        this@SupportChatActivity,
                        res.body()?.message ?: "Chat unavailable",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } catch (e: Exception) {
                Toast.makeText(
                    this@SupportChatActivity,
                    e.localizedMessage ?: "Chat error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setAgentName(name: String?) {
        // A null or blank name falls back to the support_executive string, so a poll response
        // without agentName resets the header to the default.
        val finalName = name?.trim().orEmpty().ifBlank { getString(R.string.support_executive) }
        // Names containing either of the two listed phrases are also replaced with the default
        // string.
        agentName = if (finalName.contains("Support Agent") || finalName.contains("GD Online")) {
            getString(R.string.support_executive)
        } else {
            finalName
        }

        binding.tvChatAgentName.text = agentName

        // Two or more words take the first letter of each of the first two, so "Support Executive"
        // gives "SE". A single word takes its first two letters, so "agent" gives "AG", or its
        // only letter. The initials resource is used only when no word remains.
        val initials = agentName.trim()
            .split("\\s+".toRegex())
            .filter { it.isNotEmpty() }
            .let { parts ->
                when {
                    parts.size >= 2 -> (parts[0].first().toString() + parts[1].first()).uppercase(Locale.US)
                    parts.size == 1 && parts[0].length >= 2 -> parts[0].take(2).uppercase(Locale.US)
                    parts.size == 1 -> parts[0].take(1).uppercase(Locale.US)
                    else -> getString(R.string.support_executive_initials)
                }
            }

        binding.tvProfileName.text = initials
    }

    private fun sendMessage() {
        val text = binding.etChat.text?.toString()?.trim().orEmpty()
        // This check runs before the input is cleared, so text typed before the chat has started
        // stays in the box.
        if (text.isEmpty() || chatId <= 0) {
            return
        }

        // Clear input immediately
        binding.etChat.setText("")

        lifecycleScope.launch {
            try {
                val api = RetrofitClient.api(AppContainer.instance().prefs)
                val res = api.supportSend(chatId, text)

                if (res.isSuccessful) {
                    // Polling right after a successful send shows the new message without waiting
                    // up to 2.5 seconds for the loop.
                    pollMessages()
                } else {
                    Toast.makeText(this@SupportChatActivity, "Failed to send message: ${res.message()}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Rethrown so that cancelling the scope still stops this coroutine instead of
                // showing an error toast.
                if (e is java.util.concurrent.CancellationException) throw e
                Toast.makeText(this@SupportChatActivity, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startPolling() {
        // Cancelling any earlier loop keeps just one polling coroutine running.
        chatJob?.cancel()
        chatJob = lifecycleScope.launch {
            while (isActive) {
                // The delay comes first, so the first periodic poll runs 2500 ms after the chat
                // starts.
                delay(2500)
                pollMessages()
            }
        }
    }

    private suspend fun pollMessages() {
        try {
            if (chatId <= 0) return

            val api = RetrofitClient.api(AppContainer.instance().prefs)
            val res = api.supportPoll(chatId, lastId)

            setAgentName(res.body()?.data?.agentName)

            // A poll that went out with the same lastId as another one (a send during the periodic
            // poll) gets the same messages; those the other poll already added are dropped.
            val msgs: List<SupportMsg> = (res.body()?.data?.messages ?: emptyList()).filter { it.id > lastId }
            if (msgs.isEmpty()) return

            // For example, with lastId 10 and response ids 9, 11 and 12, the filter keeps 11 and
            // 12 and lastId becomes 12.
            lastId = maxOf(lastId, msgs.maxOf { it.id })
            // lastId has already moved past these messages, so those starting with the prefix are
            // never requested again. If every new message is filtered out, the list, the scroll
            // position and the unread count are all left unchanged.
            val filteredMsgs = msgs.filter { !(it.text ?: "").startsWith("I need help with: ") }
            if (filteredMsgs.isNotEmpty()) {
                messages.addAll(filteredMsgs)
                adapter.notifyDataSetChanged()
                binding.rvChatSupport.smoothScrollToPosition(messages.size - 1)
                // The unread count is reset only when at least one visible message has been added.
                BetStateCleaner.unreadCount.value = 0
            }

        } catch (e: Exception) {
            // Poll failures are ignored
        }
    }

    /**
     * Builds the preview dialog entirely in code, with a header, an image card loaded by Glide, a
     * caption field and two buttons.
     */
    private fun showImageDialog(uri: Uri?) {
        val dialog = android.app.Dialog(this@SupportChatActivity)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        val container = android.widget.LinearLayout(this@SupportChatActivity)
        container.orientation = android.widget.LinearLayout.VERTICAL
        container.setPadding(32, 32, 32, 32)
        container.setBackgroundColor(android.graphics.Color.WHITE)

        // Header
        val header = android.widget.TextView(this@SupportChatActivity)
        header.text = "Send Image"
        header.textSize = 18f
        header.setTextColor(android.graphics.Color.parseColor("#111111"))
        header.setTypeface(null, android.graphics.Typeface.BOLD)
        header.setPadding(0, 0, 0, 16)
        container.addView(header)

        // Image Container
        val imageCard = androidx.cardview.widget.CardView(this@SupportChatActivity)
        imageCard.radius = 16f
        imageCard.elevation = 0f
        // The card height is 220 dp converted to pixels, so a density of 3.0 gives 660 px.
        val cardParams = android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            (220 * imageCard.resources.displayMetrics.density).toInt()
        )
        imageCard.layoutParams = cardParams

        val imageView = android.widget.ImageView(this@SupportChatActivity)
        imageView.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        
        // Use Glide for preview
        com.bumptech.glide.Glide.with(this@SupportChatActivity)
            .load(uri)
            .into(imageView)

        imageCard.addView(imageView)
        container.addView(imageCard)

        // Caption Input
        val etCaption = android.widget.EditText(this@SupportChatActivity)
        etCaption.hint = "Add a caption (optional)..."
        etCaption.textSize = 14f
        etCaption.setPadding(24, 20, 24, 20)
        etCaption.setBackgroundColor(android.graphics.Color.parseColor("#F3F4F6"))
        val captionParams = android.widget.LinearLayout.LayoutParams(
            android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
            android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Both margins convert 16 dp to pixels with the screen density.
        captionParams.topMargin = (16 * etCaption.resources.displayMetrics.density).toInt()
        captionParams.bottomMargin = (16 * etCaption.resources.displayMetrics.density).toInt()
        etCaption.layoutParams = captionParams
        container.addView(etCaption)

        // Buttons
        val btnLayout = android.widget.LinearLayout(this@SupportChatActivity)
        btnLayout.orientation = android.widget.LinearLayout.HORIZONTAL
        btnLayout.gravity = android.view.Gravity.END

        val btnCancel = android.widget.Button(this@SupportChatActivity)
        btnCancel.text = "Cancel"
        btnCancel.setTextColor(android.graphics.Color.parseColor("#666666"))
        btnCancel.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        btnCancel.setOnClickListener { dialog.dismiss() }
        btnLayout.addView(btnCancel)

        val btnSend = android.widget.Button(this@SupportChatActivity)
        btnSend.text = "Send"
        btnSend.setTextColor(android.graphics.Color.WHITE)
        btnSend.setBackgroundColor(android.graphics.Color.parseColor("#FBB833"))
        // Both buttons only dismiss the dialog.
        btnSend.setOnClickListener {
            dialog.dismiss()
        }
        btnLayout.addView(btnSend)

        container.addView(btnLayout)

        dialog.setContentView(container)
        // The dialog is 90% of the screen width, so a 1080 px screen gives 972 px, and its height
        // wraps the content.
        dialog.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
    }

    override fun onDestroy() {
        // Stops the polling loop explicitly; lifecycleScope also cancels its coroutines when the
        // activity is destroyed.
        chatJob?.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CHAT_ID_NONE = 0
    }
}
