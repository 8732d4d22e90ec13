/*
 * Builds Handlers whose messages are asynchronous, so sync barriers do not hold them back. On API
 * 28 and up it calls Handler.createAsync by reflection. Below that it uses the hidden (Looper,
 * Callback, Boolean) constructor, and falls back to an ordinary Handler when that constructor is
 * absent.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    /**
     * Built once when the object first loads; runCatching turns any failure in creating it into
     * null.
     */
    private val mainHandler: MainHandlerImpl? =
        runCatching {
            MainHandlerImpl(createHandler(Looper.getMainLooper()))
        }.getOrNull()

    @Volatile private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper): Handler {
        // on api >= 28, use Handler.createAsync(looper)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // for api < 28, we need to create a Handler with async = true using reflection.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType,
                )
            } catch (e: NoSuchMethodException) {
                // Without that constructor the returned Handler posts ordinary synchronous
                // messages.
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
    }
}
