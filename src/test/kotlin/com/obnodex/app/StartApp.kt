package com.obnodex.app

import android.content.Intent
import android.view.ViewGroup
import com.obnodex.app.databinding.ActivityServerConfigBinding
import com.obnodex.app.ui.server.ServerConfigActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app from its launcher activity against the stand-in backend. It lets the
 * splash run, prints the screen the app goes to and saves a PNG of it (target/screens/). Not a test: surefire
 * runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val driver = AppDriver()
        try {
            // As a developer would: the server settings screen (started from outside) pointed at the stand-in.
            val config = driver.start(Intent().setClassName(driver.app, ServerConfigActivity::class.java.name))
            val b = ActivityServerConfigBinding.bind(config.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            b.etBaseUrl.setText(driver.backend.baseUrl())
            b.btnSave.performClick()
            val splash = driver.launch()
            println("Started ${splash.javaClass.name} against ${driver.backend.baseUrl()}")
            driver.settle(2000)
            val screen = driver.next() ?: splash
            driver.settle(1000)
            val png = driver.screenshot(screen, File("target/screens/${screen.javaClass.simpleName}.png"))
            println("Screen shown: ${screen.javaClass.name}")
            println("Screenshot: ${png.absolutePath}")
        } finally {
            driver.close()
        }
    }
}
