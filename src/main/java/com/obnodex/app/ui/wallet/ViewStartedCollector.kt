/*
 * Runs collectWhileStarted each time the fragment's view reaches STARTED, and cancels it when the
 * view drops below that state.
 */
package com.obnodex.app.ui.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewStartedCollector(private val fragment: PassbookFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectWhileStarted(fragment)
        }
    }
}
