/*
 * Turns booking data into map markers, reads Kotlin built-in metadata and erased parameter types,
 * encodes request bodies, builds annotation proxies and Hilt view model factories, and draws the
 * booking, route, damage and map-marker composables. createMapMarkers picks a path by product type
 * and delegates to createOriginMarker, createDestinationMarker and createLocationMarker, which all
 * resolve labels through AppContextHolder.context. Each composable folds its changed argument into
 * a dirty bit mask, may take the V() branch instead of its body, emits layout nodes, then stores a
 * recompose lambda that passes changed or 1. The holder and executor getters create their single
 * instance under a class lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import B0.f0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionContext
import B0.t_2
import androidx.compose.runtime.CompositionLocalMap
import Cl.G_2
import coil.size.Scale
import com.google.android.gms.maps.model.BitmapDescriptor
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType
import kotlin.jvm.functions.Function3
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import O2.B_2
import androidx.navigation.NavHostController
import O2.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import com.google.maps.android.compose.MarkerState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.sequences.Sequence
import kotlin.text.Charsets
import okhttp3.internal.checkOffsetAndCount
import androidx.compose.foundation.gestures.Orientation
import actions.InvokeLambda
import actions.PairLambda
import actions.StateLambda
import actions.SurfaceContent
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import appcontext.AppContextHolder
import bitmapprovider.BitmapProvider
import bookinghelper.BookingHelper
import callbacks.ActionCallback
import callbacks.SaveableContent
import com.google.maps.android.compose.MarkerNode
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetailsOffer
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.maps.model.LatLng
import components.Components
import damage.IdentifyDamageContent
import damage.IdentifyDamageViewModel
import damage.NavigationEventsEffect
import damage.ViewModelEventsEffect
import damageactions.DamageAction
import app.duration.DateFormatter
import dateformat.DatePatterns
import handlers.SuggestionHandler
import handlers.ValuesLambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import iconcontent.IconContent
import inforow.InfoRows
import io.sentry.f1_2
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import kotlin.math.max
import kotlin.math.min
import lambdas.CapturedLambda
import mapmarker.LocationGroupIcon
import mapmarker.MapMarker
import mapmarker.MarkerAnchor
import mapmarker.MarkerTag
import app.map.MarkerType
import mapmarker.ResourceIcon
import mapmarkercreator.MapMarkerCreator
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import androidx.compose.ui.platform.UriHandler
import panes.PaneContent
import productlist.ProductHeader
import productlist.ProductListItem
import producticon.ProductIcons
import androidx.compose.material.Colors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldColors
import androidx.compose.material.Typography
import ridesharing.OfferCardContent
import routeactions.ClickAction
import routeactions.TextFieldAction
import routes.EmptyValueChange
import routes.LabelContent
import routes.RouteScreenContent
import routesheet.SheetContent
import routestate.MessageSuggestion
import routestate.PlaceSuggestion
import routestate.RouteViewState
import routestate.SuggestionState
import routing.NavigationHandler
import vehicle.VehicleDamageCallback
import ui.state.BaseViewModel
import vmhost.ViewModelRegistry
import vmowners.ViewModelContainer
import vmowners.ViewModelHost
import androidx.compose.ui.text.TextStyle

@Volatile
@JvmField
var mainThreadExecutor: MainThreadExecutor? = null

@JvmField
var sentryHandle: f1_2? = null

/**
 * Returns the factor that scales a source size to a destination. FILL takes the larger of the two
 * ratios, so the scaled source covers the destination. FIT takes the smaller, so it fits inside.
 * Example: 200x100 into 100x100 gives ratios 0.5 and 1.0, so FILL yields 1.0 and FIT 0.5. A zero
 * source side makes the Double division give Infinity, or NaN when the matching destination side
 * is also zero.
 */
fun computeSizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (scale) {
        Scale.FILL -> max(widthPercent, heightPercent)
        Scale.FIT -> min(widthPercent, heightPercent)
    }
}

/**
 * Reads a version header and an ProtoBuf.PackageFragment message from inputStream and wraps them, with fqName,
 * storageManager and module, in an BuiltInsPackageFragmentImpl. The stream is closed whether parsing succeeds or
 * throws.
 */
fun createBuiltInsPackageFragment(
    fqName: FqName,
    storageManager: StorageManager,
    module: ModuleDescriptor,
    inputStream: InputStream
): BuiltInsPackageFragmentImpl {
    // version, ourVersion and proto are assigned inside the use block but declared outside it.
    // This lets the null check and the error message read them after the stream has been closed.
    val version: ik.a_2
    val ourVersion: jk.a_2
    val proto: ProtoBuf.PackageFragment?
    inputStream.use { stream ->
        version = lj.E_2.K(stream)
        ourVersion = ik.a_2.f
        val minor = version.c
        val ourMinor = ourVersion.c
        val ourMajor = ourVersion.b
        val major = version.b
        // A read major of 0 requires our major to be 0 as well and the minors to be exactly equal.
        // Any other major must equal ours, and its minor may not exceed ours. Example: with ours
        // at 1.4, a read 1.3 or 1.4 is accepted, 1.5 or 2.0 is rejected, and 0.4 is rejected
        // because our major is not 0.
        val isIncompatible = if (major == 0) ourMajor != 0 || minor != ourMinor else major != ourMajor || minor > ourMinor
        proto = if (!isIncompatible) {
            // A new registry is built on every call and handed to ik.b_2.a before the parser from
            // ProtoBuf.PackageFragment.c0 uses it. The parser reads from the same stream the
            // version header was taken from.
            val extensionRegistry = ExtensionRegistryLite()
            ik.b_2.a(extensionRegistry)
            val parser = ProtoBuf.PackageFragment.c0
            val codedInput = CodedInputStream(stream)
            val message = parser.a(codedInput, extensionRegistry) as AbstractMessageLite
            // After parsing, codedInput.a(0) is checked. If it throws InvalidProtocolBufferException, the partly parsed
            // message is attached to that exception before it propagates.
            try {
                codedInput.a(0)
            } catch (e: InvalidProtocolBufferException) {
                e.a = message
                throw e
            }
            // A parsed message whose c() is false is never returned. It travels inside a new InvalidProtocolBufferException
            // instead.
            if (!message.c()) {
                val exception = InvalidProtocolBufferException(Bg.b_2().message)
                exception.a = message
                throw exception
            }
            message as ProtoBuf.PackageFragment
        } else {
            null
        }
    }
    // proto is null only on the incompatible branch. A version mismatch therefore surfaces here as
    // UnsupportedOperationException naming both versions, while parse problems have already
    // surfaced inside the block as InvalidProtocolBufferException.
    if (proto == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: expected " +
                ourVersion + ", actual " + version + ". Please update Kotlin"
        )
    }
    return BuiltInsPackageFragmentImpl(fqName, storageManager, module, proto, version)
}

/**
 * Encodes the receiver into a byte array in the chosen charset. It passes the final content type,
 * the byte count, the bytes and offset 0 to G_2.
 */
fun String.toRequestBody(contentType: MediaType?): G_2 {
    var charset: Charset = Charsets.a
    var finalContentType = contentType
    // A null contentType stays null and the bytes are encoded with Charsets.a. A type that names a
    // charset has that charset used for encoding. A type without one is rewritten with ";
    // charset=utf-8" appended.
    if (contentType != null) {
        val resolvedCharset = contentType.a(null)
        if (resolvedCharset == null) {
            finalContentType = y.c_2.o0("$contentType; charset=utf-8")
        } else {
            charset = resolvedCharset
        }
    }
    // The whole string goes into one array. An empty string gives zero bytes and a byteCount of 0.
    val bytes = toByteArray(charset)
    val byteCount = bytes.size
    // Offset 0 with a count equal to the array length always lies inside the array, so this check
    // passes for every input.
    checkOffsetAndCount(bytes.size, 0, byteCount)
    return G_2(finalContentType, byteCount, bytes, 0)
}

/**
 * Makes a java.lang.reflect.Proxy that implements only the interface annotationClass and is
 * defined in that interface's own class loader. Calls on it go to the Ij.d_2 handler, which
 * receives the class, the values map, the method list and the two values built by d.f_2.D from
 * ValuesLambda and PairLambda. The final cast is unchecked, so T must match annotationClass.
 * Proxy.newProxyInstance throws IllegalArgumentException when annotationClass is not an interface.
 */
fun <T : Any> createAnnotationInstance(annotationClass: Class<T>, values: Map<*, *>, methods: List<*>): T {
    val lazyFromValues = d.f_2.D(ValuesLambda(values, 28))
    val lazyFromClass = d.f_2.D(PairLambda(25, annotationClass, values))
    return Proxy.newProxyInstance(
        annotationClass.classLoader,
        arrayOf<Class<*>>(annotationClass),
        Ij.d_2(annotationClass, values, lazyFromClass, lazyFromValues, methods)
    ) as T
}

/**
 * Builds the map markers for one booking, with the shape chosen by product type. Origin markers
 * are always added before destination markers. Types without a branch, such as TICKET, give an
 * empty list. A missing coordinate or location drops that marker rather than failing.
 */
fun BookingData.createMapMarkers(mapMarkerCreator: MapMarkerCreator, bitmapProvider: BitmapProvider): ArrayList<MapMarker> {
    val list = ArrayList<MapMarker>()
    when (booking.priveRex.productType) {
        ProductType.VEHICLE -> {
            // A vehicle booking whose origin coordinate is non-null and equal to its destination
            // coordinate gets one combined marker instead of two. getOriginCoordinate is called
            // three times on this path, so it is expected to return equal values each time.
            if (BookingHelper.getOriginCoordinate(this) != null &&
                BookingHelper.getOriginCoordinate(this) == BookingHelper.getDestinationCoordinate(this)
            ) {
                val labelRes: Int? = when (booking.priveRex.productType) {
                    ProductType.VEHICLE -> 2131886554
                    ProductType.RIDE, ProductType.RIDE_SHARING -> 2131886545
                    ProductType.VEHICLE_ON_DEMAND -> 2131886551
                    else -> null
                }
                var label: String? = null
                var marker: MapMarker? = null
                val coordinate = BookingHelper.getOriginCoordinate(this)
                if (coordinate != null) {
                    // Both IDs are taken from the origin first and fall back to the destination. A
                    // location group set only on the destination therefore still yields a
                    // LocationGroupIcon.
                    val tspId = booking.priveRex.origin?.tspId ?: booking.priveRex.destination?.tspId
                    val locationGroupId = booking.priveRex.origin?.locationGroupId
                        ?: booking.priveRex.destination?.locationGroupId
                    val type = MarkerType.ICON
                    val icon: C4.a_2
                    // With a location group, the icon is given a null label, so the label string
                    // is resolved only for the ResourceIcon fallback.
                    if (locationGroupId != null) {
                        icon = LocationGroupIcon(tspId, locationGroupId, null)
                    } else {
                        if (labelRes != null) {
                            label = AppContextHolder.context.getString(labelRes)
                        }
                        icon = ResourceIcon(2131165894, label)
                    }
                    // This combined marker is built positionally with a null tag. It does not get
                    // the CENTER anchor or the 0.2f alpha that the separate origin and destination
                    // markers set.
                    marker = MapMarker(
                        icon, false, null, type, coordinate, null, true,
                        mapMarkerCreator = mapMarkerCreator,
                        bitmapProvider = bitmapProvider
                    )
                }
                if (marker != null) {
                    list.add(marker)
                }
            } else {
                // Different or missing coordinates lead to separate origin and destination
                // markers. Either may be null, so this path adds zero, one or two markers.
                val originMarker = createOriginMarker(this, mapMarkerCreator, bitmapProvider)
                if (originMarker != null) {
                    list.add(originMarker)
                }
                val destinationMarker = createDestinationMarker(this, mapMarkerCreator, bitmapProvider)
                if (destinationMarker != null) {
                    list.add(destinationMarker)
                }
            }
        }
        // Rides and on-demand vehicles always take the two-marker path, even when origin and
        // destination coincide.
        ProductType.RIDE, ProductType.VEHICLE_ON_DEMAND, ProductType.RIDE_SHARING -> {
            val originMarker = createOriginMarker(this, mapMarkerCreator, bitmapProvider)
            if (originMarker != null) {
                list.add(originMarker)
            }
            val destinationMarker = createDestinationMarker(this, mapMarkerCreator, bitmapProvider)
            if (destinationMarker != null) {
                list.add(destinationMarker)
            }
        }
        // Room, parking and item bookings each show one marker at the location of their details
        // object, with a fixed label resource per type. A null details object or a null location
        // adds nothing.
        ProductType.ROOM -> {
            val location = booking.priveRex.roomDetails?.location
            if (location != null) {
                list.add(createLocationMarker(location, 2131886548, mapMarkerCreator, bitmapProvider))
            }
        }
        ProductType.PARKING -> {
            val location = booking.priveRex.parkingDetails?.location
            if (location != null) {
                list.add(createLocationMarker(location, 2131886543, mapMarkerCreator, bitmapProvider))
            }
        }
        ProductType.ITEM -> {
            val location = booking.priveRex.itemDetails?.location
            if (location != null) {
                list.add(createLocationMarker(location, 2131886542, mapMarkerCreator, bitmapProvider))
            }
        }
        else -> {}
    }
    return list
}

/**
 * Returns a marker at the booking's destination coordinate, or null when
 * BookingHelper.getDestinationCoordinate gives none. The label resource depends on the product
 * type, and types other than the three listed get a null label.
 */
fun createDestinationMarker(data: BookingData, mapMarkerCreator: MapMarkerCreator, bitmapProvider: BitmapProvider): MapMarker? {
    val productType = data.booking.priveRex.productType
    var tag: MarkerTag? = null
    var marker: MapMarker? = null
    val labelRes: Int? = when (productType) {
        ProductType.VEHICLE -> 2131886552
        ProductType.RIDE, ProductType.RIDE_SHARING -> 2131886544
        ProductType.VEHICLE_ON_DEMAND -> 2131886549
        else -> null
    }
    val coordinate = BookingHelper.getDestinationCoordinate(data)
    if (coordinate != null) {
        val destination = data.booking.priveRex.destination
        val tspId = destination?.tspId
        val locationGroupId = destination?.locationGroupId
        val label = if (labelRes != null) AppContextHolder.context.getString(labelRes) else null
        val type = MarkerType.ICON
        // A destination in a location group shows a LocationGroupIcon with its tspId and the
        // label. Otherwise the default resource icon is used with the same label.
        val icon: C4.a_2 = if (locationGroupId != null) {
            LocationGroupIcon(tspId, locationGroupId, label)
        } else {
            ResourceIcon(2131165894, label)
        }
        val anchor = MarkerAnchor.CENTER
        // The tag is set only when the destination has a non-null identifier. Otherwise MapMarker
        // receives tag = null.
        if (destination != null) {
            val identifier = destination.identifier
            if (identifier != null) {
                tag = MarkerTag(identifier)
            }
        }
        // Every destination marker is visible, anchored at CENTER and drawn with alpha 0.2f.
        marker = MapMarker(
            icon, false,
            type = type,
            position = coordinate,
            tag = tag,
            visible = true,
            anchor = anchor,
            alpha = 0.2f,
            mapMarkerCreator = mapMarkerCreator,
            bitmapProvider = bitmapProvider
        )
    }
    return marker
}

/**
 * Returns the factory that Uh.g_2.a builds from the enclosing ComponentActivity and the owner's
 * default factory. It returns null when the owner is not a HasDefaultViewModelProviderFactory. The
 * d0 call at the start and the s(false) call at the end run on both returning paths, including the
 * null one.
 */
fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): Uh.g_2? {
    val composerImpl = composer as t_2
    composerImpl.d0(1770922558)
    var factory: Uh.g_2? = null
    if (owner is HasDefaultViewModelProviderFactory) {
        // The Context from LocalContext is unwrapped through baseContext until a ComponentActivity
        // is found. ComponentActivity is itself a ContextWrapper, so it passes the first test.
        // Reaching any Context that is not a ContextWrapper before that throws
        // IllegalStateException naming it. Example: a ContextWrapper around an activity needs one
        // step.
        var context = composerImpl.l(LocalContext) as Context
        val delegateFactory: ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
        while (true) {
            if (context !is ContextWrapper) {
                throw IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                )
            }
            if (context is ComponentActivity) {
                factory = Uh.g_2.a(context, delegateFactory)
                break
            }
            context = context.baseContext
        }
    }
    composerImpl.s(false)
    return factory
}

/**
 * Always returns a marker at product.coordinate. The label is always resolved from labelRes, and
 * no tag is set, unlike the origin and destination markers.
 */
fun createLocationMarker(
    product: LocationProduct,
    labelRes: Int,
    mapMarkerCreator: MapMarkerCreator,
    bitmapProvider: BitmapProvider
): MapMarker {
    val label = AppContextHolder.context.getString(labelRes)
    val type = MarkerType.ICON
    val locationGroupId = product.locationGroupId
    val icon: C4.a_2 = if (locationGroupId != null) {
        LocationGroupIcon(product.tspId, locationGroupId, label)
    } else {
        ResourceIcon(2131165894, label)
    }
    val coordinate = product.coordinate
    val anchor = MarkerAnchor.CENTER
    return MapMarker(
        icon, false,
        type = type,
        position = coordinate,
        visible = true,
        anchor = anchor,
        alpha = 0.2f,
        mapMarkerCreator = mapMarkerCreator,
        bitmapProvider = bitmapProvider
    )
}

/**
 * Builds the origin counterpart of createDestinationMarker. It returns null without an origin
 * coordinate, takes its tag from the origin's identifier, and is centered, visible and drawn at
 * alpha 0.2f. Its fallback icon depends on the product type.
 */
fun createOriginMarker(data: BookingData, mapMarkerCreator: MapMarkerCreator, bitmapProvider: BitmapProvider): MapMarker? {
    val productType = data.booking.priveRex.productType
    var tag: MarkerTag? = null
    var marker: MapMarker? = null
    val labelRes: Int? = when (productType) {
        ProductType.VEHICLE -> 2131886553
        ProductType.RIDE, ProductType.RIDE_SHARING -> 2131886545
        ProductType.VEHICLE_ON_DEMAND -> 2131886550
        else -> null
    }
    val coordinate = BookingHelper.getOriginCoordinate(data)
    if (coordinate != null) {
        val origin = data.booking.priveRex.origin
        val tspId = origin?.tspId
        val locationGroupId = origin?.locationGroupId
        val label = if (labelRes != null) AppContextHolder.context.getString(labelRes) else null
        val type = MarkerType.ICON
        val icon: C4.a_2
        if (locationGroupId != null) {
            icon = LocationGroupIcon(tspId, locationGroupId, label)
        } else {
            // Vehicle bookings share the default pin, other products use the alternative one
            val iconRes = if (data.booking?.priveRex?.productType != ProductType.VEHICLE) {
                // VEHICLE_ON_DEMAND also gets 2131165894, so only the remaining product types
                // receive 2131165896.
                if (data.booking?.priveRex?.productType != ProductType.VEHICLE_ON_DEMAND) {
                    2131165896
                } else {
                    2131165894
                }
            } else {
                2131165894
            }
            icon = ResourceIcon(iconRes, label)
        }
        val anchor = MarkerAnchor.CENTER
        if (origin != null) {
            val identifier = origin.identifier
            if (identifier != null) {
                tag = MarkerTag(identifier)
            }
        }
        val alpha = 0.2f
        marker = MapMarker(
            icon, false,
            type = type,
            position = coordinate,
            tag = tag,
            visible = true,
            anchor = anchor,
            alpha = alpha,
            mapMarkerCreator = mapMarkerCreator,
            bitmapProvider = bitmapProvider
        )
    }
    return marker
}

/**
 * Returns the single LazyHolder, created with LazyHolder(0) on the first call. Later calls return
 * through the unlocked read. On a miss, the class object is locked and instance is checked again,
 * so two racing first callers still construct only one holder.
 */
fun getLazyHolder(): LazyHolder? {
    val holder: LazyHolder?
    if (LazyHolder.instance != null) {
        holder = LazyHolder.instance
    } else {
        synchronized(LazyHolder::class.java) {
            if (LazyHolder.instance == null) {
                LazyHolder.instance = LazyHolder(0)
            }
        }
        holder = LazyHolder.instance
    }
    return holder
}

/**
 * Only an JavaMethodDescriptor overriding a FunctionDescriptor is checked. The result is true at the first parameter pair where
 * exactly one side erases to fk.o_2.
 */
fun hasConflictingParameterTypes(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor): Boolean {
    if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
        subDescriptor.b0().size
        superDescriptor.b0().size
        val subParameters = subDescriptor.a_4().b0()
        val superParameters = superDescriptor.a_4().b0()
        // Each pair from lj.m_2.A1 holds a parameter from the sub side and one from the super
        // side. Both elements must be ValueParameterDescriptorImpl, or the casts throw
        // ClassCastException.
        for (pair in lj.m_2.A1(subParameters, superParameters) as ArrayList<Pair<*, *>>) {
            val subParameter = pair.first as ValueParameterDescriptorImpl
            val superParameter = pair.second as ValueParameterDescriptorImpl
            // getErasedParameterType is called once with the sub function and once with the super
            // function, each with its own parameter. If every pair gives the same fk.o_2 test
            // result, the loop ends and false is returned.
            val subIsPrimitive = getErasedParameterType(subDescriptor as FunctionDescriptor, subParameter) is fk.o_2
            if (subIsPrimitive != getErasedParameterType(superDescriptor, superParameter) is fk.o_2) {
                return true
            }
        }
    }
    return false
}

/**
 * Reads state.o() and returns Offset.e of it when state.k().e is Orientation.Horizontal, and
 * Offset.f otherwise.
 */
fun getMainAxisOffset(state: h0.A_2): Float {
    return if (state.k().e == Orientation.Horizontal) Offset.e(state.o()) else Offset.f(state.o())
}

/**
 * Unwraps GeneratedComponentManager holders through b() until it reaches an GeneratedComponent, then casts that to componentType.
 * The cast throws ClassCastException on a mismatch. Any other holder stops with
 * IllegalStateException.
 */
fun findComponent(componentType: Class<*>, holder: Any): Any? {
    if (holder is GeneratedComponent) {
        return componentType.cast(holder)
    }
    if (holder !is GeneratedComponentManager) {
        throw IllegalStateException(
            "Given component holder " + holder.javaClass + " does not implement " +
                GeneratedComponent::class.java + " or " + GeneratedComponentManager::class.java
        )
    }
    return findComponent(componentType, holder.b())
}

/**
 * Returns the entry name of resId, or its decimal text in two cases: resId is at most 16777215,
 * which includes every negative ID, or the lookup throws Resources.NotFoundException. Example: 42
 * gives "42" without touching the resources.
 */
fun getResourceName(context: Context, resId: Int): String {
    return if (resId <= 16777215) {
        resId.toString()
    } else {
        try {
            context.resources.getResourceName(resId)
        } catch (e: Resources.NotFoundException) {
            resId.toString()
        }
    }
}

/**
 * Produces a lazy sequence that starts with the receiver and continues by applying O2.b_2.Z to
 * each element. Per generateSequence, the sequence ends when that function returns null, so the
 * receiver is always the first element.
 */
fun B_2.getHierarchy(): Sequence {
    return generateSequence(this, O2.b_2.Z)
}

/**
 * Uses the same once-only creation as getLazyHolder, here for a SharedHolder built with its
 * no-argument constructor.
 */
fun getSharedHolder(): SharedHolder? {
    val holder: SharedHolder?
    if (SharedHolder.instance != null) {
        holder = SharedHolder.instance
    } else {
        synchronized(SharedHolder::class.java) {
            if (SharedHolder.instance == null) {
                SharedHolder.instance = SharedHolder()
            }
        }
        holder = SharedHolder.instance
    }
    return holder
}

/**
 * Uses the same once-only creation as getLazyHolder, here for a CachedHolder built with its
 * no-argument constructor.
 */
fun getCachedHolder(): CachedHolder? {
    val holder: CachedHolder?
    if (CachedHolder.instance != null) {
        holder = CachedHolder.instance
    } else {
        synchronized(CachedHolder::class.java) {
            if (CachedHolder.instance == null) {
                CachedHolder.instance = CachedHolder()
            }
        }
        holder = CachedHolder.instance
    }
    return holder
}

/**
 * True when the main-axis offset is positive and state.k().h is true, or when the offset is not
 * positive and h is false. Example: offset 5 with h false gives false, and offset 0 with h false
 * gives true. getMainAxisOffset is called twice. NaN fails x > 0, so it counts as not positive.
 */
fun hasMatchingOffsetDirection(state: h0.A_2): Boolean {
    val reversed = state.k().h
    val offset = getMainAxisOffset(state)
    return offset > 0.0f && reversed || !(getMainAxisOffset(state) > 0.0f) && !reversed
}

/**
 * On the first call, creates a MainThreadExecutor around a Handler bound to the main Looper, then
 * returns that same instance afterwards. The lock is the MainThreadExecutor class object, and the
 * recheck inside it ensures only one Handler is made.
 */
fun getMainThreadExecutor(): MainThreadExecutor? {
    val executor: MainThreadExecutor?
    if (mainThreadExecutor != null) {
        executor = mainThreadExecutor
    } else {
        synchronized(MainThreadExecutor::class.java) {
            if (mainThreadExecutor == null) {
                mainThreadExecutor = MainThreadExecutor(Handler(Looper.getMainLooper()))
            }
        }
        executor = mainThreadExecutor
    }
    return executor
}

/**
 * Maps the parameter's Kotlin type through cl.g_2.M with fk.z_2.k and the Mk.c_2.a factory. Two
 * cases first pass the type through TypeUtils.h(type, true). One is a qualifying remove whose
 * overridden parameter maps to java/lang/Object. The other is a one-parameter function whose
 * parameter class matches its containing class. Every other case maps the declared type unchanged.
 */
fun getErasedParameterType(function: FunctionDescriptor, valueParameter: ValueParameterDescriptorImpl): fk.p_2 {
    val isRemove = (function as DeclarationDescriptorImpl).getName().b() == "remove"
    val typeFactory = Mk.c_2.a
    var parameterClass: ClassDescriptor? = null
    // Special case: a one-parameter function named remove whose container is not JavaClassDescriptor and for
    // which KotlinBuiltIns.z is false.
    if (isRemove && function.b0().size == 1 && tk.d_2.k(function).l_3() !is JavaClassDescriptor && !KotlinBuiltIns.z(function)) {
        val parameters = function.a_4().b0()
        val type: KotlinType = (lj.m_2.g1(parameters) as ValueParameterDescriptorImpl as VariableDescriptorImpl).getType()
        val mapping = fk.z_2.k
        val mappedType = cl.g_2.M(type, mapping, typeFactory) as fk.p_2
        val primitiveType = if (mappedType is fk.o_2) mappedType else null
        // The special-signature lookup runs only when the first parameter maps to an fk.o_2 whose
        // i equals uk.c_2.INT. Other remove parameters drop through to the general checks below.
        if (primitiveType?.i == uk.c_2.INT) {
            // A null result from BuiltinMethodsWithSpecialGenericSignature.a, or an overridden
            // parameter that does not map to java/lang/Object, also falls through to the checks
            // below instead of returning.
            val overridden = BuiltinMethodsWithSpecialGenericSignature.a(function)
            if (overridden != null) {
                val overriddenParameters = overridden.a_4().b0()
                val overriddenType: KotlinType = (lj.m_2.g1(overriddenParameters) as ValueParameterDescriptorImpl as VariableDescriptorImpl).getType()
                val overriddenMappedType = cl.g_2.M(overriddenType, mapping, typeFactory) as fk.p_2
                val container = overridden.l_3()
                // When the overridden function lives in the container matching StandardNames.FqNames.J.i() and
                // its parameter maps to java/lang/Object, the parameter type goes through
                // TypeUtils.h(..., true) before mapping.
                if (tk.d_2.h(container).equals(StandardNames.FqNames.J.i()) && overriddenMappedType is fk.n_2 &&
                    overriddenMappedType.i == "java/lang/Object"
                ) {
                    val parameterType: KotlinType = (valueParameter as VariableDescriptorImpl).getType()
                    return cl.g_2.M(TypeUtils.h(parameterType, true), fk.z_2.k, typeFactory) as fk.p_2
                }
            }
        }
    }
    // Functions with zero or several parameters always get the plain mapping. This test reads
    // function.b0(), while the remove test above read the parameters through a_4().b0().
    if (function.b0().size != 1) {
        val type: KotlinType = (valueParameter as VariableDescriptorImpl).getType()
        return cl.g_2.M(type, fk.z_2.k, typeFactory) as fk.p_2
    }
    // A function whose l_3() is not a ClassDescriptor also gets the plain mapping.
    val container = function.l_3()
    val containingClass = if (container is ClassDescriptor) container else null
    if (containingClass == null) {
        val type: KotlinType = (valueParameter as VariableDescriptorImpl).getType()
        return cl.g_2.M(type, fk.z_2.k, typeFactory) as fk.p_2
    }
    val parameters = function.b0()
    // The classifier is taken from the first parameter's type. If j() gives a classifier that is
    // not a ClassDescriptor, parameterClass stays null and the plain mapping is used.
    val classifier: ClassifierDescriptor = (lj.m_2.g1(parameters) as ValueParameterDescriptorImpl as VariableDescriptorImpl).getType().q().j()
    if (classifier is ClassDescriptor) {
        parameterClass = classifier
    }
    // If the parameter's class differs from the containing class, or KotlinBuiltIns.t gives null for that
    // class, the plain mapping is used. Only a match reaches the TypeUtils.h path below.
    if (parameterClass == null || KotlinBuiltIns.t(containingClass) == null ||
        !tk.d_2.g(containingClass).equals(tk.d_2.g(parameterClass))
    ) {
        val type: KotlinType = (valueParameter as VariableDescriptorImpl).getType()
        return cl.g_2.M(type, fk.z_2.k, typeFactory) as fk.p_2
    }
    val type: KotlinType = (valueParameter as VariableDescriptorImpl).getType()
    return cl.g_2.M(TypeUtils.h(type, true), fk.z_2.k, typeFactory) as fk.p_2
}

fun LookupTracker.recordLookup(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
    (scopeOwner as PackageFragmentDescriptorImpl).e.b()
    name.b()
}

/**
 * Subtracts inset once from each of the two components read with U0.a_2.b and U0.a_2.c, clamps
 * each at zero, and packs the results into a Size. Example: components 10 and 3 with inset 4 give
 * 6 and 0. A negative inset enlarges both components.
 */
fun shrinkSize(inset: Float, size: Long): Long {
    return Size(max(0.0f, U0.a_2.b(size) - inset), max(0.0f, U0.a_2.c(size) - inset))
}

/**
 * Builds a list row for this product. The header comes from ProductIcons.iconFor and tsp, and the
 * name from d.o_2.r with the tsp title, or "" when tsp or its title is null. The type label is
 * resolved through AppContextHolder.context. onSelect and onDetails are passed to ProductListItem
 * unchanged.
 */
fun Product.toProductListItem(tsp: Tsp?, onSelect: Function1<Any?, Unit>, onDetails: Function0<Unit>): ProductListItem {
    val icon = ProductIcons.iconFor(this)
    val header = ProductHeader(icon, tsp)
    val title = tsp?.title
    val name = d.o_2.r(this, title ?: "")
    // The when has no else, so it names every ProductType constant. A new constant must be added
    // here before the code compiles.
    val typeRes = when (productType) {
        ProductType.ITEM -> 2131887984
        ProductType.PARKING -> 2131887985
        ProductType.RIDE -> 2131887986
        ProductType.ROOM -> 2131887988
        ProductType.TICKET -> 2131887989
        ProductType.VEHICLE -> 2131887990
        ProductType.VEHICLE_ON_DEMAND -> 2131887991
        ProductType.RIDE_SHARING -> 2131887987
    }
    val typeLabel = AppContextHolder.context.getString(typeRes)
    return ProductListItem(header, name, typeLabel, onSelect, onDetails)
}

/**
 * Shows output only when text and labelRes are both non-null. The string from
 * com.google.firebase.components.i.K(labelRes) goes to y.c_2.a together with a click lambda
 * holding onClick, that string and text. The label parameter never reaches the output. It is
 * handed back to the recompose lambda unchanged when the body is skipped, and as null otherwise.
 */
fun ResourceLabelAction(
    text: String?,
    label: String?,
    labelRes: Int?,
    onClick: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(1444537600)
    // Each parameter owns a three-bit slot of changed, starting at bit 1: text 0xe, label 0x70,
    // labelRes 0x380, onClick 0x1c00. An empty slot is filled from the composer check, 4 for true
    // and 2 for false, shifted into place. label's slot is set to 0x30 without any check. Example:
    // changed 0 with only text and onClick reported true gives 4+48+128+2048 = 2228.
    var dirty = (if ((changed and 0xe) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.g(labelRes)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
    }
    val shownLabel: String?
    if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
        composerImpl.V()
        shownLabel = label
    } else {
        shownLabel = null
        if (text != null) {
            composerImpl.c0(-2121556625)
            val resolvedLabel = if (labelRes == null) {
                null
            } else {
                com.google.firebase.components.i.K(labelRes, composerImpl)
            }
            composerImpl.s(false)
            composerImpl.c0(-2121554224)
            if (resolvedLabel != null) {
                composerImpl.c0(1503493162)
                val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.g(resolvedLabel) or composerImpl.g(text)
                // The stored click lambda is rebuilt in three cases: onClick's slot holds 2048,
                // g(resolvedLabel) or g(text) returns true, or the stored value equals Composer.a.
                // Otherwise the earlier instance is reused.
                var remembered = composerImpl.Q()
                if (invalid || remembered == Composer.a) {
                    remembered = B0.s_2(18, onClick, resolvedLabel, text)
                    composerImpl.m0(remembered)
                }
                val clickAction = remembered as Function0<*>
                composerImpl.s(false)
                y.c_2.a(resolvedLabel, clickAction, composerImpl, 0)
            }
            composerImpl.s(false)
        }
    }
    // When w() returns a scope, its d gets a lambda that calls this function again with the same
    // arguments, except label becomes shownLabel, and with changed or 1, which sets bit 0. When
    // w() returns null, nothing is stored. Most composables below end the same way. AddressRow,
    // ProductDetails and OriginDestinationInput's neighbours differ only where noted.
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            ResourceLabelAction(text, shownLabel, labelRes, onClick, nestedComposer, changed or 1)
        }
    }
}

/**
 * Lays out a full-width row with a labelled address. When
 * BookingHelper.isTransportationEnabled(Transportation.WALK) is true, the row also has an icon
 * button whose click captures navigationHandler and locationCoordinate in PairLambda(28, …). There
 * is no dirty check, so the body runs on every call. The scope comes from N_2.f instead of w().
 */
fun AddressRow(
    address: String?,
    navigationHandler: NavigationHandler,
    locationCoordinate: NormalizedWgs84Coordinate,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-803107394)
    val modifier = Modifier.a.fillMaxWidth(1.0f)
    val verticalAlignment = Alignment.c0
    // Emits the row node in a fixed order. It captures the measure policy, local map and
    // materialized modifier. It then calls m(constructor) when composerImpl.O is true, or p0()
    // otherwise. Updater.set writes the policy, the map and the modifier, and N_2.v runs only when
    // O is true or Q() differs from the key hash. Every row, column and box below repeats this
    // order.
    val measurePolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.g, verticalAlignment, composerImpl, 54)
    val compositeKeyHash = composerImpl.P
    val localMap: CompositionLocalMap = composerImpl.n()
    val materialized = composerImpl.materialize(modifier)
    val constructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(constructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    // (changed shl 3) and 0x70 moves address's three bits from slot 0 to slot 1 in the flags given
    // to InfoRows.LabeledValue, so changed 4 becomes 32. All other bits of changed are dropped.
    InfoRows.LabeledValue(
        (changed shl 3) and 0x70, 4, composerImpl,
        com.google.firebase.components.i.K(2131887953, composerImpl), address, null
    )
    composerImpl.c0(-1372329217)
    if (BookingHelper.isTransportationEnabled(Transportation.WALK)) {
        Components.buttons.IconButton(
            null, null, 2131166073, PairLambda(28, navigationHandler, locationCoordinate), null, 0L, 0L, null, 0L,
            composerImpl, 1073741824, 499
        )
    }
    val scope: ScopeUpdateScope? = N_2.f(composerImpl, false, true)
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            AddressRow(address, navigationHandler, locationCoordinate, nestedComposer, changed or 1)
        }
    }
}

/**
 * Draws a column padded by 16 and spaced 8 apart with up to three optional parts, in this order:
 * the description, a labelled address name, and a link for termsOfServiceUrl. Each part is omitted
 * when its value is null. The UriHandler from LocalUriHandler is read on every call and passed to
 * BodyText. There is no skip check.
 */
fun ProductDetails(product: Product, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(771094917)
    val linkStyle = composerImpl.l(LocalUriHandler) as UriHandler
    val modifier = Modifier.a.padding(16f)
    val measurePolicy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composerImpl, 6)
    val compositeKeyHash = composerImpl.P
    val localMap: CompositionLocalMap = composerImpl.n()
    val materialized = composerImpl.materialize(modifier)
    val constructor = n1.j_2.b
    if (composerImpl.a !is Applier<*>) {
        invalidApplier()
    }
    composerImpl.g0()
    if (composerImpl.O) {
        composerImpl.m(constructor)
    } else {
        composerImpl.p0()
    }
    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
    val setCompositeKeyHash = n1.j_2.j
    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
        N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
    val description = product.description
    composerImpl.c0(-818513421)
    if (description != null) {
        Components.texts.BodyText(
            null, description, 0L, 0L, null, (composerImpl.l(LocalTypography) as Typography).j, linkStyle, composerImpl, 18874368, 29
        )
    }
    composerImpl.s(false)
    // BookingHelper.getLocationProduct may give null. A null product, a null address or a null
    // name all omit the address row.
    val locationProduct = BookingHelper.getLocationProduct(product)
    val name = locationProduct?.address?.name
    composerImpl.c0(-818504755)
    if (name != null) {
        InfoRows.LabeledValue(0, 4, composerImpl, com.google.firebase.components.i.K(2131887953, composerImpl), name, null)
    }
    composerImpl.s(false)
    val termsOfServiceUrl = product.termsOfServiceUrl
    composerImpl.c0(-818497450)
    if (termsOfServiceUrl != null) {
        Components.LinkText(termsOfServiceUrl, 2131888129, 2131888129, composerImpl, 0, 0)
    }
    val scope: ScopeUpdateScope? = N_2.f(composerImpl, false, true)
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            ProductDetails(product, nestedComposer, changed or 1)
        }
    }
}

/**
 * Shows a TopAppBar with elevation 0 and the color from cl.g_2.D(2131034353). Its content,
 * SurfaceContent(onAction, title, onBack, 1), receives all three arguments. The slots are title
 * 0xe, onBack 0x70 and onAction 0x380. The body is skipped when the masked dirty equals 146
 * (2+16+128) and G() is true.
 */
fun TitledSurface(title: String?, onBack: Function0<Unit>, onAction: Function0<Unit>, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(1650067310)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(onBack)) 32 else 16)
    }
    if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onAction)) 256 else 128) else dirty) and 0x2db) == 146 &&
        composerImpl.G()
    ) {
        composerImpl.V()
    } else {
        val elevation = 0f
        TopAppBar(
            null, cl.g_2.D(2131034353, composerImpl), 0L, elevation, null,
            rememberComposableLambda(-568798307, composerImpl, SurfaceContent(onAction, title, onBack, 1)), composerImpl, 199680, 21
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            TitledSurface(title, onBack, onAction, nestedComposer, changed or 1)
        }
    }
}

/**
 * Fills the screen with a centered column. It holds a top image at 80% width, a spacer 48 high, a
 * row with a size-24 progress indicator beside a loading text, a spacer 12 high and a second text.
 * The image resource is chosen from tspId: two specific IDs have their own images, and any other
 * ID gets a third.
 */
fun TspLoadingScreen(tspId: String, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(913114204)
    // The single-slot skip test (x and 0xb) == 2 needs bit 1 set and bits 0 and 3 clear. A slot of
    // 2 with G() true skips. A slot of 4 leaves bit 1 clear, and a forced call sets bit 0, so in
    // both cases the body runs.
    if (((if ((changed and 0xe) == 0) (if (composerImpl.g(tspId)) 4 else 2) or changed else changed) and 0xb) == 2 &&
        composerImpl.G()
    ) {
        composerImpl.V()
    } else {
        composerImpl.c0(-994758795)
        var remembered = composerImpl.Q()
        if (remembered == Composer.a) {
            // A new state holding the image choice is created only when Q() returns Composer.a.
            // Otherwise the returned value is used as it is, so tspId affects the image only when
            // that state is first created.
            remembered = mutableStateOf(
                if (tspId == "check") 2131165714 else if (tspId == "donkeyrepublic") 2131165715 else 2131165716,
                structuralEqualityPolicy()
            )
            composerImpl.m0(remembered)
        }
        val imageState: State<Any?> = remembered as MutableState<Any?>
        composerImpl.s(false)
        val base = Modifier.a
        val fillMaxSize: FillElement = Modifier.fillMaxSize()
        val horizontalAlignment = Alignment.f0
        val columnPolicy = columnMeasurePolicy(Arrangement.c, horizontalAlignment, composerImpl, 48)
        val columnKeyHash = composerImpl.P
        val columnLocalMap: CompositionLocalMap = composerImpl.n()
        val columnModifier = composerImpl.materialize(fillMaxSize)
        val constructor = n1.j_2.b
        val hasValidApplier = composerImpl.a is Applier<*>
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = n1.j_2.g
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocalMap = n1.j_2.f
        Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            N_2.v(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = n1.j_2.d
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        Components.ResourceImage(
            base.padding(0.0f, 16f, 0.0f, 0.0f, 13).fillMaxWidth(0.8f
            ),
            null, null, (imageState.getValue() as Number).toInt(), null, null, ContentScale.a, null, null,
            0.0f, null, null, composerImpl, 1572870, 0, 4022
        )
        Spacer(base.height(48f), composerImpl)
        val spacing = 12f
        // The row reuses constructor, the four setter references and the single hasValidApplier
        // result computed for the column.
        val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.g(spacing), Alignment.Z, composerImpl, 6)
        val rowKeyHash = composerImpl.P
        val rowLocalMap: CompositionLocalMap = composerImpl.n()
        val rowModifier = composerImpl.materialize(base)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
            N_2.v(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
        CircularProgressIndicator(base.size(24f), 0L, 0.0f, composerImpl, 6, 6)
        val loadingText = com.google.firebase.components.i.K(2131886613, composerImpl)
        val typography: CompositionLocal<*> = LocalTypography
        Text(
            loadingText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.l(typography) as Typography).a, composerImpl, 0, 0, 65534
        )
        composerImpl.s(true)
        Spacer(base.height(spacing), composerImpl)
        Text(
            com.google.firebase.components.i.K(2131886612, composerImpl), null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, (composerImpl.l(typography) as Typography).j, composerImpl, 0, 0, 65534
        )
        composerImpl.s(true)
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            TspLoadingScreen(tspId, nestedComposer, changed or 1)
        }
    }
}

/**
 * Draws a full-width centered column built on the caller's modifier. It holds an image at 80%
 * width and, below it, the message from A4.k_2.i, styled with Typography.i and colored with
 * Colors.e(). The only tracked slot is modifier, so skipping needs that slot to read 2 and G() to
 * be true.
 */
fun EmptyStateMessage(modifier: O0.p_2, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(1650196809)
    if (((if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed) and 0xb) == 2 &&
        composerImpl.G()
    ) {
        composerImpl.V()
    } else {
        val columnModifier = modifier.fillMaxWidth(1.0f)
        val horizontalAlignment = Alignment.f0
        val measurePolicy = columnMeasurePolicy(Arrangement.c, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap: CompositionLocalMap = composerImpl.n()
        val materialized = composerImpl.materialize(columnModifier)
        val constructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val base = Modifier.a
        Components.ResourceImage(
            base.fillMaxWidth(0.8f), null, null, 2131165697, null, null, ContentScale.e,
            null, null, 0.0f, null, null, composerImpl, 1572870, 0, 4022
        )
        val message = A4.k_2.i(base, 12f, composerImpl, 2131887058, composerImpl)
        val style: TextStyle = (composerImpl.l(LocalTypography) as Typography).i
        val color = (composerImpl.l(LocalColors) as Colors).e()
        Text(
            message, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composerImpl, 0, 0, 65530
        )
        composerImpl.s(true)
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            EmptyStateMessage(modifier, nestedComposer, changed or 1)
        }
    }
}

/**
 * Draws a row spaced 4 apart with the image iconRes followed by text, styled with Ll.l_2.R applied
 * to Typography.i. iconRes fills slot 0 through e(iconRes), and text fills slot 1 through g(text).
 * Skipping needs 0x5b masked to equal 18 (2+16).
 */
fun IconText(iconRes: Int, text: String?, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1247605098)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.e(iconRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(text)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val verticalAlignment = Alignment.c0
        val arrangement = Arrangement.g(4f)
        val base = Modifier.a
        val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54)
        val compositeKeyHash = composerImpl.P
        val localMap: CompositionLocalMap = composerImpl.n()
        val materialized = composerImpl.materialize(base)
        val constructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        // (dirty shl 9) and 0x1c00 moves iconRes's bits 1–3 to bits 10–12 for ResourceImage, where
        // it is the fourth argument. (dirty shr 3) and 0xe moves text's bits 4–6 to bits 1–3 for
        // Text. Example: dirty 0x24 gives 0x800 for the image and 4 for the text.
        Components.ResourceImage(
            null, null, null, iconRes, null, null, null, null, null, 0.0f, null, null, composerImpl,
            (dirty shl 9) and 0x1c00, 0, 4087
        )
        val style: TextStyle = Ll.l_2.R((composerImpl.l(LocalTypography) as Typography).i)
        Text(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composerImpl,
            (dirty shr 3) and 0xe, 3120, 55294
        )
        composerImpl.s(true)
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            IconText(iconRes, text, nestedComposer, changed or 1)
        }
    }
}

/**
 * Wraps SaveableContent(22, stateHolder, content) in a CompositionLocalProvider. The provider
 * supplies three values built from entry through LocalViewModelStoreOwner, LocalLifecycleOwner and
 * LocalSavedStateRegistryOwner. The slots are entry 6, stateHolder 0x30 and content 0x180.
 * Skipping needs 0x93 masked to equal 146 and G() to be true.
 */
fun ProvideLocalOwners(entry: NavBackStackEntry, stateHolder: L0.h_2, content: ComposableLambda, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1579360880)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(entry)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(stateHolder)) 32 else 16)
    }
    if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(content)) 256 else 128) else dirty) and 0x93) == 146 &&
        composerImpl.G()
    ) {
        composerImpl.V()
    } else {
        CompositionLocalProvider(
            arrayOf<ProvidedValue>(
                androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a.a(entry),
                LocalLifecycleOwner.a(entry),
                LocalSavedStateRegistryOwner.a(entry)
            ),
            rememberComposableLambda(-52928304, composerImpl, SaveableContent(22, stateHolder, content)), composerImpl, 56
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            ProvideLocalOwners(entry, stateHolder, content, nestedComposer, changed or 1)
        }
    }
}

/**
 * Fills in marker defaults, then draws through MarkerContent with infoWindow and infoContent set
 * to null. Outside the V() paths, the defaults replace the passed values: info window anchor
 * Offset(0.5f, 0f), alpha 1, rotation 0, not draggable, not flat, visible, null snippet, tag and
 * title, and an empty description. The three info-window callbacks become Rk.x_2 lambdas. state,
 * anchor, icon, zIndex and onClick are always used as passed.
 */
fun DefaultMarker(
    state: MarkerState,
    contentDescription: String?,
    alpha: Float,
    anchor: Long,
    draggable: Boolean,
    flat: Boolean,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    rotation: Float,
    snippet: String?,
    tag: Any?,
    title: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: Function1<*, *>,
    onInfoWindowClick: Function1<*, *>,
    onInfoWindowClose: Function1<*, *>,
    onInfoWindowLongClick: Function1<*, *>,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(122922304)
    // Only state, anchor, icon, zIndex and onClick are checked against the composer. The other
    // slots are filled with the constants 0x1b0, 0x36000, 0x36c00000, 0x1b2 and 0xdb0000 without
    // any check.
    val dirtyState = (if ((changed and 0xe) == 0) (if (composerImpl.g(state)) 4 else 2) or changed else changed) or 0x1b0
    val changedFlag = 2048
    val dirtyAnchor = (if ((changed and 0x1c00) == 0) dirtyState or (if (composerImpl.f(anchor)) 2048 else 1024) else dirtyState) or 0x36000
    val dirty = (if ((changed and 0x380000) == 0) dirtyAnchor or (if (composerImpl.g(icon)) 1048576 else 524288) else dirtyAnchor) or 0x36c00000
    var dirtyZIndex = changed1 or 0x1b2
    if ((changed1 and 0x1c00) == 0) {
        // zIndex's slot gets changedFlag (2048) when d(zIndex) is true, and 1024 otherwise.
        dirtyZIndex = dirtyZIndex or (if (!composerImpl.d(zIndex)) 1024 else changedFlag)
    }
    val dirty1 = 0xdb0000 or (if ((changed1 and 0xe000) == 0) dirtyZIndex or (if (composerImpl.i(onClick)) 16384 else 8192) else dirtyZIndex)
    var currentAlpha = alpha
    var currentDraggable = draggable
    var currentFlat = flat
    var currentInfoWindowAnchor = infoWindowAnchor
    var currentRotation = rotation
    var currentVisible = visible
    val currentDescription: String?
    val currentSnippet: String?
    val currentTag: Any?
    val currentTitle: String?
    val currentOnInfoWindowClick: Function1<*, *>
    val currentOnInfoWindowClose: Function1<*, *>
    val currentOnInfoWindowLongClick: Function1<*, *>
    // Skipping needs the two masked words to equal 306783378 and 4793490 and G() to return true.
    // The recompose lambda then receives the caller's values for the seven fields that would
    // otherwise be defaulted.
    if ((0x5b6db6db and dirty) == 306783378 && (0x16db6db and dirty1) == 4793490 && composerImpl.G()) {
        composerImpl.V()
        currentDescription = contentDescription
        currentSnippet = snippet
        currentTag = tag
        currentTitle = title
        currentOnInfoWindowClick = onInfoWindowClick
        currentOnInfoWindowClose = onInfoWindowClose
        currentOnInfoWindowLongClick = onInfoWindowLongClick
    } else {
        composerImpl.X()
        // Bit 0 is set on re-entry through the recompose lambda, which passes changed or 1. When
        // E() is also false, the V() path keeps the passed values.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.V()
            currentDescription = contentDescription
            currentSnippet = snippet
            currentTag = tag
            currentTitle = title
            currentOnInfoWindowClick = onInfoWindowClick
            currentOnInfoWindowClose = onInfoWindowClose
            currentOnInfoWindowLongClick = onInfoWindowLongClick
        } else {
            currentInfoWindowAnchor = Offset(0.5f, 0.0f)
            val defaultOnInfoWindowClick = Rk.x_2(3)
            val defaultOnInfoWindowClose = Rk.x_2(4)
            val defaultOnInfoWindowLongClick = Rk.x_2(5)
            currentOnInfoWindowClick = defaultOnInfoWindowClick
            currentOnInfoWindowLongClick = defaultOnInfoWindowLongClick
            currentOnInfoWindowClose = defaultOnInfoWindowClose
            currentVisible = true
            currentSnippet = null
            currentTag = null
            currentTitle = null
            currentAlpha = 1.0f
            currentRotation = 0.0f
            currentDraggable = false
            currentFlat = false
            currentDescription = ""
        }
        composerImpl.t()
        // The first flag word has bit 0 and bit 31 cleared by 0x7ffffffe. In the second word,
        // dirty1's bits 4–24 are kept, its low three bits, the tag slot, are dropped, and 8 is set
        // in their place.
        MarkerContent(
            state, currentDescription, currentAlpha, anchor, currentDraggable, currentFlat, icon,
            currentInfoWindowAnchor, currentRotation, currentSnippet, currentTag, currentTitle, currentVisible,
            zIndex, onClick, currentOnInfoWindowClick, currentOnInfoWindowClose, currentOnInfoWindowLongClick,
            null, null, composerImpl, dirty and 0x7ffffffe,
            (dirty1 and 0x70) or 8 or (dirty1 and 0x380) or (dirty1 and 0x1c00) or (0xe000 and dirty1) or
                (0x70000 and dirty1) or (0x380000 and dirty1) or (0x1c00000 and dirty1)
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            DefaultMarker(
                state, currentDescription, currentAlpha, anchor, currentDraggable, currentFlat, icon,
                currentInfoWindowAnchor, currentRotation, currentSnippet, currentTag, currentTitle, currentVisible,
                zIndex, onClick, currentOnInfoWindowClick, currentOnInfoWindowClose, currentOnInfoWindowLongClick,
                nestedComposer, changed or 1, changed1
            )
        }
    }
}

/**
 * Creates a marker node and keeps its properties in step with the arguments. Zf.h0_2 is built from
 * all arguments on every call, but it is handed to m(...) through CapturedLambda only when
 * composerImpl.O is true. infoWindow and infoContent are replaced by null unless changed bit 0 is
 * set and E() is false.
 */
fun MarkerContent(
    state: MarkerState,
    contentDescription: String?,
    alpha: Float,
    anchor: Long,
    draggable: Boolean,
    flat: Boolean,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    rotation: Float,
    snippet: String?,
    tag: Any?,
    title: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: Function1<*, *>,
    onInfoWindowClick: Function1<*, *>,
    onInfoWindowClose: Function1<*, *>,
    onInfoWindowLongClick: Function1<*, *>,
    infoWindow: Function3<Any?, Any?, Any?, Any?>?,
    infoContent: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(1052021632)
    if ((changed and 0xe) == 0) {
        composerImpl.g(state)
    }
    if ((changed and 0x70) == 0) {
        composerImpl.g(contentDescription)
    }
    if ((changed and 0x380) == 0) {
        composerImpl.d(alpha)
    }
    if ((changed and 0x1c00) == 0) {
        composerImpl.f(anchor)
    }
    if ((changed and 0xe000) == 0) {
        composerImpl.h(draggable)
    }
    if ((changed and 0x70000) == 0) {
        composerImpl.h(flat)
    }
    if ((changed and 0x380000) == 0) {
        composerImpl.g(icon)
    }
    if ((changed and 0x1c00000) == 0) {
        composerImpl.f(infoWindowAnchor)
    }
    if ((changed and 0xe000000) == 0) {
        composerImpl.d(rotation)
    }
    if ((changed and 0x70000000) == 0) {
        composerImpl.g(snippet)
    }
    if ((changed1 and 0x70) == 0) {
        composerImpl.g(title)
    }
    if ((changed1 and 0x380) == 0) {
        composerImpl.h(visible)
    }
    if ((changed1 and 0x1c00) == 0) {
        composerImpl.d(zIndex)
    }
    if ((changed1 and 0xe000) == 0) {
        composerImpl.i(onClick)
    }
    if ((changed1 and 0x70000) == 0) {
        composerImpl.i(onInfoWindowClick)
    }
    if ((changed1 and 0x380000) == 0) {
        composerImpl.i(onInfoWindowClose)
    }
    if ((changed1 and 0x1c00000) == 0) {
        composerImpl.i(onInfoWindowLongClick)
    }
    var currentInfoWindow = infoWindow
    var currentInfoContent = infoContent
    composerImpl.X()
    if ((changed and 1) != 0 && !composerImpl.E()) {
        composerImpl.V()
    } else {
        currentInfoWindow = null
        currentInfoContent = null
    }
    composerImpl.t()
    val applier = composerImpl.a
    // mapApplier is null when composerImpl.a is not a Zf.z_2. In that case invalidApplier() is
    // called below, and the node built here still receives the null.
    val mapApplier = if (applier is Zf.z_2) applier else null
    val compositionContext: CompositionContext = rememberCompositionContext(composerImpl)
    val markerNode = Zf.h0_2(
        mapApplier, tag, compositionContext, state, onClick, onInfoWindowClick, onInfoWindowClose,
        onInfoWindowLongClick, currentInfoWindow, currentInfoContent, contentDescription, alpha, anchor, draggable,
        flat, icon, infoWindowAnchor, rotation, snippet, title, visible, zIndex
    )
    composerImpl.d0(1886828752)
    if (applier !is Zf.z_2) {
        invalidApplier()
    }
    composerImpl.a0()
    if (composerImpl.O) {
        composerImpl.m(CapturedLambda(markerNode, 29))
    } else {
        composerImpl.p0()
    }
    // Each Updater.update runs its Rk.w_2 block only when the value differs from the one last
    // recorded, or when the node is new. The callbacks come first, then the info content and
    // window, then the visual properties.
    Updater<MarkerNode>(composerImpl).update(onClick, Rk.w_2(17))
    Updater<MarkerNode>(composerImpl).update(onInfoWindowClick, Rk.w_2(18))
    Updater<MarkerNode>(composerImpl).update(onInfoWindowClose, Rk.w_2(19))
    Updater<MarkerNode>(composerImpl).update(onInfoWindowLongClick, Rk.w_2(20))
    Updater<MarkerNode>(composerImpl).update(currentInfoContent, Rk.w_2(21))
    Updater<MarkerNode>(composerImpl).update(currentInfoWindow, Rk.w_2(22))
    Updater<MarkerNode>(composerImpl).update(alpha, Rk.w_2(23))
    // anchor and infoWindowAnchor arrive as packed Long values and are wrapped in Offset before
    // comparison. The position is the current value of state.a, cast to LatLng.
    Updater<MarkerNode>(composerImpl).update(Offset(anchor), Rk.w_2(24))
    Updater<MarkerNode>(composerImpl).update(draggable, Rk.w_2(25))
    Updater<MarkerNode>(composerImpl).update(flat, Rk.w_2(26))
    Updater<MarkerNode>(composerImpl).update(icon, Rk.w_2(27))
    Updater<MarkerNode>(composerImpl).update(Offset(infoWindowAnchor), Rk.w_2(9))
    Updater<MarkerNode>(composerImpl).update(state.a.getValue() as LatLng, Rk.w_2(10))
    Updater<MarkerNode>(composerImpl).update(rotation, Rk.w_2(11))
    Updater<MarkerNode>(composerImpl).update(snippet, Rk.w_2(12))
    Updater<MarkerNode>(composerImpl).update(tag, Rk.w_2(13))
    Updater<MarkerNode>(composerImpl).update(title, Rk.w_2(14))
    Updater<MarkerNode>(composerImpl).update(visible, Rk.w_2(15))
    Updater<MarkerNode>(composerImpl).update(zIndex, Rk.w_2(16))
    composerImpl.s(true)
    composerImpl.s(false)
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            MarkerContent(
                state, contentDescription, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation,
                snippet, tag, title, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose,
                onInfoWindowLongClick, currentInfoWindow, currentInfoContent, nestedComposer, changed or 1, changed1
            )
        }
    }
}

/**
 * Shows the damage identification flow with a NavHostController from C4.a_2.W. The view model is
 * always resolved from the current LocalViewModelStoreOwner through createHiltViewModelFactory and
 * rh.a_2.V, not taken from the viewModel argument. The recompose lambda passes that resolved
 * instance back. Four of its flows are collected as state and handed, with the other arguments, to
 * IdentifyDamageContent under Ce.g_2.k with the string "identify_damage".
 */
fun IdentifyDamageScreen(
    viewModel: IdentifyDamageViewModel,
    title: String?,
    description: String?,
    vehicleImage: GreenwheelsVehicleImage,
    damagedVehicleParts: List<*>,
    vehicleCallback: VehicleDamageCallback,
    onBack: ActionCallback,
    onConfirm: DamageAction,
    onCancel: DamageAction,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(2024218170)
    composerImpl.c0(1445764101)
    // A missing owner stops with IllegalStateException from error(). The owner is read twice: once
    // here for registration below, and once for creating the model.
    val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    composerImpl.d0(1890788296)
    val viewModelOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = createHiltViewModelFactory(viewModelOwner, composerImpl)
    composerImpl.d0(1729797275)
    val extras: CreationExtras = if (viewModelOwner is HasDefaultViewModelProviderFactory) {
        viewModelOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty.b
    }
    // factory is null when the owner has no default factory. In that case extras also fall back to
    // CreationExtras.Empty.b.
    val model: ViewModel = rh.a_2.V(IdentifyDamageViewModel::class.java, viewModelOwner, factory, extras, composerImpl)
    composerImpl.s(false)
    composerImpl.s(false)
    val baseViewModel = model as BaseViewModel
    composerImpl.c0(-655697018)
    // The view model is registered with the first matching owner role, in this order. An NavBackStackEntry
    // owner falls back to the current Context, and for a ViewComponentManager.FragmentContextWrapper context only its baseContext is
    // tried. An owner matching none of these registers nothing.
    if (owner is ViewModelRegistry) {
        owner.register(baseViewModel)
    } else if (owner is ViewModelHost) {
        owner.register(baseViewModel)
    } else if (owner is ViewModelContainer) {
        owner.register(baseViewModel)
    } else if (owner is NavBackStackEntry) {
        val context = composerImpl.l(LocalContext) as Context
        if (context is ViewComponentManager.FragmentContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext is ViewModelRegistry) {
                baseContext.register(baseViewModel)
            }
        } else if (context is ViewModelRegistry) {
            context.register(baseViewModel)
        }
    }
    composerImpl.s(false)
    composerImpl.s(false)
    val damageViewModel = baseViewModel as IdentifyDamageViewModel
    val navController: NavHostController = C4.a_2.W(arrayOf<Navigator<*>>(), composerImpl)
    val screenState: MutableState<Any?> = damageViewModel.screenState.collectAsState(composerImpl, 8)
    val partsState: MutableState<Any?> = damageViewModel.partsState.collectAsState(composerImpl, 8)
    val progressState: MutableState<Any?> = damageViewModel.progressState.collectAsState(composerImpl, 8)
    val messageState: MutableState<Any?> = damageViewModel.messageState.collectAsState(composerImpl, 8)
    // Both effects use Unit as their key, so LaunchedEffect starts them once when this call enters
    // composition and does not restart them on recomposition. Each effect receives damageViewModel
    // and navController.
    LaunchedEffect(composerImpl, Unit, ViewModelEventsEffect(damageViewModel, navController, null))
    LaunchedEffect(composerImpl, Unit, NavigationEventsEffect(damageViewModel, navController, null))
    Ce.g_2.k(
        navController, "identify_damage",
        androidx.compose.foundation.a_2.a(Modifier.a, (composerImpl.l(LocalColors) as Colors).a(), RectangleShape),
        null, null, null, null, null, null, null,
        IdentifyDamageContent(
            damageViewModel, vehicleImage, damagedVehicleParts, screenState, navController, onBack, description,
            vehicleCallback, onConfirm, onCancel, partsState, messageState, progressState, title
        ),
        composerImpl, 8, 0, 1016
    )
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            IdentifyDamageScreen(
                damageViewModel, title, description, vehicleImage, damagedVehicleParts, vehicleCallback, onBack,
                onConfirm, onCancel, nestedComposer, changed or 1
            )
        }
    }
}

/**
 * Draws a full-width card with corner radius 8 around OfferCardContent. The content is built from
 * the offer's month (MMM, uppercased), its departure and arrival times (HHmm), count, driver,
 * locations and both lists. A null offer or a null time gives null text. Defaults bit 0x80
 * replaces onClick with an empty lambda.
 */
fun RideSharingOfferCard(
    offer: PriveRexRideSharingDetailsOffer?,
    driver: Driver?,
    origin: LocationProduct?,
    destination: LocationProduct?,
    list: List<*>?,
    list1: List<*>?,
    clickable: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1389936655)
    val currentOnClick: Function0<Unit> = if ((defaults and 0x80) != 0) {
        {}
    } else {
        onClick
    }
    composerImpl.c0(946026314)
    val monthChanged = composerImpl.g(offer)
    var monthValue = composerImpl.Q()
    val empty: f0_2 = Composer.a
    // Each formatted string is recomputed when g(offer) returns true or the stored value equals
    // Composer.a. Only offer is checked, so the same offer keeps its earlier text.
    if (monthChanged || monthValue == empty) {
        val pattern = DatePatterns.localizedPattern("MMM")
        val departureTime = offer?.departureTime
        monthValue = if (departureTime != null) {
            DateFormatter.format(departureTime, pattern).uppercase()
        } else {
            null
        }
        composerImpl.m0(monthValue)
    }
    val month = monthValue as String?
    composerImpl.s(false)
    composerImpl.c0(946032862)
    val departureChanged = composerImpl.g(offer)
    var departureValue = composerImpl.Q()
    if (departureChanged || departureValue == empty) {
        val pattern = DatePatterns.localizedPattern("HHmm")
        val departureTime = offer?.departureTime
        departureValue = if (departureTime != null) {
            DateFormatter.format(departureTime, pattern)
        } else {
            null
        }
        composerImpl.m0(departureValue)
    }
    val departure = departureValue as String?
    composerImpl.s(false)
    composerImpl.c0(946038972)
    val arrivalChanged = composerImpl.g(offer)
    var arrivalValue = composerImpl.Q()
    if (arrivalChanged || arrivalValue == empty) {
        val pattern = DatePatterns.localizedPattern("HHmm")
        val arrivalTime = offer?.arrivalTime
        arrivalValue = if (arrivalTime != null) {
            DateFormatter.format(arrivalTime, pattern)
        } else {
            null
        }
        composerImpl.m0(arrivalValue)
    }
    val arrival = arrivalValue as String?
    var countValue = o0.f_2.e(946044621, composerImpl, false)
    if (countValue == empty) {
        countValue = 6
        composerImpl.m0(countValue)
    }
    val count = (countValue as Number).toInt()
    composerImpl.s(false)
    var cardModifier: O0.p_2 = Modifier.a
    val modifier = cardModifier.fillMaxWidth(1.0f)
    composerImpl.c0(946047876)
    if (clickable) {
        composerImpl.c0(946048978)
        // invalid is derived from onClick's slot (bits 22–24) of changed, not from a dirty word.
        // With slot 0, the XOR gives 0xc00000, which is above 8388608, so g(currentOnClick)
        // decides. A slot of 0x800000 gives true directly. A slot of 0x400000 gives false without
        // any check.
        val invalid = ((changed and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.g(currentOnClick) ||
            (changed and 0xc00000) == 8388608
        var remembered = composerImpl.Q()
        if (invalid || remembered == empty) {
            remembered = CapturedLambda(currentOnClick, 9)
            composerImpl.m0(remembered)
        }
        val clickAction = remembered as Function0<*>
        composerImpl.s(false)
        cardModifier = androidx.compose.foundation.a_2.d(cardModifier, false, null, clickAction, 7)
    }
    composerImpl.s(false)
    // The full-width modifier is combined with cardModifier, which stays Modifier.a when clickable
    // is false. Only clickable cards therefore carry the click handler.
    com.google.firebase.components.i.c(
        modifier.L(cardModifier), RoundedCornerShape(8f), 0L, null, 0.0f,
        rememberComposableLambda(
            -1569752108, composerImpl,
            OfferCardContent(driver, month, offer, clickable, departure, arrival, count, origin, destination, list, list1)
        ),
        composerImpl, 1572864, 60
    )
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            RideSharingOfferCard(
                offer, driver, origin, destination, list, list1, clickable, currentOnClick, nestedComposer,
                changed or 1, defaults
            )
        }
    }
}

/**
 * Draws an OutlinedTextField showing text, or "" when text is null. The label comes from
 * LabelContent and the icon from IconContent(iconRes, 5), and the value-change callback is
 * EmptyValueChange.instance. The field sits in a full-width box whose click modifier calls onClick
 * through InvokeLambda(onClick, 8). The slots are text 0xe, label 0x70, iconRes 0x380 and onClick
 * 0x1c00, although changed and composer come second and third in the parameter list.
 */
fun LocationInputField(iconRes: Int, changed: Int, composer: Composer, text: String?, label: String?, onClick: Function0<Unit>) {
    val composerImpl = composer as t_2
    composerImpl.e0(1509100119)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(label)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.e(iconRes)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val base = Modifier.a
        val fillWidth = base.fillMaxWidth(1.0f)
        composerImpl.c0(759561906)
        // The click lambda is rebuilt only when onClick's slot holds 2048 or the stored value
        // equals Composer.a.
        val invalid = (dirty and 0x1c00) == 2048
        var remembered = composerImpl.Q()
        if (invalid || remembered == Composer.a) {
            remembered = InvokeLambda(onClick, 8)
            composerImpl.m0(remembered)
        }
        val clickAction = remembered as Function0<*>
        composerImpl.s(false)
        val boxModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, clickAction, 7)
        val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
        val compositeKeyHash = composerImpl.P
        val localMap: CompositionLocalMap = composerImpl.n()
        val materialized = composerImpl.materialize(boxModifier)
        val constructor = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
        val corner = 4f
        // The field is clipped to a rounded shape of radius 4 and filled with the color from
        // cl.g_2.D(2131034205). It is then padded by the corner value through padding(0.0f,
        // corner, 1).
        val fieldModifier = androidx.compose.foundation.a_2.a(
                clipToShape(base, RoundedCornerShape(corner)).fillMaxWidth(1.0f),
                cl.g_2.D(2131034205, composerImpl), RectangleShape
            ).padding(
            0.0f, corner, 1
        )
        val textFieldDefaults = TextFieldDefaults.a
        val focusedContainerColor = cl.g_2.D(2131034205, composerImpl)
        val unfocusedContainerColor = cl.g_2.D(2131034205, composerImpl)
        val focusedBorderColor = cl.g_2.D(2131034241, composerImpl)
        val unfocusedTextColor = cl.g_2.D(2131034241, composerImpl)
        val focusedLabelColor = cl.g_2.D(2131034353, composerImpl)
        val unfocusedLabelColor = cl.g_2.D(2131034353, composerImpl)
        // The same color resources supply both container colors and both label colors, so focus
        // changes neither.
        val colors: TextFieldColors = TextFieldDefaults.c(
            0L, unfocusedTextColor, 0L, unfocusedLabelColor, focusedContainerColor, unfocusedContainerColor, 0L, 0L,
            focusedLabelColor, focusedBorderColor, 0L, composerImpl, 1933205
        )
        val fieldText = text ?: ""
        val style: TextStyle = Ll.l_2.R((composerImpl.l(LocalTypography) as Typography).i)
        OutlinedTextField(
            fieldText, EmptyValueChange.instance, fieldModifier, false, false, style,
            rememberComposableLambda(-1498203145, composerImpl, LabelContent(label, 0)), null,
            rememberComposableLambda(-607128523, composerImpl, IconContent(iconRes, 5)), null, false, null, null, null, false, 0, 0,
            null, null, colors, composerImpl, 102239280, 0, 523920
        )
        composerImpl.s(true)
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            LocationInputField(iconRes, changed or 1, nestedComposer, text, label, onClick)
        }
    }
}

/**
 * Builds RouteScreenContent from viewState and every callback except onBack, then passes
 * viewState.title, onBack and that content to d.f_2.i. There is no skip check. (changed shl 12)
 * and 0x70000 moves onBack's bits 4–6 to bits 16–18, where onBack is the sixth argument, and
 * 0x30000000 is added. Example: changed 0x20 gives 0x20000.
 */
fun RouteSelectionScreen(
    viewState: RouteViewState,
    onBack: ActionCallback,
    onOriginClick: TextFieldAction,
    onDestinationClick: TextFieldAction,
    onSwapClick: ActionCallback,
    onLocationClick: ActionCallback,
    onSearchClick: ClickAction,
    onDismiss: ActionCallback,
    onSuggestionClick: SuggestionHandler,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(474649403)
    val content = rememberComposableLambda(
        -329216499, composerImpl,
        RouteScreenContent(
            viewState, onOriginClick, onDestinationClick, onSwapClick, onLocationClick, onSearchClick, onDismiss,
            onSuggestionClick, 0
        )
    )
    val title = viewState.title
    d.f_2.i(
        title, null, false, false, false, onBack, 0L, null, null, content, composerImpl,
        ((changed shl 12) and 0x70000) or 0x30000000, 478
    )
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            RouteSelectionScreen(
                viewState, onBack, onOriginClick, onDestinationClick, onSwapClick, onLocationClick, onSearchClick,
                onDismiss, onSuggestionClick, nestedComposer, changed or 1
            )
        }
    }
}

/**
 * Passes onDismiss and a SheetContent(2, topContent, bottomContent) lambda to f1.c_2.p. (dirty shr
 * 3) and 0x70 moves onDismiss's bits 7–9 to bits 4–6, matching its second-argument position there,
 * and 0x180 fills the next slot. Skipping needs 0x2db masked to equal 146.
 */
fun RouteOptionsLayout(topContent: PaneContent, bottomContent: PaneContent, onDismiss: ActionCallback, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(135660873)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.i(topContent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(bottomContent)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onDismiss)) 256 else 128)
    }
    if ((dirty and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.V()
    } else {
        f1.c_2.p(
            null, onDismiss, rememberComposableLambda(1717072689, composerImpl, SheetContent(2, topContent, bottomContent)),
            composerImpl, ((dirty shr 3) and 0x70) or 0x180, 1
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            RouteOptionsLayout(topContent, bottomContent, onDismiss, nestedComposer, changed or 1)
        }
    }
}

/**
 * Renders one suggestion according to its runtime type. A MessageSuggestion becomes padded text. A
 * PlaceSuggestion becomes a full-width clickable column of two IconText rows for the place name
 * and address. Anything else produces only a c0 call and an s(false) call, with no UI.
 */
fun RouteSuggestionItem(suggestion: SuggestionState, onSuggestionClick: SuggestionHandler, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1271728179)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(suggestion)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.i(onSuggestionClick)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.V()
    } else {
        val isMessage = suggestion is MessageSuggestion
        val base = Modifier.a
        if (isMessage) {
            composerImpl.c0(-1346458162)
            val modifier = base.padding(0.0f, 12f, 1)
            Text(
                (suggestion as MessageSuggestion).message, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (composerImpl.l(LocalTypography) as Typography).a, composerImpl, 48, 0, 65532
            )
            composerImpl.s(false)
        } else if (suggestion is PlaceSuggestion) {
            composerImpl.c0(-1346202536)
            val fillWidth = base.fillMaxWidth(1.0f)
            composerImpl.c0(-1844537739)
            // The click lambda PairLambda(4, onSuggestionClick, suggestion) is rebuilt when either
            // slot holds its true value (4 or 32) or the stored value equals Composer.a.
            val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
            var remembered = composerImpl.Q()
            if (invalid || remembered == Composer.a) {
                remembered = PairLambda(4, onSuggestionClick, suggestion)
                composerImpl.m0(remembered)
            }
            val clickAction = remembered as Function0<*>
            composerImpl.s(false)
            val columnModifier = androidx.compose.foundation.a_2.d(fillWidth, false, null, clickAction, 7)
            val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composerImpl, 0)
            val compositeKeyHash = composerImpl.P
            val localMap: CompositionLocalMap = composerImpl.n()
            val materialized = composerImpl.materialize(columnModifier)
            val constructor = n1.j_2.b
            if (composerImpl.a !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.g0()
            if (composerImpl.O) {
                composerImpl.m(constructor)
            } else {
                composerImpl.p0()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
            Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
            val setCompositeKeyHash = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
            IconText(2131165769, suggestion.place.name, composerImpl, 0)
            IconText(2131165768, suggestion.place.address, composerImpl, 0)
            composerImpl.s(true)
            composerImpl.s(false)
        } else {
            composerImpl.c0(-1345619023)
            composerImpl.s(false)
        }
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            RouteSuggestionItem(suggestion, onSuggestionClick, nestedComposer, changed or 1)
        }
    }
}

/**
 * Lays out a row with three parts. First is a weighted column holding the origin and destination
 * fields and a spacer between them. Then comes a spacer, then a swap box 46 wide whose height is
 * read from heightState. heightState starts at 0 and is passed, wrapped in StateLambda(4,
 * heightState), as onSizeChanged to androidx.compose.ui.layout.a_2.d with the weight. Until it is
 * written, the box height is 0. Skipping needs 0xb6db masked to equal 9362 (2+16+128+1024+8192).
 */
fun OriginDestinationInput(
    origin: String?,
    destination: String?,
    onOriginClick: TextFieldAction,
    onDestinationClick: TextFieldAction,
    onSwapClick: ActionCallback,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1011052372)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(origin)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.g(destination)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.i(onOriginClick)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.i(onDestinationClick)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSwapClick)) 16384 else 8192)
    }
    if ((0xb6db and dirty) == 9362 && composerImpl.G()) {
        composerImpl.V()
    } else {
        composerImpl.c0(1572307963)
        var remembered = composerImpl.Q()
        val empty: f0_2 = Composer.a
        if (remembered == empty) {
            remembered = mutableStateOf(0, structuralEqualityPolicy())
            composerImpl.m0(remembered)
        }
        // Measured height of the input column, used to size the swap button
        val heightState = remembered as MutableState<Any?>
        composerImpl.s(false)
        val base = Modifier.a
        val rowModifier = base.fillMaxWidth(1.0f)
        val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.a, Alignment.Z, composerImpl, 0)
        val rowKeyHash = composerImpl.P
        val rowLocalMap: CompositionLocalMap = composerImpl.n()
        val rowMaterialized = composerImpl.materialize(rowModifier)
        val constructor = n1.j_2.b
        val hasValidApplier = composerImpl.a is Applier<*>
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        val setMeasurePolicy = n1.j_2.g
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
        val setLocalMap = n1.j_2.f
        Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
        val setCompositeKeyHash = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
            N_2.v(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = n1.j_2.d
        Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            val message = N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
            throw IllegalArgumentException(message)
        }
        val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        composerImpl.c0(-2052952543)
        var sizeRemembered = composerImpl.Q()
        if (sizeRemembered == empty) {
            sizeRemembered = StateLambda(4, heightState)
            composerImpl.m0(sizeRemembered)
        }
        val onSizeChanged = sizeRemembered as Function1<*, *>
        composerImpl.s(false)
        val columnModifier = androidx.compose.ui.layout.a_2.d(weight, onSizeChanged)
        val columnArrangement = Arrangement.c
        val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.e0, composerImpl, 0)
        val columnKeyHash = composerImpl.P
        val columnLocalMap: CompositionLocalMap = composerImpl.n()
        val columnMaterialized = composerImpl.materialize(columnModifier)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            N_2.v(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
        // (dirty and 0xe) passes origin's slot as the text slot. (dirty shl 3) and 0x1c00 moves
        // onOriginClick from bits 7–9 to bits 10–12, its onClick slot in LocationInputField.
        // Example: dirty 0x104 gives 0x804.
        LocationInputField(
            2131165825, (dirty and 0xe) or ((dirty shl 3) and 0x1c00), composerImpl, origin,
            com.google.firebase.components.i.K(2131888499, composerImpl), onOriginClick
        )
        Spacer(
            base.height(com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)
            ),
            composerImpl
        )
        // onDestinationClick already sits in bits 10–12. (dirty shr 3) and 0xe moves destination
        // from bits 4–6 into the text slot. Example: dirty 0x820 gives 0x804.
        LocationInputField(
            2131165824, (dirty and 0x1c00) or ((dirty shr 3) and 0xe), composerImpl, destination,
            com.google.firebase.components.i.K(2131888450, composerImpl), onDestinationClick
        )
        composerImpl.s(true)
        Spacer(
            base.width(com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)
            ),
            composerImpl
        )
        val buttonBackground = androidx.compose.foundation.a_2.a(
            clipToShape(
                base.width(46f).height(
                    (heightState.getValue() as Number).toInt().toFloat()
                ),
                RoundedCornerShape(4f)
            ),
            cl.g_2.D(2131034205, composerImpl), RectangleShape
        )
        composerImpl.c0(-2052914606)
        // The swap click lambda is rebuilt when onSwapClick's slot holds 16384 or the stored value
        // equals Composer.a.
        val invalid = (dirty and 0xe000) == 16384
        var clickRemembered = composerImpl.Q()
        if (invalid || clickRemembered == empty) {
            clickRemembered = InvokeLambda(onSwapClick, 7)
            composerImpl.m0(clickRemembered)
        }
        val clickAction = clickRemembered as Function0<*>
        composerImpl.s(false)
        val boxModifier = androidx.compose.foundation.a_2.d(buttonBackground, false, null, clickAction, 7)
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocalMap: CompositionLocalMap = composerImpl.n()
        val boxMaterialized = composerImpl.materialize(boxModifier)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(constructor)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != boxKeyHash) {
            N_2.v(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(boxMaterialized, setModifier)
        // The swap icon is placed with Alignment.e inside the box and gets the string from
        // resource 2131888420 as its description.
        Components.ResourceImage(
            androidx.compose.foundation.layout.b_2.a.a(base, Alignment.e), null, null, 2131165629, null, null, null,
            null, null, 0.0f, com.google.firebase.components.i.K(2131888420, composerImpl), null, composerImpl, 0, 0,
            3062
        )
        composerImpl.s(true)
        composerImpl.s(true)
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            OriginDestinationInput(
                origin, destination, onOriginClick, onDestinationClick, onSwapClick, nestedComposer, changed or 1
            )
        }
    }
}

/**
 * Shows Components.ActionItem with the text from 2131888451, the icon 2131165627 and onClick.
 * (dirty shl 18) and 0x380000 moves onClick's bits 1–3 to bits 19–21 of the second flag word,
 * which is slot 6 there. That matches onClick as the seventeenth argument when the second word
 * starts at the eleventh. Example: dirty 4 gives 0x100000.
 */
fun SearchActionButton(onClick: ClickAction, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(-1194426733)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.i(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && composerImpl.G()) {
        composerImpl.V()
    } else {
        Components.ActionItem(
            null, com.google.firebase.components.i.K(2131888451, composerImpl), 2131165627, false, false, false, false,
            null, null, 0, 0, 0, 0, 0, 0, 0, onClick, null, null, composerImpl, 0, (dirty shl 18) and 0x380000, 458745
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            SearchActionButton(onClick, nestedComposer, changed or 1)
        }
    }
}

/**
 * Fetches a P2.a_2 view model from the current owner through rh.a_2.W and sets its b to a
 * WeakReference to stateHolder on every call. It then calls stateHolder.e with the view model's a
 * and content. The weak reference does not keep stateHolder reachable on its own. Skipping needs
 * 0x13 masked to equal 18.
 */
fun ProvideSaveableState(stateHolder: L0.h_2, content: ComposableLambda, composer: Composer, changed: Int) {
    val composerImpl = composer as t_2
    composerImpl.e0(1211832233)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.i(stateHolder)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerImpl.G()) {
        composerImpl.V()
    } else {
        composerImpl.d0(1729797275)
        val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty.b
        }
        val model: ViewModel = rh.a_2.W(P2.a_2::class, owner, extras, composerImpl)
        composerImpl.s(false)
        val idViewModel = model as P2.a_2
        idViewModel.b = WeakReference(stateHolder)
        // ((dirty shl 6) and 0x380) moves stateHolder's bits 1–2 to bits 7–8, and dirty and 0x70
        // keeps content's slot. Example: dirty 0x24 gives 0x120.
        stateHolder.e(idViewModel.a, content, composerImpl, ((dirty shl 6) and 0x380) or (dirty and 0x70))
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            ProvideSaveableState(stateHolder, content, nestedComposer, changed or 1)
        }
    }
}

/**
 * Adds a spacer whose height comes from
 * com.google.android.gms.common.api.internal.q_2.y(2131099755). There are no tracked parameters,
 * so skipping needs changed to be exactly 0 and G() to be true. The recompose lambda passes
 * changed or 1, so a re-entry through it always runs the body.
 */
fun VerticalSpacer(changed: Int, composer: Composer) {
    val composerImpl = composer as t_2
    composerImpl.e0(-312625377)
    if (changed == 0 && composerImpl.G()) {
        composerImpl.V()
    } else {
        Spacer(
            Modifier.a.height(com.google.android.gms.common.api.internal.q_2.y(2131099755, composerImpl)
            ),
            composerImpl
        )
    }
    val scope: ScopeUpdateScope? = composerImpl.w()
    if (scope != null) {
        scope.d = { nestedComposer: Composer, _: Int ->
            VerticalSpacer(changed or 1, nestedComposer)
        }
    }
}

/**
 * Suspends while reading Main-pass events. It returns the first change of the first event in which
 * c has a bit of 0x42 set and every change has b() false, h false and d true. Any event failing
 * these tests is skipped and the loop continues. It therefore never returns null and ends only
 * with such a change or when scope.c fails.
 */
suspend fun awaitFirstChange(scope: AwaitPointerEventScope): Any? {
    while (true) {
        val event = scope.c(PointerEventPass.Main) as PointerEvent
        if ((event.c and 0x42) != 0) {
            val changes = event.a
            val size = changes.size
            var accepted = true
            for (index in 0 until size) {
                val change = changes[index] as PointerInputChange
                if (change.b() || change.h || !change.d) {
                    accepted = false
                    break
                }
            }
            if (accepted) {
                return changes[0]
            }
        }
    }
}

/**
 * Returns the same bitmap when size is V4.g_2.ORIGINAL. Otherwise Bitmap.createScaledBitmap builds
 * one at lj.E_2.S of size.width and of size.height, with filtering turned off.
 */
fun scaleBitmap(bitmap: Bitmap, size: V4.g_2): Bitmap {
    var result = bitmap
    if (size != V4.g_2.ORIGINAL) {
        result = Bitmap.createScaledBitmap(bitmap, lj.E_2.S(size.width), lj.E_2.S(size.height), false)
    }
    return result
}

fun borderWithColor(modifier: O0.p_2, width: Float, color: Long, shape: Shape): O0.p_2 {
    // Wraps color in a solid SolidColor brush and delegates.
    return borderWithBrush(modifier, width, SolidColor(color), shape)
}

/**
 * Appends a BorderModifierNodeElement holding width, brush and shape to modifier through L.
 */
fun borderWithBrush(modifier: O0.p_2, width: Float, brush: Brush, shape: Shape): O0.p_2 {
    return modifier.L(BorderModifierNodeElement(width, brush, shape))
}

/**
 * Passes shape, true, five zeros and 124927 to androidx.compose.ui.graphics.a_2.b. clipToBounds
 * differs only by a null shape and 126975. In this document, clipToShape is called with
 * RoundedCornerShape(4f) for the input fields and the swap box.
 */
fun clipToShape(modifier: O0.p_2, shape: Shape): O0.p_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
}

fun clipToBounds(modifier: O0.p_2): O0.p_2 {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
}
