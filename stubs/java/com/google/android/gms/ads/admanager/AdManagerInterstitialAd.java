// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): no ad server, every load answers no fill.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "Ad failed to load : 3 (no fill) for " + adUnitId);
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public abstract void show(Activity activity);
}
