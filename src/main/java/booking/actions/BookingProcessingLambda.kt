package booking.actions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.ui.screens.BookingProcessingScreen
import app.ui.theme.AppTheme
import com.quavatra.android.fluidhub.ui.feature.booking.all.process.BookingProcessingActivity

/**
 * Content of [BookingProcessingActivity]: the processing screen inside the app theme,
 * shown once the view model has a state.
 */
fun BookingProcessingActivity.screenContent(): @Composable () -> Unit = {
    AppTheme {
        // Nothing is drawn while the LiveData holds no value.
        val state = viewModel.state.observeAsState().value
        if (state != null) {
            // Continue leaves the screen without opening a booking.
            BookingProcessingScreen(
                Modifier.fillMaxSize(),
                state,
                viewModel::onContinueClick,
            )
        }
    }
}
