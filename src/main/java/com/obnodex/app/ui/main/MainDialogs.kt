package com.obnodex.app.ui.main

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.core.AppContainer
import kotlinx.coroutines.launch

/** A one-button notice; the button closes it and then runs onPositive. */
fun showNotifyDialog(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
) {
    if (context is Activity && (context.isFinishing || context.isDestroyed)) return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            onPositive()
        }
        .show()
}

/** Starts the automatic update check in the screen's lifecycle scope. */
fun <T> checkForUpdateIfDue(activity: T) where T : Activity, T : LifecycleOwner {
    activity.lifecycleScope.launch { AppContainer.get().updateChecker.checkForUpdateIfDue(activity) }
}
