package app.booking.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.location2.SectionTitle
import app.theme2.sectionTitleStyle

internal object UpcomingEventsComposable {
    /**
     * Section title built from a fixed string resource and the shared section title style.
     */
    val getInstance: @Composable () -> Unit = {
        SectionTitle(stringResource(2131887037), sectionTitleStyle())
    }

    /** The same content as a static field, which BookingComposables (Java) reads. */
    @JvmField
    val instance = getInstance
}
