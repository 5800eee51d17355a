/*
 * Bundles the arguments of one of five calls into a single two-argument function object, choosing
 * the call by variant. Each public constructor stores its arguments in the shared fields and fixes
 * variant, and invoke casts the fields back according to that variant. Variants 0 to 3 call a
 * composable content function with the stored arguments and the Composer they are given. Variant 4
 * is a measure pass for a scaffold-like layout. It subcomposes and measures the top bar, snackbar,
 * FAB, bottom bar and main content in that order, because later slots use sizes from earlier ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.asset.unlock

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import O0.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.offset
import app.booking.BookingDetailContent
import app.booking.operations.BookingOperationViewModel
import app.feedback.FeedbackComponents
import app.nextevents.NextEventsContent
import app.util.compose.AppHelpers
import androidx.compose.foundation.layout.WindowInsets
import kotlin.Unit
import kotlin.collections.lastIndex
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.repository.v_2
import app.compose.content2.O1_2
import app.compose.content2.T_2
import app.compose.content2.U2_2
import androidx.compose.material.FabSpacing
import app.compose.content2.W2_2
import java.util.ArrayList
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags

/**
 * The constructor is private, so variant always matches the field types set by one of the public
 * constructors; the unchecked casts in invoke rely on that pairing.
 */
class LayoutLambda private constructor(
    val variant: Int,
    val source: Any?,
    val text: Any?,
    val firstSlot: Any?,
    val secondSlot: Any?,
    val thirdSlot: Any?,
    val enabled: Boolean,
    val fourthSlot: Any?,
    val flags: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 3 feeds FeedbackComponents.ContactForm; here fourthSlot holds a List, not a
     * function.
     */
    constructor(
        source: p_2,
        text: List<*>,
        fourthSlot: List<*>,
        enabled: Boolean,
        firstSlot: Function0<Unit>,
        secondSlot: Function2<*, *, *>,
        thirdSlot: Function0<Unit>,
        flags: Int,
    ) : this(3, source, text, firstSlot, secondSlot, thirdSlot, enabled, fourthSlot, flags)

    /**
     * Variant 0 holds the arguments for AppHelpers.RentalErrorContent, in the order that call
     * takes them.
     */
    constructor(
        source: AssetAccessViewModel,
        text: String,
        firstSlot: Function0<Unit>,
        thirdSlot: Function0<Unit>,
        secondSlot: Function1<*, *>,
        enabled: Boolean,
        fourthSlot: Function0<Unit>,
        flags: Int,
    ) : this(0, source, text, firstSlot, secondSlot, thirdSlot, enabled, fourthSlot, flags)

    /**
     * Variant 1 has the same field types as variant 0, but they go to
     * BookingDetailContent.OperationContent.
     */
    constructor(
        source: BookingOperationViewModel,
        text: String,
        firstSlot: Function0<Unit>,
        secondSlot: Function1<*, *>,
        thirdSlot: Function0<Unit>,
        enabled: Boolean,
        fourthSlot: Function0<Unit>,
        flags: Int,
    ) : this(1, source, text, firstSlot, secondSlot, thirdSlot, enabled, fourthSlot, flags)

    /**
     * Variant 4 is the measure pass. source, text, firstSlot and fourthSlot are the top bar,
     * snackbar, FAB and bottom bar content, and secondSlot is the main content. thirdSlot holds
     * the insets, flags gives the FAB position, and enabled selects the shorter FAB offset over a
     * bottom bar.
     */
    constructor(
        source: Function2<*, *, *>,
        text: ComposableLambda,
        firstSlot: Function2<*, *, *>,
        flags: Int,
        enabled: Boolean,
        thirdSlot: WindowInsets,
        fourthSlot: Function2<*, *, *>,
        secondSlot: ComposableLambda,
    ) : this(4, source, text, firstSlot, secondSlot, thirdSlot, enabled, fourthSlot, flags)

    /**
     * Variant 2 holds the arguments for NextEventsContent; enabled comes first to match that
     * call's parameter order.
     */
    constructor(
        enabled: Boolean,
        source: List<*>,
        text: List<*>,
        secondSlot: Function1<*, *>,
        fourthSlot: Function1<*, *>,
        firstSlot: Function0<Unit>,
        thirdSlot: Function0<Unit>,
        flags: Int,
    ) : this(2, source, text, firstSlot, secondSlot, thirdSlot, enabled, fourthSlot, flags)

    /**
     * For variants 0 to 3, p1 is the Composer and p2 is unused. For variant 4, p1 is the
     * SubcomposeMeasureScope, p2 is the boxed Constraints, and the returned value is the measure
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                // The expression flags or 1 sets the lowest changed bit, which Compose restart
                // lambdas use so the call runs instead of skipping; every composable variant does
                // the same.
                AppHelpers.RentalErrorContent(
                    source as AssetAccessViewModel,
                    text as String,
                    firstSlot as Function0<Unit>,
                    thirdSlot as Function0<Unit>,
                    secondSlot as Function1<Any?, Unit>,
                    enabled,
                    fourthSlot as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(flags or 1),
                )
                return Unit
            }

            1 -> {
                BookingDetailContent.OperationContent(
                    source as BookingOperationViewModel,
                    text as String,
                    firstSlot as Function0<Unit>,
                    secondSlot as Function1<Any?, Unit>,
                    thirdSlot as Function0<Unit>,
                    enabled,
                    fourthSlot as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(flags or 1),
                )
                return Unit
            }

            2 -> {
                NextEventsContent(
                    enabled,
                    source as List<Nothing>,
                    text as List<Nothing>,
                    secondSlot as Function1<Any?, Unit>,
                    fourthSlot as Function1<Any?, Unit>,
                    firstSlot as Function0<Unit>,
                    thirdSlot as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(flags or 1),
                )
                return Unit
            }

            3 -> {
                FeedbackComponents.ContactForm(
                    source as p_2,
                    text as List<Nothing>,
                    fourthSlot as List<Nothing>,
                    enabled,
                    firstSlot as Function0<Unit>,
                    secondSlot as Function2<Any?, Any?, Unit>,
                    thirdSlot as Function0<Unit>,
                    p1 as Composer,
                    updateChangedFlags(flags or 1),
                )
                return Unit
            }

            else -> {
                // Measures the top bar, snackbar, FAB, bottom bar and main content slots
                val measureScope = p1 as SubcomposeMeasureScope
                // j is the packed value of the incoming Constraints; width and height are read
                // from it and become the final layout size.
                val j = (p2 as Constraints).a
                val width = Constraints.h(j)
                val height = Constraints.g(j)
                // looseJ is derived from j and is the base constraint for every slot measured
                // below.
                val looseJ = Constraints.a(j, 0, 0, 0, 0, 10)

                // Each top bar measurable is measured against looseJ, and the tallest placeable
                // sets topBarHeight, which is 0 when there is no top bar content.
                val placeablesTopBar =
                    measureScope.i(W2_2.TopBar, source as Function2<Any?, Any?, Any?>)
                val itemsTopBar = ArrayList<Any?>(placeablesTopBar.size)
                for (i in 0 until placeablesTopBar.size) {
                    itemsTopBar.add((placeablesTopBar[i] as Measurable).q(looseJ))
                }
                val maxItemTopBar: Placeable?
                if (itemsTopBar.isEmpty()) {
                    maxItemTopBar = null
                } else {
                    // The strict comparison keeps the first of equal heights: heights 56, 64, 64
                    // pick index 1, giving 64.
                    var maxItem = itemsTopBar[0] as Placeable
                    var maxHeight = maxItem.b
                    val lastIndex = itemsTopBar.lastIndex
                    for (i in 1..lastIndex) {
                        val item = itemsTopBar[i] as Placeable
                        val h = item.b
                        if (maxHeight < h) {
                            maxItem = item
                            maxHeight = h
                        }
                    }
                    maxItemTopBar = maxItem
                }
                val topBarHeight = maxItemTopBar?.b ?: 0

                val placeablesSnackbar =
                    measureScope.i(W2_2.Snackbar, text as Function2<Any?, Any?, Any?>)
                val itemsSnackbar = ArrayList<Any?>(placeablesSnackbar.size)
                // The snackbar and the FAB are measured inside the insets, with width reduced by
                // z0.b plus z0.d and height by z0.a. For example, a width of 400 with b=16, d=16
                // and a=24 leaves 368 wide and 24 less in height.
                val z0: WindowInsets = thirdSlot as WindowInsets
                for (i in 0 until placeablesSnackbar.size) {
                    itemsSnackbar.add(
                        (placeablesSnackbar[i] as Measurable).q(
                            looseJ.offset(
                                -z0.b(measureScope, measureScope.getLayoutDirection()) - z0.d(
                                    measureScope,
                                    measureScope.getLayoutDirection()
                                ),
                                -z0.a(measureScope)
                            )
                        )
                    )
                }
                val maxItemSnackbar: Placeable?
                if (itemsSnackbar.isEmpty()) {
                    maxItemSnackbar = null
                } else {
                    var maxItem = itemsSnackbar[0] as Placeable
                    var maxHeight = maxItem.b
                    val lastIndex = itemsSnackbar.lastIndex
                    for (i in 1..lastIndex) {
                        val item = itemsSnackbar[i] as Placeable
                        val h = item.b
                        if (maxHeight < h) {
                            maxItem = item
                            maxHeight = h
                        }
                    }
                    maxItemSnackbar = maxItem
                }
                // This is 0 when there is no snackbar content, which later makes the snackbar
                // offset 0.
                val snackbarHeight = maxItemSnackbar?.b ?: 0

                val placeablesFab =
                    measureScope.i(W2_2.Fab, firstSlot as Function2<Any?, Any?, Any?>)
                val itemsFab = ArrayList<Any?>(placeablesFab.size)
                for (i in 0 until placeablesFab.size) {
                    itemsFab.add(
                        (placeablesFab[i] as Measurable).q(
                            looseJ.offset(
                                -z0.b(measureScope, measureScope.getLayoutDirection()) - z0.d(
                                    measureScope,
                                    measureScope.getLayoutDirection()
                                ),
                                -z0.a(measureScope)
                            )
                        )
                    )
                }
                val fabContentHeight: O1_2?
                if (itemsFab.isEmpty()) {
                    fabContentHeight = null
                } else {
                    // The widest and tallest values are found separately, so they may come from
                    // different FAB placeables.
                    var maxWidth = (itemsFab[0] as Placeable).a
                    val lastIndexFab = itemsFab.lastIndex
                    var i = 1
                    while (i <= lastIndexFab) {
                        val w = (itemsFab[i] as Placeable).a
                        if (maxWidth < w) {
                            maxWidth = w
                        }
                        i++
                    }
                    var maxHeight = (itemsFab[0] as Placeable).b
                    var j = 1
                    while (j <= lastIndexFab) {
                        val h = (itemsFab[j] as Placeable).b
                        if (maxHeight < h) {
                            maxHeight = h
                        }
                        j++
                    }
                    // A FAB with zero width or zero height counts as absent, so no FAB offset is
                    // computed below.
                    if (maxWidth == 0 || maxHeight == 0) {
                        fabContentHeight = null
                    } else {
                        // FAB position: 0 = start, 2 = end, anything else = centred
                        val offsetX = when (flags) {
                            0 -> if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                                measureScope.n0(FabSpacing)
                            } else {
                                width - measureScope.n0(FabSpacing) - maxWidth
                            }

                            2 -> if (measureScope.getLayoutDirection() == LayoutDirection.Ltr) {
                                width - measureScope.n0(FabSpacing) - maxWidth
                            } else {
                                measureScope.n0(FabSpacing)
                            }

                            else -> (width - maxWidth) / 2
                        }
                        fabContentHeight = O1_2(offsetX, maxHeight)
                    }
                }

                // The bottom bar is subcomposed after the FAB because its content lambda, built by
                // T_2, receives fabContentHeight alongside fourthSlot.
                val placeablesBottomBar =
                    measureScope.i(
                        W2_2.BottomBar,
                        composableLambdaInstance(424088350, true, T_2(5, fabContentHeight, fourthSlot as Function2<Any?, Any?, Any?>))
                    )
                val itemsBottomBar = ArrayList<Any?>(placeablesBottomBar.size)
                for (i in 0 until placeablesBottomBar.size) {
                    itemsBottomBar.add((placeablesBottomBar[i] as Measurable).q(looseJ))
                }
                val maxItemBottomBar: Placeable?
                if (itemsBottomBar.isEmpty()) {
                    maxItemBottomBar = null
                } else {
                    var maxItem = itemsBottomBar[0] as Placeable
                    var maxHeight = maxItem.b
                    val lastIndex = itemsBottomBar.lastIndex
                    for (i in 1..lastIndex) {
                        val item = itemsBottomBar[i] as Placeable
                        val h = item.b
                        if (maxHeight < h) {
                            maxItem = item
                            maxHeight = h
                        }
                    }
                    maxItemBottomBar = maxItem
                }
                // This stays null when there is no bottom bar content, and the offset cases below
                // treat that differently from a zero height.
                val bottomBarHeight = maxItemBottomBar?.b

                // Distance of the FAB from the bottom edge of the layout
                val fabOffsetFromBottom: Int? = if (fabContentHeight != null) {
                    val fabHeight = fabContentHeight.b
                    if (bottomBarHeight == null) {
                        measureScope.n0(FabSpacing) + fabHeight + z0.a(measureScope)
                    } else if (enabled) {
                        bottomBarHeight + fabHeight / 2
                    } else {
                        bottomBarHeight + fabHeight + measureScope.n0(FabSpacing)
                    }
                } else {
                    null
                }
                // The snackbar stacks above the FAB offset if there is one, otherwise above the
                // bottom bar, otherwise above z0.a. A snackbar of 48 over a FAB offset of 108
                // gives 156.
                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: z0.a(measureScope))
                } else {
                    0
                }

                // The main content is limited to the height left below the top bar, for example
                // 800 - 64 = 736.
                val availableMainHeight = height - topBarHeight
                // This is built only after the top and bottom bars are measured, because their
                // placeables and bottomBarHeight are passed into the main content lambda.
                val mainContent = Sc.d_2(
                    z0,
                    measureScope,
                    itemsTopBar,
                    itemsBottomBar,
                    bottomBarHeight,
                    secondSlot as ComposableLambda,
                    6
                )
                val placeablesMainContent =
                    measureScope.i(
                        W2_2.MainContent,
                        composableLambdaInstance(-570781649, true, mainContent)
                    )
                val itemsMainContent = ArrayList<Any?>(placeablesMainContent.size)
                // Each main content measurable gets constraints derived from looseJ and
                // availableMainHeight.
                for (i in 0 until placeablesMainContent.size) {
                    itemsMainContent.add(
                        (placeablesMainContent[i] as Measurable).q(
                            Constraints.a(
                                looseJ,
                                0,
                                0,
                                0,
                                availableMainHeight,
                                7
                            )
                        )
                    )
                }
                // Reports a layout of width by height; U2_2 carries every measured slot list and
                // computed offset into the placement step.
                return measureScope.o0(
                    width,
                    height,
                    v_2.a,
                    U2_2(
                        itemsMainContent,
                        itemsTopBar,
                        itemsSnackbar,
                        itemsBottomBar,
                        itemsFab,
                        topBarHeight,
                        height,
                        snackbarOffsetFromBottom,
                        bottomBarHeight,
                        fabContentHeight,
                        fabOffsetFromBottom
                    )
                )
            }
        }
    }
}
