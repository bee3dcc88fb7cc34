/*
 * Pairs an optional Taboola classic unit and id with an isBottom flag defaulting to false.
 */
package com.qualafen.moudals.api

import com.taboola.android.TBLClassicUnit

data class TaboolaEntity (
    val isBottom: Boolean = false,
    val tblClassicUnit: TBLClassicUnit? = null,
    val id: Int? = null
)
