package app.booking11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity

internal class BookingDetailContent(private val activity: BookingDetailComposeActivity) {
    @Composable
    operator fun invoke() {
        val vm = activity.viewModelDelegate.value
        // ScreenContent gets null until the first booking has been mapped, and recomposes on each
        // new uiState.
        val uiState = vm.uiState.collectAsState()
        AppTheme(false) {
            ScreenContent(activity,  uiState.value)
        }
    }
}
