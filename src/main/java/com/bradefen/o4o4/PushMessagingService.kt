package com.bradefen.o4o4

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.bradefen.o4o4.utils.NotificationHelper

/**
 * Hands every push message to NotificationHelper, which decides whether to show it.
 */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        NotificationHelper.getInstance(this).handlePushMassegeRecived(remoteMessage)
    }
}
