package app.bluetooth.lock2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.lock.LockScope
import app.model.LockItem
import app.ui.model.LockAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import com.quavatra.android.fluidhub.R

/**
 * The lock access screen of LockAccessActivity: the lock tabs, the screen's state and the locks of the
 * selected tab (nearby: the scanned locks; all locks: the paged list). The view model is the activity's,
 * created before setContent.
 */
@Composable
fun LockAccessContent() {
    val viewModel: BluetoothLockViewModel = viewModel()
    val state by viewModel.state.collectAsState()
    val nearbyLocks by viewModel.lockItems.collectAsState()
    val allLocks = viewModel.enabled.collectAsLazyPagingItems()
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = state.selectedTabIndex) {
            state.tabs.forEachIndexed { index, tab ->
                Tab(selected = index == state.selectedTabIndex,
                    onClick = { if (index != state.selectedTabIndex) selectTab(viewModel, index) },
                    text = { Text(stringResource(tab.textId)) })
            }
        }
        val nearby = state.tabs[state.selectedTabIndex].type == LockScope.NEARBY
        val result = actionResult(state)
        when (state) {
            is Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
            is BluetoothDeactivated -> Message(stringResource(R.string.access_bluetooth_off_title),
                stringResource(R.string.access_bluetooth_off_message)) { viewModel.refresh(true) }
            is BluetoothPermissionDenied -> Message(null, stringResource(R.string.bluetooth_permission_rationale)) {
                viewModel.refresh(true)
            }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                result?.let { item { Text(it, Modifier.padding(16.dp)) } }
                if (nearby) {
                    items(nearbyLocks) { LockRow(it) { open(viewModel, it) } }
                } else {
                    items(allLocks.itemCount) { index -> allLocks[index]?.let { LockRow(it) { open(viewModel, it) } } }
                }
                if (nearby && nearbyLocks.isEmpty() || !nearby && allLocks.itemCount == 0) {
                    item { Text(stringResource(R.string.access_locks_empty), Modifier.padding(16.dp)) }
                }
            }
        }
    }
}

/**
 * A tab's click (the compiled tab row's lock-tab callback): the state keeps its kind with the new tab; with Bluetooth
 * on, the locks are fetched again (the all-locks tab from the backend), else the screen shows Bluetooth off.
 */
private fun selectTab(viewModel: BluetoothLockViewModel, tab: Int) {
    viewModel.stateFlow.update { s ->
        when (s) {
            is BluetoothDeactivated -> s.copy(selectedTabIndex = tab)
            is BluetoothPermissionDenied -> s.copy(selectedTabIndex = tab)
            is Loaded -> s.copy(selectedTabIndex = tab)
            is Loading -> s.copy(selectedTabIndex = tab)
            is LockingOrUnlocking -> s.copy(selectedTabIndex = tab)
            is UnlockSuccess -> s.copy(selectedTabIndex = tab)
            is LockUnlockError -> s.copy(selectedTabIndex = tab)
            else -> s
        }
    }
    if (viewModel.stateProvider.sharedFlow.value == true) {
        viewModel.refresh(!viewModel.isNearbyTabSelected())
    } else {
        viewModel.stateFlow.update { BluetoothDeactivated(it.selectedTabIndex, it.tabs, it.expandedIds) }
    }
}

/** A lock's tap: the lock is opened (found nearby by its serial number, through the backend's commands). */
private fun open(viewModel: BluetoothLockViewModel, lock: LockItem) {
    viewModel.viewModelScope.launch { LockActionJob(viewModel, lock.id, lock.serialNumber, LockAction.UNLOCK).run() }
}

/** The line over the locks while a lock action runs and after it. */
@Composable
private fun actionResult(state: TicketListState): String? = when (state) {
    is LockingOrUnlocking -> stringResource(R.string.access_unlocking)
    is UnlockSuccess -> state.duration?.takeIf { state.isAutoLockEnabled }
        ?.let { stringResource(R.string.access_unlock_success_autolock, it) } ?: stringResource(R.string.access_unlock_success)
    is LockUnlockError -> stringResource(R.string.access_unlock_error)
    else -> null
}

@Composable
private fun Message(title: String?, message: String, onRetry: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        title?.let { Text(it) }
        Text(message)
        Button(onClick = onRetry) { Text(stringResource(R.string.account_error_retry)) }
    }
}

@Composable
private fun LockRow(lock: LockItem, onOpen: () -> Unit) {
    Column(Modifier.clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(lock.name)
        Text(lock.locationNote)
        Text(lock.serialNumber)
    }
}
