/*
 * Stores every argument of one call to A_2.l and repeats that call each time it is invoked with a
 * composer, passing the eleven captured values through unchanged.
 */
package app.trip.classification

import androidx.compose.runtime.Composer
import app.compose.runtime.ChangedFlags
import app.geo.RouteSearchEndpoint
import app.compose.ui.Modifier2
import com.google.android.gms.common.api.internal.A_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ExpandableListContent(
    val modifier: Modifier2,
    val leading: RouteSearchEndpoint,
    val spacing: Float,
    val trailing: RouteSearchEndpoint,
    val trailingWidth: Float,
    val onSelect: Function1<Any?, Unit>,
    val onChange: Function1<Any?, Unit>,
    val content: Function2<Composer, Int, Unit>,
    val options: List<Any?>,
    val selections: List<Any?>,
    val onClose: Function1<Any?, Unit>,
    val changed: Int,
    val changedExtra: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags parameter is ignored. The stored changed word is ORed with 1 before
        // ChangedFlags.update, while changedExtra goes through update as is; for example, a stored
        // changed of 0x30 becomes 0x31 first.
        val updatedChanged = ChangedFlags.update(changed or 1)
        val updatedChangedExtra = ChangedFlags.update(changedExtra)
        A_2.l(
            modifier,
            leading,
            spacing,
            trailing,
            trailingWidth,
            onSelect,
            onChange,
            content,
            options,
            selections,
            onClose,
            composer,
            updatedChanged,
            updatedChangedExtra
        )
    }
}
