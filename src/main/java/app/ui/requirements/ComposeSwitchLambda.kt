/*
 * Stores two loosely typed values, a flag and a version. When invoked, it casts the values to the
 * types that version's composable expects and draws that composable. Several constructors build
 * the same state from differently ordered and typed parameters, and two of them fix the version
 * themselves. Correctness rests on each caller pairing its version with matching values, since
 * nothing is checked before invoke.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.about.msp.ViewModelCallback
import app.actions.ActionComposables
import app.auth.flow.DispatchFunction
import app.availability3.ComposeScreens
import app.booking.ui3.EditableBookingCustomer
import app.booking5.DoorUiData
import app.callback.TaggedLambda
import app.compose.util.ParkingAvailability
import app.damage.ui.FavoriteActionLambda
import app.dispatch4.DispatchingFunction0
import app.dispatch6.ViewUtils
import app.error.CommonUtils
import app.flow.StateHolder
import app.input.InputState
import app.license.PhoneNumberState
import app.newsfeed.ProfileEntry
import app.phone.ui.ContactComposables
import app.registry.ComposeHelpers
import app.ridesharing.searchagent.ActionDispatcher
import app.situation2.damageTypeChip
import app.startup.ScreenComposables
import app.trip.load.ActionModel
import app.ui.helpers.AppHelpers
import app.ui.nodelay.NoDelayItem
import app.ui.support.ScreenHelpers
import app.voucher.VoucherNavAction
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import com.quavatra.biz.api.msc.model.GalsaLiaEnergyForm
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.Requirement
import io.sentry.config.a_2
import app.compose.content2.K1_2
import java.io.Serializable

// Re-invokes one of several composables with the captured values; [version] selects which one.
class ComposeSwitchLambda {
    /**
     * Selects the branch in invoke: 0 to 14 each map to one composable, and any other value,
     * negative included, draws RequirementRow.
     */
    val version: Int
    /**
     * first and second are declared Any? and only get a concrete type from the cast in the chosen
     * branch. A non-null cast such as as String throws if the value is null, while version 11
     * accepts a null first through as Int?.
     */
    val first: Any?
    val second: Any?
    val flag: Boolean
    val mask: Int

    /**
     * The overloads differ in parameter order and types, so each has a distinct signature; the
     * stored fields are the same whatever order the arguments arrive in.
     */
    constructor(
        first: Any?,
        second: Serializable?,
        flag: Boolean,
        mask: Int,
        version: Int,
    ) {
        this.version = version
        this.first = first
        this.second = second
        this.flag = flag
        this.mask = mask
    }

    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        mask: Int,
        version: Int,
    ) {
        this.version = version
        this.first = first
        this.flag = flag
        this.second = second
        this.mask = mask
    }

    /**
     * Fixes the version at 10, the editable text field branch, so second must be the String text
     * and first the callback.
     */
    constructor(
        second: String?,
        first: ViewModelCallback?,
        flag: Boolean,
        mask: Int,
    ) {
        this.version = 10
        this.second = second
        this.first = first
        this.flag = flag
        this.mask = mask
    }

    /**
     * Fixes the version at 9, the parking availability branch, which passes second before flag and
     * first.
     */
    constructor(
        second: String?,
        flag: Boolean,
        first: AvailabilityProbability?,
        mask: Int,
    ) {
        this.version = 9
        this.second = second
        this.flag = flag
        this.first = first
        this.mask = mask
    }

    constructor(
        flag: Boolean,
        first: Serializable?,
        second: Any?,
        mask: Int,
        version: Int,
    ) {
        this.version = version
        this.flag = flag
        this.first = first
        this.second = second
        this.mask = mask
    }

    @Composable
    operator fun invoke() {
        when (version) {
            0 -> AppHelpers.renderEnergyItem(
                first as GalsaLiaEnergyForm,
                second as String,
                flag,
            )

            // A cast to a function type checks only that the value is a one-argument function. A
            // function expecting another parameter type fails only later, when the chip calls it.
            1 -> damageTypeChip(
                first as GreenwheelsDamageType,
                flag,
                second as (GreenwheelsDamageType) -> Unit,
            )

            2 -> a_2.c(
                first as DoorUiData,
                flag,
                second as (DoorUiData) -> Unit,
            )

            3 -> AppHelpers.renderListItem(
                first as ProfileEntry,
                flag,
                second as (ProfileEntry) -> Unit,
            )

            // Branches 4, 5 and 12 pass flag first, unlike most others, so the argument order must
            // follow each callee rather than the field order.
            4 -> ActionComposables.ActionButtons(
                flag,
                first as TaggedLambda,
                second as DispatchingFunction0,
            )

            5 -> ActionComposables.PlanOptions(
                flag,
                first as VoucherNavAction,
                second as ActionDispatcher,
            )

            6 -> ScreenComposables.ToggleSection(
                first as Modifier,
                flag,
                second as (Boolean) -> Unit,
            )

            7 -> ContactComposables.phoneInfoSection(
                first as PhoneNumberState,
                flag,
                second as InputState,
            )

            // Only the List type is checked here; the element type is erased, so any List passes
            // the cast.
            8 -> ScreenHelpers.JourneyList(
                first as List<Nothing>,
                second as String,
                flag,
            )

            9 -> ParkingAvailability(
                second as String,
                flag,
                first as AvailabilityProbability,
            )

            10 -> ViewUtils.EditableTextField(
                second as String,
                first as ViewModelCallback,
                flag,
            )

            11 -> ComposeScreens.ErrorText(
                first as Int?,
                second as ActionModel,
                flag,
            )

            12 -> CommonUtils.SwitchRow(
                flag,
                first as NoDelayItem,
                second as StateHolder,
            )

            13 -> (first as K1_2).a(
                second as () -> Unit,
                flag,
            )

            14 -> ComposeHelpers.BookingCustomerRow(
                first as EditableBookingCustomer,
                flag,
                second as DispatchFunction,
            )

            else -> ComposeHelpers.RequirementRow(
                first as Requirement,
                flag,
                second as FavoriteActionLambda,
            )
        }
    }
}
