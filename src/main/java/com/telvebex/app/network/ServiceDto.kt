/*
 * Serializable service record; a missing icon or description decodes as null.
 */
package com.telvebex.app.network

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDto(
    val id: Int,
    val icon: String? = null,
    val title: String,
    val description: String? = null
)
