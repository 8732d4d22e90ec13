/*
 * Gson maps a JSON object's chat_id, status and agent_name here; missing keys keep the defaults.
 */
package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

data class SupportStartData(
    @SerializedName("chat_id") val chatId: Int = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("agent_name") val agentName: String? = null,
)
