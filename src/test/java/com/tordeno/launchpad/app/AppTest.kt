/*
 * Checks that the application class is App and that starting it created the "LPS" channel that
 * AppLaunchService posts to: named "Launch-Pad Service", low importance, with no sound and no
 * vibration.
 */
package com.tordeno.launchpad.app

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startCreatesSilentServiceChannel() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(App::class.java, app.javaClass)
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("LPS")
        assertEquals("Launch-Pad Service", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
        assertNull(channel.sound)
        assertFalse(channel.shouldVibrate())
    }
}
