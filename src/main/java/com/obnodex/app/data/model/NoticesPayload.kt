package com.obnodex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of notices.php: the notices and the WhatsApp number of support (the notice screen's
 * contact button).
 */
data class NoticesPayload(
    @SerializedName("notices")
    val notices: List<NoticeItem>? = null,
    @SerializedName("support_whatsapp")
    val supportWhatsapp: String? = null,
)
