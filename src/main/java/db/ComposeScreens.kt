/*
 * Collects standalone helpers and Compose screens for a booking app: pointer-gesture routines for
 * touch and mouse text selection, mappers and walkers over Kotlin reflection descriptors, a Parcel
 * decoder, sizing for Sentry session-replay recording, and a reflective emoji-set lookup. The
 * composables are mostly stateless layouts that take view state and callbacks and forward them to
 * child composables, with a few keeping their own remembered state. AnimatedSnackbarHost times and
 * dismisses the current snackbar and hands it to AnimatedSnackbarContainer, which keeps a
 * FadeInFadeOutState of items across recompositions. suppressLayoutCompat is the only reader and
 * writer of the top-level viewGroupApiAvailable flag. ViewModelScreen obtains its view model from
 * the composition's ViewModelStoreOwner before collecting its flows.
 */
package db

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.pointerSlop
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.ClicksCounter
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BadgedBox
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.FadeInFadeOutAnimationItem
import androidx.compose.material.FadeInFadeOutState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import attachments.FileType
import attachments.PickerResultFile
import booking.ProductBookingViewState
import bookingui.BillingSection
import bookingui.CommentPlaceholder
import bookingui.PriceGroups
import bookingui.RideDetails
import bookingui.VehicleDetails
import cards.CardType
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.RoomFeature
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import common.AppScaffold
import common.VehicleOnDemandDetails
import common.decodeBitmap
import components.AppButtons
import components.AppTextField
import components.ButtonStyle
import components.DrawableImage
import confirmation.ConfirmationActions
import confirmation.ConfirmationViewModel
import costcenter.CostCenterSelector
import features.FeatureItem
import app.duration.DateFormatter
import header.ScreenHeader
import info.InfoItems
import io.sentry.SentryReplayOptions
import io.sentry.android.replay.ScreenshotRecorderConfig
import journey.TimeInfo
import journey.TimeKind
import kotlinx.coroutines.delay
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import loading.LoadingIndicator
import parking.ParkingDetails
import passwordreset.PasswordResetStep
import passwordreset.PasswordResetViewState
import pricing.ProductPrice
import productinfo.ProductInfoCard
import ridesharing.RideSharingOfferDetails
import textstyles.medium
import textstyles.semiBold
import theme.isDarkTheme
import tickets.TicketDetails
import ui.state.BaseViewModel
import viewmodelhost.ViewModelHost
import viewmodelowners.ViewModelBinder
import viewmodelowners.ViewModelRegistry
import voucher.VoucherInput
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Starts true so the first pre-29 call to suppressLayoutCompat tries the layout-suppression
 * method. Once that call throws NoSuchMethodError the flag stays false for the rest of the
 * process, and later calls on those devices do nothing.
 */
var viewGroupApiAvailable: Boolean = true

/**
 * Nullable top-level slot for an ImageVector; it starts as null, so any reader must handle the
 * unset case.
 */
var sharedState: ImageVector? = null

/**
 * Starts a selection only after a long press on the first down pointer, then streams position
 * deltas to the observer until the pointer lifts or the drag ends another way. If
 * awaitLongPressOrCancellation returns null, for example because the pointer lifted before the
 * timeout, the observer gets no call at all.
 */
suspend fun AwaitPointerEventScope.touchSelection(observer: TextDragObserver, down: PointerEvent) {
    try {
        val firstDown = down.changes.first()
        val longPress = awaitLongPressOrCancellation(firstDown.id)
        // The long-press position must stay within the pointer slop of the first down. Example:
        // down at (100,100), long press at (105,100), slop 8 px gives a distance of 5, which is
        // under 8, so selection starts; a distance of 8 or more skips it without any observer
        // call.
        if (longPress != null &&
            (firstDown.position - longPress.position).getDistance() < viewConfiguration.pointerSlop(firstDown.type)
        ) {
            observer.onStart(longPress.position)
            // Each move is consumed after it is reported, so outer gesture detectors do not also
            // act on the same drag.
            val dragCompletedWithUp = drag(longPress.id) {
                observer.onDrag(it.positionChange())
                it.consume()
            }
            // drag returns true only when the tracked pointer went up normally; any other end of
            // the drag leads to onCancel instead of onStop.
            if (dragCompletedWithUp) {
                // Consuming the up changes keeps other handlers from reading the release as a tap
                // once the selection has finished.
                currentEvent.changes.fastForEach {
                    if (it.changedToUp()) it.consume()
                }
                observer.onStop()
            } else {
                observer.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // Coroutine cancellation, for example when the pointer input block restarts, still tells
        // the observer to cancel. The exception is rethrown so cancellation keeps propagating.
        observer.onCancel()
        throw e
    }
}

/**
 * The identity check covers two nulls and the same object, and nulls sort before every non-null
 * value. Example: (null, x) gives -1, (x, null) gives 1, and two non-null values fall back to
 * compareTo.
 */
fun compareNullsFirst(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    return first.compareTo(second)
}

/**
 * Adds to result every classifier in scope that is a direct subclass of sealedClass. The
 * LinkedHashSet removes duplicates and keeps discovery order.
 */
fun collectSealedSubclasses(
    sealedClass: ClassDescriptor,
    result: LinkedHashSet<ClassDescriptor>,
    scope: MemberScope,
    collectNested: Boolean
) {
    for (descriptor in scope.getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS)) {
        if (descriptor !is ClassDescriptor) continue
        // An expect class is swapped for whatever the same scope resolves under its name: a class
        // is used as is, a type alias is unwrapped to its class, and anything else is skipped.
        val refinedDescriptor = if (descriptor.isExpect) {
            when (val actual = scope.getContributedClassifier(descriptor.name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS)) {
                is ClassDescriptor -> actual
                is TypeAliasDescriptor -> actual.classDescriptor
                else -> null
            }
        } else {
            descriptor
        }
        if (refinedDescriptor == null) continue
        if (DescriptorUtils.isDirectSubclass(refinedDescriptor, sealedClass)) {
            result.add(refinedDescriptor)
        }
        // Recursion enters the inner-classes scope of every class found, not only of the
        // subclasses. Nested subclasses at any depth are therefore collected into the same set.
        if (collectNested) {
            collectSealedSubclasses(sealedClass, result, refinedDescriptor.unsubstitutedInnerClassesScope, collectNested)
        }
    }
}

/**
 * Maps each protobuf visibility to the matching descriptor visibility. A null or unlisted value
 * falls back to PRIVATE.
 */
fun toDescriptorVisibility(visibility: ProtoBuf.Visibility?): DescriptorVisibility = when (visibility) {
    ProtoBuf.Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
    ProtoBuf.Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
    ProtoBuf.Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
    ProtoBuf.Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
    ProtoBuf.Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
    ProtoBuf.Visibility.LOCAL -> DescriptorVisibilities.LOCAL
    else -> DescriptorVisibilities.PRIVATE
}

fun <T : SafeParcelable> deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
    Preconditions.checkNotNull(creator)
    val parcel = Parcel.obtain()
    // unmarshall leaves the read position at the end of the data, so the position must be reset to
    // 0 before the creator reads, or it would read past the end.
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0)
    val result = creator.createFromParcel(parcel)
    // The parcel comes from the shared pool and goes back there once the object is built; it must
    // not be used after this.
    parcel.recycle()
    return result
}

/**
 * Sizes the replay video from the screen size in dp scaled by the quality's sizeScale, snapped to
 * multiples of 16. The returned scale factors map screen pixels to recording pixels.
 */
fun createScreenshotRecorderConfig(context: Context, sessionReplay: SentryReplayOptions): ScreenshotRecorderConfig {
    // Rounds to the nearest multiple of 16 for the video encoder
    fun Int.adjustToBlockSize(): Int {
        val remainder = this % 16
        // A remainder of 8 or less rounds down, so a tie goes down. Example: 24 has remainder 8
        // and becomes 16, while 393 has remainder 9 and becomes 400.
        return if (remainder <= 8) this - remainder else this + (16 - remainder)
    }

    // "window" is the WINDOW_SERVICE name. On API 30 and above the current window metrics give the
    // bounds; older releases fall back to the display's real size, starting at origin 0,0.
    val windowManager = context.getSystemService("window") as WindowManager
    val screenBounds = if (Build.VERSION.SDK_INT >= 30) {
        windowManager.currentWindowMetrics.bounds
    } else {
        val screenSize = Point()
        windowManager.defaultDisplay.getRealSize(screenSize)
        Rect(0, 0, screenSize.x, screenSize.y)
    }
    val quality = sessionReplay.quality
    // Pixels divided by density give dp. Example: 1080×2400 px at density 2.75 and sizeScale 1.0
    // gives 392.7 and 872.7 dp, rounded to 393 and 873, then snapped to 400 and 880. The width
    // scale is then 400/1080, about 0.37.
    val recordingHeight = (screenBounds.height() / context.resources.displayMetrics.density * quality.sizeScale)
        .roundToInt().adjustToBlockSize()
    val recordingWidth = (screenBounds.width() / context.resources.displayMetrics.density * quality.sizeScale)
        .roundToInt().adjustToBlockSize()
    return ScreenshotRecorderConfig(
        recordingWidth,
        recordingHeight,
        recordingWidth.toFloat() / screenBounds.width(),
        recordingHeight.toFloat() / screenBounds.height(),
        sessionReplay.frameRate,
        quality.bitRate
    )
}

/**
 * Returns the KClass recorded in a contextual descriptor and looks through any number of nullable
 * wrappers to find it. Every other descriptor kind yields null.
 */
fun SerialDescriptor.capturedKClass(): KClass<*>? = when (this) {
    is ContextDescriptor -> kClass
    is SerialDescriptorForNullable -> original.capturedKClass()
    else -> null
}

/**
 * Calls a static platform method by reflection and returns an empty set when the class or method
 * is missing, when the call throws or returns null, or when any element is not an IntArray.
 */
@Suppress("UNCHECKED_CAST")
fun getEmojiConsistencySet(): Set<IntArray> {
    try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return Collections.emptySet()
        val set = result as Set<*>
        // Every element is checked before the unchecked cast, so the returned set contains only
        // IntArray items.
        for (item in set) {
            if (item !is IntArray) return Collections.emptySet()
        }
        return set as Set<IntArray>
    } catch (e: Throwable) {
        return Collections.emptySet()
    }
}

/**
 * The index wraps by modulo: for size 3, index 7 returns element 1. An empty list fails the check
 * with IllegalStateException. A negative index gives a negative remainder, which get rejects.
 */
fun <T> List<T>.getRepeated(index: Int): T {
    check(isNotEmpty()) { "Cannot get repeated item from empty collection." }
    return get(index % size.coerceAtLeast(1))
}

/**
 * fastAll is true for an event with no changes, so an empty event counts as all-mouse.
 */
fun allChangesFromMouse(event: PointerEvent): Boolean =
    event.changes.fastAll { it.type == PointerType.Mouse }

/**
 * Maps each protobuf member kind to the matching descriptor kind. A null or unlisted value falls
 * back to DECLARATION.
 */
fun toMemberKind(kind: ProtoBuf.MemberKind?): CallableMemberDescriptor.Kind = when (kind) {
    ProtoBuf.MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION
    ProtoBuf.MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE
    ProtoBuf.MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION
    ProtoBuf.MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED
    else -> CallableMemberDescriptor.Kind.DECLARATION
}

/**
 * On API 29 and above the public method is called directly. On older releases the call is
 * attempted until it throws NoSuchMethodError once; after that the shared flag makes every later
 * call a no-op.
 */
fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        group.suppressLayout(suppress)
    } else if (viewGroupApiAvailable) {
        // Hidden API before Q; stop trying once it is missing
        try {
            group.suppressLayout(suppress)
        } catch (e: NoSuchMethodError) {
            viewGroupApiAvailable = false
        }
    }
}

@Composable
fun FileRow(
    fileName: String,
    fileSize: String,
    sizeBytes: Int,
    isImage: Boolean,
    onClick: () -> Unit,
    imageData: ByteArray?,
    fallbackIcon: Int?
) {
    // The bitmap is decoded again only when the imageData reference changes, not on every
    // recomposition.
    val bitmap: Bitmap = remember(imageData) { decodeBitmap(imageData) }
    // Only images get a size line. When the file is at least 5 MiB (5,242,880 bytes) an extra
    // resource string is appended after a comma; for example, 6,000,000 bytes gets the suffix.
    // Non-images pass null.
    val displaySize = if (isImage) {
        buildString {
            append(fileSize)
            if (sizeBytes >= 5 * 1024 * 1024) {
                append(", ")
                append(appResources!!.getString(2131887080))
            }
        }
    } else {
        null
    }
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        AttachmentItemContent(bitmap, fallbackIcon, onClick, displaySize, fileName, fileSize)
    }
}

@Composable
fun AttachmentList(
    modifier: Modifier = Modifier,
    files: List<PickerResultFile>,
    onFilesChange: (List<PickerResultFile>) -> Unit
) {
    // Renders one row per file, spaced 8 dp apart. The list is never changed in place.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (file in files) {
            FileRow(
                fileName = file.name,
                fileSize = file.sizeText,
                sizeBytes = file.sizeBytes,
                isImage = file.isImage,
                onClick = { onFilesChange(files - file) },
                imageData = if (file.type == FileType.IMAGE) file.bytes else null,
                fallbackIcon = if (file.type == FileType.FILE) 2131165743 else null
            )
        }
    }
}

@Composable
fun TimeWindowItem(modifier: Modifier, item: TimeInfo) {
    Column(modifier = modifier) {
        val timeWindow = item.timeWindow
        val time = item.time
        // With neither an exact time nor a window, a muted placeholder label chosen by departure
        // or arrival kind is shown instead.
        if (time == null && timeWindow == null) {
            val label = stringResource(
                when (item.kind) {
                    TimeKind.DEPARTURE -> 2131887009
                    TimeKind.ARRIVAL -> 2131887008
                }
            )
            Text(
                text = label,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.body2
            )
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A window takes precedence and is shown as "start - end". Otherwise time is not
                // null here, because the outer check has already ruled out both being null.
                val timeText = if (timeWindow != null) {
                    DateFormatter.formatTime(timeWindow.start, false) + " - " +
                        DateFormatter.formatTime(timeWindow.end, false)
                } else {
                    DateFormatter.formatTime(time, false)
                }
                Text(
                    text = timeText,
                    color = MaterialTheme.colors.onSurface,
                    letterSpacing = 0.15.sp,
                    lineHeight = 18.sp,
                    style = MaterialTheme.typography.body1
                )
                val isExactTime: Boolean? = true
                if (isExactTime == false) {
                    Text(
                        text = "(" + stringResource(2131888567) + ")",
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
        // The note is shown below the time in both branches, and only when present.
        item.note?.let { note ->
            Text(
                text = note,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1.semiBold()
            )
        }
    }
}

@Composable
fun ActionCard(
    imageData: ByteArray?,
    title: String?,
    subtitle: String?,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    actionLabel: String?,
    onSelectedChange: ((Boolean) -> Unit)?,
    isAddButton: Boolean = false,
    onAction: (String) -> Unit = {},
    type: CardType,
    description: String? = "",
    showDescription: Boolean = false,
    onInfoClick: () -> Unit = {},
    isLoading: Boolean = false
) {
    // All parameters pass straight into ActionCardContent inside a rounded card. The positional
    // order differs from this function's own parameter order, so any new argument must go in
    // ActionCardContent's order.
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        ActionCardContent(
            type, isSelected, actionLabel, description, showDescription, isLoading, onInfoClick,
            imageData, title, subtitle, isEnabled, onSelectedChange, isAddButton, onAction
        )
    }
}

/**
 * Lays out the booking details under a header in one vertical scroll. The sections are: the
 * product-type section, info items, a ride-sharing comment box, either offer price groups or the
 * plain product price, billing, cost center, voucher, and terms. Each section appears only when
 * its data is present.
 */
@Composable
fun ProductDetailsContent(
    modifier: Modifier,
    onBackClick: () -> Unit,
    viewState: ProductBookingViewState,
    onCommentChange: (String) -> Unit,
    onBillingAccountClick: () -> Unit,
    onVoucherChange: (String) -> Unit,
    onTermsAcceptedChange: (Boolean) -> Unit,
    onCostCenterClick: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    onInfoItemClick: () -> Unit,
    onParkingClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val productState = viewState.productState
    val product = productState?.product
    val offerState = viewState.offerState
    val offer = offerState?.offer
    // Recomputed only when product or offer changes. The product price is shown only when the
    // offer has no price groups, so at most one of the two price sections appears.
    val showProductPrice = remember(product, offer) {
        productState?.product?.price != null && offerState?.offer?.groups == null
    }
    val rideSharingState = viewState.rideSharingState
    Column(modifier = modifier) {
        ScreenHeader(
            Modifier.fillMaxWidth().padding(top = 20.dp),
            stringResource(2131886474),
            onBackClick
        )
        Spacer(Modifier.height(16.dp))
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
            // A missing product state makes the type null, and null or any unlisted type takes the
            // else branch and renders nothing here.
            when (productState?.product?.productType) {
                ProductType.ITEM -> {
                    val itemProduct = productState.product
                    ProductInfoCard(
                        itemDetails = itemProduct.itemDetails,
                        name = itemProduct.name,
                        image = itemProduct.images?.firstOrNull()
                    )
                }
                ProductType.RIDE_SHARING -> {
                    val rideProduct = productState.product
                    RideSharingOfferDetails(
                        rideProduct.rideSharingDetails?.offer,
                        rideProduct.rideSharingDetails?.driver,
                        rideProduct.origin,
                        rideProduct.destination,
                        rideProduct.rideSharingDetails?.communityTspIds,
                        rideSharingState?.communityNames,
                        false
                    )
                }
                ProductType.RIDE -> {
                    val rideProduct = productState.product
                    RideDetails(rideProduct.rideDetails, rideProduct.origin, rideProduct.destination)
                }
                ProductType.ROOM -> {
                    val roomProduct = productState.product
                    val roomDetails = roomProduct.roomDetails
                    // This when has no else branch, so as an expression it must cover every
                    // RoomFeature value. Adding a value means adding a mapping here.
                    val features = roomProduct.roomDetails?.features?.map { feature ->
                        when (feature) {
                            RoomFeature.AIR_CONDITIONING -> FeatureItem(2131165777, appResources!!.getString(2131887955))
                            RoomFeature.AUDIO_SYSTEM -> FeatureItem(2131165843, appResources!!.getString(2131887956))
                            RoomFeature.TOILET -> FeatureItem(2131165778, appResources!!.getString(2131887959))
                            RoomFeature.TELEVISION -> FeatureItem(2131165846, appResources!!.getString(2131887957))
                            RoomFeature.VIDEO_PROJECTOR -> FeatureItem(2131165761, appResources!!.getString(2131887960))
                        }
                    }
                    ProductInfoCard(
                        roomDetails = roomDetails,
                        features = features,
                        name = roomProduct.name,
                        image = roomProduct.images?.firstOrNull()
                    )
                }
                ProductType.VEHICLE -> {
                    val vehicleProduct = productState.product
                    VehicleDetails(
                        vehicleProduct.vehicleDetails,
                        vehicleProduct.origin,
                        vehicleProduct.destination,
                        vehicleProduct.name
                    )
                }
                ProductType.VEHICLE_ON_DEMAND -> {
                    VehicleOnDemandDetails(
                        productState.product.vehicleOnDemandDetails?.vehicle,
                        productState.product.name
                    )
                }
                ProductType.TICKET -> TicketDetails(productState.product.ticketDetails)
                ProductType.PARKING -> {
                    val parkingDetails = productState.product.parkingDetails
                    // The parking section is skipped entirely when the product carries no parking
                    // details.
                    if (parkingDetails != null) {
                        ParkingDetails(null, parkingDetails, productState.product.description, onParkingClick)
                    }
                }
                else -> {}
            }
            val infoItems = viewState.infoItems
            if (infoItems != null) {
                Spacer(Modifier.height(8.dp))
                InfoItems(infoItems, onInfoItemClick)
            }
            // The comment box appears only for the ride-sharing selection workflow. It is fixed at
            // five lines, and the Done key clears focus to hide the keyboard.
            if (productState?.product?.selection?.workflow == ProductSelectionWorkflow.RIDE_SHARING) {
                Spacer(Modifier.height(24.dp))
                Text(text = stringResource(2131886472), style = MaterialTheme.typography.h6)
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = rideSharingState?.comment ?: "",
                    onValueChange = onCommentChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = MaterialTheme.typography.body1.semiBold(),
                    placeholder = { CommentPlaceholder() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    maxLines = 5,
                    minLines = 5,
                    colors = TextFieldDefaults.outlinedTextFieldColors(backgroundColor = MaterialTheme.colors.surface)
                )
            }
            val groups = offerState?.offer?.groups
            if (groups != null) {
                Spacer(Modifier.height(8.dp))
                PriceGroups(groups)
            }
            if (showProductPrice) {
                val price = productState?.product?.price
                if (price != null) {
                    Spacer(Modifier.height(8.dp))
                    ProductPrice(price)
                }
            }
            Spacer(Modifier.height(24.dp))
            // Billing shows when there is an offer state with either a billing account or a
            // payment method.
            if (offerState != null && (offerState.billingAccount != null || offerState.paymentMethod != null)) {
                // Enabled unless billing is locked, or when a change is explicitly allowed.
                // Example: locked true with change disallowed disables it, while locked null or
                // false enables it.
                val billingEnabled = offerState.isBillingLocked != true || offerState.canChangeBilling
                val billingOffer = offerState.offer
                // Picks the credit account whose identifier matches the offer's chosen one, or
                // null if none matches.
                val selectedAccount = billingOffer?.creditBillingAccounts?.firstOrNull {
                    it.identifier == billingOffer.creditBillingAccountIdentifier
                }
                val hasCreditAccounts = billingOffer?.creditBillingAccounts?.isNotEmpty() == true
                BillingSection(
                    offerState.billingAccount,
                    offerState.paymentMethod,
                    billingEnabled,
                    onBillingAccountClick,
                    selectedAccount,
                    onPaymentMethodClick,
                    hasCreditAccounts
                )
                Spacer(Modifier.height(24.dp))
            }
            // The cost-center selector needs both an offer-required product and a non-empty
            // cost-center list on the offer.
            if (productState?.product?.offerRequired == true) {
                if (!offerState?.offer?.costCenters.isNullOrEmpty()) {
                    val selectedCostCenterId = offerState?.selectedCostCenterId
                    // The name lookup reruns only when the selected id changes, so it is matched
                    // against the cost-center list current at that moment.
                    val costCenterName = remember(selectedCostCenterId) {
                        offerState?.offer?.costCenters?.firstOrNull {
                            it.id == offerState.selectedCostCenterId
                        }?.name
                    }
                    CostCenterSelector(
                        costCenterName,
                        offerState?.offer?.costCenterRequired == true,
                        onCostCenterClick
                    )
                    Spacer(Modifier.height(24.dp))
                }
            }
            // The voucher field always renders and uses an empty string when there is no product
            // state.
            VoucherInput(productState?.voucherCode ?: "", onVoucherChange)
            if (productState?.product?.termsAndConditions?.isNotEmpty() == true) {
                Spacer(Modifier.height(24.dp))
                val termsProduct = productState.product
                // The last argument tells the terms section whether the product uses the
                // ride-sharing workflow.
                TermsAndConditions(
                    productState.termsAccepted,
                    productState.termsError,
                    onTermsAcceptedChange,
                    termsProduct.termsAndConditions,
                    termsProduct.selection?.workflow == ProductSelectionWorkflow.RIDE_SHARING
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

@Composable
fun ViewModelScreen(onBack: () -> Unit, actions: ConfirmationActions) {
    // Throws IllegalStateException with this message when no owner is provided in the composition.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The owner's default creation extras are used when it has them; otherwise the extras are
    // empty.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    // Returns the ConfirmationViewModel already held by this owner's store, or creates one there.
    val baseViewModel: BaseViewModel = viewModel(
        modelClass = ConfirmationViewModel::class,
        viewModelStoreOwner = owner,
        extras = extras
    )
    // The owner gets the view model through the first of these interfaces it implements, checked
    // in this order; an owner that implements none is not told about it. This runs on every
    // recomposition, not once.
    when (owner) {
        is ViewModelHost -> owner.attachViewModel(baseViewModel)
        is ViewModelRegistry -> owner.registerViewModel(baseViewModel)
        is ViewModelBinder -> owner.bindViewModel(baseViewModel)
    }
    val viewModel = baseViewModel as ConfirmationViewModel
    val screenState = viewModel.screenState.collectAsState()
    val primaryText = viewModel.primaryText.collectAsState()
    val secondaryText = viewModel.secondaryText.collectAsState()
    val inputText = viewModel.inputText.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    // Switches to true on the first completion event and never goes back. The title then uses its
    // second resource.
    val isCompleted = remember { mutableStateOf(false) }
    // Keyed on Unit, so the collection starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.completionEvents.collect { isCompleted.value = true }
    }
    AppScaffold(
        title = stringResource(if (isCompleted.value) 2131886188 else 2131886179),
        onBackClick = onBack
    ) {
        ConfirmationContent(
            viewModel, isCompleted, primaryText, secondaryText, inputText, errorMessage, isLoading, actions, screenState
        )
    }
}

@Composable
fun TopBarWithNavigation(onBackClick: () -> Unit) {
    // A flat top bar using a fixed color resource, with the back action inside.
    TopAppBar(backgroundColor = colorResource(2131034353), elevation = 0.dp) {
        NavigationBarContent(onBackClick)
    }
}

@Composable
fun EmptyStateContent() {
    // Centered illustration above a caption.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        DrawableImage(modifier = Modifier.fillMaxWidth(), drawableRes = 2131165701)
        Text(
            text = stringResource(2131887128),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun AnimatedSnackbarContainer(
    current: SnackbarData?,
    modifier: Modifier,
    content: @Composable (SnackbarData) -> Unit
) {
    // Survives recomposition and holds the last seen snackbar, the current item list and a
    // recompose scope.
    val state = remember { FadeInFadeOutState<SnackbarData?>() }
    // Items are rebuilt only when the snackbar changes. Existing keys are kept and the new one is
    // added if absent, so a snackbar being replaced stays in the list alongside the new one.
    if (current != state.current) {
        state.current = current
        val keys = state.items.map { it.key }.toMutableList()
        if (!keys.contains(current)) {
            keys.add(current)
        }
        state.items.clear()
        // A null current is added to the keys and then filtered out here. Example: items [A] with
        // current null keeps [A]; items [A] with current B gives [A, B].
        keys.filterNotNull().mapTo(state.items) { item ->
            FadeInFadeOutAnimationItem(item) { children ->
                AnimatedSnackbarItem(keys, state, children)
            }
        }
    }
    Box(modifier) {
        // The current recompose scope is stored on every composition, so the state always holds
        // the scope of the latest run.
        state.scope = currentRecomposeScope
        state.items.fastForEach { (item, opacity) ->
            key(item) {
                opacity { content(item!!) }
            }
        }
    }
}

@Composable
fun PrimaryActionButton(textRes: Int?, onClick: () -> Unit, enabled: Boolean) {
    // A null resource leaves the button label empty.
    val text = textRes?.let { stringResource(it) }
    AppButtons.filled.Button(
        modifier = Modifier.fillMaxWidth(),
        text = text ?: "",
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun PasswordResetContent(
    modifier: Modifier,
    viewState: PasswordResetViewState,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onResend: () -> Unit
) {
    // Held as state and updated in an effect keyed on the view state. On the first frame it is
    // still null, so the button label starts empty.
    var buttonLabel by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(viewState) {
        buttonLabel = viewState.step.buttonLabelRes
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val step = viewState.step
        val email = viewState.email
        // Steps not listed render no content, but the button below still appears for them.
        when (step) {
            PasswordResetStep.PW_RESET_IN_PROGRESS -> LoadingSpinner()
            PasswordResetStep.PW_RESET_INPUT ->
                PasswordResetEmailContent(Modifier.weight(1f), email, onEmailChange)
            PasswordResetStep.PW_RESET_FAILED ->
                PasswordResetFailedContent(Modifier.fillMaxWidth().weight(1f))
            PasswordResetStep.PW_RESET_SUCCESS ->
                PasswordResetSentContent(Modifier.weight(1f), email, onResend)
            else -> {}
        }
        // The button is hidden while a reset is in progress and enabled only when the email is not
        // empty.
        if (step != PasswordResetStep.PW_RESET_IN_PROGRESS) {
            PrimaryActionButton(buttonLabel, onSubmit, email.length > 0)
        }
    }
}

@Composable
fun PasswordResetFailedContent(modifier: Modifier) {
    // Failure illustration with two centered explanation lines.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        DrawableImage(modifier = Modifier.fillMaxWidth(), drawableRes = 2131165730)
        Text(
            text = stringResource(2131887183),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
        Text(
            text = stringResource(2131887182),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
fun PasswordResetEmailContent(modifier: Modifier, email: String, onEmailChange: (String) -> Unit) {
    // Illustration, title, instructions and a single-line email field whose keyboard shows Done.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        DrawableImage(modifier = Modifier.fillMaxWidth(), drawableRes = 2131165698)
        Text(
            text = stringResource(2131887185),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.h1
        )
        Text(
            text = stringResource(2131887184),
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            style = MaterialTheme.typography.body2
        )
        AppTextField(
            value = email,
            maxLength = 0,
            onValueChange = onEmailChange,
            label = stringResource(2131887180),
            isError = false,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        )
    }
}

@Composable
fun PasswordResetSentContent(modifier: Modifier, email: String, onResend: () -> Unit) {
    // Shows the address the reset was sent to between two explanation lines, followed by a
    // secondary resend button.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        DrawableImage(modifier = Modifier.fillMaxWidth(), drawableRes = 2131165696)
        Text(
            text = stringResource(2131887188),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = email,
            modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
            style = MaterialTheme.typography.h1
        )
        Text(
            text = stringResource(2131887189),
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.body2
        )
        AppButtons.filled.Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131887187),
            style = ButtonStyle.SECONDARY,
            onClick = onResend
        )
    }
}

@Composable
fun PinnableItem(
    key: Any?,
    index: Int,
    pinnedItemList: LazyLayoutPinnedItemList,
    content: @Composable () -> Unit
) {
    // A new pinnable item is created when the key or the pinned list changes; otherwise the same
    // one is reused.
    val pinnableItem = remember(key, pinnedItemList) { LazyLayoutPinnableItem(key, pinnedItemList) }
    // Index and parent container are refreshed on every composition, so the item follows its
    // current position and enclosing container.
    pinnableItem.index = index
    pinnableItem.parentPinnableContainer = LocalPinnableContainer.current
    DisposableEffect(pinnableItem) {
        // When the item leaves composition it is told so through onDisposed.
        onDispose { pinnableItem.onDisposed() }
    }
    // Descendants see this item as their pinnable container.
    CompositionLocalProvider(LocalPinnableContainer provides pinnableItem, content = content)
}

@Composable
fun LoadingSpinner() {
    // A 105 dp loading indicator centered in all available space.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        LoadingIndicator(Modifier.size(105.dp))
    }
}

@Composable
fun DynamicItemList(items: List<Any>, onItemClick: (Any) -> Unit, onItemAction: (Any) -> Unit) {
    LazyColumn(
        modifier = Modifier.navigationBarsPadding(),
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items have no keys, so each row's identity follows its position in the list.
        items(items) { item ->
            DynamicListItem(item, onItemClick, onItemAction)
        }
    }
}

/**
 * Builds an Android paragraph with no placeholders and with ellipsis off. Span styles default to
 * empty, and maxLines and constraints pass straight through.
 */
fun createParagraph(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
    maxLines: Int
): Paragraph = AndroidParagraph(
    AndroidParagraphIntrinsics(text, style, spanStyles, emptyList(), fontFamilyResolver, density),
    maxLines,
    false,
    constraints
)

@Composable
fun TopBarWithClose(onCloseClick: () -> Unit) {
    // Same flat bar as the navigation variant, with a close action inside.
    TopAppBar(backgroundColor = colorResource(2131034353), elevation = 0.dp) {
        CloseBarContent(onCloseClick)
    }
}

@Composable
fun HeaderSection() {
    // Section title followed by a small drawable, spaced 8 dp.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131887034),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.h6
        )
        DrawableImage(drawableRes = 2131165912)
    }
}

@Composable
fun RideSharingActions(
    openRidesCount: Int,
    onCreateRideClick: () -> Unit,
    onMyRidesClick: () -> Unit,
    onSearchAgentsClicked: () -> Unit,
    onFindRidesClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        HeaderSection()
        // Two equal-width cards side by side: one for finding rides and agents, one for offering
        // rides with the open-ride count.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            Card(modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                FindRidesCardContent(onFindRidesClicked, onSearchAgentsClicked)
            }
            Card(modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                OfferRidesCardContent(openRidesCount, onCreateRideClick, onMyRidesClick)
            }
        }
    }
}

@Composable
fun AnimatedSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }
) {
    // The effect is keyed on the current snackbar, so a new snackbar cancels the previous timer
    // and starts a fresh one.
    val currentSnackbarData = hostState.currentSnackbarData
    val accessibilityManager = LocalAccessibilityManager.current
    LaunchedEffect(currentSnackbarData) {
        if (currentSnackbarData != null) {
            // Short waits 4000 ms and Long waits 10000 ms. Indefinite uses Long.MAX_VALUE, which
            // in practice never ends, so such a snackbar needs some other dismissal.
            val timeout = when (currentSnackbarData.duration) {
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Short -> 4000L
            }
            // The accessibility manager may lengthen the timeout, and the snackbar counts as
            // having controls only when it has an action label. Without a manager the raw timeout
            // is used.
            delay(
                accessibilityManager?.calculateRecommendedTimeoutMillis(
                    timeout,
                    containsIcons = true,
                    containsText = true,
                    containsControls = currentSnackbarData.actionLabel != null
                ) ?: timeout
            )
            currentSnackbarData.dismiss()
        }
    }
    AnimatedSnackbarContainer(hostState.currentSnackbarData, modifier, snackbar)
}

@Composable
fun SubmitButton(text: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // Full-width pill button in the primary color resource, with horizontal padding from a
    // dimension resource.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(2131099817))
            .padding(bottom = 2.dp),
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(2131034353),
            contentColor = MaterialTheme.colors.onPrimary
        )
    ) {
        SubmitButtonContent(isLoading, text)
    }
}

@Composable
fun MenuTile(
    modifier: Modifier,
    iconRes: Int,
    labelRes: Int,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    onClick: () -> Unit
) {
    // The remembered wrapper stays the same object until onClick itself changes.
    val onTileClick = remember(onClick) { { onClick() } }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.primary.copy(alpha = 0.2f), RectangleShape)
            .clickable(onClick = onTileClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint resource depends on the dark theme, and the same tint applies to the icon and
        // the label.
        val tint = colorResource(if (isDarkTheme()) 2131034351 else 2131034352)
        // With a badge the icon sits in a BadgedBox showing the count; otherwise a plain 22 dp
        // icon is drawn.
        if (showBadge) {
            BadgedBox(badge = { TileBadge(badgeCount) }) {
                TileIcon(iconRes, tint)
            }
        } else {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = tint
            )
        }
        Text(
            text = stringResource(labelRes),
            color = tint,
            style = MaterialTheme.typography.button.medium()
        )
    }
}

/**
 * Reads Main-pass events until one in which every pointer has gone up, counting ups even when they
 * were consumed, and returns that event.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Main)
    } while (!event.changes.fastAll { it.changedToUpIgnoreConsumed() })
    return event
}

suspend fun AwaitPointerEventScope.mouseSelection(
    observer: MouseSelectionObserver,
    clicksCounter: ClicksCounter,
    down: PointerEvent
) {
    // Consecutive clicks close in time and position raise the click count
    val newClick = down.changes[0]
    val prevClick = clicksCounter.prevClick
    // Click counting: a press within the double-tap timeout and the pointer slop of the previous
    // press adds one to the count; anything else resets it to 1. Example: previous at 1000 ms, new
    // at 1200 ms with a 300 ms timeout at the same spot gives 2.
    if (prevClick != null &&
        newClick.uptimeMillis - prevClick.uptimeMillis < clicksCounter.viewConfiguration.doubleTapTimeoutMillis &&
        (prevClick.position - newClick.position).getDistance() <
        clicksCounter.viewConfiguration.pointerSlop(prevClick.type)
    ) {
        clicksCounter.clicks++
    } else {
        clicksCounter.clicks = 1
    }
    // The previous click is replaced on every press, so the next press is always compared with
    // this one.
    clicksCounter.prevClick = newClick

    val downChange = down.changes[0]
    // One click selects by character, two by word, and three or more by paragraph.
    val adjustment = when (clicksCounter.clicks) {
        1 -> SelectionAdjustment.None
        2 -> SelectionAdjustment.Word
        else -> SelectionAdjustment.Paragraph
    }
    // If the observer declines the start, nothing further happens, including no onDragDone.
    if (!observer.onStart(downChange.position, adjustment)) return
    val dragCompletedWithUp = drag(downChange.id) {
        // A move is consumed only when the observer reports it as handled.
        if (observer.onDrag(it.position, adjustment)) it.consume()
    }
    if (dragCompletedWithUp) {
        currentEvent.changes.fastForEach {
            if (it.changedToUp()) it.consume()
        }
    }
    // Called whether the drag ended with an up or some other way, unlike the touch path, which
    // chooses between stop and cancel.
    observer.onDragDone()
}
