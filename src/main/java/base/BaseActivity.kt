package base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import utils.AppLanguage

/**
 * Base of the app's screens: shows them in the language stored in prefs.appLanguage.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppLanguage.localized(newBase))
    }
}
