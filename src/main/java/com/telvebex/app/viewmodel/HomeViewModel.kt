/*
 * Loads the site info once on creation and exposes it as a read-only state flow that starts at
 * Loading and ends at Loaded with the data or Error with the failure message.
 */
package com.telvebex.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.app.network.ApiResult
import com.telvebex.app.network.Repository
import com.telvebex.app.network.SiteInfoDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val _info = MutableStateFlow<UiState<SiteInfoDto>>(UiState.Loading)
    val info: StateFlow<UiState<SiteInfoDto>> = _info.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Going back to Loading first means a retry after Error or Loaded shows progress
            // again.
            _info.value = UiState.Loading
            _info.value = when (val r = Repository.getInfo()) {
                is ApiResult.Success -> UiState.Loaded(r.data)
                is ApiResult.Failure -> UiState.Error(r.message)
            }
        }
    }
}
