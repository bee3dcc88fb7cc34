/*
 * Tests the main feed: the home rows in order, opening an article, the news ticker, and reloading
 * a category by pulling or the home feed by tapping the logo. Rows are classified by kind.
 */
package com.bradefen.o4o4

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradefen.o4o4.activities.WebViewActivity
import com.taboola.android.TBLClassicUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class FeedTest : AppTestBase() {
    private val cabinet = "Cabinet approves new budget after long night"
    private val road = "Road 1 reopened to traffic"
    private val flash = "מבזק: הפסקת חשמל באזור המרכז"

    /**
     * Expected kinds of the home rows, joined by spaces. Each category header (#name, where a name
     * can itself hold a space) is followed by its Big and Small rows, and the Taboola unit comes
     * last.
     */
    private val home = "Top Box #Headlines Big Small Box #Israel Big Small Box #World Big Small Box #Sport Big Small " +
        "#Tech Big Small #News Flash Big Small Small Taboola"

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()

    /**
     * The first match wins, so a row counts as Big only when it holds no banner view.
     */
    private fun kind(row: View) = when {
        row is TBLClassicUnit -> "Taboola"
        row.findViewById<View>(R.id.adTopMobView) != null -> "Top"
        row.findViewById<View>(R.id.adMobView) != null -> "Box"
        row is CardView -> "Big"
        text(row, R.id.articel_small_title) != null -> "Small"
        else -> "#" + text(row, R.id.articel_header)
    }

    /**
     * Banner and header rows have neither title view and drop out; a row whose title view is empty
     * yields an empty string.
     */
    private fun titles(main: MainActivity) =
        feedRows(main).mapNotNull { text(it, R.id.articel_big_title) ?: text(it, R.id.articel_small_title) }

    /** The colour in the middle of a big row's picture. */
    private fun pictureColour(row: View) = (row.findViewById<ImageView>(R.id.articel_big_image).drawable as? BitmapDrawable)
        ?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }

    /** Also checks getArticelsForMain's banner rules: top banner first, box banners only before the first four categories. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeFeedRowsInOrder() {
        // With the order above, index 0 is the top banner, 1 a box banner, 2 the Headlines header,
        // 3 its Big row and 4 its first Small row.
        val rows = feedRows(startMain())
        assertEquals(home, rows.joinToString(" ") { kind(it) })
        assertEquals(cabinet, text(rows[3], R.id.articel_big_title))
        assertEquals("08:30 01/05/2024", text(rows[3], R.id.articel_big_date))
        // Polled because the picture arrives from loading threads after the row is bound;
        // pictureColour is null until the drawable is a bitmap.
        waitFor { pictureColour(rows[3]) == 0xFFC62828.toInt() } // stubs/server/img/a1.png, not the placeholder
        val subtitle = text(rows[3], R.id.articel_big_subtitle)!!
        assertTrue(subtitle, subtitle.startsWith("Read") && subtitle.endsWith("for more") && !Regex("http|example|/").containsMatchIn(subtitle))
        assertEquals("כותרת ראשית: מזג האוויר מתחמם", text(rows[4], R.id.articel_small_title))
        assertEquals("07:15 01/05/2024", text(rows[4], R.id.articel_small_date))
    }

    @Test
    fun articleRowOpensItsLinkInWebView() {
        val main = startMain()
        feedRows(main)[3].performClick()
        val started = shadowOf(main).nextStartedActivity
        val link = server.baseUrl() + "?p=1001"
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(link, started.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals("$link&isMobile=true", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun tickerShowsTitledFlashesOnceOpensThemAndPlusLoadsCategory14() {
        val main = startMain()
        val ticker = main.findViewById<LinearLayout>(R.id.scroll_ll)
        val items = (0 until ticker.childCount).map { ticker.getChildAt(it) }.filterIsInstance<TextView>()
        // Sorted because only the set is checked, not the ticker order; each titled flash must
        // appear once, with its bullet.
        assertEquals(listOf("• $road", "• $flash"), items.map { it.text.trim().toString() }.sorted())
        items.first { it.text.contains(road) }.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(server.baseUrl() + "?p=1011", started.getStringExtra("url"))
        main.findViewById<View>(R.id.iv_plus).performClick()
        waitFor { titles(main).firstOrNull() == road }
        // The category feed holds the two flashes and one further row with an empty title.
        assertEquals(listOf(road, flash, ""), titles(main))
    }

    @Test
    fun pullToRefreshReloadsCategoryAndLogoReloadsHome() {
        val main = startMain()
        main.findViewById<View>(R.id.iv_plus).performClick()
        waitFor { titles(main).firstOrNull() == road }
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.itemsswipetorefresh)
        // The test cannot swipe, so it reads SwipeRefreshLayout's private listener by reflection
        // and calls it directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        val before = main.tblClassicUnitBottom
        listener.onRefresh()
        // The activity's Taboola unit is replaced on each load, so a new reference shows that the
        // refresh has finished.
        waitFor { main.tblClassicUnitBottom !== before }
        assertEquals(listOf(road, flash, ""), titles(main))
        main.findViewById<Toolbar>(R.id.appBar).findViewById<View>(R.id.logo).performClick()
        waitFor { titles(main).firstOrNull() == cabinet }
        assertEquals(home, feedRows(main).joinToString(" ") { kind(it) })
    }
}
