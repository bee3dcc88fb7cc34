/*
 * Describes one post; every field is nullable and defaults to null, so missing values stay null.
 */
package com.qualafen.moudals.api

/**
 * The id is typed Any?, so callers must check its runtime type first.
 */
data class PostEntity (
    val date: String? = null,
    val id: Any? = null,
    val image: String? = null,
    val isMain: Boolean? = null,
    val isVideo: Boolean? = null,
    val link: String? = null,
    val name: String? = null,
    val text: String? = null,
    val title: String? = null,
    val type: String? = null
)
