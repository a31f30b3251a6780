// Start command of the older Java program (a launcher, not a test: surefire's default includes leave it out):
//   mvn -B test -Dtest=StartOldApp -Dsurefire.failIfNoSpecifiedTests=false [-Doldapp.login=dispatcher:tracker-1]
// It does the host's part only: starts the SOAP server stand-in (TrackStarHost) as the program's servers, grants
// the permissions the program asks for, runs SplashActivity under Robolectric with TPApplication as the
// application, and starts each activity the program starts. It prints what each screen shows (the texts of
// its view tree) and saves the last one as target/old-app.png. With -Doldapp.login=user:password it types
// them into the login screen and presses Login, as a user would, and follows on to the map.
package com.mivilio.host

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.R
import com.mivilio.android.TPApplication
import com.mivilio.android.activities.MapActivity
import com.mivilio.android.activities.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(application = TPApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartOldApp {
    private val app get() = ApplicationProvider.getApplicationContext<TPApplication>()

    @Test
    fun start() {
        val host = TrackStarHost().start().useAsDefaults()
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            var screen = follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            val login = System.getProperty("oldapp.login")
            if (!login.isNullOrEmpty()) {
                show(screen)
                screen.findViewById<EditText>(R.id.userNameEditText)!!.setText(login.substringBefore(':'))
                screen.findViewById<EditText>(R.id.passwordEditText)!!.setText(login.substringAfter(':'))
                screen.findViewById<View>(R.id.loginButton)!!.performClick()
                screen = follow(screen)
            }
            show(screen)
            screenshot(screen, File("target/old-app.png"))
        } finally {
            app.assetManager.setAutoRefreshEnabled(false)
            host.stop()
        }
    }

    /** Runs the main thread and starts what the program starts, until the screen settles (a map: loaded). */
    private fun follow(first: Activity): Activity {
        var activity = first
        var quietSince = System.currentTimeMillis()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) {
                activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
                    .setup().get()
                quietSince = System.currentTimeMillis()
                continue
            }
            val loading = activity is MapActivity && (!app.assetManager.hasBaseData() || app.assetManager.isRefreshing)
            if (loading) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 1500) break
            Thread.sleep(20)
        }
        return activity
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> if (view.text.isNullOrBlank()) emptyList() else listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
