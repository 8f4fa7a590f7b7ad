package com.telvebex.app.viewmodel

/** The states that the view models publish to the screens. */
sealed class UiState<out T> {
    /**
     * Loading and Error extend UiState<Nothing>, so through out T they fit any UiState<T>.
     */
    data object Loading : UiState<Nothing>()
    data class Loaded<T>(val value: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
