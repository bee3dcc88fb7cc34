package com.bradefen.o4o4

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app under Robolectric from the manifest's launcher intent
 * against the stub news API, prints what the main screen shows and saves a picture of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val main = startMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        save(main, "target/main-screen.png")
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        save(main, "target/main-drawer.png")

        val feed = main.findViewById<RecyclerView>(R.id.recycler_view_articles)
        val rows = feedRows(main)
        println("\n== Feed")
        rows.forEachIndexed { i, row ->
            val type = feed.findViewHolderForAdapterPosition(i)!!.javaClass.simpleName.removeSuffix("ViewHolder")
            println("$type  ${texts(row).firstOrNull() ?: ""}")
        }
        println("== Drawer")
        rows(main.findViewById(R.id.menu_list)).forEach { println(texts(it).joinToString()) }
        println("== Ticker")
        val ticker = main.findViewById<LinearLayout>(R.id.scroll_ll)
        (0 until ticker.childCount).mapNotNull { ticker.getChildAt(it) as? TextView }.forEach { println(it.text.trim()) }
        println("== Pictures: target/main-screen.png, target/main-drawer.png")
    }

    private fun save(main: Activity, file: String) {
        val screen = main.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: android.view.View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
