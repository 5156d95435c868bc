/*
 * Builds the app list from every activity the package manager reports for the launcher intent,
 * shows it through AppAdapter in a vertical RecyclerView, and re-filters it on each edit of the
 * search box. The full list `apps` is built once in onCreate and kept by the listener, so every
 * filter call starts from all apps, not from the previous result.
 */
package com.tordeno.launchpad.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.launchpad.R
import com.tordeno.launchpad.adapter.AppAdapter
import com.tordeno.launchpad.model.AppInfo

/**
 * Lists the launchable apps through AppAdapter, which keeps the one chosen to start at boot; the
 * search box filters them by name.
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // Labels and icons are loaded once here, so later filtering only compares strings already
        // held in each AppInfo.
        val apps = packageManager.queryIntentActivities(launcherIntent, 0).map {
            AppInfo(it.loadLabel(packageManager).toString(), it.activityInfo.packageName, it.loadIcon(packageManager))
        }
        val adapter = AppAdapter(this)
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.submitList(apps)

        findViewById<EditText>(R.id.search_box).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The full list is passed each time, so deleting characters widens the result
                // again.
                adapter.filter(s.toString(), apps)
            }
        })
    }
}
