// Stand-in for the Taboola SDK (recommendation service, not served here): every fetch answers a failure.
package com.taboola.android.tblnative;

import java.util.ArrayList;
import java.util.List;

public class TBLPlacement {
    private final List<Object> items = new ArrayList<>();

    public List<Object> getItems() { return items; }
}
