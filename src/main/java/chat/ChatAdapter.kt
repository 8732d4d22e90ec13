/*
 * Shows support chat messages as bubbles that are built in code, with no XML layout.
 * onCreateViewHolder builds one full-width FrameLayout row that holds a vertical LinearLayout
 * bubble with a message text and a smaller time text. onBindViewHolder casts each item to
 * SupportMsg, then sets the texts, the colours and which side the bubble sits on. items is kept by
 * reference, so every element must be a SupportMsg or binding throws a ClassCastException.
 */
package chat

import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnodex.app.data.model.SupportMsg

/**
 * Support chat bubbles: the user's own messages on the right, support's on the left, each with
 * its time when the server gives one.
 */
class ChatAdapter(
    private val items: ArrayList<Any>,
    private val onImage: (Uri?) -> Unit,
    private val onEnd: () -> Unit
) : RecyclerView.Adapter<ChatAdapter.BubbleHolder>() {

    class BubbleHolder(
        val root: FrameLayout,
        val bubble: LinearLayout,
        val text: TextView,
        val time: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BubbleHolder {
        val ctx = parent.context
        // Converts dp to pixels for this screen and truncates the result; at density 2.0, dp(12)
        // gives 24 px.
        val dp = { v: Int -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), ctx.resources.displayMetrics).toInt() }
        val root = FrameLayout(ctx)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setPadding(dp(12), dp(4), dp(12), dp(4))
        val bubble = LinearLayout(ctx)
        bubble.orientation = LinearLayout.VERTICAL
        bubble.setPadding(dp(12), dp(8), dp(12), dp(8))
        val text = TextView(ctx)
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val time = TextView(ctx)
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        bubble.addView(text)
        bubble.addView(time)
        // The bubble only wraps its content inside a full-width row, so its FrameLayout gravity
        // alone decides whether it sits on the left or the right.
        root.addView(bubble, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return BubbleHolder(root, bubble, text, time)
    }

    override fun onBindViewHolder(holder: BubbleHolder, position: Int) {
        val msg = items[position] as SupportMsg
        // Only the sender "user", in any letter case, counts as the user's own message; any other
        // sender is drawn as support.
        val mine = msg.sender.equals("user", ignoreCase = true)
        holder.text.text = msg.text.orEmpty()
        holder.time.text = msg.createdAt.orEmpty()
        // A null or blank createdAt hides the time view, so a whitespace-only stamp leaves no
        // empty line under the text.
        holder.time.visibility = if (msg.createdAt.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
        holder.bubble.setBackgroundColor(Color.parseColor(if (mine) "#FBB833" else "#F3F4F6"))
        holder.text.setTextColor(Color.parseColor("#111111"))
        holder.time.setTextColor(Color.parseColor("#666666"))
        (holder.bubble.layoutParams as FrameLayout.LayoutParams).gravity = if (mine) Gravity.END else Gravity.START
        holder.bubble.requestLayout()
    }
}
