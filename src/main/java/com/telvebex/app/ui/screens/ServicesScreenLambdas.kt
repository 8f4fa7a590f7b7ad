/*
 * Renders a list of services as one composable lambda: an empty-state message when the list is
 * empty, otherwise a padded, scrolling lazy column of service cards.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvebex.app.network.ServiceDto
import com.telvebex.app.ui.components.EmptyState

internal val servicesContent: @Composable (List<ServiceDto>) -> Unit = { list ->
    if (list.isEmpty()) {
        EmptyState("لا توجد خدمات معروضة حالياً.")
    } else {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            // Keying rows by id keeps each card's state when the list changes; ids must be unique,
            // since duplicate keys make LazyColumn throw.
            items(list, key = { it.id }) { ServiceCard(it, Modifier.padding(bottom = 12.dp)) }
        }
    }
}
