package com.dratebex.dratebex

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasText
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.dratebex.TestBackend
import java.io.File

/**
 * The start: Robolectric creates AndroidMainApplication and the launcher activity
 * from the manifest; signed out, the onboarding landing shows. The app's return to the front reaches
 * the modules. With -Dstart.png=FILE (the README's
 * start command) it also saves the screen as a PNG and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnTheOnboardingLanding() {
        assertTrue(rule.activity.application is AndroidMainApplication)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Log In")).fetchSemanticsNodes().isNotEmpty() }
        System.getProperty("start.png")?.takeIf { it.isNotBlank() }?.let { path ->
            val file = File(path).absoluteFile.also { it.parentFile?.mkdirs() }
            // The window drawn into a bitmap (captureToImage waits for a redraw that never comes here).
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(Canvas(bitmap)) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen saved to $file; texts on it:")
            rule.onAllNodes(isRoot().not()).fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
                .forEach { println("  " + it.text) }
        }
    }

    @Test
    fun theReturnToTheForegroundClearsTheDeliveredNotifications() {
        // The modules hear of the app's return to the front; the push module then clears the notifications delivered meanwhile.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Log In")).fetchSemanticsNodes().isNotEmpty() }
        val scenario = rule.activityRule.scenario
        scenario.moveToState(Lifecycle.State.CREATED)
        val app = rule.activity.application
        val tray = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        tray.notify(7, NotificationCompat.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Hawks").build())
        assertEquals(1, shadowOf(tray).size())
        scenario.moveToState(Lifecycle.State.RESUMED)
        assertEquals(0, shadowOf(tray).size())
    }

    companion object {
        // The app reads its server when it starts, so the stand-in runs before the Application does.
        @BeforeClass @JvmStatic
        fun startServer() {
            // A phone has a device id; the app sends it with each request.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "app-start-test")
            TestBackend.server
        }
    }
}
