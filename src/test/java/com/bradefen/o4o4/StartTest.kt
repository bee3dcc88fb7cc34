/*
 * Checks that the splash screen hands on to MainActivity with the starting intent's extras kept,
 * and that the AppManager singleton by then holds the article feed and the news list.
 */
package com.bradefen.o4o4

import android.content.Intent
import com.bradefen.o4o4.models.managers.AppManager
import com.qualafen.moudals.api.PostEntity
import com.qualafen.moudals.api.TaboolaEntity
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTestBase() {
    @Test
    fun splashLoadsFeedAndTickerThenOpensMainWithItsExtras() {
        val next = splashHandOn(Intent().putExtra("from", "launcher"))

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("launcher", next.getStringExtra("from"))
        val feed = AppManager.getInstance().arrArticels!!
        // The feed is checked at both ends: a bannerTop post comes first and TaboolaEntity(true)
        // comes last.
        assertEquals("bannerTop", (feed.first() as PostEntity).type)
        assertEquals(TaboolaEntity(true), feed.last())
        assertEquals(listOf("1011", "1012"), AppManager.getInstance().arrNews!!.map { it.id })
    }
}
