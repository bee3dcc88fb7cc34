/*
 * Tests the drawer menu on a started main screen: its rows and icons, a category tap, the push
 * switch and the terms row. Rows are read through the tall layout that rows gives the menu list.
 */
package com.bradefen.o4o4

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bradefen.o4o4.activities.WebViewActivity
import com.bradefen.o4o4.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class DrawerTest : AppTestBase() {
    private fun menuRows(main: MainActivity) = rows(main.findViewById(R.id.menu_list))

    /**
     * createdFromResId is the drawable resource a row's icon was set from, so icons compare as
     * R.drawable ids.
     */
    private fun icon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.cat_image).drawable).createdFromResId

    /**
     * Counts interstitial requests in the Ads log; tests compare counts taken before and after an
     * action, so requests made at startup cancel out.
     */
    private fun interstitials() = ShadowLog.getLogsForTag("Ads").count { it.msg.endsWith(" for " + AppConstants().bannersMavaronRashi) }

    /** Also checks MenuAdapter's icons by category id; computeScroll stands in for the frame that settles the drawer. */
    @Test
    fun drawerListsCategoriesAndTapLoadsOne() {
        val main = startMain()
        val rows = menuRows(main)
        assertEquals(listOf("פוש", "Headlines", "Israel", "World", "Sport", "Tech", "News Flash", "תקנון"),
            rows.map { it.findViewById<TextView>(R.id.cat_name).text.toString() })
        // Rows 1 to 6 are the six categories: subList leaves out the push row at 0 and the terms
        // row at 7.
        assertEquals(listOf(R.drawable.ic_action_announcement, R.drawable.ic_action_phonelink, R.drawable.ic_action_social,
            R.drawable.ic_action_camera, R.drawable.ic_land, R.drawable.ic_action_star_of_david), rows.subList(1, 7).map { icon(it) })
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        idle()
        val ads = interstitials()
        // rows[2] is Israel in the list above.
        rows[2].performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.splash_loaded).visibility)
        waitFor { feedRows(main).first().findViewById<TextView>(R.id.articel_big_title)?.text == "New rail line opens in the north" }
        assertEquals(ads + 1, interstitials())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second of looper time, computeScroll lets the closing drawer reach its end
        // position before isDrawerOpen is read.
        drawer.computeScroll()
        idle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun pushRowFlipsFlagAndBell() {
        val main = startMain()
        val prefs = main.getSharedPreferences("com.bradefen.o4o4", Context.MODE_PRIVATE)
        // Two rounds check both directions, on to off and off to on, whatever the stored value was
        // at the start; bell_orange follows turning on and bell_grey follows turning off.
        repeat(2) {
            val was = prefs.getBoolean("PushEnable", false)
            menuRows(main)[0].performClick()
            assertEquals(!was, prefs.getBoolean("PushEnable", false))
            assertEquals(if (was) R.drawable.bell_grey else R.drawable.bell_orange, icon(menuRows(main)[0]))
        }
    }

    @Test
    fun termsRowOpensTermsPage() {
        val main = startMain()
        menuRows(main).last().performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "?page_id=107", started.getStringExtra("url"))
    }
}
