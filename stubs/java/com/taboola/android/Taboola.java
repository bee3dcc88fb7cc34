// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android;

public final class Taboola {
    private Taboola() {}

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage();
    }
}
