package utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.core.AppContainer
import java.util.Locale

/**
 * The app language: the codes offered, the stored choice (prefs.appLanguage), and applying it.
 */
object AppLanguage {

    /** English, Hindi, Marathi, Telugu; the first is the default. */
    @JvmField
    val languages: List<String> = listOf("en", "hi", "mr", "te")

    /** A supported code in lower case; anything else gives "en". */
    @JvmStatic
    fun normalize(code: String?): String {
        val c = code?.trim()?.lowercase(Locale.ROOT)
        return if (c != null && c in languages) c else languages[0]
    }

    /** Stores the language and switches the running screens to it. */
    @JvmStatic
    fun setLanguage(context: Context, code: String) {
        val lang = normalize(code)
        AppContainer.get().prefs.appLanguage = lang
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lang))
    }

    /** A context whose resources use the stored language (for BaseActivity). */
    @JvmStatic
    fun localized(base: Context): Context {
        val stored = AppContainer.get().prefs.appLanguage ?: return base
        val locale = Locale(normalize(stored))
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
