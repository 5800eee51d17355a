/*
 * Packs many unrelated zero-argument callbacks into one function object: invoke switches on the
 * fixed kind and casts target to whatever type that branch needs, so a target of the wrong type
 * fails with a cast exception only when the callback runs. The branches range from draining
 * pending change notifications and running one-shot settings computations, through building
 * type-alias constructor descriptors and composite package providers, to indexing zip archives
 * found on a class loader and simple UI actions such as finishing an activity or dismissing a
 * dialog. The class keeps no state beyond its two constructor values; every effect goes through
 * the target object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.dispatch4

import adapters.HostAdapter
import android.widget.Toast
import androidx.compose.ui.node.requireOwner
import androidx.lifecycle.viewModelScope
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor
import buffers.Buffering
import builtins.JvmBuiltinsSetup
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification.NotificationSettingsActivity
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import combining.CombinedSlot
import components.ComponentFunction
import components.ComponentOwner
import concurrent.GuardedState
import kotlin.reflect.jvm.internal.impl.descriptors.impl.CompositePackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import descriptorimpl.LazyParameterOwner
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ReceiverParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.TypeAliasConstructorDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.ScopesHolderForClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeAliasDescriptor
import destinations.ProductDestination
import dialogs.ResultDialog
import drawing.LayerCache
import drawing.LayerNode
import filesystem.ArchiveFileSystem
import flows.ValueFlow
import formatting.NameFormatter
import hosts.ScreenHost
import items.ClickableItem
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt
import names.ReservedNames
import kotlin.reflect.jvm.internal.impl.name.Name
import navigation.DeepLinkPattern
import androidx.navigation.NavController
import navigation.NavigationInflater
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry
import paging.CachedEvents
import paging.EventStorage
import paging.InsertEvent
import paging.InvalidationSource
import androidx.paging.LoadType
import paths.FilePaths
import paths.ResourcePaths
import platform.PlatformOwner
import popup.PopupHostLayout
import productdetails.ProductScreen
import receivers.ContextReceiverValue
import resolve.ReceiverFactory
import resources.ArchiveEntry
import resources.ClassLoaderFiles
import resources.DirectoryRecord
import routing.NavigatorImpl
import state.StateHolder
import state.StateWrapper
import tasks.NamedElement
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance
import viewmodels.LaunchCoroutine
import viewmodels.LaunchingViewModel
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * Both fields are fixed at construction, so one instance always runs the same branch on the same
 * object; the superclass is given arity 0 to match the () -> Any? signature.
 */
class DispatchingFunction0(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Returns whatever the chosen branch produces; branches run for side effects return Unit, and
     * any kind outside 0 to 28, negative values included, falls to the final branch, which formats
     * a NamedElement's name.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Delivers every invalidated element of every scope map to that map's onChanged
            // callback, then repeats the whole pass while DefaultConverter.drainChanges reports
            // true for the same observer, so changes queued during a pass are handled before
            // returning.
            0 -> {
                do {
                    val observer = target as DefaultConverter
                    // The lock on scopeMaps is reentrant for the same thread, so it is the
                    // sendingNotifications flag that stops an onChanged callback which calls back
                    // here from starting a nested pass; such a call skips the work and goes
                    // straight to the drainChanges check.
                    synchronized(observer.scopeMaps) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val size = scopeMaps.size
                                // The inner do-while reads content[0] before it tests its bound,
                                // so an empty list must be skipped here.
                                if (size > 0) {
                                    val content = scopeMaps.content
                                    var i = 0
                                    do {
                                        val scopeMap = content[i] as PurchaseFlowCoroutine
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Groups run from 0 to metadata.size - 2, so with three
                                        // metadata words groups 0 and 1 are visited; an array
                                        // shorter than two words leaves lastIndex negative and
                                        // nothing is scanned.
                                        val lastIndex = metadata.size - 2
                                        // visit every occupied slot of the hash set, one metadata word per group of 8
                                        if (lastIndex >= 0) {
                                            var group = 0
                                            while (true) {
                                                var word = metadata[group]
                                                // A byte adds its high bit to this mask only when
                                                // its own high bit is set and its lowest bit is
                                                // clear; when all eight bytes do, the mask equals
                                                // the constant and the whole group is skipped
                                                // without looking at single slots.
                                                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // Gives 8 for every group before lastIndex and 7 for
                                                    // the group at lastIndex: with lastIndex 1, group 0
                                                    // gives (0 - 1).inv() = 0, shifted to 0, while group
                                                    // 1 gives 0.inv() = -1, shifted to 1.
                                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                                    for (j in 0 until count) {
                                                        // A marker byte below 128, with its high bit clear,
                                                        // marks an occupied slot; the word moves right by
                                                        // one byte after each slot so the next marker is
                                                        // always in the lowest byte.
                                                        if ((word and 0xffL) < 128L) {
                                                            // The slot index is group times 8 plus the byte
                                                            // position, so byte 3 of group 2 maps to
                                                            // elements[19].
                                                            val element = elements[(group shl 3) + j]
                                                            scopeMap.onChanged.invoke(element)
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // A count below 8 only happens at lastIndex, so this
                                                    // ends the scan once the final group's slots are
                                                    // visited.
                                                    if (count != 8) {
                                                        break
                                                    }
                                                }
                                                // Also ends the scan when the final group was
                                                // skipped by the mask test above.
                                                if (group == lastIndex) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Clearing after delivery means each invalidated element
                                        // is reported once per pass; if onChanged throws, this
                                        // line is not reached, the set keeps its elements and the
                                        // finally block still resets the flag.
                                        invalidated.clear()
                                    } while (++i < size)
                                }
                            } finally {
                                // Reset in finally so that a failing callback does not leave the
                                // flag set, which would make every later pass skip its work.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (DefaultConverter.drainChanges(target as DefaultConverter))
                Unit
            }
            // Reads lazyState.value and wraps it in a new StateWrapper on each call.
            1 -> StateWrapper((target as StateHolder).lazyState.value)
            2 -> {
                val builtIns = target as JvmBuiltinsSetup
                // The computation is one-shot: it runs, its result is returned and the field is
                // cleared, so a second call throws this AssertionError; if the computation itself
                // throws, the field stays set and a later call runs it again.
                val computation = builtIns.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = computation.invoke()
                builtIns.settingsComputation = null
                settings
            }
            3 -> {
                val popup = target as PopupHostLayout
                // Yields true only when the parent coordinates exist and are attached and the
                // popup content size is known; a missing or detached parent gives false.
                val coordinates = popup.parentCoordinates
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
            // Builds the scope by passing the holder's own typeRefiner to its stored scopeFactory.
            4 -> with(target as ScopesHolderForClass) { scopeFactory.invoke(typeRefiner) }
            5 -> {
                // The NavController is only cast, which fails for any other type; the inflater is
                // built without it.
                target as NavController
                NavigationInflater()
            }
            6 -> DeepLinkPattern(target as String)
            // Finishes the activity and returns Unit; kinds 12, 13 and 24 do the same for other
            // activities.
            7 -> { (target as UnlockVehicleActivity).finish(); Unit }
            8 -> with(target as ResultDialog) {
                // The listener, when set, is called with the result before dismiss runs; with no
                // listener the dialog is only dismissed.
                resultListener?.onResult(result)
                dismiss()
                Unit
            }
            9 -> ComponentFunction(target as ComponentOwner, 0)
            // Looks up the built-in class for the annotation's fqName and returns that class's
            // default type.
            10 -> (target as BuiltInAnnotationDescriptor).run { builtIns.getBuiltInClass(fqName).defaultType }
            // Returns the captured object itself, unchanged.
            11 -> target
            12 -> { (target as CreateEditSearchAgentActivity).finish(); Unit }
            13 -> { (target as NotificationSettingsActivity).finish(); Unit }
            14 -> with(target as ClickableItem) {
                // Does nothing when onClick is null; otherwise passes it the bound item.
                onClick?.invoke(item)
                Unit
            }
            15 -> with(target as LaunchingViewModel) {
                // State is reset before the coroutine is launched, so the launched block starts
                // from the reset state; the job belongs to viewModelScope and is cancelled along
                // with it.
                resetState()
                viewModelScope.launch(block = LaunchCoroutine(this@with, null))
                Unit
            }
            16 -> with(target as ProductScreen) {
                val navigator = navigator()
                // The !! throws a NullPointerException when no product is selected, before any
                // navigation happens; the navigator must also be a NavigatorImpl or the cast below
                // fails.
                val destination = ProductDestination(viewState().selectedProduct!!)
                (navigator as NavigatorImpl).navigate(destination)
                Unit
            }
            17 -> {
                // Returns the alias's constructors: the target must be a
                // DeserializedTypeAliasDescriptor, each constructor of the class it expands to
                // becomes a TypeAliasConstructorDescriptorImpl, and with no class descriptor the
                // result is an empty list.
                val typeAlias = target as AbstractTypeAliasDescriptor
                val deserialized = typeAlias as DeserializedTypeAliasDescriptor
                val classDescriptor = deserialized.classDescriptor
                if (classDescriptor == null) {
                    emptyList()
                } else {
                    classDescriptor.constructors.mapNotNull { constructor ->
                        val storageManager = typeAlias.storageManager
                        val substitutor = if (deserialized.classDescriptor == null) {
                            null
                        } else {
                            // The substitutor is created from the alias's expanded type and is
                            // built anew for each constructor.
                            TypeSubstitutor.create(deserialized.expandedType)
                        }
                        if (substitutor == null) return@mapNotNull null
                        // Constructors whose substitution yields null are dropped by mapNotNull
                        // instead of failing the whole list; the same holds when the value
                        // parameters cannot be substituted below.
                        val substituted = constructor.substitute(substitutor) ?: return@mapNotNull null
                        val annotations = constructor.annotations
                        val base = constructor as FunctionDescriptorImpl
                        // The descriptor is created before its parameters because the substituted
                        // value parameters and receivers take it as their owner; initialize is
                        // called last to fill them in.
                        val aliasConstructor = TypeAliasConstructorDescriptorImpl(
                            storageManager, typeAlias, substituted, null, annotations, base.kind, typeAlias.source,
                        )
                        val valueParameters = FunctionDescriptorImpl.getSubstitutedValueParameters(
                            aliasConstructor, base.valueParameters, substitutor, false, false, null,
                        ) ?: return@mapNotNull null
                        // The return type is the substituted constructor's return type with a
                        // flexible type reduced to its lower bound, then given the alias's default
                        // type as its abbreviation.
                        val returnType = SpecialTypesKt.withAbbreviation(
                            FlexibleTypesKt.lowerIfFlexible(
                                (substituted as FunctionDescriptorImpl).unsubstitutedReturnType.unwrap()
                            ),
                            deserialized.defaultType,
                        )
                        val dispatchReceiver = base.declaredDispatchReceiver
                        val emptyAnnotations = Annotations.EMPTY
                        // A dispatch receiver, when present, is substituted invariantly and
                        // rebuilt with empty annotations and the alias constructor as owner;
                        // constructors without one get null.
                        val substitutedDispatchReceiver = if (dispatchReceiver != null) {
                            ReceiverFactory.createReceiverParameter(
                                aliasConstructor,
                                substitutor.substitute(dispatchReceiver.type, Variance.INVARIANT),
                                emptyAnnotations,
                            )
                        } else {
                            null
                        }
                        val owner = deserialized.classDescriptor
                        val contextReceivers = if (owner != null) {
                            // Context receivers are renamed by position: the receiver at index 1
                            // gets the reserved prefix followed by _1, and each keeps the custom
                            // name read from its original value.
                            base.contextReceiverParameters.mapIndexed { index, parameter ->
                                val type = substitutor.substitute(parameter.type, Variance.INVARIANT)
                                val customName = (parameter.value as ContextReceiverValue).customName()
                                if (type == null) {
                                    null
                                } else {
                                    ReceiverParameterDescriptorImpl(
                                        owner,
                                        ContextReceiverValue(owner, type, customName),
                                        emptyAnnotations,
                                        Name.identifier(ReservedNames.contextReceiverPrefix + "_" + index),
                                    )
                                }
                            }
                        } else {
                            emptyList()
                        }
                        // Modality is always FINAL and visibility comes from the type alias, not
                        // from the class constructor; the type parameters are the alias's own
                        // declared ones.
                        aliasConstructor.initialize(
                            substitutedDispatchReceiver,
                            null,
                            contextReceivers,
                            typeAlias.declaredTypeParameters,
                            valueParameters,
                            returnType,
                            Modality.FINAL,
                            typeAlias.declaredVisibility,
                        )
                        aliasConstructor
                    }
                }
            }
            18 -> {
                val module = target as ModuleDescriptorImpl
                val dependencies = module.dependencies
                // Dependencies must be set before the module content is queried; otherwise this
                // AssertionError names the module.
                if (dependencies == null) {
                    val name = module.name.toString()
                    throw AssertionError("Dependencies of module $name were not set before querying module content")
                }
                module.assertValid()
                // dependencies.b is read as the list of modules whose providers are combined;
                // every listed module must already have a package fragment provider or the !!
                // below throws.
                val modules = dependencies.b as List<ModuleDescriptorImpl>
                modules.contains(module)
                // The combined provider is given the providers in the same order as the module
                // list, and its debug name embeds this module's name.
                CompositePackageFragmentProvider(
                    modules.map { it.packageFragmentProvider!! },
                    "CompositeProvider@ModuleDescriptor for " + module.name,
                )
            }
            19 -> (target as LazyParameterOwner).lazyParameters.value
            20 -> {
                // Takes the first event of the current storage snapshot and returns it only if it
                // is an InsertEvent with loadType REFRESH; an empty snapshot or any other first
                // event gives null.
                val event = ((((target as CachedEvents).controller.state as GuardedState).value as EventStorage)
                    .stateAsEvents()).firstOrNull()
                if (event != null && event is InsertEvent && event.loadType == LoadType.REFRESH) event else null
            }
            // Emits Unit on invalidations; the Boolean returned by tryEmit is dropped and Unit is
            // returned either way.
            21 -> {
                (target as InvalidationSource).invalidations.tryEmit(Unit)
                Unit
            }
            22 -> {
                val node = target as LayerNode
                // Creates and stores the cache on the first call, so later calls on the same node
                // return the same LayerCache.
                var cache = node.layerCache
                if (cache == null) {
                    cache = LayerCache()
                    node.layerCache = cache
                }
                // When the cache has no graphics context, it is released before the owner's
                // context is attached; requireOwner needs the node to have an owner, and that
                // owner must be a PlatformOwner for the cast to succeed.
                if (cache.graphicsContext == null) {
                    val graphicsContext = (node.requireOwner() as PlatformOwner).graphicsContext
                    cache.release()
                    cache.graphicsContext = graphicsContext
                }
                cache
            }
            23 -> {
                val files = target as ClassLoaderFiles
                val classLoader = files.classLoader
                // Each resource root returned for the empty name whose URL protocol is file
                // becomes a pair of the system file system and its local path; URLs with other
                // protocols are dropped.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(files.systemFileSystem, FilePaths.fromFile(File(url.toURI())))
                    }
                }
                val fileSystem = files.systemFileSystem
                // Each archive is located through its MANIFEST.MF entry; only URLs starting with
                // jar:file: are opened and all others are skipped.
                val archiveRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val s = url.toString()
                    if (!s.startsWith("jar:file:")) return@mapNotNull null
                    val suffixStart = s.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    // Cuts off the jar: prefix and everything from the last !, so
                    // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF yields file:/libs/a.jar, which is
                    // turned into a local path.
                    val zipPath = FilePaths.fromFile(File(URI.create(s.substring(4, suffixStart))))
                    val archive = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                        var scanOffset = fileHandle.size() - 22
                        // The end record takes at least 22 bytes, so the scan starts 22 bytes
                        // before the end of the file, and a file shorter than that is rejected.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The backward scan covers at most 65536 bytes below its start, the room a
                        // 16-bit comment length can take, and never goes below offset 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var commentByteCount = 0
                        // scan backwards for the end of central directory record
                        var record = run {
                            while (true) {
                                // Every candidate offset opens a fresh buffered source, closed in
                                // the finally, and after each mismatch the scan moves one byte
                                // back until it passes stopOffset.
                                val source = Buffering.buffer(fileHandle.source(scanOffset))
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // Two-byte fields are masked with 0xffff so that they read
                                        // as unsigned values from 0 to 65535.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // Entry counts that differ between this disk and the whole
                                        // archive, or a nonzero disk number, mean a multi-disk
                                        // archive, which is rejected.
                                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the four-byte central directory size, which is not
                                        // used; the offset that follows is masked to an unsigned
                                        // 32-bit value.
                                        source.skip(4L)
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = source.readShortLe().toInt() and 0xffff
                                        val found = DirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                        // The comment is read and discarded; only its length is
                                        // kept, so it can be carried into a zip64 record below.
                                        source.readText(commentByteCount.toLong())
                                        // Returning before the decrement leaves scanOffset at the
                                        // record's start, which the locator lookup below depends
                                        // on.
                                        return@run found
                                    }
                                } finally {
                                    source.close()
                                }
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            @Suppress("UNREACHABLE_CODE")
                            throw IllegalStateException()
                        }
                        // A zip64 locator, if there is one, sits 20 bytes before the end record;
                        // only a matching signature there replaces the 32-bit count and offset.
                        val locatorOffset = scanOffset - 20
                        if (locatorOffset > 0L) {
                            Buffering.buffer(fileHandle.source(locatorOffset)).use { locatorSource ->
                                if (locatorSource.readIntLe() == 117853008) {
                                    val diskWithCentralDir = locatorSource.readIntLe()
                                    val zip64RecordOffset = locatorSource.readLongLe()
                                    // Besides the disk holding the central directory being 0, the
                                    // total disk count must be 1, otherwise the archive is treated
                                    // as spanned.
                                    if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    Buffering.buffer(fileHandle.source(zip64RecordOffset)).use { recordSource ->
                                        val signature = recordSource.readIntLe()
                                        // The record offset from the locator must point at the
                                        // zip64 record signature; otherwise the error shows the
                                        // expected and found values in hex.
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + 101075792.hex +
                                                    " but was " + signature.hex
                                            )
                                        }
                                        // Skips the record size and version fields; after the two
                                        // disk numbers come two eight-byte entry counts, which
                                        // must match.
                                        recordSource.skip(12L)
                                        val diskNumber = recordSource.readIntLe()
                                        val diskWithCentralDirStart = recordSource.readIntLe()
                                        val entryCount = recordSource.readLongLe()
                                        if (entryCount != recordSource.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        recordSource.skip(8L)
                                        val centralDirectoryOffset = recordSource.readLongLe()
                                        // The 64-bit count and offset replace the values from the
                                        // end record, while the comment length is carried over.
                                        record = DirectoryRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ArchiveEntry>()
                        Buffering.buffer(fileHandle.source(centralDirectoryOffset)).use { source ->
                            val entryCount = record.entryCount
                            // Entries are read in order for the full count; every local header
                            // offset must lie before the central directory, or the archive is
                            // rejected.
                            for (index in 0L until entryCount) {
                                val entry = source.readEntry()
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries whose canonical path fails keepPath are still parsed but
                                // left out of the index.
                                if (ResourcePaths.keepPath(entry.canonicalPath)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        ArchiveFileSystem(zipPath, fileSystem, buildIndex(entries))
                    }
                    // Each archive is paired with ClassLoaderFiles.ROOT as its root path.
                    Pair(archive, ClassLoaderFiles.ROOT)
                }
                // Directory roots come first, then archive roots, each group in the order the
                // class loader returned them.
                directoryRoots + archiveRoots
            }
            24 -> { (target as LockAccessActivity).finish(); Unit }
            25 -> {
                // Shows a long toast using the button's context and returns Unit; nothing else
                // happens.
                Toast.makeText(
                    (target as FluidGoButton).context,
                    "Manual validation not yet supported.",
                    Toast.LENGTH_LONG,
                ).show()
                Unit
            }
            // Allocates one null CombinedSlot per flow, so an array of 3 flows gives an array of 3
            // nulls.
            26 -> arrayOfNulls<CombinedSlot>((target as Array<ValueFlow>).size)
            27 -> HostAdapter(target as ScreenHost)
            // Builds the strings in order: the global level first, then the migration level with
            // an under-migration: prefix when set, then one @key:level entry per user-defined
            // level in the map's iteration order.
            28 -> buildList<String> {
                val settings = target as Jsr305Settings
                add(settings.globalLevel.description())
                val migrationLevel = settings.migrationLevel
                if (migrationLevel != null) {
                    add("under-migration:" + migrationLevel.description())
                }
                for (entry in settings.userDefinedLevels.entries) {
                    add("@" + entry.key + ":" + entry.value.description())
                }
            }.toTypedArray()
            else -> NameFormatter.describe((target as NamedElement).name())
        }
    }
}
