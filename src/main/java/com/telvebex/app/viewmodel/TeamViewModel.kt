/*
 * Fetches the team members from Repository when created and exposes them as a read-only state flow
 * of Loading, Loaded or Error; screens retry by calling load.
 */
package com.telvebex.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.app.network.ApiResult
import com.telvebex.app.network.Repository
import com.telvebex.app.network.TeamMemberDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TeamViewModel : ViewModel() {

    private val _state = MutableStateFlow<UiState<List<TeamMemberDto>>>(UiState.Loading)
    val state: StateFlow<UiState<List<TeamMemberDto>>> = _state.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            _state.value = UiState.Loading
            // Only the message of a Failure is passed on in Error, while a Success hands its data
            // unchanged to Loaded.
            _state.value = when (val r = Repository.getTeam()) {
                is ApiResult.Success -> UiState.Loaded(r.data)
                is ApiResult.Failure -> UiState.Error(r.message)
            }
        }
    }
}
