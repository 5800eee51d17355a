package app.availability2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavatra.android.fluidhub.R

/** The back arrow that the departure and timetable top bars put in their back button. */
@Composable
internal fun BackIcon() {
    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
}
