package app.ui.support

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One support channel row of the Support tab: its texts, colour and logo, and what a tap opens
 * ([key]: "whatsapp", "call", or the screen that SupportFragment opens for it).
 */
data class SupportTopic(
    val key: String,
    val title: String,
    val description: String,
    @ColorRes val colorRes: Int,
    @DrawableRes val logoRes: Int
)
