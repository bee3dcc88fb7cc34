/*
 * Receives the PostEntity picked from the main article list.
 */
package com.bradefen.o4o4.callbacks

import com.qualafen.moudals.api.PostEntity

interface MainArticelsAdapterCallback {
    fun onArticelClicked(articel: PostEntity);
}
