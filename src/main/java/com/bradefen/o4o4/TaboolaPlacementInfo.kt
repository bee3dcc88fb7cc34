package com.bradefen.o4o4

import com.bradefen.o4o4.utils.AppConstants

/**
 * The Taboola placements of the feed: below the home feed and below a category.
 */
object TaboolaPlacementInfo {
    class Properties(val pageUrl: String, val pageType: String, val placementName: String, val mode: String)

    fun homeFeedProperties() = Properties(AppConstants().baseUrl, "home", "Below Home Feed", "thumbnails-feed")

    fun catBelowProperties() = Properties(AppConstants().baseUrl, "category", "Below Category Feed", "thumbnails-feed")
}
