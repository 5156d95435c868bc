/*
 * Shows apps as cards with name, package name, icon and checkbox, and keeps at most one app
 * chosen. The chosen package and name are held in two fields and in the "AppPrefs" preferences.
 * They are loaded once when the adapter is built and saved on every change. Tapping a card clicks
 * its checkbox, whose listener updates the choice and rebinds the old and new rows so only the
 * chosen row shows a tick.
 */
package com.tordeno.launchpad.adapter

import android.content.Context
import android.content.SharedPreferences
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.launchpad.R
import com.tordeno.launchpad.model.AppInfo
import com.google.android.material.card.MaterialCardView

class AppAdapter(private val context: Context) : ListAdapter<AppInfo, AppAdapter.AppViewHolder>(AppDiffCallback()) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    /**
     * Read only here: later changes go to these fields and are saved from them, so edits made
     * elsewhere are not seen by this adapter.
     */
    private var selectedAppPackage: String? = sharedPreferences.getString("SelectedAppPackage", null)
    private var selectedAppName: String? = sharedPreferences.getString("SelectedAppName", null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val appInfo = getItem(position)
        holder.appName.text = appInfo.appName
        holder.packageName.text = appInfo.packageName
        holder.appIcon.setImageDrawable(appInfo.appIcon)

        // Set checkbox state
        holder.checkBox.setOnCheckedChangeListener(null) // Detach the old listener before changing the state
        // The tick comes from the stored package alone, which is how a row loses its tick after
        // another app is chosen.
        holder.checkBox.isChecked = appInfo.packageName == selectedAppPackage

        // Handle checkbox state change
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onItemCheckedChanged(appInfo, isChecked)
        }

        // Highlight the focused item
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                holder.appItem.strokeColor = context.resources.getColor(R.color.accent_orange, null)
            } else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
                // The attribute resolves to a colour state list, so its resource gives the colour.
                holder.appItem.strokeColor = context.getColor(typedValue.resourceId)
            }
        }

        // Handle click to toggle checkbox
        holder.itemView.setOnClickListener {
            // performClick toggles the box and runs the listener above, the same path as tapping
            // the checkbox itself.
            holder.checkBox.performClick()
        }
    }

    private fun onItemCheckedChanged(appInfo: AppInfo, isChecked: Boolean) {
        if (isChecked) {
            // Found before the fields change. With row 2 chosen and row 5 checked, row 2 is
            // rebound and loses its tick; if the old choice is filtered out this gives -1 and no
            // rebind is asked.
            val previousSelectedPosition = currentList.indexOfFirst { it.packageName == selectedAppPackage }
            selectedAppPackage = appInfo.packageName
            selectedAppName = appInfo.appName
            saveSelectedApp()
            if (previousSelectedPosition != -1) notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(currentList.indexOf(appInfo))
        } else if (selectedAppPackage == appInfo.packageName) {
            selectedAppPackage = null
            selectedAppName = null
            saveSelectedApp()
        }
    }

    private fun saveSelectedApp() {
        val editor = sharedPreferences.edit()
        // A null value removes the key, and apply writes in the background.
        editor.putString("SelectedAppPackage", selectedAppPackage)
        editor.putString("SelectedAppName", selectedAppName)
        editor.apply()
    }

    fun getSelectedApp(): String? = selectedAppPackage

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val appName: TextView = view.findViewById(R.id.app_name)
        val packageName: TextView = view.findViewById(R.id.package_name)
        val appIcon: ImageView = view.findViewById(R.id.app_icon)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
        val appItem: MaterialCardView = view.findViewById(R.id.app_item)
    }

    fun filter(query: String, originalList: List<AppInfo>) {
        val filteredList = originalList.filter {
            // Case-insensitive substring match on the name; an empty query keeps every app, and a
            // chosen app hidden by the filter stays chosen.
            it.appName.contains(query, ignoreCase = true)
        }
        submitList(filteredList)
    }
}
