package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of a support poll: the agent's name and the messages after the last id seen.
 */
data class SupportPollData(
    @SerializedName("agent_name")
    val agentName: String? = null,
    @SerializedName("messages")
    val messages: List<SupportMsg>? = null,
)
