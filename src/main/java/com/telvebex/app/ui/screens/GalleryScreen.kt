/*
 * Shows gallery images as a category-filtered grid under a scrollable tab row. Tapping a tab
 * records its index and asks GalleryViewModel to load that tab's category key. The view model's
 * state flows into StateContent, which renders a grid of GalleryCard items. Retry reloads
 * whichever category the selected tab points at.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.telvebex.app.network.GalleryItemDto
import com.telvebex.app.ui.components.StateContent
import com.telvebex.app.viewmodel.GalleryViewModel
import com.telvebex.app.viewmodel.UiState

/**
 * Each pair is a filter key passed to model.load and its tab label. Tabs are matched to this list
 * by position, so reordering changes which key each index sends. The first tab sends a null key.
 */
private val categories = listOf<Pair<String?, String>>(
    null to "الكل",
    "external" to "أطراف صناعية",
    "cosmetic" to "سيليكونية ٣ دي",
    "orthotics" to "مساند تقويمية",
    "materials" to "مواد",
    "general" to "صور عامة",
)

@Composable
fun GalleryScreen(modifier: Modifier = Modifier, model: GalleryViewModel = viewModel()) {
    val state by model.state.collectAsState()
    // Index into categories, starting at the null-key tab; remember keeps it only while this
    // screen stays in composition.
    var selectedTab by remember { mutableIntStateOf(0) }
    Column(modifier.fillMaxSize()) {
        ScrollableTabRow(selectedTabIndex = selectedTab) {
            categories.forEachIndexed { index, (key, label) ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { selectedTab = index; model.load(key) },
                    text = { Text(label) },
                )
            }
        }
        // The retry lambda reads selectedTab when it is clicked, so it reloads the category of the
        // tab currently shown.
        StateContent(state, onRetry = { model.load(categories[selectedTab].first) }) { items ->
            val columns = adaptiveColumns()
            // The column count comes from adaptiveColumns: a 411dp-wide screen gives 411/180 = 2,
            // a 900dp screen gives 5, and a 300dp screen gives 1, which is raised to 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                contentPadding = PaddingValues(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Keys must be unique within the list, so two items with the same id cannot both
                // be shown.
                items(items, key = { it.id }) { item -> GalleryCard(item) }
            }
        }
    }
}

@Composable
internal fun GalleryCard(dto: GalleryItemDto) {
    Card(shape = RoundedCornerShape(14.dp)) {
        Column {
            // Every image fills the card width as a square, cropped whatever its source shape.
            AsyncImage(
                model = dto.image_url,
                contentDescription = dto.title,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop,
            )
            // With a null title the card shows only the image, and the image also has no content
            // description.
            dto.title?.let { Text(it, Modifier.padding(10.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/**
 * One grid column for every 180dp of screen width, and never fewer than two.
 */
@Composable
fun adaptiveColumns(): Int = (LocalConfiguration.current.screenWidthDp / 180).coerceAtLeast(2)
