/*
 * Draws the loaded team: an empty message when there are no members, otherwise one large card on
 * top and a small card for each non-director below.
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

import com.telvebex.app.network.TeamMemberDto
import com.telvebex.app.ui.components.EmptyState

internal val teamContent: @Composable (List<TeamMemberDto>) -> Unit = { list ->
    if (list.isEmpty()) {
        EmptyState("لا توجد بيانات عن الفريق حالياً.")
    } else {
        // Only the first director is pinned on top; others drops every director, so any further
        // director is not listed.
        val director = list.firstOrNull { it.is_director }
        val others = list.filter { !it.is_director }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            // Example: members A (director), B and C give A large, then B and C with 12dp above
            // each. With no director, the column starts at the first non-director.
            if (director != null) {
                item { TeamMemberCard(director, large = true) }
            }
            // Ids must be unique. Top padding spaces each card from the one above it.
            items(others, key = { it.id }) { member ->
                TeamMemberCard(member, large = false, Modifier.padding(top = 12.dp))
            }
        }
    }
}
