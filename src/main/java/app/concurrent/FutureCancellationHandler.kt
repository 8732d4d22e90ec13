/*
 * Acts as a completion callback whose behaviour is picked by mode. Mode 0 moves a finished
 * Deferred's outcome into the future held by a k_2 object, and any other value removes a pending
 * Runnable from a LooperDispatcher's handler. cont and deferred are typed Any and cast per mode,
 * so each mode must be paired with matching objects or the casts throw.
 */
package app.concurrent

import androidx.concurrent.futures.k_2
import app.handler.LooperDispatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class FutureCancellationHandler(
    private val mode: Int,
    private val cont: Any,
    private val deferred: Any,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> applyFuture(cause)
            else -> removeRunnable(cause)
        }
    }

    // Completes the future with the deferred's result, its failure or a cancellation.
    private fun applyFuture(cause: Throwable?) {
        val cont = cont as k_2
        // A null cause means normal completion, so getCompleted returns the value without
        // suspending.
        if (cause == null) {
            val v = (deferred as Deferred<*>).getCompleted()
            cont.d = true
            val future = cont.b
            // d is set first in every case, but the three references are cleared only when the
            // future accepted the value.
            if (future != null && future.b.set(v)) {
                cont.a = null
                cont.b = null
                cont.c = null
            }
        } else {
            when (cause) {
                is CancellationException -> {
                    cont.d = true
                    val future = cont.b
                    if (future != null && future.b.cancel(true)) {
                        cont.a = null
                        cont.b = null
                        cont.c = null
                    }
                }
                else -> {
                    cont.d = true
                    val future = cont.b
                    if (future != null && future.b.setException(cause)) {
                        cont.a = null
                        cont.b = null
                        cont.c = null
                    }
                }
            }
        }
    }

    private fun removeRunnable(cause: Throwable?) {
        val handler = (cont as LooperDispatcher).handler
        handler.removeCallbacks(deferred as Runnable)
    }
}
