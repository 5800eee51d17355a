/*
 * Holds every argument of one BookingDetailContent.DetailContent call and replays it when invoked
 * with a Composer, so the call can be passed around as a two-argument composable function. The
 * second invoke argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.asset.unlock

import O0.p_2
import V4.ErrorRouteState
import androidx.compose.runtime.Composer
import app.booking.BookingDetailContent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.updateChangedFlags

class PageContentLambda(
    val host: p_2,
    val config: ErrorRouteState,
    val title: String,
    val subtitle: String,
    val label: String,
    val enabled: Boolean,
    val onBack: Function0<Unit>,
    val onPrimary: Function0<Unit>,
    val onSecondary: Function0<Unit>,
    val onDismiss: Function0<Unit>,
    val detail: Function1<Any?, Unit>,
    val body: Function0<Unit>,
    val changed: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only changed gets bit 0 set before updateChangedFlags; flags goes through updateChangedFlags
     * as it is.
     */
    override fun invoke(p1: Composer, p2: Int) {
        BookingDetailContent.DetailContent(
            host,
            config,
            title,
            subtitle,
            label,
            enabled,
            onBack,
            onPrimary,
            onSecondary,
            onDismiss,
            detail,
            body,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(flags),
        )
    }
}
