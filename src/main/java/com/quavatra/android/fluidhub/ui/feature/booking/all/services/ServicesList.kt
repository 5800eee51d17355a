/*
 * Lists TspViewModel's service items under a bar that has a close action. `services` is LiveData
 * read as state and filtered down to ServiceItemUI. `flagFlow` puts a progress row at the top of
 * the list. Each row passes its own `tsp` to its own `onBookTspClick`, so this screen never
 * navigates by itself, and closing is left to the caller's `onClose`.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.service.ServiceItemUI
import app.tsp.viewmodel.TspViewModel
import com.quavatra.android.fluidhub.R

/**
 * The list of service providers: the items the view model posts to [TspViewModel.services]; a tap hands the item's
 * provider to its click callback. A bar shows while [TspViewModel.flagFlow] (the refresh) is up.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesList(vm: TspViewModel, onClose: () -> Unit) {
    // Null before the first post; a value that isn't a List is treated like null and shows no
    // rows.
    val services by vm.services.observeAsState()
    val refreshing by vm.flagFlow.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.header_section_services)) },
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_close))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The bar is a list item, not a fixed header, so it scrolls away with the rows.
            if (refreshing) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            // Keys are item ids and must be unique within the list, since LazyColumn rejects
            // duplicate keys. A row whose `tsp` or `onBookTspClick` is null still takes taps but
            // does nothing.
            items((services as? List<*>).orEmpty().filterIsInstance<ServiceItemUI>(), key = { it.id }) { item ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { item.tsp?.let { tsp -> item.onBookTspClick?.invoke(tsp) } }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The padding sits inside the 40 dp size, so the icon is drawn 24 dp wide with
                    // a 16 dp gap before the title.
                    item.icon?.let { Image(it.asImageBitmap(), null, Modifier.size(40.dp).padding(end = 16.dp)) }
                    Text(item.title)
                }
            }
        }
    }
}
