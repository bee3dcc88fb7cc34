/*
 * Receives the PostEntity picked from a news article list.
 */
package com.bradefen.o4o4.callbacks

import com.qualafen.moudals.api.PostEntity

interface NewsArticelsAdapterCallback {
    fun onArticelClicked(articel: PostEntity);
}
