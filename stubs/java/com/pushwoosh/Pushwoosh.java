// Stand-in for the Pushwoosh SDK (push service, not reachable here): answers on the main looper from state kept in the process.
package com.pushwoosh;

import android.os.Handler;
import android.os.Looper;
import com.pushwoosh.exception.PushwooshException;
import com.pushwoosh.function.Callback;
import com.pushwoosh.function.Result;
import com.pushwoosh.tags.TagsBundle;
import java.util.UUID;

public final class Pushwoosh {
    private static final Pushwoosh INSTANCE = new Pushwoosh();

    /**
     * This token is a random UUID made once per process, whereas the real SDK answers registration
     * with the device's push token.
     */
    private final String token = UUID.randomUUID().toString();
    private TagsBundle tags = new TagsBundle.Builder().build();

    private Pushwoosh() {}

    public static Pushwoosh getInstance() { return INSTANCE; }

    public void registerForPushNotifications(Callback<String, PushwooshException> callback) {
        answer(callback, token);
    }

    public void setTags(TagsBundle newTags, Callback<Void, PushwooshException> callback) {
        synchronized (this) {
            tags = new TagsBundle.Builder().putAll(tags).putAll(newTags).build();
        }
        answer(callback, null);
    }

    public void getTags(Callback<TagsBundle, PushwooshException> callback) {
        TagsBundle kept;
        synchronized (this) { kept = tags; }
        answer(callback, kept);
    }

    private static <T> void answer(Callback<T, PushwooshException> callback, T data) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.process(Result.fromData(data)));
    }
}
