/*
 * On a normal or locked boot, reads the package stored under "SelectedAppPackage" in "AppPrefs",
 * the key the app adapter writes. If one is set, it starts AppLaunchService in the foreground with
 * that package as the "SelectedApp" extra; other actions are ignored.
 */
package com.tordeno.launchpad.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.tordeno.launchpad.service.AppLaunchService

class BootReceiver : BroadcastReceiver() {

    val TAG = "BootReceiver"

    override fun onReceive(context: Context, intent: Intent) {

        Log.i(TAG,  "onReceive: Anonymous Boot receiver called from here received ${intent.action}")
        when (intent.action) {

            Intent.ACTION_BOOT_COMPLETED,Intent.ACTION_LOCKED_BOOT_COMPLETED -> {
                val sharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                val selectedApp = sharedPreferences.getString("SelectedAppPackage", null)
                Log.i(TAG,  "onReceive: Boot receiver called from here received ${intent.action}")

                if (!selectedApp.isNullOrEmpty()) {
                    val serviceIntent = Intent(context, AppLaunchService::class.java).apply {
                        putExtra("SelectedApp", selectedApp)
                    }
                    // The system expects a service started this way to call startForeground within
                    // a short time.
                    context.startForegroundService(serviceIntent)
                }
            }
        }

    }
}
