/*
 * Holds one shared composable lambda that a lazy list can use as an item showing a header text.
 */
package app.profile
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.content2.LocalTypography
import app.compose.content2.Text2
import com.google.firebase.components.i

/**
 * Section header shown as an item of a lazy list.
 */
internal object LazyItemContent {
    /**
     * The text is whatever i.K returns for the section-header string id. It uses the current
     * typography's header style and 16dp of vertical padding.
     */
    val instance: @Composable ((LazyItemScope).() -> Unit) = {
        Text2(
            text = i.K(R.string.profile_section_header),
            style = LocalTypography.current.headerStyle,
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}
