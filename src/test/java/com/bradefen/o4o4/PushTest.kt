/*
 * Tests push handling from message to notification, opening a pushed post, and the push setup at
 * app start. Each message goes through a fresh PushMessagingService, and notifications are read
 * from the shadow notification manager.
 */
package com.bradefen.o4o4

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.bradefen.o4o4.activities.SplashScreenActivity
import com.bradefen.o4o4.activities.WebViewActivity
import com.bradefen.o4o4.utils.AppConstants
import com.bradefen.o4o4.utils.EPushTypes
import com.bradefen.o4o4.utils.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.TagsBundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val prefs get() = app.getSharedPreferences("com.bradefen.o4o4", Context.MODE_PRIVATE)
    private val manager get() = app.getSystemService(NotificationManager::class.java)
    private val shown get() = shadowOf(manager).allNotifications

    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(PushMessagingService::class.java)
        .onMessageReceived(RemoteMessage.Builder("x").apply { data.forEach { addData(it.first, it.second) } }.build())

    /**
     * The message's title field becomes the notification text and its header becomes the
     * notification title, so the text checked is the "hi" that every push in these tests sends.
     */
    private fun assertShown(n: Notification, title: String, opens: Class<*>) {
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("hi", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent inside the tap's PendingIntent; the PushExtraData parcelled
        // into it carries the post id.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(opens.name, tap.component!!.className)
        assertEquals("1003", tap.getParcelableExtra("PUSH_OBJECT_DATA", PushExtraData::class.java)!!.postId)
    }

    private fun silentTag(): String? {
        var silent: String? = null
        // Returns null if the tags callback has not run during the idle below.
        Pushwoosh.getInstance().getTags { silent = it.data.getString("silent") }
        idle()
        return silent
    }

    /**
     * Drains every started activity and keeps the WebViewActivity ones, so a later call sees only
     * newer starts.
     */
    private fun articlesOpenedBy(main: MainActivity) = generateSequence { shadowOf(main).nextStartedActivity }
        .filter { it.component?.className == WebViewActivity::class.java.name }.toList()

    @Test
    fun pushNotifiesAndOpensSplashOrRunningMain() {
        push("title" to "hi", "header" to "Breaking", "post_id" to "1003")
        // Before any activity exists, the tap opens the splash; once MainActivity runs, the same
        // push opens MainActivity, and a push without a header takes the default title string.
        assertShown(shown.single(), "Breaking", SplashScreenActivity::class.java)
        // Cleared so single() sees only the second notification.
        manager.cancelAll()
        startMain()
        push("title" to "hi", "post_id" to "1003")
        assertShown(shown.single(), app.getString(R.string.push_notification_defual_title), MainActivity::class.java)
    }

    @Test
    fun noNotificationWithoutTitleOrWhenPushOff() {
        push("header" to "Breaking", "post_id" to "1003")
        assertTrue(shown.isEmpty())
        // commit writes synchronously, so the next push already reads the switch as off.
        prefs.edit().putBoolean("PushEnable", false).commit()
        push("title" to "hi", "post_id" to "1003")
        assertTrue(shown.isEmpty())
    }

    @Test
    fun openedPushShowsPostInWebViewSharingItsRealTitle() {
        val tap = Intent(app, MainActivity::class.java).putExtra("PUSH_OBJECT_DATA", PushExtraData(EPushTypes.TYPE_REGULAR_PUSH, "1003"))
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        val onCreate = articlesOpenedBy(main.get()).single()
        // A new intent with the same extras opens the post again; single() checks that each path
        // starts exactly one article.
        main.newIntent(Intent(tap))
        val opened = articlesOpenedBy(main.get()).single()
        for (sent in listOf(onCreate, opened)) {
            assertEquals("1003", sent.getStringExtra("title"))
            assertEquals(AppConstants().getUrl(AppConstants.ApiType.ApiArticelLink, "1003", null), sent.getStringExtra("url"))
            assertTrue(sent.getBooleanExtra("isPush", false))
        }
        // The site answers a removed post with no entities: that page stays, with no post.
        val removed = Robolectric.buildActivity(WebViewActivity::class.java, Intent(opened).putExtra("title", "9999")).setup().get()
        val article = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        waitFor { article.post != null }
        assertNull(removed.post)
        // The shared text starts with the loaded post's headline, not with the "1003" title extra.
        article.tap("https://www.0404.co.il/share/whatsapp")
        assertTrue(shadowOf(article).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("New rail line opens in the north\n\n"))
    }

    @Test
    fun appStartCreatesChannelRegistersAndSendsSilentTag() {
        assertNotNull(manager.getNotificationChannel("0404Channel"))
        // After the tag is overwritten, the app's own value is "false" while push is on, and
        // "true" once PushEnable is off and registerPushWoosh runs again.
        Pushwoosh.getInstance().setTags(TagsBundle.Builder().putString("silent", "unset").build(), null)
        idle()
        // App start has stored PushEnable as true and firstrun as false.
        assertTrue(prefs.getBoolean("PushEnable", false))
        assertFalse(prefs.getBoolean("firstrun", true))
        assertEquals("false", silentTag())
        prefs.edit().putBoolean("PushEnable", false).commit()
        NotificationHelper.getInstance(app).registerPushWoosh()
        idle()
        assertEquals("true", silentTag())
    }
}
