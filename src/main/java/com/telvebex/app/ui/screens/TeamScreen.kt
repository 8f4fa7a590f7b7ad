/*
 * Renders the team list from TeamViewModel's state as two sections of member cards. TeamScreen
 * collects the view model's state flow and passes it to StateContent with a retry callback that
 * calls load(). StateContent's trailing lambda gets the member list. Members whose role is exactly
 * "leader" become large cards under "Leadership", and all others become smaller cards under
 * "Clinical Staff", each group keeping the list's order. TeamMemberCard draws one member as a
 * circular photo or initial avatar, then the name, the role and, on large cards only, the bio.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.telvebex.app.network.TeamMemberDto
import com.telvebex.app.ui.components.StateContent
import com.telvebex.app.viewmodel.TeamViewModel
import com.telvebex.app.viewmodel.UiState

/**
 * Team screen: shows the loaded team members as cards, with a retry
 * action that reloads the list.
 */
@Composable
fun TeamScreen(
    modifier: Modifier = Modifier,
    model: TeamViewModel = viewModel(),
) {
    // collectAsState recomposes the screen each time the view model emits a new UiState.
    val teamState by model.state.collectAsState()
    // Keyed on model, the same lambda instance survives recomposition. It is rebuilt only when a
    // different view model is passed in.
    val onRetry = remember(model) { { model.load() } }

    StateContent(
        state = teamState,
        onRetry = onRetry,
        modifier = modifier,
    ) { members ->
        val leaders = members.filter { it.role == "leader" }
        // This uses the inverse of the leaders predicate, so each member lands in exactly one
        // group. A null role counts as staff. For example, roles ["leader", null, "nurse"] give
        // one leader and two staff.
        val staff = members.filterNot { it.role == "leader" }
        Column(Modifier.fillMaxWidth()) {
            // Each heading appears only when its group is non-empty, so an empty member list draws
            // an empty column.
            if (leaders.isNotEmpty()) {
                Text(
                    "Leadership",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                // Leaders get large cards with 6dp vertical padding, while staff cards use 4dp.
                leaders.forEach { dto ->
                    TeamMemberCard(dto = dto, large = true, modifier = Modifier.padding(vertical = 6.dp))
                }
                // This spacer separates the sections and is drawn after the leaders even when
                // there are no staff.
                Spacer(Modifier.height(12.dp))
            }
            if (staff.isNotEmpty()) {
                Text(
                    "Clinical Staff",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(bottom = 8.dp),
                )
                staff.forEach { dto ->
                    TeamMemberCard(dto = dto, large = false, modifier = Modifier.padding(vertical = 4.dp))
                }
            }
        }
    }
}

@Composable
internal fun TeamMemberCard(
    dto: TeamMemberDto,
    large: Boolean,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Row(
            Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image and the placeholder use the same size, so a card's height does not depend
            // on whether a photo exists.
            val photoSize = if (large) 84.dp else 64.dp
            val photoUrl = dto.photo_url
            // Only a null URL falls back to the letter avatar. Any other value is handed to
            // AsyncImage to load.
            if (photoUrl != null) {
                // Crop fills the square before the circle clip. The clipped primaryContainer
                // background shows behind the image area until it is drawn.
                AsyncImage(
                    model = photoUrl,
                    contentDescription = dto.name,
                    modifier = Modifier
                        .size(photoSize)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // No photo: show the first letter of the name as a placeholder avatar.
                Box(
                    Modifier
                        .size(photoSize)
                        .background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The first character of the name is shown, with a font size that follows the
                    // card size: 30sp large, 22sp small.
                    Text(
                        dto.name.take(1),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold,
                        fontSize = if (large) 30.sp else 22.sp,
                    )
                }
            }
            Column(Modifier.padding(start = 16.dp)) {
                // The name uses titleLarge on leader cards and titleMedium on staff cards.
                Text(
                    dto.name,
                    color = MaterialTheme.colorScheme.primary,
                    style = if (large) {
                        MaterialTheme.typography.titleLarge
                    } else {
                        MaterialTheme.typography.titleMedium
                    },
                )
                // The role line is skipped when role is null, so leader cards always show the text
                // "leader" here.
                dto.role?.let {
                    Text(
                        it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The bio is shown only on large cards, so staff bios are never displayed even
                // when present.
                if (large) {
                    dto.bio?.let {
                        Text(
                            it,
                            modifier = Modifier.padding(top = 6.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}
