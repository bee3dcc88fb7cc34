// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android.listeners;

public abstract class TBLClassicListener {
    public void onAdReceiveSuccess() {}

    public void onAdReceiveFail(String error) {}

    public boolean onItemClick(String placementName, String itemId, String clickUrl,
                               boolean isOrganic, String customData) {
        return true;
    }
}
