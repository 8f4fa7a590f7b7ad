/*
 * Shows the clinic's services. ServicesScreen passes ServicesViewModel's state through the shared
 * loading, error and retry view, and servicesContent draws the loaded list. ServiceCard draws one
 * service: the title always, and the icon text and description only when the API sent them.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvebex.app.network.ServiceDto
import com.telvebex.app.ui.components.StateContent
import com.telvebex.app.viewmodel.ServicesViewModel

@Composable
fun ServicesScreen(modifier: Modifier = Modifier, model: ServicesViewModel = viewModel()) {
    val state by model.state.collectAsState()
    StateContent(state, onRetry = model::load, modifier = modifier, content = servicesContent)
}

/**
 * The icon is the API's short text symbol, shown above the title when present.
 */
@Composable
fun ServiceCard(dto: ServiceDto, modifier: Modifier = Modifier) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            dto.icon?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
            Text(dto.title, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
            dto.description?.let {
                // The top padding comes only with a description, so a card without one has no gap
                // under its title.
                Text(it, Modifier.padding(top = 6.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
