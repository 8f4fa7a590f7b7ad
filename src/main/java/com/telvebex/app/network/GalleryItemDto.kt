/*
 * Decodes one gallery entry; only id must be present.
 */
package com.telvebex.app.network

import kotlinx.serialization.Serializable

@Serializable
data class GalleryItemDto(
    val id: Int,
    val title: String? = null,
    val image_url: String? = null
)
