package com.telvebex.app.network

import kotlinx.serialization.Serializable

/**
 * The answer to a message or a booking; error bodies share its "error" field.
 */
@Serializable
data class ActionResponse(val ok: Boolean = false, val message: String? = null, val error: String? = null)
