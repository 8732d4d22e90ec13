package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Absent keys leave chatId at 0 and the strings null.
 */
data class SupportStartData(
    @b_2("chat_id") val chatId: Int = 0,
    @b_2("status") val status: String? = null,
    @b_2("agent_name") val agentName: String? = null,
)
