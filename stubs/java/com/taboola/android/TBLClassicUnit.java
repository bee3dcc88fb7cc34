// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    private final String placementName;
    private final TBLClassicListener listener;

    TBLClassicUnit(Context context, String placementName, TBLClassicListener listener) {
        super(context);
        this.placementName = placementName;
        this.listener = listener;
    }

    public String getPlacementName() { return placementName; }

    public TBLClassicListener getTBLClassicListener() { return listener; }

    /**
     * This only posts onAdReceiveFail and never contacts a server, whereas the real unit fetches
     * recommendations to show.
     */
    public void fetchContent() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdReceiveFail("No recommendation server"));
    }
}
