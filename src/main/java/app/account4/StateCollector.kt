/*
 * Routes values from several flows to the screen or view model they belong to, all through one
 * FlowCollector. The kind picks the branch, and that branch casts both ctx and the value to the
 * types it expects, so a wrong pairing fails with a ClassCastException. Kinds 0 to 6 take a user
 * account, two dialog or start flags, billing-account and spending-statistic store responses, user
 * events and an account-icon pair. Any other kind takes a single-use navigation event and
 * navigates only when take() returns a non-null event.
 */
package app.account4

import androidx.core.content.ContextCompat
import app.billing.result.BillingAccountsViewModel
import app.db.DbAppContext
import app.license.DrivingLicenseMessages
import app.map5.BookingDetail
import app.map5.MapViewModel
import app.map5.ScreenLike
import app.spending.account.SpendingAccountFragment
import app.spending.account.SpendingAccountItem
import app.spending.account.SpendingAccountViewModel
import app.spending.databinding.SpendingAccountBinding
import app.store3.Data
import app.store3.Error
import app.store3.NoValue
import app.store3.StoreResponse
import app.debug.NavigationDispatcher
import app.trip4.SingleTripFragment
import app.trips.select.SelectTripTypeFragment
import app.ui.event.Start
import app.ui.event.UiEvent
import app.user.ActiveState
import app.user.AnotherEvent
import app.user.AppEvent
import app.user.BookingEvent
import app.user.FollowUpEvent
import app.user.MessageEvent
import app.user.UserEvent
import app.util.common.decodeBitmap
import app.util.common.join
import app.util.lazy.SingleUseValue
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount
import com.quavatra.android.fluidhub.data.model.SpendingStatistic
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class StateCollector(val ctx: Any, val kind: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0-> {
                // This branch builds the banner state the same way loadAccountState does: only
                // when a licence exists, otherwise null is handed to j.
                val user = value as UserAccount
                (ctx as AccountViewModel).drivingLicenseLiveData.j(user.userData.drivingLicense?.let {
                    DrivingLicenseMessages.buildBannerState(it)
                })
            }
            // Shows the trip-type dialog under a fixed tag when the flag is true; false does
            // nothing.
            1-> {
                if ((value as Boolean)) {
                    (ctx as SingleTripFragment).navigator.showDialog(SelectTripTypeFragment(), "select_trip_type_fragment")
                }
            }
            // A true flag navigates the edit-ride screen to Start; false is ignored.
            2-> {
                val shown = value as Boolean
                if (shown) {
                    (ctx as EditRideActivity).navigator.navigate(Start)
                }
            }
            3-> {
                val response = value as StoreResponse<List<AttributedBillingAccount>>
                val vm = ctx as BillingAccountsViewModel
                // NoValue marks loading. Error only clears loading and leaves the previous
                // accounts in place. Data clears loading and replaces the list.
                if (response is NoValue) {
                    vm.loading.j(true)
                } else if (response is Error) {
                    vm.loading.j(false)
                } else if (response is Data) {
                    vm.loading.j(false)
                    // Accounts still pending confirmation are dropped before mapping, so the list
                    // can be shorter than the response.
                    vm.accounts.j(
                        (response.value).filter { !it.confirmationPending }.map {
                            if (it.isPrivate) {
                                // Private accounts get the private icon and a fixed private label.
                                // The owner company's logo is decoded when present, otherwise the
                                // item has no bitmap.
                                SpendingAccountItem(
                                    it.account.identifier,
                                    R.drawable.ic_private_provider,
                                    it.account.ownerAccount?.company?.logo?.let { logo ->
                                        logo.decodeBitmap()
                                    },
                                    DbAppContext.resources.getString(R.string.label_private)
                                )
                            } else {
                                // Business accounts fill label_with_bracket with the owner's name
                                // and the category title; without an owner account the name
                                // argument is an empty string.
                                SpendingAccountItem(
                                    it.account.identifier,
                                    R.drawable.ic_business_provider,
                                    it.account.ownerAccount?.company?.logo?.let { logo ->
                                        logo.decodeBitmap()
                                    },
                                    DbAppContext.resources.getString(
                                        R.string.label_with_bracket,
                                        it.account.ownerAccount?.let { account ->
                                            // a user owner is shown by name, otherwise the company's short name
                                            val user = account.user
                                            if (user != null) {
                                                // Null name parts are dropped before joining, so an
                                                // owner with only a first name yields just that name
                                                // with no stray space.
                                                join(" ", listOfNotNull(
                                                    user.firstName,
                                                    user.lastName
                                                ))
                                            } else {
                                                account.company?.shortName
                                            }
                                        } ?: "",
                                        it.account.category.title
                                    )
                                )
                            }
                        })
                }
            }
            4-> {
                val event = value as UserEvent
                val vm = ctx as MapViewModel
                // Branches are tried in order and the first match wins. ActiveState is matched by
                // equality and reapplies the selected mode on any screen, while the
                // screen-dependent events do nothing on other screens.
                if (event == ActiveState) {
                    vm.applyMode(vm.selectedMode)
                } else if (event is AppEvent && vm.currentState?.screen is ScreenLike) {
                    vm.applyMode(vm.selectedMode)
                } else if (event is AnotherEvent) {
                    // nothing to do for this event
                } else if (event is FollowUpEvent && vm.currentState?.screen is ScreenLike) {
                    vm.refresh()
                } else if (event is BookingEvent && vm.currentState?.screen is BookingDetail) {
                    vm.refresh()
                } else if (event is MessageEvent) {
                    vm.messageEvents.j(event.payload)
                }
            }
            5-> {
                val data = value as Pair<String, ByteArray?>
                val fragment = ctx as SpendingAccountFragment
                val icon = (fragment.binding as SpendingAccountBinding).icon
                // Bytes count only when their account id matches the selected item, so an icon
                // that arrives for an account no longer selected is ignored.
                val bytes = if (data.first == fragment.selectedItem?.accountId) {
                    data.second
                } else {
                    null
                }
                // The fallback order is decoded bytes, then the item's own bitmap, then its
                // drawable resource; each let yields Unit, so a step that runs stops the chain.
                bytes?.let {
                    icon.setImageBitmap(it.decodeBitmap())
                } ?: fragment.selectedItem?.iconBitmap?.let {
                    if (fragment.selectedItem != null) {
                        icon.setImageBitmap(it)
                    }
                } ?: fragment.selectedItem?.iconRes?.let {
                    // iconRes is read as a Number and converted to an Int resource id; any other
                    // type makes the !! throw.
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            (it as? Number)?.toInt()!!
                        )
                    )
                }
                // The title is set apart from the icon and left unchanged when no item is
                // selected.
                fragment.selectedItem?.title?.let {
                    (fragment.binding as SpendingAccountBinding).title.text = it
                }
            }
            6-> {
                val result = value as StoreResponse<SpendingStatistic>
                val vm = ctx as SpendingAccountViewModel
                // Loading follows the same NoValue, Error and Data pattern as the billing-accounts
                // branch.
                if (result is NoValue) {
                    vm.loading.j(true)
                } else if (result is Error) {
                    vm.loading.j(false)
                } else if (result is Data) {
                    result.value.let {
                        vm.statistic.j(it)
                        // The limit flag comes from the last bar; last() throws
                        // NoSuchElementException when bars is empty.
                        vm.limitReached.j(it.bars.last().limitReached)
                        vm.loading.j(false)
                        // The form id is stored first and availability is derived from it, so the
                        // report counts as available exactly when an id exists.
                        vm.expenseReportFormId = it.expenseReportFormId
                        vm.expenseReportAvailable.j(vm.expenseReportFormId != null)
                    }
                }
            }
            else-> {
                (value as SingleUseValue<UiEvent?>).take()?.let {
                    (ctx as NavigationDispatcher).navigate(
                        it
                    )
                }
            }
        }
    }
}
