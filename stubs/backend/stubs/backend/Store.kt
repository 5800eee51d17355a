// Backend stand-in server (stubs/backend): the state it keeps. Seeded at start from seed.json (Seed.kt) and changed
// only by the calls the app makes; every answer is built from these records and the request.
package stubs.backend

import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Address
import com.quavatra.biz.api.msc.model.BookingCompletionState
import com.quavatra.biz.api.msc.model.BookingCustomer
import com.quavatra.biz.api.msc.model.BookingError
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.Door
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaEnergyForm
import com.quavatra.biz.api.msc.model.GreenwheelsTorreTix
import com.quavatra.biz.api.msc.model.LogBookEntry
import com.quavatra.biz.api.msc.model.NotificationPreferenceUpdate
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Requirement
import com.quavatra.biz.api.msc.model.RideSharingRequestState
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.TransactionType
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.TravelClass
import com.quavatra.biz.api.msc.model.Trip
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.DayOfWeek as ModelDayOfWeek
import com.quavatra.biz.api.msc.model.Vehicle
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.quavatra.biz.api.msc.model.WeektimeInterval
import java.security.SecureRandom
import java.time.Clock
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId

class MspRec(
    val id: String,
    val title: String,
    val languageCode: String,
    val zone: ZoneId,
    val info: Obj,
    val anonymousAccess: Boolean,
    val phoneVerification: Boolean,
)

class UserGroupRec(val id: String, val name: String, val description: String?, val displayToUser: Boolean, val registrationCodes: List<String>)

class MetaFieldRec(val name: String, val required: Boolean, val modifiable: String)

class UserRec(
    val id: String,
    var email: String,
    var password: String?,
    var firebaseUid: String?,
    var emailConfirmed: Boolean,
    var accountState: UserAccount.AccountState,
    var billingState: UserAccount.BillingState,
    val createDate: OffsetDateTime,
    val groups: MutableList<String>,
    var metaModelId: String,
    var data: User,
) {
    var billingDeactivated = false
    var psp: UserAccount.Psp? = null
    var emailSecret: String? = null
    var phoneCode: String? = null
    var phoneCodeTries = 0
    var resetToken: String? = null
    var resetTokenExpires: OffsetDateTime? = null
    val notificationPrefs = LinkedHashMap<String, Boolean>()
    var preferredPaymentMethod: String? = null
    val favoriteLocations = ArrayList<FavoriteLocationRec>()
    val favoriteStops = LinkedHashMap<String, List<String>?>()
    val logBook = ArrayList<LogBookEntry>()
    val verificationRequests = ArrayList<OffsetDateTime>()
    var verificationDecisionAt: OffsetDateTime? = null
    var ixsafenToken: String? = null
    val searchAgents = ArrayList<SearchAgentRec>()
    val redeemedVouchers = HashSet<String>()
    val redeemedCoupons = HashSet<String>()
}

class FavoriteLocationRec(val identifier: String, var locationId: String, var title: String)

class SearchAgentRec(
    val id: String,
    var title: String,
    var communities: List<String>?,
    var originId: String?,
    var originRadius: Double?,
    var destinationId: String?,
    var destinationRadius: Double?,
    val created: OffsetDateTime,
)

class CategoryRec(val code: String, val title: String, val description: String?, val allowanceRecurring: Boolean?, val tsps: List<String>?, val virtual: Boolean)

class VoucherRec(val secret: String, val category: String, val amount: Double, val limit: Int, val expires: OffsetDateTime?) {
    var redemptions = 0
}

class TxRec(
    val date: OffsetDateTime,
    val userId: String,
    val type: TransactionType,
    val tspId: String?,
    val bookingId: String?,
    val items: List<Pair<String, Double>>,
    val total: Double,
    val paidWith: String,
    val documentRef: String?,
)

class AccountRec(val id: String, val category: String, val ownerUserId: String?, val companyName: String?) {
    var balance: Double? = null
    var allowance: Double? = null
    var expiry: OffsetDateTime? = null
    var supportedTsps: List<String>? = null
    /** The feedback form under which the account's expenses are sent (user/feedback/{type}). */
    var expenseReportFormId: String? = null
    var costCenterRequired = false
    val costCenters = ArrayList<CostCenter>()
    /** Users the account is shared with: true = active, false = confirmation pending. */
    val members = LinkedHashMap<String, Boolean>()
    val transactions = ArrayList<TxRec>()
}

class PmRec(
    val reference: String,
    val userId: String,
    val type: PaymentMethod.Type,
    val brand: PaymentMethodCardDetails.Brand?,
    val last4: String?,
    val holder: String?,
    val expiry: String?,
    val iban: String?,
    val bic: String?,
    val bank: String?,
    val payPalEmail: String?,
) {
    var discontinued = false
}

enum class LocKind { STOP, STATION, PARKING, POI, ADDRESS, VEHICLE }

class LocRec(
    val id: String,
    val name: String,
    var lat: Double,
    var lng: Double,
    val kind: LocKind,
    val tspId: String?,
    val groupId: String?,
    val address: Address?,
    val description: String?,
    val racks: Int?,
    val parkingCapacity: Int?,
    val openingHours: List<Triple<ModelDayOfWeek, LocalTime, LocalTime>>,
    val paymentOptions: List<String>,
    /** The colours of the place's photos (each served as a plain picture of that colour). */
    val photos: List<String> = emptyList(),
)

class LocGroupRec(val id: String, val name: String, val interactable: Boolean, val description: String?, val color: String)

class TspRec(
    val id: String,
    val title: String,
    val color: String,
    val description: String?,
    val info: Obj,
    val workflow: ProductSelectionWorkflow?,
    val supportsBooking: Boolean,
    val supportsRouting: Boolean,
    val supportsSituations: Boolean,
    val serviceProvider: Boolean,
    val visible: Boolean,
    val groups: List<LocGroupRec>,
    /** [south, west, north, east] of the area the provider serves. */
    val area: DoubleArray?,
)

class PricingRec(
    val fixed: Double?,
    val perHour: Double?,
    val perMinute: Double?,
    val perKm: Double?,
    val unlockFee: Double?,
    val perPassenger: Double?,
)

class CatalogRec(
    val id: String,
    val tspId: String,
    val name: String,
    val description: String?,
    val type: ProductType,
    val workflow: ProductSelectionWorkflow,
    val pricing: PricingRec,
    var locationId: String?,
    val vehicle: Vehicle?,
    val acrissCode: String?,
    val doors: List<Door>,
    val passengerLimit: Int?,
    val requirements: List<Requirement>,
    val travelClass: TravelClass?,
    val validityMinutes: Int?,
    val hasLocks: Boolean,
    val terms: String?,
) {
    var charge: Int? = null
    /** The name of the vehicle's Bluetooth lock, opened through the lock SDK (LockSdkAccess.kt). */
    var bluetoothLock: String? = null
    var destinationId: String? = null
    /** Where the provider books this product in its own app (the product's booking deep link), if it does. */
    var appLink: MobileDeepLink? = null
    /** The colours of the product's photos (one solid picture each); without any, a vehicle shows one of its provider's. */
    var photos: List<String> = emptyList()
    /** Damage reported on this vehicle, by part. */
    val damage = LinkedHashMap<String, MutableList<GreenwheelsTorreTix>>()
    /** The parts of its damage diagram: id and outline (relative x, y pairs). */
    val damageParts = ArrayList<Pair<String, List<Pair<Double, Double>>>>()
}

/** A product chosen for booking: what a productReference stands for. */
class SelectionRec(
    val ref: String,
    val userId: String,
    val catalogId: String?,
    val product: Product,
    val created: OffsetDateTime,
    val expires: OffsetDateTime,
    val start: OffsetDateTime?,
    val end: OffsetDateTime?,
    val price: Double,
    val rideOfferId: String? = null,
    val passengerMessage: String? = null,
    val passengers: List<BookingCustomer> = emptyList(),
) {
    var billingAccountId: String? = null
    var creditAccountId: String? = null
}

class BookingRec(
    val id: String,
    val userId: String,
    val tspId: String,
    val catalogId: String?,
    val type: ProductType,
    val product: Product,
    val created: OffsetDateTime,
    val start: OffsetDateTime,
    var end: OffsetDateTime?,
    var price: Double,
    val billingAccountId: String?,
    val creditAccountId: String?,
    val paymentMethodRef: String?,
    val costCenter: CostCenter?,
    val note: String?,
) {
    var updated: OffsetDateTime = created
    var state: BookingState = BookingState.OPEN
    var completionReason: BookingCompletionState? = null
    var error: BookingError? = null
    var rentalState: VehicleRentalState? = null
    var locked: Boolean? = null
    var pickupTime: OffsetDateTime? = null
    var returnTime: OffsetDateTime? = null
    var unlockPin: String? = null
    var licensePlate: String? = null
    var parkingStarted: OffsetDateTime? = null
    var parkingEnded: OffsetDateTime? = null
    var rideOfferId: String? = null
    var rideRequestId: String? = null
    var flightNumber: String? = null
    val passengers = ArrayList<BookingCustomer>()
    val documents = ArrayList<Document>()
    var charged = false
    /** Whether the booking carries an authorization with images, as a ticket does (a rental's, from the seed). */
    var authorized = false
    /** What the booking cost once charged: its cost lines, total and payments (the booking detail's price breakdown). */
    var effectiveCosts: com.quavatra.biz.api.msc.model.EffectiveCostsDetails? = null
}

class LineRec(
    val id: String,
    val name: String,
    val transportation: Transportation,
    val tspId: String,
    val agency: String,
    val color: String,
    val textColor: String,
    val stops: List<String>,
    /** Minutes from one stop to the next; one value fewer than stops. */
    val minutes: List<Int>,
    val headway: Int,
    val first: LocalTime,
    val last: LocalTime,
    val ticketId: String?,
)

class SituationRec(val id: Int, val situation: Situation, val tspId: String?, val lat: Double?, val lng: Double?, val delayMinutes: Int)

class CityRec(val name: String, val center: LatLng, val radiusMeters: Double)

class CommunityRec(
    val id: String,
    val name: String,
    val message: String,
    val privacyPolicyRef: String?,
    val requiresApproval: Boolean,
    val promoted: Boolean,
    val features: Set<String>,
    val rideCreationPoints: Int?,
    val driverAcceptPoints: Int?,
    val pointsTerm: String,
    val icon: ByteArray?,
) {
    /** userId -> CONNECTED / REQUEST_PENDING / DECLINED / INVITED */
    val members = LinkedHashMap<String, String>()
    val coupons = ArrayList<CouponRec>()
    val monitors = ArrayList<MonitorRec>()
    val points = LinkedHashMap<String, MutableList<PointsRec>>()
}

class CouponRec(val coupon: Coupon, var stock: Int)

class PointsRec(val date: OffsetDateTime, val amount: Int, val label: String)

class MeterRec(
    val id: String,
    val type: GalsaLiaEnergyForm,
    val unit: String,
    val description: String?,
    val dailyBase: Double,
    val goal: Double?,
    val intervals: List<GalsaLiaDataInterval>,
)

class MonitorRec(val id: String, val name: String, val meters: List<MeterRec>)

class LockRec(
    val id: String,
    val name: String,
    val serial: String,
    val note: String,
    val autolockSeconds: Int?,
    val accessTimes: List<WeektimeInterval>,
    val communityId: String?,
    val catalogId: String?,
    val secret: String,
) {
    var locked = true
}

class LockCommRec(val ref: String, val lockId: String, val userId: String, val bookingId: String?, var stage: String, val nonce: String)

class NewsEntryRec(
    val id: String,
    val channelId: String,
    val categoryId: String,
    val title: String,
    val teaser: String,
    val publisher: String,
    val published: OffsetDateTime,
    val imageRef: String?,
)

class NewsCategoryRec(val id: String, val title: String, val subtitle: String, val iconName: String)

class NewsChannelRec(
    val id: String,
    val title: String,
    val color: String?,
    val logoRef: String?,
    val feedbackId: String?,
    val communityId: String?,
    val categories: List<NewsCategoryRec>,
    /** The form that the channel's car damage reports go to. */
    val torreTixId: String?,
)

class RideRequestRec(val id: String, val passengerId: String, var state: RideSharingRequestState, val message: String?, var bookingId: String?)

class RideOfferRec(
    val id: String,
    val driverId: String,
    var originId: String,
    var destinationId: String,
    var departure: OffsetDateTime,
    var arrival: OffsetDateTime,
    var message: String?,
    var communities: List<String>,
    var category: TripClassification,
    val seats: Int,
    val recurringId: String?,
    val created: OffsetDateTime,
) {
    var canceled = false
    val requests = ArrayList<RideRequestRec>()
}

class RecurringRideRec(
    val id: String,
    val driverId: String,
    var title: String,
    var originId: String,
    var destinationId: String,
    var departure: LocalTime,
    var weekdays: Set<ModelDayOfWeek>,
    var communities: List<String>,
    var category: TripClassification,
    var message: String?,
) {
    var active = true
    /** Dates for which an offer was made (or withdrawn), so a date is offered once. */
    val materialized = HashSet<LocalDate>()
}

class DeviceRec(val token: String, var pushToken: String, var userId: String?) {
    val prefs = LinkedHashMap<String, Boolean>()
}

class FileRec(val ref: String, val contentType: String, val name: String, val bytes: ByteArray)

class NotificationDefRec(val code: String, val name: String, val description: String, val default: Boolean)

class ClientVersionRec(val clientType: String, val softwareIdentifier: String, val earliest: String, val upgradeUrl: String?)

/** A stored route search, for route/earlier and route/later. */
class RouteSearchRec(val ref: String, val userId: String?, val params: RouteParams, var earliest: OffsetDateTime, var latest: OffsetDateTime)

/** A trip the server computed, kept by its recordReference for the logbook and the booking trip. */
class TripRec(val ref: String, val trip: Trip, val tspId: String?, val segs: List<Seg>, val userId: String?)

class Store(val msp: MspRec) {
    val random = SecureRandom()

    /** The server's bizUrl (set when it starts): the base of the URLs the answers name, such as "<url>/files/<ref>". */
    var url = ""
    private var counter = 1000

    /** A new identifier: prefix and a running number ("b-1001"). */
    fun nextId(prefix: String): String = "$prefix-${++counter}"

    /** A random secret of [length] letters and digits. */
    fun secret(length: Int = 24): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"
        return buildString { repeat(length) { append(alphabet[random.nextInt(alphabet.length)]) } }
    }

    fun digits(length: Int): String = buildString { repeat(length) { append(random.nextInt(10)) } }

    /** The stand-in's clock: the system's, unless a test moves it (the timetable runs from early morning to midnight). */
    var clock: Clock = Clock.systemUTC()

    fun now(): OffsetDateTime = OffsetDateTime.now(clock).atZoneSameInstant(msp.zone).toOffsetDateTime().withNano(0)

    lateinit var city: CityRec
    var authTokenSecret = ""
    val oauthClients = LinkedHashMap<String, String>()
    val lockSdkTokens = HashSet<String>()
    val ixsafenApplications = HashSet<String>()
    val clientVersions = ArrayList<ClientVersionRec>()
    lateinit var currency: com.quavatra.biz.api.msc.model.Currency
    val userGroups = LinkedHashMap<String, UserGroupRec>()
    val metaModels = LinkedHashMap<String, List<MetaFieldRec>>()
    val operations = LinkedHashMap<String, List<String>>()
    val tspOperations = LinkedHashMap<String, Map<String, List<String>>>()
    val notificationDefs = ArrayList<NotificationDefRec>()
    val users = LinkedHashMap<String, UserRec>()
    /** Onboarding invitations: e-mail address -> the secret its invite link carries (used up by the registration). */
    val invitations = LinkedHashMap<String, String>()
    val categories = LinkedHashMap<String, CategoryRec>()
    /** The category of the account every user pays from with their own payment methods. */
    var defaultCategory = ""
    val vouchers = LinkedHashMap<String, VoucherRec>()
    val accounts = LinkedHashMap<String, AccountRec>()
    val paymentMethods = LinkedHashMap<String, PmRec>()
    val tsps = LinkedHashMap<String, TspRec>()
    val locations = LinkedHashMap<String, LocRec>()
    val catalog = LinkedHashMap<String, CatalogRec>()
    val lines = LinkedHashMap<String, LineRec>()
    val situations = ArrayList<SituationRec>()
    val selections = LinkedHashMap<String, SelectionRec>()
    val bookings = LinkedHashMap<String, BookingRec>()
    val nonces = LinkedHashMap<String, Pair<String, OffsetDateTime>>()
    val communities = LinkedHashMap<String, CommunityRec>()
    val locks = LinkedHashMap<String, LockRec>()
    val lockComms = LinkedHashMap<String, LockCommRec>()
    val newsChannels = LinkedHashMap<String, NewsChannelRec>()
    val newsEntries = LinkedHashMap<String, NewsEntryRec>()
    val rideOffers = LinkedHashMap<String, RideOfferRec>()
    val recurringRides = LinkedHashMap<String, RecurringRideRec>()
    val devices = LinkedHashMap<String, DeviceRec>()
    val files = LinkedHashMap<String, FileRec>()
    val routeSearches = LinkedHashMap<String, RouteSearchRec>()
    val trips = LinkedHashMap<String, TripRec>()
    /** Issued OAuth tokens: access token -> user id and expiry; refresh token -> user id. */
    val accessTokens = LinkedHashMap<String, Pair<String, OffsetDateTime>>()
    val refreshTokens = LinkedHashMap<String, String>()
    val lockSdkSessions = LinkedHashMap<String, OffsetDateTime>()
    val lockSdkEvents = ArrayList<Any?>()
    val mollieSessions = LinkedHashMap<String, Pair<String, String>>()
    val feedback = ArrayList<Pair<String, Map<String, String>>>()
    /** Messages the server "sends" (e-mails, SMS); printed and kept so a test can read them. */
    val outbox = ArrayList<String>()

    fun send(message: String) {
        outbox += message
        println("[backend] $message")
    }

    fun userByEmail(email: String): UserRec? = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun tsp(id: String): TspRec = tsps[id] ?: throw notFound(com.quavatra.biz.api.msc.model.ErrorCode.TSP_NOT_FOUND, "TSP $id")

    fun location(id: String): LocRec = findLocation(id) ?: throw notFound(com.quavatra.biz.api.msc.model.ErrorCode.LOCATION_NOT_FOUND, "location $id")

    /** A seeded location, or a place made from a coordinate id ("c:48.2,16.37", see Locations.kt). */
    fun findLocation(id: String): LocRec? = locations[id] ?: coordinateLocation(id)
}
