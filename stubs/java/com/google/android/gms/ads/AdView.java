// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): no ad server, every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void loadAd(AdRequest request) {
        String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(
                () -> Log.i("Ads", "Ad failed to load : 3 (no fill) for " + unit));
    }

    /** Nothing to release, as no ad is ever loaded. */
    public void destroy() {}

    /** Empty until an ad fills it, as no ad ever does here. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(0, widthSpec), resolveSize(0, heightSpec));
    }
}
