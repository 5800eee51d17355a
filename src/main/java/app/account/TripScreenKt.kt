/*
 * Composes the trip logbook screen. It resolves a LogbookViewModel, lets the hosting activity or
 * fragment observe its events, then collects paged entries, screen mode and selection state. These
 * are handed to renderScreenContent as top bar and body content. A lifecycle observer and a
 * launched collector forward screen mode changes to the caller. A loading placeholder and a lazy
 * list of trip info items are also defined here.
 */
package app.account
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.callback.ContextWrapper2
import app.theme4.ThemedActivity
import screen.LayoutFragment
import screen.NavigatingFragment

@Composable
fun TripScreen(
    logbookViewModel: LogbookViewModel? = null,
    onBackPressed: () -> Unit,
    onScreenModeChanged: (ScreenMode) -> Unit,
) {
    // Throws if no ViewModelStoreOwner is in composition, because both the observer dispatch and
    // the Hilt lookup below need one.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val ownerForVm = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // A supplied view model is used as is; otherwise Hilt creates or reuses one scoped to the
    // owner.
    val vm = logbookViewModel ?: hiltViewModel<LogbookViewModel>(ownerForVm)

    // Let the hosting activity or fragment observe the view model's events
    when (owner) {
        is ThemedActivity -> owner.observeViewModel(vm)
        is LayoutFragment -> owner.observeViewModel(vm)
        is NavigatingFragment -> owner.observeViewModel(vm)
        is NavBackStackEntry -> {
            val ctx = LocalContext.current
            // A ContextWrapper2 is unwrapped one level to reach the activity; if neither context
            // is a ThemedActivity, nothing is registered as observer.
            if (ctx is ContextWrapper2) {
                val base = ctx.baseContext
                if (base is ThemedActivity) base.observeViewModel(vm)
            } else {
                if (ctx is ThemedActivity) ctx.observeViewModel(vm)
            }
        }
    }

    val lazyItems = collectPagedEntries(vm.pagedEntries)

    val screenMode by vm.modeFlow.collectAsState()

    // Remembered so the flag survives recomposition; the refresh state gets its current value and
    // the body gets the holder itself.
    val isRefreshing = remember { mutableStateOf(false) }

    // Reading isRefreshing.value here makes this composition re-run whenever the flag changes.
    val screenCallbacks = rememberRefreshState(0, SimpleInvoker(lazyItems, 3), isRefreshing.value)

    val selectedTags by vm.selectedTagsFlow.collectAsState()
    val selectedIndices by vm.selectedIndicesFlow.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is disposed and re-registered when the owner
    // changes; screenMode is the value current when the effect starts.
    DisposableEffect(lifecycleOwner, LifecycleEffectObserver(lifecycleOwner, vm, screenMode))

    // Keyed on Unit, so the collector starts once on entering composition and is cancelled on
    // leaving it.
    LaunchedEffect(Unit) {
        collectScreenModeChanges(vm, onScreenModeChanged)
    }

    // Only the top bar and body carry real content; the other slots get an empty title, no bottom
    // bar and zero or null values.
    renderScreenContent(
        title = "",
        mode = null,
        showBottomBar = false,
        isRtl = false,
        tagFetchInProgress = false,
        storeKeyResId = null,
        storePriceValue = 0L,
        topBarContent = TripTopBarContent(screenMode, selectedTags, onBackPressed, vm, lazyItems),
        bottomBarState = null,
        bodyContent = TripBodyContent(lazyItems, screenCallbacks, isRefreshing, screenMode, vm, selectedTags, selectedIndices)
    )
}

@Composable
fun LoadingPlaceholder() {
    // Fills the width and two thirds of the height; vertical scrolling keeps the image and texts
    // reachable when that space is short.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0F)
            .fillMaxHeight(fraction = 0.66F)
            .verticalScroll(rememberScrollState()),
        verticalArrangement =Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            RemoteImage(null, null, null, R.drawable.loading3, null, null, null, null, null, 0F, null, null)

            val bodyMedium = MaterialTheme.typography.i
            val title = stringResource(id = R.string.loading_title)
            Text(text = title, style = bodyMedium)
            Spacer(modifier = Modifier.height(12.dp))
            val bodySmall = MaterialTheme.typography.i.secondaryStyle()
            val hint = stringResource(R.string.loading_info)
            Text(text = hint, style = bodySmall)
        }
    )
}

/**
 * Lays out trip info items in a lazy column with 16 dp padding and 12 dp gaps, forwarding every
 * parameter except the modifier to TripInfoItems unchanged.
 */
@Composable
fun InfoCard(
    modifier: Modifier,
    items: Any,
    onRemoveClick: Any,
    onReportClick: Any,
    triggerRefresh: Any,
    enableRemoval: Any,
    suppressRemoval: List<Any>,
    customTag: Any,
    selectedIds: List<Any>,
    onSelectionChange: Any
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        TripInfoItems(items, onRemoveClick, onReportClick, triggerRefresh, enableRemoval, suppressRemoval, customTag, selectedIds, onSelectionChange)
    }
}
