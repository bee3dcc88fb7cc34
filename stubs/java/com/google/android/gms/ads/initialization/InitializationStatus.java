// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): no ad server, every load answers no fill.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
