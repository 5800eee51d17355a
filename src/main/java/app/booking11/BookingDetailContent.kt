package app.booking11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity

internal class BookingDetailContent(private val activity: BookingDetailComposeActivity) {
    @Composable
    operator fun invoke() {
        val vm = activity.viewModel
        // ScreenContent gets null until the booking's product type is known, and recomposes on each
        // new value.
        val uiState = vm.readOnlyStateFlow.collectAsState()
        AppTheme(false) {
            ScreenContent(activity,  uiState.value)
        }
    }
}
