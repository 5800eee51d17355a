/*
 * Renders one of five composables chosen by kind, holding the arguments as untyped fields and
 * casting them to each target's parameter types when invoked. The meaning of each field depends on
 * kind. For example, modifier is a Modifier for kind 0, kind 1 and the fallback, a
 * PhoneVerificationState for kind 2 and a TripType for kind 3. If a field's value does not fit the
 * cast for the chosen kind, invoke throws; this includes a default null cast to a non-null type.
 */
package app.rideshare

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.account.ActionFunction
import app.account.DateFilterHandler
import app.account.InfoCard
import app.account.RegistrationState
import app.booking.ui2.ActionDispatcher
import app.booking.ui2.CreateRideAction
import app.callback.TaggedLambda
import app.dispatch3.PhoneVerificationScreen
import app.dispatch3.PhoneVerificationState
import app.booking10.BookingActionDispatcher
import app.actions2.ActionLambda
import app.base.ReceiverActionLambda
import app.navigation.ViewModelCallback
import app.ui.lifecycle2.NavigationRoute
import app.ui.helpers2.ComposeUtils
import app.registry.ComposeHelpers
import app.payment4.TripType
import app.ridesharing.edit.RideSharingState
import app.dispatch9.CallbackDispatcher as ReceiverCallbackDispatcher
import java.time.LocalTime

/**
 * Called as a composable body of type (Composer?, Int) -> Unit, with all of its state captured at
 * construction.
 */
internal class SharingContentLambda(
    private val kind: Int,
    private val modifier: Any? = null,
    private val state: Any? = null,
    private val items: Any? = null,
    private val selection: Any? = null,
    private val onClick: Any? = null,
    private val callback: Any? = null,
    private val onTabSelected: Any? = null,
    private val onCommunityClick: Any? = null,
    private val onDismiss: Any? = null,
    private val onRefresh: Any? = null,
    private val changed: Int = 0,
) : Function2<Composer?, Int, Unit> {
    /**
     * Each branch passes the stored changed mask with bit 0 set, so a stored 4 is passed as 5 and
     * a stored 5 stays 5.
     */
    override fun invoke(
        composer: Composer?,
        changed1: Int,
    ) {
        // Values 0 to 3 pick specific screens; every other value, including negatives, falls
        // through to RideOfferDetails.
        when (kind) {
            0 -> {
                // Kind 0 passes the ListPair tab state and the item list, and casts the last four
                // callbacks to navigation and dispatcher types.
                ComposeUtils.RideListScreen(
                    modifier as Modifier,
                    state as ListPair,
                    items as List<*>,
                    selection as ProductListRepository,
                    onClick as (() -> Unit),
                    callback as (() -> Unit),
                    onTabSelected as NavigationRoute,
                    onCommunityClick as app.booking.detail.ActionDispatcher,
                    onDismiss as app.booking.detail.ActionDispatcher,
                    onRefresh as ReceiverActionLambda,
                    composer,
                    changed or 1,
                )
            }

            1 -> {
                // Kind 1 reorders the fields: state is a RegistrationState, and both items and
                // callback are passed as lists.
                InfoCard(
                    modifier as Modifier,
                    selection as ProductListRepository,
                    onClick as ActionFunction,
                    onTabSelected as TaggedLambda,
                    onCommunityClick as DateFilterHandler,
                    state as RegistrationState,
                    items as List<*>,
                    onDismiss as DateFilterHandler,
                    callback as List<*>,
                    onRefresh as DateFilterHandler,
                    composer,
                    changed or 1,
                )
            }

            2 -> {
                // Kind 2 uses modifier for the verification state and passes selection as a
                // composable lambda, so no Modifier is passed.
                PhoneVerificationScreen.renderVerificationState(
                    modifier as PhoneVerificationState,
                    state as InputState,
                    onClick as (() -> Unit),
                    onTabSelected as ((String) -> Unit),
                    onCommunityClick as ((String) -> Unit),
                    callback as (() -> Unit),
                    onRefresh as (() -> Unit),
                    items as (() -> Unit),
                    selection as ((Composer?, Int) -> Unit),
                    onDismiss as (() -> Unit),
                    composer,
                    changed or 1,
                )
            }

            3 -> {
                // Kind 3 leads with the onClick and callback handlers. state and selection are
                // both LocalTime values, and modifier is the trip type.
                ComposeHelpers.TripDatePicker(
                    onClick as ViewModelCallback,
                    callback as CreateRideAction,
                    items as List<*>,
                    modifier as TripType,
                    state as LocalTime,
                    selection as LocalTime,
                    onTabSelected as ActionDispatcher,
                    onCommunityClick as ActionDispatcher,
                    onDismiss as ActionDispatcher,
                    onRefresh as ActionDispatcher,
                    composer,
                    changed or 1,
                )
            }

            else -> {
                // The fallback mixes dispatcher types: callback, onRefresh and items are
                // BookingActionDispatcher, while onCommunityClick, onDismiss and selection are
                // InternalCallbackDispatcher.
                RideOfferDetails(
                    modifier as Modifier,
                    state as RideSharingState,
                    onClick as ActionLambda,
                    callback as BookingActionDispatcher,
                    onRefresh as BookingActionDispatcher,
                    onTabSelected as ReceiverCallbackDispatcher,
                    onCommunityClick as InternalCallbackDispatcher,
                    onDismiss as InternalCallbackDispatcher,
                    items as BookingActionDispatcher,
                    selection as InternalCallbackDispatcher,
                    composer,
                    changed or 1,
                )
            }
        }
    }
}
