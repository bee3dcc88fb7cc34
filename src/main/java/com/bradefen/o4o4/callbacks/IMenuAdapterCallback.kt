/*
 * Receives the Category chosen from a menu list.
 */
package com.bradefen.o4o4.callbacks

import com.bradefen.o4o4.models.api.Category

interface IMenuAdapterCallback {
    fun onMenuClick(category: Category);
}
