/*
 * Stand-in for Compose's LiveData adapter (androidx.compose.runtime:runtime-livedata). The Maven registry here serves it
 * only from 1.11.0, which does not fit the build's Compose 1.7. Used by app/consents/ui/ConsentsScreen.kt,
 * app/parking2/StopParkingSheet.kt and booking/actions/BookingProcessingLambda.kt.
 */
package androidx.compose.runtime.livedata

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The LiveData's value as Compose state: observed while the composition's lifecycle owner is at least started, and no
 * longer once this leaves the composition. Null until the LiveData has a value.
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = remember { mutableStateOf(if (isInitialized) value else null) }
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
