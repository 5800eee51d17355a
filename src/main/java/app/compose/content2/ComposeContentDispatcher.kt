/*
 * Packs the arguments of any of eighteen composable calls into three untyped slots plus flags, so
 * one class can repeat each of them. Each constructor fixes how its arguments fill first, second
 * and third. Invoke casts its first argument to the Composer, ignores the second, and sets the
 * lowest flag bit. It then uses kind to cast the slots back and call the chosen composable. Slot
 * order often differs from the target's parameter order, so constructors, slots and casts must
 * change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.content2

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import app.calroRen.CalroRenAction
import app.availability3.StateContainer
import app.availability3.showCostCenterItem
import app.availability3.showStopTime
import app.booking.ui2.ActionDispatcher
import app.booking.ui3.drawRideDetails
import app.favorites2.DispatchingCallback
import app.favorites2.EditScreen
import app.news.ui.CategoryIcon
import app.news.ui.CategoryItem
import app.repository.TransactionAction
import app.repository.TransactionScreen
import app.ridesharing4.TripUiState
import app.ui.compose5.actionButtons
import app.ui.screens.BillingAccountSection
import app.ui.screens.DateTimeSection
import app.ui.screens.DatesSection
import app.ui.screens.ImageHeader
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.NewsCategory
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.ProductRideDetails
import com.quavatra.biz.api.msc.model.StopTime
import com.quavatra.biz.api.msc.model.Transaction
import functions.TripleArgFunction
import java.io.Serializable
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/** Recomposition lambdas that call a composable again with the captured values; [kind] selects which. */
class ComposeContentDispatcher private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changedFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 0 and keeps the arguments in call order, matching the MarkerContainer branch.
     */
    constructor(content: ComposableLambda, modifier: Modifier2, otherContent: ComposableLambda, changedFlags: Int) :
            this(0, content, modifier, otherContent, changedFlags)
    /**
     * Puts modifier in second and the Serializable values in first and third. The caller picks
     * kind, so it must name a branch that reads a Modifier2 from second, such as 11 or 15.
     */
    constructor(modifier: Modifier2, first: Serializable, third: Serializable, changedFlags: Int, kind: Int) :
            this(kind, first, modifier, third, changedFlags)
    /**
     * Parameters arrive as first, third, second but are stored as first, second, third. Calling it
     * with (a, b, c, f, k) puts a in first, c in second and b in third.
     */
    constructor(first: Any?, third: Any?, second: Any?, changedFlags: Int, kind: Int) :
            this(kind, first, second, third, changedFlags)
    /**
     * Fixes kind 1 and swaps the outer pair, so content goes to first and state to third, as the
     * StateContainer branch reads them.
     */
    constructor(state: ContainerState, modifier: Modifier2, content: TripleArgFunction<Any?, Any?, Any?, Any?>, changedFlags: Int) :
            this(1, content, modifier, state, changedFlags)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Computed once for every branch, with the lowest bit set before updateChangedFlags.
        val flags = updateChangedFlags(changedFlags or 1)
        // Any kind outside 0–16, negative values included, falls to the DatesSection branch, so a
        // new kind needs its own case before else.
        when (kind) {
            0 -> {
                val content = first as ComposableLambda
                val modifier = second as Modifier2
                val otherContent = third as ComposableLambda
                MarkerContainer(content, modifier, otherContent, composer, flags)
            }
            1 -> {
                val content = first as TripleArgFunction<Any?, Any?, Any?, Any?>
                val modifier = second as Modifier2
                val state = third as ContainerState
                StateContainer(state, modifier, content, composer, flags)
            }
            2 -> {
                val dispatcher = first as ActionDispatcher
                // Slots are read crosswise here: third becomes EditScreen's second argument and
                // second becomes its third.
                val firstAction = third as Function0<Unit>
                val secondAction = second as Function0<Unit>
                EditScreen(dispatcher, firstAction, secondAction, composer, flags)
            }
            3 -> {
                val costCenter = first as CostCenter
                val onSelect = second as Function1<CostCenter, Unit>
                val id = third as String
                // The id from third goes before the callback from second.
                showCostCenterItem(costCenter, id, onSelect, composer, flags)
            }
            4 -> {
                val details = first as ProductRideDetails
                val secondProduct = second as LocationProduct
                val firstProduct = third as LocationProduct
                // Third is passed as the second argument and second as the third.
                drawRideDetails(details, firstProduct, secondProduct, composer, flags)
            }
            5 -> {
                val onClick = first as Function0<Unit>
                val content = second as ComposableLambda
                val account = third as BillingAccount
                // The account from third is passed before the content from second.
                BillingAccountSection(onClick, account, content, composer, flags)
            }
            6 -> {
                // These nullable casts accept null in all three slots, but a non-null value of
                // another type still throws ClassCastException.
                val text = first as String?
                val callback = second as Function0<Unit>?
                val bitmap = third as Bitmap?
                ImageHeader(text, bitmap, callback, composer, flags)
            }
            7 -> {
                // Only third may be null here; it is passed second, and second's text goes last.
                val firstText = first as String
                val thirdText = second as String
                val secondText = third as String?
                CategoryIcon(firstText, secondText, thirdText, composer, flags)
            }
            8 -> {
                val category = first as NewsCategory
                val dispatcher = second as app.software2.ActionDispatcher
                val channel = third as NewsChannel
                // This branch needs the ActionDispatcher from app.software2, a different type from
                // the one kind 2 casts to.
                CategoryItem(category, channel, dispatcher, composer, flags)
            }
            9 -> {
                val key = first as String
                val callback = second as DispatchingCallback
                val values = third as Map<*, *>
                // The map from third comes before the callback from second.
                com.google.firebase.messaging.e_2.p(key, values, callback, composer, flags)
            }
            10 -> {
                val transaction = first as Transaction
                val action = second as TransactionAction
                val text = third as String?
                TransactionScreen(transaction, text, action, composer, flags)
            }
            11 -> {
                val text = first as String
                val modifier = second as Modifier2
                val stopTime = third as StopTime
                // The modifier leads the call although it sits in second, and the text from first
                // follows it.
                showStopTime(modifier, text, stopTime, composer, flags)
            }
            12 -> {
                // The List cast does not check element types, so non-String elements pass this
                // line unchecked.
                val options = first as List<String>
                val onSelect = second as Function1<String, Unit>?
                val selected = third as String?
                app.account.ActionSupport.showOptionList(options, selected, onSelect, composer, flags)
            }
            13 -> {
                val onDismiss = first as Function0<Unit>
                val content = second as ComposableLambda
                val errorState = third as ErrorState
                // ErrorState from third comes before content from second.
                app.account.ErrorDialogs.showErrorDialog(onDismiss, errorState, content, composer, flags)
            }
            14 -> {
                val dateTime = first as OffsetDateTime
                val secondText = second as String
                val firstText = third as String
                // FirstText comes from third and secondText from second, so they swap on the way
                // to DateTimeSection.
                DateTimeSection(dateTime, firstText, secondText, composer, flags)
            }
            15 -> {
                val firstAction = first as CalroRenAction
                val modifier = second as Modifier2
                val secondAction = third as CalroRenAction
                // The modifier from second goes first, then the actions from first and third in
                // that order.
                actionButtons(modifier, firstAction, secondAction, composer, flags)
            }
            16 -> {
                val state = first as TripUiState
                val secondAction = second as Function0<Unit>
                val firstAction = third as Function0<Unit>
                // FirstAction comes from third and secondAction from second.
                com.google.firebase.messaging.r_2.I(state, firstAction, secondAction, composer, flags)
            }
            else -> {
                // OnChange, read from third, is passed before onSelect from second.
                val dateTime = first as LocalDateTime
                val onSelect = second as Function1<LocalDateTime, Unit>
                val onChange = third as Function2<Any?, Any?, Any?>
                DatesSection(dateTime, onChange, onSelect, composer, flags)
            }
        }
        return Unit
    }
}
