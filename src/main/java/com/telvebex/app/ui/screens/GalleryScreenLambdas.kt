/*
 * Renders a list of gallery items: an empty list shows one EmptyState message, and any other list
 * shows a two-column lazy grid of GalleryCard cells.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telvebex.app.network.GalleryItemDto
import com.telvebex.app.ui.components.EmptyState

val galleryListContent: @Composable (List<GalleryItemDto>) -> Unit = { items ->
  if (items.isEmpty()) {
    EmptyState("لا توجد صور في هذا القسم حالياً.")
  } else {
    LazyVerticalGrid(
      columns = GridCells.Fixed(2),
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(12.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
      // Keying by id keeps each cell's state with its item when the list changes, and ids must be
      // unique or the grid throws.
      items(items, key = { it.id }) { dto -> GalleryCard(dto) }
    }
  }
}
