/*
 * Sends contact messages and appointment bookings through Repository on viewModelScope and reports
 * progress on one shared submitState flow. Each call sets Submitting, then maps the ApiResult to
 * Success or Error. The UI observes submitState and calls resetState to return it to Idle.
 */
package com.telvebex.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telvebex.app.network.ApiResult
import com.telvebex.app.network.Repository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContactViewModel : ViewModel() {
    /**
     * Both submission methods write to this single flow, so if two calls overlap, whichever
     * finishes last sets the final state.
     */
    private val _submitState = MutableStateFlow<SubmitState>(SubmitState.Idle)
    val submitState: StateFlow<SubmitState> = _submitState.asStateFlow()

    /**
     * Success and Error stay in place until something replaces them, so this call is needed before
     * a new form can show Idle again.
     */
    fun resetState() { _submitState.value = SubmitState.Idle }

    fun sendMessage(name: String, phone: String, email: String, inquiry: String, message: String) {
        viewModelScope.launch {
            _submitState.value = SubmitState.Submitting
            _submitState.value = when (val r = Repository.sendMessage(name, phone, email, inquiry, message)) {
                is ApiResult.Success -> SubmitState.Success(r.data)
                is ApiResult.Failure -> SubmitState.Error(r.message)
            }
        }
    }

    fun bookAppointment(patientName: String, phone: String, service: String, apptDate: String, apptTime: String, notes: String) {
        viewModelScope.launch {
            _submitState.value = SubmitState.Submitting
            _submitState.value = when (val r = Repository.bookAppointment(patientName, phone, service, apptDate, apptTime, notes)) {
                is ApiResult.Success -> SubmitState.Success(r.data)
                is ApiResult.Failure -> SubmitState.Error(r.message)
            }
        }
    }
}
