package app.news3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.firebase.components.i
import app.compose.content2.H0_2
import app.compose.content2.w4

internal object DropdownItemLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text = i.K(R.string.feedback_list_filter_reset_one)
        val localTypography = w4.b.current
        // The color comes from H0_2.a.current at composition time, unlike the fixed color resource
        // used by other labels.
        Text(
            text = text,
            color = H0_2.a.current.e(),
            style = localTypography.j
        )
    }
}
