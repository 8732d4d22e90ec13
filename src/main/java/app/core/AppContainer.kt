package app.core

import com.obnodex.app.ObnoDexApp
import com.obnodex.app.data.prefs.AppPrefs

/**
 * The app-wide singletons. Kotlin callers use get(), instance() or the instance property; Java
 * callers get(), instance() or getInstance().
 */
object AppContainer {

    @JvmStatic
    fun get(): AppContainer = this

    @JvmStatic
    fun instance(): AppContainer = this

    @JvmStatic
    val instance: AppContainer
        get() = this

    /** Read through the running application each time, so a new Application (as in tests) gets its own settings. */
    val prefs: AppPrefs
        get() = AppPrefs(ObnoDexApp.getAppContext())

    val betRepository: BetRepository by lazy { BetRepository() }

    val updateChecker: UpdateChecker by lazy { UpdateChecker() }

    val notificationsRepository: NotificationsRepository by lazy { NotificationsRepository() }
}
