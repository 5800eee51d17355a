package app.bluetooth3

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.favorites.SharedRideState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 1.6: the Bluetooth state receiver (DI case 24, on the shared state of case 23), registered for adapter state
 * changes as LockAccessActivity.onResume registers it, keeps the shared Bluetooth state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BluetoothStateTest {
    private val application = RuntimeEnvironment.getApplication()

    private fun adapterTurns(state: Int) {
        application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sharedStateFollowsTheAdapter() {
        val shared = SharedRideState()
        val receiver = BluetoothStateReceiver(application, shared)
        application.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        assertNull(shared.sharedFlow.value)

        adapterTurns(BluetoothAdapter.STATE_ON)
        assertEquals(true, shared.sharedFlow.value)
        adapterTurns(BluetoothAdapter.STATE_TURNING_OFF)
        assertEquals(false, shared.sharedFlow.value)
    }
}
