package com.obnodex.app.ui.wallet

import android.content.Intent
import android.util.Base64
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Google Pay from the gateway page: the page's QR image (base64 PNG, an optional "data:" prefix)
 * is written to the cache and shared to Google Pay; without an image, or when that fails, Google
 * Pay is opened with the UPI link. Runs on an IO scope; the UI work goes to the main thread.
 */
class ShareGPayQrBlock(
    private val base64Png: String?,
    private val activity: GatewayPaymentActivity,
    private val upi: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = try {
            base64Png?.takeIf { it.isNotBlank() }?.let { data ->
                val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
                File(activity.cacheDir, "gpay_qr.png").apply { writeBytes(bytes) }
            }
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            if (!upi.isNullOrBlank() && activity.upiIntentUrl.isBlank()) activity.upiIntentUrl = upi
            if (file == null || !shareFile(file)) activity.openNativeUpi(UpiIntentHelper.gpayApp)
        }
    }

    private fun shareFile(file: File): Boolean {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            UpiIntentHelper.findInstalledPackage(activity, UpiIntentHelper.gpayApp)?.let { setPackage(it) }
        }
        return UpiIntentHelper.startIntentSafely(activity, if (send.`package` != null) send else Intent.createChooser(send, "Share QR to Google Pay"))
    }
}
