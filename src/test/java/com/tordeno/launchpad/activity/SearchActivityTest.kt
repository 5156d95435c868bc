/*
 * Drives SearchActivity under Robolectric against two fake launcher apps and checks how rows
 * select, restore, filter and show focus. The preferences file "AppPrefs" is shared with the
 * adapter, so selection is checked both in the checkboxes and in the keys "SelectedAppPackage" and
 * "SelectedAppName". Each test calls start, which builds the activity and settles the list first,
 * and settle is called again after every change that alters the rows.
 */
package com.tordeno.launchpad.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.launchpad.R
import com.tordeno.launchpad.adapter.AppAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same file and keys the adapter stores the choice in, so tests can seed it or read it back.
     */
    private val prefs = app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
    private lateinit var recyclerView: RecyclerView

    @Before
    fun installApps() {
        // Registered for the exact intent SearchActivity queries, so both apps appear in its list;
        // nonLocalizedLabel becomes the label.
        for ((label, pkg) in listOf("Netflix" to "com.netflix.tv", "Kodi" to "org.kodi")) {
            val info = ResolveInfo().apply {
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply {
                    packageName = pkg
                    name = "$pkg.Main"
                    applicationInfo = ApplicationInfo().apply { packageName = pkg }
                }
            }
            shadowOf(app.packageManager).addResolveInfoForIntent(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info)
        }
    }

    private fun start(): SearchActivity {
        // setup() runs create, start and resume, so onCreate has already submitted the list.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        recyclerView = activity.findViewById(R.id.recycler_view)
        settle()
        return activity
    }

    /** Lays the rows out until [done], waiting for list diffs that run off the main thread. */
    private fun settle(done: () -> Boolean = { true }) {
        val adapter = recyclerView.adapter!!
        // At most 100 rounds with 20 ms sleeps, about two seconds, after which it returns without
        // failing and the assertions decide.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            recyclerView.measure(0, 0)
            // A 5000-pixel-tall layout leaves room for every row, so each item gets a child view
            // that rows() can read.
            recyclerView.layout(0, 0, 1000, 5000)
            // Equal counts mean every item in the adapter has been laid out as a view.
            if (recyclerView.childCount == adapter.itemCount && done()) return
            Thread.sleep(20)
        }
    }

    private fun rows() = (0 until recyclerView.childCount).map {
        recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) as AppAdapter.AppViewHolder
    }

    /**
     * first throws if no row has that name, which fails the test at once.
     */
    private fun row(name: String) = rows().first { it.appName.text == name }

    private fun checkedPackages() = rows().filter { it.checkBox.isChecked }.map { it.packageName.text.toString() }

    @Test
    fun tapsKeepOneStoredChoice() {
        start()
        assertEquals("com.netflix.tv", row("Netflix").packageName.text)
        row("Netflix").itemView.performClick()
        settle()
        assertEquals(listOf("com.netflix.tv"), checkedPackages())
        assertEquals("com.netflix.tv", prefs.getString("SelectedAppPackage", null))
        assertEquals("Netflix", prefs.getString("SelectedAppName", null))

        row("Kodi").itemView.performClick()
        settle()
        assertEquals(listOf("org.kodi"), checkedPackages())
        assertEquals("org.kodi", prefs.getString("SelectedAppPackage", null))

        row("Kodi").itemView.performClick()
        settle()
        assertEquals(emptyList<String>(), checkedPackages())
        assertNull(prefs.getString("SelectedAppPackage", null))
        assertNull(prefs.getString("SelectedAppName", null))
    }

    @Test
    fun savedChoiceIsCheckedOnStart() {
        // commit() writes synchronously, so the adapter sees the choice when the activity starts.
        prefs.edit().putString("SelectedAppPackage", "org.kodi").putString("SelectedAppName", "Kodi").commit()
        start()
        assertEquals(listOf("org.kodi"), checkedPackages())
        assertEquals("org.kodi", (recyclerView.adapter as AppAdapter).getSelectedApp())
    }

    @Test
    fun searchFiltersByNameIgnoringCase() {
        val searchBox = start().findViewById<EditText>(R.id.search_box)
        val all = rows().size
        // Mixed case must still match "Netflix", so matching ignores case.
        searchBox.setText("fLIX")
        // The filtered list is diffed off the main thread, so settle waits for the expected row
        // count.
        settle { rows().size == 1 }
        assertEquals(listOf("Netflix"), rows().map { it.appName.text.toString() })
        searchBox.setText("nothing like it")
        settle { rows().isEmpty() }
        assertEquals(0, rows().size)
        searchBox.setText("")
        settle { rows().size == all }
        assertEquals(all, rows().size)
        // With fewer than two apps, the one-row result would prove no filtering.
        assertTrue(all >= 2)
    }

    @Test
    fun focusedCardIsOutlinedInOrange() {
        val activity = start()
        val card = row("Netflix")
        // Focus moving onto a card turns its outline orange, and moving away restores the theme's
        // secondary text color.
        card.itemView.requestFocus()
        assertEquals(activity.getColor(R.color.accent_orange), card.appItem.strokeColor)
        row("Kodi").itemView.requestFocus()
        val secondary = activity.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
        assertEquals(secondary.getColor(0, 0), card.appItem.strokeColor)
        // The styled-attribute array must be recycled once it is read.
        secondary.recycle()
    }
}
