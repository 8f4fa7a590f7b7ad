/*
 * Carries either data or a message; Failure, as ApiResult<Nothing>, fits every T.
 */
package com.telvebex.app.network

/**
 * What every Repository call returns: the data, or a message to show.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Failure(val message: String) : ApiResult<Nothing>()
}
