/*
 * Tests the main screen's toolbar actions, deep links, the ticker's motion, ad requests with the
 * splash overlay, the return from the background, the Taboola unit and the notification permission
 * request. Ad requests are read back from the Ads log, one unit id per line.
 */
package com.bradefen.o4o4

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.bradefen.o4o4.activities.WebViewActivity
import com.bradefen.o4o4.utils.AppConstants
import com.taboola.android.TBLClassicUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class MainScreenTest : AppTestBase() {
    /**
     * Takes the text after " for ", which is the unit id; a line without it stays whole.
     */
    private fun adUnits() = ShadowLog.getLogsForTag("Ads").map { it.msg.substringAfter(" for ") }

    private fun splash(main: MainActivity) = main.findViewById<View>(R.id.splash_loaded).visibility

    @Test
    fun toolbarMailAndWhatsapp() {
        val main = startMain()
        // Runs the tasks posted during startup before the toolbar menu is read.
        idle()
        val menu = main.findViewById<Toolbar>(R.id.appBar).menu
        main.onOptionsItemSelected(menu.findItem(R.id.action_mail))
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        main.onOptionsItemSelected(menu.findItem(R.id.action_whatsapp))
        // With WhatsApp not installed, the action shows a toast and opens the store page;
        // installing the package in the shadow package manager makes the next tap open a chat
        // instead.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        main.onOptionsItemSelected(menu.findItem(R.id.action_whatsapp))
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone="))
    }

    @Test
    fun deepLinkOpensThePost() {
        val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("http://www.news-site.example/?p=1005"))).setup()
        val main = screen.get()
        // Drains started activities up to the first WebViewActivity; first throws if the queue
        // runs out without one.
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == WebViewActivity::class.java.name }
        assertEquals("1005", started.getStringExtra("title"))
        assertEquals(server.baseUrl() + "/?p=1005", started.getStringExtra("url"))
        assertTrue(started.getBooleanExtra("isPush", false))
        // This launch loads the ticker a second time: it still moves 3 px a tick, and stops with the screen.
        val ticker = main.findViewById<HorizontalScrollView>(R.id.scroll_hsv)
        waitFor { main.findViewById<LinearLayout>(R.id.scroll_ll).childCount > 1 }
        // Takes ten samples, each after 20 ms of looper time; a sample is positive when scrollX
        // went down, so each of the ticker's steps shows as 3.
        fun moves() = (1..10).map { val x = ticker.scrollX; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); x - ticker.scrollX }
        // Samples of 0 are dropped, so the test needs only that every step taken is exactly 3.
        assertEquals(setOf(3), moves().filter { it > 0 }.toSet())
        screen.pause().stop().destroy()
        assertEquals(setOf(0), moves().toSet())
    }

    /** The bottom banner has no unit id in the layout, so it logs "null". */
    @Test
    fun adsAreRequestedAndFailedInterstitialHidesSplash() {
        val main = startMain()
        feedRows(main)
        idle()
        val c = AppConstants()
        // containsAll ignores order and extra requests; the list itself is the failure message.
        assertTrue(adUnits().toString(), adUnits().containsAll(listOf("null", c.bannersTop, c.bannersHPBox1, c.bannersHPBox2, c.bannersHPBox3, c.bannersHPBox4, c.bannersMavaronRashi)))
        main.findViewById<View>(R.id.iv_plus).performClick()
        assertEquals(View.VISIBLE, splash(main))
        idle()
        // The overlay shows as soon as the tap happens and is hidden after idle, once the
        // interstitial request has failed under the test.
        assertEquals(View.GONE, splash(main))
    }

    /** MainActivity is launched alone, as the finished splash is never stopped under Robolectric and would keep the app "in front". */
    @Test
    fun returnFromBackgroundLoadsInterstitialAndDropsSplash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // Stopping the only started activity drops App's started count to 0, so the app counts as
        // in the background; starting it again sets wasAppInBackground.
        controller.pause().stop()
        assertEquals(View.VISIBLE, splash(main))
        val before = adUnits().count { it == AppConstants().bannersMavaronRashi }
        controller.start().resume()
        assertEquals(View.VISIBLE, splash(main))
        // Two seconds of looper time let the interstitial be requested and the overlay go; by then
        // MainActivity has cleared the flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, splash(main))
        assertEquals(before + 1, adUnits().count { it == AppConstants().bannersMavaronRashi })
        assertFalse(App.instance.wasAppInBackground)
    }

    /** The category unit is read from the activity, as the feed keeps showing its first Taboola row. */
    @Test
    fun taboolaUnitFollowsPlacementAndOrganicClickOpensArticle() {
        val main = startMain()
        assertEquals(TaboolaPlacementInfo.homeFeedProperties().placementName, (feedRows(main).last() as TBLClassicUnit).placementName)
        val category = TaboolaPlacementInfo.catBelowProperties().placementName
        main.findViewById<View>(R.id.iv_plus).performClick()
        waitFor { main.tblClassicUnitBottom!!.placementName == category }
        val listener = main.tblClassicUnitBottom!!.getTBLClassicListener()
        // Cleared so the null check below sees only what the first click started.
        shadowOf(main).clearNextStartedActivities()
        // A click with organic false opens nothing; the same click with organic true opens
        // WebViewActivity, with the placement name as its title.
        listener.onItemClick(category, "id", "https://ads.example/x", false, null)
        assertNull(shadowOf(main).nextStartedActivity)
        listener.onItemClick(category, "id", "https://reco.example/a", true, null)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(category, started.getStringExtra("title"))
        assertEquals("https://reco.example/a", started.getStringExtra("url"))
    }

    @Test
    fun asksForNotificationPermission() {
        val main = startMain()
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions)
    }
}
