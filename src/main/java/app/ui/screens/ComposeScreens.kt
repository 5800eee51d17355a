/*
 * Collects top-level helpers and Compose UI: ML Kit face detector creation, conversions between
 * KClass and Java Class objects, exception and JSON-serializer guards, bitmap encoding, dependency
 * binding, product navigation, and a set of screens and small components. Web flows run from
 * ConfiguredUrlScreen, which starts a load in its view model and hands each emitted ScreenState to
 * renderScreenState; that function picks a progress view, an AppScreen or LoadingIndicator.
 * LoginScreen keeps focus, password visibility and transition state itself and passes them all
 * into LoginContent. closeFinally relies on addSuppressedCompat, and annotationClassOf relies on
 * kotlinClassOf.
 */
package app.ui.screens

import actions.ScreenAction
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.a0_2
import appbar.NavigationBackButton
import appbar.TopBarContent
import ui.state.BaseViewModel
import callbacks.NavigationCallbacks
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_face.zzjz
import com.google.android.gms.internal.mlkit_vision_face.zzkb
import com.google.android.gms.internal.mlkit_vision_face.zzkc
import com.google.android.gms.internal.mlkit_vision_face.zzko
import com.google.android.gms.internal.mlkit_vision_face.zznc
import com.google.android.gms.internal.mlkit_vision_face.zznk
import com.google.firebase.components.i
import com.google.firebase.messaging.e_2
import com.google.mlkit.vision.face.FaceDetectorOptions
import community.CommunityConnectionHeader
import content.CommunityConnectionContent
import content.DateTimePickerContent
import core.AppContext
import design.AppImage
import design.ButtonType
import design.DesignSystem
import details.DetailsContent
import details.DetailsViewState
import app.util.lazy.ActionOptions
import elevation.FabElevation
import events.OpenDeepLinkEvent
import facedetection.FaceDetectorClient
import facedetection.FaceDetectorFactory
import facedetection.FaceDetectorSupport
import facedetection.FaceDetectorTask
import factory.InstanceProvider
import flows.collectState
import formatting.DateFormats
import gestures.GestureElement
import gestures.GestureSettings
import gestures.GestureState
import indication.IndicationEffect
import keys.indexKey
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import links.LinkItem
import logging.Logger
import login.Entering
import login.Failed
import login.Idle
import login.LoginViewState
import loginui.LoginComposables
import loginui.LoginContent
import loginui.focusIfNeeded
import loginui.handleTransition
import loginui.requestInitialFocus
import loginui.syncTransition
import messages.StatusMessage
import com.google.mlkit.common.sdkinternal.MlKitContext
import module.DependencyModule
import platform.RuntimeVersion
import privacy.PrivacyViewModel
import app.msc.products.ProductNavigator
import progress.FullScreenProgress
import reflection.SuppressedMethod
import registry.ResultRegistryOwner
import app.ui.lifecycle2.NavigationRoute
import scaffold.DefaultTopBar
import scaffold.EmptyBars
import selection.ScreenStateHolder
import semantics.InteractionRole
import toolbar.BackAction
import toolbar.ScreenActions
import androidx.compose.ui.graphics.vector.ImageVector
import vehicles.VehicleDetailsItems
import webcontent.ReadyContent
import webflow.IdleState
import app.news3.LoadingState
import webflow.ReadyState
import webflow.ScreenState
import webflow.UnavailableState
import webflow.VehicleSecurityOrderingViewModel
import webflow.WebFlowSingletons
import webview.createAuthWebView
import widgets.CalendarPicker
import widgets.emphasized
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.lang.annotation.Annotation
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.concurrent.Executor
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * Builds a client around a detector task taken from the factory's detectors for these options, run
 * on the options' own executor or, when that is null, the selector's default executor. The
 * zz-prefixed calls then record a creation event built from the thick/thin flag and the proto form
 * of the options. The client is built before that event is logged, and the logging calls do not
 * change it.
 */
fun createFaceDetector(options: FaceDetectorOptions): FaceDetectorClient {
    // Throws with this message when options is null, before the ML Kit context is touched.
    Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
    val factory = MlKitContext.getInstance().get(FaceDetectorFactory::class.java) as FaceDetectorFactory
    val detector = factory.detectors.get(options) as FaceDetectorTask
    val executorSelector = factory.executorSelector
    // An executor set on the options takes priority; only a null one falls back to the default
    // below.
    var executor: Executor? = options.g
    if (executor == null) {
        executor = executorSelector.defaultExecutor.get() as Executor
    }
    // The library name passed here depends on FaceDetectorSupport.isThick(): the play-services
    // name when it is false, and the plain name when it is true.
    val logger = zznk.zzb(
        if (!FaceDetectorSupport.isThick()) "play-services-mlkit-face-detection" else "face-detection"
    )
    val client = FaceDetectorClient(detector, executor)
    val event = zzkc()
    event.zze(if (FaceDetectorSupport.isThick()) zzjz.TYPE_THICK else zzjz.TYPE_THIN)
    val optionsEvent = zzko()
    optionsEvent.zze(FaceDetectorSupport.toProto(options))
    event.zzg(optionsEvent.zzi())
    logger.zzg(zznc.zze(event, 1), zzkb.ON_DEVICE_FACE_CREATE)
    return client
}

/**
 * Reads only the first byte as an unsigned value and ignores any bytes after it; an empty array
 * logs a warning and yields null instead of throwing.
 */
fun readUInt8(bytes: ByteArray): Int? {
    if (1 > bytes.size) {
        Logger.warn(
            "Int formatType (0x%x) is longer than remaining bytes (%d) - returning null",
            17,
            bytes.size
        )
        return null
    }
    // toInt() sign-extends, so the mask keeps only the low 8 bits: a byte of -1 (0xFF) becomes
    // 255, and 0x7F stays 127.
    return bytes[0].toInt() and 0xff
}

/**
 * Returns the Java class held by the reference unchanged, primitive or not. A KClass that is not a
 * ClassReference makes the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> javaClassOf(kc: KClass<T>): Class<T> {
    return (kc as ClassReference).jClass as Class<T>
}

/**
 * Maps a primitive Java class to its boxed wrapper by primitive name, so a reference whose Java
 * class is int yields java.lang.Integer. Classes that are not primitive come back unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> javaObjectClassOf(kc: KClass<T>): Class<T> {
    var cls: Class<*> = (kc as ClassReference).jClass
    if (!cls.isPrimitive) {
        return cls as Class<T>
    }
    when (cls.name) {
        "double" -> cls = java.lang.Double::class.java
        "int" -> cls = java.lang.Integer::class.java
        "byte" -> cls = java.lang.Byte::class.java
        "char" -> cls = java.lang.Character::class.java
        "long" -> cls = java.lang.Long::class.java
        "void" -> cls = java.lang.Void::class.java
        "boolean" -> cls = java.lang.Boolean::class.java
        "float" -> cls = java.lang.Float::class.java
        "short" -> cls = java.lang.Short::class.java
        else -> {}
    }
    return cls as Class<T>
}

/**
 * Reverse of javaObjectClassOf: a wrapper class maps to its primitive TYPE, for example
 * java.lang.Long to long, and a primitive comes back as is. Any other class, such as String, gives
 * null.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> javaPrimitiveClassOf(kc: KClass<T>): Class<T>? {
    val cls: Class<*> = (kc as ClassReference).jClass
    if (cls.isPrimitive) {
        return cls as Class<T>
    }
    return when (cls.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    } as Class<T>?
}

fun <T : Any> kotlinClassOf(cls: Class<T>): KClass<T> {
    return cls.kotlin
}

/**
 * When enabled is false the receiver comes back unchanged and no gesture element is added.
 */
@Composable
fun Modifier.withGestures(
    state: GestureState,
    settings: GestureSettings,
    reverse: Boolean,
    role: InteractionRole,
    effect: IndicationEffect,
    enabled: Boolean
): Modifier {
    var modifier = this
    if (enabled) {
        // Keyed on all five inputs, so a new GestureElement is created only when one of them
        // changes and not on every recomposition.
        val element = remember(state, settings, reverse, role, effect) {
            GestureElement(state, settings, reverse, role, effect)
        }
        modifier = modifier.then(element)
    }
    return modifier
}

/**
 * A null deep link is ignored. Otherwise the navigator must also be a BaseViewModel, or the cast
 * throws ClassCastException.
 */
fun openDeepLink(navigator: ProductNavigator, deepLink: MobileDeepLink?) {
    if (deepLink != null) {
        val viewModel = navigator as BaseViewModel
        viewModel.navigate(OpenDeepLinkEvent(deepLink))
    }
}

/**
 * The key is kept with rememberSaveable, so it survives configuration changes and the registry can
 * match a pending result to the same registration. The launcher and its holder are remembered
 * once, and the registration is redone whenever the registry, key or contract changes. Results go
 * through currentOnResult, which rememberUpdatedState keeps pointing at the latest onResult
 * without registering again.
 */
@Composable
fun rememberResultLauncher(contract: a0_2, onResult: (Any?) -> Unit): ManagedLauncher {
    rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable(init = newLauncherKey)
    // A registry owner provided through the composition local takes priority over one found on the
    // context chain.
    var registryOwner = LocalResultRegistryOwner.current
    if (registryOwner == null) {
        // Walk the wrapped contexts until one of them owns a registry.
        var context: Context? = LocalContext.current
        // The walk stops at the first context that is a ResultRegistryOwner. It ends with null at
        // the first context that is not a ContextWrapper.
        while (true) {
            if (context !is ContextWrapper) {
                context = null
                break
            }
            if (context is ResultRegistryOwner) {
                break
            }
            context = context.baseContext
        }
        registryOwner = context as ResultRegistryOwner?
    }
    if (registryOwner == null) {
        // error() throws IllegalStateException, so composition cannot go on without a registry.
        error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    }
    val activityResultRegistry: ActivityResultRegistry = registryOwner.activityResultRegistry
    val holder = remember { LauncherHolder() }
    val launcher = remember { ManagedLauncher(holder) }
    // registerLauncher returns the DisposableEffect result, so its dispose step runs before each
    // re-registration and when the composable leaves composition.
    DisposableEffect(activityResultRegistry, key, contract) {
        registerLauncher(holder, activityResultRegistry, key, contract, currentOnResult)
    }
    return launcher
}

/**
 * Throws IllegalArgumentException only when value is null; any non-null value, including an empty
 * string, passes.
 */
fun requireNotNullValue(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Always throws. The return type is Unit, so the compiler does not treat code after a call as
 * unreachable.
 */
fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateError(message: String) {
    throw IllegalStateException(message)
}

/**
 * A null array gives null. BitmapFactory also returns null when the bytes cannot be decoded as an
 * image.
 */
fun decodeBitmap(bytes: ByteArray?): Bitmap? {
    if (bytes == null) {
        return null
    }
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun encodeJpeg(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // Quality 100 is the highest JPEG setting. The in-memory stream needs no closing before its
    // bytes are read.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    return stream.toByteArray()
}

@Composable
fun CommunityConnectionSection(
    communityConnection: CommunityConnection,
    navigationCallbacks: NavigationCallbacks,
    selectedProvider: NavigationRoute,
    selectedCategory: ScreenStateHolder
) {
    // Passes an empty title plus header and content lambdas, both closed over the same connection,
    // to e_2.f.
    e_2.f(
        title = "",
        topBar = { CommunityConnectionHeader(communityConnection, navigationCallbacks) },
        content = { CommunityConnectionContent(communityConnection, selectedCategory, selectedProvider) }
    )
}

@Composable
fun DateTimeSelector(
    dateTime: LocalDateTime,
    header: @Composable () -> Unit,
    onConfirm: (LocalDateTime) -> Unit
) {
    // All three states are seeded from dateTime only on first composition. They are remembered
    // without keys, so a later dateTime argument does not reset them.
    val selectedDates = remember { mutableStateOf(listOf(dateTime.toLocalDate())) }
    val selectedTime = remember { mutableStateOf(dateTime.toLocalTime()) }
    val showCalendar = remember { mutableStateOf(true) }
    // The calendar reports date changes and mode changes through callbacks that write the
    // remembered states. DateTimePickerContent gets the state objects themselves, so it can read
    // and write the same values.
    CalendarPicker(
        selectedDates = selectedDates.value,
        onSelectionChange = { selectedDates.value = it },
        header = header,
        content = { DateTimePickerContent(dateTime, onConfirm, selectedTime, showCalendar, selectedDates) },
        onModeChange = { showCalendar.value = it }
    )
}

@Composable
fun ServiceDetailsScreen(
    onBackPressed: () -> Unit,
    viewState: DetailsViewState,
    isLoading: Boolean,
    onPrimaryAction: ScreenAction?,
    onSecondaryAction: ScreenAction?
) {
    // The back callback is wired as AppScreen's onReconnect, and the message text comes from i.K
    // with a resource id.
    AppScreen(
        message = i.K(2131886152),
        onReconnect = onBackPressed,
        content = { DetailsContent(viewState, onSecondaryAction, isLoading, onPrimaryAction) }
    )
}

@Composable
fun PrivacySection(viewModel: PrivacyViewModel = screenViewModel()) {
    // Until the flow emits a value, msp.value is null, and the privacy link below falls back to an
    // empty URL.
    val msp = viewModel.msp.collectState()
    Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
        // These strings are read from AppContext.context and not from LocalContext.
        Text(
            text = AppContext.context.getString(2131888808),
            style = MaterialTheme.typography.body2
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        DesignSystem.buttons.AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = AppContext.context.getString(2131888807),
            onClick = { viewModel.onActionClick() }
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Text(
            text = AppContext.context.getString(2131888806),
            style = MaterialTheme.typography.body2
        )
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        DesignSystem.buttons.AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = AppContext.context.getString(2131888805),
            style = ButtonType.SECONDARY,
            onClick = { viewModel.onSecondaryActionClick() }
        )
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        // A null msp.value or a null privacyPolicyUrl gives the link item an empty string.
        DesignSystem.links.LinkList(
            title = i.K(2131888816),
            items = listOf(LinkItem(i.K(2131888815), msp.value?.privacyPolicyUrl ?: ""))
        )
    }
}

@Composable
fun LoadingIndicator() {
    // Fills the screen and centres an image above a text line. renderScreenState shows it for
    // UnavailableState.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            AppImage(
                modifier = Modifier.fillMaxWidth(),
                drawableRes = 2131165700
            )
            Text(
                text = i.K(2131886941),
                modifier = Modifier.padding(12.dp),
                textAlign = TextAlign.Center,
                style = emphasized(MaterialTheme.typography.body2)
            )
        }
    )
}

@Composable
fun LoginScreen(
    viewState: LoginViewState,
    skipAutoFocus: Boolean = false,
    onBack: BackAction?,
    onInputChange: ((String) -> Unit)?,
    onSubmit: ((String) -> Unit)?,
    onForgotPassword: (() -> Unit)?,
    onRegister: (() -> Unit)?
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Recomputed only when viewState changes: true for Entering or Idle unless the caller sets
    // skipAutoFocus.
    val autoFocus = remember(viewState) {
        !skipAutoFocus && (viewState is Entering || viewState is Idle)
    }
    // Starts false and is changed by syncTransition on each new viewState. Each change of its
    // currentState runs handleTransition again.
    val transitionState = remember { MutableTransitionState(false) }
    // The password starts hidden. Flipping this state swaps both the visual transformation and the
    // icon resource, because both are remembered with it as their key.
    val passwordHidden = remember { mutableStateOf(true) }
    val visualTransformation: VisualTransformation = remember(passwordHidden.value) {
        if (passwordHidden.value) PasswordVisualTransformation() else VisualTransformation.None
    }
    val visibilityIconRes = remember(passwordHidden.value) {
        if (passwordHidden.value) 2131165996 else 2131165997
    }
    // Idle never allows submit; Entering or Failed allow it only when isInputComplete() is true.
    val canSubmit = remember(viewState) {
        (viewState is Entering || viewState is Failed) && viewState.isInputComplete()
    }
    LaunchedEffect(viewState) { syncTransition(viewState, transitionState) }
    LaunchedEffect(transitionState.currentState) {
        handleTransition(autoFocus, transitionState, focusManager)
    }
    e_2.f(
        title = "",
        modifier = Modifier.imePadding(),
        topBar = { TopBarContent(onBack) },
        content = {
            LoginContent(
                focusRequester,
                viewState,
                keyboardController,
                onInputChange,
                autoFocus,
                transitionState,
                onForgotPassword,
                onSubmit,
                visualTransformation,
                visibilityIconRes,
                passwordHidden,
                canSubmit,
                onRegister
            )
        }
    )
    // Effects start after composition is applied, by which time LoginContent has been composed
    // with this focusRequester. The Unit key means this one runs once per entry into composition.
    LaunchedEffect(Unit) { requestInitialFocus(focusRequester) }
    // Runs again each time autoFocus flips, for example when viewState moves from Failed back to
    // Entering.
    LaunchedEffect(autoFocus) { focusIfNeeded(autoFocus, focusRequester) }
}

@Composable
fun AppScaffold(
    modifier: Modifier,
    topBar: (@Composable () -> Unit)?,
    showBackButton: Boolean,
    onBackPressed: () -> Unit,
    showTitle: Boolean,
    screenTitle: String,
    centerTitle: Boolean,
    backgroundColor: Color,
    actions: (@Composable () -> Unit)?,
    bottomBar: @Composable () -> Unit = EmptyBars.bottomBar,
    content: @Composable (PaddingValues) -> Unit
) {
    // A non-null topBar replaces the default bar entirely, and the show-back, title and action
    // flags are then ignored. Content receives the Scaffold's inner padding.
    Scaffold(
        modifier = modifier,
        topBar = topBar ?: {
            DefaultTopBar(
                showBackButton,
                onBackPressed,
                showTitle,
                backgroundColor,
                screenTitle,
                centerTitle,
                actions
            )
        },
        bottomBar = bottomBar,
        content = { content(it) }
    )
}

@Composable
fun ConfiguredUrlScreen(
    url: String?,
    returnBase: String?,
    configuredBaseUrl: String,
    onBack: ((String) -> Unit)?,
    backHandler: (() -> Unit)?,
    viewModel: VehicleSecurityOrderingViewModel = screenViewModel(),
    customerSessionToken: String?,
    onResult: ((String) -> Unit)?
) {
    // Holds the view model's current ScreenState; each new emission recomposes and goes through
    // renderScreenState.
    val handlerState = viewModel.state.collectAsState()
    // Keyed only on url, so load runs on first composition and whenever url changes. A change to
    // returnBase, configuredBaseUrl or the token alone does not reload.
    LaunchedEffect(url) {
        viewModel.load(url, returnBase, configuredBaseUrl, customerSessionToken)
    }
    // Parameters are passed under renderScreenState's names as they stand: backHandler goes to
    // selectedProviderPlacement, onBack to onDisplayProviderBanner, and onResult to
    // onDisplayProductsBanner.
    renderScreenState(
        screenState = handlerState.value,
        selectedProviderPlacement = backHandler,
        onDisplayProviderBanner = onBack,
        onDisplayProductsBanner = onResult
    )
}

@Composable
fun renderScreenState(
    screenState: ScreenState,
    selectedProviderPlacement: (() -> Unit)?,
    onDisplayProviderBanner: ((String) -> Unit)?,
    onDisplayProductsBanner: ((String) -> Unit)?
) {
    // Remembered before the when, so the menu flag keeps its value while the screen state changes
    // between branches.
    val showMenu = remember { mutableStateOf(false) }
    when (screenState) {
        is LoadingState -> {
            FullScreenProgress()
        }

        is IdleState -> Unit

        is ReadyState -> {
            // A null providerName is replaced with an empty string before being formatted into the
            // title.
            val title = i.L(
                2131887107,
                arrayOf(screenState.providerName ?: "")
            )
            // The actions menu is offered only when actionUrl is non-null; otherwise AppScreen
            // gets null actions.
            val hasActions = screenState.actionUrl != null
            val actions: @Composable () -> Unit = {
                ScreenActions(showMenu, onDisplayProductsBanner, screenState)
            }
            AppScreen(
                message = title,
                modifier = Modifier.fillMaxSize(),
                showRetry = true,
                onReconnect = selectedProviderPlacement,
                actions = if (hasActions) actions else null,
                content = { ReadyContent(screenState, onDisplayProviderBanner) }
            )
        }

        is UnavailableState -> {
            LoadingIndicator()
        }

        else -> Unit
    }
}

@Composable
fun HintText(hint: String) {
    val borderColor = colorResource(2131034342)
    // Modifier order matters: the border is drawn first, then the clip bounds the 10%-alpha
    // background of the same color, and the padding comes last so the text sits 8dp inside that
    // background.
    Text(
        text = hint,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
            .padding(8.dp),
        style = MaterialTheme.typography.body2
    )
}

@Composable
fun VehicleDetailsCard(vehicle: VehicleOnDemandDetailsVehicle?, deliveryMode: String?) {
    val engineType = vehicle?.engineType
    val charge = vehicle?.charge
    val maximumSpeed = vehicle?.maximumSpeed
    val availableHelmets = vehicle?.availableHelmets
    // True when at least one of the four fields is non-null. A null vehicle makes all four null,
    // so it gives false.
    val visible = remember(engineType, charge, maximumSpeed, availableHelmets) {
        vehicle?.engineType != null || vehicle?.charge != null ||
            vehicle?.maximumSpeed != null || vehicle?.availableHelmets != null
    }
    i.c(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        content = {
            VehicleDetailsItems(vehicle, deliveryMode, visible)
        }
    )
}

@Composable
fun LoginTopBar(onBack: BackAction?) {
    val elevation = 0.dp
    val backgroundColor = colorResource(2131034353)
    // With no back action the bar has no navigation icon at all, not a disabled one.
    val navigationIcon: (@Composable () -> Unit)? =
        if (onBack == null) null else { { NavigationBackButton(onBack) } }
    // Elevation 0dp keeps the bar flat against the screen.
    TopAppBar(
        title = LoginComposables.title,
        navigationIcon = navigationIcon,
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}

@Composable
fun AuthWebView(
    url: String?,
    customerSessionToken: String?,
    onBack: ((String) -> Unit)?
) {
    // The raw token is sent as the Authorization header value when present; otherwise no headers.
    // A new state object is made whenever the token changes.
    val headers: MutableState<Map<String, String>> = remember(customerSessionToken) {
        if (customerSessionToken != null) {
            mutableStateOf(mapOf("Authorization" to customerSessionToken))
        } else {
            mutableStateOf(emptyMap())
        }
    }
    val scope = rememberCoroutineScope()
    // The web view factory gets this flag. Once it becomes true, the web view leaves composition
    // and a status message replaces it.
    val sessionExpired = remember { mutableStateOf(false) }
    if (sessionExpired.value) {
        StatusMessage(
            icon = WebFlowSingletons.icon,
            message = i.K(2131887378)
        )
    } else {
        // The factory runs when the view is first created. With no update block, later changes to
        // url or onBack are not applied to an existing view.
        AndroidView(
            factory = {
                createAuthWebView(it, scope, url, onBack, sessionExpired, headers)
            },
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun DateTimeRow(
    label: String,
    dateTime: OffsetDateTime
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The weights split the row 3:1, so in a 400dp row the label takes 300dp, including its
        // 16dp end padding, and the formatted date 100dp.
        Text(
            text = label,
            modifier = Modifier.padding(end = 16.dp).weight(3f, true),
            style = MaterialTheme.typography.caption
        )
        Text(
            text = DateFormats.format(
                DateFormats.dateTime,
                dateTime
            ),
            modifier = Modifier.weight(1f, true),
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * Shows a 14dp icon, a 4dp gap and text at 60% of the onSurface color, aligned on their vertical
 * centres.
 */
@Composable
fun IconLabel(
    iconRes: Int,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(
            modifier = Modifier.size(14.dp),
            drawableRes = iconRes,
            contentScale = ContentScale.Fit
        )
        Text(
            text = text,
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Always throws, naming the actual encoder class in the message.
 */
fun failNonJsonEncoder(encoder: Encoder) {
    throw IllegalStateException(
        "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
    )
}

/**
 * Passing the same instance twice does nothing, because Throwable.addSuppressed rejects
 * self-suppression with IllegalArgumentException.
 */
fun addSuppressedCompat(error: Throwable, exception: Throwable) {
    if (error !== exception) {
        val version = RuntimeVersion.major
        // Only a known major version below 19 uses the reflective method, which does nothing when
        // it is null. A null version takes the direct call.
        if (version != null && version < 19) {
            val method: Method? = SuppressedMethod.addSuppressed
            method?.invoke(error, exception)
        } else {
            error.addSuppressed(exception)
        }
    }
}

/**
 * Returns the decoder itself when it is a JsonDecoder; any other decoder throws, naming its class.
 */
fun asJsonDecoder(decoder: Decoder): JsonDecoder {
    return decoder as? JsonDecoder
        ?: throw IllegalStateException(
            "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
        )
}

/**
 * Adds clazz to the definition's secondary types, then saves a mapping in the module under an
 * index key built from that class and the definition's qualifier and scope qualifier.
 */
fun bindType(definition: Pair<DependencyModule, InstanceProvider>, clazz: KClass<*>) {
    val provider = definition.second
    val beanDefinition = provider.definition
    beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + clazz
    // The definition is read again after the secondary types are updated, so the key uses its
    // current qualifiers.
    val current = provider.definition
    val mapping = indexKey(clazz, current.qualifier, current.scopeQualifier)
    definition.first.saveMapping(mapping, provider, true)
}

fun handleProductLink(navigator: ProductNavigator, product: Product?) {
    // Branches are checked in order: a product reference wins over a booking deep link, and a
    // product with neither ends up like a null product, with displayProduct(null).
    when {
        product == null -> navigator.displayProduct(null)
        product.productReference != null -> navigator.openProduct(product)
        product.bookingDeepLink?.android != null ->
            product.bookingDeepLink?.let { navigator.openBookingLink(it.android) }

        else -> navigator.displayProduct(null)
    }
}

fun showErrorDialog(navigator: ProductNavigator) {
    // The navigator must also be a BaseViewModel, or the cast throws ClassCastException.
    val viewModel = navigator as BaseViewModel
    viewModel.showActionOptions(ActionOptions(2131886931))
}

/**
 * With no pending cause, an exception from close propagates. With a cause, a close failure is
 * attached to the cause as suppressed and is not rethrown. A null closeable does nothing.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeError: Throwable) {
                addSuppressedCompat(cause, closeError)
            }
        }
    }
}

@Composable
fun fabElevation(
    defaultElevation: Dp = 6.dp,
    pressedElevation: Dp = 12.dp
): FabElevation {
    // Hovered and focused elevations are fixed at 8dp; only the default and pressed values can be
    // set by callers.
    val hoveredElevation = 8.dp
    val focusedElevation = 8.dp
    return remember(defaultElevation, pressedElevation, hoveredElevation, focusedElevation) {
        FabElevation(defaultElevation, pressedElevation, hoveredElevation, focusedElevation)
    }
}

fun areEqual(first: Any?, second: Any?): Boolean {
    // Identity is checked first, so two nulls are equal; equals is called only on a non-null first
    // value, so null against a non-null value gives false.
    return first === second || (first != null && first == second)
}

fun annotationClassOf(annotation: Annotation): KClass<*> {
    // Gets the annotation's Java type through annotationType() and converts it with kotlinClassOf.
    return kotlinClassOf(annotation.annotationType())
}

/**
 * Holds an integer variant fixed at construction. toString() uses the subclass's describe() only
 * when variant is 10; for every other value it falls back to Object's class-name-and-hash form.
 */
abstract class ComposeScreens(@JvmField val variant: Int) {

    abstract fun describe(): String

    override fun toString(): String {
        return when (variant) {
            10 -> describe()
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Shared by all instances through the companion, mutable, and null until something assigns
         * it.
         */
        @JvmField
        var cachedVector: ImageVector? = null
    }
}
