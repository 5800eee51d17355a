/*
 * Routes values from many flows to unrelated receivers through one FlowCollector whose integer
 * kind, fixed at construction, selects the branch of emit. Each branch casts the untyped target to
 * one view model, activity, channel or callback, casts the emitted value to the matching type, and
 * writes it into that receiver's state, LiveData, map or navigation. Only these casts tie a kind
 * to its target and value types, so a mismatched pair fails with a cast exception at emit time
 * rather than at construction. Kinds 8, 9, 10 and 16 suspend the collecting coroutine. The other
 * kinds return once their state writes, posts or coroutine launches are made.
 */
package app.ridesharing2

import app.bluetooth.lock2.BluetoothConnectingState
import app.bluetooth.lock2.BluetoothDeactivatedState
import app.bluetooth.lock2.BluetoothLoadingState
import app.callback3.HandwritingApi34
import app.callback3.PairCallback
import app.model.DeviceLocation
import app.model.UriData
import app.communities.CommunityViewModel
import app.communities.LoadedCommunities
import app.community.CommunityConnectionViewModel
import app.consents.toConsentsState
import m6.ConsentViewModel
import app.effects.EffectContext
import app.favorites.map.Loading
import app.favorites.map.MapViewModel
import app.format.DisplayFormatter
import app.forwarding.FlowForwarder
import app.labels.driverLicenseDriveTypeLabel
import app.labels.driverLicenseGenderLabel
import app.license.AccountOption
import app.license.DriverLicenseState
import app.license.LicenseViewModel
import app.license.PhoneNumberState
import app.license.UserDataItem
import app.license.joinNonBlank
import app.license.toStatusData
import app.location.map.LocationMarkerMapper
import app.map.bridge.CoroutineUtils
import app.map.camera.CenterUpdate
import app.map.toCoordinate
import app.navigation.NavTarget
import app.nearbylist.NearbyListViewModel
import points.transactions.PointsViewModel
import app.resources.ResourceStrings
import app.rotation.RotationViewModel
import app.service.ServiceItemUi
import app.slider.RadiusSlider
import app.tsp.viewmodel.TspViewModel
import app.ui.handlers.ActionHandler
import app.ui.model.DriverLicenseStatusData
import app.ui.screens.EventChannelScope
import app.ui.screens.PagingEvent
import app.ui.screens.PaymentSettings
import app.pager2.ViewStyledText
import app.ui8.LocationSearchViewModel
import app.ui8.SearchMode
import app.util.bitmapToJpeg
import app.util.decodeBitmap
import app.util.formatName
import ridesharing.searchagents.LoadedViewState
import ridesharing.searchagents.SearchAgentsViewModel
import ridesharing.searchagents.items.SearchAgentCommunity
import ridesharing.searchagents.items.SearchAgentHolder
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.RideSharingSearchAgentsResult
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.UserAccount
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * target is held as Any and kind is not checked here. Kinds 0 to 28 have their own branches, and
 * every other value, negative ones included, falls to the else branch.
 */
class EffectHandler(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Fixes kind 9, so each emitted value is passed to the channel with a suspending send. Unlike
     * kind 10, a closed channel is not caught here.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 9)

    /**
     * Used by kind 10. The target must implement EventChannelScope, and an event sent after the
     * channel closes is swallowed instead of failing the collector.
     */
    suspend fun sendEvent(event: PagingEvent) {
        try {
            (target as EventChannelScope).channel.send(event)
        } catch (e: ClosedSendChannelException) {
            // The receiving side is already closed; the event is dropped.
        }
    }

    /**
     * Used by kind 8. The value is emitted to the shared flow first and then handed to the
     * processor, so the processor runs only after that emit has returned.
     */
    suspend fun forwardValue(value: IndexedValue<*>) {
        (target as FlowForwarder).sharedFlow.emit(value)
        (target as FlowForwarder).processor.process(value)
    }

    /**
     * Dispatches one value by kind. Most branches are synchronous, and the ones that launch
     * coroutines return without waiting for them.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val location = value as DeviceLocation
                val update = CenterUpdate(location.latLng, null)
                val stateFlow = (target as RideSharingViewModel).stateFlow
                // This when has no else branch, so the compiler accepts it only because the four
                // listed states cover the state type. InitialState is kept unchanged, so a
                // location that arrives before loading begins is dropped.
                stateFlow.value = when (stateFlow.value) {
                    is InitialState -> stateFlow.value
                    is FirstTimeLoading -> stateFlow.value.updateLocation(update)
                    is FirstTimeLoaded -> stateFlow.value.updateLocation(update)
                    is Loaded -> stateFlow.value.updateLocation(update)
                }
            }
            1 -> {
                // Only true navigates; false returns without effect.
                if (!(value as Boolean)) return
                val activity = target as MainActivity
                // Navigation runs in the activity's lifecycleScope, so it is cancelled if the
                // activity is destroyed, and emit does not wait for it.
                activity.lifecycleScope.launch { activity.navigateToMain() }
            }
            2 -> {
                // The generic cast is unchecked at runtime, so only the later use of the pair
                // elements can fail on wrong element types.
                val data = value as Pair<String, List<Any?>>
                (target as (String, List<Any?>) -> Unit).invoke(data.first, data.second)
            }
            3 -> {
                // Same navigation as kind 19, but resolved through the coupons list activity.
                val data = value as UriData
                (target as CouponsListActivity).resolveViewModel()
                    .navigate(NavTarget(data.uri, data.fileName, data.token))
            }
            4 -> {
                // A null connection leaves both balance and term null.
                val (paymentSettings, connection) = value as Pair<PaymentSettings, CommunityConnection?>
                val balance = connection?.points?.balance
                val term = connection?.points?.term
                (target as CommunityConnectionViewModel).run {
                    pointsLiveData.value = balance
                    // The label falls back to an empty string, while the balance LiveData receives
                    // null as is.
                    pointsLabel.value = term ?: ""
                    setStatusMessage(balance, term)
                    deepLinkLiveData.value = paymentSettings
                    // The flag is only written when it is set, so observers see no extra
                    // false-to-false change.
                    if (isRefreshing.value) {
                        isRefreshing.value = false
                    }
                }
            }
            5 -> {
                val (user, settings) = value as Pair<UserAccount?, MetaModel?>
                // Kind 5 fills the license screen from the user account and meta model, and every
                // result goes out through postValue.
                val vm = target as LicenseViewModel
                // This is stored before anything else, because the phone item and the license
                // section below read the user back through vm.userProvider.
                vm.userProvider = user
                if (user != null) {
                    // The profile image is posted only when decoding yields a bitmap, so a failed
                    // decode keeps the previous image.
                    user.userData.image?.let { it.decodeBitmap()?.let(vm.profileImage::postValue) }
                    val userData = user.userData

                    vm.userDataItems.postValue(
                        buildList {
                            // The name item needs both parts to be non-null. For example, "Ada"
                            // with a null last name adds no item, while blank strings are still
                            // joined with a space.
                            val nameValue = arrayOf(userData.firstName, userData.lastName)
                                .takeIf { values -> values.none { it == null } }
                                ?.joinToString(" ")
                            if (nameValue != null) {
                                add(
                                    UserDataItem(
                                        label = ResourceStrings.resources!!.getString(R.string.driver_license_name_label),
                                        value = nameValue,
                                    )
                                )
                            }
                            userData.email?.let {
                                add(
                                    UserDataItem(
                                        label = ResourceStrings.resources!!.getString(R.string.driver_license_email_label),
                                        value = it,
                                    )
                                )
                            }
                            userData.gender?.let {
                                add(
                                    UserDataItem(
                                        label = ResourceStrings.resources!!.getString(R.string.driver_license_gender_label),
                                        value = it.driverLicenseGenderLabel(),
                                    )
                                )
                            }
                            userData.dateOfBirth?.let {
                                add(
                                    UserDataItem(
                                        label = ResourceStrings.resources!!.getString(R.string.driver_license_date_of_birth_label),
                                        value = DisplayFormatter.formatDate(it),
                                    )
                                )
                            }
                            // The billing item is added whenever billing info exists. If every
                            // line is blank, its value is an empty string.
                            userData.billingInfo?.let { billing ->
                                val billingLabel =
                                    ResourceStrings.resources!!.getString(R.string.driver_license_billing_label)
                                // Each line is built with joinNonBlank, blank lines are removed
                                // and the rest joined by newlines. The country code becomes a
                                // country display name through a Locale with an empty language.
                                val billingValue = listOf(
                                    billing.company.joinNonBlank(),
                                    billing.firstName.joinNonBlank(billing.lastName),
                                    billing.phoneNumber.joinNonBlank(),
                                    billing.address?.addressLine1.joinNonBlank(),
                                    billing.address?.addressLine2.joinNonBlank(),
                                    billing.address?.postalCode.joinNonBlank(billing.address?.city),
                                    billing.address?.country?.let { Locale("", it).displayCountry }.joinNonBlank(),
                                ).filter { !it.isBlank() }
                                    .joinToString(separator = "\n")
                                add(
                                    UserDataItem(
                                        label = billingLabel,
                                        value = billingValue,
                                    )
                                )
                            }
                            // The phone item is always added, even when the number is null. The
                            // formatter decides what is shown, and the item is flagged as
                            // sensitive.
                            val phoneLabel = ResourceStrings.resources!!.getString(R.string.driver_license_phone_label)
                            val phoneValue = vm.userProvider?.userData?.phoneNumber
                            add(
                                UserDataItem(
                                    label = phoneLabel,
                                    value = vm.phoneNumberFormatter.format(phoneValue),
                                    isSensitive = true,
                                )
                            )
                            userData.vehicle?.let { vehicle ->
                                val driveTypeValue =
                                    vehicle.driveType?.driverLicenseDriveTypeLabel()
                                // Emissions are truncated to Int before formatting, so 120.9 is
                                // shown as 120.
                                val carbonEmissionsLabel = vehicle.carbonEmissions
                                    ?.toInt()
                                    ?.let {
                                        ResourceStrings.resources!!.getString(
                                            R.string.driver_license_vehicle_carbon_emission_label,
                                            it
                                        )
                                    }
                                val makeAndModel = formatName(" ", arrayOf(vehicle.make, vehicle.model).filterNotNull())
                                // Make/model text and year are joined with a comma. For example,
                                // make "Tesla", a null model and year 2019 give "Tesla, 2019", and
                                // the whole value becomes null if it is blank.
                                val vehicleValue =
                                    arrayOf<Any?>(
                                        makeAndModel.takeUnless { it.isNullOrBlank() },
                                        vehicle.year
                                    ).filterNotNull().joinToString(", ").takeIf { it.isNotBlank() }
                                val colorValue = vehicle.color?.takeIf { it.isNotBlank() }
                                val image = vehicle.image.decodeBitmap()

                                val valueString =
                                    arrayOf(vehicleValue, colorValue, driveTypeValue, carbonEmissionsLabel)
                                        .filterNotNull()
                                        .joinToString("\n")
                                // The vehicle item is added only if some text line survived or an
                                // image decoded.
                                if (valueString.isNotEmpty() || image != null) {
                                    add(
                                        UserDataItem(
                                            label = ResourceStrings.resources!!.getString(R.string.driver_license_vehicle_label),
                                            value = valueString,
                                            image = vehicle.image.decodeBitmap(),
                                        )
                                    )
                                }
                            }
                            // The plate is added as a separate highlighted item under the same
                            // vehicle label, independent of the item above.
                            userData.vehicle?.licensePlate?.let {
                                add(
                                    UserDataItem(
                                        label = ResourceStrings.resources!!.getString(R.string.driver_license_vehicle_label),
                                        value = it,
                                        isHighlighted = true,
                                    )
                                )
                            }
                        }
                    )

                    // Phone verification state is posted only for a non-null user, so a null user
                    // leaves the previous phone state in place.
                    vm.phoneNumberState.postValue(
                        PhoneNumberState(
                            user.userData.phoneNumber,
                            user.userData.phoneNumberUnverified,
                            user.userData.phoneNumberVerifiedOn,
                        )
                    )
                }
                // The license section runs even when the user is null, and reads the user that was
                // just stored.
                val licenseUserData = vm.userProvider?.userData
                // The driving licence is only shown when the meta model requests that field.
                val drivingLicenseRequested =
                    settings?.fields?.any { it.fieldName.equals("drivingLicense") } == true
                val drivingLicense = licenseUserData?.drivingLicense
                // There are three outcomes: a default state when the meta model does not request
                // the field, the details when a license exists, and a missing status when it is
                // requested but absent.
                vm.driverLicenseState.postValue(
                    when {
                        !drivingLicenseRequested -> DriverLicenseState()
                        drivingLicense != null -> DriverLicenseState(
                            number = drivingLicense.number,
                            expiryDate = drivingLicense.expiryDate?.let {
                                ResourceStrings.resources!!.getString(
                                    R.string.driver_license_expiry_date_label,
                                    DisplayFormatter.formatDate(it)
                                )
                            },
                            country = drivingLicense.country?.let { Locale("", it).displayCountry },
                            status = drivingLicense.toStatusData(),
                        )
                        else -> DriverLicenseState(
                            status = DriverLicenseStatusData(
                                isMissing = true,
                                message = ResourceStrings.resources!!.getString(R.string.driver_license_missing_label),
                            )
                        )
                    }
                )
                // The list always holds the license and trips options. The download option is
                // inserted between them only when its feature flag is enabled, so it has two or
                // three entries.
                vm.accountOptions.postValue(
                    buildList {
                        add(
                            AccountOption(
                                option = R.drawable.ic_licence_logo,
                                text = ResourceStrings.resources!!.getString(R.string.account_options_item_1),
                                onClick = { vm.runAction(vm::navigateToDriver) }))
                        if (vm.featureFlags.downloadLicenseOption.isEnabled()) {
                            add(
                                AccountOption(
                                    option = R.drawable.ic_download,
                                    text = ResourceStrings.resources!!.getString(R.string.account_options_item_4),
                                    onClick = { vm.runAction(vm::downloadDriverLicense) }))
                        }
                        add(
                            AccountOption(
                                option = R.drawable.ic_ridesharing_icon,
                                text = ResourceStrings.resources!!.getString(R.string.account_options_item_2),
                                onClick = { vm.runAction(vm::viewTrips) }
                            ))
                    }
                )
            }
            6 -> {
                val location = value as DeviceLocation
                val update = CenterUpdate(location.latLng, null)
                (target as MapViewModel).uiState.update { state ->
                    when (state) {
                        is app.favorites.map.Loaded ->
                            state.copy(centerUpdate = update, isCenterUpdatePending = true)
                        is Loading ->
                            state.copy(centerUpdate = update, isCenterUpdatePending = true)
                    }
                }
            }
            7 -> {
                val location = value as DeviceLocation
                (target as ProductDetailsActivity).also { activity ->
                    val vm = activity.parkingSelectionViewModel.value
                    // The location is posted to the parking view model before the map moves. If
                    // the map is not yet available, only the post happens.
                    vm.currentLocation.postValue(location)
                    activity.mapboxMap
                        ?.moveToLocation(location.latLng.toCoordinate(), isExtended = true)
                }
            }
            8 -> forwardValue(value as IndexedValue<*>)
            9 -> (target as SendChannel<Any?>).send(value)
            10 -> sendEvent(value as PagingEvent)
            // trySend never suspends. When the channel is full or closed, the returned result is
            // ignored and the signal is lost.
            11 -> (target as Channel<Unit>).trySend(value as Unit)
            12 -> {
                val (communities, result) = value as Pair<List<Community>, RideSharingSearchAgentsResult?>
                val vm = target as SearchAgentsViewModel
                // The whole list is rebuilt from the result, and a null result or null agents
                // gives a null agent list.
                vm.agentsLiveData.value =
                    LoadedViewState(
                        rideSharingSearchAgents = result?.agents?.map { agent ->
                            val currentState = vm.agentsLiveData.value
                            SearchAgentHolder(
                                agent = agent,
                                isSelected = currentState.rideSharingSearchAgents.orEmpty().find { it.agent.identifier == agent.identifier }?.isSelected == true,
                                communities = agent
                                    .communities
                                    ?.let { agentCommunities ->
                                        communities
                                            .filter { it.id in agentCommunities }
                                            .map { ac ->
                                                SearchAgentCommunity(
                                                    title = ac.name,
                                                    icon = ac.icon.bitmapToJpeg(),
                                                )
                                            }
                                    }
                            )
                        },
                        notification = result?.notification,
                    )
            }
            13 -> {
                (target as CoroutineUtils).state.value = (value as ViewStyledText)
            }
            14 -> {
                // A null permission value is handled as neither granted nor denied, and changes
                // nothing.
                val hasPermission = value as Boolean?
                (target as LockAccessActivity).viewModel.run {
                    val isDeactivated = connectionState.value is BluetoothDeactivatedState
                    // Deactivated with permission granted triggers a refresh. Deactivated with
                    // permission denied or null does nothing.
                    if (isDeactivated && hasPermission == true) {
                        val state = connectionState.value
                        refresh(isUserActionEnabled = state !is BluetoothLoadingState && state !is BluetoothConnectingState)
                    } else if (!isDeactivated) {
                        // When not deactivated, a denial switches to the deactivated state while
                        // keeping count, items and fallback. A grant refreshes instead.
                        if (hasPermission == false) {
                            connectionState.update {
                                BluetoothDeactivatedState(
                                    count = connectionState.value.count,
                                    items = connectionState.value.items,
                                    fallback = connectionState.value.fallback,
                                )
                            }
                        } else if (hasPermission == true) {
                            val state = connectionState.value
                            refresh(isUserActionEnabled = state !is BluetoothLoadingState && state !is BluetoothConnectingState)
                        }
                    }
                }
            }
            15 -> {
                // Any Number is accepted and truncated, so 2.7 selects page 2.
                val position = (value as Number).toInt()
                (target as RouteDetailActivity).viewModel.run {
                    // The pager position is updated even if it is out of range. The steps below
                    // run only when trips contains that index, for example not for -1 or
                    // trips.size.
                    uiState.update {
                        it.copy(
                            tripPagerState = it.tripPagerState.copy(currentPosition = position)
                        )
                    }
                    // Marker and polyline loading are launched in viewModelScope without being
                    // awaited, so they may finish after the locations and the page callback are
                    // updated.
                    trips.getOrNull(position)
                        ?.let { tripData -> viewModelScope.launch { loadTripMarker(tripData) } }
                    trips.getOrNull(position)
                        ?.let { tripData -> viewModelScope.launch { loadTripPolyline(tripData) } }
                    trips.getOrNull(position)
                        ?.let { tripData -> locations.update { tripData.origin to tripData.destination } }
                    trips.getOrNull(position)
                        ?.let { tripData -> onTripPageChanged(position, toPageData(tripData)) }
                }
            }
            16 -> {
                // The action completes the deferred once it has handled the value.
                val completion = CompletableDeferred<Unit>()
                (target as ActionHandler).action(EffectContext(value, completion))
                // emit stays suspended until the action completes the deferred, so the upstream
                // flow waits for each value to be handled. If it is never completed, collection
                // stalls.
                completion.await()
            }
            17 -> {
                val location = value as DeviceLocation
                val update = CenterUpdate(location.latLng, null)
                val state = (target as LocationMarkerMapper).state
                // Unlike kind 0, every state is updated here, because the location is applied to
                // whatever state is current.
                state.value = state.value.updateLocation(update)
            }
            18 -> {
                (target as NearbyListViewModel).refresh(selectedDistance = value as Int?)
            }
            19 -> {
                val data = value as UriData
                (target as CommunitiesActivity).resolveViewModel()
                    .navigate(NavTarget(data.uri, data.fileName, data.token))
            }
            20 -> {
                // A null result gives null communities, with the availability flag false.
                val result = value as CommunityConnectionsResult?
                (target as CommunityViewModel).state.value =
                    LoadedCommunities(
                        communities = result?.communities,
                        connectableCommunitiesAvailable = result?.connectableCommunitiesAvailable == true
                    )
            }
            21 -> {
                val refreshTimeState = value as Pair<PaymentSettings, CommunityConnection?>
                (target as PointsViewModel).run {
                    // Unlike kind 4, a missing balance becomes 0 here instead of null.
                    refreshTimeSecLiveData.value = refreshTimeState.second?.points?.balance ?: 0
                    rewardPointTermLiveData.value = refreshTimeState.second?.points?.term
                    communityConnectionDetailsLiveData.value = refreshTimeState.first
                    if (isRefreshing.value) {
                        isRefreshing.value = false
                    }
                    // Both flags are cleared only when set, as in kind 4.
                    if (isUserActionEnabled.value) {
                        isUserActionEnabled.value = false
                    }
                }
            }
            22 -> {
                (target as LocationSearchViewModel).results.value = value as List<DeviceLocation>
            }
            23 -> {
                val heading = value as Int?
                (target as RotationViewModel).refresh(heading = heading)
            }
            24 -> {
                val (user, settings) = value as Pair<UserAccount, MetaModel?>
                // The user is non-null in this kind, but its consents may still be null.
                val consents = user.userData.consents
                (target as ConsentViewModel).run {
                    // Existing consents are kept when the new ones are null, while the meta state
                    // and flags below are always posted.
                    consents?.let(userConsents::postValue)
                    meta.postValue(settings.toConsentsState())
                    // Terms of service are fetched only when the meta model lists that exact field
                    // name. A null meta model gives false.
                    fetchTermsOfService.postValue(
                        settings?.fields?.any { field -> field.fieldName == "consents.termsOfService" }
                            ?: false)
                    // Both acceptance flags are false unless the consents explicitly hold true.
                    isTermsAccepted.postValue(consents?.termsOfService == true)
                    isPrivacyPolicyAccepted.postValue(consents?.privacyPolicy == true)
                }
            }
            25 -> {
                val vm = target as TspViewModel
                // Providers must be both service providers and visible.
                vm.services.postValue(
                    (value as List<Tsp>).filter { it.serviceProvider }
                        .filter { it.visible }
                        .map { tsp ->
                            ServiceItemUi(
                                id = tsp.id,
                                title = tsp.title,
                                icon = tsp.icon.bitmapToJpeg()
                                    ?: try {
                                        // The icon falls back first to the default drawable and
                                        // then, if that throws, including on a null result, to a
                                        // 1x1 bitmap, so the icon is never null.
                                        BitmapFactory.decodeResource(
                                            ResourceStrings.resources!!,
                                            R.drawable.img_default_service_provider_icon
                                        )!!
                                    } catch (e: Exception) {
                                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)!!
                                    },
                                tspModel = tsp,
                                onClick = vm::navigateToTripServiceProvider,
                            )
                        }
                )
                // The loading and refreshing flags are cleared only after the list has been
                // posted.
                vm.isLoading.value = false
                vm.isRefreshing.value = false
            }
            26 -> {
                val pairCallback = (target as PairCallback)
                // Below API 34 this kind does nothing, and the emitted value is never read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    HandwritingApi34.startStylusHandwriting(pairCallback.inputMethodManager(), pairCallback.view as View)
                }
            }
            27 -> {
                // Any Number is accepted and converted to Float for the slider state.
                val radius = (value as Number).toFloat()
                (target as RadiusSlider).radiusState.floatValue = radius
            }
            28 -> {
                // If the map is not ready, the location is ignored.
                val location = value as DeviceLocation
                (target as TripDetailActivity).mapboxMap
                    ?.moveToLocation(location.latLng.toCoordinate(), isExtended = true)
            }
            else -> {
                // Like kind 1, only true acts, here by opening the add-agent screen with the
                // target's navigator and search-bar flag.
                if (!(value as Boolean)) return
                val vm = target as SearchMode
                vm.navigateToAddAgent(vm.navigator, vm.showSearchBar)
            }
        }
    }
}
