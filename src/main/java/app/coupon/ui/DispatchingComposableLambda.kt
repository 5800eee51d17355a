/*
 * Replays one stored composable call, chosen from thirty branches by kind, as a (Composer, Int)
 * function. The constructors capture up to three untyped arguments plus a change mask, and the two
 * secondary constructors reorder their arguments before the primary one assigns the slots. On each
 * invoke, the branch for the stored kind casts the slots it needs to the types its target expects,
 * derives change flags from the stored mask, calls the target once and returns. The Int passed to
 * invoke is never read.
 */
package app.coupon.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.account.LogbookViewModel
import app.account.TripScreen
import app.booking.BookingScreens
import app.booking.BookingViewModel
import app.booking.detail.ActionDispatcher
import app.booking.summary.BookingCard
import app.booking.ui.BookingComposables
import app.booking.ui.BookingUi
import app.booking4.BookingDetailHandler
import app.booking5.ParkingComposables
import app.booking5.StopParkingState
import app.compose.content.ContentHost
import app.compose.util.KeyValueComposables
import app.compose.util.ThemeComposables
import app.connections.ConnectionsNavigator
import app.dispatch4.DispatchingFunction0
import app.duration.ParcelableValue
import app.galsalia.GalsaLiaComposables
import app.galsalia.GalsaLiaDetailViewModel
import app.nav.destinations.DestinationComposables
import app.nav.destinations.DestinationViewModel
import app.nav.destinations.GalsaLiaDetailNavParameters
import app.navigation.ViewModelCallback
import app.product.ProductComposables
import app.product.ProductListComposables
import app.product.ProductListRepository
import app.product.ProductViewModel
import app.rideshare.RefreshAndDismissAction
import app.ridesharing.ui.RideSharingComposables
import app.shared.util.SharedHelpers
import app.situation2.SituationComposables
import app.situation2.SituationItemAction
import app.support.SupportCallback
import app.theme.ThemeDismissAction
import app.theme.ThemeState
import app.trip.legs.TripOverviewState
import app.ui.common.FormComposables
import app.ui.common.ListComposables
import app.ui.helpers.DialogHelpers
import app.ui.helpers.LruCache2
import app.ui.lifecycle2.NavigationRoute
import app.ui.model.LoadedProductListState
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.Tsp
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda

/**
 * A kind outside 0 to 28, negative values included, is not rejected; it falls through to the final
 * ValueSection call.
 */
class DispatchingComposableLambda(m0: Any?, m1: Any?, m2: Any?, m3: Int, m4: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

	val kind: Int
	/**
	 * first, second and third take different roles per kind; the branch for that kind fixes which
	 * type each must hold, and a mismatch throws ClassCastException only when invoke runs.
	 */
	val first: Any?
	val second: Any?
	val third: Any?
	val changed: Int

	/**
	 * Every constructor ends here; since the secondaries move arguments between slots, which field
	 * holds a value depends on the overload Kotlin picks for the argument types.
	 */
	init {
		this.kind = m4
		this.first = m0
		this.second = m1
		this.third = m2
		this.changed = m3
	}

	// Takes the first two values in swapped order
	constructor(m0: Any?, m1: Any?, m2: Lambda<*>, m3: Int, m4: Int) : this(m1, m0, m2 as Any?, m3, m4)

	// Takes the callback before the second value
	constructor(m0: Any?, m1: Function1<*, *>, m2: Any?, m3: Int, m4: Int) : this(m0, m2, m1 as Any?, m3, m4)

	override fun invoke(
		p0: Composer,
		p1: Int,
	) {
		if (this.kind ==  0) {
			// changed or 1 sets bit 0 before updateChangedFlags adjusts the mask; with changed = 6
			// the value handed over is updateChangedFlags(7).
			val changedFlags = updateChangedFlags(this.changed or 1)
			val modifier = this.first as Modifier
			val actionDispatcher = this.third as ActionDispatcher
			RideSharingComposables.ProductListSection(modifier, this.second as ProductListRepository, actionDispatcher, p0, changedFlags)
			return
		}
		if (this.kind ==  1) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val bookingCard = this.second as BookingCard
			// Only the Function1 interface is checked by this cast; its type arguments are erased
			// and not verified.
			val onAction = this.third as Function1<Any?, Unit>
			BookingComposables.BookingCardItem(this.first as Modifier, bookingCard, onAction, p0, changedFlags)
			return
		}
		if (this.kind ==  2) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onClick = this.third as Function0<Unit>
			SituationComposables.TripOverview(this.first as Modifier, this.second as TripOverviewState, onClick, p0, changedFlags)
			return
		}
		if (this.kind ==  3) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onValueChange = this.third as Function1<Any?, Unit>
			val onSubmit = this.second as Function1<Any?, Unit>
			// Kind 3 hands third over before second: third goes in as the value-change callback
			// and second as the submit callback.
			FormComposables.TextInputField(this.first as String, onValueChange, onSubmit, p0, changedFlags)
			return
		}
		if (this.kind ==  4) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val requestState = this.second as RideSharingRequestState
			val action = this.third as RefreshAndDismissAction
			// The Modifier in first is passed after the request state here, not as the leading
			// argument.
			RideSharingComposables.RequestStateBanner(requestState, this.first as Modifier, action, p0, changedFlags)
			return
		}
		if (this.kind ==  5) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val navController = this.second as NavController
			// items is cast to List<Any?> without any check of its element types.
			val items = this.third as List<Any?>
			ParkingComposables.NavigationTabs(this.first as Modifier, navController, items, p0, changedFlags)
			return
		}
		if (this.kind ==  6) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onConfirm = this.second as Function0<Unit>
			val onDismiss = this.third as Function0<Unit>
			// The String in first precedes both callbacks, and second and third must both be
			// Function0.
			BookingUi.ActionButton(this.first as String, onConfirm, onDismiss, p0, changedFlags)
			return
		}
		if (this.kind ==  7) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onSelect = this.third as Function1<Any?, Unit>
			TripScreen.LogbookContent(this.first as LogbookViewModel, this.second as Function0<Unit>, onSelect, p0, changedFlags)
			return
		}
		if (this.kind ==  8) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onClick = this.third as Function0<Unit>
			ProductComposables.ProductDetails(this.first as Product, this.second as ProductViewModel, onClick, p0, changedFlags)
			return
		}
		if (this.kind ==  9) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onClick = this.third as Function0<Unit>
			BookingScreens.ProductBooking(this.first as BookingViewModel, this.second as Product, onClick, p0, changedFlags)
			return
		}
		if (this.kind ==  10) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val productListRepository = this.second as ProductListRepository
			val navigationRoute = this.third as NavigationRoute
			// Slots are passed out of order: second as the repository, then first as the list,
			// then third as the route.
			ProductListComposables.ProductList(productListRepository, this.first as List<Any?>, navigationRoute, p0, changedFlags)
			return
		}
		if (this.kind ==  11) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val localDateTime = this.second as LocalDateTime
			val function0 = this.third as Function0<Unit>
			BookingComposables.DateTimeRow(this.first as Modifier, localDateTime, function0, p0, changedFlags)
			return
		}
		if (this.kind ==  12) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val localDateTime = this.first as LocalDateTime
			val actionDispatcher = this.third as ActionDispatcher
			// Both first and second must be LocalDateTime; first is passed before second.
			SharedHelpers.DateRangeSelector(localDateTime, this.second as LocalDateTime, actionDispatcher, p0, changedFlags)
			return
		}
		if (this.kind ==  13) {
			// Unlike every other branch, bit 0 is ORed after updateChangedFlags rather than
			// before: for changed = 6 the result is updateChangedFlags(6) or 1, not
			// updateChangedFlags(7).
			val changedFlags = updateChangedFlags(this.changed) or 1
			// second and third reach the ComposableLambda in first uncast, as its two arguments.
			val firstArgument = this.second
			val secondArgument = this.third
			(this.first as ComposableLambda).invoke(firstArgument, secondArgument, p0, changedFlags)
			return
		}
		if (this.kind ==  14) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val galsaLiaDetailViewModel = this.first as GalsaLiaDetailViewModel
			val callback = this.third as ViewModelCallback
			GalsaLiaComposables.GalsaLiaDetail(galsaLiaDetailViewModel, this.second as GalsaLiaDetailNavParameters, callback, p0, changedFlags)
			return
		}
		if (this.kind ==  15) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val modifier = this.first as Modifier
			val dismissAction = this.third as ThemeDismissAction
			ThemeComposables.ThemePanel(modifier, this.second as ThemeState, dismissAction, p0, changedFlags)
			return
		}
		if (this.kind ==  16) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val function0 = this.second as Function0<Unit>
			val onRetry = this.third as Function0<Unit>
			ListComposables.LoadedProductList(this.first as LoadedProductListState, function0, onRetry, p0, changedFlags)
			return
		}
		if (this.kind ==  17) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val host = this.first as ContentHost
			val content = this.third as ComposableLambda
			// second reaches host.content uncast, between nothing and the content lambda from
			// third.
			host.content(this.second, content, p0, changedFlags)
			return
		}
		if (this.kind ==  18) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onTextChange = this.third as Function1<Any?, Unit>
			val messageText = this.second as String
			// Here first is a Function0, not a Modifier, and the String from second is passed
			// last.
			ParkingComposables.MessageInput(this.first as Function0<Unit>, onTextChange, messageText, p0, changedFlags)
			return
		}
		if (this.kind ==  19) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val onSelect = this.third as Function1<Any?, Unit>
			ParkingComposables.StopParkingContent(this.first as StopParkingState, this.second as Function0<Unit>, onSelect, p0, changedFlags)
			return
		}
		if (this.kind ==  20) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			// Kind 20 passes third before second: the handler from third, then the coordinate from
			// second.
			BookingUi.LocationInfoSection(this.first as String, this.third as BookingDetailHandler, this.second as NormalizedWgs84Coordinate, p0, changedFlags)
			return
		}
		if (this.kind ==  21) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			// Only the Map interface is checked by this cast; key and value types are not
			// verified.
			val map = this.second as Map<String?, String?>
			val function2 = this.third as Function2<Any?, Any?, Any?>
			KeyValueComposables.KeyValueList(this.first as Modifier, map, function2, p0, changedFlags)
			return
		}
		if (this.kind ==  22) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val function0 = this.first as Function0<Unit>
			val composableLambda = this.third as ComposableLambda
			// second must be an LruCache2 and is passed between the function from first and the
			// content lambda from third.
			DialogHelpers.ModalDialog(function0, this.second as LruCache2, composableLambda, p0, changedFlags)
			return
		}
		if (this.kind ==  23) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val str3 = this.second as String
			val str4 = this.third as String
			// The two trailing strings come from second and third in slot order.
			ParkingComposables.ParkingDetails(this.first as Parking, str3, str4, p0, changedFlags)
			return
		}
		if (this.kind ==  24) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val host = this.second as ContentHost
			val composableLambda = this.third as ComposableLambda
			// first must be a NavBackStackEntry and second a ContentHost; both go in slot order
			// ahead of the lambda.
			BookingUi.ProvideLocalsContent(this.first as NavBackStackEntry, host, composableLambda, p0, changedFlags)
			return
		}
		if (this.kind ==  25) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			// second must be a DispatchingFunction0 itself; any other Function0 fails this cast.
			DestinationComposables.DestinationScreen(this.first as DestinationViewModel, this.second as DispatchingFunction0, this.third as String, p0, changedFlags)
			return
		}
		if (this.kind ==  26) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val tsp = this.second as Tsp
			val onSelect = this.third as Function1<Any?, Unit>
			DestinationComposables.TspProductInfo(this.first as Product, tsp, onSelect, p0, changedFlags)
			return
		}
		if (this.kind ==  27) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val label = this.second as String
			// Unlike the casts to non-null types elsewhere, a null third passes this cast and
			// reaches InfoRow as null.
			val num = this.third as Int?
			BookingScreens.InfoRow(this.first as Modifier, label, num, p0, changedFlags)
			return
		}
		if (this.kind ==  28) {
			val changedFlags = updateChangedFlags(this.changed or 1)
			val itemAction = this.third as SituationItemAction
			val navigator = this.second as ConnectionsNavigator
			// third, the item action, is passed before second, the navigator.
			SituationComposables.lockList(this.first as List<Any?>, itemAction, navigator, p0, changedFlags)
			return
		}
		// Reached for every kind not matched above, including 29 and negative values; first must
		// be a Modifier, second a ParcelableValue and third a SupportCallback.
		val changedFlags = updateChangedFlags(this.changed or 1)
		val supportCallback = this.third as SupportCallback
		FormComposables.ValueSection(this.first as Modifier, this.second as ParcelableValue, supportCallback, p0, changedFlags)
	}
}
