/*
 * Bundles many unrelated one-argument callbacks into a single Function1 whose invoke picks a
 * branch by the kind number fixed at construction. Each branch casts p1 and the captured object to
 * the types it expects, so an instance built with a mismatched kind and captured object fails at
 * the first cast. The branches cover view-model setup for product and payment screens, navigation
 * and dialog results, Compose graphics-layer, border, scroll and colour callbacks, and Kotlin
 * reflection descriptor lookups. Side-effect branches return Unit and the rest return a computed
 * value. Any kind outside 0 to 28 falls through to the layout-coordinates branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas2

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Handler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shrink
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewModelScope
import bookproduct.BookProductItem
import com.canhub.cropper.CropImageActivity
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail.PaymentDetailActivity
import com.quavatra.android.fluidhub.ui.feature.product.custom.BookProductView
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.list.SearchAgentsActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.LabeledPayment
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.RideSharingSearchAgent
import com.quavatra.biz.api.msc.model.TripClassification
import contact.ContactFragment
import dates.DateFormatting
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.LazyPackageViewDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.DeepLinkEvent
import navigation.OpenSearchAgentEvent
import navigation.PhoneNumberEvent
import parking.ParkingDetailsMapper
import parking.ParkingDetailsSource
import paymentdetail.FailedPaymentTask
import paymentdetail.PaymentDetailViewModel
import paymentdetail.PaymentItemsObserver
import paymentsummary.PaymentSummaryItem
import phoneactions.PhoneActionsViewModel
import prices.PriceFormatter
import router.EventNavigator
import settings.MapSettingsRepository
import settings.TrafficLayerUpdate
import state.ViewState
import triptype.SelectTripTypeDialogFragment
import ui.state.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

// A Function1 whose behaviour is selected by [kind]; [captured] is the object the chosen variant works with.
class MultiLambda(
    val captured: Any?,
    val kind: Int,
) : Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Unchecked casts are needed because generic flows, lists and maps are read back from untyped
     * fields.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The kind selects the branch. p1 means something different in each branch, and captured
        // must have the type that branch casts it to.
        when (kind) {
            0 -> {
                // This branch only works when the view model is a ProductDetailsViewModel. The
                // activity's product is stored on it before loading starts, so the launched
                // coroutine and later readers work on the same product.
                val vm = p1 as BaseViewModel
                val viewModel = vm as ProductDetailsViewModel
                val product = (captured as ProductDetailsActivity).product
                // With no product this branch does nothing and leaves the view model untouched.
                if (product != null) {
                    viewModel.product = product
                    // LOADING is handed to viewState before the coroutine is launched, so it comes
                    // ahead of anything the load produces.
                    viewModel.viewState.j(ViewState.LOADING)
                    val parkingDetails = product.parkingDetails
                    // Parking items are mapped only when the product has parking details;
                    // otherwise null is passed to the coroutine.
                    val parkingItems = if (parkingDetails != null) {
                        ParkingDetailsMapper.toItems(parkingDetails, ParkingDetailsSource.PRODUCT_SELECTION)
                    } else {
                        null
                    }
                    // The load runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(block = LoadProductCoroutine(viewModel, product, parkingItems, null) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            1 -> {
                // Builds a lazily resolved package view for the requested name inside the captured
                // module. The module's c field is passed as the StorageManager.
                val fqName = p1 as FqName
                val module = captured as ModuleDescriptorImpl
                val storageManager: StorageManager = module.c
                return LazyPackageViewDescriptorImpl(module, fqName, storageManager)
            }
            2 -> {
                // This is a traversal callback. A node whose a_3.e0 is false is skipped together
                // with its subtree. Otherwise its g0 child, if any, is visited first, and then g0
                // and f0 are cleared.
                val node = p1 as R0.e_2
                val action: TraversableNode.Companion.TraverseDescendantsAction
                if (!node.a_3.e0) {
                    action = TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = node.g0
                    if (child != null) {
                        // A fresh instance of this same branch is applied to the child first. The
                        // traversal descends into the child's descendants only if that call
                        // answers ContinueTraversal.
                        val traversal = MultiLambda(captured as pe.i, 2)
                        if (traversal.invoke(child) == TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal) {
                            child.traverseDescendants(traversal)
                        }
                    }
                    // Both fields are cleared whether or not a child existed, and the outer
                    // traversal always continues past this node.
                    node.g0 = null
                    node.f0 = null
                    action = TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
                }
                return action
            }
            3 -> {
                // Delivers a load state in one of two ways. When the flow in differ.e holds false,
                // listeners are called directly on the current thread. Otherwise the state goes
                // through a Handler.
                val loadState = p1 as R2.w_2
                val differ = captured as R2.i
                if (!((differ.e as MutableStateFlow<*>).value as Boolean)) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that adds
                    // or removes listeners does not disturb this loop.
                    for (listener in differ.Z as CopyOnWriteArrayList<Function1<R2.w_2, Unit>>) {
                        listener.invoke(loadState)
                    }
                } else {
                    // The Lazy creates the Handler on first use. The runnable is removed before
                    // the newest state is stored and the runnable is reposted, so at most one post
                    // of dispatch is pending. If states A and B arrive in quick succession, A's
                    // post is dropped and the reference holds B.
                    val handler = (differ.d0 as kotlin.Lazy).getValue() as Handler
                    val dispatch = differ.e0 as Ef.a_2
                    handler.removeCallbacks(dispatch)
                    (dispatch.b as AtomicReference<R2.w_2>).set(loadState)
                    handler.post(dispatch)
                }
                return Unit
            }
            4 -> {
                ((captured as L4.h_2).b as MutableSharedFlow<Any?>).tryEmit(null)
                return Unit
            }
            5 -> {
                (captured as R2.D1_2).e(null)
                return Unit
            }
            6 -> {
                // Unwraps the boxed Result. Any value that is not a kj.k_2 counts as success: it
                // sets the shared R8.n_2.c to true and resumes the continuation with Unit.
                val result = (p1 as Result).a
                val continuation = captured as Continuation<Any?>
                if (result !is kj.k_2) {
                    R8.n_2.c = true
                    continuation.resumeWith(Result(Unit))
                } else {
                    // On the other path the error is extracted, passed through d.o_2.s with an
                    // Ai.e_2 built around it, and the continuation is resumed with that result.
                    val error = Result.a(result)
                    val failure = d.o_2.s(Ai.e_2(null, error))
                    continuation.resumeWith(Result(failure))
                }
                return Unit
            }
            7 -> {
                // Wraps the tapped agent in an OpenSearchAgentEvent for the activity's navigator.
                // The cast fails if the navigator is not an EventNavigator.
                val agent = p1 as RideSharingSearchAgent
                val navigator = (captured as SearchAgentsActivity).getNavigator()
                val event = OpenSearchAgentEvent(null, agent)
                (navigator as EventNavigator).navigate(event)
                return Unit
            }
            8 -> {
                // Copies the captured element's five fields into the layer scope in this order.
                // Only the first field is scaled: it is multiplied by scope.a(), so 4 with an a()
                // of 2.5 gives 10.
                val scope = p1 as GraphicsLayerScope
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.a
                scope.n(scope.a() * elevation)
                scope.o(element.b)
                scope.e(element.c)
                scope.d(element.d)
                scope.p(element.e)
                return Unit
            }
            9 -> {
                (captured as CropImageActivity).q()
                return Unit
            }
            10 -> {
                // Reading viewModelLazy.value creates the PhoneActionsViewModel on first use. The
                // number is then forwarded to it as a PhoneNumberEvent.
                val phoneNumber = p1 as String
                ((captured as ContactFragment).viewModelLazy.value as PhoneActionsViewModel).onEvent(PhoneNumberEvent(phoneNumber))
                return Unit
            }
            11 -> {
                // Keeps a reflected method unless it is synthetic or, in an enum class, is the
                // implicit values() or valueOf(String).
                val method = p1 as Method
                val included: Boolean
                if (!method.isSynthetic) {
                    if ((captured as ReflectJavaClass).a.isEnum) {
                        val name = method.name
                        val isEnumSupportMethod: Boolean
                        // Only the exact enum shapes are excluded. values() with no parameters and
                        // valueOf with a single String parameter are dropped, while values(int) or
                        // valueOf(Object) stay included because their parameter check fails.
                        if (name == "values") {
                            val parameterTypes = method.parameterTypes
                            isEnumSupportMethod = parameterTypes.size == 0
                        } else if (name == "valueOf") {
                            isEnumSupportMethod = Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            isEnumSupportMethod = false
                        }
                        included = !isEnumSupportMethod
                    } else {
                        included = true
                    }
                } else {
                    included = false
                }
                return included
            }
            12 -> {
                // The identity check (===) means only the captured instance itself prints as
                // "(this)". An equal but distinct object uses its own toString, and a null p1
                // prints as "null".
                return if (p1 === (captured as U.y_2)) "(this)" else p1.toString()
            }
            13 -> {
                // Copies the layer's properties into the scope in a fixed order. Three of them are
                // compared first and written directly only when they differ, with a bit OR-ed into
                // scope.a: 8 for i0, 0x800 for o0 and 0x8000 for u0.
                val scope = p1 as GraphicsLayerScope
                val layer = captured as V0.S_2
                scope.k(layer.f0)
                scope.m(layer.g0)
                scope.c(layer.h0)
                val tracked = layer.i0
                if (scope.e != tracked) {
                    scope.a = scope.a or 8
                    scope.e = tracked
                }
                scope.t(layer.j0)
                scope.n(layer.k0)
                scope.g(layer.l0)
                scope.h(layer.m0)
                scope.j(layer.n0)
                val trackedSecond = layer.o0
                if (scope.e0 != trackedSecond) {
                    scope.a = scope.a or 0x800
                    scope.e0 = trackedSecond
                }
                scope.q(layer.p0)
                scope.o(layer.q0)
                scope.e(layer.r0)
                if (!Intrinsics.areEqual(null, null)) {
                    scope.a = scope.a or 0x20000
                }
                scope.d(layer.s0)
                scope.p(layer.t0)
                val trackedMode = layer.u0
                // The mode is compared with V0.M_2.p rather than !=, and scope.i0 is written only
                // when that check says the values differ.
                if (!V0.M_2.p(scope.i0, trackedMode)) {
                    scope.a = scope.a or 0x8000
                    scope.i0 = trackedMode
                }
                return Unit
            }
            14 -> {
                // Reads the size state held for p1 in the scope. When no state exists, the result
                // is IntSize(0L), which has zero width and zero height.
                val state = (captured as AnimatedContentScope).d.e(p1) as State<Any?>?
                val packed = if (state != null) (state.getValue() as IntSize).a else 0L
                return IntSize(packed)
            }
            15 -> {
                // Clamps each channel before a Color is built in ColorSpaces.t and converted to
                // the captured colour space. Fields b and a are limited to 0..1, and c and d to
                // -0.5..0.5. For example, an overshooting b of 1.2 becomes 1.0 and a c of -0.7
                // becomes -0.5.
                val color = p1 as AnimationVector4D
                var first = color.b
                if (first < 0.0F) {
                    first = 0.0F
                }
                if (first > 1.0F) {
                    first = 1.0F
                }
                var second = color.c
                if (second < -0.5F) {
                    second = -0.5F
                }
                if (second > 0.5F) {
                    second = 0.5F
                }
                var third = color.d
                if (third < -0.5F) {
                    third = -0.5F
                }
                if (third > 0.5F) {
                    third = 0.5F
                }
                var alpha = color.a
                if (alpha < 0.0F) {
                    alpha = 0.0F
                }
                if (alpha > 1.0F) {
                    alpha = 1.0F
                }
                val converted = Color.a(Color(first, second, third, alpha, ColorSpaces.t), captured as ColorSpace)
                return Color(converted)
            }
            16 -> {
                // The flag is stored under map_traffic_layer_enabled with apply(), which returns
                // before the disk write finishes. A TrafficLayerUpdate carrying the repository and
                // the new value is then passed to i.m.
                val isEnabled = p1 as Boolean
                val repository = captured as MapSettingsRepository
                repository.preferences.sharedPreferences.edit()
                    .putBoolean("map_traffic_layer_enabled", isEnabled)
                    .apply()
                com.google.firebase.components.i.m(TrafficLayerUpdate(repository, isEnabled, null))
                return Unit
            }
            17 -> {
                val view = p1 as BookProductView
                view.setItem(captured as BookProductItem)
                return Unit
            }
            18 -> {
                val tripType = p1 as TripClassification
                // The trip type's value is sent under selected_trip_type to whoever listens for
                // select_trip_type_request_key on the parent fragment manager. The dialog is
                // dismissed afterwards, and dismissal is skipped if the dialog is null.
                val bundle = com.google.firebase.components.i.o(Pair("selected_trip_type", tripType.value))
                val dialogFragment = captured as SelectTripTypeDialogFragment
                dialogFragment.parentFragmentManager.setFragmentResult("select_trip_type_request_key", bundle)
                dialogFragment.dialog?.dismiss()
                return Unit
            }
            19 -> {
                // Returns true when the key that i.r derives from the captured descriptor is
                // present in SpecialGenericSignatures.i. p1 is not read.
                return SpecialGenericSignatures.i.containsKey(com.google.firebase.components.i.r(captured as SimpleFunctionDescriptorImpl))
            }
            20 -> {
                // Picks the captured map's value that applies to fqName. Matching keys are fqName
                // itself and, when fqName.d() is false, fqName.e().
                val fqName = p1 as FqName
                val values = (captured as io.sentry.f1_2).b as Map<FqName, Any?>
                // A LinkedHashMap keeps the source map's iteration order, and that order decides
                // ties below.
                val collected = LinkedHashMap<FqName, Any?>()
                for (entry in values.entries) {
                    val key = entry.key
                    if (fqName != key) {
                        if ((if (fqName.d()) null else fqName.e()) != key) {
                            continue
                        }
                    }
                    collected[entry.key] = entry.value
                }
                // When nothing matches the result is null.
                val matching: Map<FqName, Any?>? = if (collected.isEmpty()) null else collected
                var result: Any? = null
                if (matching != null) {
                    val iterator = matching.entries.iterator()
                    var closest: Map.Entry<FqName, Any?>?
                    if (!iterator.hasNext()) {
                        closest = null
                    } else {
                        closest = iterator.next()
                        if (iterator.hasNext()) {
                            // With two or more matches, the entry with the shortest A_2.I(key,
                            // fqName).b() string wins. Only a strictly shorter length replaces the
                            // current choice, so lengths 3 then 3 keep the first entry, while 5
                            // then 2 pick the second.
                            var shortest = com.google.android.gms.common.api.internal.A_2.I(closest.key, fqName).b().length
                            do {
                                val candidate = iterator.next()
                                val length = com.google.android.gms.common.api.internal.A_2.I(candidate.key, fqName).b().length
                                if (shortest > length) {
                                    closest = candidate
                                    shortest = length
                                }
                            } while (iterator.hasNext())
                        }
                    }
                    if (closest != null) {
                        result = closest.value
                    }
                }
                return result
            }
            21 -> {
                // Builds the cached draw result for a border. The outline's type chooses between
                // an offscreen bitmap, a direct rounded stroke, a rounded path or a rectangle.
                val scope = p1 as CacheDrawScope
                val border = captured as Y.u_2
                val widthDp = border.i0
                val drawResult: pe.i
                // The border is drawn only when the width times scope.a() is not negative and
                // Size.c of the draw size is positive. Otherwise the result is built from Y.r_2.b.
                if (scope.a() * widthDp >= 0.0F && Size.c(scope.a.b()) > 0.0F) {
                    var strokeWidthPx = 1.0F
                    // While Dp.a(i0, 0) holds, the stroke stays at 1 px. Otherwise the scaled
                    // width is rounded up: 1.5 dp with an a() of 2 gives 3 px, and 1.2 dp gives
                    // ceil(2.4) = 3 px.
                    if (!Dp.a(border.i0, 0.0F)) {
                        val width = border.i0
                        strokeWidthPx = Math.ceil((scope.a() * width).toDouble()).toFloat()
                    }
                    val minDimension = Size.c(scope.a.b())
                    val two = 2.0F
                    // The stroke is capped at half of Size.c rounded up, so a 40 px stroke on a
                    // value of 30 becomes 15 px.
                    val strokeWidth = Math.min(strokeWidthPx, Math.ceil((minDimension / two).toDouble()).toFloat())
                    // A stroke is centred on its path. Insetting the top-left by half the stroke
                    // and shrinking the size by a full stroke keeps the whole stroke inside the
                    // bounds.
                    val halfStroke = strokeWidth / two
                    val topLeft = Offset(halfStroke, halfStroke)
                    val borderSize = Size(Size.d(scope.a.b()) - strokeWidth, Size.b(scope.a.b()) - strokeWidth)
                    val doubledStroke = strokeWidth * two
                    // fillArea is set when two strokes exceed Size.c. For example, a stroke of 15
                    // on 29 gives 30 > 29. Each outline route then treats the border as a filled
                    // shape.
                    val fillArea = doubledStroke > Size.c(scope.a.b())
                    // border.k0 turns the size and layout direction into an outline, and the
                    // outline's type selects the drawing route below.
                    val outline: Outline = border.k0.a(scope.a.b(), scope.a.getLayoutDirection(), scope)
                    if (outline is Outline.Generic) {
                        val brush = border.j0
                        if (fillArea) {
                            drawResult = scope.c(V0.o_2(15, outline, brush))
                        } else {
                            val colorFilter: BlendModeColorFilter?
                            val bitmapConfig: Int
                            // A solid-colour brush draws into a bitmap of config 1 and tints it
                            // with a filter built from the colour and mode 5. Other brushes use
                            // config 0 and no filter.
                            if (brush is SolidColor) {
                                val color = brush.a
                                val filter: ColorFilter
                                // From API 29 the platform filter comes from V0.n_2.a. Older
                                // releases build a PorterDuffColorFilter from the ARGB colour and
                                // the mapped mode.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    filter = V0.n_2.a.a(color, 5)
                                } else {
                                    val argb = color.toArgb()
                                    val mode = 5.toPorterDuffMode()
                                    filter = PorterDuffColorFilter(argb, mode)
                                }
                                colorFilter = BlendModeColorFilter(color, 5, filter)
                                bitmapConfig = 1
                            } else {
                                colorFilter = null
                                bitmapConfig = 0
                            }
                            val outlinePath: Path = outline.a
                            val pathBounds: Rect = (outlinePath as AndroidPath).c()
                            // The cache in h0 is created on first use, and its path is kept across
                            // cache rebuilds so no new Path is allocated each time.
                            if (border.h0 == null) {
                                border.h0 = Y.q_2()
                            }
                            val cache = border.h0!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = Path()
                                cache.d = borderPath
                            }
                            val borderPathImpl = borderPath as AndroidPath
                            // The reused path is reset before Path.b and f rebuild it from the
                            // outline's bounds and path, so no geometry from an earlier build
                            // survives.
                            borderPathImpl.g()
                            Path.b(borderPath, pathBounds)
                            borderPathImpl.f(borderPathImpl, outlinePath, 0)
                            val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                            // The bitmap size is each bounds dimension rounded up. Bounds whose
                            // d() is 100.2 and c() is 50 give IntSize(101, 50).
                            val pixelSize = IntSize(
                                Math.ceil(pathBounds.d().toDouble()).toFloat().toInt(),
                                Math.ceil(pathBounds.c().toDouble()).toFloat().toInt(),
                            )
                            val bitmapCache = border.h0!!
                            var imageBitmap = bitmapCache.a
                            var canvas = bitmapCache.b
                            // A cached bitmap whose config passes ImageBitmapConfig.a against 0 is
                            // accepted for either wanted config. Any other cached bitmap must
                            // equal bitmapConfig exactly.
                            val currentConfig: ImageBitmapConfig? = if (imageBitmap != null) ImageBitmapConfig(imageBitmap.a()) else null
                            val configMatches: Boolean
                            if (currentConfig == null || !ImageBitmapConfig.a(currentConfig.a, 0)) {
                                val existingConfig: ImageBitmapConfig? = if (imageBitmap != null) ImageBitmapConfig(imageBitmap.a()) else null
                                configMatches = existingConfig != null && bitmapConfig == existingConfig.a
                            } else {
                                configMatches = true
                            }
                            // A new bitmap is needed when none is cached, it is too small or its config does not fit.
                            if (imageBitmap == null || canvas == null ||
                                (pixelSize shr 32).toInt() > imageBitmap.a.width ||
                                (pixelSize and 0xffffffffL).toInt() > imageBitmap.a.height ||
                                !configMatches
                            ) {
                                // The packed IntSize keeps the width in the high 32 bits and the
                                // height in the low 32 bits. Both the size check above and this
                                // allocation unpack it that way.
                                imageBitmap = ImageBitmap((pixelSize shr 32).toInt(), (pixelSize and 0xffffffffL).toInt(), bitmapConfig)
                                bitmapCache.a = imageBitmap
                                canvas = Canvas(imageBitmap)
                                bitmapCache.b = canvas
                            }
                            // The CanvasDrawScope is cached with the bitmap and canvas and reused
                            // on later builds.
                            var drawScope = bitmapCache.c
                            if (drawScope == null) {
                                drawScope = CanvasDrawScope()
                                bitmapCache.c = drawScope
                            }
                            val drawSize = pixelSize.toSize()
                            val layoutDirection = scope.a.getLayoutDirection()
                            val drawParams = drawScope.a
                            // The draw scope's density, layout direction, canvas and size are
                            // saved here, pointed at the offscreen canvas, and restored after
                            // drawing, so the cached scope does not keep the offscreen setup.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas.l()
                            // Drawing into the bitmap happens between canvas.l() and canvas.t().
                            // This call, with Color.Black and the full drawSize, runs before the
                            // border is drawn.
                            DrawScope.B(drawScope, Color.Black, 0L, drawSize, 0.0F, null, 58)
                            // Translating by the negative bounds origin maps the outline's
                            // top-left corner to bitmap pixel (0, 0). The outer finally undoes the
                            // translation even if a draw throws.
                            val translateX = -pathBounds.a
                            val translateY = -pathBounds.b
                            val drawContext = drawScope.b
                            (drawContext.b as W.T_2).O(translateX, translateY)
                            try {
                                // The outline is stroked at twice the stroke width. Because the
                                // stroke is centred on the path, one stroke width of it lies on
                                // each side of the outline.
                                DrawScope.A0(drawScope, outline.a, brush, 0.0F, Stroke(doubledStroke, 0.0F, 0, 0, 30), 52)
                                val width = Size.d(drawScope.b())
                                val one = 1.0F
                                // Scaling by (w + 1) / w and (h + 1) / h around the pivot enlarges
                                // the path by about one pixel per axis; a width of 100 scales by
                                // 1.01.
                                val scaleX = (width + one) / Size.d(drawScope.b())
                                val scaleY = (Size.b(drawScope.b()) + one) / Size.b(drawScope.b())
                                val pivot = drawScope.p0()
                                // The canvas is saved through p().l() and restored in the finally
                                // block, and N puts back the saved size, so the scale ends before
                                // the translation is undone.
                                val savedSize = drawContext.v()
                                drawContext.p().l()
                                try {
                                    (drawContext.b as W.T_2).y(scaleX, scaleY, pivot)
                                    DrawScope.A0(drawScope, borderPath, brush, 0.0F, null, 28)
                                } finally {
                                    drawContext.p().t()
                                    drawContext.N(savedSize)
                                }
                            } finally {
                                (drawContext.b as W.T_2).O(-translateX, -translateY)
                            }
                            canvas.t()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // prepareToDraw on the backing Android bitmap lets the platform build
                            // its drawing caches before the first draw.
                            imageBitmap.a.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            // The finished bitmap travels in a Ref into the Y.s_2 result, together
                            // with the bounds, pixel size and colour filter.
                            drawResult = scope.c(Y.s_2(pathBounds, bitmapRef, pixelSize, colorFilter, 0))
                        }
                    } else if (outline is Outline.Rounded) {
                        val brush = border.j0
                        val roundRect: RoundRect = outline.a
                        // When a_2.H(roundRect) holds, Y.t_2 draws the border directly using the e
                        // corner radius and the stroke values. Otherwise a path is built from the
                        // rounded rect.
                        if (android.support.v4.media.session.a_2.H(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = Stroke(strokeWidth, 0.0F, 0, 0, 30)
                            drawResult = scope.c(Y.t_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                        } else {
                            if (border.h0 == null) {
                                border.h0 = Y.q_2()
                            }
                            val cache = border.h0!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = Path()
                                cache.d = borderPath
                            }
                            val roundPath = borderPath as AndroidPath
                            roundPath.g()
                            Path.a(roundPath, roundRect)
                            // Without fillArea, an inner rounded rect is built and combined with
                            // the outer path through f(..., 0). It is inset by the stroke width
                            // and each corner radius is shrunk by the stroke. With fillArea the
                            // outer rounded rect alone is drawn.
                            if (!fillArea) {
                                val innerPath = Path()
                                // The inner right and bottom are b() and a() minus the stroke,
                                // while the inner left and top equal the stroke; b() of 100 with a
                                // stroke of 4 gives an inner right of 96. The shrunk g corner is
                                // passed before the h corner.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val firstCorner = roundRect.e.shrink(strokeWidth)
                                val secondCorner = roundRect.f.shrink(strokeWidth)
                                val fourthCorner = roundRect.h.shrink(strokeWidth)
                                val thirdCorner = roundRect.g.shrink(strokeWidth)
                                Path.a(
                                    innerPath,
                                    RoundRect(strokeWidth, strokeWidth, innerRight, innerBottom, firstCorner, secondCorner, thirdCorner, fourthCorner),
                                )
                                roundPath.f(roundPath, innerPath, 0)
                            }
                            drawResult = scope.c(V0.o_2(16, roundPath, brush))
                        }
                    } else {
                        // Any outline other than Generic, Rounded or Rectangle throws the value
                        // built by Bg.b_2.
                        if (outline !is Outline.Rectangle) {
                            throw Bg.b_2(false)
                        }
                        val brush = border.j0
                        // When fillArea is set, the rectangle is filled from the origin over the
                        // full size. Otherwise it is stroked using the half-stroke inset and the
                        // reduced size computed above.
                        val offset = if (fillArea) 0L else topLeft
                        val rectSize = if (fillArea) scope.a.b() else borderSize
                        val style: DrawStyle = if (fillArea) Fill.a else Stroke(strokeWidth, 0.0F, 0, 0, 30)
                        drawResult = scope.c(W.G_2(brush, offset, rectSize, style, 1))
                    }
                } else {
                    drawResult = scope.c(Y.r_2.b)
                }
                return drawResult
            }
            22 -> {
                val clickable: Y.j_2 = captured as Y.x_2
                // The m0 callback runs only while l0 is true; otherwise the call has no effect.
                if (clickable.l0) {
                    clickable.m0.invoke()
                }
                return Unit
            }
            23 -> {
                // Adds the delta and the leftover fraction e to the current value and clamps the
                // sum to 0..d. Only the whole-pixel part is applied, and the rest is kept in e.
                // For example, value 10, e 0.3, delta 2.4 and max 100 give a target of 12.7; 2.7
                // is consumed and rounded to 3, the value becomes 13, e becomes -0.3, and 2.4 is
                // returned.
                val delta = (p1 as Number).toFloat()
                val scrollState = captured as ScrollState
                val target = scrollState.a.o() + delta + scrollState.e
                val clamped = target.coerceIn(0.0F, scrollState.d.o().toFloat())
                val changed = target != clamped
                val value: MutableIntState = scrollState.a
                val consumed = clamped - value.o()
                val rounded = Math.round(consumed)
                value.p(value.o() + rounded)
                scrollState.e = consumed - rounded
                // Only a clamped scroll reports less than the delta. Value 95, delta 10 and max
                // 100 consume and return 5, so the caller sees how much was used.
                return if (changed) consumed else delta
            }
            24 -> {
                val link = p1 as MobileDeepLink
                (captured as RouteDetailActivity).handleEvent(DeepLinkEvent(link))
                return Unit
            }
            25 -> {
                val position = (p1 as Offset).a
                // The offset's packed value is converted by Z.l_2 and stored through the captured
                // object's a.
                val value = Z.l_2(position)
                (captured as Z.n_2).a.setValue(value)
                return Unit
            }
            26 -> {
                val vm = p1 as BaseViewModel
                // This branch only works when the view model is a PaymentDetailViewModel. The cost
                // rows come from the activity's effectiveCostsDetails.
                val viewModel = vm as PaymentDetailViewModel
                val activity = captured as PaymentDetailActivity
                val costsDetails = activity.effectiveCostsDetails
                val paymentItems = viewModel.paymentItems
                val costItems = viewModel.costItems
                var shown: Unit? = null
                if (costsDetails != null) {
                    val items = ArrayList<PaymentSummaryItem>()
                    items.addAll(
                        costsDetails.items.map { price ->
                            PaymentSummaryItem(price.label, PriceFormatter.format(price.price, true))
                        },
                    )
                    // The total row comes last, with its prices joined one per line, so two prices
                    // give a two-line total.
                    val total = costsDetails.total
                    val totalLabel = total.label
                    val totalText = total.prices.map { price -> PriceFormatter.format(price, true) }.joinToString("\n")
                    items.add(PaymentSummaryItem(totalLabel, totalText, isTotal = true))
                    costItems.j(items)
                    // Each payment row carries an optional formatted date, and is marked failed
                    // when its state is FAILED.
                    paymentItems.j(
                        costsDetails.payments.map { payment ->
                            val label = payment.label
                            val amount = PriceFormatter.format(payment.price, true)
                            val date = payment.date?.let { DateFormatting.format(DateFormatting.DEFAULT, it) }
                            val failed = payment.state == LabeledPayment.State.FAILED
                            PaymentSummaryItem(label, amount, date, isFailed = failed)
                        },
                    )
                    // FailedPaymentTask is launched only when at least one payment has failed.
                    val hasFailedPayment = costsDetails.payments.any { it.state == LabeledPayment.State.FAILED }
                    viewModel.hasFailedPayment.j(hasFailedPayment)
                    if (hasFailedPayment) {
                        viewModel.viewModelScope.launch(block = FailedPaymentTask(viewModel, null) as suspend CoroutineScope.() -> Unit)
                    }
                    shown = Unit
                }
                // Without costs details the activity is finished, and the observers below are
                // still registered.
                if (shown == null) {
                    activity.finish()
                }
                // Both lists are observed with the activity as lifecycle owner. The number passed
                // to PaymentItemsObserver selects its variant: 0 for the cost list and 1 for the
                // payment list.
                costItems.observe(activity, PaymentItemsObserver(activity, 0))
                paymentItems.observe(activity, PaymentItemsObserver(activity, 1))
                return Unit
            }
            27 -> {
                val annotation = p1 as ReflectJavaAnnotation
                val context = captured as LazyJavaAnnotations
                // Maps one reflected annotation through JavaAnnotationMapper.b, using the captured
                // annotations' a and c fields as context.
                return JavaAnnotationMapper.b(context.a, annotation, context.c)
            }
            28 -> {
                val typeParameter = p1 as ReflectJavaTypeParameter
                val resolver = captured as Ch.c_2
                // A type parameter missing from resolver.e gives null. A found one gets a child
                // context whose default qualifiers come from the owner's annotations, at position
                // b + index; a b of 2 and an index of 1 give 3.
                val index = (resolver.e as LinkedHashMap<ReflectJavaTypeParameter, Int?>)[typeParameter]
                var result: Any? = null
                if (index != null) {
                    val context = resolver.c as L4.h_2
                    val components = context.a as Zj.a_2
                    val qualifiers = context.c as Lazy<*>
                    val childContext = L4.h_2(components, resolver, qualifiers)
                    val owner = resolver.d_3 as DeclarationDescriptor
                    val annotatedContext = ContextKt.copyWithNewDefaultTypeQualifiers(childContext, owner.getAnnotations())
                    val position = resolver.b + index
                    result = ak.F_2(annotatedContext, typeParameter, position, owner)
                }
                return result
            }
            else -> {
                // Any kind not matched above, including negative numbers, stores the coordinates
                // into w0.k0 of the captured object.
                val coordinates = p1 as LayoutCoordinates
                (captured as app.lambda.I0_2).w0.k0 = coordinates
                return Unit
            }
        }
    }
}
