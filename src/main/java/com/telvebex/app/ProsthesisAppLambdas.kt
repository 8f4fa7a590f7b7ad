/*
 * Holds four composable screen bodies. Each ignores its back-stack entry and animation scope and
 * shows one screen without arguments.
 */
package com.telvebex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.telvebex.app.ui.screens.ContactScreen
import com.telvebex.app.ui.screens.GalleryScreen
import com.telvebex.app.ui.screens.ServicesScreen
import com.telvebex.app.ui.screens.TeamScreen

/**
 * Typed to match the content parameter of navigation-compose's composable(), so it can be passed
 * directly as a route's content.
 */
internal val servicesScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ServicesScreen()
}

internal val galleryScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GalleryScreen()
}

internal val teamScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TeamScreen()
}

internal val contactScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ContactScreen()
}
