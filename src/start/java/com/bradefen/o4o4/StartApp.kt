/*
 * Runs one Robolectric test that starts the main screen through the launcher and lets the main
 * looper and picture loading settle. It saves a PNG of the screen before and after opening the
 * drawer, then prints one line for each feed row, drawer row and ticker item, using small helpers
 * that walk the view tree.
 */
package com.bradefen.o4o4

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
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
        // Moves the main looper's clock ahead six seconds, so tasks the screen posted with a delay
        // of up to that much run before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Glide fetches the rows' pictures on its own threads: wait until none of them is still loading.
        waitFor { views(main.window.decorView).none { (it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isRunning == true } }

        save(main, "target/main-screen.png")
        // Opened without animation and given 100 ms of looper time, so the second picture shows
        // the drawer fully open.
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
        // The bitmap takes the decor view's laid-out size; a window with zero width or height
        // would make createBitmap throw.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<CharSequence> = views(view).mapNotNull { (it as? TextView)?.text }.filter { it.isNotBlank() }
}
