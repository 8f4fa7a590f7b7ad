/*
 * Turns a Retrofit HttpException into text for the user by decoding its error body as an
 * ActionResponse.
 */
package com.telvebex.app.network

import kotlinx.serialization.json.Json
import retrofit2.HttpException

/**
 * Unknown fields in error bodies are skipped, so only "error" has to match ActionResponse.
 */
private val errorJson = Json { ignoreUnknownKeys = true }

// Uses the server's "error" field from the error body, or a generic message if it can't be read.
internal fun messageFromHttpException(e: HttpException): String {
    // The error body can be read only once, so it is read into a string here.
    val body = e.response()?.errorBody()?.string()
    val msg = body?.let {
        runCatching {
            // A body that is not valid JSON yields null instead of throwing.
            errorJson.decodeFromString(ActionResponse.serializer(), it).error
        }.getOrNull()
    }
    // A readable body without an "error" field, such as {"ok":false}, also falls back to this
    // message, as does a response with no body.
    return msg ?: "حدث خطأ. يرجى المحاولة مرة أخرى."
}
