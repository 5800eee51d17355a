/*
 * Builds one-argument functions keyed by i that check their argument's type. Every branch except 6
 * casts the argument to BaseViewModel and then to one concrete view-model type, and invoke returns
 * Unit. Branch 6 formats a PairLabel and returns that string instead.
 */
package app.base

import app.booking.detail.BookingTicketViewModel
import app.auth.verify.VerifyViewModel
import app.about.msp.AboutMspViewModel
import app.account4.MspViewModel
import app.authorization.images.TripDetailPage
import app.bluetooth.lock2.BluetoothLockViewModel
import app.booking2.BookingViewModel
import booking.actions.BookingProcessingViewModel
import app.booking7.ProgressViewModel
import app.communities.join.JoinCommunitiesViewModel
import app.connection.ConnectionViewModel
import app.consents.ui.IncompleteConsentsViewModel
import app.font.PairLabel
import app.fragment6.UiStateHolder
import app.hints.PhoneVerificationViewModel
import app.nearbylist.NearbyListViewModel
import notification.settings.NotificationSettingsViewModel
import points.transactions.PointsViewModel
import ui.state.BaseViewModel
import ui.state.ViewModelBase2
import auth.password.PasswordViewModel
import app.ui8.LocationSearchViewModel
import ui.about.tsp.CalroRenViewModel
import app.user.UserViewModel
import app.nearby.routesort.RouteSettingsViewModel
import app.license.LicenseViewModel
import app.damage.report.TorreTixViewModel
import ui.units.ViewModelRequest

class ViewModelBinderLambda(
    private val i: Int,
) : Function1<Any, Any> {
    /**
     * A function built from a ViewModelRequest always runs branch 6.
     */
    constructor(viewModelRequest: ViewModelRequest) : this(6)

    /** The form the screens use: the lambda's arity (always 1) and the branch. */
    constructor(arity: Int, i: Int) : this(i)

    override fun invoke(p1: Any): Any {
        when (i) {
            // The with block's value is not returned, so each such branch only performs its casts,
            // and a mismatched argument throws ClassCastException.
            0 -> with(p1.unwrap() as IncompleteConsentsViewModel) { this }
            1 -> with(p1.unwrap() as PhoneVerificationViewModel) { this }
            2 -> with(p1.unwrap() as MspViewModel) { this }
            3 -> with(p1.unwrap() as StepViewModel) { this }
            4 -> with(p1.unwrap() as ConnectionViewModel) { this }
            5 -> with(p1.unwrap() as BookingTicketViewModel) { this }
            // Returns from invoke with the tag quoted, then a space and the value; for example,
            // tag() "speed" and value() 30 give 'speed' 30. No BaseViewModel cast is made here.
            6 -> with(p1 as PairLabel) { return "'${tag()}' ${value()}" }
            7 -> with(p1.unwrap() as RouteSettingsViewModel) { this }
            8 -> with(p1.unwrap() as LicenseViewModel) { this }
            9 -> with(p1.unwrap() as TorreTixViewModel) { this }
            10 -> with(p1.unwrap() as BookingViewModel) { this }
            11 -> with(p1.unwrap() as NotificationSettingsViewModel) { this }
            12 -> with(p1.unwrap() as UserViewModel) { this }
            13 -> with(p1.unwrap() as BluetoothLockViewModel) { this }
            // Branches 14, 15 and 16 all expect the same TripDetailPage type.
            14 -> with(p1.unwrap() as TripDetailPage) { this }
            15 -> with(p1.unwrap() as TripDetailPage) { this }
            16 -> with(p1.unwrap() as TripDetailPage) { this }
            17 -> with(p1.unwrap() as VerifyViewModel) { this }
            18 -> with(p1.unwrap() as VerifyViewModel) { this }
            19 -> with(p1.unwrap() as AboutMspViewModel) { this }
            20 -> with(p1.unwrap() as ProgressViewModel) { this }
            21 -> with(p1.unwrap() as NearbyListViewModel) { this }
            22 -> with(p1.unwrap() as ViewModelBase2) { this }
            23 -> with(p1.unwrap() as CalroRenViewModel) { this }
            24 -> with(p1.unwrap() as UiStateHolder) { this }
            25 -> with(p1.unwrap() as PointsViewModel) { this }
            26 -> with(p1.unwrap() as PasswordViewModel) { this }
            27 -> with(p1.unwrap() as BookingProcessingViewModel) { this }
            28 -> with(p1.unwrap() as LocationSearchViewModel) { this }
            else -> with(p1.unwrap() as JoinCommunitiesViewModel) { this }
        }
        return Unit
    }

    /**
     * A plain cast, so any argument that is not a BaseViewModel fails here before the more
     * specific cast.
     */
    private fun Any.unwrap(): BaseViewModel = this as BaseViewModel
}
