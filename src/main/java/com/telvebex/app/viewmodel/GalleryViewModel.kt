/*
 * Loads gallery items from Repository, optionally filtered by category. It exposes Loading, Loaded
 * or Error through one state flow, and it starts loading as soon as it is constructed.
 */
package com.telvebex.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.app.network.ApiResult
import com.telvebex.app.network.GalleryItemDto
import com.telvebex.app.network.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GalleryViewModel : ViewModel() {
    private val _state = MutableStateFlow<UiState<List<GalleryItemDto>>>(UiState.Loading)
    val state: StateFlow<UiState<List<GalleryItemDto>>> = _state.asStateFlow()

    init { load() }

    /**
     * Each call resets the state to Loading before fetching; overlapping calls race, so the last
     * one to finish sets the list that is shown.
     */
    fun load(category: String? = null) {
        viewModelScope.launch {
            _state.value = UiState.Loading
            _state.value = when (val r = Repository.getGallery(category)) {
                is ApiResult.Success -> UiState.Loaded(r.data)
                is ApiResult.Failure -> UiState.Error(r.message)
            }
        }
    }
}
