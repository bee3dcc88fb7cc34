/*
 * Holds the string key PUSH_OBJECT_DATA as a compile-time constant.
 */
package com.bradefen.o4o4.utils

object IntentExtras {
    const val PUSH_OBJECT_DATA: String = "PUSH_OBJECT_DATA"
}
