/*
 * Holds shared helpers and Compose screens: pointer-input loops, a bridge from Play services
 * `Task` to coroutines, bitmap loading, reading a Kotlin metadata header from a class's
 * annotations, capacity growth, saveable state, and composables for product, news, booking, rental
 * and walking-option screens. `ProductScreen` and `ProductsScreen` follow one path: get the store
 * owner from `LocalViewModelStoreOwner`, build the view model through the Hilt factory, register
 * it with the owner, then collect its flows and pass plain values and callbacks to smaller section
 * composables. `ThemeTypography` supplies the colors and text styles that the small composables
 * read through `MaterialTheme`. The pointer helpers are used as a pair: `runInCoroutineScope`
 * repeats a gesture block and calls `awaitFinalState` between runs.
 */
package app.ui5
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.booking.ui.BookingUiState
import app.model.ProductListFilter
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Returns at once if no pointer in the current event is down. Otherwise it reads events in the
 * Final pass, after the Initial and Main handlers have seen them, until an event arrives in which
 * every change is released.
 */
suspend fun AwaitPointerEventScope.awaitFinalState() {
    val hasPressed = currentEvent.changes.any { it.pressed }
    if (!hasPressed) return

    var event = awaitPointerEvent(PointerEventPass.Final)

    while (event.changes.any { it.pressed }) {
        event = awaitPointerEvent(PointerEventPass.Final)
    }
}

/**
 * Runs `block` once for each gesture. After each run it waits for all pointers to lift, so the
 * next run never starts in the middle of the last touch. The loop ends only when the calling
 * coroutine is no longer active.
 */
suspend fun PointerInputScope.runInCoroutineScope(block: suspend AwaitPointerEventScope.() -> Unit) {
    // This is the context of the coroutine that called the function, captured before entering the
    // pointer scope, so `isActive` tests that caller's job.
    val context = coroutineContext
    awaitPointerEventScope {
        while (context.isActive) {
            block()
            awaitFinalState()
        }
    }
}

/**
 * Suspends until a Play services `Task` finishes and returns its untyped result. An exception is
 * checked before cancellation, so a failed task always throws its own exception, and a cancelled
 * task throws `CancellationException`.
 */
suspend fun awaitTask(task: Task<*>, source: CancellationTokenSource?): Any? {
    // Fast path
    if (task.isComplete) {
        task.exception?.let { throw it }
        if (task.isCanceled) {
            throw kotlinx.coroutines.CancellationException("Task $task was cancelled normally.")
        }
        return task.result
    }

    // For a task that has not finished yet, the listener runs on `DirectExecutor`, on whatever
    // thread completes the task. It resumes the continuation with the result, with the exception,
    // or by cancelling the continuation, which makes the suspended caller throw
    // `CancellationException`.
    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor) { t ->
            val ex = t.exception
            if (ex != null) {
                cont.resumeWithException(ex)
            } else if (t.isCanceled) {
                cont.cancel()
            } else {
                cont.resume(t.result)
            }
        }

        // When a source is given, cancelling the waiting coroutine also cancels the token source
        // so the task's own work can stop. With a null source, cancelling only stops the wait, and
        // the task itself is left as it is.
        source?.let { s ->
            cont.invokeOnCancellation { s.cancel() }
        }
    }
}

/**
 * Runs `downloadBitmap` on the IO dispatcher. Any `Exception` it throws is logged together with
 * the url and becomes a null result, so callers see only a bitmap or null and never an exception.
 */
suspend fun loadBitmapFromUrl(url: String): Bitmap? = try {
    withContext(Dispatchers.IO) {
        downloadBitmap(url)
    }
} catch (e: Exception) {
    logWarn("Could not load image from url: $url")
    null
}

/**
 * Throws `NullPointerException` with the given message when the value is null and does nothing
 * otherwise. It has no contract, so the caller's variable is not smart-cast to non-null
 * afterwards.
 */
fun throwIfNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Feeds each declared annotation of the class into `headerVisitor` through a visitor chosen by the
 * annotation's name. It returns null unless both a header kind and a metadata version were found.
 * If the version is not compatible, the data moves to `incompatibleData` and the header is still
 * built. If the version is compatible, the kinds CLASS, FILE_FACADE and MULTIFILE_CLASS_PART must
 * carry data, or the result is null.
 */
fun readKotlinClass(klass: Class<*>): ReflectKotlinClass? {
    val headerVisitor = ClassHeaderVisitor()
    for (annotation in klass.declaredAnnotations) {
        val annotationType = annotation.annotationClass.java
        val classId = annotationType.classId
        val fqName = classId.asSingleFqName()
        // `METADATA` and `SERIALIZED_IR` always get their own visitors. Any other annotation is
        // looked up in `HEADER_KINDS` only while old metadata is not ignored and no kind has been
        // set yet, so the first old-style marker found fixes the kind.
        val argumentVisitor: AnnotationArgumentVisitor? = if (fqName == AnnotationNames.METADATA) {
            MetadataArgumentVisitor(headerVisitor)
        } else if (fqName == AnnotationNames.SERIALIZED_IR) {
            SerializedIrArgumentVisitor(headerVisitor)
        } else if (!ClassHeaderVisitor.IGNORE_OLD_METADATA && headerVisitor.headerKind == null) {
            // Older class files mark their kind with a dedicated annotation
            val kind = ClassHeaderVisitor.HEADER_KINDS[classId]
            if (kind != null) {
                headerVisitor.headerKind = kind
                OldMetadataArgumentVisitor(headerVisitor)
            } else {
                null
            }
        } else {
            null
        }
        if (argumentVisitor != null) {
            processAnnotationArguments(argumentVisitor, annotation, annotationType)
        }
    }

    val currentVersion = MetadataVersion.INSTANCE
    val versionArray = headerVisitor.metadataVersion
    if (headerVisitor.headerKind == null || versionArray == null) {
        return null
    }
    // Bit value 8 of `extraInt` becomes the flag passed to `MetadataVersion`. For example,
    // extraInt 10 (binary 1010) gives 10 and 8 = 8, so the flag is true, while extraInt 2 gives
    // false.
    val metadataVersion = MetadataVersion(versionArray, (headerVisitor.extraInt and 8) != 0)
    if (!metadataVersion.isCompatible(currentVersion)) {
        // The data is kept only as incompatible data, so a reader of this header cannot treat it
        // as usable.
        headerVisitor.incompatibleData = headerVisitor.data
        headerVisitor.data = null
    } else {
        val kind = headerVisitor.headerKind
        if ((kind == HeaderKind.CLASS || kind == HeaderKind.FILE_FACADE || kind == HeaderKind.MULTIFILE_CLASS_PART) &&
            headerVisitor.data == null
        ) {
            return null
        }
    }
    headerVisitor.serializedIrFields?.let { decodeBytes(it) }
    val header = KotlinClassHeader(
        headerVisitor.headerKind,
        metadataVersion,
        headerVisitor.data,
        headerVisitor.incompatibleData,
        headerVisitor.strings,
        headerVisitor.extraString,
        headerVisitor.extraInt
    )
    return ReflectKotlinClass(klass, header)
}


/**
 * Infix form of plain `Int` equality, as in `a areEqualInts b`.
 */
infix fun Int.areEqualInts(other: Int): Boolean = this == other

/**
 * The receiver is the current capacity. The new capacity is current + current/2 + 1. If that is
 * still below `minCapacity`, the next power of two at or above it is used instead. Example: with
 * current 10 the first step gives 16. If minCapacity is 40, then highestOneBit(39) = 32 and 32 shl
 * 1 = 64. A negative `minCapacity` means the requested size has already overflowed, so the
 * function throws.
 */
fun Int.growCapacity(minCapacity: Int): Int {
    if (minCapacity < 0) {
        throw AssertionError("cannot store more than MAX_VALUE elements")
    }
    val current = this
    var new = current + (current shr 1) + 1

    // This branch also catches a first step that overflowed to a negative number, since any
    // negative value is below `minCapacity`.
    if (new < minCapacity) {
        // Holds the highest power of two not above minCapacity − 1. Shifting it left once gives
        // the smallest power of two that is at least `minCapacity`, for any minCapacity of 2 or
        // more.
        val ceilLog2 = (Integer.highestOneBit(minCapacity - 1))
        new = ceilLog2 shl 1
    }

    // The shift overflows when minCapacity is above 2^30. For example, 2^30 + 1 gives 2^30 shl 1 =
    // Int.MIN_VALUE, so the result is clamped to `Int.MAX_VALUE`.
    return if (new < 0) Int.MAX_VALUE else new
}

/**
 * Only builds the message text. Throwing it is left to the caller.
 */
fun unsavableStateMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. " +
            "The default implementation only supports types " +
            "which can be stored inside the Bundle. " +
            "Please consider implementing a custom Saver for this class and " +
            "pass it to rememberSaveable()."

/**
 * Forwards to `search`, fixing the second argument to null and the mode to `SearchMode.SERVICE`.
 * The data source defaults to the cache.
 */
suspend fun LocationApi.fetchWithCachePolicy(
    location: String,
    usageTags: List<*>? = null,
    dataSourceSpec: DataSource = DataSource.Cache
): Any? {
    return search(
        location,
        null,
        SearchMode.SERVICE,
        usageTags,
        dataSourceSpec
    )
}

/**
 * Forwards to `search` with a null second argument. When the caller does not pass them, radius
 * defaults to 0 and result size to 50.
 */
suspend fun PlacesApi.searchPlaces(
    location: SearchLocation,
    radius: Int? = 0,
    resultSize: Int? = 50,
    searchMode: SearchLocation,
    usageTags: String,
    searchSessionId: String
): Any? {
    return search(
        location,
        null,
        radius,
        resultSize,
        searchMode,
        usageTags,
        searchSessionId
    )
}

/**
 * Keeps a value across recompositions and saved-state restore. The key is the explicit `key`, or,
 * when that is null or empty, the composite key hash written in base 36 (a hash of 1295 gives
 * "zz"). The holder is created once for each position in the composition, starting from the
 * restored value if the registry has one under that key, and from `init()` otherwise.
 */
@Composable
fun <T : Any> rememberSavedState(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    key: String? = null,
    init: () -> T
): T {
    val compositeKey = currentCompositeKeyHash
    val effectiveKey = if (key.isNullOrEmpty()) {
        compositeKey.toString(36)
    } else {
        key
    }

    // Widens the saver's out-projected saved type to `Any` so it can restore whatever the registry
    // stored under the key and can be handed to the holder.
    @Suppress("UNCHECKED_CAST")
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        val restored = registry?.consumeRestored(effectiveKey)?.let { saver.restore(it) }
        val initialValue = restored ?: init()
        SaveableHolder(saver, registry, effectiveKey, initialValue, inputs)
    }
    // `inputs` are compared element by element. If they equal the holder's inputs, the stored
    // value is reused; otherwise `init()` runs again. Example: the holder was built with inputs
    // [5]. Recomposing with [5] returns the stored value, while [6] computes a new one, which the
    // SideEffect then stores along with [6].
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    // A `SideEffect` runs only after the composition is applied, so a composition that is thrown
    // away never changes the holder or its registration.
    SideEffect {
        holder.update(saver, registry, effectiveKey, value, inputs)
    }
    return value
}

/**
 * Resolves `ProductViewModel` from the current `ViewModelStoreOwner`, using the Hilt factory and
 * the owner's default creation extras when it has them. It then registers the view model with the
 * owner for observation and shows the product state inside a screen that handles back presses. The
 * product is loaded in an effect keyed on `product`, so passing a different product cancels the
 * running load and starts a new one.
 */
@Composable
fun ProductScreen(
    product: Product,
    viewModel: ProductViewModel,
    onBackPressed: () -> Unit
) {
    val owner = LocalViewModelStoreOwner
        .current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
    val owner1 = LocalViewModelStoreOwner
        .current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
    val factory1 = getHiltViewModelFactory(owner1)
    val extras = when (owner1) {
        is HasDefaultViewModelProviderFactory -> owner1.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    val viewModel = viewModelOfClass(ProductViewModel::class.java, owner1, factory1, extras)
    val base = viewModel as BaseViewModel
    // How registration works depends on the owner type. A `NavBackStackEntry` is not an activity,
    // so the activity is found through `LocalContext`, unwrapping `ContextWrapper2` one level to
    // reach its base context. Any other owner or context registers nothing.
    when (owner) {
        is ThemedActivity -> owner.observeViewModel(base)
        is LayoutFragment -> owner.observeViewModel(base)
        is NavigatingFragment -> owner.observeViewModel(base)
        is NavBackStackEntry -> {
            val context = LocalContext.current
            when (context) {
                is ContextWrapper2 -> {
                    val baseContext1 = context.baseContext
                    (baseContext1 as? ThemedActivity)?.observeViewModel(base)
                }
                is ThemedActivity -> context.observeViewModel(base)
            }
        }
    }
    val productViewModel = base as ProductViewModel
    val productState = productViewModel.productState.collectAsState()
    LaunchedEffect(product) {
        productViewModel.loadProduct(product)
    }
    ScreenWithBackHandler(
        title = stringResource(R.string.menu_item_confirm_booking),
        onBack = onBackPressed
    ) {
        PriveRexItemSection(
            productViewModel = productViewModel,
            productState = productState
        )
    }
}

/**
 * Wraps `RentalStatusRow` in a full-width card. The arguments are passed by position in an order
 * that differs from this function's parameters, so `RentalStatusRow`'s parameter order decides
 * which flag and callback go where.
 */
@Composable
fun RentalStateCard(
    context: VehicleRentalState,
    title: String,
    isPositionEnabled: Boolean,
    isLeftEnabled: Boolean,
    isClickable: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onRightClick: () -> Unit
) {
    ComposeCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        RentalStatusRow(
            context,
            title,
            isLeftEnabled,
            isClickable,
            onRightClick,
            onLongClick,
            isPositionEnabled,
            onClick
        )
    }
}

/**
 * Adds 16dp padding at the start, end and bottom of the section body, with none on top.
 */
@Composable
fun PaddedContent(content: SectionContent) {
    SectionBody(
        modifier = Modifier.padding(
            start = 16.dp, end = 16.dp, bottom = 32.dp
        ),
        content = content
    )
}

/**
 * Packs two floats into one `Long` from their raw IEEE bits: x in the high 32 bits, y in the low
 * 32. The masks are needed because `toLong` sign-extends. Without them, y = -0f (bits 0x80000000)
 * would become 0xFFFFFFFF80000000 and overwrite x's half. Example: x = 1f, y = 2f gives
 * 0x3F80000040000000.
 */
fun packFloatPair(x: Float, y: Float): Long =
    ((x.toRawBits().toLong() and 0xFFFF_FFFFL) shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/**
 * Gives the same result as `packFloatPair`, done in separate steps.
 */
fun packFloatPairAlt(x: Float, y: Float): Long {
    val xi = x.toRawBits().toLong() and 0xFFFF_FFFFL
    val yi = y.toRawBits().toLong() and 0xFFFF_FFFFL
    return (xi shl 32) or yi
}

/**
 * Shows the item's `greetText` in the theme's body2 style.
 */
@Composable
fun InfoRow(modifier: Modifier, item: NewsItem) {
    Text(
        text = item.greetText,
        modifier = modifier,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Places the header and the pickup and return dates in a padded column. The spacer has no size of
 * its own, so its 4dp vertical padding makes an 8dp gap. When `itemDetails` is null, both times
 * are passed as null.
 */
@Composable
fun PriveRexDetails(product: PriveRex) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        PriveRexHeader(product)
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        DatesSection(
            pickupTime = product.itemDetails?.pickupTime,
            returnTime = product.itemDetails?.returnTime,
            pickupLabel = R.string.booked_until,
            returnLabel = R.string.returned_at
        )
    }
}

/**
 * Builds a light color scheme from three color resources and a typography based on the app font
 * family, falling back to the default family when `appFontFamily()` returns null. Nine styles are
 * overridden. h4, h5, subtitle2 and button keep their base values, and shapes come from the
 * enclosing `MaterialTheme`.
 */
@Composable
fun ThemeTypography(content: @Composable () -> Unit) {
    val colors = lightColors(
        primary = colorResource(2131034192),
        surface = colorResource(2131034152),
        onPrimary = colorResource(2131034241)
    )
    // Each style below is copied from `base`, so each keeps this font family unless the copy
    // changes it.
    val base = Typography(defaultFontFamily = appFontFamily() ?: FontFamily.Default)
    val body1 = base.body1.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val body2 = base.body2.copy(
        color = colorResource(2131034241),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val h1 = base.h1.copy(
        color = colorResource(2131034256),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
    // No `fontWeight` is set here, so h2 keeps the base h2 weight.
    val h2 = base.h2.copy(
        color = colorResource(2131034268),
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 22.sp
    )
    val h3 = base.h3.copy(
        color = colorResource(2131034268),
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineHeight = 20.sp
    )
    val h6 = base.h6.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    val caption = base.caption.copy(
        color = colorResource(2131034252),
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val overline = base.overline.copy(
        color = colorResource(2131034255),
        fontSize = 13.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    val subtitle1 = base.subtitle1.copy(
        color = colorResource(2131034264),
        fontSize = 14.sp,
        letterSpacing = 0.sp,
        textAlign = TextAlign.Start,
        lineBreak = LineBreak.Paragraph,
        hyphens = Hyphens.Auto
    )
    MaterialTheme(
        colors = colors,
        typography = base.copy(
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h6 = h6,
            subtitle1 = subtitle1,
            body1 = body1,
            body2 = body2,
            caption = caption,
            overline = overline
        ),
        shapes = MaterialTheme.shapes,
        content = content
    )
}

/**
 * Draws a full-width 1dp line in a resource color. `SecondaryActionSection` draws the same line
 * inline.
 */
@Composable
fun Divider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(2131035110), RectangleShape)
    )
}

/**
 * Shows the label followed by the count, so "Items" and 3 give "Items 3". The explicit 18sp
 * replaces the font size of the emphasized body1 style.
 */
@Composable
fun CountLabel(count: Int, modifier: Modifier, label: String) {
    Column(modifier = modifier) {
        Text(
            text = "$label $count",
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            style = MaterialTheme.typography.body1.emphasized()
        )
    }
}

/**
 * Chooses one section for each booking UI state. Subtypes not named here draw nothing.
 */
@Composable
fun StateContent(
    viewState: BookingUiState,
    viewModel: BookingViewModel
) {
    when (viewState) {
        is BookingUiState.Loading -> {
            ProgressSection(
                viewModel = viewModel
            )
        }
        is BookingUiState.Error -> {
            ErrorSection(
                viewModel = viewModel
            )
        }
        is BookingUiState.Empty -> {
            EmptySection()
        }
        is BookingUiState.Content -> {
            ContentSection(
                items = viewState.items,
                viewModel = viewModel
            )
        }
        else -> { }
    }
}

/**
 * An 18dp circular card holding the text, used by `ProductItem` only when the item's text is not
 * blank.
 */
@Composable
fun Banner(text: String) {
    ComposeCard(
        modifier = Modifier.size(18.dp),
        shape = CircleShape,
        backgroundColor = colorResource(2131034328)
    ) {
        Text(text = text)
    }
}

/**
 * A top app bar with no elevation, holding a single refresh button that calls `onRefresh`.
 */
@Composable
fun FooterButton(onRefresh: () -> Unit) {
    TopAppBar(
        backgroundColor = colorResource(2131034353),
        elevation = 0.dp
    ) {
        TextButton(onClick = onRefresh) {
            Text(stringResource(R.string.button_refresh))
        }
    }
}

/**
 * Draws a section header with an empty trailing slot, followed by a 12dp gap.
 */
@Composable
fun SectionScope.EmptyState() {
    SectionHeader(stringResource(2131886601)) { }
    Spacer(modifier = Modifier.size(12.dp))
}

/**
 * Gets `NewsViewModel` the same way `ProductScreen` gets its view model, then collects news and
 * refresh state with lifecycle awareness. It refreshes on every resume and forwards navigation
 * events to `onProductClick`. A null news list becomes empty and a null refresh flag becomes false
 * before `NewsContent` receives them.
 */
@Composable
fun ProductsScreen(modifier: Modifier, onProductClick: (ProductListFilter) -> Unit) {
    val owner = LocalViewModelStoreOwner
        .current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
    val owner1 = LocalViewModelStoreOwner
        .current ?: throw IllegalStateException(
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    )
    val factory1 = getHiltViewModelFactory(owner1)
    val extras = when (owner1) {
        is HasDefaultViewModelProviderFactory -> owner1.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    val base = viewModelOfClass(NewsViewModel::class.java, owner1, factory1, extras) as BaseViewModel
    when (owner) {
        is ThemedActivity -> owner.observeViewModel(base)
        is LayoutFragment -> owner.observeViewModel(base)
        is NavigatingFragment -> owner.observeViewModel(base)
        is NavBackStackEntry -> {
            val context = LocalContext.current
            when (context) {
                is ContextWrapper2 -> {
                    val baseContext1 = context.baseContext
                    (baseContext1 as? ThemedActivity)?.observeViewModel(base)
                }
                is ThemedActivity -> context.observeViewModel(base)
            }
        }
    }
    val viewModel = base as NewsViewModel
    val items by viewModel.news.collectAsStateWithLifecycle()
    // The flavor's users switch chooses between two title resources.
    val titleRes = if (FlavorConfig.get().users.enabled) 2131887357 else 2131887359
    val title = AppContext.instance.getString(titleRes)
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val versionText = AppContext.instance.getString(2131888190, viewModel.appInfo.versionName)
    // Keyed on `Unit`, so collection starts once, lasts until this composable leaves the
    // composition, and keeps the `onProductClick` captured in the first composition.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { onProductClick(it) }
    }
    OnResumeEffect { viewModel.refresh() }
    val news = items?.map { it.toUi() } ?: emptyList()

    NewsContent(
        modifier,
        news,
        title,
        isRefreshing ?: false,
        versionText,
        viewModel::refresh,
        viewModel::onVersionStringClicked,
        onProductClick,
        onProductClick,
        onProductClick,
        viewModel::onCallSupportClicked
    )
}

/**
 * A full-width row that calls `onProductClick` with the item. The 16dp horizontal padding comes
 * before `clickable`, so it lies outside the touch area, while the 16dp end padding after it lies
 * inside. The text takes the remaining width, and the banner appears only for text that is not
 * null and not blank.
 */
@Composable
fun ProductItem(item: NewsItem, onProductClick: (NewsItem) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onProductClick(item) }
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        InfoRow(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 20.dp),
            item = item
        )

        item.text?.let { text ->
            if (!text.isBlank()) {
                Banner(text)
            }
        }
    }
}

/**
 * Treats the offset as the top-left corner. Offset (10, 20) with size 30×40 gives Rect(10, 20, 40,
 * 60).
 */
fun Offset.toRect(size: Size): Rect {
    val left = x
    val top = y
    val right = left + size.width
    val bottom = top + size.height
    return Rect(left, top, right, bottom)
}

/**
 * A pill-shaped toggle whose border is always drawn and whose fill appears only when `selected` is
 * true. Clipping comes before `clickable`, so the touch feedback stays inside the pill. The 28dp
 * minimum width applies inside the 4dp padding.
 */
@Composable
fun ActionButton(
    text: String,
    onClicked: () -> Unit,
    selected: Boolean
) {
    Row(
        modifier = Modifier
            .padding(end = 6.dp)
            .border(1.dp, colorResource(2131034205), RoundedCornerShape(percent = 50))
            .background(
                if (selected) colorResource(2131034205) else Color.Transparent,
                RoundedCornerShape(percent = 50)
            )
            .clip(RoundedCornerShape(percent = 50))
            .clickable { onClicked() }
            .padding(4.dp)
            .widthIn(min = 28.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
            style = MaterialTheme.typography.body2
        )
    }
}


/**
 * Label maps are remembered once and passed as state holders. Route options use the integer keys 0
 * to 3, which are compared with `selectedRouteOption`. The close and reset actions sit in the
 * header, and every other setting and callback is passed on to `WalkingOptionsContent`.
 */
@Composable
fun WalkingOptionsSheet(
    routes: List<*>,
    transportModes: ArrayList<*>,
    onClose: SheetAction,
    onReset: SheetAction,
    showMaxWalkingTime: Boolean,
    onMaxWalkingTimeChanged: OptionHandler,
    maxWalkingTime: Int,
    onTransportModeToggled: OptionHandler,
    selectedWalkingSpeed: WalkSpeed,
    onWalkingSpeedSelected: OptionHandler,
    selectedRouteOption: Int,
    onRouteOptionSelected: OptionHandler,
    routeSettings: RouteSettings,
    showTransportModes: Boolean,
    showRouteOptions: Boolean
) {
    val speedLabels = remember {
        mutableStateOf(
            mapOf(
                WalkSpeed.SLOW to R.string.walking_speed_slow,
                WalkSpeed.MEDIUM to R.string.walking_speed_normal,
                WalkSpeed.FAST to R.string.walking_speed_fast
            )
        )
    }
    val routeLabels = remember {
        mutableStateOf(
            mapOf(
                0 to R.string.route_option_shortest,
                1 to R.string.route_option_fastest,
                2 to R.string.route_option_balancing,
                3 to R.string.route_option_best
            )
        )
    }

    ScreenWithBackHandler(
        title = "",
        actions = {
            SheetHeaderActions(onClose, onReset)
        }
    ) {
        WalkingOptionsContent(
            showMaxWalkingTime,
            onMaxWalkingTimeChanged,
            maxWalkingTime,
            onTransportModeToggled,
            transportModes,
            showTransportModes,
            showRouteOptions,
            speedLabels,
            selectedWalkingSpeed,
            onWalkingSpeedSelected,
            routeLabels,
            selectedRouteOption,
            onRouteOptionSelected,
            routes,
            routeSettings
        )
    }
}

/**
 * The dismiss button goes in the dialog's button slot and the confirm button in its content slot.
 */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AppDialog(
        title = "",
        buttons = {
            TextButton(onClick = onDismiss) {
                Text("")
            }
        }
    ) {
        TextButton(onClick = onConfirm) {
            Text("")
        }
    }
}

/**
 * Shows one centered piece of content for the rental state. Loading is matched by equality and the
 * other states by type. The active, error and instruction views are all given
 * `RentalAction.UNLOCK`, and any other state leaves the column empty.
 */
@Composable
fun RentalStatusContent(
    modifier: Modifier,
    viewState: RentalViewState,
    title: String,
    actions: RentalActions,
    callbacks: RentalCallbacks,
    viewModel: BookingViewModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when {
            viewState is RentalViewState.Active -> ActiveRental(
                viewState.vehicle,
                viewState.code,
                viewState.provider,
                title,
                RentalAction.UNLOCK,
                callbacks,
                actions,
                viewModel
            )
            viewState == RentalViewState.Loading -> LoadingIndicator(stringResource(2131886675))
            viewState is RentalViewState.Error -> RentalErrorContent(
                RentalAction.UNLOCK,
                viewState.error,
                actions = actions
            )
            viewState is RentalViewState.Instructions -> RentalInstructions(
                RentalAction.UNLOCK,
                viewState.instructions,
                actions = actions,
                title = title,
                callbacks = callbacks
            )
            viewState is RentalViewState.Info -> RentalInfo(viewState.info)
            else -> {}
        }
    }
}

/**
 * Chooses the plain state string when `vehicleName` is null and the generic variant, with the name
 * formatted in, otherwise. States other than reserved, in use and paused produce empty text.
 */
@Composable
fun RentalStateLabel(context: VehicleRentalState, vehicleName: String?) {
    val label = if (null == vehicleName) {
        when (context) {
            VehicleRentalState.RESERVED -> stringResource(R.string.rental_state_reserved)
            VehicleRentalState.IN_USE -> stringResource(R.string.rental_state_in_use)
            VehicleRentalState.PAUSED -> stringResource(R.string.rental_state_paused)
            else -> null
        }
    } else {
        when (context) {
            VehicleRentalState.RESERVED -> stringResource(R.string.rental_state_reserved_generic, vehicleName)
            VehicleRentalState.IN_USE -> stringResource(R.string.rental_state_in_use_generic, vehicleName)
            VehicleRentalState.PAUSED -> stringResource(R.string.rental_state_paused_generic, vehicleName)
            else -> null
        }
    }
    Text(
        text = label ?: "",
        style = MaterialTheme.typography.body2.emphasized()
    )
}

/**
 * A full-width action button with secondary style and an icon that calls `onClick`.
 */
@Composable
fun PrimaryButton(onClick: () -> Unit) {
    AppButtons.Action(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(2131886647),
        style = ButtonStyle.SECONDARY,
        iconRes = 2131165858,
        onClick = onClick
    )
}

/**
 * Adds a 16dp gap, a 1dp divider and another 16dp gap, then a full-width button in the default
 * style.
 */
@Composable
fun SecondaryActionSection(onClick: () -> Unit) {
    Spacer(modifier = Modifier.height(16.dp))
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(colorResource(2131035110), RectangleShape)
    )
    Spacer(modifier = Modifier.height(16.dp))
    AppButtons.Action(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(2131886606),
        onClick = onClick
    )
}

/**
 * Two secondary-style buttons of equal width with 16dp between them, calling `onLeft` and
 * `onRight`.
 */
@Composable
fun DualButtonRow(onLeft: () -> Unit, onRight: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AppButtons.Action(
            modifier = Modifier.weight(1f),
            text = stringResource(2131886674),
            style = ButtonStyle.SECONDARY,
            iconRes = 2131165972,
            onClick = onLeft
        )
        AppButtons.Action(
            modifier = Modifier.weight(1f),
            text = stringResource(2131886648),
            style = ButtonStyle.SECONDARY,
            iconRes = 2131165858,
            onClick = onRight
        )
    }
}

/**
 * A full-width secondary-style button with an icon that calls `onClick`.
 */
@Composable
fun CancelButton(onClick: () -> Unit) {
    AppButtons.Action(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(2131886673),
        style = ButtonStyle.SECONDARY,
        iconRes = 2131165972,
        onClick = onClick
    )
}
