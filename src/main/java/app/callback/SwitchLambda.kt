/*
 * Packs many small callbacks into one function object: the constructor stores a kind number and
 * two captured values, and each invoke call casts those values and its argument to the types that
 * kind expects, then runs that kind's branch. The branches cover frame-clock and latch cleanup,
 * recomposition shutdown, read recording, typeface resolution and caching, edit-command
 * formatting, sheet, autofill and focus handling, navigation setup and several screen callbacks.
 * Most branches return Unit. A few return a built object, a descriptor, a string or a boolean.
 * Kind 4 is the largest path: it selects fonts by weight and style, loads them through a shared
 * cache and may start an asynchronous loader. The object itself holds only val fields; every lock
 * it takes belongs to a captured object.
 */
package app.callback

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.KeyEvent
import android.widget.NumberPicker
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.actions.CapturingAction
import app.actions.ClickAction
import app.activity.BaseViewModelActivity
import app.address.AddressFieldType
import app.autofill.AndroidAutofill
import app.autofill.Autofill
import app.autofill.AutofillNode
import app.binding.EntryBinding
import app.binding.EntryContext
import app.cache.PermanentCache
import app.cache.ResultCache
import app.common.AsyncTypefaceCache
import app.common.DestinationHierarchy
import app.components.ReflectComponents
import com.squareup.moshi.JsonReader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import app.effects.DisposeHandle
import app.energy.MeteringPointItem
import app.entries.EntryTracker
import app.enums.EnumEntryTable
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import app.ui.buttons.FilterFieldType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import app.font.AsyncFontListLoader
import app.font.AsyncTypefaceResult
import app.font.CachedResult
import app.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import app.font.FontCacheKey
import app.font.FontFamilyResolver
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import app.font.ImmutableTypefaceResult
import app.font.TypefaceFactory
import app.font.TypefaceRequest
import app.font.TypefaceResult
import app.input.KeyCodes
import app.input.KeyEventHolder
import app.input.KeyEventUtils
import app.keytype.KeyTypeMatcher
import app.layout.LayoutNode
import app.lookup.EntryLookup
import androidx.compose.ui.Modifier
import kotlin.reflect.jvm.internal.impl.name.Name
import app.nav.destinations.GalsaLiaDetailNavParameters
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.StartDestinationLookup
import app.net.Connection
import app.popup.PopupDisposeHandle
import app.popup.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import app.ridesharing.events.EditRideEvent
import app.ridesharing2.RideSharingViewModel
import app.ridesharing.events.SelectAddressEvent
import ui.community.CancelType
import ui.community.EditType
import app.screen.PrimaryUiState
import app.screen.SecondaryUiState
import app.screen.SheetUiState
import app.screen.SheetUpdate
import app.screen.SheetViewModel
import app.settings.SettingEntry
import app.compose.content2.SheetValue
import app.snapshot.ReadObserver
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import app.state.BindingState
import app.strategy.LoadingStrategies
import app.sync.SyncLock
import app.synthesis.SynthesisApplier
import app.text.StringBuilders
import app.tracking.TrackedDisposable
import app.trip.Trip
import ui.state.BaseViewModel
import app.vouchers.VoucherScreenContent
import app.vouchers.VoucherSuccessContent
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.TripView
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.NotificationPreference

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException

import kotlin.Pair
import kotlin.Unit

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.composable

/**
 * The unchecked-cast suppression covers the casts of target, extra and the argument to generic
 * function, list and continuation types in the branches.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda : (Any?) -> Any? {

	/**
	 * Chooses the branch of invoke; values 0 to 28 have their own branches and any other value
	 * runs the notification-preference branch.
	 */
	@JvmField
	val kind: Int

	/**
	 * target and extra are the two captured values; their types are set by kind, and a value of
	 * the wrong type fails with a ClassCastException only when the branch casts it.
	 */
	@JvmField
	val target: Any?

	@JvmField
	val extra: Any?

	constructor(kind: Int, target: Any?, extra: Any?) {
		this.kind = kind
		this.target = target
		this.extra = extra
	}

	// Resolves a typeface from the font list first, then falls back to the platform fonts.
	private fun resolveFont(value: Any?): Any? {
		// The argument is the completion callback; it is used only when some fonts still need
		// loading and is passed to the asynchronous loader.
		val onAsyncCompletion = value as (Any?) -> Any?
		val resolver = target as FontFamilyResolver
		val fontListAdapter = resolver.fontListAdapter
		val request = extra as TypefaceRequest
		val loader = resolver.platformFontLoader
		val createDefaultTypeface = resolver.createDefaultTypeface
		val family = request.fontFamily
		var result: Any? = null
		// For a font-list family, candidate fonts are picked and then tried in order; result stays
		// null for any other family type, so the platform path below runs.
		if (family is FontListFontFamily) {
			val fonts = family.fonts
			val weight = request.fontWeight
			val style = request.fontStyle
			// First pass keeps only fonts whose weight equals the requested one and whose style
			// matches; the fallback search below runs only when none do.
			var matching = ArrayList<Any?>(fonts.size)
			for (index in 0 until fonts.size) {
				val font = fonts[index]
				if ((font as Font).weight() == weight && FontStyle.matches(font.style(), style)) {
					matching.add(font)
				}
			}
			if (matching.isEmpty()) {
				val sameStyle = ArrayList<Any?>(fonts.size)
				for (index in 0 until fonts.size) {
					val font = fonts[index]
					if (FontStyle.matches((font as Font).style(), style)) {
						sameStyle.add(font)
					}
				}
				// The weight fallback searches fonts of the requested style if any exist,
				// otherwise every font regardless of style.
				val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
				// Negative means the request is lighter than NORMAL; requests above MEDIUM take
				// the bold path and the rest, from NORMAL to MEDIUM, the regular path.
				val belowNormal = weight.compareTo(FontWeight.NORMAL)
				val requested = weight.weight
				if (belowNormal < 0) {
					// Light request: prefer the closest lighter weight, then the closest heavier one
					var below: FontWeight? = null
					var above: FontWeight? = null
					// The scan tracks the heaviest weight below the request and the lightest at or
					// above it, stopping at an exact weight. Example: request 300 with candidates
					// 200 and 500 picks 200; with only 500 it picks 500.
					for (index in 0 until candidates.size) {
						val candidate = (candidates[index] as Font).weight()
						val candidateWeight = candidate.weight
						if (candidate.weight < requested) {
							if (below == null || candidateWeight > below.weight) {
								below = candidate
							}
						} else {
							// Reached only when the weight is not below the request, so this test
							// holds just for an exact match, which ends the scan with both bounds
							// set to it.
							if (candidateWeight <= requested) {
								below = candidate
								above = below
								break
							}
							if (above == null || candidateWeight < above.weight) {
								above = candidate
							}
						}
					}
					if (below == null) {
						below = above
					}
					// Keeps every candidate with the chosen weight; several fonts can share it,
					// and the list is empty only when there are no candidates.
					matching = ArrayList(candidates.size)
					for (index in 0 until candidates.size) {
						val font = candidates[index]
						if ((font as Font).weight() == below) {
							matching.add(font)
						}
					}
				} else {
					val medium = FontWeight.MEDIUM
					if (weight.compareTo(medium) > 0) {
						// Bold request: prefer the closest heavier weight, then the closest lighter one
						var below: FontWeight? = null
						var above: FontWeight? = null
						// Same scan as the light path, but the heavier bound wins when present.
						// Example: request 600 with candidates 400 and 800 picks 800; with only
						// 400 it picks 400.
						for (index in 0 until candidates.size) {
							val candidate = (candidates[index] as Font).weight()
							val candidateWeight = candidate.weight
							if (candidate.weight < requested) {
								if (below == null || candidateWeight > below.weight) {
									below = candidate
								}
							} else {
								if (candidateWeight <= requested) {
									below = candidate
									above = below
									break
								}
								if (above == null || candidateWeight < above.weight) {
									above = candidate
								}
							}
						}
						if (above != null) {
							below = above
						}
						matching = ArrayList(candidates.size)
						for (index in 0 until candidates.size) {
							val font = candidates[index]
							if ((font as Font).weight() == below) {
								matching.add(font)
							}
						}
					} else {
						// Regular request: look at weights up to medium first, then at heavier ones
						var below: FontWeight? = null
						var above: FontWeight? = null
						// Only weights at or below MEDIUM are scanned here, and the closest
						// heavier one wins over the closest lighter. Example: request 400 with
						// candidates 300, 500 and 700 picks 500, and 700 is ignored.
						for (index in 0 until candidates.size) {
							val candidate = (candidates[index] as Font).weight()
							if (candidate.weight <= medium.weight) {
								val candidateWeight = candidate.weight
								if (candidate.weight < requested) {
									if (below == null || candidateWeight > below.weight) {
										below = candidate
									}
								} else {
									if (candidateWeight <= requested) {
										below = candidate
										above = below
										break
									}
									if (above == null || candidateWeight < above.weight) {
										above = candidate
									}
								}
							}
						}
						if (above != null) {
							below = above
						}
						matching = ArrayList(candidates.size)
						for (index in 0 until candidates.size) {
							val font = candidates[index]
							if ((font as Font).weight() == below) {
								matching.add(font)
							}
						}
						// Empty only when no candidate weighs MEDIUM or less; then weights from
						// MEDIUM up are scanned and the closest heavier one wins, so request 400
						// with candidates 700 and 900 picks 700.
						if (matching.isEmpty()) {
							val minimum: FontWeight? = FontWeight.MEDIUM
							var heavierBelow: FontWeight? = null
							var heavierAbove: FontWeight? = null
							for (index in 0 until candidates.size) {
								val candidate = (candidates[index] as Font).weight()
								if (minimum == null || candidate.weight >= minimum.weight) {
									val candidateWeight = candidate.weight
									if (candidate.weight < requested) {
										if (heavierBelow == null || candidateWeight > heavierBelow.weight) {
											heavierBelow = candidate
										}
									} else {
										if (candidateWeight <= requested) {
											heavierBelow = candidate
											heavierAbove = heavierBelow
											break
										}
										if (heavierAbove == null || candidateWeight < heavierAbove.weight) {
											heavierAbove = candidate
										}
									}
								}
							}
							if (heavierAbove != null) {
								heavierBelow = heavierAbove
							}
							matching = ArrayList(candidates.size)
							for (index in 0 until candidates.size) {
								val font = candidates[index]
								if ((font as Font).weight() == heavierBelow) {
									matching.add(font)
								}
							}
						}
					}
				}
			}
			// Tries the chosen fonts in list order; the first one that yields a typeface ends the
			// loop, and async fonts with no cached entry that come before it are gathered in
			// pendingFonts.
			val cache = fontListAdapter.asyncTypefaceCache
			var pendingFonts: MutableList<Any?>? = null
			var index = 0
			while (true) {
				val pair: Pair<MutableList<Any?>?, Any?>
				// When every font is skipped or the list is empty, the typeface from
				// createDefaultTypeface is used, still paired with any pending async fonts.
				if (index < matching.size) {
					val font = matching[index] as Font
					val strategy = font.loadingStrategy()
					if (!LoadingStrategies.matches(strategy, 0)) {
						if (LoadingStrategies.matches(strategy, 1)) {
							// Optional local font: a failed load is cached and skipped
							val cached = synchronized(cache.lock as SyncLock) {
								val key = FontCacheKey(font)
								((cache.resultCache as ResultCache).get(key) as CachedResult?)
									?: ((cache.permanentCache as PermanentCache).get(key) as CachedResult?)
							}
							val loaded: Any?
							if (cached != null) {
								loaded = cached.result
							} else {
								// A thrown error becomes null, is stored in the cache and the font
								// is skipped, so later requests skip it without loading again.
								loaded = runCatching { loader.loadBlocking(font) }.getOrNull()
								AsyncTypefaceCache.put(cache, font, loader, loaded)
							}
							if (loaded == null) {
								index++
								continue
							}
							// Applies the request's synthesis setting to the loaded typeface using
							// the requested weight and style.
							val typeface = SynthesisApplier.apply(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle)
							pair = Pair(pendingFonts, typeface)
						} else {
							// Any strategy other than the three handled here throws.
							if (!LoadingStrategies.matches(strategy, 2)) {
								throw IllegalStateException("Unknown font type " + font)
							}
							// Async font: use a cached result or queue it for loading later
							val key = FontCacheKey(font)
							val cached = synchronized(cache.lock as SyncLock) {
								((cache.resultCache as ResultCache).get(key) as CachedResult?)
									?: ((cache.permanentCache as PermanentCache).get(key) as CachedResult?)
							}
							// No cached entry: the font joins pendingFonts for the background
							// loader and the loop moves on, so a later font can serve as the
							// initial typeface.
							if (cached == null) {
								if (pendingFonts == null) {
									pendingFonts = mutableListOf<Any?>(font)
								} else {
									pendingFonts.add(font)
								}
								index++
								continue
							}
							val loaded = cached.result
							// A cached null result means this async font already failed, so it is
							// skipped instead of being queued again.
							if (loaded == null) {
								index++
								continue
							}
							val typeface = SynthesisApplier.apply(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle)
							pair = Pair(pendingFonts, typeface)
						}
					} else {
						// Blocking font: failing to load it is an error
						val cached = synchronized(cache.lock as SyncLock) {
							val key = FontCacheKey(font)
							((cache.resultCache as ResultCache).get(key) as CachedResult?)
								?: ((cache.permanentCache as PermanentCache).get(key) as CachedResult?)
						}
						val loaded: Any?
						if (cached != null) {
							loaded = cached.result
						} else {
							// Unlike the optional path, a load error or a null result stops
							// resolution with an IllegalStateException.
							loaded = try {
								loader.loadBlocking(font)
							} catch (e: Exception) {
								throw IllegalStateException("Unable to load font " + font, e)
							}
							// The result is cached before the null check, so a null result is
							// stored too and later requests throw from the cached entry without
							// loading again.
							AsyncTypefaceCache.put(cache, font, loader, loaded)
						}
						if (loaded == null) {
							throw IllegalStateException("Unable to load font " + font)
						}
						val typeface = SynthesisApplier.apply(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle)
						pair = Pair(pendingFonts, typeface)
					}
				} else {
					pair = Pair(pendingFonts, createDefaultTypeface.invoke(request))
				}
				val asyncFonts = pair.first
				val initialTypeface = pair.second
				// No pending async fonts: the typeface is final and is returned as an immutable
				// result.
				if (asyncFonts == null) {
					result = ImmutableTypefaceResult(initialTypeface, true)
					break
				}
				// Otherwise the loader gets the pending fonts, the initial typeface, the cache and
				// the completion callback. It starts undispatched, so load runs in this call until
				// its first suspension. Example: for [async A with no cache entry, optional B that
				// loads], A is queued, B is the initial typeface and an AsyncTypefaceResult is
				// returned.
				val asyncLoader = AsyncFontListLoader(asyncFonts, initialTypeface, request, fontListAdapter.asyncTypefaceCache, onAsyncCompletion, loader)
				fontListAdapter.scope.launch(start = CoroutineStart.UNDISPATCHED) {
					asyncLoader.load()
				}
				result = AsyncTypefaceResult(asyncLoader)
				break
			}
		}
		// Reached only when the family is not a FontListFontFamily. A null or DefaultFontFamily
		// gets the platform default, and a GenericFontFamily gets the typeface named by that
		// family. Any other family throws.
		if (result == null) {
			val platformAdapter = (target as FontFamilyResolver).platformAdapter
			val typefaceRequest = extra as TypefaceRequest
			val platformFamily = typefaceRequest.fontFamily
			val isDefault = if (platformFamily == null) true else platformFamily is DefaultFontFamily
			val style = typefaceRequest.fontStyle
			val weight = typefaceRequest.fontWeight
			val platformResult: ImmutableTypefaceResult?
			if (isDefault) {
				val typeface: Typeface = TypefaceFactory.create(null, weight, style)
				platformResult = ImmutableTypefaceResult(typeface, true)
			} else if (platformFamily is GenericFontFamily) {
				val typeface: Typeface = TypefaceFactory.create(platformFamily.name, weight, style)
				platformResult = ImmutableTypefaceResult(typeface, true)
			} else {
				platformResult = null
			}
			if (platformResult == null) {
				throw IllegalStateException("Could not load font")
			}
			result = platformResult
		}
		return result
	}

	/**
	 * Marks the latch failed while holding the connection's monitor; the argument is ignored.
	 */
	private fun onConnectionFailure(value: Any?): Any? {
		val connection = target as Connection
		val latch = extra as WaitLatch
		synchronized(connection) {
			latch.markFailed()
		}
		return Unit
	}

	/**
	 * Dispatches on kind; no branch checks types before casting, so p1 must match what the chosen
	 * branch expects.
	 */
	override fun invoke(p1: Any?): Any? {
		return when (kind) {
			0 -> {
				// Drops the awaiter from the clock's list under the clock lock, and when none
				// remain resets awaiterCount to 0 so the count agrees with the empty list.
				val clock = target as FrameClock
				val awaiter = extra as FrameAwaiter
				synchronized(clock.lock) {
					clock.awaiters.remove(awaiter)
					if (clock.awaiters.isEmpty()) {
						clock.awaiterCount.set(0)
					}
				}
				Unit
			}
			1 -> {
				// Removes the continuation from the latch's waiters under the latch lock; the
				// argument is ignored.
				val latch = target as WaitLatch
				val continuation = extra as CancellableContinuation<*>
				synchronized(latch.lock) {
					(latch.awaiters as MutableList<Any?>).remove(continuation)
				}
				Unit
			}
			2 -> {
				// p1 is the error the runner finished with and extra is the cause to record. A
				// non-cancellation error is added to the cause as suppressed; a
				// CancellationException is not. A null cause leaves closeCause null. The state
				// changes to ShutDown inside the same lock.
				val error = p1 as Throwable?
				val runner = target as RecompositionRunner
				val cause = extra as Throwable?
				synchronized(runner.lock) {
					runner.closeCause = cause?.apply {
						if (error != null && error !is CancellationException) {
							addSuppressed(error)
						}
					}
					runner.state.value = RunnerState.ShutDown
				}
				Unit
			}
			3 -> {
				(target as ReadRecorder).recordRead(p1)
				val observer = extra as ReadObserver?
				observer?.onRead(p1)
				Unit
			}
			4 -> resolveFont(p1)
			5 -> {
				// A cacheable result is stored under its request and a non-cacheable one removes
				// any earlier entry for that request, both under the lock.
				val typefaceResult = p1 as TypefaceResult
				val cache = target as JsonReader.Options
				val request = extra as TypefaceRequest
				synchronized(cache.b as SyncLock) {
					if (typefaceResult.isCacheable()) {
						(cache.c as ResultCache).put(request, typefaceResult)
					} else {
						(cache.c as ResultCache).remove(request)
					}
				}
				Unit
			}
			6 -> {
				// Sets the trip on the view and wraps the no-argument callback from extra in a
				// click listener.
				val view = p1 as TripView
				view.setTrip(target as Trip)
				val onClick = extra as () -> Any?
				view.setOnClickListener(ClickAction(onClick, 6))
				Unit
			}
			7 -> {
				val name = p1 as Name
				val table = target as EnumEntryTable
				// Finds the enum entry's proto by name; an unknown name yields null instead of a
				// descriptor.
				val proto = (table.entries as LinkedHashMap<*, *>).get(name) as ProtoBuf.EnumEntry?
				var descriptor: Any? = null
				if (proto != null) {
					val owner = extra as DeserializedClassDescriptor
					// The descriptor shares the owner's storage and the table's entry lookup, and
					// its annotations come from a CapturingAction holding the owner and proto.
					descriptor = EnumEntrySyntheticClassDescriptor.create(
						(owner.context.components as ReflectComponents).storage,
						owner,
						name,
						table.lookup as EntryLookup,
						DeserializedAnnotations((owner.context.components as ReflectComponents).storage, CapturingAction(5, owner, proto)),
						SourceElement.EMPTY
					)
				}
				descriptor
			}
			8 -> {
				val command = p1 as EditCommand
				// The prefix marks the command that is the same instance as target with " > " and
				// pads every other command with three spaces so lines align.
				val builder = StringBuilders.of(if ((target as EditCommand?) === command) " > " else "   ")
				extra as JsonReader.Options
				val text: String
				if (command is CommitTextCommand) {
					// For commit and composing commands only the text length and cursor position
					// go into the string, not the text itself.
					val commitBuilder = StringBuilder("CommitTextCommand(text.length=")
					text = androidx.recyclerview.widget.i.n(
						commitBuilder.append(command.text.text.length).append(", newCursorPosition="),
						command.newCursorPosition,
						')'
					)
				} else if (command is SetComposingTextCommand) {
					val composingBuilder = StringBuilder("SetComposingTextCommand(text.length=")
					text = androidx.recyclerview.widget.i.n(
						composingBuilder.append(command.text.text.length).append(", newCursorPosition="),
						command.newCursorPosition,
						')'
					)
				} else if (command is SetComposingRegionCommand) {
					text = command.toString()
				} else if (command is DeleteSurroundingTextCommand) {
					text = command.toString()
				} else if (command is DeleteSurroundingTextInCodePointsCommand) {
					text = command.toString()
				} else if (command is SetSelectionCommand) {
					text = command.toString()
				} else if (command is FinishComposingTextCommand) {
					text = "FinishComposingTextCommand()"
				} else if (command is DeleteAllCommand) {
					text = "DeleteAllCommand()"
				} else {
					// An unrecognised command is named by its class, or by a placeholder for an
					// anonymous class with no simple name.
					val simpleName = command::class.simpleName
					text = "Unknown EditCommand: " + (if (simpleName == null) "{anonymous EditCommand}" else simpleName)
				}
				builder.append(text).toString()
			}
			9 -> {
				val sheetValue = p1 as SheetValue
				// Acts only when the sheet settles to Hidden while the state held in extra still
				// says it is shown.
				if (sheetValue == SheetValue.Hidden && ((extra as ValueState).value as SheetUiState).isShown()) {
					val uiState = (target as SheetViewModel).uiState
					// shown is read before the update and goes into the SheetUpdate. The update
					// kind depends on whether the state is primary or secondary, and any other
					// state is written back unchanged.
					val shown = (uiState.value as SheetUiState).isShown()
					val value = uiState.value as SheetUiState
					uiState.value = if (value is PrimaryUiState) {
						com.google.android.gms.common.api.internal.A_2.x(uiState.value, SheetUpdate(0, shown)) as SheetUiState
					} else if (value is SecondaryUiState) {
						com.google.android.gms.common.api.internal.A_2.x(uiState.value, SheetUpdate(1, shown)) as SheetUiState
					} else {
						uiState.value as SheetUiState
					}
				}
				// Returns true for every sheet value.
				true
			}
			10 -> {
				// Builds a new EntryBinding from the argument context, the captured state and the
				// callback on each call.
				val context = p1 as EntryContext
				val state = target as BindingState
				val callback = extra as (Any?) -> Any?
				EntryBinding(context, state, callback)
			}
			11 -> {
				val builder = p1 as NavGraphBuilder
				val activity = target as VouchersActivity
				val controller = extra as NavHostController
				// Registers three composable routes on the graph builder. Both voucher screens
				// share the activity and controller and differ by their content index, while the
				// success screen needs only the controller.
				val listContent = VoucherScreenContent(activity, controller, 0)
				builder.composable("vouchers_list", null, composableLambdaInstance(1847754491, true, listContent), 254)
				val addContent = VoucherScreenContent(activity, controller, 1)
				builder.composable("add_voucher", null, composableLambdaInstance(-1636868046, true, addContent), 254)
				val successContent = VoucherSuccessContent(controller, 0)
				builder.composable("add_voucher_success", null, composableLambdaInstance(-1460539789, true, successContent), 254)
				Unit
			}
			12 -> {
				// Passes the new checked value together with the captured entry to the
				// two-argument callback.
				val checked = p1 as Boolean
				val entry = extra as SettingEntry
				(target as (Any?, Any?) -> Any?).invoke(checked, entry)
				Unit
			}
			13 -> {
				val focusState = p1 as FocusState
				// A null Autofill makes this branch do nothing; otherwise gaining focus reports a
				// view entry and losing it reports a view exit for the node's id.
				val autofill = target as Autofill?
				if (autofill != null) {
					val focused = focusState.isFocused()
					val node = extra as AutofillNode
					if (focused) {
						val androidAutofill = autofill as AndroidAutofill
						val bounds = node.boundingBox
						// The node must have bounds before it gains focus, or this throws.
						if (bounds == null) {
							throw IllegalStateException("requestAutofill called before onChildPositioned()")
						}
						// Float bounds are rounded to whole pixels for the Rect; for example, left
						// 10.4 becomes 10 and 10.5 becomes 11.
						val left = Math.round(bounds.left)
						val top = Math.round(bounds.top)
						val right = Math.round(bounds.right)
						val bottom = Math.round(bounds.bottom)
						val rect = Rect(left, top, right, bottom)
						val id = node.id
						androidAutofill.autofillManager.notifyViewEntered(androidAutofill.view, id, rect)
					} else {
						val androidAutofill = autofill as AndroidAutofill
						val id = node.id
						androidAutofill.autofillManager.notifyViewExited(androidAutofill.view, id)
					}
				}
				Unit
			}
			14 -> onConnectionFailure(p1)
			15 -> {
				val cancelType = p1 as CancelType
				val id = target as String
				// Builds the cancel route from the ride id and the cancel type's string form; for
				// id 42 it reads cancel_ride?id=42&type= followed by that form.
				val route = "cancel_ride?id=" + id + "&type=" + cancelType
				(extra as NavHostController).navigate(route)
				Unit
			}
			16 -> {
				val type = p1 as EditType
				// Only RECURRING_RIDE sets the recurring flag; every other edit type sends false.
				val recurring = type == EditType.RECURRING_RIDE
				val id = target as String
				val event = EditRideEvent(id, recurring)
				((extra as RideSharingOffersActivity).viewModel() as BaseViewModel).onEvent(event)
				Unit
			}
			17 -> {
				val uri = p1 as String
				// Hands the coupon's partner company and the argument string to the callback, in
				// that order.
				val partnerCompany = (extra as Coupon).partnerCompany
				(target as (Any?, Any?) -> Any?).invoke(partnerCompany, uri)
				Unit
			}
			18 -> {
				val item = extra as MeteringPointItem
				val key = item.key
				val meteringPoint = item.meteringPoint
				val identifier = meteringPoint.identifier
				val supportedIntervals = meteringPoint.supportedIntervals
				// The end time is the overview data's end or, when the overview or its data is
				// null, the current time.
				val to = meteringPoint.dataOverview?.data?.to ?: OffsetDateTime.now()
				val label = item.label
				val parameters = GalsaLiaDetailNavParameters(key, identifier, label, supportedIntervals, to)
				(target as (Any?) -> Any?).invoke(parameters)
				Unit
			}
			19 -> {
				val context = p1 as Context
				// Builds a fresh picker on each call; its values are indices into the times list,
				// and each time's text is displayed.
				val picker = NumberPicker(context)
				val times = target as List<*>
				val labels = (times as Iterable<LocalTime>).map { it.toString() }
				picker.displayedValues = labels.toTypedArray()
				picker.minValue = 0
				picker.maxValue = times.size - 1
				// The preselected index comes from the captured date-time's time truncated to
				// minutes, so 08:30:45 looks up 08:30 in the list.
				picker.value = times.indexOf((extra as LocalDateTime).toLocalTime().truncatedTo(ChronoUnit.MINUTES))
				// Scrolling stops at the first and last time instead of wrapping around.
				picker.wrapSelectorWheel = false
				picker
			}
			20 -> {
				val filterType = p1 as FilterFieldType
				val activity: BaseViewModelActivity = target as RideSharingProductListActivity
				// Maps each filter field to the matching address field; the when is exhaustive
				// over both values.
				val fieldType = when (filterType) {
					FilterFieldType.ORIGIN -> AddressFieldType.ORIGIN
					FilterFieldType.DESTINATION -> AddressFieldType.DESTINATION
				}
				val viewModel: RideSharingViewModel = activity.viewModel()
				val launcher = extra as ActivityResultLauncher<*>
				// Sends a select-address event carrying the launcher and field type to the
				// activity's view model.
				val event = SelectAddressEvent(null, launcher, fieldType, 9)
				(viewModel as BaseViewModel).onEvent(event)
				Unit
			}
			21 -> {
				// The argument modifier comes first and extra is appended after it before the
				// chain is applied to the node.
				val modifier = (p1 as Modifier).then(extra as Modifier)
				(target as LayoutNode).applyModifier(modifier)
				Unit
			}
			22 -> {
				val event: KeyEvent = (p1 as KeyEventHolder).nativeKeyEvent
				// Only an event of the matched type whose key code resolves to BACKSPACE is
				// considered.
				if (KeyTypeMatcher.matches(KeyEventUtils.getType(event), 1)
					&& com.google.android.gms.common.api.internal.q_2.f(event.keyCode) == KeyCodes.BACKSPACE
				) {
					val text = target as String?
					if (text == null || text.length == 0) {
						((extra as FocusManager) as androidx.compose.ui.focus.b_2).e(3)
						return true
					}
				}
				false
			}
			23 -> {
				val popup = target as PopupLayout
				// The position provider is set before refresh so that the refresh uses it; a
				// dispose handle is returned.
				popup.setPositionProvider(extra as PopupPositionProvider)
				popup.refresh()
				PopupDisposeHandle()
			}
			24 -> {
				val builder = p1 as NavOptionsBuilder
				val options = builder.optionsBuilder
				// Fixed animation values are set on the options before any pop-up target is
				// chosen.
				options.enterAnim = 0
				options.exitAnim = 0
				options.popEnterAnim = -1
				options.popExitAnim = -1
				val destination = target as NavDestination?
				if (destination is NavGraph) {
					val iterator = DestinationHierarchy.of(destination).iterator()
					// Walks the destination's hierarchy looking for the current entry's
					// destination. Finding it ends the loop with no pop-up, and running out of
					// destinations adds one.
					do {
						val hasNext = iterator.hasNext()
						val controller = extra as NavController
						if (!hasNext) {
							// Not on this graph yet: pop up to its start destination, keeping state
							builder.popUpToId = (generateSequence(controller.graph(), StartDestinationLookup.NEXT).last() as NavDestination).id
							builder.inclusive = false
							// inclusive is copied from a fresh PopUpToBuilder's default, false,
							// and saveState is set true, so the target itself is not popped and
							// the popped entries' state is saved.
							val popUpTo = PopUpToBuilder()
							popUpTo.saveState = true
							builder.inclusive = popUpTo.inclusive
							builder.saveState = popUpTo.saveState
							break
						}
						val current = iterator.next() as NavDestination
						val entry = controller.currentEntry()
					} while (current != entry?.destination)
				}
				Unit
			}
			25 -> {
				val controller: NavController = target as NavHostController
				val owner = extra as LifecycleOwner
				// Does nothing when the owner is unchanged; otherwise the observer moves from the
				// previous owner's lifecycle to the new owner's, so it is not left on both.
				if (owner != controller.lifecycleOwner) {
					val previous = controller.lifecycleOwner
					val observer = controller.lifecycleObserver
					if (previous != null) {
						previous.lifecycle?.removeObserver(observer)
					}
					controller.lifecycleOwner = owner
					owner.lifecycle.addObserver(observer)
				}
				// Returns a new handle on every call, including when the owner was unchanged.
				DisposeHandle(1)
			}
			26 -> {
				val state = target as ValueState
				val tracker = extra as EntryTracker
				// Returns a new tracked disposable over the captured state and tracker.
				TrackedDisposable(3, state, tracker)
			}
			27 -> {
				// Same steps as the product-list filter branch, but the event goes to the
				// search-agent screen's view model.
				val filterType = p1 as FilterFieldType
				val activity: BaseViewModelActivity = target as CreateEditSearchAgentActivity
				val fieldType = when (filterType) {
					FilterFieldType.ORIGIN -> AddressFieldType.ORIGIN
					FilterFieldType.DESTINATION -> AddressFieldType.DESTINATION
				}
				val viewModel: RideSharingViewModel = activity.viewModel()
				val launcher = extra as ActivityResultLauncher<*>
				val event = SelectAddressEvent(null, launcher, fieldType, 9)
				(viewModel as BaseViewModel).onEvent(event)
				Unit
			}
			28 -> {
				// Requests focus only when p1 is true and the captured text is null; an empty but
				// non-null string does not trigger it.
				if ((p1 as Boolean) && (target as String?) == null) {
					(extra as FocusRequester).requestFocus()
				}
				Unit
			}
			else -> {
				// Any kind not matched above lands here: the preference's code and the new enabled
				// flag go to the two-argument callback, in that order.
				val enabled = p1 as Boolean
				val code = (extra as NotificationPreference).code
				(target as (Any?, Any?) -> Any?).invoke(code, enabled)
				Unit
			}
		}
	}

}
