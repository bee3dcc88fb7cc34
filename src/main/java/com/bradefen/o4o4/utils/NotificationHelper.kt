/*
 * Singleton that signs the device up with Pushwoosh, keeps a Pushwoosh "silent" tag in line with a
 * stored push-enabled preference, and turns incoming Firebase data messages into notifications the
 * user can tap. Callers get it through getInstance, which keeps only the application context. On
 * API 26+ createNotificationsChannel must run before handlePushMassegeRecived posts anything,
 * because the builder targets REGULAR_CHANNEL_ID. Every method reads the preference through
 * sharedPreferences, so a change stored anywhere in the app takes effect on the next call.
 */
package com.bradefen.o4o4.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.pushwoosh.tags.TagsBundle
import com.bradefen.o4o4.App
import com.bradefen.o4o4.PushExtraData
import com.bradefen.o4o4.R
import com.bradefen.o4o4.activities.SplashScreenActivity

import java.util.Calendar

import kotlin.jvm.JvmStatic

class NotificationHelper private constructor(private val context: Context) {

    /**
     * A getter, not a cached field: each access fetches the preferences again from the context.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(AppConstants().sharedPref, Context.MODE_PRIVATE)

    /**
     * Reads true when the key has never been written, so pushes are on by default.
     */
    private val isPushNotificationEnable: Boolean
        get() = sharedPreferences.getBoolean(AppConstants().pushEnable, true)

    fun registerPushWoosh() {
        Pushwoosh.getInstance().registerForPushNotifications { result ->
            if (result.isSuccess) {
                PushwooshNotificationSettings.setMultiNotificationMode(true)

                PushwooshNotificationSettings.enableNotifications(true)


                // A missing "firstrun" key reads as true, so this branch runs only until the flag
                // is stored as false below.
                if (sharedPreferences.getBoolean("firstrun", true)) {
                    // On the first successful registration the tag is forced to "false" and
                    // pushEnable is stored as true. Only after that is firstrun cleared, so later
                    // registrations copy whatever preference was stored.
                    sendPushWooshSilentTag(true)

                    sharedPreferences.edit().putBoolean(AppConstants().pushEnable, true).commit()
                    // Save the needed shared prefs
                    sharedPreferences.edit().putBoolean("firstrun", false).commit()


                } else {
                    sendPushWooshSilentTag(isPushNotificationEnable)

                }
                println("TOKEN: " + result.getData())
            }
        }
    }

    /**
     * The tag value is the inverse of the argument: pushEnable true sends silent="false", and
     * false sends silent="true". The empty callback ignores the result.
     */
    fun sendPushWooshSilentTag(pushEnable: Boolean) {
        val tagsBundle = TagsBundle.Builder()
            .putString("silent", "${!pushEnable}")
            .build()
        Pushwoosh.getInstance().setTags(tagsBundle) {}
    }

    fun createNotificationsChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get a reference to the system's notification manager
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            val name = context.getString(R.string.channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The builder below uses this same ID. Android keeps a channel's sound and importance
            // once the channel exists, so changes here do not reach installs that already have the
            // channel.
            val notificationChannel = NotificationChannel(REGULAR_CHANNEL_ID, name, importance)

            // Define the notification channel sound on notification channel
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val packageName = context.packageName
            // Points to the raw/push_sound resource inside this app's own package.
            val soundUri = Uri.parse("android.resource://" + packageName + "/raw/push_sound")
            notificationChannel.setSound(soundUri, audioAttributes)
            // set badge
            notificationChannel.setShowBadge(true)

            // Register the notification channel with the system
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun handlePushMassegeRecived(remoteMessage: RemoteMessage) {
        Log.d("remoteMessage", "push enter from remoteMessage")

        // When the preference is off, the method returns before building any notification.
        if (!isPushNotificationEnable) {
            Log.d(TAG, "buildChatMessageNotification: PUSH NOTIFICATIONS NOT ENABLED")
            return
        }

        val activityInt: Intent

        // A message without "post_id" carries an empty string in PushExtraData.
        val postIdData =   if( remoteMessage.data.containsKey("post_id")) { remoteMessage.data["post_id"]!!
        }else{""}
       val data = PushExtraData(EPushTypes.TYPE_REGULAR_PUSH, postIdData)

        Log.d("data is:", remoteMessage.data.toString())

        Log.d(
            "app is in background",
            "app is in background " + App.instance.isAppInBackground
        )
        // MainActivity is opened whenever the app is alive, in background or foreground. Otherwise
        // SplashScreenActivity is opened.
        if (App.instance.isAppAlive)
            if (App.instance.isAppInBackground)
                activityInt = Intent(context, com.bradefen.o4o4.MainActivity::class.java)
            else
                activityInt = Intent(context, com.bradefen.o4o4.MainActivity::class.java)
        else
            activityInt = Intent(context, SplashScreenActivity::class.java)

        // Intent to start the main Activity
        activityInt.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activityInt.putExtra(IntentExtras.PUSH_OBJECT_DATA, data)
        //Need to set request code incase we have multiple notification on same time
        var requestCode = kotlin.random.Random.nextInt()
        // The random request code makes each PendingIntent distinct, so the extras of an earlier
        // notification are not replaced. FLAG_ONE_SHOT lets the intent fire once, and
        // FLAG_IMMUTABLE meets the mutability flag Android requires from API 31.
        val pendingIntent = PendingIntent.getActivity(
            context, requestCode, activityInt,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(context, REGULAR_CHANNEL_ID)

        // Set Notification Content
        mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher
            )
        )
        mBuilder.setSmallIcon(R.drawable.ic_04_logo)
        // The "header" key overrides the default title, and the "title" key overrides the default
        // body text.
        var pushTitle = context.getString(R.string.push_notification_defual_title)
        var pushMsg = context.getString(R.string.push_notification_defual_massage)
        if (remoteMessage.data.containsKey("header")) {
            pushTitle = remoteMessage.data["header"]!!
        }
        // This records only that a "title" key is present, not that its value is non-empty. For
        // example, data {"header":"Hi"} with no "title" posts nothing.
        var isMsgNotEmpty = false
        if (remoteMessage.data.containsKey("title")) {
            pushMsg = remoteMessage.data["title"]!!
            isMsgNotEmpty = true
        }
        mBuilder.setContentTitle(pushTitle)
        mBuilder.setContentText(pushMsg)
        mBuilder.setAutoCancel(true)

        val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(pushMsg)
        mBuilder.setStyle(bigTextStyle)

        mBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        // before Oreo the priority is set on the notification itself
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // API 26+ takes priority from the channel's IMPORTANCE_HIGH instead.
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }

        // Notification Intent
        mBuilder.setContentIntent(pendingIntent)

        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Build the notification and display it
        // only when the message carries a title
        if (isMsgNotEmpty)
            // The ID is the current time in milliseconds cut to an Int. Posts in different
            // milliseconds stack as separate notifications, while a post in the same millisecond
            // replaces the earlier one.
            mNotificationManager.notify(
                Calendar.getInstance().timeInMillis.toInt(),
                mBuilder.build()
            )
    }


    companion object {
        private const val TAG = "NotificationHelper"

       private const val REGULAR_CHANNEL_ID = "0404Channel"

        private const val REGULAR_MESSAGE_REQUEST_CODE = 206

        /**
         * Holds the application context, so the singleton does not keep an Activity alive.
         */
        private var instance: NotificationHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): NotificationHelper {
            // @Synchronized makes concurrent first calls create a single instance.
            if (instance == null) instance = NotificationHelper(context.getApplicationContext())
            return instance!!
        }
    }

}
