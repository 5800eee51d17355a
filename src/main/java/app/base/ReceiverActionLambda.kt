/*
 * Runs a numbered no-argument action against a receiver typed Any, where i from 0 to 28 picks an
 * explicit branch and any other value takes the logbook branch. Each branch casts the receiver to
 * the activity or view model it expects, so a mismatched pair fails with ClassCastException only
 * when invoked. Activity branches just go back or finish. View-model branches either write state
 * directly or launch a job object in viewModelScope, handing the view model itself to the job.
 * Branches 18 to 20 share the checkForDamages field: 18 saves each advanced step, 19 restores it
 * and 20 builds a damage report from it.
 */
package app.base

import androidx.lifecycle.viewModelScope
import app.booking.sync.FetchEarlierRouteJob
import app.booking.sync.FetchLaterRouteJob
import app.booking.sync.ReloadRoutesJob
import app.booking.sync.RouteSearchViewModel
import app.booking.sync.TimeDirection
import app.content.EarlierTripsLoading
import app.content.LaterTripsLoading
import app.content.Search
import app.ridesharing2.ClearCachedItem
import app.ridesharing2.ObserveStateCollector
import app.ridesharing2.RideSharingViewModel
import app.ui.event.BackPressed
import app.ui.event.Cancel
import app.ui.event.Logout
import app.voucher.LoadBillingAccountCoroutine
import app.voucher.UserRefreshInProgress
import app.voucher.VouchersViewModel
import app.state.CreateBillingAccountContinuation
import app.state.VoucherViewModel
import app.damage.report.CheckForDamages
import app.damage.report.TorreTixViewModel
import app.damage.report.ReportDamage
import app.damage.report.StepperEndState
import app.community.CouponDetailLoader
import app.community.CouponsViewModel
import app.license.LicenseViewModel
import app.rideshare.CommunitiesViewModel
import app.account.FetchErrorMessageWithIdsAction
import app.account.LogbookViewModel
import app.booking3.drivingLicenseStatus
import app.ui.model.DrivingLicenseStatus
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity
import com.quavatra.android.fluidhub.ui.feature.account.logbook.LogbookActivity
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity.VehicleDamagesActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import kotlinx.coroutines.launch

/**
 * Construction checks nothing; the receiver's type is only tested inside the branch that i
 * selects.
 */
class ReceiverActionLambda(
    private val i: Int,
    private val receiver: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (i) {
            0 -> (receiver as ProfileDataIncompleteActivity).onBackPressed()
            1 -> with(receiver as StepViewModel) {
                // A null step value casts fine and, through orEmpty, yields an empty list; a
                // non-null value of another type throws.
                val incompleteStep = stepState.value as IncompleteStep?
                val mutableList = mutableListOf<ServerError.ErrorHint>()
                // keep only the hints that are not about the phone number
                incompleteStep?.remainingHints.orEmpty().forEach { hint ->
                    val condition = !hint.key.startsWith("phoneNumber") &&
                            !hint.key.startsWith("phoneNumberUnverified") &&
                            !hint.key.startsWith("phoneNumberVerifiedOn")
                    // Example: hints keyed email and phoneNumberUnverified leave only email in the
                    // list.
                    if (condition) {
                        mutableList.add(hint)
                    }
                }
                // updateStep can receive an empty list when no step is incomplete or every hint
                // was phone-related.
                updateStep(mutableList)
            }

            // Branches 0, 2, 3, 4 and 5 all perform the same back press.
            2 -> (receiver as ProfileDataIncompleteActivity).onBackPressed()
            3 -> (receiver as ProfileDataIncompleteActivity).onBackPressed()
            4 -> (receiver as ProfileDataIncompleteActivity).onBackPressed()
            5 -> (receiver as ProfileDataIncompleteActivity).onBackPressed()
            6 -> with(receiver as RouteSearchViewModel) {
                // The loading state carries the current route params and routeState.items, so the
                // trips already shown stay in state while the fetch runs.
                mutableUiState.value = EarlierTripsLoading(currentRouteParams(), routeState.items)
                // The local copy lets Kotlin smart-cast the value to non-null for the job, which a
                // mutable property read twice would not allow.
                val searchText = searchText
                if (searchText != null) {
                    viewModelScope.launch(block = FetchEarlierRouteJob(this, searchText))
                } else {
                    // Without search text no fetch starts; showStatus is called for the earlier
                    // direction instead.
                    showStatus(TimeDirection.EARLIER)
                }
            }

            7 -> with(receiver as RouteSearchViewModel) {
                mutableUiState.value = LaterTripsLoading(currentRouteParams(), routeState.items)
                // Later trips are anchored on selectedRouteId rather than on the search text used
                // for earlier trips.
                val last = selectedRouteId
                if (last != null) {
                    viewModelScope.launch(block = FetchLaterRouteJob(this, last))
                } else {
                    showStatus(TimeDirection.LATER)
                }
            }

            8 -> with(receiver as RouteSearchViewModel) {
                // Branches 8 and 12 form a pair that clears and sets the refreshing flag.
                setRefreshing(false)
            }

            9 -> (receiver as RouteActivity).onBackPressed()
            10 -> with(receiver as RouteSearchViewModel) {
                viewModelScope.launch(block = ReloadRoutesJob(this))
            }

            11 -> with(receiver as RouteSearchViewModel) {
                val currentState = routeState
                // Only a Search state is swapped; any other route state leaves the UI state
                // untouched. Example: origin A and destination B become origin B and destination
                // A.
                if (currentState is Search) {
                    // swap origin and destination
                    mutableUiState.value = currentState.copy(
                        commonStateProperties =
                        currentState.commonStateProperties.copy(
                            origin = currentState.commonStateProperties.destination,
                            destination = currentState.commonStateProperties.origin
                        )
                    )
                }
            }

            12 -> with(receiver as RouteSearchViewModel) {
                setRefreshing(true)
            }

            13 -> with(receiver as RouteSearchViewModel) {
                loadInitialData()
            }

            14 -> with(receiver as RideSharingViewModel) {
                val id = currentId
                val type = currentType
                // The cached item is cleared only when both the id and the type are set; otherwise
                // nothing happens.
                if (id != null && type != null) {
                    viewModelScope.launch(block = ClearCachedItem(type, this, id))
                }
            }

            15 -> with(receiver as RideSharingViewModel) {
                viewModelScope.launch(block = ObserveStateCollector(this))
            }

            16 -> with(receiver as VouchersViewModel) {
                // The refresh state keeps the current items so the list stays populated while the
                // billing account reloads.
                mutableState.value = UserRefreshInProgress(mutableState.value.items)
                viewModelScope.launch(block = LoadBillingAccountCoroutine(this, true))
            }

            17 -> with(receiver as VoucherViewModel) {
                viewModelScope.launch(block = CreateBillingAccountContinuation(this))
            }

            18 -> with(receiver as TorreTixViewModel) {
                when (val value = stateFlow.value) {
                    is CheckForDamages -> {
                        // Example: with 4 images lastIndex is 3, so index 1 advances to 2 and
                        // index 3 ends the stepper. An empty image list gives -1, so any index
                        // ends it. States other than CheckForDamages are ignored.
                        val lastIndex = value.vehicleImages.size - 1
                        if (value.currentViewIndex < lastIndex) {
                            // The advanced step is also stored in checkForDamages, which branches
                            // 19 and 20 read.
                            state.value = value.withViewIndex(value.currentViewIndex + 1).also {
                                checkForDamages = it
                            }
                        } else {
                            // checkForDamages is not updated here, so it still holds the last
                            // image step after the stepper ends.
                            state.value = StepperEndState
                        }
                    }
                }
            }

            19 -> with(receiver as TorreTixViewModel) {
                // Restores the last saved step; does nothing if no step was ever saved.
                checkForDamages?.let { state.value = it }
            }

            20 -> with(receiver as TorreTixViewModel) {
                val checkForDamages = checkForDamages
                if (checkForDamages != null) {
                    // The image is taken from the saved step at its current index, not from the
                    // live state, and the cast throws if it is another image type.
                    val vehicleImage =
                        checkForDamages.vehicleImages[checkForDamages.currentViewIndex] as GreenwheelsVehicleImage
                    val damagedParts = checkForDamages.visibleDamagedParts
                    val bookingId = bookingId
                    val tspId = tspId
                    // The report carries no TSP name; only the id, booking, image and visible
                    // damaged parts are passed.
                    state.value = ReportDamage(
                        image = vehicleImage,
                        vehicleDamages = damagedParts,
                        tspId = tspId,
                        tspName = null,
                        bookingId = bookingId
                    )
                }
            }

            21 -> (receiver as CouponsListActivity).onBackPressed()
            22 -> with(receiver as CouponsViewModel) {
                val pendingRequest = pendingRequest
                // The loading flag is raised only when a pending request exists, just before its
                // detail loader starts.
                pendingRequest?.let {
                    loadingState.value = true
                    viewModelScope.launch(block = CouponDetailLoader(this, it))
                }
            }

            23 -> (receiver as AccountActivity).onBackPressed()
            // BackPressed is posted only when the user's driving licence exists and its status is
            // SUCCESSFUL. A missing user, user data or licence, or any other status, posts Logout.
            24 -> with(receiver as LicenseViewModel) run@{
                val drivingLicense = currentUser?.userData?.drivingLicense
                if (drivingLicense != null) {
                    if (drivingLicense.drivingLicenseStatus == DrivingLicenseStatus.SUCCESSFUL) {
                        return@run postEvent(BackPressed)
                    }
                }
                postEvent(Logout)
            }

            25 -> (receiver as LicenseViewModel).postEvent(Cancel)
            // This activity is finished outright rather than going through onBackPressed.
            26 -> (receiver as VehicleDamagesActivity).finish()
            27 -> with(receiver as CommunitiesViewModel) {
                loadTabs()
            }

            28 -> (receiver as LogbookActivity).onBackPressed()
            else -> with(receiver as LogbookViewModel) run@{
                // Covers i = 29 and any out-of-range value; with no selected tags nothing is
                // launched.
                if (selectedTags.value.isEmpty()) {
                    return@run
                }
                viewModelScope.launch(block = FetchErrorMessageWithIdsAction(this))
            }
        }
    }
}
