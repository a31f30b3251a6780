package com.mivilio.host

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.ui.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.api.ApiServer
import stubs.keystore.AndroidKeyStoreInstaller

/**
 * The app's start command (README): Robolectric is the Android host here. It starts the API server stand-in,
 * boots MiviLioApplication and the launcher MainActivity as Android would, prints what the screen shows (the
 * Compose semantics tree) and saves a screenshot to target/app-start.png. Not a test: surefire's default
 * includes leave it out; run it with -Dtest=StartApp.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        AndroidKeyStoreInstaller.install()
        val server = ApiServer.start().useAsAppServer()
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                compose.waitForIdle()
                println(compose.onRoot(useUnmergedTree = true).printToString())
                val shot = File("target/app-start.png")
                scenario.onActivity { activity ->
                    val decor = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                    decor.draw(Canvas(bitmap))
                    shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                println("Screenshot: ${shot.absolutePath}")
            }
        } finally {
            server.stop()
        }
    }
}
