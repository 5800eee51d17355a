/*
 * Keeps one small holder whose kind, state, payload and failed fields take on a different role
 * depending on which constructor built it. The methods cast state and payload to whatever that
 * role stored. The roles are: a depth-checked node set, a logger cache with a shared queue, change
 * tables with pending callbacks, a reflective instance-factory chooser, an extension-field writer,
 * Rx-style subscription relays, and video surface and result-list future callbacks. A method only
 * works on a holder built for its role; any other holder fails with a ClassCastException at the
 * first cast. For example, writeTo needs the message constructor, which primes payload with the
 * first entry.
 */
package app.ui.dispatch2

import app.adapter.TaggedAdapter
import androidx.camera.video.VideoCapture
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.reflect.TypeToken
import app.ui.screens.BindingAdapters
import app.ui.screens.ComposeScreens
import app.ui.screens.SharedUi
import completion.ResultCompleter
import completion.UpdateFuture
import config.Config
import construction.AccessChecker
import construction.AccessFilters
import app.ui4.DialogHelper
import app.ui4.DispatchAdapter
import construction.EnumMapFactory
import app.ui4.NavigationHelper
import app.ui4.ProfileInstallerCallback
import app.ui4.QueryFilter
import app.ui4.Tagged
import crossing.CrossStatus
import app.dispatch8.TaggedDelegate
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import descriptors.FailingFactory
import descriptors.TypeParameter
import app.dispatch10.Dispatcher
import disposables.Handle
import failures.BlockedFactory
import app.repository.UiHelpers
import filtering.AccessFilterResult
import app.ui.flags.FlagValueProvider
import functions.Acceptor
import app.ui.callback.CallbackListener
import hashing.EntrySetView
import hashing.HashTables
import hashing.ScatterTable
import host.HostRef
import invoking.ConstructorInvoker
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import itinerary.TripDateFormatter
import lambdas.PairLambda
import layout.DepthMapFactory
import layout.NodeTreeSet
import app.actions.ScrollCancelable
import layout.StateHolder
import kotlin.LazyThreadSafetyMode
import lazyfields.LazyEntryIterator
import app.util.LinkTextHelper
import org.slf4j.Logger
import logsupport.QueuedLogger
import matching.ParameterMatcher
import org.slf4j.ILoggerFactory
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import app.ui.compose5.ComposeHelpers
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerId
import reactive.SingleCallback
import com.google.gson.internal.reflect.ReflectionHelper
import selection.BookingStep
import app.shared.util.SharedHelpers
import signals.EmptySignal
import app.situation2.SituationUiKt
import tagging.TaggedValue
import transaction.NodeRecord
import transaction.TransactionNode
import transaction.Transactions
import app.trip.ui2.TripScreenContent
import types.refiner.TypeEqualityChecker
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import androidx.compose.runtime.collection.MutableVector
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import wire.ExtensionDescriptor
import wire.ExtensionFields
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledFuture
import kotlin.Lazy
import kotlin.jvm.functions.Function0

/**
 * The primary constructor stores the three fields as given. The secondary constructors call it
 * with a fixed kind and then fill in the rest of the role's state.
 */
class DispatchHolder(
    @JvmField val kind: Int,
    @JvmField var state: Any?,
    @JvmField var payload: Any?,
) : CallbackListener, SingleObserver<Any?>, ILoggerFactory,
    TypeEqualityChecker, SingleCallback {

    /**
     * Its meaning depends on the role: a consistency-check switch for the node set, the JDK Unsafe
     * permission for the factory chooser, the stream-active flag for video, and a "stop
     * delivering" mark for the subscription relays.
     */
    @JvmField
    var failed: Boolean = false

    /**
     * Takes the flag first so callers can set failed along with an explicit kind. The field is
     * assigned only after the primary constructor has run.
     */
    constructor(flag: Boolean, state: Any?, payload: Any?, kind: Int) : this(kind, state, payload) {
        failed = flag
    }

    /**
     * Builds one of three empty containers from the kind alone. Kinds other than 6 and 8 all get
     * the table-and-callback pair that runAndClear and commitNodes expect.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            // Sets up the depth-sorted set. The lazy map is only materialised when failed is later
            // set to true, because add2, contains2 and remove2 only read it when checks are on.
            6 -> {
                failed = false
                state = BindingAdapters.lazyWith(LazyThreadSafetyMode.NONE, DepthMapFactory.INSTANCE)
                val comparator = StateHolder(1)
                payload = NodeTreeSet(comparator)
            }

            // Sets up the getLogger role: a name-to-logger cache in state, plus the single queue
            // that every logger built from this holder shares.
            8 -> {
                failed = false
                state = HashMap<Any?, Any?>()
                payload = LinkedBlockingQueue<Any?>()
            }

            else -> {
                val emptyGroup = HashTables.emptyGroup
                state = ScatterTable()
                // Starts the callback vector with 16 null slots. The vector's size still counts
                // only the callbacks that have been added, not its capacity.
                payload = MutableVector(arrayOfNulls<Function0<*>>(16))
            }
        }
    }

    /**
     * Sets up the createConstructorFactory role. State holds the registered instance creators,
     * payload holds the reflection filter list, and failed holds whether JDK Unsafe allocation is
     * allowed.
     */
    constructor(instanceCreators: Map<*, *>, useJdkUnsafe: Boolean, reflectionFilters: List<*>) : this(1, instanceCreators, reflectionFilters) {
        failed = useJdkUnsafe
    }

    constructor(config: Config, target: HostRef) : this(11, TaggedValue(15, 0.toByte()), target) {
        failed = false
    }

    /**
     * Sets up writeTo. When the extension set holds lazy entries, its entry iterator is wrapped so
     * those values are resolved as they are read.
     */
    constructor(message: GeneratedMessageLite.ExtendableMessage) : this(7, null, null) {
        val fields = message.extensions
        val hasLazy = fields.hasLazyEntries
        val fieldMap = fields.fieldMap
        val iterator: Iterator<*>
        if (hasLazy) {
            val entryIterator = (fieldMap.entries as EntrySetView).iterator()
            val lazyIterator = LazyEntryIterator()
            iterator = lazyIterator
            lazyIterator.delegate = entryIterator
        } else {
            iterator = (fieldMap.entries as EntrySetView).iterator()
        }
        state = iterator
        // Primes payload with the first entry so writeTo can inspect it before advancing. If the
        // set is empty, payload stays null and writeTo returns at once.
        if ((state as Iterator<*>).hasNext()) {
            payload = (state as Iterator<*>).next() as Map.Entry<*, *>?
        }
        failed = false
    }

    /**
     * Sets up kind 0. State holds the future whose completion is awaited, payload holds the
     * capture, and failed holds whether the stream is active.
     */
    constructor(videoCapture: VideoCapture, surfaceUpdateFuture: UpdateFuture, streamActive: Boolean) : this(0, surfaceUpdateFuture, videoCapture) {
        failed = streamActive
    }

    companion object Companion {
        @JvmStatic
        fun instantiationError(type: Class<*>): String? {
            val modifiers = type.modifiers
            return when {
                Modifier.isInterface(modifiers) -> "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + type.name
                Modifier.isAbstract(modifiers) -> "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.name
                else -> null
            }
        }

        @JvmStatic
        fun runAndClear(holder: DispatchHolder) {
            ((holder.state) as ScatterTable).clear()
            holder.failed = false
            val callbacks = (holder.payload) as MutableVector
            val size = callbacks.size
            if (size > 0) {
                val content = callbacks.content
                var index = 0
                do {
                    ((content[index]) as Function0<*>).invoke()
                    index++
                } while (index < size)
            }
            callbacks.clear()
        }

        @JvmStatic
        fun commitNodes(holder: DispatchHolder) {
            val table = holder.state as ScatterTable
            val keys = table.keys
            val metadata = table.metadata
            // The metadata array is scanned in groups of eight slots, one slot per byte. A size of
            // 3 gives lastIndex 1, so groups 0 and 1 are visited; a size below 2 skips the scan
            // entirely.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var slotCount: Int
                var slot: Int
                var node: TransactionNode
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    if ((group.inv() shl 7) and group and -9187201950435737472L != -9187201950435737472L) {
                        // Gives 8 slots for every group except the last and 7 for the last. For
                        // example, with lastIndex 1, group 0 gives inv of -1, which is 0, so the
                        // shift yields 0 and the count is 8. Group 1 gives inv of 0, which is -1,
                        // so the shift yields 1 and the count is 7.
                        slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        slot = 0
                        while (slot < slotCount) {
                            // The slot at this position is treated as holding a key only when the
                            // low byte of the group word is below 128. The word is then shifted
                            // right by 8 so the next slot's byte comes into place.
                            if ((0xffL and group) < 128L) {
                                val keyIndex = (groupIndex shl 3) + slot
                                node = keys[keyIndex] as TransactionNode
                                // The record is looked up in the table of the holder that
                                // Transactions returns for the node, which need not be this
                                // holder.
                                val record = (Transactions.holderFor(node).state as ScatterTable).lookup(node) as NodeRecord?
                                if (record == null) {
                                    ComposeScreens.throwIllegalStateMessage("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.committed = record
                            }
                            group = group shr 8
                            slot++
                        }
                        // A short slot count only happens on the last group, so the scan ends
                        // there.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (groupIndex == lastIndex) {
                        break
                    } else {
                        groupIndex++
                    }
                }
            }
            table.clear()
            holder.failed = false
            (holder.payload as MutableVector).clear()
        }
    }

    @Synchronized
    override fun getLogger(name: String): Logger {
        val loggers = state as HashMap<String, QueuedLogger>
        var logger = loggers[name]
        if (logger == null) {
            // Every logger is created with the holder's shared queue and with the value of failed
            // at that moment. Changing failed later does not affect loggers already cached.
            logger = QueuedLogger(
                name,
                (payload) as LinkedBlockingQueue<Any?>,
                failed,
            )
            loggers[name] = logger
        }
        return logger
    }

    /**
     * Runs the payload consumer before forwarding the subscription. If the consumer throws a
     * non-fatal error, the upstream is disposed and the error reaches downstream through
     * EmptySignal. The early return keeps downstream from being subscribed twice.
     */
    override fun onSubscribe(disposable: Disposable) {
        val downstream = state as SingleObserver<Any?>
        try {
            (payload as Consumer<Disposable>).accept(disposable)
        } catch (th: Throwable) {
            SituationUiKt.rethrowIfFatal(th)
            // Setting failed makes later onSuccess calls be dropped and later onError calls be
            // sent to the undeliverable-error reporter.
            failed = true
            disposable.dispose()
            EmptySignal.error(th, downstream)
            return
        }
        downstream.onSubscribe(disposable)
    }

    /**
     * Does the same as the Disposable overload, but on failure it builds the downstream error
     * sequence by hand: an empty disposable first, then the error.
     */
    override fun onSubscribe(handle: Handle) {
        val downstream = state as SingleCallback
        try {
            (payload as Acceptor<Handle>).accept(handle)
        } catch (th: Throwable) {
            UiHelpers.rethrowFatal(th)
            failed = true
            handle.dispose()
            downstream.onSubscribe(EmptyDisposable.INSTANCE)
            downstream.onError(th)
            return
        }
        downstream.onSubscribe(handle)
    }

    /**
     * Identical constructors are equivalent. Otherwise, two constructors are equivalent only when
     * both declarations are type parameters and the matcher accepts them. The matcher receives the
     * failed flag and the two descriptors taken from state and payload.
     */
    override fun areEquivalent(first: TypeConstructor, second: TypeConstructor): Boolean {
        val left = state as CallableDescriptor
        val right = payload as CallableDescriptor
        return if (first == second) {
            true
        } else {
            val firstClassifier = first.declaration()
            val secondClassifier = second.declaration()
            if (firstClassifier is TypeParameter && secondClassifier is TypeParameter) {
                val matcher = ParameterMatcher.INSTANCE
                matcher.matches(
                    firstClassifier,
                    secondClassifier,
                    failed,
                    PairLambda(27, left, right),
                )
            } else false
        }
    }

    /**
     * Finds the first change in the adapter's list whose id matches pointerId and returns its
     * pressed state. It returns false when no change matches, including when the list is empty.
     */
    fun hasValue(pointerId: Long): Boolean {
        val changes = (payload as TaggedAdapter).target as List<*>
        val size: Int = changes.size
        var obj: Any? = null
        var index = 0
        while (true) {
            if (index >= size) {
                obj = null
                break
            }
            obj = changes[index]
            if (PointerId.same((obj as PointerInputChange).id, pointerId)) {
                break
            }
            index++
        }
        val change = obj as PointerInputChange?
        return if (change != null) change.pressed else false
    }

    /**
     * Rejects unattached nodes before touching the set. When checks are on, it records each node's
     * depth the first time the node is added. A node that later comes back with a different depth
     * is an error, because the set's ordering depends on depth.
     */
    fun add2(node: ScrollCancelable) {
        if (!node.isAttached()) {
            ComposeScreens.throwIllegalState("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        if (failed) {
            val depths = state as Lazy<MutableMap<ScrollCancelable, Int>>
            val depthMap = depths.value
            val integer = depthMap[node]
            if (integer == null) {
                depthMap[node] = node.depth
            } else if (integer != node.depth) {
                ComposeScreens.throwIllegalState("invalid node depth")
                throw NullPointerException()
            }
        }
        (payload as NodeTreeSet).add(node)
    }

    /**
     * When checks are on, the tree set and the depth map must agree about membership. A mismatch
     * means a node's depth changed while it was stored.
     */
    fun contains2(node: ScrollCancelable): Boolean {
        val contains = (payload as NodeTreeSet).contains(node)
        if (failed && contains != ((state as Lazy<Map<ScrollCancelable, Int>>).value).containsKey(node)) {
            ComposeScreens.throwIllegalState("inconsistency in TreeSet")
            throw NullPointerException()
        }
        return contains
    }

    /**
     * Picks a way to create instances of the token's type, in fixed priority: enum set or enum map
     * factories first, then the class's own no-argument constructor, then default collection or
     * map implementations, and only then Unsafe allocation or a failure factory.
     */
    fun createConstructorFactory(token: TypeToken<*>): Tagged? {
        val type: Type = token.type
        val rawType: Class<*> = token.rawType
        val instanceCreators = state as Map<*, *>
        androidx.recyclerview.widget.i.x(instanceCreators.get(type))
        androidx.recyclerview.widget.i.x(instanceCreators.get(rawType))
        var collectionFactory: Tagged? = null
        val specialFactory = when {
            EnumSet::class.java.isAssignableFrom(rawType) -> Dispatcher(type, 26)
            rawType == EnumMap::class.java -> EnumMapFactory(type)
            else -> null as Tagged?
        }
        if (specialFactory != null) {
            return specialFactory
        }
        // The access filter result is computed once and used both for the no-argument constructor
        // path and for the final Unsafe decision.
        val filterResult = AccessFilters.filterResult(payload as List<*>)
        val defaultFactory: Tagged? = run {
            // Abstract classes and interfaces skip this path because their constructors can't be
            // invoked. Concrete collections such as ArrayList take this path before the collection
            // defaults are considered.
            if (!Modifier.isAbstract(rawType.modifiers)) {
                val declaredConstructor: Constructor<*>
                try {
                    declaredConstructor = rawType.getDeclaredConstructor(*arrayOfNulls<Class<*>>(0))
                } catch (e: NoSuchMethodException) {
                    return@run null
                }
                // When the filters do not fully allow reflection, the constructor must already be
                // accessible. Under BLOCK_ALL it must also be public; otherwise a factory that
                // reports the problem is returned instead of throwing now.
                if (filterResult != AccessFilterResult.ALLOW && (!AccessChecker.INSTANCE.canAccess(null, declaredConstructor) || (filterResult == AccessFilterResult.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.modifiers)))) {
                    return@run BlockedFactory(
                        "Unable to invoke no-args constructor of " + rawType + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.",
                        2,
                    )
                }
                // Only a fully allowing filter lets the constructor be made accessible. If that
                // fails, the error is captured in a factory together with a description of the
                // constructor.
                if (filterResult == AccessFilterResult.ALLOW) {
                    val recordSupport = ReflectionHelper.recordSupport
                    try {
                        declaredConstructor.isAccessible = true
                    } catch (e: Exception) {
                        return@run QueryFilter(
                            "Failed making constructor '" + ReflectionHelper.describeConstructor(
                                declaredConstructor,
                            ) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.message,
                            1,
                        )
                    }
                }
                ConstructorInvoker(declaredConstructor, 29)
            } else null
        }
        if (defaultFactory != null) {
            return defaultFactory
        }
        // Only reached for types with no usable no-argument constructor, such as collection and
        // map interfaces. More specific interfaces are tested before general ones, so SortedSet
        // wins over Set.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionFactory = when {
                SortedSet::class.java.isAssignableFrom(rawType) -> TripDateFormatter(29)
                Set::class.java.isAssignableFrom(rawType) -> io.sentry.hints.i(29)
                Queue::class.java.isAssignableFrom(rawType) -> LinkTextHelper(29)
                else -> TripScreenContent(29)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            collectionFactory = when {
                ConcurrentNavigableMap::class.java.isAssignableFrom(rawType) -> FlagValueProvider(
                    29,
                )

                ConcurrentMap::class.java.isAssignableFrom(rawType) -> DispatchAdapter(0)
                SortedMap::class.java.isAssignableFrom(rawType) -> ProfileInstallerCallback(0)
                else -> if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                        TypeToken.get(
                            type.actualTypeArguments[0],
                        ).rawType,
                    )
                ) {
                    DialogHelper(0)
                } else {
                    NavigationHelper(0)
                }
            }
        }
        if (collectionFactory != null) {
            return collectionFactory
        }
        // Abstract types and interfaces that no earlier factory covered get a failing factory that
        // carries the instantiation error message.
        val message = instantiationError(rawType)
        if (message != null) {
            return FailingFactory(message, 1)
        }
        // The last resort, Unsafe allocation, needs both a fully allowing filter and failed set to
        // true. Otherwise a factory is returned that explains which of the two blocked it.
        return if (filterResult == AccessFilterResult.ALLOW) {
            if (this.failed) {
                TaggedDelegate(rawType, 29)
            } else {
                QueryFilter(
                    "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.",
                    0,
                )
            }
        } else BlockedFactory(
            "Unable to create instance of " + rawType + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.",
            1,
        )
    }

    override fun toString(): String {
        // Kind 1 prints the instance-creator map, kind 6 prints the node set, and kind 9 prints a
        // selection-layout summary that includes the crossing status. Every other kind uses the
        // default text.
        return when (kind) {
            1 -> (state as Map<*, *>).toString()
            6 -> (payload as NodeTreeSet).toString()
            else -> if (kind != 9) super.toString() else "SingleSelectionLayout(isStartHandle=" + failed + ", " +
                "crossed=" + this.getCrossing() + ", " +
                "info=\n\t" + (payload as BookingStep) + ")"
        }
    }

    /**
     * Compares the booking step's start and end. For example, start 5 and end 2 gives CROSSED,
     * start 2 and end 5 gives NOT_CROSSED, and equal values give COLLAPSED.
     */
    fun getCrossing(): CrossStatus {
        val info = payload as BookingStep
        val start = info.start
        val end = info.end
        return if (start < end) CrossStatus.NOT_CROSSED else if (start > end) CrossStatus.CROSSED else CrossStatus.COLLAPSED
    }

    /**
     * When checks are on, removing from the depth map must return the node's current depth if the
     * set held the node, or null if it did not. Any other result means the depth changed while the
     * node was stored.
     */
    fun remove2(node: ScrollCancelable): Boolean {
        if (!node.isAttached()) {
            ComposeScreens.throwIllegalState("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        val remove = (payload as NodeTreeSet).remove(node)
        if (failed && ((state as Lazy<MutableMap<ScrollCancelable, Int>>).value).remove(
                node,
            ) != (if (remove) node.depth else null)
        ) {
            ComposeScreens.throwIllegalState("invalid node depth")
            throw NullPointerException()
        }
        return remove
    }

    /**
     * Writes buffered extension entries in iterator order until it meets one whose field number is
     * at least upToNumber. That entry stays in payload for the next call, so repeated calls must
     * pass rising limits.
     */
    fun writeTo(upToNumber: Int, writer: CodedOutputStream) {
        while (true) {
            val entry = payload as Map.Entry<*, *>?
            if (entry != null && (entry.key as ExtensionDescriptor).number < upToNumber) {
                val key = entry.key as ExtensionDescriptor
                // With failed set, a singular message extension is written as a message-set item.
                // That is a start-group tag on field 1, the extension number as a varint under
                // field 2, the message as field 3, and an end-group tag on field 1.
                if (failed && key.fieldKind.javaKind() == WireFormat.JavaType.MESSAGE && !key.isRepeated) {
                    val value = entry.value as MessageLite
                    writer.writeTag(1, 3)
                    writer.writeTag(2, 0)
                    writer.writeVarint32(key.number)
                    writer.writeMessage(3, value)
                    writer.writeTag(1, 4)
                } else {
                    val value = entry.value
                    val defaults = ExtensionFields.DEFAULT
                    val fieldKind = key.fieldKind
                    val repeated = key.isRepeated
                    val number = key.number
                    if (!repeated) {
                        // Group fields have no length prefix, so they are framed by start-group
                        // and end-group tags with the field number, using wire types 3 and 4.
                        if (fieldKind == WireFormat.FieldType.GROUP) {
                            val message: MessageLite = value as MessageLite
                            writer.writeTag(number, 3)
                            message.writeTo(writer)
                            writer.writeTag(number, 4)
                        } else {
                            writer.writeTag(number, fieldKind.wireType())
                            ExtensionFields.writeElement(writer, fieldKind, value)
                        }
                    } else {
                        val list = value as List<*>
                        // The length of a packed field is written before its data, so the element
                        // sizes are summed in a first pass and the elements written in a second.
                        // For example, three elements of one byte each give a varint length of 3.
                        if (key.isPacked) {
                            writer.writeTag(number, 2)
                            var dataSize = 0
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                dataSize += ExtensionFields.computeElementSize(fieldKind, iterator.next())
                            }
                            writer.writeVarint32(dataSize)
                            val iterator2 = list.iterator()
                            while (iterator2.hasNext()) {
                                ExtensionFields.writeElement(writer, fieldKind, iterator2.next())
                            }
                        } else {
                            val iterator3 = list.iterator()
                            while (iterator3.hasNext()) {
                                val next = iterator3.next()
                                if (fieldKind == WireFormat.FieldType.GROUP) {
                                    val message: MessageLite = next as MessageLite
                                    writer.writeTag(number, 3)
                                    message.writeTo(writer)
                                    writer.writeTag(number, 4)
                                } else {
                                    writer.writeTag(number, fieldKind.wireType())
                                    ExtensionFields.writeElement(writer, fieldKind, next)
                                }
                            }
                        }
                    }
                }
                // Moves payload to the next entry, or to null when the iterator is exhausted. That
                // null makes the next loop check return.
                val entries = state as Iterator<*>
                if (entries.hasNext()) {
                    payload = entries.next() as Map.Entry<*, *>?
                } else {
                    payload = null
                }
            } else {
                return
            }
        }
    }

    /**
     * Kind 3 relays to a SingleObserver, every other kind to a SingleCallback. When failed is set,
     * the downstream has already received an error from onSubscribe, so this error goes to the
     * undeliverable-error reporter instead.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            3 -> if (failed) ComposeHelpers.reportUndeliverableError(e) else (state as SingleObserver<Any?>).onError(
                e,
            )
            else -> if (failed) SharedHelpers.reportUndeliverable(e) else (state as SingleCallback).onError(e)
        }
    }

    /**
     * Kind 0 logs surface update errors but ignores cancellations. Every other kind completes the
     * result with an empty unmodifiable list and cancels the scheduled future, interrupting it if
     * it is running.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            0 -> {
                if (e !is CancellationException) {
                    SharedUi.logErrorWithThrowable(
                        "VideoCapture",
                        "Surface update completed with unexpected exception",
                        e,
                    )
                }
            }
            else -> {
                val unmodifiableList = Collections.unmodifiableList(Collections.emptyList<Any>())
                (state as ResultCompleter).set(unmodifiableList)
                (payload as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    /**
     * Kind 0 only acts when the completed future is the same object as the capture's current
     * surface update future, so completions from replaced futures are ignored.
     */
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                val result = o as Void?
                val videoCapture = payload as VideoCapture
                val surfaceUpdateFuture = videoCapture.mSurfaceUpdateFuture
                if ((state) as ListenableFuture<*> === surfaceUpdateFuture) {
                    val sourceState = videoCapture.mSourceState
                    // An inactive source stays inactive. Otherwise the stream flag picks streaming
                    // or non-streaming, and the output is notified only when the state actually
                    // changes.
                    if (sourceState == RideProductBinding.INACTIVE) {
                        return
                    }
                    val newState = if (failed) {
                        RideProductBinding.ACTIVE_STREAMING
                    } else RideProductBinding.ACTIVE_NON_STREAMING
                    if (newState != sourceState) {
                        videoCapture.mSourceState = newState
                        videoCapture.output.onSourceStateChanged(newState)
                    }
                }
            }
            3 -> {
                if (!failed) (state as SingleObserver<Any?>).onSuccess(o)
            }
            // Copies the list before completing, so the caller's list is left unchanged. With
            // failed set, null elements are removed, and the scheduled future is cancelled once
            // the result is set.
            4 -> {
                val list = o as List<*>
                val list2 = ArrayList<Any?>(list)
                if (failed) list2.removeAll(Collections.singleton(null))
                (state as ResultCompleter).set(list2)
                (payload as ScheduledFuture<*>).cancel(true)
            }
            else -> if (!failed) {
                (state as SingleCallback).onSuccess(o)
            }
        }
    }

}
