/*
 * Bundles many unrelated one-argument callbacks into one class. The id chosen at construction
 * selects which branch of invoke runs. first and second hold the two values that branch needs, and
 * are cast back to the expected types on every call. The branches cover layout placement,
 * completing futures from coroutine results, animation transitions and disposable effects, a
 * preference toggle, drawing, pointer velocity and scroll deltas, and reflection-based lookup of
 * class descriptors. Each id must be paired with values of the types its branch casts to, because
 * a mismatch only surfaces as a ClassCastException when invoke runs. Side-effect branches return
 * Unit, while the others return a spec, dispose result, list or descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.colorspace

import android.os.CancellationSignal
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.MediatorLiveData
import app.account.DisposeAction
import app.adapters.AdapterMaker
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.InfiniteTransition
import app.animation.Entry3
import app.animation.Entry4
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import app.animation.Wrap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.components.ResolverComponents
import app.concurrent.Resolver
import app.store.Container
import app.coroutine.Bridge
import kotlinx.coroutines.CoroutineScope as BridgeCoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.descriptors.Descriptor
import app.descriptors.Descriptor2
import app.details.DetailState
import app.drawing.Dispatcher
import app.errors.Preconditions
import app.events.Event
import app.events.EventChannel
import app.favorites.ReloadLambda
import app.favorites.TspAreaRepository
import app.registry.ComposeHelpers
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.geometry.Offset
import app.gestures.Config
import app.gestures.Entry5
import app.gestures.Holder7
import app.gestures.Holder8
import app.gestures.Holder9
import app.gestures.Offset2
import app.gestures.Orientation
import app.gestures.Scroll
import app.gestures.Sink2
import app.gestures.Velocity2
import app.state2.UiHelpers
import app.io.Finder2
import app.io.KeyPart
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import androidx.compose.ui.layout.Placeable
import app.booking.format.LegListLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.loader.UiComposeResolverFactory
import app.loading.SourceKind
import app.location3.LocationOverview
import app.lookup.FeatureList
import app.map4.MapOptionSectionContent
import app.map4.UiLambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import app.names.ClassIdentifier
import app.names.JvmName
import app.node.Scope
import app.dispatch9.ConfigLocals
import androidx.compose.ui.platform.ViewConfiguration
import app.pointer.Pointer
import app.state.reduce.Accumulator
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import app.resolve.ClassContextFactory
import app.resolve.Flags2
import app.resolve.Flags3
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import app.resolve.Holder13
import app.resolve.Request
import app.resolve.TypeResolutionContext
import app.results.ExtrasHolder
import app.selectors.Selector
import app.selectors.SelectorMode
import app.selectors.SelectorStyle
import app.map3.SettingItem
import androidx.compose.animation.ContentTransform
import app.state.Holder6
import app.state.Lookup
import app.state.Provider
import androidx.compose.animation.SizeTransform
import app.storage.LazyValue
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import app.synthetic.Visitor
import app.ui.lambda.StringUtils
import app.tracking.AxisTracker
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import app.ui.lifecycle2.EffectResultEmpty
import androidx.compose.ui.unit.IntSize
import ui.units.PackedOffset
import app.units.PackedVelocity
import androidx.compose.runtime.collection.MutableVector
import com.quavatra.biz.api.msc.model.Tsp
import com.google.firebase.components.AppUtils
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import java.util.concurrent.CancellationException
import kotlin.collections.build
import kotlin.collections.createListBuilder
import kotlin.collections.fill
import kotlin.collections.listOf
import kotlin.collections.throwIndexOverflow
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared one-argument function; [id] selects the behaviour and [first] / [second]
 * hold the captured values.
 */
class DispatchLambda(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Wraps a two-argument function as branch 10, with Float.VectorConverter as the converter, so
     * the function receives the animation value and its velocity converted back through that
     * converter's fromVector.
     */
    constructor(function: Function2<*, *, *>) : this(10, function, Float.VectorConverter)

    /**
     * The runtime type of p1 depends on id, and each branch casts it before use; ids outside
     * 0..28, including negative ones, fall through to the else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val target = p1 as Placeable.PlacementScope
                val scope = second as ViewStateHolder
                // Places the captured Placeable at the origin, using the holder's layerBlock for
                // its graphics layer; branches 0 and 1 differ only in the holder type they read
                // the block from.
                Placeable.PlacementScope.placeWithLayer(target, first as Placeable, 0, 0, scope.layerBlock, 4)
                return Unit
            }
            1 -> {
                val target = p1 as Placeable.PlacementScope
                val scope = second as ViewModelHolder
                Placeable.PlacementScope.placeWithLayer(target, first as Placeable, 0, 0, scope.layerBlock, 4)
                return Unit
            }
            2 -> {
                // Completion handler: a null cause means the coroutine finished normally, and any
                // non-null cause settles the Resolver as cancelled or failed.
                val cause = p1 as Throwable?
                val action = first as Resolver
                if (cause != null) {
                    // CancellationException is reported through setCancelled rather than
                    // setException, so a cancelled coroutine is never recorded as an error.
                    if (cause is CancellationException) {
                        action.setCancelled()
                    } else {
                        action.setException(cause)
                    }
                } else {
                    // Reached only when the cause is null, and the Bridge's completed value
                    // becomes the Resolver's result.
                    action.set((second as Bridge).getCompleted())
                }
                return Unit
            }
            3 -> {
                val content = p1 as Placeable.PlacementScope
                // The z-index is read from the ContentTransform on every placement pass, so
                // changes to it take effect on the next layout.
                val zIndex = (second as ContentTransform).zIndex.floatValue()
                val position = IntOffset(0, 0)
                val receiver = first as Placeable
                // beforePlace must run before placeAt on the same scope and placeable.
                Placeable.PlacementScope.beforePlace(content, receiver)
                // The base position is zero, so the placeable lands exactly at its own offset; for
                // example, an offset of (5, 3) places it at (5, 3).
                receiver.placeAt(
                    PackedOffset.plus(position, receiver.offset),
                    zIndex,
                    null
                )
                return Unit
            }
            4 -> {
                // Chooses the animation spec for a size change between the segment's initial and
                // target states, using sizes recorded per state in the Lookup's map.
                val segment = p1 as Transition.Segment
                val scope = first as Lookup
                val initialState = scope.sizes.get(segment.initialState()) as State?
                val initialSize = if (initialState != null) (initialState.value as IntSize).packedValue else 0L
                val key = segment.targetState()
                val state2 = scope.sizes.get(key) as State?
                val state2Size = if (state2 != null) (state2.value as IntSize).packedValue else 0L
                // If no SizeTransform is set, or its transform returns null, the fixed spring
                // below is used instead.
                val callback = (second as Provider).style.value as SizeTransform?
                if (callback != null) {
                    val result = callback
                        .transform(IntSize(initialSize), IntSize(state2Size)) as FiniteAnimationSpec?
                    if (result != null) return result
                }
                return spring(0.0f, 7, null)
            }
            5 -> {
                // Toggles one Tsp id in the stored allowlist: true adds the id and false removes
                // it.
                val isSelected = p1 as Boolean
                val host = first as TspAreaRepository
                val selected =
                    (host.allowlist() as Collection<*>).toMutableList() as ArrayList<Any?>
                val tsp = second as Tsp
                // Adding an id that is already present duplicates it in the list, but toSet
                // collapses the duplicate. Removing an absent id leaves the list unchanged.
                if (isSelected) selected.add(tsp.id) else selected.remove(tsp.id)
                val updatedSet = selected.toSet()
                // SharedPreferences.Editor.apply updates the in-memory preferences at once and
                // writes to disk asynchronously.
                host.store.prefs.edit().putStringSet("tsp_area_allowlist_booking_detail", updatedSet as Set<String>).apply()
                // The reload task is scheduled only after the new set has been put into
                // preferences.
                AppUtils.runTask(ReloadLambda(host, null))
                return Unit
            }
            6 -> {
                // Any Number is narrowed to Int before being passed, together with the captured
                // list, to the callback.
                val selectedIndex = (p1 as Number).toInt()
                (first as Function2<List<*>, Int, Unit>).invoke(second as List<*>, selectedIndex)
                return Unit
            }
            7 -> {
                val checked = p1 as Boolean
                val item = second as SettingItem
                (first as Function2<Boolean, SettingItem, Unit>).invoke(checked, item)
                return Unit
            }
            8 -> {
                // Emits one items block per map entry, in the map's iteration order. The item
                // count is the size of that entry's list, and the section index is passed to the
                // content lambda.
                val rating = p1 as LazyListScope
                val totalCount = first as Map<*, *>
                var index = 0
                for (entry in totalCount.entries) {
                    // The index counter wraps negative after Int.MAX_VALUE entries, and the check
                    // below then throws instead of passing a negative section index.
                    val currentIndex = index++
                    if (currentIndex < 0) throwIndexOverflow()

                    val itemsList = entry.value as List<*>
                    val size = itemsList.size
                    val contentTypes = LegListLambda(18, itemsList)
                    val mapperLambda = second as UiLambda
                    val callback =
                        MapOptionSectionContent(currentIndex, 0, itemsList, entry, totalCount, mapperLambda)

                    // A null key function makes the lazy list key these items by position.
                    rating.items(
                        size,
                        null,
                        contentTypes,
                        composableLambdaInstance(-1091073711, true, callback)
                    )
                }
                return Unit
            }
            9 -> {
                // Registers the animation state with the infinite transition and marks the
                // transition active. The returned DisposeAction, built from the same pair, serves
                // as the effect's dispose result.
                val scope = p1 as DisposableEffectScope
                val state = first as InfiniteTransition
                val observer = second as InfiniteTransition.TransitionAnimationState
                state.entries.add(observer)
                state.active.value = true

                return DisposeAction(4, state, observer)
            }
            10 -> {
                // Reports the current animation value together with the velocity vector converted
                // back to the value type; for example, with Float.VectorConverter the velocity
                // arrives as a Float.
                val change = p1 as AnimationScope
                val before = change.valueState.value
                val f2 = second as TwoWayConverter
                val f3 = change.velocityVector
                (first as Function2<Any?, Any?, Unit>).invoke(
                    before,
                    f2.fromVector.invoke(f3)
                )
                return Unit
            }
            11 -> {
                val scope = p1 as DisposableEffectScope
                (first as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = Wrap(second as Transition, null) as suspend CoroutineScope.() -> Unit)
                return EffectResultEmpty(2)
            }
            12 -> {
                val scope = p1 as DisposableEffectScope
                val state = first as Transition
                val observer = second as Transition
                // Attaches the second transition as a child of the first, and returns a dispose
                // action for the same pair.
                state.childTransitions.add(observer)
                return DisposeAction(5, state, observer)
            }
            13 -> {
                val scope = p1 as DisposableEffectScope
                val state = first as Transition
                val observer = second as Entry3
                // Returns the dispose action for the transition and entry directly, with no
                // registration step in this branch.
                return DisposeAction(6, state, observer)
            }

            14 -> {
                val scope = p1 as DisposableEffectScope
                val state = first as Transition
                val observer = second as Entry4
                // Adds the entry to the transition's animations, and returns a dispose action
                // built from the same pair.
                state.animations.add(observer)
                return DisposeAction(7, state, observer)
            }
            15 -> {
                val receiver = p1 as Scope
                // Content is drawn first, so the brush fill is painted on top of it. Branch 15
                // passes the holder's shape, while branch 16 passes the Holder5 itself.
                receiver.drawContent()
                val bVar = first as Holder4
                val dVar = second as Brush
                Dispatcher.drawBrush(receiver, bVar.shape, dVar, 0.0f, null, 60)
                return Unit
            }
            16 -> {
                val receiver2 = p1 as Scope
                receiver2.drawContent()
                val bVar2 = first as Holder5
                val dVar2 = second as Brush
                Dispatcher.drawBrush(receiver2, bVar2, dVar2, 0.0f, null, 60)
                return Unit
            }
            17 -> {
                val e = p1 as Throwable?
                (first as EventChannel).remove(second as Event)
                return Unit
            }
            18 -> {
                val params = p1 as LocationOverview
                (first as LocationOverview.() -> Unit)
                    .invoke(second as LocationOverview)
                return Unit
            }
            19 -> {
                p1 as Throwable?
                ((first as Holder6).entries as MutableVector).remove(second as Entry5)
                return Unit
            }
            20 -> {
                // Handles the end of a drag. It first adds the final pointer change to the
                // tracker, then computes a fling velocity bounded by the view configuration's
                // maximum, and finally resets the tracker for the next gesture.
                val pointer = p1 as Pointer
                val pair2 = first as VelocityTracker
                UiHelpers.addChange(pair2, pointer)

                val scope = second as Holder7
                val maxVelocity =
                    (scope.currentValueOf(ConfigLocals.viewConfiguration) as ViewConfiguration).maxVelocity()

                // Both axes share the same maximum; for example, a maxVelocity of 8000 packs as
                // (8000, 8000).
                val maximumVelocity = FeatureList.pack(maxVelocity, maxVelocity)

                // Both components must be strictly positive. Zero, negative and NaN all fail this
                // comparison and end in the precondition failure below.
                if (PackedVelocity.x(maximumVelocity) > 0f && PackedVelocity.y(maximumVelocity) > 0f) {
                    val startVx = PackedVelocity.x(maximumVelocity)
                    val xTracker = pair2.xTracker as AxisTracker
                    val vx = xTracker.velocity(startVx)

                    val startVy = PackedVelocity.y(maximumVelocity)
                    val yTracker = pair2.yTracker as AxisTracker
                    val vy = yTracker.velocity(startVy)

                    val pointerVelocity = FeatureList.pack(vx, vy)

                    // Clearing the samples, indexes and timestamp makes the next gesture start
                    // from an empty history.
                    xTracker.samples.fill(null)
                    xTracker.index = 0

                    yTracker.samples.fill(null)
                    yTracker.index = 0

                    pair2.timestamp = 0L

                    // The trackers are already reset when this returns, so a missing fling channel
                    // still clears the gesture state.
                    val flingChannel = scope.flingChannel ?: return Unit

                    // NaN components are sent as zero
                    val safeVx =
                        if (PackedVelocity.x(pointerVelocity).isNaN()) 0.0f else PackedVelocity.x(pointerVelocity)
                    val safeVy =
                        if (PackedVelocity.y(pointerVelocity).isNaN()) 0.0f else PackedVelocity.y(pointerVelocity)

                    // The sent velocity is never NaN on either axis, because of the substitution
                    // above.
                    flingChannel.trySend(Velocity2(FeatureList.pack(safeVx, safeVy)))

                    return Unit
                }

                Preconditions.fail("maximumVelocity should be a positive value. You specified=${PackedVelocity.describe(maximumVelocity)}")
                throw NullPointerException()
            }
            21 -> {
                // Converts a 2D drag offset into a single scroll amount along the configured axis.
                val offset = p1 as Offset2
                val scrollDelegate = second as Scroll

                val scrollAxisValue = if (scrollDelegate.reverseDirection) -1.0f else 1.0f
                // Reverse direction negates both components; for example, (10, -4) becomes (-10,
                // 4), and a vertical orientation then scrolls by 4.
                val reversedOffset = Offset.times(scrollAxisValue, offset.packedValue)

                val isVertical = scrollDelegate.orientation == Orientation.Vertical
                val nestedScrollSource = if (isVertical) {
                    Offset.y(reversedOffset)
                } else {
                    Offset.x(reversedOffset)
                }

                (first as Sink2).scrollBy(nestedScrollSource)
                return Unit
            }
            22 -> {
                val x = p1 as Offset2
                // Horizontal and vertical orientations build the delta with different flags passed
                // to Offset.copy of the incoming offset.
                val isHorizontal = (second as Config).orientation == Orientation.Horizontal

                val _v = if (isHorizontal) {
                    Offset.copy(0f, 0f, 1, x.packedValue)
                } else {
                    Offset.copy(0f, 0f, 2, x.packedValue)
                }

                val delegatingNode = (first as Holder8).config
                // The scroll source is set before either path below reads it.
                delegatingNode.scrollSource = 1
                val parentNode = delegatingNode.overscroll

                // Overscroll is applied only when an overscroll handler exists and the state can
                // scroll in at least one direction. Otherwise the delta goes straight to
                // dispatchScroll.
                if (parentNode != null && (delegatingNode.scrollState.canScrollForward() || delegatingNode.scrollState.canScrollBackward())) {
                    parentNode.applyToScroll(_v, delegatingNode.scrollSource, delegatingNode.performScroll)
                } else {
                    val config = delegatingNode.scrollScope
                    Config.dispatchScroll(delegatingNode, config, _v, 1)
                }
                return Unit
            }
            23 -> {
                (p1 as Number).toLong()
                val holder = first as Holder9
                val overscrollDelta = holder.pendingDelta
                // The pending delta is cleared before the callback runs, so any delta added during
                // the callback is kept for the next frame. For example, a pending 12.5 is passed
                // as 12.5 and the holder is left at 0.
                holder.pendingDelta = 0f

                (second as Function1<Float, Unit>).invoke(overscrollDelta)
                return Unit
            }
            24 -> {
                // Cancels the optional CancellationSignal, if one is present, and the Job,
                // whatever the cause is.
                val e = p1 as Throwable?
                (first as CancellationSignal?)?.cancel()
                (second as Job).cancel(null)
                return Unit
            }
            25 -> {
                // Looks up members by name. If the captured descriptor itself has that name, the
                // result is just that descriptor; otherwise it is the context's named members
                // followed by its extra named members.
                val it = p1 as JvmName
                val bVar3 = first as Descriptor
                return if (bVar3.name == it) {
                    listOf(bVar3)
                } else {
                    val composeUtils5 = second as TypeResolutionContext
                    TypeResolutionContext.membersNamed(composeUtils5, it).plus(
                        TypeResolutionContext.extraMembersNamed(composeUtils5, it)
                    )
                }
            }
            // Resolves a nested class by name, checking three sources in order: inner class names
            // loaded through the class loader, generated class names from the synthetic-part
            // visitor, and Java class entries. It returns null when none yields a class.
            26 -> {
                val fqName = p1 as JvmName
                val useCase = first as TypeResolutionContext
                val isInnerClass = (useCase.innerClassNames.invoke() as Set<*>).contains(fqName)
                val dayOfWeekFormatter2 = second as Container
                return if (isInnerClass) {
                    val components = dayOfWeekFormatter2.components as ResolverComponents
                    val finder = components.classFinder as ReflectJavaClassFinder
                    val source = DescriptorUtilsKt.getClassId(useCase.owner)
                    // The owner must have a class id; the requested name is appended to it as a
                    // nested class.
                    val virtualFile = source!!.createNested(fqName)
                    val packageFqName = virtualFile.packageFqName()
                    // Nested separators become '$' to form the JVM binary name; for example,
                    // package a.b with relative name Outer.Inner gives "a.b.Outer$Inner", while
                    // the root package gives "Outer$Inner".
                    val className = StringUtils.replace(virtualFile.relativeClassName().asString(), '.', '$')
                    val actualFqName = if (packageFqName.isRoot()) {
                        className
                    } else {
                        "${packageFqName.asString()}.$className"
                    }
                    val loadedClass =
                        UiComposeResolverFactory.tryLoadClass(finder.classLoader as ClassLoader, actualFqName)
                    // A failed class load yields null, and so does the whole branch.
                    val reference = if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                    reference?.let {
                        LazyJavaClassDescriptor(dayOfWeekFormatter2, useCase.owner, it, null)
                    }
                } else {
                    if ((useCase.generatedClassNames.invoke() as Set<*>).contains(
                            fqName
                        )
                    ) {
                        val dayOfWeekFormatter3 = createListBuilder()
                        val components2 = dayOfWeekFormatter2.components as ResolverComponents
                        val visitor = components2.syntheticParts as Visitor
                        visitor.collectGenerated(
                            dayOfWeekFormatter2,
                            useCase.owner,
                            fqName,
                            dayOfWeekFormatter3
                        )
                        val descriptor =
                            build(dayOfWeekFormatter3)
                        // Accepts exactly one generated class: none gives null, and several throw
                        // with the list in the message.
                        when (descriptor.count()) {
                            0 -> null
                            1 -> descriptor.single() as ClassDescriptor
                            else -> throw IllegalStateException(
                                ("Multiple classes with same name are generated: ${descriptor}").toString()
                            )
                        }
                    } else {
                        val javaClass = (useCase.entriesByName.invoke() as Map<*, *>)[(fqName)] as JavaClass?
                        if (javaClass != null) {
                            val components3 = dayOfWeekFormatter2.components as ResolverComponents
                            val deserializer = components3.storageManager as StorageManager
                            val lazyJavaStaticClassScope = ClassContextFactory(useCase, 2)
                            // The type-parameter resolver is computed through the lock-based
                            // storage manager from a ClassContextFactory for this context.
                            val typeParameterResolver =
                                LazyValue(deserializer as LockBasedStorageManager, lazyJavaStaticClassScope)
                            val deserializer2 = components3.storageManager as StorageManager
                            val teleporter = UiComposeResolverFactory.resolveAnnotations(
                                dayOfWeekFormatter2,
                                javaClass
                            )
                            val componentResolver =
                                (components3.sourceElements as JavaSourceElementFactory).sourceFor(javaClass)

                            // Builds the descriptor from the owner, the name, the resolver, the
                            // resolved annotations and the class's source element.
                            Descriptor2.create(
                                deserializer2,
                                useCase.owner,
                                fqName,
                                typeParameterResolver,
                                teleporter,
                                componentResolver
                            )
                        } else null
                    }
                }
            }

            27 -> {
                // Finds a top-level class in this package by name. It first looks for a Kotlin
                // binary class, either through the requested Java type's class loader or through
                // the Kotlin class finder by class id. Depending on the result, it deserializes
                // that class, returns null, or falls back to a Java class descriptor.
                val path = p1 as Request
                val state = first as LazyJavaPackageScope
                val classId =
                    ClassIdentifier(state.packageFragment.fqName, path.name)
                val container = second as Container
                val requestedJavaType = path.javaType
                val imported: ExtrasHolder? = if (requestedJavaType != null) {
                    val templateResolver =
                        container.components as ResolverComponents
                    val parentKotlinClass =
                        templateResolver.kotlinClassFinder as KotlinClassFinder
                    val metadataVersion = LazyJavaPackageScope.metadataVersion(state)
                    val loadedClass = UiComposeResolverFactory.tryLoadClass(
                        parentKotlinClass.classLoader as ClassLoader,
                        requestedJavaType.fqName().asString()
                    )
                    if (loadedClass != null) {
                        val dayOfWeekFormatter = ReflectKotlinClass.Factory.create(loadedClass)
                        if (dayOfWeekFormatter != null) {
                            ExtrasHolder(dayOfWeekFormatter, 20)
                        } else null
                    } else null
                } else {
                    ((container.components as ResolverComponents).kotlinClassFinder as KotlinClassFinder).find(
                        classId,
                        LazyJavaPackageScope.metadataVersion(state)
                    )
                }
                val relativePath: ReflectKotlinClass? =
                    imported?.value as ReflectKotlinClass?

                val compClassId: ClassIdentifier? = if (relativePath != null) {
                    ReflectClassUtilKt.getClassId(relativePath.klass)
                } else null

                // A Kotlin class found as nested (its relative name has a non-root parent) or as
                // local gives null, so only top-level classes resolve here.
                if (compClassId != null &&
                    (!compClassId.relative.parent().isRoot() || compClassId.isLocal)
                ) {
                    return null
                }

                val trueVirtualFile: FeatureList =
                    if (relativePath == null) {
                        Flags3.instance
                    } else {
                        // Header kinds other than CLASS, such as file facades, map to Flags2,
                        // which resolves to null below.
                        when (relativePath.header.kind as KotlinClassHeader.Kind?) {
                            KotlinClassHeader.Kind.CLASS -> {
                                val _finder =
                                    (state.container.components as ResolverComponents).deserializedResolver as Finder2
                                val m = _finder.readClassData(relativePath)
                                val f =
                                    m?.let {
                                        val binText = _finder.components()
                                        val classId = ReflectClassUtilKt.getClassId(relativePath.klass)
                                        binText.classDeserializer.deserialize(classId, it)
                                    }
                                // Missing class data or a failed deserialization falls back to
                                // Flags3, the same as when no Kotlin class was found.
                                f?.let { it2 -> Holder13(it2) } ?: Flags3.instance
                            }

                            else -> {
                                Flags2.instance
                            }
                        }
                    }

                val virtualFile: Any? = when (trueVirtualFile) {
                    is Holder13 -> {
                        trueVirtualFile.descriptor
                    }

                    is Flags2 -> {
                        null
                    }

                    is Flags3 -> {
                        // The Java fallback uses the requested Java type when there is one;
                        // otherwise it loads the class by its binary name built from the class id.
                        val javaTargetRef = requestedJavaType ?: run {
                            val resolverComponents2 =
                                container.components as ResolverComponents
                            val dayOfWeekFormatter2 = resolverComponents2.classFinder as ReflectJavaClassFinder
                            val packageFqName2 = classId.packageFqName()
                            val className =
                                StringUtils.replace(classId.relativeClassName().asString(), '.', '$')
                            val actualFqName = if (!packageFqName2.isRoot()) {
                                "${packageFqName2.asString()}.$className"
                            } else {
                                className
                            }
                            val loadedClass = UiComposeResolverFactory.tryLoadClass(
                                dayOfWeekFormatter2.classLoader as ClassLoader,
                                actualFqName
                            )
                            if (loadedClass != null) ReflectJavaClass(loadedClass) else null
                        }
                        if (SourceKind.BINARY == null) {
                            val builder = StringBuilder()
                                .append("Couldn't find kotlin binary class for light class created by kotlin binary file\n")
                                .append("JavaClass: $javaTargetRef\n")
                                .append("ClassId: $classId\n")
                                .append("findKotlinClass(JavaClass) = ")
                            val kotlinClassFinder =
                                (container.components as ResolverComponents).kotlinClassFinder as KotlinClassFinder
                            val metadataVersion = LazyJavaPackageScope.metadataVersion(state)
                            val javaClassLoaded = UiComposeResolverFactory.tryLoadClass(
                                kotlinClassFinder.classLoader as ClassLoader,
                                javaTargetRef!!.fqName().asString()
                            )
                            val foundByJavaClass = javaClassLoaded?.let { ReflectKotlinClass.Factory.create(it) }
                                ?.let { ExtrasHolder(it, 20) }
                            builder
                                .append(foundByJavaClass?.value as ReflectKotlinClass?)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(
                                    ComposeHelpers.findKotlinClass(
                                        (container.components as ResolverComponents).kotlinClassFinder as KotlinClassFinder,
                                        classId,
                                        LazyJavaPackageScope.metadataVersion(state)
                                    )
                                )
                                .append('\n')
                            throw IllegalStateException(builder.toString())
                        }

                        if (javaTargetRef != null) {
                            val fqName = javaTargetRef.fqName()
                            // Only a class whose direct parent is this package is accepted; for
                            // package a.b, the class a.b.C resolves, while a.b.C.D and a.c.C give
                            // null.
                            if (!fqName.isRoot() && fqName.parent() == state.packageFragment.fqName) {
                                LazyJavaClassDescriptor(
                                    container,
                                    state.packageFragment,
                                    javaTargetRef,
                                    null
                                )
                            } else null
                        } else null
                    }
                }
                return virtualFile
            }
            28 -> {
                val input = p1 as Any?
                val state = (second as Function1<Any?, Any?>).invoke(input)
                val holder = first as MediatorLiveData<Any?>
                holder.value = state
                return Unit
            }
            else -> {
                // Every other id, including negative ones, stores the captured list and detail
                // state in the accumulator. Each is stored under its own key, formed by combining
                // the root key part with the items or details selector.
                val biFunction = p1 as Accumulator
                val baseKey = KeyPart(20, Selector.root, SelectorMode.standard)
                biFunction.put(
                    AppUtils.combine(
                        baseKey,
                        AdapterMaker(20, Selector.items, SelectorStyle.forItems)
                    ),
                    first as List<*>
                )
                biFunction.put(
                    AppUtils.combine(
                        baseKey,
                        AdapterMaker(20, Selector.details, SelectorStyle.forDetails)
                    ),
                    second as DetailState
                )
                return Unit
            }

        }
    }
}
