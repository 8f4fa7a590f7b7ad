/*
 * Supplies one shared composable lambda that draws a retry button's text label inside a RowScope
 * content slot.
 */
package com.telvebex.app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Being an object property, the lambda is created once and the same instance is reused wherever it
 * is passed.
 */
internal object CommonLambdas {
  // Content of the retry button
  internal val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629")
  }
}
