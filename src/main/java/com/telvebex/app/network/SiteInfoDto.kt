/*
 * Holds a site's name, contact details and links as a kotlinx.serialization data object.
 */
package com.telvebex.app.network

import kotlinx.serialization.Serializable

/**
 * Only name is required when decoding; any other field that is absent falls back to null.
 */
@Serializable
data class SiteInfoDto(
    val name: String,
    val email1: String? = null,
    val email2: String? = null,
    val phone1: String? = null,
    val phone2: String? = null,
    val address: String? = null,
    val facebook: String? = null,
    val url: String? = null,
)
