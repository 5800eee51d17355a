/*
 * Packs many unrelated deferred actions into one zero-argument function whose branch is chosen by
 * kind, with owner and payload holding whatever that branch reads. Most branches take a value out
 * of payload and hand it to a callback, activity or view model held in owner, then return Unit.
 * Others compute and return a value, such as a package lookup, a serial descriptor, a
 * name-to-index map, a drag action or a bounds rect. Branches that launch in a view model scope
 * return before the launched work finishes.
 */
package app.deeplink.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.address.AddressFieldsHolder
import app.address.AddressInput
import ui.community.CommunityUiData
import app.data.DataStoreHolder
import app.fragment6.UpgradeDialogFragment
import app.geo.CoordinateConversions
import app.map.MagnifierArgs
import app.nearby.products.LocationProductsViewModel
import app.permissions.LocationPermissions
import app.recurring.ride.RecurringRideCardUi
import app.route.AddressLocation
import app.route.LocationEntry
import app.serialization.EnumTypeDescriptor
import app.serialization.EnumTypeSerializer
import app.serialization.HeaderHolder
import app.serialization.NameMaps
import app.serialization.NamesHolder
import app.serialization.ObjectTypeSerializer
import app.sqlite.support.SupportQuery
import app.store.Container
import app.store.DayOfWeekFormatter
import app.store.PackageOwner
import app.store.ResolverComponents
import app.trip.classification.RoutePoint
import app.trip.ui.LegDeeplinkActionUi
import app.ui.event.RideSharingOffers
import app.ui.handlers.ConnectionInvitationViewState
import app.ui.items.SelectableItemUi
import app.ui.layout.SizeHolder
import app.ui.lazy.GridDragContent
import app.ui.lazy.GridDragState
import app.ui.lazy.GridDragTarget
import app.ui.lazy.LazyDragAction
import app.ui.lazy.LazyDragListener
import app.ui.lazy.LazyDragRange
import app.ui.lazy.LazyDragState
import app.ui.lazy.RangeAction
import app.ui.lazy.ScreenBuilder
import app.util.lazy.ActionOptions
import booking.actions.BookingProcessingViewModel
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.NewsEntry
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Tsp
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Owner and payload are untyped and are cast inside invoke according to kind, so a caller must
 * pair each kind with the exact types its branch expects or invoke fails with ClassCastException.
 */
class DeferredAction(
		@JvmField val kind: Int,
		@JvmField val owner: Any?,
		@JvmField val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
		/**
		 * Fixes kind 16 and the owner string kotlin.Unit, so invoke builds an object descriptor
		 * with that serial name carrying the given serializer's annotations.
		 */
		constructor(serializer: ObjectTypeSerializer) : this(16, "kotlin.Unit", serializer)

		@OptIn(InternalSerializationApi::class)
		override fun invoke(): Any? {
				// Branches that return Unit act only through side effects; the rest return the
				// value the caller asked for, and the else branch catches every kind above 28.
				when (kind) {
						0 -> {
								val ui = payload as LegDeeplinkActionUi
								@Suppress("UNCHECKED_CAST")
								val navigate = (owner as Function1<MobileDeepLink, Unit>)
								navigate(ui.mobileDeepLink)
								return Unit
						}
						1 -> {
								// Unwraps the container's content to reach the formatter, then
								// looks up the package by the payload's fully qualified package
								// name and returns whatever findPackage gives.
								val formatter = ((owner as Container).content as ResolverComponents).formatter as DayOfWeekFormatter
								val packageFqName = (payload as PackageOwner).packagePart.fqName
								return formatter.findPackage(packageFqName)
						}
						2 -> {
								val georef = owner as AddressFieldsHolder
								// Fields are created at most once per holder; later calls keep the
								// existing fields even when a different AddressInput is passed.
								if (georef.fields == null) {
										georef.fields = georef.createFields(payload as AddressInput)
								}
								
								return Unit
						}
						3 -> {
								val id = (payload as DataStoreHolder).id
								@Suppress("UNCHECKED_CAST")
								val observer = (owner as Function1<String, Unit>)
								observer(id)
								
								return Unit
						}
						4 -> {
								val activity = owner as NearbyListActivity
								
								val permissions = listOf(
										Manifest.permission.ACCESS_FINE_LOCATION,
										Manifest.permission.ACCESS_COARSE_LOCATION
								)
								
								val permissionChecker = LocationPermissions.get(activity)
								
								// Fine location is checked before coarse; the first missing one
								// sets the payload flag to true and returns from invoke at once,
								// so the refresh below runs only when both are granted.
								permissions.forEach { p ->
										if (!permissionChecker.hasPermission(p)) {
												@Suppress("UNCHECKED_CAST")
												val f = payload as MutableState<Boolean>
												f.value = true
												return Unit
										}
								}
								
								val viewModel = activity.viewModel
								with (viewModel) {
										// launch returns immediately, so invoke finishes before
										// refreshLocations completes.
										viewModelScope.launch {
												refreshLocations()
										}
								}
								
								return Unit
						}
						5 -> {
								@Suppress("UNCHECKED_CAST")
								val f = payload as MutableState<Boolean>
								// The flag is cleared before leaving for settings; for a package
								// name such as a.b the URI is package:a.b, which opens the details
								// screen for this app.
								f.value = false
								
								val context = owner as Context
								val packageName = context.packageName
								val url = Uri.fromParts("package", packageName, null)
								context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, url))
								
								return Unit
						}
						6 -> {
								@Suppress("UNCHECKED_CAST")
								val deepLink = payload as State<String?>
								// A null link ends the whole process with status 0 instead of
								// opening anything; otherwise the link is opened with ACTION_VIEW,
								// and nothing starts if the fragment has no activity.
								if (deepLink.value == null) {
										Runtime.getRuntime().exit(0)
								} else {
										val uri = Uri.parse(deepLink.value)
										val intent = Intent(Intent.ACTION_VIEW, uri)
										
										val f = owner as UpgradeDialogFragment
										f.activity?.startActivity(intent)
								}
								return Unit
						}
						7 -> {
								val args = payload as MagnifierArgs
								
								val first = args.id
								// The second argument is null when the args carry no coordinate,
								// so the update function must accept null there.
								val second = args.coordinate?.let { some -> CoordinateConversions.toLatLng(some) }
								
								@Suppress("UNCHECKED_CAST")
								val update = owner as Function2<Any?, Any?, Unit>
								update(first, second)
								
								return Unit
						}
						
						8 -> {
								val activity = owner as CommunitiesActivity
								
								val connection = payload as CommunityConnection
								val viewModel = activity.viewModel
								val connectionId = connection.getId()
								
								with (viewModel) {
										viewModelScope.launch {
												fetchConnections(connectionId)
										}
								}
								return Unit
						}
						9 -> {
								val e = owner as LocationProductsViewModel
								
								val productId = payload as String
								e.selectProduct(productId)
								
								return Unit
						}
						
						10 -> {
								val l = owner as LocationProductsViewModel
								
								val product = payload as Product?
								if (product != null) {
										l.viewModelScope.launch {
												l.loadProduct(product)
										}
								} else {
										l.showActions(ActionOptions())
								}
								return Unit
						}
						
						11 -> {
								val l = payload as Tsp
								
								@Suppress("UNCHECKED_CAST")
								val f = owner as Function1<Tsp, Unit>
								f(l)
								
								return Unit
						}
						
						12 -> {
								val sb = owner as State<*>
								val builder = sb.value as ScreenBuilder
								val state = payload as LazyDragState
								
								// The range is read once when invoke runs, so the returned action
								// holds that IntRange snapshot rather than following later changes
								// to the range state.
								val range = state.position.rangeState.value as IntRange
								
								val lds = LazyDragRange(range, builder)
								return LazyDragAction(state, builder, lds)
						}
						
						13 -> {
								val activity = owner as UnauthenticatedActivity
								
								val navigate = payload as NavController
								activity.viewModel.setError(null)
								navigate.navigate("login_with_email")
								return Unit
						}
						
						14 -> {
								@Suppress("UNCHECKED_CAST")
								val callback = owner as Function1<String, Unit>
								val text = (payload as LocationEntry).text
								callback.invoke(text)
								return Unit
						}
						
						15 -> {
								val serializer = owner as EnumTypeSerializer
								// An override wins; otherwise a new enum descriptor is built on
								// every call, named by the payload string and sized to the value
								// count, with one element per value in the order of values.
								val overridden = serializer.descriptorOverride
								if (overridden != null) {
										return overridden
								}
								val values = serializer.values
								val descriptor = EnumTypeDescriptor(payload as String, values.size)
								for (value in values) {
										descriptor.addElement(value.name, false)
								}
								return descriptor
						}
						
						16 -> {
								val serializer = payload as ObjectTypeSerializer
								val serialName = owner as String
								// No elements are added, so the descriptor carries only the serial
								// name, the OBJECT kind and the serializer's annotations.
								return buildSerialDescriptor(serialName, StructureKind.OBJECT, arrayOf()) {
										annotations = serializer.annotations
								}
						}
						
						17 -> {
								val content = (owner as State<*>).value as GridDragContent
								val state = payload as GridDragState
								
								// Same shape as kind 12, but the range state is read through
								// LazyDragListener and the drag state must also be a
								// GridDragTarget.
								val range = (state.position.rangeState as LazyDragListener).value as IntRange
								val lds = LazyDragRange(range, content)
								return RangeAction(state as GridDragTarget, content, lds)
						}
						
						18 -> {
								val addressLocation = payload as AddressLocation
								val coord = addressLocation.locationBase.getCoordinate()
								// Origin is null when no device location is known, while
								// destination always comes from the location base's coordinate.
								val origin = addressLocation.deviceLocation?.latLng?.let { some -> CoordinateConversions.toNormalizedCoordinate(some) }
								@Suppress("UNCHECKED_CAST")
								val entry = owner as Function1<LocationAddressDeeplink, Unit>
								entry(
										LocationAddressDeeplink(
												destination = coord,
												origin = origin,
										)
								)
								return Unit
						}
						
						19 -> {
								val entry = payload as NewsEntry
								@Suppress("UNCHECKED_CAST")
								val selectNewsEntry = owner as Function1<String, Unit>
								selectNewsEntry(entry.getId())
								return Unit
						}
						
						20 -> {
								val id = (payload as RecurringRideCardUi).id
								@Suppress("UNCHECKED_CAST")
								val result = owner as Function1<RideSharingOffers, Unit>
								result(RideSharingOffers(id, true))
								
								return Unit
						}
						
						21 -> {
								// A known rect is returned as is; otherwise bounds start at the
								// origin with the holder's size, so 200x80 gives Rect(0, 0, 200,
								// 80), and null is returned while the holder is unavailable.
								val rect = owner as Rect?
								if (rect != null) {
										return rect
								}
								val holder = (payload as SizeHolder).takeIf { it.isAvailable() }
								return holder?.let { Rect(Offset.Zero, it.size().toSize()) }
						}
						
						22 -> {
								val state = (payload as ConnectionInvitationViewState)
								val connection = state.connection
								// A missing connection still calls the callback, passing null
								// rather than skipping the call.
								val entry = if (connection != null) connection.getId() else null
								@Suppress("UNCHECKED_CAST")
								val acceptConnectionInvitation = owner as Function1<String?, Unit>
								acceptConnectionInvitation(entry)
								return Unit
						}
						
						23 -> {
								val viewModel = owner as BookingProcessingViewModel
								
								val scope = viewModel.viewModelScope
								
								val data = payload as BookingData
								// showBooking runs after invoke has already returned Unit.
								scope.launch {
										viewModel.showBooking(data)
								}
								return Unit
						}
						
						24 -> {
								val communityRequest = payload as CommunityUiData
								
								@Suppress("UNCHECKED_CAST")
								val onCommunityItemSelected = owner as Function1<String, Unit>
								onCommunityItemSelected(communityRequest.id)
								return Unit
						}
						
						25 -> {
								val option = payload as RoutePoint
								
								@Suppress("UNCHECKED_CAST")
								val address = owner as Function1<RoutePoint, Unit>
								address(option)
								
								return Unit
						}
						
						26 -> {
								val item = payload as SelectableItemUi
								val id = item.id
								
								@Suppress("UNCHECKED_CAST")
								val select = owner as Function1<String?, Unit>
								select(id)
								
								return Unit
						}
						
						27 -> {
								// LinkedHashMap keeps insertion order, so for each element its
								// alternative names come before its own lowercased name.
								val names = LinkedHashMap<String, Int>()
								val holder = payload as HeaderHolder
								val caseInsensitive = holder.configuration.caseInsensitiveEnums
								val descriptor = owner as SerialDescriptor
								// Lowercasing applies only when the configuration asks for
								// case-insensitive enums and the descriptor really is an enum.
								val useLowercase = caseInsensitive && descriptor.kind == SerialKind.ENUM
								
								NameMaps.validateNames(holder, descriptor)
								
								for (i in 0 until descriptor.elementsCount) {
										val annotations = descriptor.getElementAnnotations(i)
										val serialNames = annotations.filterIsInstance<NamesHolder>()
										// Only the first NamesHolder annotation of an element
										// counts; an element Red at index 0 with names [R] under
										// case-insensitive enums yields r to 0 and red to 0.
										serialNames.firstOrNull()?.names?.forEach {
												var key = it
												if (useLowercase)
														key = key.lowercase()
												NameMaps.putName(names, descriptor, key, i)
										}
								
										// Element names are only registered for case-insensitive enum matching
										if (useLowercase) {
												val key = descriptor.getElementName(i).lowercase()
												NameMaps.putName(names, descriptor, key, i)
										}
								}
								
								// An empty result is returned as the shared empty map instead of
								// the mutable map built above.
								return if (names.isEmpty()) {
										emptyMap<String, Int>()
								} else {
										names
								}
						}
						
						28 -> {
								// Kind 28 passes the payload as a String and returns Unit; the
								// else branch passes it as a SupportQuery and returns the call's
								// result.
								val wrapper = owner as io.sentry.android.sqlite.a_2
								val query = payload as String
								wrapper.a.t(query)
								return Unit
						}
						
						else -> {
								val wrapper = owner as io.sentry.android.sqlite.a_2
								val query = payload as SupportQuery
								return wrapper.a.C0(query)
						}
				}
		}
}
