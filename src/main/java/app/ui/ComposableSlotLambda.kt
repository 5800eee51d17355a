/*
 * Captures one state object, nine callback or data slots and the changed flags through one of ten
 * constructors, each tied to one composable, and on invocation calls that composable again with
 * the same values. The constructor sets variant and decides which concrete type sits in each
 * field; invoke reads variant and casts every field back to the type that constructor took. All
 * fields are val and set exactly once, so the pairing between constructor and branch cannot drift
 * after construction. The composer comes from the caller, while the changed argument is not used.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.about.msp.ViewModelCallback
import app.account.ActionFunction
import app.availability2.DepartureListAppBarData
import app.availability2.SituationsAppBarData
import app.availability3.ComposeHelpers
import app.base.ReceiverActionLambda
import app.bluetooth.lock2.DispatchingFunction
import app.bluetooth.lock2.TicketListState
import app.booking.GridData
import app.booking.TimeSelectionState
import app.booking.damage.DamagesActivityAction
import app.booking.detail.ActionDispatcher
import app.booking.sync.LaunchPlacePickerAction
import app.booking.sync.RouteSheetAction
import app.booking.ui.DamageIdentificationScreen
import app.booking.ui.ScreenContent
import app.callback.DispatchLambda
import app.callback.TaggedLambda
import app.callback.updateChangedFlags
import app.connections.ConnectionsNavigator
import app.content.Search
import app.content.SectionContent
import app.coroutine.SwitchLambda
import app.damage.report.DamageState
import app.torretix.TorreTixViewModel
import app.details.BookingDetailContent
import app.dispatch3.ReferenceDispatcher
import app.dispatch4.DispatchingFunction0
import app.favorites.map.RefreshMapAction
import app.favorites.map.SheetActionInvoker
import app.geo.LocationDetailsAppBarData
import app.keys.CommunityScreens
import app.lock.ui.LockListScreen
import app.products.ProductListRepository
import app.ridesharing2.ReservationState
import app.ridesharing2.RideSharingDetailsUi
import app.situation2.viewStateContent
import app.startup.ScreenComposables
import app.trip.load.ActionModel
import app.ui.handlers.ConnectionInvitationViewState
import app.ui.helpers.AppHelpers
import app.ui.model.DamageIdentificationInfo
import app.ui2.BookingState2
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda that calls one of several composables again with its captured
 * arguments; [variant] selects the composable.
 */
class ComposableSlotLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Fixed per constructor, from 0 to 9. Branches 0 through 8 in invoke match explicitly, and 9,
     * the only other value any constructor sets, lands in the else branch.
     */
    @JvmField val variant: Int
    /**
     * Always passed as the first argument of the target composable; typed Any? because each
     * constructor stores a different state type, from SectionContent to
     * ConnectionInvitationViewState.
     */
    @JvmField val model: Any?
    @JvmField val action: Function0<*>
    /**
     * Declared as Function0<*>, so each type a constructor accepts for this slot, such as
     * LaunchPlacePickerAction or ActionModel, must implement it; branch 3 forwards it without a
     * cast.
     */
    @JvmField val secondaryAction: Function0<*>
    /**
     * Typed with the base Function interface so it accepts a function of any arity: a Function1 in
     * variant 3, a Function0 in variant 7, and other callback types elsewhere.
     */
    @JvmField val callback: Function<*>
    /**
     * Not limited to functions: variant 5 stores a String here, variant 7 a
     * DepartureListAppBarData and variant 8 a ProductListRepository.
     */
    @JvmField val extra: Any?
    @JvmField val detail: Any?
    @JvmField val handler: Any?
    @JvmField val payload: Any?
    @JvmField val onEvent: Any?
    @JvmField val changedFlags: Int

    /**
     * Field names are slots, not roles. In every constructor the parameter order equals the
     * argument order its branch in invoke uses, so adding or reordering a parameter means editing
     * that branch in step, or the casts there may throw ClassCastException at runtime.
     */
    constructor(
        model: SectionContent,
        action: ReceiverActionLambda,
        secondaryAction: ReceiverActionLambda,
        callback: RouteSheetAction,
        extra: ReceiverActionLambda,
        detail: ReceiverActionLambda,
        handler: ReceiverActionLambda,
        onEvent: ActionDispatcher,
        payload: RouteSheetAction,
        changedFlags: Int,
    ) : super(2) {
        // Ties this instance to branch 0, which calls viewStateContent.
        this.variant = 0
        this.model = model
        this.action = action
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.onEvent = onEvent
        this.payload = payload
        // Stored as given; the lowest bit is added only when invoke runs, so every call sends the
        // same flag value.
        this.changedFlags = changedFlags
    }
    /**
     * Same slot layout as the first constructor except that payload comes before onEvent, matching
     * the argument order ScreenContent receives in branch 1.
     */
    constructor(
        model: Search,
        action: ReceiverActionLambda,
        secondaryAction: LaunchPlacePickerAction,
        callback: LaunchPlacePickerAction,
        extra: ReceiverActionLambda,
        detail: ReceiverActionLambda,
        handler: RouteSheetAction,
        payload: ReceiverActionLambda,
        onEvent: ActionDispatcher,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 1
        this.model = model
        this.action = action
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.payload = payload
        this.onEvent = onEvent
        this.changedFlags = changedFlags
    }
    /**
     * Variant 2 puts onEvent second and keeps action as a plain Function0<*>, which invoke passes
     * to BookingDetailContent.show without any cast.
     */
    constructor(
        model: ReservationState,
        onEvent: Function1<*, *>,
        callback: ActionDispatcher,
        extra: TaggedLambda,
        detail: Function2<*, *, *>,
        handler: Function2<*, *, *>,
        action: Function0<*>,
        payload: Function1<*, *>,
        secondaryAction: ReceiverActionLambda,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 2
        this.model = model
        this.onEvent = onEvent
        this.callback = callback
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.action = action
        this.payload = payload
        this.secondaryAction = secondaryAction
        this.changedFlags = changedFlags
    }
    /**
     * Mostly generic function types; action and secondaryAction need no cast in branch 3 because
     * their declared field type already is Function0<*>.
     */
    constructor(
        model: RideSharingDetailsUi,
        onEvent: Function1<*, *>,
        action: Function0<*>,
        callback: Function1<*, *>,
        extra: Function1<*, *>,
        detail: Function2<*, *, *>,
        handler: Function2<*, *, *>,
        payload: Function1<*, *>,
        secondaryAction: Function0<*>,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 3
        this.model = model
        this.onEvent = onEvent
        this.action = action
        this.callback = callback
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.payload = payload
        this.secondaryAction = secondaryAction
        this.changedFlags = changedFlags
    }
    /**
     * Variant 4 takes a DispatchLambda as action and three DamagesActivityAction values, all
     * forwarded to renderDamageSheetContent.
     */
    constructor(
        model: DamageState,
        action: DispatchLambda,
        secondaryAction: ReceiverActionLambda,
        callback: ReceiverActionLambda,
        extra: ReceiverActionLambda,
        onEvent: ActionDispatcher,
        detail: DamagesActivityAction,
        handler: DamagesActivityAction,
        payload: DamagesActivityAction,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 4
        this.model = model
        this.action = action
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.extra = extra
        this.onEvent = onEvent
        this.detail = detail
        this.handler = handler
        this.payload = payload
        this.changedFlags = changedFlags
    }
    /**
     * Only action, secondaryAction and callback hold function values here; extra and detail hold
     * strings, handler an image, payload a list and onEvent a DamageIdentificationInfo, all
     * forwarded unchanged to DamageIdentificationScreen.
     */
    constructor(
        model: TorreTixViewModel,
        extra: String,
        detail: String,
        handler: GreenwheelsVehicleImage,
        payload: List<*>,
        onEvent: DamageIdentificationInfo,
        action: ReceiverActionLambda,
        secondaryAction: DamagesActivityAction,
        callback: DamagesActivityAction,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 5
        this.model = model
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.payload = payload
        this.onEvent = onEvent
        this.action = action
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.changedFlags = changedFlags
    }
    /**
     * handler carries a TimeSelectionState rather than a callback, and action is stored as a plain
     * Function0<*> passed straight to CalendarSheet.
     */
    constructor(
        model: GridData,
        action: Function0<*>,
        handler: TimeSelectionState,
        secondaryAction: ActionFunction,
        callback: ActionFunction,
        extra: ActionFunction,
        onEvent: ActionDispatcher,
        detail: ActionFunction,
        payload: ActionDispatcher,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 6
        this.model = model
        this.action = action
        this.handler = handler
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.extra = extra
        this.onEvent = onEvent
        this.detail = detail
        this.payload = payload
        this.changedFlags = changedFlags
    }
    /**
     * The three leading slots hold app bar data objects and payload a String, while the last four
     * take RefreshMapAction, SheetActionInvoker, Function0 and ReferenceDispatcher values for
     * BookingDetailContent.appBar.
     */
    constructor(
        model: LocationDetailsAppBarData,
        extra: DepartureListAppBarData,
        detail: SituationsAppBarData,
        handler: BookingState2,
        payload: String,
        action: RefreshMapAction,
        secondaryAction: SheetActionInvoker,
        callback: Function0<*>,
        onEvent: ReferenceDispatcher,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 7
        this.model = model
        this.extra = extra
        this.detail = detail
        this.handler = handler
        this.payload = payload
        this.action = action
        this.secondaryAction = secondaryAction
        this.callback = callback
        this.onEvent = onEvent
        this.changedFlags = changedFlags
    }
    /**
     * secondaryAction and callback both use the ActionDispatcher from the searchagent package,
     * written with its full name because a different ActionDispatcher is imported; the branch 8
     * casts name the same qualified type.
     */
    constructor(
        model: TicketListState,
        extra: ProductListRepository,
        detail: List<*>,
        action: DispatchingFunction0,
        onEvent: ReferenceDispatcher,
        secondaryAction: app.ridesharing.searchagent.ActionDispatcher,
        handler: DispatchingFunction,
        payload: ConnectionsNavigator,
        callback: app.ridesharing.searchagent.ActionDispatcher,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 8
        this.model = model
        this.extra = extra
        this.detail = detail
        this.action = action
        this.onEvent = onEvent
        this.secondaryAction = secondaryAction
        this.handler = handler
        this.payload = payload
        this.callback = callback
        this.changedFlags = changedFlags
    }
    /**
     * The only constructor setting 9, which no explicit branch matches, so it relies on the else
     * branch of invoke.
     */
    constructor(
        model: ConnectionInvitationViewState,
        action: SwitchLambda,
        secondaryAction: ActionModel,
        onEvent: ViewModelCallback,
        handler: ViewModelCallback,
        callback: ActionModel,
        extra: ActionModel,
        detail: ActionModel,
        payload: ViewModelCallback,
        changedFlags: Int,
    ) : super(2) {
        this.variant = 9
        this.model = model
        this.action = action
        this.secondaryAction = secondaryAction
        this.onEvent = onEvent
        this.handler = handler
        this.callback = callback
        this.extra = extra
        this.detail = detail
        this.payload = payload
        this.changedFlags = changedFlags
    }

    /**
     * Reuses the composer handed in but ignores changed; each branch passes changedFlags with the
     * lowest bit set, through updateChangedFlags, as its last argument.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts fields to exactly the types its constructor accepted, so a mismatch
        // between variant and stored types could only come from a constructor and branch edited
        // out of step.
        when (this.variant) {
            // Branch 0 sends the nine slots in the same order as the first constructor, ending
            // with onEvent then payload.
            0 -> viewStateContent(
                this.model as SectionContent,
                this.action as ReceiverActionLambda,
                this.secondaryAction as ReceiverActionLambda,
                this.callback as RouteSheetAction,
                this.extra as ReceiverActionLambda,
                this.detail as ReceiverActionLambda,
                this.handler as ReceiverActionLambda,
                this.onEvent as ActionDispatcher,
                this.payload as RouteSheetAction,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 1 differs from branch 0 only in its target and in sending payload before
            // onEvent.
            1 -> ScreenContent(
                this.model as Search,
                this.action as ReceiverActionLambda,
                this.secondaryAction as LaunchPlacePickerAction,
                this.callback as LaunchPlacePickerAction,
                this.extra as ReceiverActionLambda,
                this.detail as ReceiverActionLambda,
                this.handler as RouteSheetAction,
                this.payload as ReceiverActionLambda,
                this.onEvent as ActionDispatcher,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 2 casts to generic Function1 and Function2 types; these casts check only the
            // interface, not the type arguments.
            2 -> BookingDetailContent.show(
                this.model as ReservationState,
                this.onEvent as Function1<*, *>,
                this.callback as ActionDispatcher,
                this.extra as TaggedLambda,
                this.detail as Function2<*, *, *>,
                this.handler as Function2<*, *, *>,
                this.action,
                this.payload as Function1<*, *>,
                this.secondaryAction as ReceiverActionLambda,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 3 leaves action and secondaryAction uncast, as their field types already
            // match Function0<*>.
            3 -> CommunityScreens.communityScreen(
                this.model as RideSharingDetailsUi,
                this.onEvent as Function1<*, *>,
                this.action,
                this.callback as Function1<*, *>,
                this.extra as Function1<*, *>,
                this.detail as Function2<*, *, *>,
                this.handler as Function2<*, *, *>,
                this.payload as Function1<*, *>,
                this.secondaryAction,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 4 forwards the damage state with its dispatch and activity callbacks.
            4 -> AppHelpers.renderDamageSheetContent(
                this.model as DamageState,
                this.action as DispatchLambda,
                this.secondaryAction as ReceiverActionLambda,
                this.callback as ReceiverActionLambda,
                this.extra as ReceiverActionLambda,
                this.onEvent as ActionDispatcher,
                this.detail as DamagesActivityAction,
                this.handler as DamagesActivityAction,
                this.payload as DamagesActivityAction,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 5 casts the string, image and list slots back from Any? before calling
            // DamageIdentificationScreen.
            5 -> DamageIdentificationScreen(
                this.model as TorreTixViewModel,
                this.extra as String,
                this.detail as String,
                this.handler as GreenwheelsVehicleImage,
                this.payload as List<*>,
                this.onEvent as DamageIdentificationInfo,
                this.action as ReceiverActionLambda,
                this.secondaryAction as DamagesActivityAction,
                this.callback as DamagesActivityAction,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 6 passes action without a cast, followed by the TimeSelectionState held in
            // handler.
            6 -> ScreenComposables.CalendarSheet(
                this.model as GridData,
                this.action,
                this.handler as TimeSelectionState,
                this.secondaryAction as ActionFunction,
                this.callback as ActionFunction,
                this.extra as ActionFunction,
                this.onEvent as ActionDispatcher,
                this.detail as ActionFunction,
                this.payload as ActionDispatcher,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 7 passes payload cast to String as the fifth argument, after the three app
            // bar data objects and handler.
            7 -> BookingDetailContent.appBar(
                this.model as LocationDetailsAppBarData,
                this.extra as DepartureListAppBarData,
                this.detail as SituationsAppBarData,
                this.handler as BookingState2,
                this.payload as String,
                this.action as RefreshMapAction,
                this.secondaryAction as SheetActionInvoker,
                this.callback as Function0<*>,
                this.onEvent as ReferenceDispatcher,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            // Branch 8 is the last explicit value; any variant other than 0 to 8 falls through to
            // ComposeHelpers.showScreenContent below.
            8 -> LockListScreen.renderLockList(
                this.model as TicketListState,
                this.extra as ProductListRepository,
                this.detail as List<*>,
                this.action as DispatchingFunction0,
                this.onEvent as ReferenceDispatcher,
                this.secondaryAction as app.ridesharing.searchagent.ActionDispatcher,
                this.handler as DispatchingFunction,
                this.payload as ConnectionsNavigator,
                this.callback as app.ridesharing.searchagent.ActionDispatcher,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
            else -> ComposeHelpers.showScreenContent(
                this.model as ConnectionInvitationViewState,
                this.action as SwitchLambda,
                this.secondaryAction as ActionModel,
                this.onEvent as ViewModelCallback,
                this.handler as ViewModelCallback,
                this.callback as ActionModel,
                this.extra as ActionModel,
                this.detail as ActionModel,
                this.payload as ViewModelCallback,
                composer,
                updateChangedFlags(this.changedFlags or 1),
            )
        }
    }
}
