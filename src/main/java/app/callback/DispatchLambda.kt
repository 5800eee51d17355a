/*
 * Packs about thirty unrelated zero-argument callbacks into one class. invoke reads caseId, casts
 * ownerRef, valueRef and extraRef to the types that case expects, and runs that case. Cases 0 to
 * 28 are listed explicitly, and any other id falls through to the layout placement branch at the
 * end. Cases that build something return it directly, and every other case ends by returning Unit.
 * The creator must pair each caseId with references of the matching types, because a mismatch
 * fails with ClassCastException at the first cast. The secondary constructor always selects case
 * 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callback

import android.os.CancellationSignal
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.auth.SocialLoginOption
import app.booking.BookingState
import app.ui2.SheetState
import app.border.BorderNode
import app.changes.ChangeList
import app.collection.ObjectVector
import app.coroutines.Builders
import app.damage.report.CheckForDamages
import app.damage.DamageCheckViewModel
import app.damage.report.DamageState
import app.damage.InitialDamageState
import app.damage.report.TorreTixViewModel
import app.torretix.SubmitTorreTixJob
import app.torretix.UploadSuccessJob
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import app.events.MessageEvent
import app.events.SnackbarMessage
import app.events.TripListEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import app.input.PatternInputFilter
import app.layout.ContentDrawer
import app.layout.InnerCoordinator
import app.layout.LayoutCoordinator
import app.layout.LayoutDelegate
import app.layout.LayoutTreeNode
import app.layout.MeasureDelegate
import app.layout.ParentUsage
import app.lazylayout.RangeKeyIndexMap
import app.lazylist.ItemAnimationData
import app.lazylist.ItemAnimator
import app.lazylist.ListItemProvider
import app.listing.FilteredListing
import app.account.LogbookViewModel
import app.account.RegistrationState
import app.logbook.entry.LogbookScreen
import logbook.model.LogBookEntryUiData
import app.map.SliderItem
import app.matching.TextPattern
import app.math.Rounding
import app.model.DamageDocument
import app.model.DamageItem
import app.navigation.NavigationController
import androidx.compose.ui.platform.UriHandler
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser
import app.reflect.ReflectedClass
import app.reflect.ReflectedType
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import app.relocation.RelocationNode
import app.scope.BookingScope
import app.scrolling.ScrollAnimationState
import app.scrolling.ScrollIntoViewNode
import app.scrolling.ScrollRequest
import app.scrolling.ScrollSpec
import app.ridesharing.search.SearchState
import app.search.model.SearchMode
import app.serialization.SerializerProtocol
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import app.tls.ConnectionAddress
import app.tls.PinningConfig
import okhttp3.Handshake
import app.ui.base.SnackbarViewModel
import androidx.compose.ui.unit.IntSize
import app.unlock.UnlockVehicleViewModel
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.biz.api.msc.model.Trip
import com.google.firebase.messaging.e_2
import java.io.ByteArrayInputStream
import java.security.cert.X509Certificate
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.toJavaClass

/** Zero-argument callback whose behaviour is selected by [caseId]. */
public class DispatchLambda(
    public val caseId: Int,
    public val ownerRef: Any?,
    public val valueRef: Any?,
    public val extraRef: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    // The invalidations are not kept.
    constructor(
        state: ActiveState,
        changes: ChangeList,
        scope: CompositionScope,
        invalidations: ScopeInvalidations,
    ) : this(0, state, changes, scope)

    override fun invoke(): Any? {
        val cond = this.caseId
        val v0 = this.ownerRef
        val v1 = this.valueRef
        val v2 = this.extraRef
        // Each branch casts the three locals itself, so one stored reference can mean a different
        // type in each case.
        when (cond) {
            0 -> {
                val t = v0 as ActiveState
                val callbacks = t.callbacks
                val a = v1 as ChangeList
                val hidden = v2 as CompositionScope
                // The current change list is captured before the outer try, so the outermost
                // finally can put it back even if a later swap fails.
                val previous = callbacks.current
                // Swaps in the given change list and scope, then restores them; the body always throws.
                try {
                    callbacks.current = a
                    // The pending scope and both saved fields are captured before being
                    // overwritten, so the middle finally restores exactly these values whichever
                    // inner step throws.
                    val savedPending = t.pending
                    val savedArray = t.savedArray
                    val savedDb = t.savedDb
                    // Both saved fields are null while the inner body runs, and they are
                    // reinstated together with pending afterwards.
                    t.savedArray = null
                    t.savedDb = null
                    try {
                        t.pending = hidden
                        // draining is switched off only inside the innermost try. The three
                        // finally blocks then undo the swaps in reverse order: draining first,
                        // then pending and the saved fields, then the change list.
                        val wasDraining = callbacks.draining
                        try {
                            callbacks.draining = false
                            throw NullPointerException()
                        } finally {
                            callbacks.draining = wasDraining
                        }
                    } finally {
                        t.pending = savedPending
                        t.savedArray = savedArray
                        t.savedDb = savedDb
                    }
                } finally {
                    callbacks.current = previous
                }
            }
            1 -> {
                // The extension registry comes from the protocol in the deserialization context's
                // components, so the parser recognizes that protocol's extensions.
                val l = (v2 as DeserializationContext).components
                    .protocol as SerializerProtocol
                val protocol = l.extensionRegistry
                // Parses the whole byte stream with that registry and returns the parsed message.
                return (v0 as AbstractParser).parseFrom(v1 as ByteArrayInputStream, protocol)
            }
            2 -> {
                val handler = (v0 as PinningConfig).chainCleaner
                val raw = v1 as List<*>
                // Without a chain cleaner the raw list is used unchanged. With one, resolveNames
                // gets the string in extraRef together with the raw list.
                val names = (if (handler != null) {
                    handler.resolveNames(v2 as String, raw)
                } else {
                    raw
                }) as Iterable<*>
                // Every element must be an X509Certificate, or the cast inside map throws
                // ClassCastException.
                return names.map { it as X509Certificate }
            }
            3 -> {
                // Builds a BookingState from the sheet state, the booking scope and the selection
                // callback, and returns it.
                return BookingState(
                    owner = v0 as SheetState,
                    scope = v1 as BookingScope,
                    onSelectedItemChanged = v2 as (Int) -> Unit,
                )
            }
            4 -> {
                // A non-null zero-argument callback returns Unit, so the string callback runs only
                // when ownerRef is null. In that case it receives an empty string.
                if ((v0 as (() -> Unit)?)?.invoke() == null) {
                    (v1 as (String) -> Unit).invoke("")
                }
                (v2 as MutableState<Boolean>).value = false
            }
            5 -> {
                // Handles a back action on the damage check screen according to the current damage
                // state.
                val damageState = (v2 as State<DamageState>).value as DamageState
                val onCancel = v0 as () -> Unit
                // In the initial state there is nothing to step back to, so the cancel callback
                // runs.
                if (damageState == InitialDamageState) {
                    onCancel()
                } else if (damageState is CheckForDamages) {
                    val viewModel = v1 as DamageCheckViewModel
                    // The step is read from the view model's live UI state rather than from
                    // damageState. If that state is not a CheckForDamages, current is null and the
                    // cancel callback runs.
                    val current = (viewModel.uiState.flow.value as? CheckForDamages)
                    // Example: at step 2 the state moves back to step 1 and the method returns,
                    // while at step 0 the cancel callback runs instead.
                    if (current != null && current.step > 0) {
                        val previousState = current.copy(step = current.step - 1)
                        viewModel.state.updateState(null, previousState)
                        // The stepped-back state is also stored in checkForDamages, which the last
                        // branch restores from.
                        viewModel.checkForDamages = previousState
                        return Unit
                    }
                    onCancel()
                } else {
                    (v1 as DamageCheckViewModel).checkForDamages?.let {
                        (v1 as DamageCheckViewModel).state.updateState(null, it)
                    }
                }
            }
            6 -> {
                val mode = (v2 as State<RegistrationState>).value
                val onBackPressed = v0 as () -> Unit
                // Only DEFAULT leaves the screen. SELECTION goes back to DEFAULT and clears the
                // selection, and any other mode ignores the action.
                when (mode) {
                    RegistrationState.DEFAULT -> onBackPressed()
                    RegistrationState.SELECTION -> {
                        (v1 as LogbookViewModel).apply {
                            setMode(RegistrationState.DEFAULT)
                            clearSelection()
                        }
                    }
                    else -> Unit
                }
            }
            7 -> {
                // Unlike the other certificate case, this one requires a chain cleaner (`!!`
                // throws NullPointerException without one). The host comes from the connection's
                // URL, and the handshake supplies the peer certificates.
                val handler = (v0 as PinningConfig).chainCleaner!!
                val raw = (v1 as Handshake).peerCertificates()
                return handler.resolveNames((v2 as ConnectionAddress).url.host, raw)
            }
            8 -> {
                LogbookScreen.index
                (v2 as MutableState<Boolean>).value = false
                // The flag is cleared before the entry's id is handed to the callback in ownerRef.
                val id = (v1 as LogBookEntryUiData).id
                (v0 as (String) -> Unit).invoke(id)
            }
            // A submit job starts only when the document id, the view model's rental id, the
            // document and the damage type value are all non-null. If any is missing, the
            // upload-success job is launched instead.
            9 -> {
                val viewModel = v0 as TorreTixViewModel
                val documentId = v2 as String?
                if (documentId != null) {
                    if (viewModel.rentalId != null) {
                        val document = v1 as DamageDocument?
                        if (document != null && viewModel.damageTypeState.value != null) {
                            // The view model's canSubmitState is set to true before the submit job
                            // is launched.
                            viewModel.canSubmitState.updateState(null, true)
                            Builders.launchWithDefaults(
                                viewModel.viewModelScope,
                                null,
                                null,
                                SubmitTorreTixJob(viewModel, documentId, document, null),
                                3
                            )
                            // Returning here keeps the upload-success job from being launched as
                            // well.
                            return Unit
                        }
                    }
                }
                Builders.launchWithDefaults(
                    viewModel.viewModelScope,
                    null,
                    null,
                    UploadSuccessJob(viewModel, null),
                    3
                )
            }
            10 -> {
                // Finds the Java generic supertype of the owner class that matches a Kotlin
                // supertype. The supertype's classifier must be a class that maps to a Java class.
                val classifier = (v0 as KotlinType).typeConstructor().declarationDescriptor()
                if (classifier !is ClassDescriptor) {
                    throw KotlinReflectionInternalError("Supertype not a class: $classifier")
                }
                val superClass = classifier.toJavaClass()
                val type = v1 as ReflectedType
                if (superClass == null) {
                    throw KotlinReflectionInternalError("Unsupported superclass of $type: $classifier")
                }
                val owner = v2 as ReflectedClass
                val jClass = owner.jClass
                // When the Java superclass matches, its generic form is returned. Otherwise the
                // match must be a direct interface, and the generic interface at the same index is
                // returned, because Java reflection lists interfaces and generic interfaces in the
                // same declaration order.
                return if (jClass.superclass == superClass) {
                    jClass.genericSuperclass!!
                } else {
                    val index = jClass.interfaces.indexOf(superClass)
                    // A negative index means the class is neither the superclass nor a direct
                    // interface.
                    if (index < 0) {
                        throw KotlinReflectionInternalError("No superclass of $type in Java reflection for $classifier")
                    }
                    jClass.genericInterfaces[index]!!
                }
            }
            11 -> {
                // A non-null string finishes the product list activity, and null navigates up
                // instead.
                if ((v0 as String?) != null) {
                    (v2 as RideSharingProductListActivity).finish()
                } else {
                    (v1 as NavigationController).navigateUp()
                }
            }
            12 -> {
                // FILTER mode runs the callback in valueRef, and every other mode runs the one in
                // extraRef.
                if ((v0 as SearchState).mode() == SearchMode.FILTER) {
                    (v1 as () -> Unit)()
                } else {
                    (v2 as () -> Unit)()
                }
            }
            13 -> {
                val trips = e_2.V(v0 as Trip)
                // The event carries the string from valueRef and the trip data converted from
                // ownerRef, and it is passed to the callback in extraRef.
                val event = TripListEvent(v1 as String, 0, trips)
                (v2 as (Any?) -> Unit).invoke(event)
            }
            14 -> {
                val activity = v0 as UnlockVehicleActivity
                // The activity's view model is used through its snackbar type. The message is
                // built from the two strings and posted before the activity finishes.
                val viewModel: SnackbarViewModel = activity.viewModelDelegate.value as UnlockVehicleViewModel
                viewModel.postSnackbar(SnackbarMessage(v1 as String, v2 as String))
                activity.finish()
            }
            15 -> {
                // Only the runtime type of ownerRef chooses the branch, and its value is not read.
                if (v0 is FilteredListing) {
                    (v1 as () -> Unit)()
                } else {
                    (v2 as () -> Unit)()
                }
            }
            16 -> {
                val layout = v1 as BorderNode
                val painter = layout.shape
                val c = v2 as ContentDrawer
                // The outline is built from the border's shape at the current canvas size and
                // layout direction. It reaches the caller through the shared ObjectRef, not as the
                // return value.
                val d = painter.createOutline(c.canvasDrawScope.size(), c.layoutDirection, c)
                (v0 as Ref.ObjectRef<Outline>).element = d
            }
            17 -> {
                val container = v0 as ScrollIntoViewNode
                // Pending requests are taken from the end of the vector, so the newest request is
                // handled first.
                val queue = container.requests
                while ((queue.vector as ObjectVector).isNotEmpty()) {
                    val requests = queue.vector as ObjectVector
                    if (requests.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Each request's bounds are read from its provider at this point. Null bounds
                    // count as done, so that request is removed and resumed.
                    val request = requests.content[requests.size - 1] as ScrollRequest
                    val bounds = request.currentBounds.invoke() as Rect?
                    // Stop at the first request whose bounds are known but not yet fully visible.
                    if (bounds != null && !container.isFullyVisible(bounds, container.viewportSize)) {
                        break
                    }
                    (requests.removeAt(requests.size - 1) as ScrollRequest).continuation.resume(Unit)
                }

                // Focus tracking stops once the focused child's bounds are known and fully inside
                // the viewport.
                if (container.trackingFocusedChild) {
                    val focused = container.focusedChildBounds()
                    if (focused != null && container.isFullyVisible(focused, container.viewportSize)) {
                        container.trackingFocusedChild = false
                    }
                }

                // The delta is computed only after the request queue has been trimmed, and it
                // becomes the scroll animation's new target.
                val delta = ScrollIntoViewNode.calculateScrollDelta(container, v2 as ScrollSpec)
                (v1 as ScrollAnimationState).targetDelta = delta
            }
            // The message event is built from the two strings and passed to the callback in
            // ownerRef.
            18 -> {
                (v0 as (Any?) -> Unit)(
                    MessageEvent(v1 as String, v2 as String, 4)
                )
            }
            19 -> {
                // A null index or -1 navigates up, and any other index finishes the gallery
                // activity. For example, 3 finishes the activity and -1 navigates up.
                val integer = v0 as Int?
                if (integer == null || integer == -1) {
                    (v1 as NavigationController).navigateUp()
                } else {
                    (v2 as ImageGalleryActivity).finish()
                }
            }
            20 -> {
                // Builds the lazy list's item provider from the current animation data and the
                // list state.
                val by = (v0 as State<*>).value as ItemAnimationData
                val linger = v1 as LazyListState

                val nullable = linger.d_3.f.value as IntRange

                // The key-to-index map is built from the IntRange held in the list state and the
                // same animation data that is passed to the provider.
                val x = RangeKeyIndexMap(nullable, by)
                return ListItemProvider(linger, by, v2 as ItemAnimator, x)
            }
            21 -> {
                UnauthenticatedActivity.requestCode
                val login = (v0 as UnauthenticatedActivity).viewModel()
                // A social login option must already be selected, or `!!` throws
                // NullPointerException before any login starts.
                val option = (v2 as MutableState<SocialLoginOption?>).value!!

                // The chosen option's provider and the id token from valueRef are passed to the
                // view model's login.
                login.loginWithProvider(
                    loginSocialProvider = option.provider,
                    idToken = v1 as String
                )
            }
            22 -> {
                // A non-null string runs the callback in extraRef, and null navigates up instead.
                if ((v0 as String?) != null) {
                    (v2 as () -> Unit)()
                } else {
                    (v1 as NavigationController).navigateUp()
                }
            }
            23 -> {
                // Both state values are read once here, so the filter keeps the values current at
                // this call. The function in extraRef is also called once to get the third
                // argument.
                val txt = (v0 as State<TextPattern?>).value
                val matches = (v1 as State<((Long) -> Boolean?)?>).value
                val btn = (v2 as () -> Int)()

                return PatternInputFilter(txt, matches, btn)
            }
            24 -> {
                val provider = v2 as () -> Any?
                val newParent = v1 as LayoutCoordinator
                val node = v0 as RelocationNode
                // Null means there is no rectangle to bring into view, and the method then returns
                // null.
                val rect = RelocationNode.localRectOf(node, newParent, provider)
                if (rect != null) {
                    val scrollNode = node.scrollNode
                    // A packed size of 0L means the viewport's width and height are both zero,
                    // which is taken to mean the parents have not been placed yet.
                    if (IntSize.isEqual(scrollNode.viewportSize, 0L)) {
                        throw IllegalStateException(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }
                    // Flipping the sign bits of both packed floats negates the offset.
                    return rect.translate(
                        scrollNode.computeScrollOffset(rect, scrollNode.viewportSize) xor -0x7fffffff80000000L
                    )
                }
                // Reached only when the node has no local rectangle relative to the new parent.
                return null
            }
            25 -> {
                // The float in extraRef goes through Rounding.round and is converted back to Float
                // before the callback receives it with the slider item.
                val rounded = Rounding.round((v2 as FloatState).floatValue()).toFloat()
                (v0 as (SliderItem, Float) -> Unit)(v1 as SliderItem, rounded)
            }
            26 -> {
                val db = (v0 as io.sentry.android.sqlite.a_2).a

                // Runs the query with the cancellation signal and returns the query's result.
                return db.query(v1 as SupportSQLiteQuery, v2 as CancellationSignal)
            }
            27 -> {
                val link = (v1 as AnnotatedString.Range).item

                val uriOpener = v2 as UriHandler

                // Only URL annotations open anything, and clickable annotations are ignored here.
                when (link) {
                    is LinkAnnotation.Url -> {
                        // Invalid URIs are ignored.
                        try {
                            uriOpener.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    is LinkAnnotation.Clickable -> {
                    }
                }
            }
            28 -> {
                // indexOf returns -1 for an item not in the list, and that -1 reaches the callback
                // unchanged. For example, the third item gives 2.
                val index = (v1 as List<*>).indexOf(
                    v2 as DamageItem
                )
                (v0 as (Int) -> Unit).invoke(index)
            }
            else -> {
                // Runs one placement pass over the node's children. It resets each child's place
                // order, places the children, marks children that received no order as not placed,
                // and records alignment line usage.
                val measureDelegate = v0 as MeasureDelegate

                val nodeChain = measureDelegate.layoutDelegate
                // The counter is reset before any child is placed in this pass.
                nodeChain.placeOrderCounter = 0
                val children = nodeChain.layoutNode.childrenVector()
                for (i in 0 until children.size) {
                    val coordinator = (children.content[i] as LayoutTreeNode).layoutDelegate().measureDelegate!!
                    // Each child's old order is saved and replaced with Int.MAX_VALUE, so a child
                    // that still holds Int.MAX_VALUE after placement was not placed in this pass.
                    coordinator.previousPlaceOrder = coordinator.placeOrder
                    coordinator.placeOrder = Int.MAX_VALUE
                    // InLayoutBlock usage is reset to NotUsed before the children are placed.
                    if (coordinator.usageByParent == ParentUsage.InLayoutBlock) {
                        coordinator.usageByParent = ParentUsage.NotUsed
                    }
                }

                val currentChain = measureDelegate.layoutDelegate
                val lineChildren = currentChain.layoutNode.childrenVector()
                for (i in 0 until lineChildren.size) {
                    val coordinator = (lineChildren.content[i] as LayoutTreeNode).layoutDelegate().measureDelegate!!
                    // Usage during parent layout is cleared before placing, so after the pass it
                    // reflects only this pass. It is then copied into the previous flag at the
                    // end.
                    coordinator.alignmentLines.usedDuringParentLayout = false
                }

                val onPlaced = measureDelegate.innerCoordinator().lookaheadDelegate
                val parentDelegate = v2 as LayoutDelegate
                // When a lookahead delegate exists, its placingForAlignment flag is copied to each
                // child's lookahead delegate before placement and cleared after it.
                if (onPlaced != null) {
                    val placingForAlignment = onPlaced.placingForAlignment
                    val list = parentDelegate.layoutNode.children()
                    for (i in 0 until list.size) {
                        val lookahead = ((list[i] as LayoutTreeNode).nodes.outerCoordinator as LayoutCoordinator)
                            .lookaheadDelegate()
                        if (lookahead != null) {
                            lookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }

                (v1 as InnerCoordinator)
                    .measureResult()
                    .placeChildren()

                // The delegate is read again after placement instead of reusing the earlier value.
                if (measureDelegate.innerCoordinator().lookaheadDelegate != null) {
                    val list = parentDelegate.layoutNode.children()
                    for (i in 0 until list.size) {
                        val lookahead = ((list[i] as LayoutTreeNode).nodes.outerCoordinator as LayoutCoordinator)
                            .lookaheadDelegate()
                        if (lookahead != null) {
                            lookahead.placingForAlignment = false
                        }
                    }
                }

                val layoutNode = currentChain.layoutNode
                val placedChildren = layoutNode.childrenVector()
                for (i in 0 until placedChildren.size) {
                    val coordinator = (placedChildren.content[i] as LayoutTreeNode).layoutDelegate().measureDelegate!!
                    val previous = coordinator.previousPlaceOrder
                    val order = coordinator.placeOrder
                    // Example: a child whose previous order was 2 and still holds Int.MAX_VALUE is
                    // marked not placed. A child that already held Int.MAX_VALUE before the pass
                    // is left alone, because its two orders are equal.
                    if (previous != order && order == Int.MAX_VALUE) {
                        coordinator.markSubtreeAsNotPlaced()
                    }
                }

                val finalChildren = layoutNode.childrenVector()
                for (i in 0 until finalChildren.size) {
                    val coordinator = (finalChildren.content[i] as LayoutTreeNode).layoutDelegate().measureDelegate!!
                    val alignmentLines = coordinator.alignmentLines
                    // Keeps this pass's usage so the next pass can compare against it.
                    alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
                }
            }
        }
        return Unit
    }
}
