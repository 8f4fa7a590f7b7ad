/*
 * Lets a visitor book an appointment or send a message, each through a plain form of text fields.
 * The screen holds only which tab is open. The typed values live in ContactForm, and the sending
 * and its outcome live in ContactViewModel, whose submitState sets both the button's enabled flag
 * and the line under the form. ContactForm knows nothing of what the fields mean: it returns
 * strings in label order, and the caller maps those indexes to arguments.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvebex.app.R
import com.telvebex.app.viewmodel.ContactViewModel
import com.telvebex.app.viewmodel.SubmitState

/**
 * Order matters: index i here becomes v[i] in the booking lambda. Name, phone, service, date, time
 * and notes therefore reach bookAppointment in that order, and reordering this list alone sends
 * values under the wrong fields.
 */
private val appointmentFields = listOf(
    R.string.field_name, R.string.field_phone, R.string.field_service,
    R.string.field_date, R.string.field_time, R.string.field_notes,
)
/**
 * The same rule holds for sendMessage: these five labels give v[0] through v[4].
 */
private val messageFields = listOf(
    R.string.field_name, R.string.field_phone, R.string.field_email,
    R.string.field_inquiry, R.string.field_message,
)

/**
 * Two forms under tabs, booking first. The outcome shown is the view model's submitState.
 */
@Composable
fun ContactScreen(modifier: Modifier = Modifier, model: ContactViewModel = viewModel()) {
    val submitState by model.submitState.collectAsState()
    // Saveable, so the open form survives recreation; 0 is the booking tab and 1 the message tab,
    // matching the list below.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = tab) {
            listOf(R.string.contact_tab_appointment, R.string.contact_tab_message).forEachIndexed { index, label ->
                // A result belongs to the form that sent it, so switching forms drops it.
                Tab(
                    selected = tab == index,
                    onClick = { tab = index; model.resetState() },
                    text = { Text(stringResource(label)) },
                )
            }
        }
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // While a send runs, only the button is disabled, which blocks a second submit; the
            // fields stay editable.
            val enabled = submitState != SubmitState.Submitting
            // Only one form is composed at a time, so switching tabs drops the other form's typed
            // values and it comes back empty.
            if (tab == 0) {
                ContactForm(appointmentFields, R.string.btn_book, enabled) { v -> model.bookAppointment(v[0], v[1], v[2], v[3], v[4], v[5]) }
            } else {
                ContactForm(messageFields, R.string.btn_send, enabled) { v -> model.sendMessage(v[0], v[1], v[2], v[3], v[4]) }
            }
            when (val s = submitState) {
                SubmitState.Idle -> Unit
                SubmitState.Submitting -> CircularProgressIndicator()
                is SubmitState.Success -> Text(s.message, color = MaterialTheme.colorScheme.primary)
                is SubmitState.Error -> Text(s.message, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/**
 * A text field for each label, then the button, which hands on the values in the labels' order.
 */
@Composable
private fun ContactForm(labels: List<Int>, button: Int, enabled: Boolean, onSubmit: (List<String>) -> Unit) {
    // Holds one empty string per label, kept with remember rather than rememberSaveable, so the
    // values last only while this form stays in composition.
    val values = remember(labels) { labels.map { "" }.toMutableStateList() }
    labels.forEachIndexed { i, label ->
        OutlinedTextField(
            value = values[i],
            onValueChange = { values[i] = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(label)) },
        )
    }
    // toList copies the values at the moment of the click, so later edits don't change what
    // onSubmit received.
    Button(onClick = { onSubmit(values.toList()) }, Modifier.fillMaxWidth(), enabled = enabled) {
        Text(stringResource(button))
    }
}
