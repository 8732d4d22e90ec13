package effects

import android.animation.Animator
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.Job

/** Stops a running card effect, whatever form it was kept in (an animator or a coroutine). */
object SharedEffects {
    @JvmStatic
    fun cancel(effect: Any?) {
        when (effect) {
            is Animator -> effect.cancel()
            is ViewPropertyAnimator -> effect.cancel()
            is Job -> effect.cancel()
        }
    }
}
