// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android;

import android.content.Context;
import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {
    TBLClassicPage() {}

    public TBLClassicUnit build(Context context, String placementName, String mode,
                                int placementType, TBLClassicListener listener) {
        return new TBLClassicUnit(context, placementName, listener);
    }
}
