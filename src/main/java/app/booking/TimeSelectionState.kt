/*
 * Defines the shared base holding the selection range, optional string resource ids, spinner items
 * and two flags.
 */
package app.booking

import androidx.annotation.StringRes
import java.time.LocalDateTime

/**
 * Both timestamps default to separate LocalDateTime.now() calls, so omitted values may differ
 * slightly.
 */
abstract class TimeSelectionState @JvmOverloads constructor(
    open val selectedStart: LocalDateTime = LocalDateTime.now(),
    open val selectedEnd: LocalDateTime = LocalDateTime.now(),
    @param:StringRes open val startHeaderResId: Int? = null,
    @param:StringRes open val endHeaderResId: Int? = null,
    @param:StringRes open val buttonTextResId: Int? = null,
    open val timeSpinnerItems: List<Any> = emptyList(),
    open val isStartDateSet: Boolean = false,
    open val isSelectionOverlappingOccupancy: Boolean = false
) {
}
