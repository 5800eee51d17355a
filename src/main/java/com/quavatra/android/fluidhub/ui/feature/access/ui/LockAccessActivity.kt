/*
 * Hosts the lock access screen for one community id taken from the launching intent. The id goes
 * to the view model, a coroutine watches the view model's devmenu events and leaves the screen
 * once setup succeeds, and Compose draws the content. Without the id the activity finishes at once
 * and shows nothing. While resumed, a Bluetooth state receiver is registered and its shared state
 * seeded, and onPause unregisters it again, so the two callbacks must stay paired.
 */
package com.quavatra.android.fluidhub.ui.feature.access.ui

import android.bluetooth.BluetoothAdapter
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.GeneratedActivityBase
import app.bluetooth3.BluetoothStateReceiver
import kotlinx.coroutines.launch
import app.bluetooth.lock2.BluetoothLockViewModel
import app.bluetooth.lock2.LockAccessContent
import locking.LockManager
import app.theme5.ButtonStyle
import viewmodel.ViewModelBinding

class LockAccessActivity : GeneratedActivityBase(8) {

    lateinit var lockManager: LockManager
    lateinit var bluetoothBroadcastReceiver: BluetoothStateReceiver
    lateinit var stateHolder: app.favorites.SharedRideState

    /**
     * The binding is added to pendingObservers while the activity is being constructed, before
     * onCreate runs; the view model itself is only created on first access.
     */
    val viewModel: BluetoothLockViewModel by viewModels<BluetoothLockViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val id = intent.extras?.getString(EXTRA_LOCK_COMMUNITY_ID)
        if (id != null) {
            viewModel.pendingLockId = id

            // lifecycleScope cancels this collector when the activity is destroyed. Only
            // SetupSuccess acts, and every other event is dropped.
            lifecycleScope.launch {
                viewModel.devmenuEvents.collect { event ->
                    when (event) {
                        is BluetoothLockViewModel.DevmenuSetupEvent.SetupSuccess -> {
                            onBackPressed()
                        }
                        else -> {}
                    }
                }
            }
            setContent {
                LockAccessContent()
            }
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Reading a lateinit property before it is set throws, so the receiver is touched only
        // once it has been assigned.
        if (::bluetoothBroadcastReceiver.isInitialized) {
            unregisterReceiver(bluetoothBroadcastReceiver)
        }
    }

    override fun onResume() {
        super.onResume()

        if (::bluetoothBroadcastReceiver.isInitialized) {
            registerReceiver(bluetoothBroadcastReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

            val receiver = bluetoothBroadcastReceiver
            // Registering only covers later toggles, so the current state is seeded here; a device
            // without an adapter counts as disabled.
            val isBluetoothEnabled =
                getSystemService(android.bluetooth.BluetoothManager::class.java)?.adapter?.isEnabled ?: false
            receiver.bluetoothStateProvider.sharedState.value = isBluetoothEnabled
        }
    }

    companion object {
        const val EXTRA_LOCK_COMMUNITY_ID = "community_id"
    }
}
