/*
 * Shows the clinic's landing page once HomeViewModel's info has loaded, and the shared loading or
 * retry view until then. The page is one lazy column: logo, name, tagline, each contact field the
 * clinic has, and then the actions. The booking, services and team buttons don't navigate
 * themselves but call onOpen with a Destination, so the caller's navigation rules apply. Only the
 * call button leaves the app, by handing a dial intent to the system.
 */
package com.telvebex.app.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telvebex.app.Destination
import com.telvebex.app.R
import com.telvebex.app.ui.components.StateContent
import com.telvebex.app.viewmodel.HomeViewModel

/**
 * The clinic's info with its contact fields, and buttons that open other destinations through
 * onOpen. Call us is offered only when the clinic has a first phone.
 */
@Composable
fun HomeScreen(onOpen: (Destination) -> Unit, modifier: Modifier = Modifier, model: HomeViewModel = viewModel()) {
    val state by model.info.collectAsState()
    // Read here, outside the lazy items, because the click lambda that starts the dialer needs a
    // Context and cannot read a composition local itself.
    val context = LocalContext.current
    StateContent(state, onRetry = model::load, modifier = modifier) { info ->
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item(content = logoItemContent)
            item { Text(info.name, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center) }
            item { Text(stringResource(R.string.home_tagline), color = MaterialTheme.colorScheme.secondary, textAlign = TextAlign.Center) }
            // listOfNotNull drops every field the clinic lacks. For example, a clinic with only
            // phone1 and address shows two lines, always in this fixed order.
            items(listOfNotNull(info.phone1, info.phone2, info.email1, info.email2, info.address, info.facebook, info.url)) {
                // Phones, emails and links have no Arabic letter to set their direction: they read left to right.
                Text(it, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge.copy(textDirection = TextDirection.ContentOrLtr))
            }
            item { Button(onClick = { onOpen(Destination.Contact) }, Modifier.fillMaxWidth(), content = bookButtonContent) }
            // The call item is added only when phone1 is not null; phone2 alone gives no call
            // button.
            info.phone1?.let { phone ->
                item {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission. The phone text goes into the tel: URI as it stands, spaces
                    // included.
                    Button(
                        onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                        content = callButtonContent,
                    )
                }
            }
            // Services and Team share one item side by side, so they scroll as one row.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    OutlinedButton(onClick = { onOpen(Destination.Services) }) { Text(stringResource(R.string.home_our_services)) }
                    OutlinedButton(onClick = { onOpen(Destination.Team) }) { Text(stringResource(R.string.home_our_team)) }
                }
            }
        }
    }
}
