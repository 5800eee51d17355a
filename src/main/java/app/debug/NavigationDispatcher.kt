package app.debug

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.booking3.BookingPage
import app.booking3.getSelectionStep
import app.cache.KeyedLruCache
import app.download.DownloadHelper
import app.routing.RoutingAppsSheet
import app.transit.TransitServicesFragment
import app.ui.event.AddExpenseSubmission
import app.ui.event.AdditionalInfoAirportTaxi
import app.ui.event.AddressSearchWithResult
import app.ui.event.BackPressed
import app.ui.event.BillingSpendings
import app.ui.event.BookingDetail
import app.ui.event.BookingDetailNew
import app.ui.event.CalroRen
import app.ui.event.Close
import app.ui.event.ConfirmEmail
import app.ui.event.CountryPickerRequest
import app.ui.event.CouponsList
import app.ui.event.CreateBooking
import app.ui.event.CreateEditSearchAgent
import app.ui.event.CreateNew
import app.ui.event.CreateRide
import app.ui.event.DatePickerRequest
import app.ui.event.DownloadDocumentEvent
import app.ui.event.Edit
import app.ui.event.EditRide
import app.ui.event.EffectiveCostsRequest
import app.ui.event.EmailInput
import app.ui.event.EventTag
import app.ui.event.FeedbackForm
import app.ui.event.FileChooser
import app.ui.event.GalsaLiaList
import app.ui.event.ImageGallery
import app.ui.event.InvalidUser
import app.ui.event.LoadSource
import app.ui.event.LocationId
import app.ui.event.LocationSelection
import app.ui.event.LockAccess
import app.ui.event.MobileDeepLinkAction
import app.ui.event.NearbyList
import app.ui.event.News
import app.ui.event.OpenScreen
import com.quavatra.android.fluidhub.common.config.ScreenType
import navigation.NavigationEvent
import app.ui.event.OpenUrl
import app.ui.event.PointsTransactions
import app.ui.event.Prefilled
import app.ui.event.ProductSelection2
import app.ui.event.ProgressUpdate
import app.ui.event.ProfileIncomplete
import app.ui.event.RequestPermission
import app.ui.event.RideSharingOffers
import app.ui.event.RideSharingProductList
import app.ui.event.RouteSearch
import app.ui.event.SearchAgentsList
import app.ui.event.SelectedUserGroup
import app.ui.event.SendSms
import app.ui.event.ShowItem
import app.ui.event.ShowTimeTableEntry
import app.ui.event.ShowTransaction
import app.ui.event.ShowError
import app.ui.event.SignIn
import app.ui.event.SignUp
import app.ui.event.SituationDetail
import app.ui.event.SituationSourceType
import app.ui.event.Start
import app.ui.event.StartActivity
import app.ui.event.TripProductReferences
import app.ui.event.TspDetails
import app.ui.event.UiEvent
import app.ui.event.Unauthenticated
import app.ui.event.UnlockVehicle
import app.ui.event.UrlDestination
import app.ui.event.VersionUpdate
import app.units.TypedValue2
import com.google.android.material.snackbar.Snackbar
import com.quavatra.android.fluidhub.R
import java.time.LocalDate

/**
 * The navigator every activity and fragment is given (their `navigator`): carries out the UI events their view
 * models post. Each event that names a screen starts the activity (or shows the sheet or dialog) that reads the
 * event's values, under the extras that screen reads; objects that don't travel in an intent go through the shared
 * [KeyedLruCache] and only their key goes in the extras. Events a screen handles itself are caught by its
 * ThemedActivity.navigateTo override before they get here.
 *
 * Screens are named by class name: the activities are registered in the manifest, and this class doesn't have to be
 * built after every screen it opens.
 */
open class NavigationDispatcher(val activity: FragmentActivity) : EventTag {

    override fun navigate(event: UiEvent) {
        when (event) {
            // Session states (SessionStateManager.publishState).
            is Unauthenticated -> start(
                screen(UNAUTHENTICATED)
                    .putExtra(EXTRA_EMAIL_ADDRESS, event.email)
                    .putExtra(EXTRA_ONBOARDING_SECRET, event.secret)
                    // Without a back button the login replaces every screen of the ended session.
                    .apply { if (!event.showBackButton) addFlags(NEW_ROOT) }
            )
            is SignUp -> start(
                screen(REGISTRATION)
                    .putExtra(EXTRA_EMAIL_ADDRESS, event.email)
                    .putExtra(EXTRA_ONBOARDING_SECRET, event.onboardingSecret)
            )
            is ConfirmEmail -> start(
                screen(AUTH_DEEPLINK_HANDLER)
                    .putExtra("extras_deeplink_type", "extras_deeplink_type_confirm_email")
                    .putExtra("extras_confirm_email_email", event.email)
                    .putExtra("extras_confirm_email_secret", event.secret)
            )
            // The e-mail address is still unconfirmed: the screen that waits for the confirmation.
            is OpenUrl -> start(screen(EMAIL_SENT).putExtra(EXTRA_EMAIL_ADDRESS, event.url).addFlags(NEW_ROOT))
            is EmailInput -> start(screen(EMAIL_SENT).putExtra(EXTRA_EMAIL_ADDRESS, event.email))
            is ProfileIncomplete -> start(
                screen(PROFILE_DATA_INCOMPLETE)
                    .putExtra("server_error_hints", cached(event.hints))
                    .putExtra("finish_when_completed", event.finishWhenCompleted)
                    .putExtra("prevent_back_navigation", event.preventBackNavigation)
            )
            is InvalidUser -> start(
                screen(INVALID_USER).putExtra("invalid_user_state", event.invalidUserState).addFlags(NEW_ROOT)
            )
            is VersionUpdate -> showOnce(
                UPGRADE_DIALOG,
                "upgrade_dialog_fragment",
                Bundle().apply { putString("arg_upgrade_url", event.updateVersionUrl) }
            )
            // An app deep link opens the main-screen destination its route names (a tab's config value, e.g. NEWS).
            is NavigationEvent.DeepLink -> ScreenType.entries.firstOrNull { it.value.equals(event.routeName, true) }
                ?.let { navigate(OpenScreen(it, true)) }
            is OpenScreen -> start(
                screen(MAIN)
                    .putExtra(EXTRA_SELECTED_TAB, event.screenType)
                    .putExtra("skip_splash_screen", true)
                    .addFlags(if (event.replace) NEW_ROOT else Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )

            // Leaving the current screen.
            is Start, is Close -> activity.finish()
            is BackPressed -> activity.onBackPressedDispatcher.onBackPressed()
            is StartActivity -> {
                activity.setResult(event.requestCode ?: Activity.RESULT_OK, event.intent)
                activity.finish()
            }

            // Communities. (A ConnectionInvitation comes up only on the main screen, which shows it itself.)
            is CouponsList -> start(
                screen(COUPONS_LIST)
                    .putExtra(EXTRA_COMMUNITY_ID, event.id)
                    .putExtra("extra_term", event.term)
                    .apply { event.balance?.let { putExtra("extra_balance", it) } }
            )
            is PointsTransactions -> start(screen(POINTS_TRANSACTIONS).putExtra(EXTRA_COMMUNITY_ID, event.id))
            is GalsaLiaList -> start(screen(GALSA_LIA_HOST).putExtra(EXTRA_COMMUNITY_ID, event.id))
            is LockAccess -> start(screen(LOCK_ACCESS).putExtra("community_id", event.communityId))
            is News -> start(
                screen(NEWS_LIST).putExtra("show_full_screen", event.showFullScreen).putExtra("news_id", event.newsId)
            )
            is FeedbackForm -> start(
                screen(FEEDBACK_FORM_HOST)
                    .putExtra("feedback_id", event.feedbackId)
                    .putExtra("channel_title", event.channelTitle)
                    .putExtra("damage_report_id", event.torreTixId)
                    .putExtra("news_entry_title", event.newsEntryTitle)
            )

            // Places, products and bookings.
            is NearbyList -> start(
                screen(NEARBY_LIST).putExtra("extra_tsp_id", event.tspId).putExtra("extra_tsp_title", event.tspTitle)
            )
            is RouteSearch -> start(
                screen(ROUTE)
                    .putExtra("extra_origin", event.origin)
                    .putExtra("extra_destination", event.destination)
                    .putExtra("route_search_tsp_setting", event.id)
                    // Set where the destination is already chosen (the home screen's "where to").
                    .putExtra("extra_start_search_immediately", event.isRoundTrip)
            )
            is AddressSearchWithResult -> launch(
                event.launcher,
                screen(AUTO_COMPLETE_SEARCH)
                    .putExtra("extras_address_initial_search_term", event.initialSearchTerm)
                    .putExtra("extras_search_type", event.searchType)
                    .putExtra("extras_show_favorites", event.showFavorites)
            )
            is SituationDetail -> start(screen(SITUATION_DETAIL).putExtra("situation", cached(event.situationDto)))
            is LocationId -> start(screen(LOCATION_PRODUCTS).putExtra("locationId", event.locationId))
            is ImageGallery -> start(
                screen(IMAGE_GALLERY)
                    .putExtra("images", cached(event.images.orEmpty().map { it.content }))
                    .putExtra("starting_index", event.startingIndex ?: -1)
            )
            // A tap in an image slider (ImageSlider keeps the images it shows): an image opens the full-screen viewer on it,
            // the "more" tile the grid of them.
            is ProgressUpdate -> start(
                if (event.visible) screen(IMAGE_GRID) else screen(IMAGE_VIEWER).putExtra("fluidgo.image.index", event.progress)
            )
            is ShowTimeTableEntry -> start(
                screen(JOURNEY_DETAIL).putExtra("timetable_cache_key", cached(event.timeTableEntryWrapper))
            )
            is TripProductReferences -> start(
                screen(OFFERS)
                    .putExtra("trip_offers_cache_key", cached(event.trip))
                    .putIntegerArrayListExtra("product_refs", ArrayList(event.productReferences.filterIsInstance<Int>()))
            )
            // The product's selection step (BookingUtils' BookingPage) names its screen: the rental period for the
            // rental and vehicle workflows, else the product details. Both read the product under one extra.
            is ProductSelection2 -> if (event.product.getSelectionStep() == BookingPage.AIRPORT_TAXI) {
                navigate(AdditionalInfoAirportTaxi(event.product))
            } else start(
                screen(if (event.product.getSelectionStep() == BookingPage.RENTAL_PERIOD) RENTAL_PERIOD else PRODUCT_DETAILS)
                    .putExtra("product_cache_key", cached(event.product))
            )
            is AdditionalInfoAirportTaxi -> start(
                screen(AIRPORT_TAXI).putExtra("airport_product_cache_key", cached(event.product))
            )
            is CreateBooking -> showOnce(
                BOOKING_CREATION,
                "booking_creation_fragment",
                Bundle().apply { putParcelable("product", event.product as Parcelable?) }
            )
            is CalroRen -> start(screen(CALRO_REN).putExtra("extra_tsp", cached(event.tsp)))
            // A provider's products (LIST_PRODUCT, the services list); its about page is CalroRen's.
            is TspDetails -> start(screen(PRODUCT_LIST).putExtra("tsp_extra", cached(event.tsp)))
            is BookingDetailNew -> start(
                screen(BOOKING_DETAIL)
                    .putExtra("bookingId", event.bookingId)
                    .putExtra("productType", event.productType),
                unwindToMain = event.unwindToMainActivity
            )
            // The legacy booking detail, for the product types the new one doesn't show (BookingCardMapper and
            // PurchaseLauncher send it where ProductTypeLoadCoroutine names it BookingDetailLegacy(bookingId, 1)).
            is LoadSource -> start(screen(BOOKING_DETAIL_LEGACY).putExtra("bookingId", event.source))
            // A booking just made whose type the new detail doesn't show (BookingCreationScreen's "Details").
            is BookingDetail -> start(screen(BOOKING_DETAIL_LEGACY).putExtra("bookingId", event.bookingId))
            is UnlockVehicle -> start(
                screen(UNLOCK_VEHICLE).putExtra("bookingId", event.bookingId).putExtra("tspId", event.tspId)
            )
            // The rental card's "end rental" (VehicleBookingAction 3) posts the booking's and provider's ids in this event.
            is SignIn -> start(screen(END_RENTAL).putExtra("bookingId", event.email).putExtra("tspId", event.password))
            // The rental card's key action (RentalAction 0) posts the booking's and provider's ids in this event: the
            // vehicle's damage check.
            is ShowError -> start(screen(VEHICLE_DAMAGES).putExtra("bookingId", event.title).putExtra("tspId", event.message))
            is EffectiveCostsRequest -> start(
                screen(PAYMENT_DETAIL).putExtra("effective_costs", cached(event.effectiveCostsDetails))
            )

            // Billing and account.
            is BillingSpendings -> start(
                screen(SPENDING_DETAILS)
                    .putExtra("billing_account_id", event.billingAccountId)
                    .putExtra("spending_period_cache_key", cached(event.spendings))
            )
            is ShowTransaction -> start(
                screen(TRANSACTION_DETAIL).putExtra("transaction_cache_key", cached(event.transaction))
            )
            is AddExpenseSubmission -> start(screen(EXPENSE_SUBMISSION).putExtra("expense_report_id", event.expenseReportId))
            is SelectedUserGroup -> start(
                screen(USER_GROUP_DETAIL).putExtra("user_group_detail_cache_key", cached(event.userGroup))
            )
            // The Mollie checkout page; the launcher's result tells the payment-methods screen it returned.
            is RequestPermission -> launch(event.launcher, screen(MOLLIE_ADD_PAYMENT).putExtra("url", event.permission))

            // Favourite addresses (their results go to the caller's launcher).
            is CreateNew -> launch(event.onCreatedLauncher, screen(FAVORITE_ADDRESSES).putExtra(EXTRA_TO_CREATION, true))
            is Edit -> launch(
                event.onFinishedLauncher,
                screen(FAVORITE_ADDRESSES).putExtra(EXTRA_TO_CREATION, true).putExtra("extras_favorite_id", event.favoriteId)
            )
            is Prefilled -> launch(
                event.onCreatedLauncher,
                screen(FAVORITE_ADDRESSES)
                    .putExtra(EXTRA_TO_CREATION, true)
                    .putExtra("extras_prefilled_title", event.prefilledTitle)
                    .putExtra("extras_prefilled_location_id", event.prefilledLocationId)
            )

            // Ride sharing.
            is RideSharingOffers -> start(
                screen(RIDE_SHARING_OFFERS)
                    .putExtra("extra_ride_id", event.rideId)
                    .putExtra("extra_is_recurring", event.isRecurring)
                    .putExtra("extra_show_past", event.showPastOffers)
            )
            is RideSharingProductList -> start(
                screen(RIDE_SHARING_PRODUCT_LIST)
                    .putExtra("extra_product_identifier", event.id)
                    .putExtra("extra_search_agent", event.agent as Parcelable?)
                    .putExtra("extra_show_latest_matches", event.showLatestMatches)
            )
            is CreateRide -> start(
                screen(CREATE_RIDE)
                    .putExtra("extra_origin", event.origin)
                    .putExtra("extra_destination", event.destination)
                    .putExtra("extra_message", event.message)
                    .putStringArrayListExtra("extra_communities", event.communities?.let { ArrayList(it.filterIsInstance<String>()) })
            )
            is CreateEditSearchAgent -> start(
                screen(CREATE_EDIT_SEARCH_AGENT)
                    .putExtra("extra_identifier", event.identifier)
                    .putExtra("extra_title", event.title)
                    .putExtra("extra_origin", event.origin)
                    .putExtra("extra_destination", event.destination)
                    .putStringArrayListExtra(
                        "extra_selected_community_ids",
                        event.selectedCommunityIds?.let { ArrayList(it.filterIsInstance<String>()) }
                    )
                    .putExtra("extra_should_unwind", event.unwindToMainActivity)
                    .apply {
                        event.originRadius?.let { putExtra("extra_origin_radius", it) }
                        event.destinationRadius?.let { putExtra("extra_destination_radius", it) }
                    }
            )
            // A recurring ride is managed on its own screen; a single offer is edited.
            is EditRide -> start(
                screen(if (event.isRecurring) MANAGE_RECURRING_RIDE else EDIT_RIDE).putExtra("extra_ride_id", event.id)
            )
            is app.ui.event.CreateOffer -> start(screen(MANAGE_RECURRING_RIDE))
            is SearchAgentsList -> start(screen(SEARCH_AGENTS), unwindToMain = event.unwindToMainActivity)

            // Media, pickers and other apps.
            is SituationSourceType -> startIntentForResult(
                screen(PHOTO).putExtra("photo_type", event.type).putExtra("take_photo_source", event.source.name),
                PHOTO_REQUEST_CODE
            )
            is FileChooser -> startIntentForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
                event.fileChooserRequestId
            )
            is DatePickerRequest -> showDatePicker(event)
            is CountryPickerRequest -> event.countryPicker.showDialog()
            is UrlDestination -> start(
                if (event.openInBrowser) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                } else {
                    screen(WEB_VIEW).putExtra("title", event.title).putExtra("url", event.url)
                }
            )
            is SendSms -> start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + event.number.orEmpty())))
            // A phone number to call (a support hotline, a ride's passenger): the dialer, with the number filled in.
            is app.ui.event.OpenProfile -> start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.userId.orEmpty())))
            // A document to keep (a community's privacy policy, a spending's invoice): the system download; the event's
            // token is already the "Bearer …" header the backend calls send (AuthGateway), the type comes from the server.
            is DownloadDocumentEvent -> DownloadHelper().downloadFile(activity, event.url, event.filename, null, event.bearerToken)
            // A leg to open in a routing app (the leg row's chip, the booking's walking route): the apps that have
            // the leg's transportation, to choose from.
            is ShowItem -> RoutingAppsSheet.show(activity, event.item)
            // A place to go to in a routing app (a location's "navigate"): the apps configured for the transportation,
            // from the event's origin (none: the app's own start, the device's position).
            is app.ui.event.LocationAddressDeeplink -> RoutingAppsSheet.show(activity, app.store.LegMapData(
                com.quavatra.android.fluidhub.common.config.FlavorConfig.get().route.deeplinks
                    .filter { app.booking3.BookingUtils.hasTransportation(it, event.transportation) },
                event.origin, event.destination, event.transportation,
            ))
            // A stop with lines made a favourite: the lines to choose from (the saved ones preselected); the choice
            // goes back to the event's listener.
            is LocationSelection -> TransitServicesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("transit_services", event.items?.let { ArrayList(it) })
                    putString("pre_selected_transit_services", event.title)
                    putString("location_id", event.locationId)
                }
                viewModelFactory = event.listener
            }.show(activity.supportFragmentManager, "transit_services_fragment")
            is MobileDeepLinkAction -> {
                // The provider's app when it is installed, else its fallback page.
                val link = event.mobileDeepLink
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                } catch (e: ActivityNotFoundException) {
                    link.fallbackUrl?.let { start(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
            }

            else -> Log.w(TAG, "No screen for ${event.javaClass.simpleName} in ${activity.javaClass.simpleName}")
        }
    }

    /** The same as [navigate]; the name some screens use. */
    fun dispatch(event: UiEvent) = navigate(event)

    /**
     * Shows [messageRes] (the generic error text when null) in a snackbar over the screen; [action], when given,
     * becomes its retry button. A delayed snackbar waits until the pending screen changes (a closing sheet) are done.
     */
    override fun showSnackbar(messageRes: Int?, delayed: Boolean, action: Function0<*>?) {
        val view: View = activity.findViewById(android.R.id.content) ?: return
        val show = Runnable {
            val snackbar = Snackbar.make(view, messageRes ?: R.string.problem__generic_error, Snackbar.LENGTH_LONG)
            if (action != null) {
                snackbar.setAction(R.string.error_slot_retry) { action.invoke() }
            }
            snackbar.show()
        }
        if (delayed) view.post(show) else show.run()
    }

    /** Adds [fragment] (a sheet or dialog) under [tag], unless one with that tag is already shown. */
    fun addFragment(fragment: Fragment, tag: String) {
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction().add(fragment, tag).commit()
        }
    }

    /** Shows [fragment] under [tag], in place of any fragment shown under that tag before. */
    fun showFragment(fragment: Fragment, tag: String) {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.findFragmentByTag(tag)?.let { transaction.remove(it) }
        transaction.add(fragment, tag).commit()
    }

    /** Opens the mail app with a message to [address] under [subject]. */
    fun sendEmail(address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        start(intent)
    }

    /** Starts a screen whose result comes back to the activity; a fragment's navigator has it come back there. */
    open fun startIntentForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    private fun screen(className: String): Intent = Intent().setClassName(activity, className)

    /** Starts [intent]; with [unwindToMain], back from it leads to the main screen rather than the current one. */
    private fun start(intent: Intent, unwindToMain: Boolean = false) {
        try {
            if (unwindToMain) {
                val main = screen(MAIN).putExtra("skip_splash_screen", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivities(arrayOf(main, intent))
            } else {
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No activity for $intent", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(launcher: ActivityResultLauncher<*>?, intent: Intent) {
        if (launcher != null) (launcher as ActivityResultLauncher<Intent>).launch(intent) else start(intent)
    }

    /** Shows the dialog fragment [className] with [arguments] under [tag], once. */
    private fun showOnce(className: String, tag: String, arguments: Bundle) {
        val manager = activity.supportFragmentManager
        if (manager.findFragmentByTag(tag) != null) return
        val fragment = manager.fragmentFactory.instantiate(activity.classLoader, className)
        fragment.arguments = arguments
        if (fragment is DialogFragment) fragment.show(manager, tag) else manager.beginTransaction().add(fragment, tag).commit()
    }

    private fun showDatePicker(event: DatePickerRequest) {
        val options = event.datePickerOptions
        if (!options.isEnabled) return
        val date = options.date ?: LocalDate.now()
        // The dialog counts months from 0, LocalDate from 1.
        DatePickerDialog(
            activity,
            { _, year, month, day -> options.onDateSelected(LocalDate.of(year, month + 1, day)) },
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        ).show()
    }

    /** Puts [value] in the shared cache; the key goes in the extras, the receiving screen looks the value up. */
    private fun cached(value: Any): TypedValue2 = KeyedLruCache.lazyInstance.value.put(value)

    companion object {
        private const val TAG = "NavigationDispatcher"

        /** The request the photo screen answers with the photo taken or picked ("photo", "file_uri"). */
        const val PHOTO_REQUEST_CODE = 9001

        private const val NEW_ROOT = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        private const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
        private const val EXTRA_ONBOARDING_SECRET = "extra_onboarding_secret"
        private const val EXTRA_COMMUNITY_ID = "extra_community_id"
        private const val EXTRA_SELECTED_TAB = "extra_selected_tab"
        private const val EXTRA_TO_CREATION = "extras_navigate_to_creation"

        private const val FH = "com.quavatra.android.fluidhub"
        private const val F = "$FH.ui.feature"
        private const val MAIN = "$FH.ui.main.MainActivity"
        private const val UNAUTHENTICATED = "$F.auth.unauthenticated.UnauthenticatedActivity"
        private const val REGISTRATION = "$F.auth.unauthenticated.register.RegistrationActivity"
        private const val AUTH_DEEPLINK_HANDLER = "$F.auth.deeplinks.quavatra.AuthDeeplinkHandlerActivity"
        private const val EMAIL_SENT = "$F.auth.email_sent.EmailSentActivity"
        private const val PROFILE_DATA_INCOMPLETE = "$F.account.incomplete.ProfileDataIncompleteActivity"
        private const val INVALID_USER = "$F.account.userinvalid.InvalidUserActivity"
        private const val USER_GROUP_DETAIL =
            "$F.account.profile_services.recyclerview.user_group.detail.UserGroupDetailActivity"
        private const val CALRO_REN = "$F.account.about.tsp.CalroRenActivity"
        private const val COUPONS_LIST = "$FH.coupons.CouponsListActivity"
        private const val POINTS_TRANSACTIONS = "$FH.points.ui.PointsTransactionsActivity"
        private const val GALSA_LIA_HOST = "$FH.ui.galsalia.GalsaLiaHostActivity"
        private const val LOCK_ACCESS = "$F.access.ui.LockAccessActivity"
        private const val NEWS_LIST = "$F.news.services.NewsListActivity"
        private const val FEEDBACK_FORM_HOST = "$F.news.feedback.FeedbackFormHostActivity"
        private const val NEARBY_LIST = "$F.nearbycompose.nearbylist.NearbyListActivity"
        private const val ROUTE = "$F.nearby.route.search.RouteActivity"
        private const val AUTO_COMPLETE_SEARCH = "$F.location.autocomplete.AutoCompleteSearchActivity"
        private const val SITUATION_DETAIL = "$F.nearby.monitor.situation.MonitorSituationDetailActivity"
        private const val CREATE_RIDE = "$F.ridesharing.create_ride.ui.CreateRideActivity"
        private const val CREATE_EDIT_SEARCH_AGENT = "$F.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity"
        private const val LOCATION_PRODUCTS = "$F.nearby.location.products.DefaultLocationProductsActivity"
        private const val IMAGE_GALLERY = "$F.nearby.location.images.ImageGalleryActivity"
        private const val IMAGE_VIEWER = "$FH.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity"
        private const val IMAGE_GRID = "$FH.ui.legacy.ui.custom.view.imageslider.imagegridviewer.ImageGridViewerActivity"
        private const val JOURNEY_DETAIL = "$F.nearby.monitor.journey.JourneyDetailActivity"
        private const val OFFERS = "$F.product.offers.OffersActivity"
        private const val PRODUCT_DETAILS = "$F.product.details.ProductDetailsActivity"
        private const val PRODUCT_LIST = "$F.product.productlist.ProductListActivity"
        private const val RENTAL_PERIOD = "$F.product.rentalselection.RentalPeriodDateSelectionActivity"
        private const val AIRPORT_TAXI = "$F.product.AdditionalInfoAirportTaxiActivity"
        private const val BOOKING_DETAIL = "$F.booking.detail.BookingDetailComposeActivity"
        private const val BOOKING_DETAIL_LEGACY = "$F.booking.all.detail.unified.activity.BookingDetailActivity"
        private const val UNLOCK_VEHICLE = "$F.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity"
        private const val END_RENTAL = "$F.booking.all.detail.unified.rental.end.EndRentalActivity"
        private const val VEHICLE_DAMAGES = "$F.booking.vehicle.damage.activity.VehicleDamagesActivity"
        private const val PAYMENT_DETAIL = "$F.booking.all.detail.unified.payment.detail.PaymentDetailActivity"
        private const val SPENDING_DETAILS = "$F.billing.spendings.detail.SpendingDetailsActivity"
        private const val TRANSACTION_DETAIL =
            "$F.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity"
        private const val EXPENSE_SUBMISSION = "$F.billing.spendings.expense.ExpenseSubmissionHostActivity"
        private const val MOLLIE_ADD_PAYMENT = "$F.payment.mollie.WebViewMollieAddPaymentActivity"
        private const val FAVORITE_ADDRESSES = "$F.location.favorite.FavoriteAddressesActivity"
        private const val RIDE_SHARING_OFFERS = "$F.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity"
        private const val RIDE_SHARING_PRODUCT_LIST =
            "$F.ridesharing.ride_sharing_product_list.RideSharingProductListActivity"
        private const val EDIT_RIDE = "$F.ridesharing.edit_ride.EditRideActivity"
        private const val MANAGE_RECURRING_RIDE = "$F.ridesharing.recurring_ride.ManageRecurringRideActivity"
        private const val SEARCH_AGENTS = "$F.ridesharing.searchagents.list.SearchAgentsActivity"
        private const val PHOTO = "$F.media.photo.PhotoActivity"
        private const val WEB_VIEW = "$F.web.WebViewActivity"
        private const val UPGRADE_DIALOG = "app.fragment6.UpgradeDialogFragment"
        private const val BOOKING_CREATION = "app.booking10.BookingCreationFragment"
    }
}
