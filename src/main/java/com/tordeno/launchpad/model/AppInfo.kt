package com.tordeno.launchpad.model

import android.graphics.drawable.Drawable

/**
 * Equality compares all three fields, including the icon, which affects indexOf in AppAdapter.
 */
data class AppInfo(
    val appName: String,    // Name of the app
    val packageName: String, // Unique package name
    val appIcon: Drawable    // Icon of the app
)
