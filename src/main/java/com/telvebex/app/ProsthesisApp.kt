/*
 * Builds the app's frame: a bottom bar of five tabs above a NavHost that shows the chosen
 * destination. One NavController drives both. The bar reads the current back-stack entry to mark
 * its selected tab. The same open lambda serves the bar's clicks and HomeScreen's buttons, so both
 * navigate under the same back-stack rules. Every route the bar offers must also be registered in
 * the NavHost, because navigating to an unregistered route throws.
 */
package com.telvebex.app

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.telvebex.app.ui.screens.HomeScreen

/** The bottom bar's items, in order, each with its icon. */
private val bottomBar = listOf(
    Destination.Home to Icons.Filled.Home,
    Destination.Services to Icons.Filled.MedicalServices,
    Destination.Products to Icons.Filled.PhotoLibrary,
    Destination.Team to Icons.Filled.Groups,
    Destination.Contact to Icons.Filled.Email,
)

@Composable
fun ProsthesisApp() {
    val navController = rememberNavController()
    // This is observed as state, so the bar recomposes and moves its selection after every
    // navigation. It is null until the first entry exists, and then no tab is selected.
    val current by navController.currentBackStackEntryAsState()
    // Every destination is a tab: opening one pops back to Home, keeping one copy of each tab,
    // and brings back the state it was left in.
    val open: (Destination) -> Unit = { destination ->
        navController.navigate(destination.route) {
            // Example: Home, then Services, then Team leaves only Home and Team on the stack.
            // Services is popped with its state saved, and opening Services again restores it.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
    Scaffold(
        bottomBar = {
            NavigationBar {
                bottomBar.forEach { (destination, icon) ->
                    NavigationBarItem(
                        selected = current?.destination?.route == destination.route,
                        onClick = { open(destination) },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(destination.label) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = Destination.Home.route, modifier = Modifier.padding(padding)) {
            // Only Home gets a wrapping lambda, because it must be handed open. The other routes
            // take their content functions directly.
            composable(Destination.Home.route) { HomeScreen(onOpen = open) }
            composable(Destination.Services.route, content = servicesScreen)
            composable(Destination.Products.route, content = galleryScreen)
            composable(Destination.Team.route, content = teamScreen)
            composable(Destination.Contact.route, content = contactScreen)
        }
    }
}
