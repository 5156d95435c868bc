/*
 * Registers at process start, before other components run, a low-importance notification channel
 * with id "LPS" whose sound and vibration are off.
 */
package com.tordeno.launchpad.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Create the notification channel
        val channel = NotificationChannel(
            "LPS",
            "Launch-Pad Service",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.description = "Notifications for Launch-Pad services"
        channel.setSound(null, null) // Disable sound
        channel.enableVibration(false)

        val notificationManager = getSystemService(NotificationManager::class.java)
        // The safe call skips registration if no manager is returned.
        notificationManager?.createNotificationChannel(channel)
    }
}
