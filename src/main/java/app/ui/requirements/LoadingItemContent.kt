/*
 * Composable item for a lazy list that shows a hint text through SharedHelpers, with no icon and
 * at most five lines.
 */
package app.ui.requirements

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.shared.util.SharedHelpers
import com.google.firebase.components.i

object LoadingItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SharedHelpers.showHintTextFieldDefaults(
            text = i.K(2131887059),
            icon = null,
            maxLines = 5
        )
    }
}
