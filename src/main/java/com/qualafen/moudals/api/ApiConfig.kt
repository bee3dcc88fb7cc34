/*
 * Holds an Android app version string and an integer android_required value, both with defaults.
 */
package com.qualafen.moudals.api

data class ApiConfig(
    val android_app_version: String = "",
    val android_required: Int = 0
)
