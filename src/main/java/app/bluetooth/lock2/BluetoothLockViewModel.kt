package app.bluetooth.lock2
import com.quavatra.android.fluidhub.R

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.coroutine2.AccessPagingSource
import app.mapper.LockMapper
import com.quavatra.biz.api.msc.model.Lock
import nearby.devices.NearbyDeviceRepository
import app.favorites.BluetoothPermissionManager
import app.favorites.LockApiContext
import app.favorites.SharedRideState
import app.lock.LockScope
import app.lock.LockTabItem
import app.model.LockItem
import ui.state.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing nearby / all locks state and Bluetooth lock interactions.
 *
 * This ViewModel controls:
 * - Permission validation for Bluetooth usage
 * - Nearby device scanning state
 * - Loading all locks from remote API
 * - Lock / Unlock actions through device connection
 * - Lifecycle refresh handling
 *
 * It exposes a [state] StateFlow that drives the UI.
 */
class BluetoothLockViewModel(
  val permissionProvider: BluetoothPermissionManager,
  val stateProvider: SharedRideState,
  val lockProvider: NearbyDeviceRepository,
  val accessProvider: LockApiContext
) : BaseViewModel() {

  /**
   * RefreshJob fetches only while this is non-null.
   */
  var pendingLockId: String? = null

  /**
   * The lock set-up events of the dev menu; LockAccessActivity closes itself on [DevmenuSetupEvent.SetupSuccess].
   */
  val devmenuEvents = kotlinx.coroutines.flow.MutableSharedFlow<DevmenuSetupEvent>(extraBufferCapacity = 1)

  sealed interface DevmenuSetupEvent {
    data object SetupSuccess : DevmenuSetupEvent
  }

  private val tabs = listOf(
    LockTabItem(LockScope.NEARBY, R.string.tab_nearby),
    LockTabItem(LockScope.ALL_LOCKS, R.string.tab_all)
  )

  /**
   * Starts on tab 0 (NEARBY) with nothing expanded, so isNearbyTabSelected is true until the index
   * changes.
   */
  val stateFlow = MutableStateFlow<TicketListState>(
    Loaded(
      selectedTabIndex = 0,
      tabs = tabs,
      expandedIds = emptyList()
    )
  )
  val state: StateFlow<TicketListState> = stateFlow.asStateFlow()

  val enabledFlow = MutableStateFlow<PagingData<LockItem>>(
    PagingData.empty()
  )
  val enabled: StateFlow<PagingData<LockItem>> = enabledFlow.asStateFlow()

  private val lockItemsFlow = MutableStateFlow<List<LockItem>>(emptyList())
  val lockItems: StateFlow<List<LockItem>> = lockItemsFlow.asStateFlow()

  init {
    // Runs the permission and Bluetooth checks as soon as the view model is created.
    viewModelScope.launch {
      LockRequestJob(this@BluetoothLockViewModel, "").run()
    }
    // The nearby locks: every device the scan found with its backend lock; the all-locks list marks the locks
    // found nearby.
    viewModelScope.launch {
      lockProvider.devicesFlow.collect { devices ->
        val expandedIds = stateFlow.value.expandedIds
        lockItemsFlow.value = devices.values.mapNotNull { device ->
          device.lock?.let { LockMapper.toLockItem(it, it.id in expandedIds, true, null) }
        }
        enabledFlow.update { page -> page.map { it.copy(connected = devices.containsKey(it.id)) } }
      }
    }
  }

  /**
   * Connects through the repository, then:
   *
   * In nearby mode → marks the state as loaded
   * In all-locks mode → loads the lock list from backend via paging flow
   */
  internal suspend fun fetchLock(loading: Boolean, selection: String) {
    // Loading always drops the expanded ids, so the Loaded state below then copies an empty list.
    if (loading) {
      stateFlow.update { s ->
        Loading(s.tabs, s.selectedTabIndex)
      }
    }
    lockProvider.deviceConnection.connectToDevice(
      selection,
      prefetch = true,
      scope = viewModelScope
    )

    // Nearby mode ends after connecting. The paged list below is built only for the all-locks tab.
    if (isNearbyTabSelected()) {
      stateFlow.update { s ->
        Loaded(s.selectedTabIndex, s.tabs, s.expandedIds)
      }
      return
    }

    val token = selection
    // Pages hold 20 items, the first load is also 20, and keys start at 0.
    val filter = Pager(
      config = PagingConfig(pageSize = 20, initialLoadSize = 20),
      initialKey = 0,
      pagingSourceFactory = { AccessPagingSource(accessProvider, null, token, null) }
    ).flow

    // collect suspends until the flow completes, so fetchLock does not return while the list is
    // being collected.
    filter.distinctUntilChanged().cachedIn(viewModelScope).collect { page ->
      // The cards keep their expanded state; the screen then shows the loaded list.
      val mapper = LockItemMapper(stateFlow.value.expandedIds, this)
      enabledFlow.value = page.map { mapper.map(it as Lock) }
      stateFlow.update { s -> Loaded(s.selectedTabIndex, s.tabs, s.expandedIds) }
    }
  }

  /**
   * Keeps the current tab and expanded ids so the UI layout does not change.
   */
  internal fun setPermissionDenied() {
    val s = stateFlow.value
    stateFlow.value = BluetoothPermissionDenied(
      selectedTabIndex = s.selectedTabIndex,
      tabs = s.tabs,
      expandedIds = s.expandedIds
    )
  }

  fun refresh(mode: Boolean) {
    viewModelScope.launch {
      RefreshJob(this@BluetoothLockViewModel, mode).run()
    }
  }

  fun isNearbyTabSelected(): Boolean {
    val currentState = stateFlow.value
    // Throws if selectedTabIndex is outside tabs, which holds only indexes 0 and 1.
    return currentState.tabs[currentState.selectedTabIndex].type == LockScope.NEARBY
  }
}
