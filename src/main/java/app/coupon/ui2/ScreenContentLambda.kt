/*
 * Stores the arguments for one of four screen-level composables and emits it when invoked with a
 * Composer: a lock overview, a location stop screen, a scaffold layout or a detail card, chosen by
 * caseIndex. Each constructor sets caseIndex and distributes its arguments over seven untyped
 * slots by parameter name, plus enabled and flags. invoke casts the slots back in the order the
 * chosen composable takes them. Three branches pass a change mask derived from the stored flags,
 * while the scaffold branch runs its own skip test on p2 and passes flags itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coupon.ui2

import androidx.compose.material.ScaffoldLayout
import androidx.compose.runtime.Composer
import app.bluetooth.lock2.DispatchingFunction
import cards.DetailCardComposables
import com.quavatra.biz.api.msc.model.LocationStop
import composablelambda.ComposableContent
import composablelambda.ComposableContents
import detail.DetailActions
import detail.DetailBody
import detail.DetailFooter
import detail.DetailHeader
import kotlin.jvm.functions.Function3
import handlers.ClickHandler
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import lockscreens.LockScreenComposables
import material.BarContentLambda
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.ScaffoldState
import repository.ProductListRepository
import retry.RetryAction
import app.callback.ComposerImpl
import screenactions.ScreenAction
import screens.ScreenComposables
import select.SelectCallback
import stops.StopInfo
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/**
 * The untyped slots mean different things per case. In case 2, for instance, enabled and flags
 * become ScaffoldLayout's own leading arguments rather than the usual Boolean and mask.
 */
class ScreenContentLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val label: Any?,
    @JvmField val items: Any?,
    @JvmField val content: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val flags: Int,
    @JvmField val subject: Any?,
    @JvmField val extra: Any?,
    @JvmField val handler: Any?,
    @JvmField val renderer: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Stores caseIndex 3, which the else branch renders as a detail card.
     */
    constructor(
        items: Modifier,
        content: DetailHeader,
        subject: DetailBody,
        label: String,
        extra: DetailFooter,
        handler: DetailActions,
        renderer: List<*>,
        enabled: Boolean,
        flags: Int,
    ) : this(3, label, items, content, enabled, flags, subject, extra, handler, renderer)

    /**
     * Selects case 1. The DispatchingFunction is stored in renderer and the ClickHandler in
     * content.
     */
    constructor(
        items: LocationStop,
        subject: StopInfo,
        label: String,
        renderer: DispatchingFunction,
        content: ClickHandler,
        extra: Function1<*, *>,
        handler: Function1<*, *>,
        enabled: Boolean,
        flags: Int,
    ) : this(1, label, items, content, enabled, flags, subject, extra, handler, renderer)

    /**
     * Selects case 0. items holds a second String next to label, and handler holds the repository.
     */
    constructor(
        label: String,
        content: ScreenAction,
        enabled: Boolean,
        subject: ScreenAction,
        handler: ProductListRepository,
        items: String,
        renderer: SelectCallback,
        extra: RetryAction,
        flags: Int,
    ) : this(0, label, items, content, enabled, flags, subject, extra, handler, renderer)

    /**
     * Selects case 2. handler and renderer never reach ScaffoldLayout directly, only through the
     * BarContentLambda built in invoke.
     */
    constructor(
        enabled: Boolean,
        flags: Int,
        label: Function2<*, *, *>,
        items: ComposableContent,
        content: Function2<*, *, *>,
        subject: WindowInsets,
        extra: Function2<*, *, *>,
        handler: Function3,
        renderer: ScaffoldState,
    ) : this(2, label, items, content, enabled, flags, subject, extra, handler, renderer)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // flags with the lowest bit set goes through updateChangedFlags, but case 2 does not use
        // the result.
        val mask = updateChangedFlags(flags or 0x1)
        when (caseIndex) {
            0 -> {
                LockScreenComposables.LockOverview(
                    label as String?,
                    content as ScreenAction?,
                    enabled,
                    subject as ScreenAction?,
                    handler as ProductListRepository?,
                    items as String?,
                    renderer as SelectCallback?,
                    extra as RetryAction?,
                    composer,
                    mask,
                )
            }
            1 -> {
                ScreenComposables.LocationStopScreen(
                    items as LocationStop?,
                    subject as StopInfo?,
                    label as String?,
                    renderer as DispatchingFunction?,
                    content as ClickHandler?,
                    extra as Function1<*, *>?,
                    handler as Function1<*, *>?,
                    enabled,
                    composer,
                    mask,
                )
            }
            2 -> {
                // Uses the raw changed mask and flags, not the updated ones.
                if (((p2 as Int) and 3) == 2 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // handler and renderer are packed into a BarContentLambda with the number 4
                    // and handed to ComposableContents.remember under a fixed key. The returned
                    // value becomes ScaffoldLayout's fifth argument.
                    val barContent = ComposableContents.remember(
                        433906483,
                        composer,
                        BarContentLambda(4, handler as Function3?, renderer as ScaffoldState?),
                    )
                    // The raw flags field is passed as ScaffoldLayout's second argument, next to
                    // enabled, and the final argument is the constant 24576 rather than mask.
                    ScaffoldLayout(
                        enabled,
                        flags,
                        label as Function2<*, *, *>?,
                        items as ComposableContent?,
                        barContent,
                        content as Function2<*, *, *>?,
                        subject as WindowInsets?,
                        extra as Function2<*, *, *>?,
                        composer,
                        24576,
                    )
                }
            }
            else -> {
                // Covers case 3 and any other index outside 0 to 2, casting items to the Modifier
                // and renderer to the List.
                DetailCardComposables.DetailCard(
                    items as Modifier?,
                    content as DetailHeader?,
                    subject as DetailBody?,
                    label as String?,
                    extra as DetailFooter?,
                    handler as DetailActions?,
                    renderer as List<*>?,
                    enabled,
                    composer,
                    mask,
                )
            }
        }
        return Unit
    }
}
