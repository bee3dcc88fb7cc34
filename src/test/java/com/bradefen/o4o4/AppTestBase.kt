package com.bradefen.o4o4

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradefen.o4o4.models.AppConfig
import com.bradefen.o4o4.models.EntitiesManager
import com.bradefen.o4o4.models.managers.AppManager
import com.bradefen.o4o4.utils.NotificationHelper
import newsapi.NewsApiServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Points the app at the stub news API and starts it the way the launcher does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val server: NewsApiServer by lazy { NewsApiServer.start(File("stubs/server/news.json")) }
    }

    @Before
    fun pointAtStubApi() {
        AppConfig.baseUrl = server.baseUrl()
        AppConfig.baseUrlApi = server.baseUrlApi()
    }

    @After
    fun forgetSingletons() {
        letRequestsEnd()
        listOf(AppManager::class.java to "obj", EntitiesManager::class.java to "obj", NotificationHelper::class.java to "instance")
            .forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the answers to the app's requests that are still on their way. Robolectric would otherwise
     * run a late answer while it sets up the next test, when there is no app, and fail that test.
     * OkHttp names a thread after the URL while it runs a call on it.
     */
    private fun letRequestsEnd() {
        var quiet = 0
        waitFor {
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }
            quiet = if (busy) 0 else quiet + 1
            quiet > 5
        }
    }

    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    /** Runs the manifest's launcher activity until it opens MainActivity, and returns the intent it sent. */
    fun splashHandOn(extras: Intent = Intent()): Intent {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(extras)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    fun startMain(intent: Intent = splashHandOn()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    fun feedRows(main: MainActivity) = rows(main.findViewById(R.id.recycler_view_articles))

    /** Lays a list out, in its own place and width, tall enough to hold every row, and returns the row views in order. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.top + 40000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }
}
