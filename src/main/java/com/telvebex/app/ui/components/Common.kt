/*
 * Gives every data screen the same three looks, chosen by a UiState: a centered loading text, an
 * error message with a retry button, or the loaded content. EmptyState is the shared centered
 * message, used here for loading and by screens for empty lists.
 */
package com.telvebex.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telvebex.app.R
import com.telvebex.app.viewmodel.UiState

/**
 * Shows Loading, an Error's message with a retry button, or the Loaded value through content.
 */
@Composable
fun <T> StateContent(
    state: UiState<T>,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    // The caller's modifier goes to whichever container is shown, so its padding or size holds in
    // all three states.
    when (state) {
        is UiState.Loading -> EmptyState(stringResource(R.string.loading), modifier)
        is UiState.Error -> Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            // Retry only calls onRetry. This view changes only once the screen's model moves its
            // state on to Loading or Loaded.
            Button(onClick = onRetry, content = CommonLambdas.retryButtonContent)
        }
        is UiState.Loaded -> Box(modifier) { content(state.value) }
    }
}

@Composable
fun EmptyState(message: String, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
    }
}
