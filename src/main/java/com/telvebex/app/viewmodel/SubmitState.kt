package com.telvebex.app.viewmodel

/** The state of a form submission. */
sealed class SubmitState {
    /**
     * Idle means nothing has been sent yet, so there is no Loading-style start here.
     */
    data object Idle : SubmitState()
    data object Submitting : SubmitState()
    data class Success(val message: String) : SubmitState()
    data class Error(val message: String) : SubmitState()
}
