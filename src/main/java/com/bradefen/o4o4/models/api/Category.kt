/*
 * Menu entry pairing a display name with a numeric id.
 */
package com.bradefen.o4o4.models.api

data class Category(val catName: String, val catId: Int)
