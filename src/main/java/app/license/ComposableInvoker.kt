/*
 * Stores the arguments of one of five composables in nine untyped slots plus the Compose flags,
 * and calls that composable again when invoked. Each public constructor fixes kind and puts its
 * arguments in the slots, and invoke casts the slots back and passes them in the order that
 * constructor took them. The slot names therefore say nothing about their contents: callbackA can
 * hold a String and primary a lambda. The constructor that fills the slots and the invoke branch
 * that reads them must change together, or a cast fails when the composable is re-run.
 */
package app.license

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.base.ReceiverActionLambda
import app.billing.result.BluetoothErrorType
import app.callback.DispatchLambda
import app.input.InputState
import app.news3.NewsViewModel
import app.rental.LockAction
import java.time.OffsetDateTime
import kotlin.jvm.internal.Lambda
import ridesharing.searchagents.ParkingUiState

// Re-invokes one of several composables; `kind` selects which one.
class ComposableInvoker private constructor(
    private val kind: Int,
    private val callbackA: Any?,
    private val callbackB: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val quinary: Any?,
    private val senary: Any?,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Kind 0, for ProductDetailsSection: list2 goes to tertiary and driverLicenseState to
     * quaternary, and invoke swaps them back.
     */
    constructor(
        bitmap: Bitmap,
        list1: List<*>,
        driverLicenseState: DriverLicenseState,
        onLicenseImeAction: () -> Unit,
        list2: List<*>,
        onNumberImeAction: ReceiverActionLambda,
        phoneNumberState: PhoneNumberState,
        dateTime: InputState,
        changed: Int,
    ) : this(
        kind = 0,
        callbackA = onLicenseImeAction,
        callbackB = onNumberImeAction,
        primary = bitmap,
        secondary = list1,
        tertiary = list2,
        quaternary = driverLicenseState,
        quinary = phoneNumberState,
        senary = dateTime,
        changedFlags = changed,
    )

    /**
     * Kind 1, for ParkingScreenContent: the state goes to primary, the two no-argument callbacks
     * to callbackA and callbackB, and the other five callbacks fill the remaining slots in order.
     */
    constructor(
        parkingUiState: ParkingUiState,
        onNavigateUp: () -> Unit,
        onExpireClick: () -> Unit,
        onTimeChange: (Any?) -> Unit,
        onStartChange: (Any?) -> Unit,
        onParkClick: () -> Unit,
        onPayParking: (Any?, Any?) -> Unit,
        onReleaseParking: (Any?) -> Unit,
        changed: Int,
    ) : this(
        kind = 1,
        callbackA = onNavigateUp,
        callbackB = onExpireClick,
        primary = parkingUiState,
        secondary = onTimeChange,
        tertiary = onStartChange,
        quaternary = onParkClick,
        quinary = onPayParking,
        senary = onReleaseParking,
        changedFlags = changed,
    )

    /**
     * Kind 2, for ErrorState: function0 and function0_2 go to callbackA and callbackB, and the
     * error type, strings, lock action and function1 fill primary to senary in order.
     */
    constructor(
        bluetoothErrorType: BluetoothErrorType,
        str1: String,
        str2: String,
        str3: String,
        lockAction: LockAction,
        function1: (Any?) -> Unit,
        function0: () -> Unit,
        function0_2: () -> Unit,
        changed: Int,
    ) : this(
        kind = 2,
        callbackA = function0,
        callbackB = function0_2,
        primary = bluetoothErrorType,
        secondary = str1,
        tertiary = str2,
        quaternary = str3,
        quinary = lockAction,
        senary = function1,
        changedFlags = changed,
    )

    /**
     * Kind 3, for ConfiguredUrlScreen: the dispatch lambda and the NewsViewModel go to callbackA
     * and callbackB, although the view model is not a callback.
     */
    constructor(
        str: String,
        str2: String,
        str3: String,
        function1: (Any?) -> Unit,
        dispatchLambda: DispatchLambda,
        newsViewModel: NewsViewModel,
        str_2: String,
        function1_2: (Any?) -> Unit,
        changed: Int,
    ) : this(
        kind = 3,
        callbackA = dispatchLambda,
        callbackB = newsViewModel,
        primary = str,
        secondary = str2,
        tertiary = str3,
        quaternary = function1,
        quinary = str_2,
        senary = function1_2,
        changedFlags = changed,
    )

    /**
     * Kind 4, for TermsAndDatesSection: the first date goes to primary and the list to secondary,
     * and str3 and str4 go to the callback slots.
     */
    constructor(
        list1: List<*>,
        offsetDateTime: OffsetDateTime,
        str1: String,
        str2: String,
        str3: String,
        str4: String,
        offsetDateTime2: OffsetDateTime,
        offsetDateTime3: OffsetDateTime,
        changed: Int,
    ) : this(
        kind = 4,
        callbackA = str3,
        callbackB = str4,
        primary = offsetDateTime,
        secondary = list1,
        tertiary = str1,
        quaternary = str2,
        quinary = offsetDateTime2,
        senary = offsetDateTime3,
        changedFlags = changed,
    )

    /**
     * Picks the branch from kind and reads the Compose flags captured at construction, with the
     * force bit set; the changed argument of invoke is not used.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            // Passes quaternary before tertiary to restore the constructor order of the licence
            // state and the second list.
            0 -> ProductDetailsSection(
                primary as Bitmap,
                secondary as List<*>,
                quaternary as DriverLicenseState,
                callbackA as () -> Unit,
                tertiary as List<*>,
                callbackB as ReceiverActionLambda,
                quinary as PhoneNumberState,
                senary as InputState,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            // The three slots cast to (Any?) -> Unit and the one cast to (Any?, Any?) -> Unit must
            // receive lambdas of those arities from the kind 1 constructor.
            1 -> ParkingScreenContent(
                primary as ParkingUiState,
                callbackA as () -> Unit,
                callbackB as () -> Unit,
                secondary as (Any?) -> Unit,
                tertiary as (Any?) -> Unit,
                quaternary as () -> Unit,
                quinary as (Any?, Any?) -> Unit,
                senary as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            // The two no-argument callbacks go last, matching where the kind 2 constructor took
            // function0 and function0_2.
            2 -> ErrorState(
                primary as BluetoothErrorType,
                secondary as String,
                tertiary as String,
                quaternary as String,
                quinary as LockAction,
                senary as (Any?) -> Unit,
                callbackA as () -> Unit,
                callbackB as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            // callbackB is cast to NewsViewModel, so only the kind 3 constructor may fill that
            // slot with anything else.
            3 -> ConfiguredUrlScreen(
                primary as String,
                secondary as String,
                tertiary as String,
                quaternary as (Any?) -> Unit,
                callbackA as DispatchLambda,
                callbackB as NewsViewModel,
                quinary as String,
                senary as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> TermsAndDatesSection(
                secondary as List<*>,
                primary as OffsetDateTime,
                tertiary as String,
                quaternary as String,
                callbackA as String,
                callbackB as String,
                quinary as OffsetDateTime,
                senary as OffsetDateTime,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
