/*
 * Covers the boot path end to end: a stored package makes a boot broadcast start AppLaunchService
 * with that package, and the service then launches it. Each boot broadcast is drained through the
 * main looper before the started services are read. With no stored choice nothing starts, and a
 * package that is not installed still lets the service stop itself without launching anything.
 */
package com.tordeno.launchpad.receiver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.tordeno.launchpad.service.AppLaunchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun boot(action: String) {
        // Broadcasts run on the main looper, so idling it lets the receiver finish before the
        // assertions.
        app.sendBroadcast(Intent(action))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun runService(intent: Intent): AppLaunchService =
        Robolectric.buildService(AppLaunchService::class.java, intent).create().startCommand(0, 1).get()

    @Test
    fun bootLaunchesStoredApp() {
        val launcher = ComponentName("com.example.tv", "com.example.tv.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        // Without a launcher filter, getLaunchIntentForPackage finds no activity for the package
        // and nothing is launched.
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
            .putString("SelectedAppPackage", "com.example.tv").commit()

        boot(Intent.ACTION_LOCKED_BOOT_COMPLETED)
        // Both boot actions start the service, so two starts are queued, in order.
        boot(Intent.ACTION_BOOT_COMPLETED)
        shadowOf(app).nextStartedService // the locked boot's start; the one checked is the full boot's
        val started = shadowOf(app).nextStartedService
        assertEquals(AppLaunchService::class.java.name, started.component!!.className)
        assertEquals("com.example.tv", started.getStringExtra("SelectedApp"))

        val service = runService(started)
        assertEquals("LPS", shadowOf(service).lastForegroundNotification.channelId)
        val launched = shadowOf(app).nextStartedActivity
        assertEquals(launcher, launched.component)
        // The launch comes from a Service, so the new-task flag must be set.
        assertTrue(launched.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun bootWithoutChoiceStartsNothing() {
        boot(Intent.ACTION_BOOT_COMPLETED)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun uninstalledChoiceLaunchesNothing() {
        // No activity is registered for "com.gone", so it has no launch intent.
        val service = runService(Intent(app, AppLaunchService::class.java).putExtra("SelectedApp", "com.gone"))
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
