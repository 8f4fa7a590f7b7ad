/*
 * Fetches the services list from Repository on creation and publishes it as a read-only state
 * flow; calling load again repeats Loading, then Loaded or Error.
 */
package com.telvebex.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.app.network.ApiResult
import com.telvebex.app.network.Repository
import com.telvebex.app.network.ServiceDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ServicesViewModel : ViewModel() {

    private val _state = MutableStateFlow<UiState<List<ServiceDto>>>(UiState.Loading)
    val state: StateFlow<UiState<List<ServiceDto>>> = _state.asStateFlow()

    init { load() }

    fun load() {
        // Each call launches its own coroutine, so when calls overlap the last one to finish sets
        // the state.
        viewModelScope.launch {
            _state.value = UiState.Loading
            _state.value = when (val r = Repository.getServices()) {
                is ApiResult.Success -> UiState.Loaded(r.data)
                is ApiResult.Failure -> UiState.Error(r.message)
            }
        }
    }
}
