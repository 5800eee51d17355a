/*
 * Gathers top-level helpers whose only shared state is the field a, which y fills with the
 * back-arrow icon on its first call. The non-UI helpers read and delete files, build Bundles and
 * do rotation arithmetic. They also set padding, camera moves, markers and selection on a
 * MapController, rewrite Kotlin descriptor type projections and build JVM-style signatures, and
 * check a component list for dependency cycles. Most composables open a restart group, compare
 * their arguments to decide whether to skip, and emit nodes or hand off to Material widgets. They
 * then close the group and attach a restart block for later recomposition. Some build on others: h
 * draws through c, and text lookups go through K.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("i")

package com.google.firebase.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.RemoteException
import android.util.Size
import android.util.SizeF
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.google.firebase.components.AppUtils
import app.auth3.AuthGateway
import androidx.compose.foundation.BorderStroke
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import bundles.BundleCompat
import buttons.ButtonLabel
import buttons.ButtonRestart
import buttonstyles.LinkStyles
import app.dispatch9.CallbackDispatcher
import com.google.android.gms.maps.CameraUpdate
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import captured.WrappedSubstitution
import clicks.ClickHandler
import com.quavatra.biz.api.msc.model.Image
import com.quavatra.biz.api.msc.model.ProductItemDetails
import com.quavatra.biz.api.msc.model.ProductRoomDetails
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.messaging.e_2
import app.ui10.ComposeUtils
import contexts.WrappedContext
import conversions.Conversions
import converters.Converters
import core.Coordinate
import core.Helpers
import coroutines.Coroutines
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import descriptorimpl.NamedDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyAccessorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import descriptornames.DescriptorNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import details.DetailsRestart
import details.DetailsUiState
import details.DetailsViewModel
import details.LoadDetails
import app.clock.LiteRuntimeException
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import graphics.BlendModeFilterHelper
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import grouphelpers.GroupHelpers
import grouphelpers.ProjectionTypeProvider
import app.ui.compose5.ComposeHelpers
import hosting.FragmentOwner
import hosts.DialogHost
import hosts.ScreenHost
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.LayoutHelpers
import layout.RowScopeInstance
import listutils.CollectionSizes
import loading.LoadingRestart
import mapcontrol.MapController
import mapcontrol.MarkerClickTask
import mapitems.MapItem
import mapitems.MarkerEntry
import mapitems.PoiPayload
import mapitems.StationPayload
import mapping.ComposedOptic
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import maps.MapHandle
import markers.MarkerPayload
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import material.OpticsLambda
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import navigation.Navigator
import nodes.NodeUpdaters
import owners.ViewModelOwners
import paths.PathCommands
import references.FunctionReference
import app.ui.common.Left
import results.LoadingIndicator
import app.ui.common.Right
import routing.Router
import runtime.ComposerInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import runtime.SharedPolicy
import scaffoldslots.ScaffoldSlot
import scaffoldslots.SlotContents
import androidx.compose.ui.layout.ContentScale
import screens.ScreenRestart
import sections.SectionBody
import sections.SectionHeader
import signatures.SignatureMode
import snapping.LazySnapHelpers
import snapping.SnapFlingHelpers
import stationmodel.Station
import stations.Stations
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import app.state.reduce.Store
import support.Bitmaps
import support.LogHelper
import surfaces.Surfaces
import tasks.BackgroundTask
import togglerow.ToggleRowRestart
import toggles.ToggleClick
import topbar.TopBarRestart
import tracking.LocationUpdate
import tripactions.TripAction
import tripactions.TripState
import trips.TripBottomBar
import trips.TripContent
import trips.TripRestart
import app.payment4.TripType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import uicontent.InfoRowRestart
import uicontent.ProductCardContent
import uicontent.TopBarContent
import androidx.compose.ui.graphics.vector.ImageVector
import ui.state.BaseViewModel
import viewmodelhosts.ViewModelHost
import viewmodels.ViewModels
import widgets.ProductCardRestart
import widgets.Widgets
import wrappers.ObjectWrapper
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cache for the vector returned by y. It stays null until the first call to y builds the icon, and
 * that same instance is returned on every later call.
 */
@JvmField
var a: ImageVector? = null

/**
 * Suspends until gateway.client.load(false) completes and returns its result unchanged; an
 * exception thrown by load reaches the caller.
 */
suspend fun A(gateway: AuthGateway): Any? {
    return gateway.client.load(false)
}

/**
 * Resolves source through the store. A Right feeds its value to callback and merges the callback's
 * output with source through combine. A Left short-circuits with its own value. Any other result
 * throws LiteRuntimeException.
 */
fun Store.B(source: Any?, callback: CallbackDispatcher): Any? {
    val either = this.stateOf(source)
    if (either is Right) {
        return this.combine(source, callback.invoke(either.value))
    }
    if (either is Left) {
        return either.value
    }
    throw LiteRuntimeException(false)
}

/**
 * Remembers a snap layout provider for this list state and turns it into a fling behavior, so the
 * provider is rebuilt only when the list state is known or found to have changed.
 */
fun LazyListState.C(composer: Composer, changed: Int): SnapFlingBehavior {
    val composerImpl = composer as ComposerInstance
    composerImpl.startReplaceableGroup(1175704889)
    composerImpl.startReplaceableGroup(-1237914177)
    // The receiver's state sits in bits 1 to 3 of changed. Traced: 0 (unknown) becomes 6 after the
    // xor, so the composer is asked. 4 (known different) skips the query but matches the second
    // test, so the provider is rebuilt. 2 (known same) and 6 (static) fail both tests and keep the
    // remembered provider.
    val invalid = (((changed and 0xe) xor 6) > 4 && composerImpl.changed(this)) || (changed and 6) == 4
    var provider = composerImpl.rememberedValue()
    // Composer.empty marks a slot with nothing remembered yet, so the first composition always
    // builds the provider.
    if (invalid || provider === Composer.empty) {
        provider = LazySnapHelpers.SnapLayoutInfoProvider(this, e_2.c())
        composerImpl.updateRememberedValue(provider)
    }
    val snapProvider = provider as SnapLayoutInfoProvider
    // Closes the inner replaceable group before rememberSnapFlingBehavior runs, so that call's own
    // groups nest only in the outer group, which the second end(false) closes.
    composerImpl.end(false)
    val behavior = SnapFlingHelpers.rememberSnapFlingBehavior(snapProvider, composerImpl, 8)
    composerImpl.end(false)
    return behavior
}

/**
 * Calls getQuantityString on the object returned by A_2.E(composer), so the form is picked by
 * count and then formatted with args spread as format arguments.
 */
fun D(id: Int, count: Int, args: Array<Any?>, composer: Composer): String {
    return A_2.E(composer).getQuantityString(id, count, *args)
}

/**
 * Reads a whole file into memory after four checks, each failing with an IOException whose message
 * names the file or path: the path must exist, be a regular file, be readable and be no longer
 * than maxSize bytes.
 */
@Throws(IOException::class)
fun E(path: String, maxSize: Long): ByteArray {
    val file = File(path)
    if (!file.exists()) {
        throw IOException("File '${file.name}' doesn't exists")
    }
    if (!file.isFile) {
        throw IOException("Reading path $path failed, because it's not a file.")
    }
    if (!file.canRead()) {
        throw IOException("Reading the item $path failed, because can't read the file.")
    }
    // The limit is inclusive: with maxSize 1000 a 1000-byte file is read and a 1001-byte file is
    // rejected.
    if (file.length() > maxSize) {
        throw IOException(
            "Reading file failed, because size located at '%s' with %d bytes is bigger than the maximum allowed size of %d bytes.".format(
                path,
                file.length(),
                maxSize
            )
        )
    }
    // The nested use blocks close the byte buffer, then the buffered stream, then the file stream,
    // also when a read throws; the result is the array copied out by toByteArray.
    return FileInputStream(path).use { fileInputStream ->
        BufferedInputStream(fileInputStream).use { bufferedInputStream ->
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns -1 at end of stream; each pass
                // writes only bytesRead bytes, so a short final chunk adds none of the stale bytes
                // left in the buffer.
                while (true) {
                    val bytesRead = bufferedInputStream.read(buffer)
                    if (bytesRead == -1) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, bytesRead)
                }
                byteArrayOutputStream.toByteArray()
            }
        }
    }
}

/**
 * Returns the file's text, or null instead of throwing when the receiver is null, missing, not a
 * regular file or unreadable.
 */
@Throws(IOException::class)
fun File?.F(): String? {
    if (this == null || !this.exists() || !this.isFile || !this.canRead()) {
        return null
    }
    // readLines strips every line terminator and joinToString puts one newline back between lines,
    // so CRLF endings come out as LF and a trailing newline is dropped; an empty file gives an
    // empty string.
    BufferedReader(FileReader(this)).use { bufferedReader ->
        return bufferedReader.readLines().joinToString("\n")
    }
}

/**
 * True when the type's class is a value class other than the Result named in StandardNames, or when
 * needsFlattening(type) holds. For a type parameter, the answer comes from its upper bound,
 * checked recursively.
 */
fun G(type: KotlinType): Boolean {
    // For a class type this is the class descriptor, for a generic type the type parameter's
    // descriptor; it may also be null.
    val descriptor = type.typeConstructor().declarationDescriptor()
    // Kotlin's && binds tighter than ||. The branch is taken when there is no descriptor, or when
    // the descriptor is not a qualifying value class and the type needs no flattening. The
    // ClassDescriptor cast is reached only after both the inline and value-class tests pass.
    if (descriptor == null ||
        (!InlineClassesUtilsKt.isInlineClass(descriptor) ||
            !InlineClassesUtilsKt.isValueClass(descriptor) ||
            DescriptorNames.fqName(descriptor as ClassDescriptor) == StandardNames.resultFqName) &&
        !InlineClassesUtilsKt.needsMfvcFlattening(type)
    ) {
        // Only a type parameter gets a second chance: its representative upper bound goes through
        // the same test, so a T bounded by a qualifying value class gives true, while a plain
        // class or a null descriptor gives false.
        val parameter = type.typeConstructor().declarationDescriptor() as? TypeParameterDescriptor
        if (parameter == null || !G(TypeUtilsKt.getRepresentativeUpperBound(parameter))) {
            return false
        }
    }
    return true
}

/**
 * Handles a click on a map item in three steps: an optional selection update, a launched
 * MarkerClickTask, then an optional tracking step. Selection runs only for a selected item when
 * config exists and has selectionEnabled.
 */
fun MapController.H(item: MapItem) {
    if (item.isSelected) {
        val config = this.config
        if (config != null && config.selectionEnabled) {
            val payload = item.payload
            // A station payload with an id picks the first station in Stations.all with that id
            // and stores it in Stations.selected; no match leaves the previous selection. The
            // listener's selection is cleared for every station payload, even one whose id is
            // null.
            if (payload is StationPayload) {
                val stationId = payload.stationId
                if (stationId != null) {
                    this.mapListener()
                    var found: Any? = null
                    for (candidate in Stations.all as Iterable<*>) {
                        if ((candidate as Station).id == stationId) {
                            found = candidate
                            break
                        }
                    }
                    val station = found as Station?
                    if (station != null) {
                        Stations.selected = station
                    }
                }
                this.state?.listener?.clearSelection()
            } else if (payload is PoiPayload) {
                this.state?.listener?.select(payload.poi)
            }
        }
    }
    // Launched for every click, selected or not, in the controller's lifecycleScope, after the
    // selection changes above have already been made.
    this.lifecycleScope.launch(block = MarkerClickTask(item, this, null) as suspend CoroutineScope.() -> Unit)
    val config = this.config
    // With tracking enabled and a last known location, LocationUpdate receives the user's
    // coordinate first and the item's second; without a location this step does nothing.
    if (config != null && config.trackingEnabled) {
        val listener = this.mapListener()
        val itemLocation = Converters.toCoordinate(item.position)
        val userLocation = AppUtils.lastLocation?.coordinate
        val update = LocationUpdate(listener, true, 6)
        if (userLocation != null) {
            update.invoke(userLocation, itemLocation)
        }
    }
}

/**
 * Applies map padding and keeps top and bottom values in state, so a missing value reuses an
 * earlier one. The flag value 2 discards bottomPadding. Example: with config.bottomPadding 80,
 * I(120, 0) sets bottom 120, while I(120, 2) and I(null, 0) both set 80. With config null, the
 * bottom value already in state stays.
 */
fun MapController.I(bottomPadding: Int?, flags: Int) {
    var requestedPadding = bottomPadding
    if ((flags and 2) != 0) {
        requestedPadding = null
    }
    val topPadding: Int? = this.config?.topPadding
    val state = this.state
    if (topPadding != null) {
        if (state != null) {
            state.topPadding = topPadding
        }
    }
    val resolvedPadding: Int? = if (requestedPadding == null) this.config?.bottomPadding else requestedPadding
    if (resolvedPadding != null) {
        if (state != null) {
            state.bottomPadding = resolvedPadding
        }
    }
    // Left and right padding are always 0; when state is null nothing reaches the map, even if
    // padding values were resolved.
    if (state != null) {
        this.map?.setPadding(0, state.topPadding, 0, state.bottomPadding)
    }
}

/**
 * Reports whether position counts as near the current view; with no map it returns false.
 */
fun MapController.J(position: LatLng): Boolean {
    val map = this.map
    var withinRange = false
    if (map != null) {
        val zoom = map.cameraPosition().zoom
        val bounds = map.projection().visibleRegion().latLngBounds
        // && binds before ||. The first clause needs a zoom of at least 8 and bounds.c(position)
        // to hold; the second needs position within 20000 metres of the camera target by w.
        // Example: at zoom 5 a point 15 km from the target is in range, while a point 30 km away
        // qualifies only through the first clause.
        if (zoom >= 8.0f && bounds.c(position) || w(map, Conversions.toCoordinate(position)) <= 20000) {
            withinRange = true
        }
    }
    return withinRange
}

/**
 * Plain string lookup on the object returned by A_2.E(composer), made during composition.
 */
fun K(id: Int, composer: Composer): String {
    return A_2.E(composer).getString(id)
}

/**
 * args are spread as format arguments of getString, so their count and order must fit the format
 * specifiers of the resource.
 */
fun L(id: Int, args: Array<Any?>, composer: Composer): String {
    return A_2.E(composer).getString(id, *args)
}

/**
 * Converts a surface rotation constant to degrees: 0 to 0, 1 to 90, 2 to 180, 3 to 270. Any other
 * value, negatives included, throws IllegalArgumentException naming it.
 */
fun M(surfaceRotation: Int): Int {
    val num = if (surfaceRotation != 0) {
        if (surfaceRotation != 1) {
            if (surfaceRotation != 2) {
                if (surfaceRotation == 3) {
                    270
                } else {
                    throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
                }
            } else {
                180
            }
        } else {
            90
        }
    } else {
        0
    }
    return num
}

/**
 * Takes the first coordinate from bounds.b and the second from bounds.a; n uses the opposite
 * pairing.
 */
fun N(bounds: LatLngBounds): LatLng {
    return LatLng(bounds.b.a, bounds.a.b)
}

/**
 * Moves the camera by update; does nothing while no map is attached.
 */
fun MapController.O(update: CameraUpdate, animate: Boolean) {
    val map = this.map
    if (map != null) {
        // Animated moves bypass moveCamera and hand the update's wrapper to the map's delegate
        // through a parcel.
        if (animate) {
            try {
                val delegate = map.delegate
                val wrapper = update.wrapper as ObjectWrapper
                val parcel = delegate.zza()
                zzc.zze(parcel, wrapper)
                delegate.zzc(5, parcel)
            } catch (e: RemoteException) {
                // A RemoteException from the delegate is rethrown wrapped in LiteRuntimeException;
                // the non-animated path does no such wrapping.
                throw LiteRuntimeException(3, e)
            }
        } else {
            map.moveCamera(update)
        }
    }
}

/**
 * Returns a substitution whose projections have passed through t. An indexed substitution is
 * rebuilt with converted arguments. Any other substitution is wrapped in WrappedSubstitution. Both
 * pass true as the last argument.
 */
fun P(substitution: TypeSubstitution): TypeSubstitution {
    val result: TypeSubstitution
    if (substitution is IndexedParametersSubstitution) {
        val projections = substitution.arguments
        val parameters = substitution.parameters
        // Arguments and parameters are paired by index up to the shorter list. With 3 arguments
        // and 2 parameters, only 2 projections are converted and the third is dropped, while the
        // new substitution still gets the full parameter list.
        val min = Math.min(projections.size, parameters.size)
        val pairs = ArrayList<Pair<TypeProjection, TypeParameterDescriptor>>(min)
        for (index in 0 until min) {
            pairs.add(Pair(projections[index], parameters[index]))
        }
        val substituted = ArrayList<TypeProjection>(CollectionSizes.sizeOrDefault(pairs, 10))
        for (pair in pairs) {
            // t receives the argument and the parameter at the same index, so each argument is
            // judged against its own declared variance.
            substituted.add(t(pair.first, pair.second))
        }
        val projectionArray = substituted.toTypedArray()
        result = IndexedParametersSubstitution(parameters, projectionArray, true)
    } else {
        result = WrappedSubstitution(substitution, true)
    }
    return result
}

/**
 * Full-size screen scaffold whose modifier is padded by windowPadding and clipped to a rounded
 * shape of radius 24; onClick reaches the scaffold through a remembered ScaffoldSlot.
 */
fun a(onClick: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(1298669270)
    // Bits 1 to 3 of changed describe onClick. When the caller leaves them at 0, the composer
    // compares the instance and records 4 for changed or 2 for same; otherwise the caller's value
    // is trusted.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed else changed
    // Under mask 0xb the value 2 means onClick is known unchanged and bit 0 is clear; only then,
    // and while the composer allows skipping, is the body left as it was.
    if ((dirty and 0xb) == 2 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val fillMaxSize = Modifier.fillMaxSize()
        val paddedModifier = LayoutHelpers.windowPadding(fillMaxSize)
        val radius = 24f
        Scaffold(
            ComposeUtils.clip(paddedModifier, RoundedCornerShape(radius, radius)).then(fillMaxSize),
            null,
            null,
            ComposableLambdas.rememberLambda(1803438672, composerImpl, ScaffoldSlot(onClick, 0)),
            null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            SlotContents.body,
            composerImpl, 3072, 12582912, 131062
        )
    }
    // endRestartGroup returns null when nothing in the group can trigger recomposition; otherwise
    // ScreenRestart is stored as the block run to recompose this scope.
    composerImpl.endRestartGroup()?.block = ScreenRestart(changed, 7, onClick)
}

/**
 * Full-width column on the theme background holding one full-width circular button, labelled by
 * the resource id label, whose click goes through a remembered ClickHandler.
 */
fun b(modifier: Modifier?, label: Int, onClicked: () -> Unit, enabled: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(1409480313)
    // OR-ing in 6 marks the modifier slot as static, so it is never compared. The other slots are
    // compared only when the caller left them at 0. The larger value means changed: label gets 32
    // or 16, onClicked 256 or 128, enabled 2048 or 1024.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInt(label)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClicked)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(enabled)) 2048 else 1024
    }
    val usedModifier: Modifier?
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        // The column and the button both build on Modifier.instance, and in this branch the
        // restart block is given Modifier.instance as the modifier.
        val base = Modifier.instance
        val columnModifier = androidx.compose.foundation.a_2.a(
                base.fillMaxWidth(1.0f),
                (composerImpl.consume(LocalColors) as Colors).background(),
                RectangleShape
            ).padding(
            q_2.y(2131099755, composerImpl),
            q_2.y(2131099817, composerImpl)
        )
        // Column node
        val measurePolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl, 0)
        // Emitting a layout node follows a fixed order. The key hash, composition locals and
        // materialized modifier are captured first, then a reusable node is opened and created
        // while inserting or reused otherwise. Finally the measure policy, locals, key hash and
        // modifier are set. The key hash is written only when inserting or when the remembered
        // value differs.
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentLocals()
        val materialized = composerImpl.materialize(columnModifier)
        val factory = NodeUpdaters.factory
        if (composerImpl.applier !is Applier<*><*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, NodeUpdaters.setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, NodeUpdaters.setLocals)
        val setKeyHash = NodeUpdaters.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, NodeUpdaters.setModifier)
        val buttonModifier = base.fillMaxWidth(1.0f)
        val shape = CircleShape
        val colors = ButtonDefaults.buttonColors(AppUtils.colorResource(2131034353, composerImpl), 0L, 0L, 0L, composerImpl, 0, 14)
        composerImpl.startReplaceGroup(610110867)
        // The click handler is rebuilt on first composition or when onClicked (256) or enabled
        // (2048) is known different; otherwise the remembered ClickHandler keeps the values it was
        // built with.
        val invalid = (dirty and 0x380) == 256 || (dirty and 0x1c00) == 2048
        var clickHandler = composerImpl.rememberedValue()
        if (invalid || clickHandler === Composer.empty) {
            clickHandler = ClickHandler(enabled, onClicked, 2)
            composerImpl.updateRememberedValue(clickHandler)
        }
        val onClick = clickHandler as Function0<*>
        composerImpl.end(false)
        A_2.a(
            onClick, buttonModifier, false, null, null, shape, null, colors, null,
            ComposableLambdas.rememberLambda(-660961825, composerImpl, ButtonLabel(label, 5)),
            composerImpl, 805306416, 348
        )
        // end(true) closes the column node itself, after the button has been emitted inside it.
        composerImpl.end(true)
        usedModifier = base
    }
    composerImpl.endRestartGroup()?.block = ButtonRestart(usedModifier, label, onClicked, enabled, changed, 1)
}

/**
 * Passes content to Surfaces.surface, taking theme values for arguments flagged in defaults.
 * Example: h passes defaults 60, setting bits 4, 8, 16 and 32. The color 0L becomes the theme
 * background, border becomes null and elevation becomes 1. The given modifier and shape are kept,
 * and bit 8 is not read here.
 */
fun c(
    modifier: Modifier?,
    shape: Shape?,
    color: Long,
    border: BorderStroke?,
    elevation: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val usedModifier = if ((defaults and 1) != 0) Modifier.instance else modifier
    val usedShape = if ((defaults and 2) != 0) {
        ((composer as ComposerInstance).consume(LocalShapes) as Shapes).medium
    } else {
        shape
    }
    // The content color is always derived from the final background through contentColorFor, so it
    // follows a theme background as well as an explicit color.
    var backgroundColor = color
    if ((defaults and 4) != 0) {
        backgroundColor = ((composer as ComposerInstance).consume(LocalColors) as Colors).background()
    }
    // changed and 0x3ffffe clears bit 0 and every bit above 21 of the caller's flags before they
    // are passed on.
    Surfaces.surface(
        usedModifier,
        usedShape,
        backgroundColor,
        contentColorFor(backgroundColor, composer),
        if ((defaults and 0x10) != 0) null else border,
        if ((defaults and 0x20) != 0) 1f else elevation,
        content,
        composer,
        changed and 0x3ffffe,
        0
    )
}

/**
 * Clickable counterpart of c. It is always enabled and has no border. Only two defaults bits are
 * read: 0x10 for the theme background color and 0x80 for an elevation of 1. Modifier and shape are
 * passed as given, even when null.
 */
fun d(
    onClick: () -> Unit,
    modifier: Modifier?,
    shape: RoundedCornerShape?,
    color: Long,
    elevation: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var backgroundColor = color
    if ((defaults and 0x10) != 0) {
        backgroundColor = ((composer as ComposerInstance).consume(LocalColors) as Colors).background()
    }
    Surfaces.clickableSurface(
        onClick,
        modifier,
        true,
        shape,
        backgroundColor,
        contentColorFor(backgroundColor, composer),
        null,
        if ((defaults and 0x80) != 0) 1f else elevation,
        null,
        content,
        composer,
        changed and 0x7ffffffe,
        0
    )
}

fun e(
    title: String?,
    subtitle: String?,
    description: String?,
    items: List<*>?,
    summary: String?,
    loading: Boolean,
    onPrimary: TripAction?,
    expanded: Boolean,
    onSecondary: TripAction?,
    navigator: Navigator?,
    bookingState: TripState?,
    tripType: TripType,
    dateTimeList: List<*>,
    onDateClick: TripAction?,
    onTimeClick: TripAction?,
    showBottomBar: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // No skip check is made, so every recomposition of this scope makes the Scaffold call again.
    // The top bar gets navigator, and the bottom bar gets summary, expansion, visibility, booking
    // state, loading flag and trip type. The body gets the texts, lists and actions.
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(-1195465856)
    Scaffold(
        null,
        null,
        ComposableLambdas.rememberLambda(-834515237, composerImpl, ScaffoldSlot(navigator, 6)),
        ComposableLambdas.rememberLambda(
            1261320314, composerImpl,
            TripBottomBar(summary, expanded, showBottomBar, bookingState, loading, tripType)
        ),
        null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
        ComposableLambdas.rememberLambda(
            1544378242, composerImpl,
            TripContent(
                title, subtitle, description, items, dateTimeList, onDateClick, onTimeClick, summary, loading,
                onPrimary, expanded, onSecondary
            )
        ),
        composerImpl, 3456, 12582912, 131059
    )
    // The restart block carries both changed and changed1, since sixteen parameters need more
    // three-bit slots than one Int holds.
    composerImpl.endRestartGroup()?.block = TripRestart(
        title, subtitle, description, items, summary, loading, onPrimary, expanded, onSecondary, navigator,
        bookingState, tripType, dateTimeList, onDateClick, onTimeClick, showBottomBar, changed, changed1
    )
}

/**
 * Top app bar with zero elevation and a background from colorResource, whose content receives the
 * back action, title and subtitle.
 */
fun f(title: String, subtitle: String?, onBackPressed: () -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(1508716501)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(subtitle)) 32 else 16
    }
    val fullDirty = if ((changed and 0x380) == 0) {
        dirty or (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
    } else {
        dirty
    }
    // Worked case: a caller passing changed 0 with all three arguments equal to last time yields
    // 2+16+128 = 146, which matches under mask 0x2db, so the bar is skipped while the composer
    // allows it. Any argument found changed sets its slot to 4, 32 or 256, and those bits fall
    // outside the mask, so the match breaks.
    if ((fullDirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val elevation = 0f
        TopAppBar(
            null, AppUtils.colorResource(2131034353, composerImpl), 0L, elevation, null,
            ComposableLambdas.rememberLambda(1460462982, composerImpl, TopBarContent(onBackPressed, title, subtitle, 17)),
            composerImpl, 199680, 21
        )
    }
    composerImpl.endRestartGroup()?.block = TopBarRestart(title, subtitle, onBackPressed, changed, 2)
}

/**
 * Details screen: obtains a DetailsViewModel unless a usable one is passed, registers it with its
 * host, collects its uiState and starts loading for id and quoteId.
 */
fun g(
    id: String?,
    quoteId: String?,
    navigator: Navigator?,
    router: Router?,
    viewModel: DetailsViewModel?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(-700735650)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(id)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(quoteId)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(navigator)) 256 else 128
    }
    // The viewModel slot is forced to 0x2000, so it is never compared; 9362 is 2+16+128+1024+8192,
    // every one of the five slots unchanged.
    val fullDirty = (if ((changed and 0x1c00) == 0) {
        dirty or (if (composerImpl.changedInstance(router)) 2048 else 1024)
    } else {
        dirty
    }) or 0x2000
    var usedViewModel: DetailsViewModel?
    if ((0xb6db and fullDirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        usedViewModel = viewModel
    } else {
        composerImpl.startDefaults()
        val resultDirty: Int
        // Bit 0 of changed with valid defaults means the defaults were already resolved, so the
        // given viewModel is reused; otherwise a fresh lookup runs. Both paths clear bits 13 to 15
        // from the dirty mask.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resultDirty = fullDirty and 0xe000.inv()
            usedViewModel = viewModel
        } else {
            // Both lookups read LocalViewModelStoreOwner and throw IllegalStateException when none
            // is provided; the first result decides host registration, the second is used to fetch
            // the view model.
            composerImpl.startReplaceGroup(1445764101)
            val owner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            composerImpl.startReplaceableGroup(1890788296)
            val storeOwner = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = ComposeUtils.factoryFor(storeOwner, composerImpl)
            composerImpl.startReplaceableGroup(1729797275)
            // Owners that have a default factory supply their own creation extras; others use the
            // empty extras.
            val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.getDefaultViewModelCreationExtras() else CreationExtras.Empty.instance
            val model = ViewModels.get(DetailsViewModel::class.java, storeOwner, factory, extras, composerImpl)
            composerImpl.end(false)
            composerImpl.end(false)
            val baseViewModel = model as BaseViewModel
            composerImpl.startReplaceGroup(-655697018)
            // Registration depends on the owner's kind, tested in this order. A FragmentOwner is
            // reached through LocalContext, unwrapping a WrappedContext to its baseContext, and
            // only a ViewModelHost context gets attach. An owner of any other kind registers
            // nothing.
            if (owner is ViewModelHost) {
                owner.attach(baseViewModel)
            } else if (owner is ScreenHost) {
                owner.register(baseViewModel)
            } else if (owner is DialogHost) {
                owner.bind(baseViewModel)
            } else if (owner is FragmentOwner) {
                val context = composerImpl.consume(LocalContext) as Context
                if (context is WrappedContext) {
                    val baseContext = context.baseContext
                    if (baseContext is ViewModelHost) {
                        baseContext.attach(baseViewModel)
                    }
                } else if (context is ViewModelHost) {
                    context.attach(baseViewModel)
                }
            }
            composerImpl.end(false)
            composerImpl.end(false)
            usedViewModel = baseViewModel as DetailsViewModel
            resultDirty = fullDirty and 0xe000.inv()
        }
        composerImpl.endDefaults()
        // In this branch usedViewModel is always set; a null viewModel passed with bit 0 set and
        // valid defaults reaches !! and throws NullPointerException.
        val activeViewModel = usedViewModel!!
        // Reading state.getValue below during composition subscribes this scope, so each new
        // DetailsUiState recomposes the screen.
        val state = activeViewModel.uiState.collectAsState(composerImpl, 8)
        // The effect is keyed on id only: a new id cancels and restarts LoadDetails, while a
        // changed quoteId alone does not restart it.
        LaunchedEffect(composerImpl, id, LoadDetails(activeViewModel, id, quoteId, null))
        val value = state.getValue() as DetailsUiState
        // Bound reference to the view model's refresh, handed to the screen as its refresh action.
        val refresh = FunctionReference(0, activeViewModel, DetailsViewModel::class.java, "refresh", "refresh()V", 0, 20)
        // Shifting by 3 moves each slot down one position, so navigator's bits 0x380 become 0x70
        // and router's 0x1c00 become 0x380. Those are their slots as the second and third
        // arguments of A_2.f, and 8 is OR-ed in for the first.
        val shifted = resultDirty shr 3
        A_2.f(value, navigator, router, refresh, composerImpl, 8 or (shifted and 0x70) or (shifted and 0x380))
    }
    composerImpl.endRestartGroup()?.block = DetailsRestart(changed, 0, id, quoteId, navigator, router, usedViewModel)
}

/**
 * Product card: any of the first three arguments whose defaults bit (1, 2 or 4) is set is replaced
 * by null. The card is then drawn through c with full width, a rounded shape of radius 8 and
 * defaults 60, so color, border and elevation come from c's defaults.
 */
fun h(
    itemDetails: ProductItemDetails?,
    roomDetails: ProductRoomDetails?,
    items: List<*>?,
    title: String?,
    image: Image?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(1770761716)
    val usedItemDetails = if ((defaults and 1) != 0) null else itemDetails
    val usedRoomDetails = if ((defaults and 2) != 0) null else roomDetails
    val usedItems = if ((defaults and 4) != 0) null else items
    c(
        Modifier.instance.fillMaxWidth(1.0f),
        RoundedCornerShape(8f),
        0L,
        null,
        0.0f,
        ComposableLambdas.rememberLambda(
            202690007, composerImpl,
            ProductCardContent(image, title, usedItemDetails, usedRoomDetails, usedItems, 13)
        ),
        composerImpl,
        1572870,
        60
    )
    // The restart block gets the already cleared values together with the original defaults, so a
    // later recomposition clears them again.
    composerImpl.endRestartGroup()?.block =
        ProductCardRestart(usedItemDetails, usedRoomDetails, usedItems, title, image, changed, defaults)
}

/**
 * Shows a LoadingIndicator. With changed 0 and a skipping composer the body is skipped; any
 * nonzero changed draws it again.
 */
fun i(changed: Int, composer: Composer) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(-1923306804)
    if (changed == 0 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        LoadingIndicator.show(null, null, 0, composerImpl, 0, 7)
    }
    composerImpl.endRestartGroup()?.block = LoadingRestart(changed, 25)
}

/**
 * Info row: a column holding a resource title, a 4-unit spacer and an expandable section whose
 * header shows title and whose body shows content. The section's selected index, offset and height
 * live in three remembered states.
 */
fun j(title: String?, content: String?, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(722321759)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(title)) 4 else 2) or changed
    } else {
        changed
    }
    val fullDirty = if ((changed and 0x70) == 0) {
        dirty or (if (composerImpl.changed(content)) 32 else 16)
    } else {
        dirty
    }
    // 18 is 2+16: skipped only when title and content are both known unchanged, bit 0 is clear and
    // the composer allows skipping.
    if ((fullDirty and 0x5b) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceGroup(-1630918666)
        val storedTab = composerImpl.rememberedValue()
        val empty = Composer.empty
        val policy = SharedPolicy.structural
        // Each state is built only when its slot holds Composer.empty, and later compositions read
        // back the same MutableState, so tab index, offset and height survive recomposition. They
        // start at 0, (0, 0) and 0.
        val selectedTab = (if (storedTab === empty) Helpers.rememberIntState(0, policy, composerImpl) else storedTab) as MutableState
        var storedOffset = GroupHelpers.nextRememberedValue(-1630916285, composerImpl, false)
        if (storedOffset === empty) {
            val offset = Conversions.offset(0.0f, 0.0f)
            storedOffset = mutableStateOf(Offset(offset), policy)
            composerImpl.updateRememberedValue(storedOffset)
        }
        val offsetState = storedOffset as MutableState
        val storedHeight = GroupHelpers.nextRememberedValue(-1630913578, composerImpl, false)
        val heightState = (if (storedHeight === empty) Helpers.rememberIntState(0, policy, composerImpl) else storedHeight) as MutableState
        composerImpl.end(false)
        val base = Modifier.instance
        val columnModifier = base.fillMaxWidth(1.0f)
        // Column node
        val measurePolicy = columnMeasurePolicy(Arrangement.top, Alignment.start, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentLocals()
        val materialized = composerImpl.materialize(columnModifier)
        val factory = NodeUpdaters.factory
        if (composerImpl.applier !is Applier<*><*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, NodeUpdaters.setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, NodeUpdaters.setLocals)
        val setKeyHash = NodeUpdaters.setKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, NodeUpdaters.setModifier)
        Text(
            K(2131888350, composerImpl), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.consume(LocalTypography) as Typography).titleStyle,
            composerImpl, 0, 0, 65534
        )
        Spacer(base.height(4f), composerImpl)
        // Header and body receive the MutableState objects themselves, while the section gets
        // their current values; reading getValue here subscribes the row's scope to those three
        // states.
        Widgets.expandableSection(
            AppUtils.colorResource(2131034353, composerImpl), 0, 0,
            ComposableLambdas.rememberLambda(1575999784, composerImpl, SectionHeader(1, selectedTab, title)),
            ComposableLambdas.rememberLambda(-506551575, composerImpl, SectionBody(content, offsetState, heightState, 1)),
            (selectedTab.getValue() as Number).toInt(),
            (offsetState.getValue() as Offset).packed,
            (heightState.getValue() as Number).toInt(),
            0, composerImpl, 27648, 262
        )
        composerImpl.end(true)
    }
    composerImpl.endRestartGroup()?.block = InfoRowRestart(title, changed, 5, content)
}

/**
 * Toggle row: an optional 32-unit cropped icon decoded from iconBytes, a weighted column with an
 * optional title and a clickable label-and-chevron row calling onToggle, and an optional link
 * button for onAction. There is no skip check, so every recomposition emits the whole row again.
 */
fun k(
    iconBytes: ByteArray?,
    title: String?,
    onToggle: () -> Unit,
    expanded: Boolean,
    label: String?,
    onAction: (() -> Unit)?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerInstance
    composerImpl.startRestartGroup(1968883111)
    val toggleLabel = K(2131886537, composerImpl)
    val base = Modifier.instance
    val rowModifier = base.fillMaxWidth(1.0f)
    val spacing = 8f
    val paddedModifier = rowModifier.padding(spacing)
    val spaceBetween = Arrangement.spaceBetween
    val centerVertically = Alignment.centerVertically
    // Outer row node
    val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54)
    val rowKeyHash = composerImpl.compoundKeyHash
    val rowLocals = composerImpl.currentLocals()
    val rowMaterialized = composerImpl.materialize(paddedModifier)
    val factory = NodeUpdaters.factory
    // The applier check is made once and its result reused for all three nodes, which share one
    // composer.
    val validApplier = composerImpl.applier is Applier<*><*>
    if (!validApplier) {
        invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
    val setLocals = NodeUpdaters.setLocals
    Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
    val setKeyHash = NodeUpdaters.setKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
        ComposeHelpers.updateKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    val setModifier = NodeUpdaters.setModifier
    Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
    val rowScope = RowScopeInstance.instance
    // The optional icon sits in its own replace group, so the slots after it stay aligned whether
    // iconBytes is null or not.
    composerImpl.startReplaceGroup(-1367299069)
    if (iconBytes != null) {
        Widgets.image(
            base.padding(0.0f, 0.0f, 12f, 0.0f, 11).size(32f
            ),
            Bitmaps.decode(iconBytes), null, null, null, null, ContentScale.crop, null, null, 0.0f, null, null,
            composerImpl, 1572934, 0, 4028
        )
    }
    composerImpl.end(false)
    // Text column node
    val columnArrangement = Arrangement.spacedBy(4f)
    // The text column gets weight 1 with fill, taking whatever width the row leaves after the
    // icon.
    val columnModifier = rowScope.weight(base, 1.0f, true)
    val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.start, composerImpl, 6)
    val columnKeyHash = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentLocals()
    val columnMaterialized = composerImpl.materialize(columnModifier)
    if (!validApplier) {
        invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
        ComposeHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
    composerImpl.startReplaceGroup(30038077)
    if (title != null) {
        Text(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.consume(LocalTypography) as Typography).titleStyle,
            composerImpl, 0, 0, 65534
        )
    }
    composerImpl.end(false)
    composerImpl.startReplaceGroup(30045193)
    // onToggle's state sits in bits 7 to 9 of changed. Traced: 0 (unknown) xor 0x180 gives 384,
    // above 256, so the composer is asked. 256 (known different) skips the query and passes the
    // second test, rebuilding ToggleClick. 128 (known same) gives 256 and 128 and fails both.
    val invalid = (((changed and 0x380) xor 0x180) > 256 && composerImpl.changed(onToggle)) || (changed and 0x180) == 256
    var storedClick = composerImpl.rememberedValue()
    if (invalid || storedClick === Composer.empty) {
        storedClick = ToggleClick(onToggle, 7)
        composerImpl.updateRememberedValue(storedClick)
    }
    val onClick = storedClick as Function0<*>
    composerImpl.end(false)
    // Toggle row node
    val toggleModifier = androidx.compose.foundation.a_2.d(base, false, null, onClick, 7)
    val togglePolicy = rowMeasurePolicy(Arrangement.spacedBy(6f), centerVertically, composerImpl, 54)
    val toggleKeyHash = composerImpl.compoundKeyHash
    val toggleLocals = composerImpl.currentLocals()
    val toggleMaterialized = composerImpl.materialize(toggleModifier)
    if (!validApplier) {
        invalidApplier()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(togglePolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(toggleLocals, setLocals)
    if (composerImpl.inserting || composerImpl.rememberedValue() != toggleKeyHash) {
        ComposeHelpers.updateKeyHash(toggleKeyHash, composerImpl, toggleKeyHash, setKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(toggleMaterialized, setModifier)
    val labelModifier = rowScope.weight(base, 1.0f, false)
    val labelStyle = Conversions.adjustStyle((composerImpl.consume(LocalTypography) as Typography).bodyStyle)
    Text(
        toggleLabel, labelModifier, AppUtils.colorResource(2131034353, composerImpl), 0L, null, null, null,
        1.25.sp, null, null, 0L, 2, false, 1, 0, null, labelStyle,
        composerImpl, 12582912, 3120, 55160
    )
    val iconModifier = base.size(24f)
    // The chevron resource flips with expanded; the label and the icon tint use the same
    // colorResource value.
    val iconRes = if (expanded) 2131166061 else 2131166064
    val tint = AppUtils.colorResource(2131034353, composerImpl)
    Widgets.image(
        iconModifier, null, null, iconRes, null, null, null, null,
        BlendModeColorFilter(
            tint, 5,
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the filter comes from BlendModeFilterHelper. Earlier versions use a
                // PorterDuffColorFilter built from the ARGB tint and the mode given by
                // toPorterDuffMode.
                BlendModeFilterHelper.instance.create(tint, 5)
            } else {
                PorterDuffColorFilter(tint.toArgb(), 5.toPorterDuffMode())
            }
        ),
        0.0f, null, null, composerImpl, 6, 0, 3830
    )
    Helpers.endGroupsAndStart(composerImpl, true, true, -1367243753)
    if (onAction != null) {
        Spacer(base.width(spacing), composerImpl)
        Widgets.linkButton(onAction, K(2131886605, composerImpl), LinkStyles.standard, composerImpl, 384)
    }
    // The scope returned here takes the restart block, which receives the resolved toggleLabel
    // text in place of the label argument.
    val scope = ComposeHelpers.closeGroups(composerImpl, false, true)
    scope?.block = ToggleRowRestart(iconBytes, title, onToggle, expanded, toggleLabel, onAction, changed, 12)
}

/**
 * Adds a marker for each MarkerEntry, sets its icon from the entry's item and stores it in
 * state.markers keyed by that item. An entry is skipped while the map is null or when addMarker
 * returns null.
 */
fun MapController.l(list: List<*>) {
    // The list is cast to MarkerEntry elements without a check, so an element of another type
    // fails only when the loop reads it.
    for (entry in list as List<MarkerEntry>) {
        val map = this.map
        if (map != null) {
            val marker = map.addMarker(entry.options())
            if (marker != null) {
                val item = entry.item
                marker.setIcon(item.icon())
                val state = this.state
                if (state != null) {
                    val markers = state.markers
                    markers?.put(item, marker)
                }
            }
        }
    }
}

/**
 * Each call makes a new scope from Coroutines.newScope and launches block in it as a
 * BackgroundTask. No Job is returned, so the caller cannot await or cancel the work.
 */
fun m(block: Function1<*, *>) {
    Coroutines.newScope().launch(block = BackgroundTask(block, null) as suspend CoroutineScope.() -> Unit)
}

fun n(bounds: LatLngBounds): LatLng {
    return LatLng(bounds.a.a, bounds.b.b)
}

/**
 * @param pairs Pairs of key/value to put in the bundle.
 * @return A new bundle filled with the given key/value pairs.
 */
fun o(vararg pairs: Pair<String, Any?>): Bundle {
    // Bundle(pairs.size) only sets the starting capacity; a repeated key keeps the value of its
    // last pair, since a later put overwrites an earlier one.
    val result = Bundle(pairs.size)
    for ((key, value) in pairs) {
        // Branch order matters: a Bundle is caught before the Parcelable branch, and a String
        // matches CharSequence before Parcelable or Serializable. Example: o("n" to 1, "s" to "x")
        // stores an Int and a CharSequence, and a null value is stored through putString.
        when (value) {
            null -> result.putString(key, null)
            is Boolean -> result.putBoolean(key, value)
            is Byte -> result.putByte(key, value)
            is Char -> result.putChar(key, value)
            is Double -> result.putDouble(key, value)
            is Float -> result.putFloat(key, value)
            is Int -> result.putInt(key, value)
            is Long -> result.putLong(key, value)
            is Short -> result.putShort(key, value)
            is Bundle -> result.putBundle(key, value)
            is CharSequence -> result.putCharSequence(key, value)
            is Parcelable -> result.putParcelable(key, value)
            is BooleanArray -> result.putBooleanArray(key, value)
            is ByteArray -> result.putByteArray(key, value)
            is CharArray -> result.putCharArray(key, value)
            is DoubleArray -> result.putDoubleArray(key, value)
            is FloatArray -> result.putFloatArray(key, value)
            is IntArray -> result.putIntArray(key, value)
            is LongArray -> result.putLongArray(key, value)
            is ShortArray -> result.putShortArray(key, value)
            is Array<*> -> {
                // Object arrays are sorted by component type. Array<String> takes putStringArray
                // because that test comes before CharSequence. Array<Int> falls through to
                // putSerializable, and Array<Any> throws.
                val componentType = value.javaClass.componentType!!
                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putCharSequenceArray(key, value as Array<CharSequence>)
                } else if (Serializable::class.java.isAssignableFrom(componentType)) {
                    result.putSerializable(key, value)
                } else {
                    val canonicalName = componentType.canonicalName
                    throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                }
            }
            is Serializable -> result.putSerializable(key, value)
            is IBinder -> result.putBinder(key, value)
            is Size -> BundleCompat.putSize(result, key, value)
            is SizeF -> BundleCompat.putSizeF(result, key, value)
            else -> {
                // A value of any kind not listed, such as a plain object, throws
                // IllegalArgumentException naming its class and key.
                val canonicalName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
            }
        }
    }
    return result
}

/**
 * Combines outer and inner into one ComposedOptic whose getter is a CallbackDispatcher and whose
 * setter is an OpticsLambda, both built over the same two stores.
 */
fun p(outer: Store, inner: Store): ComposedOptic {
    val getter = CallbackDispatcher(14, outer, inner)
    val setter = OpticsLambda(10, outer, inner)
    return ComposedOptic(21, getter, setter)
}

/**
 * Builds a JVM-style signature from mapped types: the name if flags has bit 2, then receiver and
 * value parameter types in parentheses, then the return type if flags has bit 1. Example with
 * flags 3 for fun Foo.bar(x: Int): Unit: "bar(", mapped Foo, mapped Int, ")V". A constructor is
 * named <init> and, with bit 1, ends in V.
 */
fun q(descriptor: FunctionDescriptor, flags: Int): String {
    val includeReturnType = (flags and 1) != 0
    val includeName = (flags and 2) != 0
    val sb = StringBuilder()
    if (includeName) {
        val name = if (descriptor is ConstructorDescriptor) {
            "<init>"
        } else {
            (descriptor as NamedDescriptor).getName().asString()
        }
        sb.append(name)
    }
    sb.append("(")
    val receiverParameter = descriptor.extensionReceiverParameter()
    val mode = SignatureMode.instance
    if (receiverParameter != null) {
        val type = receiverParameter.getType()
        sb.append(AppUtils.mapType(type, TypeMappingMode.generic, mode) as JvmType)
    }
    for (parameter in descriptor.valueParameters() as List<ValueParameterDescriptor>) {
        val type = (parameter as VariableDescriptorImpl).getType()
        sb.append(AppUtils.mapType(type, TypeMappingMode.generic, mode) as JvmType)
    }
    sb.append(")")
    if (includeReturnType) {
        if (descriptor !is ConstructorDescriptor) {
            val returnType = descriptor.getReturnType()!!
            // A non-null Unit return on anything but a property accessor becomes V; a nullable
            // Unit, or Unit returned by an accessor, is mapped like any other type.
            if (KotlinBuiltIns.isConstructedFrom(returnType, StandardNames.FqNames.unit)) {
                val unitReturnType = descriptor.getReturnType()!!
                if (!TypeUtils.isNullable(unitReturnType) && descriptor !is PropertyAccessorDescriptor) {
                    sb.append("V")
                } else {
                    sb.append(AppUtils.mapType(descriptor.getReturnType()!!, TypeMappingMode.generic, mode) as JvmType)
                }
            } else {
                sb.append(AppUtils.mapType(descriptor.getReturnType()!!, TypeMappingMode.generic, mode) as JvmType)
            }
        } else {
            sb.append("V")
        }
    }
    return sb.toString()
}

/**
 * Returns null for local declarations, members outside a class, classes with special names and
 * anything that is not a simple function. Otherwise A_2.H combines the owner with the full
 * signature from q with flags 3.
 */
fun CallableMemberDescriptor.r(): String? {
    if (DescriptorUtils.isLocal(this)) return null
    val owner = containingDeclaration() as? ClassDescriptor ?: return null
    if (owner.getName().isSpecial) return null
    // original() gives the unsubstituted declaration, so a member seen through a generic subtype
    // yields the signature of its declaration.
    val function = original() as? SimpleFunctionDescriptor ?: return null
    return A_2.H(owner, q(function, 3))
}

/**
 * toIndex equal to size passes, as for an exclusive end bound: toIndex 5 with size 5 is accepted
 * and 6 throws. Negative values are not checked here.
 */
fun s(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Adjusts one type argument against its parameter: a null parameter or an invariant projection
 * returns the projection itself.
 */
fun t(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
    if (parameter != null && projection.projectionKind() != Variance.INVARIANT) {
        // Use-site variance equal to the declared one, for example out String for an out
        // parameter, rewraps the type in a single-argument TypeProjectionImpl. A star projection
        // gets a lazy type, computed only when first read.
        if (parameter.getVariance() == projection.projectionKind()) {
            val result: TypeProjectionImpl
            if (projection.isStarProjection()) {
                val storageManager = LockBasedStorageManager.noLocks
                val typeProvider = ProjectionTypeProvider(projection, 10)
                val lazyType = LazyWrappedType(storageManager, typeProvider)
                result = TypeProjectionImpl(lazyType)
            } else {
                val type = projection.getType()
                result = TypeProjectionImpl(type)
            }
            return result
        }
        // Differing variance, for example in String for an out parameter, turns the projection
        // into a captured type with a fresh constructor and empty attributes, wrapped in a new
        // projection.
        val constructor = CapturedTypeConstructorImpl(projection)
        val attributes = TypeAttributes.empty
        val capturedType = CapturedType(projection, constructor, false, attributes)
        return TypeProjectionImpl(capturedType)
    }
    return projection
}

/**
 * Deletes a file or directory tree depth first: a null or missing path counts as success, and a
 * plain file returns the result of delete.
 */
fun u(f: File?): Boolean {
    if (f == null || !f.exists()) return true

    if (f.isFile) return f.delete()

    // A null listing ends the call with false without deleting f.
    val files = f.listFiles() ?: return false

    // Children are deleted in listing order; the first failure returns false at once, leaving
    // later children and the directory itself in place.
    for (file in files) {
        if (!u(file)) {
            return false
        }
    }

    // Reached only after every child is gone; the directory's own delete result is the answer.
    return f.delete()
}

/**
 * Checks a component list for duplicate single providers and for dependency cycles, returning
 * normally when neither is found. Each key pairs an interface with a set flag. A node's b collects
 * the providers it injects directly, and a provider's c collects the nodes that depend on it.
 */
fun v(list: List<Component<*>>) {
    val hashMap = HashMap<h_2, MutableSet<g_2>>(list.size)

    for (component in list) {
        val node = g_2(component)

        for (qualified in component.getProvidedInterfaces()) {
            // Components that are not values provide set contributions, so several may share a
            // key; a value provider must be alone under its key. Example: two value components
            // both providing X throw "Multiple components provide X." when the second is reached.
            val isSet = !component.isValue()
            val key = h_2(qualified, isSet)

            if (!hashMap.containsKey(key)) {
                hashMap[key] = HashSet()
            }

            val hashSet = hashMap[key]!!

            if (!hashSet.isEmpty() && !isSet) {
                throw IllegalArgumentException("Multiple components provide $qualified.")
            }

            hashSet.add(node)
        }
    }

    // Only direct-injection dependencies add edges; a dependency whose key has no provider adds
    // nothing, so an absent provider is not reported here.
    for (hashSet in hashMap.values) {
        for (node in hashSet) {
            for (dependency in node.a.getDependencies()) {
                if (!dependency.isDirectInjection()) continue

                val providers = hashMap[h_2(dependency.getInterface(), dependency.isSet())] ?: continue

                for (provider in providers) {
                    node.b.add(provider)
                    provider.c.add(node)
                }
            }
        }
    }

    // A component providing several interfaces is one node in several sets; the HashSet keeps it
    // once.
    val setNodes = HashSet<g_2>()
    for (hashSet in hashMap.values) {
        setNodes.addAll(hashSet)
    }

    // Peeling starts from nodes nobody depends on. Removing a node takes it out of the c set of
    // each provider it injects, and a provider whose c becomes empty is peeled next.
    val nodesWithNoDeps = HashSet<g_2>()
    for (setNode in setNodes) {
        if (setNode.c.isEmpty()) {
            nodesWithNoDeps.add(setNode)
        }
    }

    var rolledNodeCount = 0
    while (!nodesWithNoDeps.isEmpty()) {
        val node = nodesWithNoDeps.iterator().next()
        nodesWithNoDeps.remove(node)

        rolledNodeCount++

        for (dependency in node.b as Set<g_2>) {
            dependency.c.remove(node)
            if (dependency.c.isEmpty()) {
                nodesWithNoDeps.add(dependency)
            }
        }
    }

    // If every component was peeled there is no cycle. Example: A injects B and B injects A, so
    // both c sets stay nonempty and nothing is peeled. The count 0 differs from 2, and both are
    // reported.
    if (rolledNodeCount == list.size) {
        return
    }

    // Nodes still holding both incoming and outgoing edges are the ones listed in
    // DependencyCycleException.
    val components = ArrayList<Component<*>>()
    for (setNode in setNodes) {
        if (!setNode.c.isEmpty() && !setNode.b.isEmpty()) {
            components.add(setNode.a)
        }
    }

    throw DependencyCycleException(components)
}

/**
 * Distance in metres from the camera target to coordinate, truncated toward zero. results has room
 * for the distance and both bearings, and only results[0] is used.
 */
fun w(map: MapHandle, coordinate: Coordinate): Int {
    val target = map.cameraPosition().target
    val targetCoordinate = Conversions.toCoordinate(target)
    val results = FloatArray(3)
    Location.distanceBetween(
        targetCoordinate.latitude, targetCoordinate.longitude, coordinate.latitude, coordinate.longitude,
        results
    )
    return results[0].toInt()
}

/**
 * Centers the camera on the last known location without animation; with no location, moveCamera
 * receives null.
 */
fun MapController.x() {
    val coordinate = AppUtils.lastLocation?.coordinate
    val target = if (coordinate != null) MarkerPayload.toLatLng(coordinate) else null
    this.moveCamera(target, false)
}

/**
 * Builds the 24 by 24 filled back-arrow vector once, stores it in a, and returns the cached
 * instance on later calls.
 */
fun y(): ImageVector {
    val cached = a
    if (cached != null) return cached

    val builder = ImageVector.Builder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = SolidColor(Color.Black)
    val path = PathCommands(15)
    // The path starts at (20, 11) and runs left to (7.83, 11), then up to (13.42, 5.41) and (12,
    // 4). The 8-unit diagonals reach (4, 12) and (12, 20), then it goes to (13.41, 18.59) and
    // (7.83, 13). It runs right to (20, 13) and back up 2 to close the shaft.
    path.moveTo(20.0f, 11.0f)
    path.horizontalLineTo(7.83f)
    path.lineToRelative(5.59f, -5.59f)
    path.lineTo(12.0f, 4.0f)
    path.lineToRelative(-8.0f, 8.0f)
    path.lineToRelative(8.0f, 8.0f)
    path.lineToRelative(1.41f, -1.41f)
    path.lineTo(7.83f, 13.0f)
    path.horizontalLineTo(20.0f)
    path.verticalLineToRelative(-2.0f)
    path.close()
    ImageVector.Builder.addPath(builder, path.nodes as ArrayList<*>, fill)
    val icon = builder.build()
    a = icon
    return icon
}

/**
 * Relative image rotation: for an opposite-facing source the destination is subtracted, otherwise
 * it is added, both mod 360. Example: dest 90 and source 270 give 180 opposite-facing and 0
 * otherwise. The +360 keeps the opposite-facing result in 0..359 whenever both inputs are in
 * 0..359.
 */
fun z(destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean): Int {
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }

    // The message string is built only when LogHelper.isLoggable returns true for the tag, so the
    // logging costs nothing otherwise.
    if (LogHelper.isLoggable(3, "CameraOrientationUtil")) {
        LogHelper.debug(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, sourceRotationDegrees=$sourceRotationDegrees, " + "isOppositeFacing=$isOppositeFacing, result=$result",
        )
    }

    return result
}
