/*
 * Routes every value emitted into one FlowCollector to one of many unrelated handlers, chosen by
 * the integer kind fixed at construction. Each branch casts owner and state to the types that kind
 * needs, so a mismatched pairing fails at runtime with a ClassCastException. Most branches either
 * transform the value and forward it to owner, used as a downstream collector, or write a derived
 * state object into a view model. Kinds 1 and 25 both go through buildMenuItems, which branches on
 * kind again: kind 1 builds the account menu and kind 25 builds news content. The class itself
 * keeps no mutable state between emissions.
 */
package app.account

import accountmenu.AccountMenuViewModel
import accountmenu.LoadMspTask
import accountmenu.LoadTokenTask
import activitynavigation.ActivityNavigator
import android.location.Location
import android.net.Uri
import android.util.Log
import androidx.activity.BackEventCompat
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.LoadType
import androidx.paging.PagingData
import androidx.paging.PagingDataPresenter
import androidx.paging.map
import app.booking4.BookingDetailViewModel
import bookings.BookingItemsViewModel
import bookings.BookingTspViewModel
import com.quavatra.android.fluidhub.common.config.BillingFeature
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import com.quavatra.android.fluidhub.data.model.BookingDataWithTrip
import com.quavatra.android.fluidhub.data.model.TimestampedLocation
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.Destination
import com.quavatra.biz.api.msc.model.LocationGroup
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.Origin
import com.quavatra.biz.api.msc.model.RideSharingOffer
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserConsents
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import com.google.android.gms.maps.model.LatLngBounds
import communityitems.CommunityOption
import communitypicker.CommunityPickerState
import communitypicker.CommunityPickerViewModel
import communitytype.CommunityVisibility
import contact.ContactUiState
import contact.ContactViewModel
import contactform.ContactForm
import contactform.FormField
import contactform.MessageType
import contactform.MessageTypeOption
import app.availability3.AppResources
import favorite.FavoriteLocation
import favoriteitems.FavoriteItem
import favoritelist.FavoriteListViewModel
import geo.GeoLocation
import groupdetail.GroupDetailViewModel
import groupitems.UserGroupItemMapper
import imaging.BitmapDecoder
import kotlin.Triple
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locationutil.LocationFormatter
import mapcamera.FitBoundsUpdate
import mapping.ModelMappers
import maps.MapConverters
import menuitems.ActionButtonItem
import menuitems.BadgeType
import menuitems.BillingStatusItem
import menuitems.LoginHeaderItem
import menuitems.MenuItem
import menuitems.NavigationEntryItem
import menuitems.SectionHeaderItem
import menuitems.TextEntryItem
import menuitems.UserHeaderItem
import navigation.AboutDestination
import navigation.AccountSettingsDestination
import navigation.BillingDestination
import navigation.BookingsDestination
import navigation.CommunitiesDestination
import navigation.GroupDetailDestination
import navigation.LegalDestination
import navigation.LogbookDestination
import navigation.NewsDestination
import navigation.NotificationSettingsDestination
import navigation.PaymentDestination
import navigation.ProfileDestination
import navigation.RegisterDestination
import navigation.SearchAgentsDestination
import navigation.SessionDestination
import navigation.SupportEmailDestination
import navigation.VouchersDestination
import navigation.WebPageDestination
import navoptions.NavOptionPresets
import nearby.NearbyState
import nearby.NearbyViewModel
import nearbyitems.NearbyLocationItem
import news.NewsContent
import news.NewsState
import news.NewsViewModel
import newscategory.NewsCategoryContent
import newscategory.NewsCategoryState
import newscategory.NewsCategoryViewModel
import newsitems.CategoriesItem
import newsitems.ChannelItem
import registration.RegisterTask
import app.auth.flow.RegistrationState
import registration.RegistrationViewModel
import repository.LocationResolver
import signup.SignupConsents
import sorting.DistanceComparator
import tracking.TrackedLocation
import tsp.TspLookup

/**
 * Flow collector shared by several screens. [kind] selects what an emitted value is turned into;
 * [owner] and [state] hold the objects that kind works with.
 */
@Suppress("UNCHECKED_CAST")
class AccountSuspendLambda(
    val kind: Int,
    val owner: Any,
    val state: Any?,
) : FlowCollector<Any?> {
    /**
     * Suspends until the chosen branch, including any downstream emit, has finished, so a slow
     * downstream collector slows the upstream flow too.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: owner is the downstream collector and state is a PagedListViewModel.
            // PagingData.map returns new paging data whose items pass through PagedItemTransform
            // as pages load, and that result is forwarded instead of the original.
            0 -> {
                val transformed = (value as PagingData).map(
                    PagedItemTransform(state as PagedListViewModel, null),
                )
                (owner as FlowCollector<Any?>).emit(transformed)
            }
            // Kind 1 builds the account menu. The value may be null, in which case both the
            // account and the meta model are treated as absent.
            1 -> buildMenuItems(value as Pair<*, *>?)
            // Kind 2 needs a non-null BookingData; a null value throws at the cast.
            2 -> loadTripForBooking(value as BookingData)
            // Kind 3 handles predictive back gestures: owner is a MutableState set to true on each
            // event, and the gesture progress, which BackEventCompat reports from 0 to 1, is
            // passed to the float state's p.
            3 -> {
                val backEvent = value as BackEventCompat
                (owner as MutableState<Any?>).value = true
                (state as MutableFloatState).p(backEvent.progress)
            }
            // Kind 4: the search-agent activity from owner supplies the navigator.
            4 -> {
                val navigator = (owner as CreateEditSearchAgentActivity).navigator()
                // Only an exact true opens SearchAgentsDestination(true); false and null both
                // finish the activity.
                if ((state as Boolean?) == true) {
                    (navigator as ActivityNavigator).navigate(SearchAgentsDestination(true))
                } else {
                    (navigator as ActivityNavigator).activity.finish()
                }
            }
            // Kind 5 does no work of its own: it passes state as the LoadType and the value to
            // owner's b.
            5 -> (owner as R2.M0_2).b(state as LoadType, value as R2.L_2)
            6 -> {
                // Kind 6 handles paging events from a PagingDataPresenter held in owner.
                val event = value as R2.j0_2
                // The message string is built only when verbose logging is enabled for the
                // "Paging" tag, so ordinary runs skip the formatting.
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val collector = owner as PagingDataPresenter
                // Switches to the context held in the presenter's a and runs R2.f1_2 with the
                // event, the presenter and the PagingData from state, suspending until it returns.
                withContext(collector.a, R2.f1_2(event, collector, state as PagingData, null))
            }
            // Kind 7 refreshes a group detail screen from each emitted account. State holds the id
            // of the group to show.
            7 -> {
                val account = value as UserAccount
                val groupId = state as String?
                val group = account.groups.firstOrNull { it.id == groupId }
                val viewModel = owner as GroupDetailViewModel
                if (group != null) {
                    viewModel.group.j(UserGroupItemMapper.map(group, null))
                }
                // This runs whether or not a group was found, so the loading call happens even
                // when the group is missing.
                viewModel.loading.j(false)
            }
            // Kind 8 pairs the account held in state with each emitted meta model. Either may be
            // null, which matches the nullable Pair that buildMenuItems reads for kind 1.
            8 -> {
                val metaModel = value as MetaModel?
                (owner as FlowCollector<Any?>).emit(Pair(state as UserAccount?, metaModel))
            }
            9 -> {
                // Remember a failure thrown downstream before passing it on.
                try {
                    (owner as FlowCollector<Any?>).emit(value)
                } catch (throwable: Throwable) {
                    (state as Ref.ObjectRef<Throwable>).element = throwable
                    // Rethrowing keeps the downstream failure propagating. The ObjectRef in state
                    // keeps the last thrown value for any code that shares that reference.
                    throw throwable
                }
            }
            // Kind 10 turns a list of favorites into a NearbyState for the nearby screen, with
            // state holding the NearbyViewModel.
            10 -> {
                val favorites = value as List<FavoriteLocation>
                val collector = owner as FlowCollector<Any?>
                val viewModel = state as NearbyViewModel
                // The device position is read once per emission rather than once per favorite, so
                // every distance in one list is measured from the same point.
                val position = viewModel.locationProvider.currentLocation()
                // When no position is available, deviceLocation stays null; the distance then
                // becomes null and formatDistance receives null as its first argument.
                val deviceLocation = if (position != null) LocationFormatter.toAndroidLocation(position) else null
                val items = favorites.map { favorite ->
                    val tsp = TspLookup.getTsp(viewModel.tspRepository, favorite.location.tspId)
                    // The repository result is cast to a non-null LocationGroup, so a missing
                    // group for a favorite throws and aborts the whole emission.
                    val locationGroup = viewModel.tspRepository.getLocationGroup(
                        favorite.location.locationGroupId,
                        favorite.location.tspId,
                    ) as LocationGroup
                    val distanceText = LocationFormatter.formatDistance(
                        deviceLocation,
                        LocationFormatter.toLocation(favorite.location.coordinate),
                    )
                    val location = favorite.location
                    val distance = if (deviceLocation != null) {
                        val coordinate = ModelMappers.toCoordinate(location.coordinate)
                        // Location.distanceBetween writes the distance in metres into index 0 and
                        // bearings into the later slots, which is why the array has three
                        // elements.
                        val results = FloatArray(3)
                        Location.distanceBetween(
                            coordinate.latitude,
                            coordinate.longitude,
                            deviceLocation.latitude,
                            deviceLocation.longitude,
                            results,
                        )
                        // Truncates the metres to an Int; for example, 152.9 becomes 152.
                        results[0].toInt()
                    } else {
                        null
                    }
                    val image = viewModel.imageLoader.loadIcon(
                        tspId = location.tspId,
                        locationGroupId = location.locationGroupId,
                    )
                    val stop = location.stop
                    // The situations flag is true only when the list has at least one entry; a
                    // null or empty list gives false. Stop services and schedule are null when the
                    // location has no stop.
                    NearbyLocationItem(
                        favorite.favoriteStopOrPoi.locationId,
                        location.tspId,
                        location.locationGroupId,
                        locationGroup,
                        null,
                        location.coordinate,
                        location.name,
                        distance,
                        !location.situations.isNullOrEmpty(),
                        stop?.transitServices,
                        location.bikesharingStation,
                        location.parking,
                        location.stop?.schedule,
                        tsp,
                        image,
                        distanceText,
                    )
                }
                // An empty favorites list still emits a NearbyState, with no items.
                collector.emit(NearbyState(items))
            }
            // Kind 11 puts each freshly emitted location into the favorite held in state. copy
            // keeps every other field of the favorite as it was.
            11 -> {
                val location = value as com.quavatra.biz.api.msc.model.Location
                val favorite = state as FavoriteLocation
                (owner as FlowCollector<Any?>).emit(favorite.copy(location = location))
            }
            // Kind 12 caps each emitted list at the limit in state. A null limit passes the list
            // through whole.
            12 -> {
                val results = value as List<Any?>
                val limit = state as Int?
                (owner as FlowCollector<Any?>).emit(if (limit != null) results.take(limit) else results)
            }
            // Kind 13 orders each list by distance from a position that the suspend function in
            // state supplies anew on each emission.
            13 -> {
                val results = value as List<Any?>
                val collector = owner as FlowCollector<Any?>
                val position = (state as suspend () -> GeoLocation?).invoke()
                // Without a position the list is copied in its incoming order. Otherwise
                // sortedWith, which is stable, orders it with DistanceComparator built from the
                // position and 2.
                val sorted = if (position == null) {
                    results.toList()
                } else {
                    results.sortedWith(DistanceComparator(position, 2) as Comparator<Any?>)
                }
                collector.emit(sorted)
            }
            // Kind 14 resolves each tracked sample with the LocationResolver in state and emits
            // the result paired with the sample's status.
            14 -> {
                val sample = value as TrackedLocation
                // The cast fails if a sample's location is not a TimestampedLocation.
                val location = sample.location as TimestampedLocation
                val collector = owner as FlowCollector<Any?>
                val resolved = (state as LocationResolver).resolve(location)
                collector.emit(Pair(resolved, sample.status))
            }
            // Kind 15 turns an origin-destination pair into a camera update covering both points.
            15 -> {
                val route = value as Pair<*, *>
                val origin = route.first as Origin
                val destination = route.second as Destination
                val start = ModelMappers.toCoordinate(origin.coordinate)
                val end = ModelMappers.toCoordinate(destination.coordinate)
                // Both converted points are passed to the builder's b, and its a yields the
                // bounds, so the resulting FitBoundsUpdate spans the route's two ends.
                val builder = LatLngBounds.Builder()
                builder.b(MapConverters.toLatLng(start))
                builder.b(MapConverters.toLatLng(end))
                val bounds: LatLngBounds = builder.a()
                (owner as FlowCollector<Any?>).emit(FitBoundsUpdate(bounds))
            }
            // Kind 16 tracks focus: owner is the list of currently active Focus interactions and
            // state a Boolean MutableState.
            16 -> {
                val interaction = value as Interaction
                val activeInteractions = owner as MutableList<Any?>
                if (interaction is FocusInteraction.Focus) {
                    activeInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    // An Unfocus removes the Focus object held in its a, so each Focus is removed
                    // only by its own matching Unfocus.
                    activeInteractions.remove(interaction.a)
                }
                (state as MutableState<Any?>).value = activeInteractions.isNotEmpty()
            }
            // Kind 17 navigates to each emitted route, using the back-stack entry held in state to
            // decide how.
            17 -> {
                val route = value as String
                val entry = (state as State<Any?>).value as NavBackStackEntry?
                val currentRoute = entry?.b?.X
                val navController = owner as NavHostController
                // While the "loading" route is showing, navigation goes through n with the
                // replaceLoading preset; any other current route uses o with just the route.
                if (currentRoute == "loading") {
                    navController.n(route, NavOptionPresets.replaceLoading)
                } else {
                    navController.o(route)
                }
            }
            // Kind 18 publishes a loaded news category. Title and subtitle are read from the
            // current state so that they survive the update.
            18 -> {
                val result = value as NewsCategoryResult
                val viewModel = owner as NewsCategoryViewModel
                val stateFlow = viewModel.state
                val title = (stateFlow.value as NewsCategoryState).title()
                val subtitle = (viewModel.state.value as NewsCategoryState).subtitle()
                // The channel from state may be null; it is stored alongside the emitted result.
                stateFlow.value = NewsCategoryContent(result, state as NewsChannel?, title, subtitle)
            }
            // Kind 19 starts sign-up from an email, password and consents triple.
            19 -> {
                val input = value as Triple
                val email = input.a as String
                val password = input.b as String
                val consents = input.c as SignupConsents
                (owner as NavHostController).o("loading")
                val activity = state as RegistrationActivity
                // lifecycleScope cancels RegisterTask if the activity's lifecycle is destroyed
                // before it finishes.
                activity.lifecycleScope.launch(
                    block = RegisterTask(activity, email, password, consents, null),
                )
            }
            // Kind 20 needs a non-null Msp for the registration state.
            20 -> submitGroupRegistration(value as Msp)
            // Kind 21 keeps a collection of active hover, focus and press interactions and
            // republishes them as a bit mask.
            21 -> {
                val interaction = value as Interaction
                val isStarted = interaction is HoverInteraction.Enter || interaction is FocusInteraction.Focus || interaction is PressInteraction.Press
                val tracked = owner as U.y_2
                if (isStarted) {
                    // Start events are added through a; each end event removes the start event
                    // held in its a through c.
                    tracked.a(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    tracked.c(interaction.a)
                } else if (interaction is FocusInteraction.Unfocus) {
                    tracked.c(interaction.a)
                } else if (interaction is PressInteraction.Release) {
                    tracked.c(interaction.a)
                } else if (interaction is PressInteraction.Cancel) {
                    tracked.c(interaction.a)
                }
                val content = tracked.a
                val size = tracked.b
                var flags = 0
                val target = state as l0.b0_2
                // Reads the first b entries of tracked.a and sets focus to 1, hover to 2 and press
                // to 4. For example, an active hover and press give 2 or 4, which is 6.
                for (index in 0 until size) {
                    when (content[index] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                        else -> {}
                    }
                }
                // The mask is passed to p on the a of the target in state; any other interaction
                // type adds no bit.
                target.a.p(flags)
            }
            // Kind 22 pre-fills the contact form from the account in the emitted pair, with state
            // holding an optional argument for the description.
            22 -> {
                val account = (value as Pair<*, *>).first as UserAccount
                val user = account.userData
                val viewModel = owner as ContactViewModel
                viewModel.user = user
                val userData = account.userData
                // Missing first or last names or a missing email become empty strings, which later
                // count as blank.
                val lastName = FormField(
                    "lastName",
                    AppResources.resources.getString(2131886247),
                    userData.lastName ?: "",
                    false,
                )
                val firstName = FormField(
                    "firstName",
                    AppResources.resources.getString(2131886240),
                    userData.firstName ?: "",
                    false,
                )
                val fields = listOf(
                    lastName,
                    firstName,
                    FormField(
                        "email",
                        AppResources.resources.getString(2131886239),
                        userData.email ?: "",
                        false,
                    ),
                )
                // listOfNotNull drops the car damage type unless the view model has a vehicle
                // booking, so the options number four or five.
                val messageTypes = listOfNotNull(
                    MessageType.GENERAL,
                    MessageType.APP_FEEDBACK,
                    MessageType.APP_QUESTION,
                    MessageType.DAMAGE_REPORT,
                    if (viewModel.vehicleBooking != null) MessageType.CAR_DAMAGE_REPORT else null,
                )
                val typeOptions = messageTypes.mapIndexed { index, type ->
                    val label = when (type) {
                        MessageType.GENERAL -> AppResources.resources.getString(2131887086)
                        MessageType.APP_FEEDBACK -> AppResources.resources.getString(2131887084)
                        MessageType.APP_QUESTION -> AppResources.resources.getString(2131887085)
                        MessageType.DAMAGE_REPORT -> AppResources.resources.getString(2131887088)
                        MessageType.CAR_DAMAGE_REPORT -> AppResources.resources.getString(2131887087)
                    }
                    // Only the first option, GENERAL, starts selected.
                    MessageTypeOption(label, type, index == 0)
                }
                val descriptionLabel = AppResources.resources.getString(2131887075)
                val descriptionArgument = state as String?
                val descriptionText = if (descriptionArgument != null) {
                    AppResources.resources.getString(2131887075, descriptionArgument)
                } else {
                    ""
                }
                val description = FormField("description", descriptionLabel, descriptionText, false)
                // The same field list is passed in two positions. The licence plate is empty when
                // the account has no vehicle.
                val form = ContactForm(
                    fields,
                    typeOptions,
                    description,
                    emptyList(),
                    fields,
                    account.userData.vehicle?.licensePlate ?: "",
                )
                // True when any of the three pre-filled fields is blank, for example when the
                // account has no email.
                val hasBlankField = fields.any { it.value.isBlank() }
                val uiState = ContactUiState(form, hasBlankField)
                viewModel.state.value = uiState
            }
            // Kind 23 moves an animated offset held in owner to each emitted target.
            23 -> {
                val target = (value as Offset).a
                val animatable = owner as X.c_2
                // Start a separate update only when both offsets are specified and differ.
                if ((animatable.e() as Offset).a.isSpecified &&
                    target.isSpecified &&
                    Offset.f((animatable.e() as Offset).a) != Offset.f(target)
                ) {
                    (state as CoroutineScope).launch(block = app.flow.A_2(animatable, target, null))
                } else {
                    // Used when either offset is unspecified or the two are equal, passing the
                    // target straight to the animatable's f.
                    animatable.f(Offset(target))
                }
            }
            // Kind 24 maps favorites to list items with an icon, using the view model from state
            // for each lookup.
            24 -> {
                val favorites = value as List<FavoriteLocation>
                val collector = owner as FlowCollector<Any?>
                val items = favorites.map { favorite ->
                    val image = (state as FavoriteListViewModel).imageLoader.loadIcon(
                        null,
                        favorite.location.tspId,
                        favorite.location.locationGroupId,
                    )
                    FavoriteItem(favorite.favoriteStopOrPoi.locationId, favorite.location.name, image)
                }
                // An empty list of favorites emits an empty list of items.
                collector.emit(items)
            }
            // Kind 25 goes through buildMenuItems, whose non-1 branch builds news content; the
            // value must be a non-null pair of channels and categories.
            25 -> buildMenuItems(value as Pair<*, *>?)
            // Kind 26 builds community picker options for the ride-sharing offer held in state.
            26 -> {
                val communities = value as List<Community>
                val offer = state as RideSharingOffer
                val selectedCommunityIds = offer.communities
                val viewModel = owner as CommunityPickerViewModel
                // With no communities there are no options at all, not even the public one.
                val options = if (communities.isNotEmpty()) {
                    // The public option is selected only when the offer has no community list. An
                    // empty list therefore selects nothing.
                    val publicOption = CommunityOption(
                        "public",
                        AppResources.resources.getString(2131888362),
                        CommunityVisibility.PUBLIC,
                        null,
                        selectedCommunityIds == null,
                        null,
                        null,
                    )
                    // For example, with communities A and B and an offer listing only B, public
                    // and A are unselected and B is selected.
                    val communityOptions = communities.map { community ->
                        CommunityOption(
                            community.id,
                            community.name,
                            CommunityVisibility.PRIVATE,
                            BitmapDecoder.decode(community.icon),
                            selectedCommunityIds != null && selectedCommunityIds.contains(community.id),
                            community.reward,
                            null,
                        )
                    }
                    listOf(publicOption) + communityOptions
                } else {
                    emptyList()
                }
                val pickerState = CommunityPickerState(offer, options, false, 12)
                viewModel.state.value = pickerState
            }
            // Kind 27 emits the TSP matching the booking's tspId, looked up through the view model
            // in state.
            27 -> {
                val booking = value as BookingData
                val collector = owner as FlowCollector<Any?>
                collector.emit(TspLookup.getTsp((state as BookingTspViewModel).tspRepository, booking.booking.tspId))
            }
            else -> {
                // Every kind not matched above, including out-of-range values, maps bookings to
                // list items.
                val booking = value as BookingData
                val collector = owner as FlowCollector<Any?>
                collector.emit((state as BookingItemsViewModel).toBookingItem(booking))
            }
        }
    }

    /**
     * Used by kind 2, with state holding a string key. Both calls run in order, so the detail load
     * waits for the cached trip.
     */
    suspend fun loadTripForBooking(bookingData: BookingData) {
        val tripAvailable = bookingData.booking.priveRex.tripAvailable
        // The result is cast to a non-null Trip, so a null result throws before any details are
        // loaded.
        val trip = (owner as BookingDetailViewModel).loadCachedBooking(tripAvailable, state as String) as Trip
        (owner as BookingDetailViewModel).loadBookingDetails(BookingDataWithTrip(bookingData, trip))
    }

    /**
     * Shared by kinds 1 and 25; the inner branch on kind picks the account menu or the news list.
     */
    suspend fun buildMenuItems(pair: Pair<*, *>?) {
        when (kind) {
            1 -> {
                val scope = owner as CoroutineScope
                val viewModel = state as AccountMenuViewModel
                // The MSP and the token load concurrently in the owner's scope. Both are awaited
                // before any item is built, and a failure in either is rethrown by its await.
                val mspRequest = scope.async(block = LoadMspTask(viewModel, null))
                val tokenRequest = scope.async(block = LoadTokenTask(viewModel, null))
                val msp = mspRequest.await() as Msp?
                val token = tokenRequest.await() as String?
                val account = pair?.first as UserAccount?
                val metaModel = pair?.second as MetaModel?
                val schema = FlavorConfig.get()
                val usersEnabled = schema.users.enabled
                val items = ArrayList<MenuItem>()
                // Users disabled gives a login header. A signed-in account gives a greeting
                // header. Otherwise there is no header.
                val header: MenuItem? = if (!usersEnabled) {
                    LoginHeaderItem
                } else if (account != null) {
                    val firstName = account.userData.firstName
                    // The greeting resource is formatted with the first name when there is one; a
                    // second resource is used otherwise.
                    val greeting = if (firstName != null) {
                        AppResources.resources.getString(2131888219, firstName)
                    } else {
                        AppResources.resources.getString(2131888218)
                    }
                    val image = BitmapDecoder.decode(account.userData.image)
                    UserHeaderItem(greeting, image)
                } else {
                    null
                }
                if (header != null) {
                    items.add(header)
                }
                if (viewModel.groupJoinOption.isAvailable()) {
                    // Adds a login header only if none is present, so there is never more than
                    // one, for example when users are disabled.
                    if (items.none { it is LoginHeaderItem }) {
                        items.add(LoginHeaderItem)
                    }
                    items.add(ActionButtonItem(RegisterDestination(true, null, 6)))
                }
                // Billing status appears only with the feature flag and an account present.
                if (schema.billing.features.contains(BillingFeature.ShowBillingStatus) && account != null) {
                    // A deactivated or closed billing account always gets a status item. Otherwise
                    // only UNVERIFIED and VERIFICATION_REQUESTED get one, and other states add
                    // nothing.
                    if (!account.billingDeactivated && account.billingState != UserAccount.BillingState.CLOSED) {
                        if (account.billingState == UserAccount.BillingState.UNVERIFIED) {
                            items.add(
                                BillingStatusItem(
                                    msp?.supportHotline,
                                    msp?.title,
                                    AppResources.resources.getString(2131888198),
                                    AppResources.resources.getString(2131888197),
                                ),
                            )
                        } else if (account.billingState == UserAccount.BillingState.VERIFICATION_REQUESTED) {
                            items.add(
                                BillingStatusItem(
                                    msp?.supportHotline,
                                    msp?.title,
                                    AppResources.resources.getString(2131888200),
                                    AppResources.resources.getString(2131888199),
                                ),
                            )
                        }
                    } else {
                        items.add(
                            BillingStatusItem(
                                msp?.supportHotline,
                                msp?.title,
                                AppResources.resources.getString(2131888196),
                                AppResources.resources.getString(2131888195),
                            ),
                        )
                    }
                }
                // Account entries come in a fixed order: groups, billing, payment, vouchers,
                // logbook, bookings, communities, session, account settings, then any configured
                // extra entries.
                if (account != null) {
                    // Only groups marked displayToUser appear, each opening its own
                    // GroupDetailDestination.
                    val visibleGroups = account.groups.filter { it.displayToUser }
                    val sectionItems = ArrayList<MenuItem>()
                    val sectionSchema = FlavorConfig.get()
                    if (visibleGroups.isNotEmpty()) {
                        val groupItems = ArrayList<MenuItem>()
                        // One title resource is used for exactly one visible group and another for
                        // several.
                        val title = if (visibleGroups.size == 1) {
                            AppResources.resources.getString(2131888281)
                        } else {
                            AppResources.resources.getString(2131888280)
                        }
                        val padding = app.repository.E_2.S(8)
                        // The !! throws if AppResources has no context yet.
                        val textColor = ContextCompat.getColor(AppResources.context!!, 2131034152)
                        val backgroundColor = ContextCompat.getColor(AppResources.context!!, 2131034241)
                        groupItems.add(SectionHeaderItem(title, textColor, backgroundColor, padding))
                        for (group in visibleGroups) {
                            groupItems.add(UserGroupItemMapper.map(group, GroupDetailDestination(group)))
                        }
                        sectionItems.addAll(groupItems)
                    }
                    if (FlavorConfig.get().billing.enabled) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165844,
                                AppResources.resources.getString(2131888251),
                                BillingDestination,
                            ),
                        )
                    }
                    // Payment also needs a payment provider on the account.
                    if (sectionSchema.payment.enabled && account.psp != null) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131166067,
                                AppResources.resources.getString(2131888240),
                                PaymentDestination,
                            ),
                        )
                    }
                    if (sectionSchema.billing.features.contains(BillingFeature.Vouchers)) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165847,
                                AppResources.resources.getString(2131888285),
                                VouchersDestination,
                            ),
                        )
                    }
                    if (sectionSchema.general.features.contains(FluidGoFeature.Logbook)) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165905,
                                AppResources.resources.getString(2131888225),
                                LogbookDestination,
                            ),
                        )
                    }
                    if (sectionSchema.booking.enabled) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165638,
                                AppResources.resources.getString(2131888201),
                                BookingsDestination.overview,
                            ),
                        )
                    }
                    if (sectionSchema.general.features.contains(FluidGoFeature.Communities)) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165663,
                                AppResources.resources.getString(2131888213),
                                CommunitiesDestination,
                            ),
                        )
                    }
                    // The session entry appears only when a token was loaded.
                    if (token != null) {
                        sectionItems.add(
                            NavigationEntryItem(
                                2131165742,
                                AppResources.resources.getString(2131887001),
                                SessionDestination,
                            ),
                        )
                    }
                    // Account settings is always added for a signed-in account.
                    sectionItems.add(
                        NavigationEntryItem(
                            2131165755,
                            AppResources.resources.getString(2131888178),
                            AccountSettingsDestination,
                        ),
                    )
                    val additionalEntries = sectionSchema.users.additionalAccountSectionEntries
                    if (additionalEntries != null) {
                        for (entry in additionalEntries) {
                            // Titles and icons are resolved by resource name at runtime.
                            val entryTitle = AppResources.string(
                                AppResources.resourceId(entry.entryTitleTranslationName, "string"),
                            )
                            val icon = AppResources.resourceId(entry.entryIconDeviceAssetName, "drawable")
                            // Without its own detail title name, the entry's title name is used
                            // again for the detail title.
                            val detailTitleName = entry.detailTitleTranslationName ?: entry.entryTitleTranslationName
                            val detailTitle = AppResources.string(AppResources.resourceId(detailTitleName, "string"))
                            // Optionally pass the session token to the linked page as a query parameter.
                            val url = if (entry.addTokenBearerURLParam && token != null && token.length > 0) {
                                val detailUrl = entry.detailURL
                                // replace removes every "Bearer " occurrence; for example, "Bearer
                                // abc" becomes bearer=abc. Uri.Builder encodes the value.
                                val bearer = token.replace("Bearer ", "")
                                Uri.parse(detailUrl).buildUpon().appendQueryParameter("bearer", bearer).build()
                                    .toString()
                            } else {
                                entry.detailURL
                            }
                            sectionItems.add(NavigationEntryItem(icon, entryTitle, WebPageDestination(detailTitle, url, 4)))
                        }
                    }
                    items.addAll(sectionItems)
                }
                // The trailing entries are added for every user, signed in or not.
                val canEditProfile = ModelMappers.canEditProfile(metaModel)
                val entries = ArrayList<MenuItem>()
                // The profile entry needs both users enabled and a meta model that allows profile
                // edits.
                if (FlavorConfig.get().users.enabled && canEditProfile) {
                    entries.add(
                        TextEntryItem(AppResources.resources.getString(2131888241), null, ProfileDestination, 6),
                    )
                }
                if (FlavorConfig.get().push.displayNotificationSettings) {
                    entries.add(
                        TextEntryItem(
                            AppResources.resources.getString(2131888237),
                            null,
                            NotificationSettingsDestination,
                            6,
                        ),
                    )
                }
                if (FlavorConfig.get().news.enabled) {
                    entries.add(
                        TextEntryItem(
                            AppResources.resources.getString(2131888234),
                            BadgeType.NEWS,
                            NewsDestination(2, true),
                            2,
                        ),
                    )
                }
                // The support email entry needs both an MSP and its supportEmail.
                if (msp != null) {
                    val supportEmail = msp.supportEmail
                    if (supportEmail != null) {
                        val title = AppResources.resources.getString(2131888217)
                        val subject = AppResources.resources.getString(2131888541)
                        entries.add(TextEntryItem(title, null, SupportEmailDestination(supportEmail, subject), 6))
                    }
                }
                // The about title is one resource formatted with another.
                val aboutTitle = AppResources.resources.getString(
                    2131888161,
                    AppResources.resources.getString(2131886349),
                )
                // About and legal are always the last two entries.
                entries.add(TextEntryItem(aboutTitle, null, AboutDestination, 6))
                entries.add(TextEntryItem(AppResources.resources.getString(2131888243), null, LegalDestination, 6))
                items.addAll(entries)
                val menuViewModel = viewModel
                // The menu is published only after every item has been built, and loading is
                // passed false after it.
                menuViewModel.menuItems.j(items)
                menuViewModel.loading.j(false)
                // Null when no MSP was loaded.
                menuViewModel.supportHotline = msp?.supportHotline
            }
            else -> {
                // The non-null assertion throws if the pair is null.
                val channels = pair!!.first as List<NewsChannel>
                val categories = pair.second as List<*>
                val viewModel = owner as NewsViewModel
                val stateFlow = viewModel.state
                val items = ArrayList<Any>()
                // A categories item comes first when there are categories, followed by one
                // ChannelItem per channel.
                if (categories.isNotEmpty()) {
                    items.add(CategoriesItem(categories))
                }
                if (channels.isNotEmpty()) {
                    items.addAll(channels.map { ChannelItem(it) })
                }
                // Selection, query and refreshing are carried over from the current state, so new
                // content does not reset them.
                val selectedPosition = (viewModel.state.value as NewsState).selectedPosition()
                val query = (viewModel.state.value as NewsState).query()
                val refreshing = (viewModel.state.value as NewsState).isRefreshing()
                // State holds the optional channel id that is stored in the new content.
                val channelId = state as String?
                val title = com.google.firebase.components.i.A(viewModel.newsSource) as String?
                stateFlow.value = NewsContent(items, channelId, selectedPosition, query, refreshing, title)
            }
        }
    }

    /**
     * Used by kind 20 to build the initial registration state, with state holding an optional
     * email.
     */
    suspend fun submitGroupRegistration(msp: Msp) {
        val registrations =
            (owner as RegistrationViewModel).groupRepository.service.fetchGroupRegistrations() as List<UserGroupRegistration>
        val stateFlow = (owner as RegistrationViewModel).state
        val email = state as String?
        val name = email ?: ""
        val title = AppResources.resources.getString(2131886213)
        val consents = UserConsents(null, null, null)
        // The first fetched registration is preselected; null when the fetch returns none.
        val selectedRegistration = registrations.firstOrNull()
        val registrationState = RegistrationState(
            name,
            "",
            title,
            true,
            consents,
            msp,
            registrations,
            selectedRegistration,
            null,
            emptyList(),
        )
        // Replaces the whole registration state in one assignment.
        stateFlow.value = registrationState
    }
}
