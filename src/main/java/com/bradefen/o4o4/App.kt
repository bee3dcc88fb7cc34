/*
 * Keeps process-wide counts of created and started activities through lifecycle callbacks that
 * onCreate registers on the app itself, and exposes the results as three flags that other code
 * reads through App.instance.
 */
package com.bradefen.o4o4

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.bradefen.o4o4.utils.NotificationHelper

/**
 * Counts the app's activities: alive while one exists, in the background once the last started
 * one stops. Coming back to the front sets wasAppInBackground, which MainActivity clears.
 */
class App : Application(), Application.ActivityLifecycleCallbacks {
    var isAppAlive = false
    var isAppInBackground = false
    var wasAppInBackground = false
    private var created = 0
    private var started = 0

    override fun onCreate() {
        super.onCreate()
        // Set before anything else runs, so App.instance is readable from the calls below and from
        // every later callback.
        instance = this
        registerActivityLifecycleCallbacks(this)
        NotificationHelper.getInstance(this).createNotificationsChannel()
        NotificationHelper.getInstance(this).registerPushWoosh()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        isAppAlive = ++created > 0
    }

    override fun onActivityStarted(activity: Activity) {
        // The check reads started before the increment, so only the 0 to 1 start after a full stop
        // sets the flag; a first launch, with isAppInBackground still false, does not.
        if (started++ == 0 && isAppInBackground) wasAppInBackground = true
        isAppInBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        isAppInBackground = --started == 0
    }

    override fun onActivityDestroyed(activity: Activity) {
        isAppAlive = --created > 0
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        lateinit var instance: App
            private set
    }
}
