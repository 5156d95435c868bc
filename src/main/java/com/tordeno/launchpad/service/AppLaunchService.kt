/*
 * Does one launch per start command and keeps no state between commands. The notification lets the
 * service run in the foreground, the package's launch intent is resolved and started, and the
 * service then stops itself.
 */
package com.tordeno.launchpad.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tordeno.launchpad.R

/**
 * Started by BootReceiver with the chosen package in "SelectedApp": goes to the foreground on the
 * "LPS" channel that App creates, launches that package and stops.
 */
class AppLaunchService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = Notification.Builder(this, "LPS")
            .setContentTitle(getString(R.string.app_name))
            .setSmallIcon(R.mipmap.ic_launcher)
            .build()
        // The notification id is fixed at 1, so each start replaces the same notification.
        startForeground(1, notification)

        // No launch intent when the chosen app was uninstalled since: then nothing is launched.
        val selectedApp = intent?.getStringExtra("SelectedApp")
        selectedApp?.let { packageManager.getLaunchIntentForPackage(it) }?.let {
            // A Service has no task of its own, so the activity must be started in a new task.
            startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        stopSelf()
        // Not sticky: if the process dies, the system does not restart it with a null intent.
        return START_NOT_STICKY
    }
}
