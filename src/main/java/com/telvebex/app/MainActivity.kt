/*
 * Starts the Compose UI. The activity draws edge to edge, forces right-to-left layout on
 * everything beneath it, applies the app theme, and hosts ProsthesisApp on a full-screen surface
 * in the theme's background colour.
 */
package com.telvebex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.telvebex.app.ui.theme.TelveBexTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so that the content lays out behind the system bars from the
        // first frame.
        enableEdgeToEdge()
        setContent {
            // Wraps the theme as well, so every composable below reads Rtl whatever the device
            // locale.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                TelveBexTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colorScheme.background
                    ) {
                        ProsthesisApp()
                    }
                }
            }
        }
    }
}
