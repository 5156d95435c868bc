/*
 * Tells DiffUtil that two AppInfo rows are the same app when their package names match, and that a
 * row needs no rebind only when the whole AppInfo is equal.
 */
package com.tordeno.launchpad.adapter

import androidx.recyclerview.widget.DiffUtil
import com.tordeno.launchpad.model.AppInfo

class AppDiffCallback : DiffUtil.ItemCallback<AppInfo>() {

    override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean =
        oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean = oldItem == newItem
}
