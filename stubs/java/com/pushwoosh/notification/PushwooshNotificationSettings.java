// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh.notification;

public final class PushwooshNotificationSettings {
    private static volatile boolean multiNotificationMode;
    private static volatile boolean notificationsEnabled = true;

    private PushwooshNotificationSettings() {}

    public static void setMultiNotificationMode(boolean on) { multiNotificationMode = on; }

    public static void enableNotifications(boolean on) { notificationsEnabled = on; }
}
