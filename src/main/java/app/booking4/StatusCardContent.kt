package app.booking4

import androidx.compose.runtime.Composable
import app.booking5.ProductDetailsUIData
import details.ExpandableSection
import app.ui.theme.AppTheme

/** [mode] 0 draws the section with collapsed location details, any other value wraps it in the app theme. */
class StatusCardContent(
    private val state: ProductDetailsUIData,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            // Location details are always shown collapsed, whatever the incoming state says. The
            // copy leaves the caller's state unchanged.
            0 -> ExpandableSection(
                state.copy(
                    locationSection = state.locationSection.copy(isDetailsExpanded = false)
                )
            )

            else -> AppTheme {
                // Delegates to mode 0 inside the theme.
                StatusCardContent(state, 0).invoke()
            }
        }
    }
}
