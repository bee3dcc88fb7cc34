/*
 * Wraps a required list of post entities with an optional created_at string.
 */
package com.qualafen.moudals.api

data class ApiJson(
    val created_at: String? = null,
    val entities: List<PostEntity>
)
