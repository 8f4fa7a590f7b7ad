package com.telvebex.app.network

import kotlinx.serialization.Serializable

/**
 * Defaults let absent fields decode; a body lacking "ok" reads as failure.
 */
@Serializable
data class ObjectResponse<T>(val ok: Boolean = false, val data: T? = null, val error: String? = null)

/**
 * The list endpoints' body: a successful response without data reads as an empty list.
 */
@Serializable
data class ListResponse<T>(val ok: Boolean = false, val data: List<T> = emptyList(), val error: String? = null)
