/*
 * Runs WebViewActivity under Robolectric with an article URL and title, and fakes taps by calling
 * the WebView client's shouldOverrideUrlLoading. The first test checks how the page and links on
 * the same site are loaded, how links to other hosts leave the app, and how back and the logo
 * behave. The second checks which intents the share links start.
 */
package com.bradefen.o4o4

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.bradefen.o4o4.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

internal fun WebViewActivity.web() = findViewById<WebView>(R.id.webview)

/** Taps a link in the page: hands it to the WebView's own client. */
internal fun WebViewActivity.tap(link: String) = shadowOf(web()).webViewClient.shouldOverrideUrlLoading(web(), object : WebResourceRequest {
    override fun getUrl() = Uri.parse(link)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
})

class WebViewTest : AppTestBase() {
    private val page = "https://www.0404.co.il/?p=1003"

    private fun article(organic: Boolean? = null) = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent().putExtra("url", page).putExtra("title", "Rail").apply { organic?.let { putExtra("isOrganic", it) } }).setup().get()

    @Test
    fun articleLoadsLinksGoesBackAndLeavesByLogo() {
        assertEquals(page, shadowOf(article(true).web()).lastLoadedUrl)
        // Only isOrganic true loads the page as given; false, or no extra at all, appends
        // &isMobile=true.
        assertEquals("$page&isMobile=true", shadowOf(article(false).web()).lastLoadedUrl)
        val screen = article()
        val web = shadowOf(screen.web())
        assertEquals("$page&isMobile=true", web.lastLoadedUrl)
        // Links on the same site are claimed and reloaded in the same WebView with &isMobile=true
        // added.
        assertTrue(screen.tap("https://www.0404.co.il/?p=55"))
        assertEquals("https://www.0404.co.il/?p=55&isMobile=true", web.lastLoadedUrl)
        assertTrue(screen.tap("https://www.0404.co.il/?page_id=107"))
        assertEquals("https://www.0404.co.il/?page_id=107&isMobile=true", web.lastLoadedUrl)
        assertTrue(screen.tap("https://other.example/page"))
        val out = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://other.example/page", out.dataString)
        // From here on, startActivity throws when no activity resolves the intent, so this tap
        // returning true shows that such a link is handled without a crash.
        shadowOf(screen.application).checkActivities(true)
        assertTrue(screen.tap("market://details?id=com.example.reader")) // no app takes it: nothing opens
        // Back steps through the WebView history while it can go back, without finishing. The logo
        // then finishes the screen without going back again.
        web.setCanGoBack(true)
        screen.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)
        screen.findViewById<android.view.View>(R.id.logo).performClick()
        assertEquals(1, web.goBackInvocations)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shareLinksStartMatchingShareWithTitleAndPlainUrl() {
        val screen = article()
        // A null package means a chooser is expected, and the share checked is the EXTRA_INTENT
        // wrapped inside it. The gmail share is an ACTION_SENDTO; all the others are ACTION_SEND.
        listOf("whatsapp" to "com.whatsapp", "gmail" to null, "facebook" to "com.facebook.katana",
            "twitter" to "com.twitter.android", "other" to null).forEach { (app, pkg) ->
            assertTrue(screen.tap("https://www.0404.co.il/share/$app"))
            val sent = shadowOf(screen).nextStartedActivity
            val share = if (pkg == null) sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else sent
            assertEquals(app, if (pkg == null) Intent.ACTION_CHOOSER else Intent.ACTION_SEND, sent.action)
            assertEquals(app, pkg, share.`package`)
            assertEquals(app, if (app == "gmail") Intent.ACTION_SENDTO else Intent.ACTION_SEND, share.action)
            // The gmail share has no EXTRA_TEXT, so its text is read from its decoded data URI.
            // The shared URL must lack the isMobile suffix that the loaded page had.
            val text = share.getStringExtra(Intent.EXTRA_TEXT) ?: Uri.decode(share.dataString)
            assertTrue(text, text.contains("Rail") && text.contains(page) && !text.contains("isMobile"))
        }
        // Without the app installed, its share goes to the system's chooser.
        shadowOf(screen.application).checkActivities(true)
        // Only the chooser resolves, so it is the one intent startActivity accepts once activities
        // are checked.
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        for (app in listOf("whatsapp", "facebook")) {
            assertTrue(screen.tap("https://www.0404.co.il/share/$app"))
            assertEquals(app, Intent.ACTION_CHOOSER, shadowOf(screen).nextStartedActivity.action)
        }
    }
}
