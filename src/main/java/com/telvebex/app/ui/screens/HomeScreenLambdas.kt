/*
 * Holds shared composable content for the home screen: a full-width logo for a lazy list item and
 * icon-plus-label rows for two buttons. As top-level vals, each lambda is created once and reused
 * by every caller.
 */
package com.telvebex.app.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvebex.app.R

/**
 * ContentScale.Fit scales the logo uniformly into the full-width, 96dp-high box, so it is never
 * cropped or stretched.
 */
val logoItemContent: @Composable LazyItemScope.() -> Unit = {
  Image(
    painter = painterResource(id = R.drawable.ic_logo_symbol),
    contentDescription = "شعار عيادة الأمل للتأهيل",
    modifier = Modifier
      .fillMaxWidth()
      .height(96.dp),
    contentScale = ContentScale.Fit,
  )
}

/**
 * A null contentDescription keeps screen readers from announcing the icon on top of the label
 * text.
 */
val bookButtonContent: @Composable RowScope.() -> Unit = {
  Icon(
    imageVector = Icons.Filled.CalendarMonth,
    contentDescription = null,
    modifier = Modifier.padding(end = 6.dp),
  )
  Text("احجز موعداً")
}

/**
 * Both icon and text are fixed to white rather than taking the enclosing button's content color.
 */
val callButtonContent: @Composable RowScope.() -> Unit = {
  Icon(
    imageVector = Icons.Filled.Call,
    contentDescription = null,
    modifier = Modifier.padding(end = 6.dp),
    tint = Color.White,
  )
  Text("اتصل بنا", color = Color.White)
}
