package com.telvebex.app.viewmodel

/** Estados comunes que los ViewModels emiten a la UI */
sealed class UiState<out T> {
    /**
     * Loading and Error extend UiState<Nothing>, so through out T they fit any UiState<T>.
     */
    data object Loading : UiState<Nothing>()
    data class Loaded<T>(val value: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
