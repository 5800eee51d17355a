/*
 * Collects Android view helpers, Compose UI pieces and small stream, set and text-layout utilities
 * in one object, many of them thin forwards to ViewHelpers or library calls. The file-level
 * suppression lets the code compile against members that would otherwise not be visible from this
 * module. Compose functions get their strings and colors from resource IDs and report user actions
 * through callbacks, so the caller owns state such as expanded or active flags. FocusableInput
 * stores its latest layout coordinates and recomputes free vertical space through
 * reportKeyboardHeight on both its own positioning and every global layout of the host view. The
 * object's only mutable field is cancelIcon, filled on first use by filledCancelIcon.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.repository

import activity.BaseActivity
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.MenuVerticalMargin
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.LabeledPrice
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization
import com.quavatra.biz.api.msc.model.ProductTicketDetails
import com.quavatra.biz.api.msc.model.Transaction
import com.google.android.gms.tasks.Tasks
import community.CommunityItem
import components.AppButtons
import components.AppImage
import app.availability3.AppContextHolder
import dialog.DialogActions
import format.formatPrice
import fragment.BaseDialogFragment
import fragment.BaseFragment
import io.sentry.ILogger
import io.sentry.SentryLevel
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import navigation.ClickAction
import org.koin.androidx.compose.koinViewModel
import signin.SignInConfig
import text.LinkedText
import toggle.ToggleHandler
import transaction.TransactionViewModel
import typography.emphasized
import ui.AppScreen
import ui.iconSourceOf
import app.logging.ViewHideListener
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.math.abs
import kotlin.math.max
import androidx.compose.ui.graphics.Color as ComposeColor

object UiHelpers {
    /**
     * Null until filledCancelIcon first runs; from then on that one vector instance is returned,
     * unless a caller sets this back to null to force a rebuild.
     */
    var cancelIcon: ImageVector? = null

    @JvmStatic
    fun fadeOut(view: View, animate: Boolean) = ViewHelpers.fadeOut(view, animate)

    @JvmStatic
    fun fadeIn(view: View, animate: Boolean) = ViewHelpers.fadeIn(view, animate)

    /**
     * Member extensions like this one need UiHelpers as dispatch receiver, so they are only
     * callable inside the object or within a with(UiHelpers) block.
     */
    fun Int.pxToDp(): Int = ViewHelpers.pxToDp(this)

    fun Int.dpToPx(): Int = ViewHelpers.dpToPx(this)

    fun TextView.setTextOrHide(text: String?) = ViewHelpers.setTextOrHide(this, text)

    /**
     * The when covers all seven java.time constants, so it is exhaustive and needs no else branch.
     */
    fun java.time.DayOfWeek.toApiDayOfWeek(): DayOfWeek =
        when (this) {
            java.time.DayOfWeek.MONDAY -> DayOfWeek.MONDAY
            java.time.DayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
            java.time.DayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
            java.time.DayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
            java.time.DayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
            java.time.DayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
            java.time.DayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
        }

    /**
     * The selection flag comes from the caller; id and name are copied and the icon goes through
     * iconSourceOf.
     */
    fun Community.toCommunityItem(isSelected: Boolean): CommunityItem =
        CommunityItem(id, name, iconSourceOf(icon), isSelected)

    fun parseColorOrDefault(color: String?, fallback: String?): Int = ViewHelpers.parseColorOrDefault(color, fallback)

    fun parseColorOrNull(color: String?): Int? = app.repository.parseColorOrNull(color)

    @Composable
    fun DetailSection(content: List<String>?, label: String?) {
        // Keyed on content and label, so the join is redone only when either changes. The ", "
        // postfix is added only when a label follows: ["A", "B"] with a label gives "A, B, ",
        // without one "A, B"; an empty list with a label gives ", ", and null content shows no
        // text.
        val joined = remember(content, label) {
            content?.joinToString(postfix = if (label != null) ", " else "", transform = { it })
        }
        Row {
            joined?.let { Text(it, style = MaterialTheme.typography.body2) }
            // links pairs the displayed resource string with label, and the link is styled with
            // body2 size and spacing so it lines up with the joined text.
            if (label != null) {
                LinkedText.Content(
                    text = stringResource(2131888140),
                    links = listOf(stringResource(2131888140) to label),
                    enabled = true,
                    linkStyle = SpanStyle(
                        color = colorResource(2131034243),
                        fontSize = MaterialTheme.typography.body2.fontSize,
                        letterSpacing = MaterialTheme.typography.body2.letterSpacing,
                    ),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }

    @Composable
    fun ShowTitleAction(title: String, onClick: (() -> Unit)?) {
        TopAppBar(backgroundColor = colorResource(2131034353), elevation = 0.dp) {
            // The back arrow appears only when there is a handler; the title is always shown.
            if (onClick != null) {
                IconButton(onClick = onClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(title)
        }
    }

    @Composable
    fun ToggleRow(
        modifier: Modifier,
        handler: ToggleHandler,
        isActive: Boolean,
    ) {
        Column(modifier) {
            // The 1f and 10f weights split the column's height 1:10, so with a bounded height the
            // top gap takes about a eleventh and the content the rest.
            Spacer(Modifier.weight(1f))
            Column(
                Modifier.weight(10f).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppImage(
                    modifier = Modifier.fillMaxWidth(),
                    drawableRes = 2131166322,
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(35.dp))
                Text(
                    stringResource(2131886509),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                )
                Spacer(Modifier.height(32.dp))
                OutlinedButton(
                    onClick = { handler.onToggle(!isActive) },
                    shape = CircleShape,
                    border = BorderStroke(1.dp, colorResource(2131034353)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = ComposeColor.Transparent,
                        contentColor = colorResource(2131034353),
                    ),
                ) {
                    // Check while active, Add otherwise, matching the value the next tap will
                    // request.
                    Icon(if (isActive) Icons.Filled.Check else Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }

    @Composable
    fun SwitchItem(
        onClick: ClickAction,
        enabled: Boolean,
    ) {
        // A full-width primary button; disabled state is passed straight through, so clicks are
        // ignored while enabled is false.
        AppButtons.Primary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2131886143),
            enabled = enabled,
            onClick = onClick,
        )
    }

    @Composable
    fun InfoPanel(
        modifier: Modifier,
        enabled: Boolean,
        onClick: ClickAction,
    ) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Header()
            Spacer(Modifier.height(24.dp))
            Footer()
            // The weighted spacer soaks up leftover height and pushes the button to the bottom,
            // which only happens when the modifier gives the column a bounded height.
            Spacer(Modifier.weight(1f))
            SwitchItem(onClick, enabled)
        }
    }

    @Composable
    fun Header() {
        Text(
            text = stringResource(2131886148),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h1,
        )
    }

    @Composable
    fun Footer() {
        Text(
            text = stringResource(2131886147),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body2,
        )
    }

    @Composable
    fun DetailsCard(
        description: String?,
        imageUrl: String?,
        tags: String?,
        fileName: String?,
        @ColorRes statusColor: Int,
        date: String?,
        isClickable: Boolean,
        onClick: (() -> Unit)?,
    ) {
        Column(Modifier.padding(horizontal = 0.dp, vertical = 0.dp)) {
            Column(Modifier.padding(horizontal = 16.dp)) {
                description?.let { Text(it, style = MaterialTheme.typography.body2) }
                imageUrl?.let { Text(it, style = MaterialTheme.typography.body2) }
                tags?.let { Text(it, style = MaterialTheme.typography.body2) }
                // The gap appears only if at least one of the first three lines was drawn, so a
                // card with only fileName and date starts without empty space.
                val hasInfo = listOf(description, imageUrl, tags).any { it != null }
                // Padding of 8.dp on each vertical side gives the spacer 16.dp of height.
                if (hasInfo) Spacer(Modifier.padding(vertical = 8.dp))
                fileName?.let {
                    Text(
                        it,
                        color = colorResource(statusColor),
                        style = MaterialTheme.typography.body2.emphasized(),
                    )
                }
                date?.let { Text(it, style = MaterialTheme.typography.body2) }
            }
            // The button is shown only when isClickable is true; onClick may still be null.
            if (isClickable) {
                AppButtons.Secondary(
                    modifier = Modifier.padding(start = 8.dp),
                    text = stringResource(2131886173),
                    onClick = onClick,
                )
            }
        }
    }

    /**
     * Wraps content in a tappable, focusable box whose taps and accessibility clicks flip expanded
     * through onExpandedChange. Its layout width and the free vertical space around it are kept in
     * int state, and a content scope built from density and that state is recreated whenever
     * either value changes. Free space is recomputed both when the box is positioned and on each
     * global layout of the host view, using the coordinates kept in a Ref; while expanded, focus
     * is requested after every composition.
     */
    @Composable
    fun FocusableInput(
        expanded: Boolean,
        onExpandedChange: (Boolean) -> Unit,
        modifier: Modifier,
        content: @Composable app.compose.content2.L1.() -> Unit,
    ) {
        val density = LocalDensity.current
        val view = LocalView.current
        val width = remember { mutableIntStateOf(0) }
        val menuHeight = remember { mutableIntStateOf(0) }
        val verticalMargin = with(density) { MenuVerticalMargin.roundToPx() }
        // A Ref instead of state: the global layout listener reads the last coordinates without
        // the write causing recomposition.
        val coordinates = remember { Ref() }
        // Reading intValue in the keys subscribes this composable to both states, so a new width
        // or height rebuilds the scope the content sees.
        val scope = remember(density, menuHeight.intValue, width.intValue) {
            app.compose.content2.L1(density, menuHeight, width)
        }
        val focusRequester = remember { FocusRequester() }
        val positionedModifier = modifier.onGloballyPositioned { layoutCoordinates ->
            width.intValue = layoutCoordinates.size.width
            coordinates.value = layoutCoordinates
            // Coordinates are stored before the height is computed, so the listener below always
            // works from the latest position.
            view.reportKeyboardHeight(coordinates.value, verticalMargin) { menuHeight.intValue = it }
        }
        // The expanded flag belongs to the caller; this only asks for the opposite value.
        val toggle = { onExpandedChange(!expanded) }
        val description = ci.a_2.H(4)

        Box(
            positionedModifier
                .pointerInput(toggle) { detectTapGestures { toggle() } }
                .semantics {
                    contentDescription = description
                    // Tapping and the accessibility click action both go through toggle; returning
                    // true reports the action as handled.
                    onClick {
                        toggle()
                        true
                    }
                }
                .focusRequester(focusRequester),
        ) {
            scope.content()
        }

        SideEffect {
            // Runs after composition has applied, when the focusRequester modifier is already
            // attached, which requestFocus needs.
            if (expanded) focusRequester.requestFocus()
        }

        // The listener is registered once per host view and removed on dispose or when the view
        // changes, so window changes that do not move this box still refresh the free space.
        DisposableEffect(view) {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                view.reportKeyboardHeight(coordinates.value, verticalMargin) { menuHeight.intValue = it }
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }
    }

    /**
     * Same bar as ShowTitleAction; with the default null handler no back arrow is drawn.
     */
    @Composable
    fun TitleWithAction(
        titleText: String,
        function: (() -> Unit)? = null,
    ) {
        TopAppBar(backgroundColor = colorResource(2131034353), elevation = 0.dp) {
            if (function != null) {
                IconButton(onClick = function) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
            Text(titleText)
        }
    }

    @Composable
    fun Base64ImageViewer(
        modifier: Modifier,
        base64Images: Array<ByteArray>,
        navigation: (Int) -> Unit,
    ) {
        AndroidView(
            factory = { context -> LinearLayout(context) },
            modifier = modifier,
            update = { layout ->
                layout.removeAllViews()
                base64Images.forEachIndexed { index, bytes ->
                    layout.addView(
                        ImageView(layout.context).apply {
                            // The bytes are passed directly to BitmapFactory; if it cannot decode
                            // them it returns null and that ImageView stays empty.
                            setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                            // The click reports the image's position in the array, not a view id.
                            setOnClickListener { navigation(index) }
                        },
                    )
                }
            },
        )
    }

    @Composable
    fun SignInSheet(
        email: String,
        config: SignInConfig?,
        signInOptions: List<Any>,
        navigation: (Any) -> Unit,
        onBack: (() -> Unit)?,
    ) {
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = { BackButton(onBack) },
        ) { padding ->
            Column(Modifier.padding(padding)) {
                Text(email)
                signInOptions.forEach { option ->
                    TextButton(onClick = { navigation(option) }) {
                        Text(option.toString())
                    }
                }
            }
        }
    }

    @Composable
    fun AuthorizationCard(authorization: ProductTicketAuthorization) {
        val contentWidth = remember { mutableIntStateOf(0) }
        val tapOffset = remember { mutableStateOf(Offset(0f, 0f)) }
        val contentHeight = remember { mutableIntStateOf(0) }
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8)) {
            Box(
                Modifier
                    .onSizeChanged {
                        contentWidth.intValue = it.width
                        contentHeight.intValue = it.height
                    }
                    .pointerInput(Unit) { detectTapGestures { tapOffset.value = it } },
            ) {
                Text(authorization.toString())
            }
        }
    }

    @Composable
    fun AuthorizationList(details: ProductTicketDetails?) {
        Column {
            // Null details or null authorizations leave the column empty; every card, the last
            // included, is followed by an 8.dp gap.
            details?.authorizations?.forEach {
                AuthorizationCard(it)
                Spacer(Modifier.height(8.dp))
            }
        }
    }

    @Composable
    fun TransactionScreen(
        transaction: Transaction?,
        baseUrl: String,
        onBack: ClickAction,
    ) {
        // Throws IllegalStateException with this message when composed without a view model store
        // owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners that provide a default factory also provide their default creation extras, which
        // go to the view model factory; any other owner gets empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // Scoped to the owner's store, so recompositions get back the same view model instance as
        // long as that owner lives.
        val viewModel = koinViewModel<TransactionViewModel>(viewModelStoreOwner = owner, extras = extras)
        // Lets the hosting screen observe the view model.
        when (owner) {
            is BaseActivity -> owner.bindViewModel(viewModel)
            is BaseFragment -> owner.bindViewModel(viewModel)
            is BaseDialogFragment -> owner.bindViewModel(viewModel)
        }
        // Recomposes the screen each time the view model's state flow emits a new value.
        val uiState by viewModel.state.collectAsState()
        AppScreen(
            title = AppContextHolder.context.getString(2131888271),
            onBack = onBack,
        ) {
            // A transaction passed in takes precedence; the view model state is shown only when it
            // is null.
            Text(transaction?.toString() ?: uiState.toString())
        }
    }

    @Composable
    fun ActionIcon(
        tooltip: String?,
        actions: DialogActions,
    ) {
        // tooltip only picks which pair of resources is used and is never displayed itself; both
        // choices are remembered and recomputed only when it changes.
        val messageRes = remember(tooltip) { if (tooltip == null) 2131886357 else 2131886355 }
        val buttonRes = remember(tooltip) { if (tooltip == null) 2131886356 else 2131886354 }
        // Only the top corners are rounded, and the confirm button in the bottom bar calls
        // actions.onConfirm.
        Scaffold(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .fillMaxWidth(),
            bottomBar = {
                TextButton(onClick = { actions.onConfirm() }) {
                    Text(stringResource(buttonRes))
                }
            },
            backgroundColor = MaterialTheme.colors.background,
        ) { padding ->
            Text(stringResource(messageRes), Modifier.padding(padding))
        }
    }

    @Composable
    fun BackButton(function: (() -> Unit)?) {
        TopAppBar(backgroundColor = colorResource(2131034353), elevation = 0.dp) {
            // The arrow is always drawn; with a null function the click is a no-op.
            IconButton(onClick = { function?.invoke() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
    }

    @Composable
    fun PriceRow(price: LabeledPrice) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The label takes 3 of 4 weight shares: in a 400 px row the label gets 300 px and the
            // price 100 px. When formatPrice returns null the price cell is left out and the
            // label, as the only weighted child, fills the row.
            Text(price.label, modifier = Modifier.weight(3f), style = MaterialTheme.typography.body2)
            formatPrice(price.price, true)?.let {
                Text(
                    it,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }

    @Composable
    fun rememberHighlight(): sh.a_2 =
        com.google.android.gms.common.api.internal.q_2.L(
            kh.c_2.a().d,
            1f,
            uh.b_2.a,
            rh.c_2.e,
            ComposeColor.Transparent,
            0,
        )

    fun setProxyRetention(
        context: Context,
        messaging: com.google.firebase.messaging.o_2,
        enabled: Boolean,
    ) {
        // Nothing happens below API level 29.
        if (Build.VERSION.SDK_INT < 29) return
        val prefs = context.getFirebaseMessagingPrefs()
        // The contains check matters because getBoolean defaults to false: without it, a missing
        // key and enabled = false would look already stored and the request would be skipped.
        if (prefs.contains("proxy_retention") &&
            prefs.getBoolean("proxy_retention", false) == enabled
        ) {
            return
        }
        val rpc = messaging.c
        val task =
            if (rpc.c.e() >= 241100000) {
                val bundle = Bundle()
                bundle.putBoolean("proxy_retention", enabled)
                val client = qe.n_2.p(rpc.b)
                // The counter is read and incremented under a lock on client, so two threads never
                // get the same request id; the value before the increment is used.
                val requestId = synchronized(client) { client.a++ }
                client.q(qe.m_2(requestId, 4, bundle, 0))
            } else {
                Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))
            }
        // addOnSuccessListener fires only for a successful task, so the failed task from the else
        // branch triggers nothing here.
        task.addOnSuccessListener(X2.c_2(0), com.google.firebase.messaging.s_2(context, enabled, 0))
    }

    fun Context.getFirebaseMessagingPrefs(): SharedPreferences {
        // Falls back to the receiver itself if applicationContext is null; mode 0 is
        // Context.MODE_PRIVATE.
        val context = applicationContext ?: this
        return context.getSharedPreferences("com.google.firebase.messaging", 0)
    }

    fun logHintMismatch(expected: Class<*>, hint: Any?, logger: ILogger) {
        // When hint is null the literal "Hint" stands in for its class name; canonicalName can
        // itself be null for anonymous or local classes.
        logger.log(
            SentryLevel.DEBUG,
            "%s is not %s",
            if (hint != null) hint.javaClass.canonicalName else "Hint",
            expected.canonicalName,
        )
    }

    fun Throwable.rethrowFatal() {
        // Only VirtualMachineError (for example OutOfMemoryError), ThreadDeath and LinkageError
        // are thrown again; any other throwable returns normally so the caller can handle it.
        when (this) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
        }
    }

    fun InputStream.readAllBytes(): ByteArray {
        // The starting capacity is at least 8192 bytes, or larger when available() reports more:
        // with 20000 bytes available the buffer starts at 20000.
        val baos = ByteArrayOutputStream(max(8192, available()))
        // Reads until end of stream; the stream is not closed.
        copyStream(baos, 8192)
        return baos.toByteArray()
    }

    fun InputStream.readIntArray(): ik.a_2 {
        val dis = DataInputStream(this)
        // The first int is the count and is followed by that many big-endian ints; a count of 0 or
        // below gives an empty range and an empty array, and a short stream throws EOFException.
        val values = (1..dis.readInt()).map { dis.readInt() }.toIntArray()
        return ik.a_2(*values)
    }

    fun View.reportKeyboardHeight(
        coordinates: LayoutCoordinates?,
        verticalMargin: Int,
        stateKeyboardHeight: (Int) -> Unit,
    ) {
        // With no coordinates yet, nothing is reported and the previous state stays.
        coordinates ?: return
        val visibleFrame = Rect()
        getWindowVisibleDisplayFrame(visibleFrame)
        val bounds = coordinates.boundsInWindow()
        val top = visibleFrame.top
        // Larger of the space above and below the element, minus the margin.
        val available = max(bounds.top - top, visibleFrame.bottom - top - coordinates.boundsInWindow().bottom)
        // Example: visible frame 0..2000, element 500..600, margin 48: above is 500, below is
        // 1400, so 1352 is reported. The result goes negative when both gaps are smaller than the
        // margin.
        stateKeyboardHeight.invoke(available.toInt() - verticalMargin)
    }

    fun <T> Set<T>.minusElement(element: T): LinkedHashSet<T> {
        // Always returns a new set, even when element is absent, and keeps the receiver's
        // iteration order.
        val result = LinkedHashSet<T>(mapCapacity(this.size))
        var removed = false
        for (item in this) {
            // A Set holds at most one item equal to element, so the flag stops at the first match
            // and copies every later item.
            if (!removed && item == element) {
                removed = true
                continue
            }
            result.add(item)
        }
        return result
    }

    fun <T> Set<T>.plusElement(element: T): LinkedHashSet<T> {
        val result = LinkedHashSet<T>(mapCapacity(this.size + 1))
        result.addAll(this)
        // If element is already present the set keeps its size and that item keeps its original
        // position, as LinkedHashSet re-insertion does not reorder.
        result.add(element)
        return result
    }

    fun <T> Set<T>.plusElements(elements: Iterable<T>): LinkedHashSet<T> {
        val thisSize = size
        val otherSize = if (elements is Collection) elements.size else null
        // When elements is a Collection the capacity comes from both sizes, for example 3 + 4 = 7;
        // for any other Iterable its size is unknown, so twice this set's size, here 6, is used.
        val result = LinkedHashSet<T>(mapCapacity(otherSize?.let { thisSize + it } ?: (thisSize * 2)))
        result.addAll(this)
        // Duplicates collapse, and items already in the receiver keep their earlier position.
        result.addAll(elements)
        return result
    }

    /**
     * Collections.singleton returns an immutable set; add or remove throw
     * UnsupportedOperationException.
     */
    fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

    fun mj.g_2.resetIfEmpty(): mj.g_2 {
        // The call on a runs before the check; when app.ui5.Y is zero or negative the shared
        // mj.g_2.b is returned instead of the receiver.
        a.c()
        return if (app.ui5.Y <= 0) mj.g_2.b else this
    }

    /**
     * Returns the number of bytes copied; neither stream is closed.
     */
    fun InputStream.copyStream(output: OutputStream, bufferSize: Int): Long = copyTo(output, bufferSize)

    fun toRequirementSet(table: ProtoBuf.VersionRequirementTable): jk.h_2 = when {
        // An empty table maps to the shared jk.h_2.b instead of a new object built from the empty
        // list.
        table.b.size == 0 -> jk.h_2.b
        else -> jk.h_2(table.b)
    }

    fun filledCancelIcon(): ImageVector {
        cancelIcon?.let { return it }
        return materialIcon(name = "Filled.Cancel") {
            materialPath {
                // The first subpath is a circle of radius 10 around (12, 12) in the 24-unit
                // viewport, drawn as one curve followed by three reflected curves.
                moveTo(12f, 2f)
                curveTo(6.47f, 2f, 2f, 6.47f, 2f, 12f)
                reflectiveCurveToRelative(4.47f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.47f, 10f, -10f)
                reflectiveCurveTo(17.53f, 2f, 12f, 2f)
                close()
                // The second subpath traces an X through the centre; its inner corners such as
                // (10.59, 12) sit 1.41 units from the centre, making each bar 2 units wide.
                moveTo(17f, 15.59f)
                lineTo(15.59f, 17f)
                lineTo(12f, 13.41f)
                lineTo(8.41f, 17f)
                lineTo(7f, 15.59f)
                lineTo(10.59f, 12f)
                lineTo(7f, 8.41f)
                lineTo(8.41f, 7f)
                lineTo(12f, 10.59f)
                lineTo(15.59f, 7f)
                lineTo(17f, 8.41f)
                lineTo(13.41f, 12f)
                lineTo(17f, 15.59f)
                close()
            }
        }.also { cancelIcon = it }
    }

    fun TextFieldValue.toExtractedText(): ExtractedText = ExtractedText().also {
        it.text = text
        // The whole text is reported: partialStartOffset of -1 tells the input method that text
        // holds the full content, not a changed range.
        it.startOffset = 0
        it.partialEndOffset = text.length
        it.partialStartOffset = -1
        // min and max keep start at or before end even when the selection was made backwards.
        it.selectionStart = selection.min
        it.selectionEnd = selection.max
        // FLAG_SINGLE_LINE is set only when the text has no newline.
        it.flags = if (text.contains('\n')) 0 else ExtractedText.FLAG_SINGLE_LINE
    }

    // Binary search for the index of the segment that contains the given position.
    fun MutableVector<g0.h_2>.findSegmentIndex(position: Int): Int {
        // Requires the segments to be sorted by a in ascending order. For starts [0, 5, 10],
        // position 7 returns 1 and position 12 returns 2; a position below the first start, and an
        // empty vector, both return 0.
        var lo = 0
        var hi = size - 1

        while (lo < hi) {
            val mid = lo + (hi - lo) / 2
            val midPos = get(mid).a

            when {
                position == midPos -> {
                    lo = mid
                    break
                }
                midPos > position -> {
                    hi = mid - 1
                }
                else -> {
                    // Inside the loop mid is always below hi, so get(mid + 1) stays in range;
                    // position lies between the two starts, so mid is the answer.
                    if (position < get(mid + 1).a) {
                        lo = mid
                        break
                    }
                    lo = mid + 1
                }
            }
        }

        return lo
    }

    fun Layout.getEllipsisOffsetRtl(line: Int, paint: Paint): Float {
        // Returns 0 unless the line is ellipsized, its paragraph direction is right to left (-1)
        // and the line's right edge is past the layout width.
        if (getEllipsisCount(line) > 0) {
            if (getParagraphDirection(line) == -1 && width < getLineRight(line)) {
                // On RTL, ellipsis is to the left of text. So, the horizontal offset of the
                // first character is the end of the line.
                val firstCharOffset = getLineStart(line) + getEllipsisStart(line)
                val firstCharPos = getPrimaryHorizontal(firstCharOffset)
                var textWidth = getLineRight(line) - firstCharPos

                // The ellipsis glyph is measured with the caller's paint and counted as part of
                // the visible text.
                textWidth += paint.measureText("…")

                val overflow = width - getLineRight(line)
                val offset = if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                    (width - textWidth) / 2f
                } else {
                    width - textWidth
                }
                // Example: width 100, line right 120, first visible char at 40, ellipsis 10: text
                // width is 90, overflow is -20, offset is 10, so -30 is returned; with centre
                // alignment the offset is 5 and the result -25.
                return overflow - offset
            }
        }
        return 0f
    }

    fun Layout.getEllipsisOffsetLtr(line: Int, paint: Paint): Float {
        val lineLeft = getLineLeft(line)
        // Applies only to ellipsized left-to-right lines whose left edge starts before 0; every
        // other line returns 0.
        if (getEllipsisCount(line) > 0 &&
            getParagraphDirection(line) == 1 &&
            lineLeft < 0f
        ) {
            // On LTR, ellipsis is to the right of text. Calculate the width of text ignoring the
            // ellipsis.
            val charOffset = getEllipsisStart(line) + getLineStart(line)
            val textWidth = getPrimaryHorizontal(charOffset) - lineLeft + paint.measureText("…")

            val extraOffset = if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                (width - textWidth) / 2f
            } else {
                width - textWidth
            }
            // Example: width 100, line left -30, ellipsis start at 50, ellipsis 10: text width is
            // 90 and extraOffset 10, so 40 is returned; with centre alignment extraOffset is 5 and
            // the result 35.
            return extraOffset + abs(lineLeft)
        }
        return 0f
    }
}
