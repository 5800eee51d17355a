/*
 * Implements one two-argument function object whose behavior is chosen by kind, with 30 unrelated
 * bodies: pointer and coordinate callbacks, alignment offset calculations, a bottom-sheet anchor
 * update, a fragment result handler and many composable content blocks for screens. invoke casts
 * target to the type its case needs, so each kind must be paired with a matching target or the
 * cast throws ClassCastException. Most composable cases take a Composer as first argument and an
 * Int flag as second, may return early through a skip check, and build layout nodes by a fixed
 * sequence of start, property set and close calls on B0.t_2. Cases that remember values compare
 * the slot read from Q() against one marker value read once at the start of each call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.lambda.G0_2
import app.lambda.I0_2
import activity.BaseActivity
import android.content.Context
import android.os.Bundle
import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import classification.TripClassifications
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity
import com.quavatra.android.fluidhub.ui.feature.account.consents.management.ConsentManagementActivity
import com.quavatra.android.fluidhub.ui.feature.account.delete.DeleteUserAccountActivity
import com.quavatra.android.fluidhub.ui.feature.auth.email_sent.EmailSentActivity
import com.quavatra.android.fluidhub.ui.feature.booking.all.services.ServicesListActivity
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity
import communities.CommunityHeader
import content.ContentHost
import content.ContentPanel
import content.ContentSection
import dagger.hilt.android.internal.managers.ViewComponentManager
import email.EmailEntryFragment
import fragment.BaseBottomSheetFragment
import fragment.BaseFragment
import illustration.IllustrationItem
import journey.JourneyItem
import kotlin.jvm.internal.Ref
import app.auth.keys.LicensesViewModel
import overview.OverviewFragment
import payment.PaymentFragment
import androidx.compose.material.Typography
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import trip.TripDetailsFragment
import ui.state.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Two-argument lambdas merged into one class; [kind] selects which body [invoke] runs.
 */
class BookingStep(
    @JvmField val target: Any?, // captured receiver of the lambda
    @JvmField val kind: Int,    // drives the when-dispatch in invoke()
) : (Any?, Any?) -> Any? {

    /**
     * The return type depends on kind: Unit for most cases, true for case 1, an IntOffset for
     * cases 3 to 5, the value produced by target for case 15, and a Pair of anchors and target
     * value for case 22.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read once per call and compared by identity (===) with impl.Q() in cases 11, 13, 21 and
        // 25; a match means nothing was stored yet, so a new value is created and stored with m0.
        val empty = Composer.a
        // Any kind outside 0 to 28, negative values included, runs the else branch and treats
        // target as a ContentPanel.
        when (kind) {

            0 -> {
                val change = first as PointerInputChange
                val delta = (second as Number).toFloat()
                // change.a() runs before the delta is stored; each call overwrites element, so
                // after several calls the FloatRef holds only the most recent delta.
                change.a()
                (target as Ref.FloatRef).element = delta
                return Unit
            }

            // The coroutine is only launched here, on the scope returned by node.B0(); true is
            // returned at once without waiting for G0_2 to run with the two coordinates.
            1 -> {
                val x = (first as Number).toFloat()
                val y = (second as Number).toFloat()
                val node = target as I0_2
                node.B0().launch(block = G0_2(node, x, y, null) as suspend CoroutineScope.() -> Unit)
                return true
            }

            2 -> {
                val composer = first as Composer
                // Skip check shared by the composable cases: with second = 6, 6 and 0xb = 2, so if
                // impl.G() is true, impl.V() runs and nothing is composed; with second = 3 the
                // result is 3 and the body always runs.
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val activity = target as EmailSentActivity
                // isLoading is read through om.d_2.a1 with false as the starting value, so the
                // first composition sees false until the view model supplies a value.
                val emailSentState =
                    om.d_2.a1(activity.viewModel.isLoading, false, composer, 56).value as Boolean
                // The loading flag is passed as a plain Boolean into Pk.q_2, so a change in
                // isLoading reaches the inner content through the state read above being read
                // again.
                Ll.l_2.h(false, rememberComposableLambda(1584847302, composer, Pk.q_2(activity, emailSentState, 3)), composer, 48)
                return Unit
            }

            3 -> {
                // IntSize packs width in the upper 32 bits and height in the lower 32 bits of a
                // Long.
                val size = (first as IntSize).a
                // Only the lower 32 bits (the height) reach the vertical alignment, and x is fixed
                // at 0; for a size of width 100 and height 40 the call gets 0 and 40 and its
                // result becomes the y offset.
                val offset = IntOffset(0, (target as Alignment.Vertical).a(0, (size and 0xffffffffL).toInt()))
                return IntOffset(offset)
            }

            4 -> {
                val size = (first as IntSize).a
                // The two-axis alignment receives a zero packed size as first argument, the full
                // packed content size and the layout direction, and its packed result is rewrapped
                // as an IntOffset.
                val offset = (target as Alignment).a(0L, size, second as LayoutDirection)
                return IntOffset(offset)
            }

            5 -> {
                val size = (first as IntSize).a
                // Shifting right by 32 keeps only the width; for width 100 and height 40 the
                // horizontal alignment gets 0 and 100 plus the layout direction, and its result
                // becomes x while y stays 0.
                val offset = IntOffset((target as Alignment.Horizontal).a(0, (size shr 32).toInt(), second as LayoutDirection), 0)
                return IntOffset(offset)
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                // The activity itself is captured by e6.h_2, so the inner content reads from the
                // activity each time it is composed.
                Ll.l_2.h(false, rememberComposableLambda(-731187833, composer, e6.h_2(target as CommunitiesActivity)), composer, 48)
                return Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                // The bound reference to onBackPressed is built fresh on every composition of this
                // case rather than stored with m0 as in cases 21 and 25.
                cm.b_2.m((target as PointsTransactionsActivity)::onBackPressed, composer, 0)
                return Unit
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val modifier = Modifier.a
                // The column fills the full width, is passed through
                // androidx.compose.foundation.layout.d_2.t and then padded by 8 on every side.
                val columnModifier = androidx.compose.foundation.layout.d_2.t(
                    modifier.fillMaxWidth(1.0f)
                )
                val spacing = 8f
                val paddedModifier = columnModifier.padding(spacing)
                val measurePolicy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composer, 0)
                val impl = composer as B0.t_2
                // The key hash and the local map are read before the node starts, so the
                // comparison after the node is started uses the values from this position.
                val keyHash = impl.P
                val localMap = impl.n()
                val nodeModifier = composer.materialize(paddedModifier)
                val factory = n1.j_2.b
                // impl.a must be a Applier<*>. Otherwise B0.e_2.N() runs and a NullPointerException
                // ends the call before any node is started. Every node in this file repeats this
                // check.
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Node start sequence: g0() first, then m(factory) when impl.O is true, or p0()
                // otherwise; the node started here stays open until impl.s(true) near the end of
                // this case.
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                // The measure policy, then the local map, then the key hash, then the materialized
                // modifier are set on the node in this order, and every node in this file follows
                // the same order.
                Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                // The key hash setter runs only for a node taken through the impl.O branch or when
                // the stored value differs from keyHash, so an unchanged node skips it.
                if (impl.O || impl.Q() != keyHash) {
                    O2.N_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(nodeModifier, n1.j_2.d)

                // Licenses, separated by spacers
                impl.c0(-2010087558)
                // A target that is not a ThirdPartyProject fails here with ClassCastException,
                // after the column node has been started.
                val project = target as ThirdPartyProject
                // A Spacer goes before every license except the first, so three licenses produce
                // two spacers and one license produces none; the inner c0 is closed by s(false) on
                // every iteration even when no spacer is drawn.
                project.licenses.forEachIndexed { index, license ->
                    impl.c0(-2010087067)
                    if (index != 0) {
                        Spacer(modifier.padding(spacing), composer)
                    }
                    impl.s(false)
                    // The license name gets only a small padding of 4 through the five-argument
                    // padding call, while the shared modifier keeps no padding of its own.
                    val licenseModifier = modifier.padding(0f, 0f, 0f, 4f, 7)
                    val name = license.license
                    val typography = LocalTypography
                    // Both Text calls in this case take style j from the current Typography and a
                    // line height built with ng.c_2.M(24), with the font size built from 16.
                    val style = (impl.l(typography) as Typography).j
                    val fontSize = ng.c_2.M(16)
                    Text(
                        name, licenseModifier, (impl.l(LocalColors) as Colors).e(), fontSize, null, null, null, 0L,
                        null, null, ng.c_2.M(24), 0, false, 0, 0, null, style, composer, 3120, 6, 64496
                    )
                    val linkText = D5.w0_2.a
                    // The URL is used twice: once as the link text argument and once, paired with
                    // itself through A4.g_2, inside the value handed to
                    // com.google.firebase.messaging.e_2.V.
                    val licenseUrl = license.licenseURL
                    // The link span combines a color read from a resource with two fields taken
                    // from the Typography field i, so it follows the theme's typography for those
                    // values.
                    val linkStyle = SpanStyle(
                        cl.g_2.D(2131034243, composer), (impl.l(typography) as Typography).i.a.b, null, null, null, null,
                        null, (impl.l(typography) as Typography).i.a.h, null, null, null, 0L, null, null, 65404
                    )
                    linkText.c(
                        null, licenseUrl,
                        com.google.firebase.messaging.e_2.V(A4.g_2(license.licenseURL, license.licenseURL)),
                        true, false, linkStyle, null, true, null, composer, 1086328320, 337
                    )
                }
                // Closes the c0 opened before the license loop; it runs even when licenses is
                // empty.
                impl.s(false)

                // Version & additional info
                val versionInfo = listOfNotNull(project.version, project.year).ifEmpty { null }
                    ?.joinToString(", ")
                // A null developers list gives null, and an empty list joins to an empty string
                // that takeIf turns into null, so neither adds a line.
                val developerInfo = project.developers?.joinToString(", ")?.takeIf { it.isNotEmpty() }
                val description = project.description
                // Example: version "1.2", year null, developers ["dev1", "dev2"] and description
                // "" give "1.2\ndev1, dev2"; if all three parts are null or empty, infoText is ""
                // and the block below is skipped.
                val infoText = listOfNotNull(versionInfo, developerInfo, description?.takeIf { it.isNotEmpty() })
                    .joinToString("\n")
                impl.c0(-2010032475)
                if (infoText.isNotEmpty()) {
                    impl.c0(-2010031400)
                    // The spacer above the info text appears only when at least one license was
                    // drawn, so info text alone starts at the top of the column.
                    if (project.licenses.isNotEmpty()) {
                        Spacer(modifier.padding(spacing), composer)
                    }
                    impl.s(false)
                    val style = (impl.l(LocalTypography) as Typography).j
                    val fontSize = ng.c_2.M(16)
                    Text(
                        infoText, null, (impl.l(LocalColors) as Colors).e(), fontSize, null, null, null, 0L, null,
                        null, ng.c_2.M(24), 0, false, 0, 0, null, style, composer, 3072, 6, 64498
                    )
                }
                // Closes the c0 opened before the info check whether or not the text was drawn;
                // the s(true) after it closes the column node.
                impl.s(false)
                impl.s(true)
                return Unit
            }

            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val impl = composer as B0.t_2
                // Group bookkeeping here: c0 and two d0 calls are closed in reverse order by the
                // two s(false) calls after the view model lookup, then c0 at the registration step
                // and the outer c0 are closed by the two s(false) calls after registration.
                impl.c0(1445764101)
                // owner is kept for the registration checks below, while a second lookup supplies
                // the store owner used to create the view model; a missing owner in either lookup
                // throws IllegalStateException with the given message.
                val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                impl.d0(1890788296)
                val storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The factory is built from the same store owner that later holds the view model,
                // so the view model belongs to that owner's store.
                val factory = createHiltViewModelFactory(storeOwner, impl)
                impl.d0(1729797275)
                // Owners that supply default creation extras use them; any other owner falls back
                // to CreationExtras.Empty.b.
                val extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
                    storeOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty.b
                }
                // LicensesViewModel is requested from the store owner with the Hilt factory and
                // the extras chosen above, so repeated compositions against the same owner are
                // served from that owner's store.
                val model = rh.a_2.V(LicensesViewModel::class.java, storeOwner, factory, extras, impl)
                impl.s(false)
                impl.s(false)
                // registerViewModel takes a BaseViewModel, so the model is cast before
                // registration and cast again to LicensesViewModel afterwards to reach projects.
                val viewModel = model as BaseViewModel
                // Hand the view model to the hosting screen
                impl.c0(-655697018)
                // Only the first matching owner type registers the model. For an NavBackStackEntry owner, the
                // LocalContext is tried instead, and a ViewComponentManager.FragmentContextWrapper is unwrapped by one level only. If
                // neither check yields a BaseActivity, the model is not registered.
                if (owner is BaseActivity) {
                    owner.registerViewModel(viewModel)
                } else if (owner is BaseFragment) {
                    owner.registerViewModel(viewModel)
                } else if (owner is BaseBottomSheetFragment) {
                    owner.registerViewModel(viewModel)
                } else if (owner is NavBackStackEntry) {
                    val context = impl.l(LocalContext) as Context
                    if (context is ViewComponentManager.FragmentContextWrapper) {
                        val baseContext = context.baseContext
                        if (baseContext is BaseActivity) {
                            baseContext.registerViewModel(viewModel)
                        }
                    } else if (context is BaseActivity) {
                        context.registerViewModel(viewModel)
                    }
                }
                impl.s(false)
                impl.s(false)
                val licensesViewModel = viewModel as LicensesViewModel
                // No extra navigators are supplied, so the controller has only those added by
                // rememberNavController itself.
                val navController = rememberNavController(arrayOf<Navigator<*>>(), impl)
                // Until the projects flow emits, the State holds an empty list, so the first frame
                // shows no projects.
                val projects = licensesViewModel.projects.collectAsState(emptyList<Any?>(), null, impl, 56, 2)
                // The State object itself is handed to f9.e_2, so the inner content reads its
                // current value when it runs instead of a value copied at this point.
                Ll.l_2.h(
                    false,
                    rememberComposableLambda(2076388851, impl, f9.e_2(1, projects, navController, target as LicensesActivity)),
                    impl,
                    48
                )
                return Unit
            }

            10 -> {
                val index = (second as Number).toInt()
                val state = target as h0.A_2
                // The index in second is turned into a line through state.i, and that line, not
                // the raw index, is passed to state.r.p; the first argument is ignored.
                val line = state.i(index)
                state.r.p(line)
                return Unit
            }

            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                // Builds a journey card: an outer column holding a header row (icon plus a
                // weighted column of start row, connector and end row), two further calls, and a
                // footer row with a title and a FlowRow.
                val modifier = Modifier.a
                val verticalArrangement = Arrangement.c
                val startAlignment = Alignment.e0
                val columnPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                val impl = composer as B0.t_2
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnNodeModifier = composer.materialize(modifier)
                val factory = n1.j_2.b
                // The Applier check result is stored once and reused before each of the other five
                // node starts in this case, all of which use the same impl.
                val hasApplier = impl.a is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                val setPolicy = n1.j_2.g
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (impl.O || impl.Q() != columnKeyHash) {
                    O2.N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)

                // Header row: icon, then start and end stops
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val spacing = 8f
                val rowModifier = fullWidth.padding(spacing)
                val centerVertically = Alignment.c0
                val horizontalStart = Arrangement.a
                // Every row in this case uses the same arrangement and vertical alignment with
                // flag 48, so row content lines up on one center line.
                val rowPolicy = rowMeasurePolicy(horizontalStart, centerVertically, composer, 48)
                val rowKeyHash = impl.P
                val rowLocals = impl.n()
                val rowNodeModifier = composer.materialize(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (impl.O || impl.Q() != rowKeyHash) {
                    O2.N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
                // d0.t0.a is used for both weighted children in this case: the stops column in the
                // header and the title text in the footer.
                val rowScope = d0.t0.a
                val item = target as JourneyItem
                // isHighlighted decides the icon resource, the icon background and, in the footer,
                // whether a fixed string resource or the item title is shown.
                val highlighted = item.isHighlighted
                val iconRes = when (highlighted) {
                    true -> 2131165911
                    false -> 2131165910
                }
                // Each branch reads its color inside its own c0 and s(false) pair with a distinct
                // key, so the highlighted and plain colors never share a group; the highlighted
                // color is applied at alpha 0.2 and the plain one at 0.5.
                val iconBackground = when (highlighted) {
                    true -> {
                        impl.c0(1631672534)
                        val color = Color.b(0.2f, cl.g_2.D(2131034327, composer))
                        impl.s(false)
                        color
                    }
                    false -> {
                        impl.c0(1631675350)
                        val color = Color.b(0.5f, cl.g_2.D(2131034353, composer))
                        impl.s(false)
                        color
                    }
                }
                // The background with rounded corners of 6 is applied before size 44 and padding
                // 8, so it fills the whole 44 square and the icon sits inside the padding.
                val iconModifier = androidx.compose.foundation.a_2.a(modifier, iconBackground, RoundedCornerShape(6)).size(
                        44f
                    ).padding(
                    spacing
                )
                Icon(cm.b_2.N(iconRes, composer, 0), null, iconModifier, 0L, composer, 56, 8)

                // Weighted with 1.0f and true so the stops column takes the row width left after
                // the 44-wide icon, then padded by 8 on its start side.
                val stopsModifier = rowScope.a(modifier, 1.0f, true).padding(spacing, 0f, 0f, 0f, 14
                )
                val stopsPolicy = columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0)
                val stopsKeyHash = impl.P
                val stopsLocals = impl.n()
                val stopsNodeModifier = composer.materialize(stopsModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(stopsPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(stopsLocals, setLocals)
                if (impl.O || impl.Q() != stopsKeyHash) {
                    O2.N_2.v(stopsKeyHash, impl, stopsKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(stopsNodeModifier, setModifier)
                // Horizontal offset of the end marker, used to line up the connector
                impl.c0(641711313)
                // Created only when the slot still holds the empty marker, so the same
                // MutableState starting at Dp(0f) is reused on later compositions.
                var rememberedOffset = impl.Q()
                if (rememberedOffset === empty) {
                    rememberedOffset = mutableStateOf(Dp(0f), structuralEqualityPolicy())
                    impl.m0(rememberedOffset)
                }
                val markerOffset = rememberedOffset as MutableState<Any?>
                impl.s(false)

                val startRowPolicy = rowMeasurePolicy(horizontalStart, centerVertically, composer, 48)
                val startRowKeyHash = impl.P
                val startRowLocals = impl.n()
                val startRowNodeModifier = composer.materialize(modifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(startRowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(startRowLocals, setLocals)
                if (impl.O || impl.Q() != startRowKeyHash) {
                    O2.N_2.v(startRowKeyHash, impl, startRowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(startRowNodeModifier, setModifier)
                Text(
                    item.startTime, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                // The dot is 12 square with padding of 10 from the two-argument padding call,
                // drawn in a circle with the same color resource used for the connector and end
                // marker.
                val dotModifier = modifier.padding(10f, 0f, 2)
                val dotSize = 12f
                Box(
                    androidx.compose.foundation.a_2.a(
                        dotModifier.size(dotSize),
                        cl.g_2.D(2131034353, composer),
                        CircleShape
                    ),
                    composer,
                    0
                )
                val bold = FontWeight.f
                Text(
                    item.startPlace, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 196608, 3120, 120798
                )
                // Closes the start row; the connector Box below belongs to the stops column,
                // between the start row and the end row.
                impl.s(true)
                // The connector is 2 wide and 8 high, and its start padding is read from
                // markerOffset.value during composition, so a new value stored in that state
                // changes where the connector is drawn.
                Box(
                    androidx.compose.foundation.a_2.a(
                        modifier.padding((markerOffset.value as Dp).a, 0f, 0f, 0f, 14
                                ).width(
                                2f
                            ).height(
                            spacing
                        ),
                        cl.g_2.D(2131034353, composer),
                        k0.f_2.a()
                    ),
                    composer,
                    0
                )

                val endRowPolicy = rowMeasurePolicy(horizontalStart, centerVertically, composer, 48)
                val endRowKeyHash = impl.P
                val endRowLocals = impl.n()
                val endRowNodeModifier = composer.materialize(modifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(endRowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(endRowLocals, setLocals)
                if (impl.O || impl.Q() != endRowKeyHash) {
                    O2.N_2.v(endRowKeyHash, impl, endRowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(endRowNodeModifier, setModifier)
                Text(
                    item.endTime, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                val markerModifier = modifier.padding(spacing, 0f, 2).size(16f
                )
                impl.c0(-1219764449)
                // Stored without a change check, unlike case 13, since the only value it captures
                // is the remembered markerOffset state, which stays the same object across
                // compositions.
                var rememberedCallback = impl.Q()
                if (rememberedCallback === empty) {
                    rememberedCallback = A5.h_2(19, markerOffset)
                    impl.m0(rememberedCallback)
                }
                val onPositioned = rememberedCallback as Function1<Any?, Unit>
                impl.s(false)
                // The remembered callback is attached to the end marker's modifier through
                // androidx.compose.ui.layout.a_2.e, so it is tied to the 16-square marker icon and
                // not to the row.
                val positionedModifier = androidx.compose.ui.layout.a_2.e(markerModifier, onPositioned)
                Icon(
                    cm.b_2.N(2131165668, composer, 0), null, positionedModifier, cl.g_2.D(2131034353, composer),
                    composer, 440, 0
                )
                Text(
                    item.endPlace, null, 0L, 0L, null, bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 196608, 3120, 120798
                )
                // Three closes in a row: the end row, then the stops column, and, after the call
                // to D5.w0_2.k, the header row.
                impl.s(true)
                impl.s(true)
                D5.w0_2.k(null, 0L, composer, 0, 3)
                impl.s(true)
                com.google.firebase.messaging.r_2.F(null, 0L, 0f, 0f, composer, 0, 15)

                // Footer row: title and grid
                val footerModifier = modifier.fillMaxWidth(1.0f).padding(spacing, dotSize
                )
                val footerPolicy = rowMeasurePolicy(horizontalStart, centerVertically, composer, 48)
                val footerKeyHash = impl.P
                val footerLocals = impl.n()
                val footerNodeModifier = composer.materialize(footerModifier)
                if (!hasApplier) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(footerPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
                if (impl.O || impl.Q() != footerKeyHash) {
                    O2.N_2.v(footerKeyHash, impl, footerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(footerNodeModifier, setModifier)
                // A highlighted item shows a fixed string resource in FontWeight.Y, and any other
                // item shows its own title in bold; both texts take the remaining width through
                // the weighted modifier.
                if (item.isHighlighted) {
                    impl.c0(-953860529)
                    val weighted = rowScope.a(modifier, 1.0f, true)
                    Text(
                        com.google.firebase.components.i.K(2131888293, composer), weighted, 0L, 0L, null, FontWeight.Y,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131036
                    )
                    impl.s(false)
                } else {
                    impl.c0(-953588101)
                    val weighted = rowScope.a(modifier, 1.0f, true)
                    Text(
                        item.title, weighted, 0L, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 196608, 0, 131036
                    )
                    impl.s(false)
                }
                // The value passed to the FlowRow modifier is rows * spacing + 24 * rows, which
                // for 3 rows is 3 * 8 + 24 * 3 = 96.
                val rows = 3f
                FlowRow(
                    androidx.compose.foundation.layout.d_2.s(modifier, 0f, rows * spacing + 24 * rows, 1),
                    Arrangement.b,
                    Arrangement.g(spacing),
                    3,
                    0,
                    null,
                    rememberComposableLambda(-1337999462, composer, Cc.o_2(item, 17)),
                    composer,
                    1576374,
                    48
                )
                // Closes the footer row and then the outer column started at the top of this case.
                impl.s(true)
                impl.s(true)
                return Unit
            }

            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val center = Alignment.e
                val modifier = Modifier.a
                // The box policy uses center alignment with false as its second argument, so both
                // children below are placed at the center of the box.
                val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val impl = composer as B0.t_2
                val keyHash = impl.P
                val localMap = impl.n()
                val nodeModifier = composer.materialize(modifier)
                val factory = n1.j_2.b
                if (impl.a !is Applier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, n1.j_2.g)
                Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                val setKeyHash = n1.j_2.j
                if (impl.O || impl.Q() != keyHash) {
                    O2.N_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(nodeModifier, n1.j_2.d)
                // The background image takes 85% of the available width and uses ContentScale.e.
                D5.w0_2.w(
                    modifier.fillMaxWidth(0.85f), null, null, 2131165660, null, null,
                    ContentScale.e, null, null, 0f, null, null, composer, 1572870, 0, 4022
                )
                // Community logo drawn over the background image
                val connection = (target as CommunityHeader).connection
                // A null connection or a null icon leaves only the background image; the c0 and
                // s(false) pair around the logo still runs so the groups stay balanced either way.
                val logo = connection?.icon
                impl.c0(-1709494304)
                if (logo != null) {
                    ca.b_2.d(0f, d.c_2.N(logo), 0f, null, composer, 64, 13)
                }
                impl.s(false)
                impl.s(true)
                return Unit
            }

            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val fragment = target as EmailEntryFragment
                // Falls back to an empty string when the fragment has no arguments or the key
                // "prefilled_email" is absent.
                val prefilledEmail = fragment.arguments?.getString("prefilled_email").orEmpty()
                val impl = composer as B0.t_2
                impl.c0(-150974921)
                // The action is rebuilt when impl.g(fragment) returns true or the slot still holds
                // the empty marker; otherwise the stored i7.e_2 instance is reused.
                val changed = impl.g(fragment)
                var rememberedAction = impl.Q()
                if (changed || rememberedAction === empty) {
                    rememberedAction = i7.e_2(fragment, 0)
                    impl.m0(rememberedAction)
                }
                val action = rememberedAction as Function0<*>
                impl.s(false)
                ca.b_2.i(null, prefilledEmail, action, impl, 0)
                return Unit
            }

            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                Ll.l_2.h(
                    false, rememberComposableLambda(1148122417, composer, k6.a_2(target as JoinCommunitiesActivity)), composer, 48
                )
                return Unit
            }

            15 -> {
                // Unlike the composable cases, the first argument is used directly as B0.t_2 with
                // no skip check, and second is ignored.
                val impl = first as B0.t_2
                impl.c0(-1451087197)
                // The text produced by the target inside its own c0 and s(false) pair is returned
                // as the result of invoke.
                val text = (target as l0.l0_2).a(impl)
                impl.s(false)
                return text
            }

            16 -> {
                // The packed Offset value, not the boxed Offset, is handed to the target; the
                // first argument is ignored.
                val offset = (second as Offset).a
                (target as l0.n0_2).d(offset)
                return Unit
            }

            17 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val activity = target as ServicesListActivity
                // Three view model streams are read: services through om.d_2.Z0, and error and
                // isRefreshing through collectAsState with flag 8.
                val servicesState = om.d_2.Z0(activity.viewModel.services, composer)
                val errorState = activity.viewModel.error.collectAsState(composer, 8)
                val refreshingState = activity.viewModel.isRefreshing.collectAsState(composer, 8)
                val isRefreshing = refreshingState.value as Boolean
                // The pull-refresh state gets the view model's refresh as its callback and the
                // current refreshing value, so it is recreated from the latest isRefreshing each
                // time this case runs.
                val pullRefreshState = db.c_2.X(0, composer, activity.viewModel::refresh, isRefreshing)
                // All three State objects, not their values, go into Ba.b_2, so the inner content
                // reads current values when it runs.
                a.a_2.h(
                    rememberComposableLambda(
                        369802405,
                        composer,
                        Ba.b_2(activity, pullRefreshState, errorState, servicesState, refreshingState, 10)
                    ),
                    composer,
                    6
                )
                return Unit
            }

            18 -> {
                val canvas = first as Canvas
                val layer = second as GraphicsLayer
                val coordinator = target as n1.f0_2
                // Draw only while attached; otherwise remember that a draw is pending
                if (coordinator.d0.W()) {
                    // The snapshot observer is taken from the object returned for coordinator.d0,
                    // cast to o1.t_2; a different type would throw ClassCastException.
                    val snapshotObserver = (app.actions.I_2.a(coordinator.d0) as o1.t_2).snapshotObserver
                    snapshotObserver.a(coordinator, n1.e_2.d, n1.c0_2(0, coordinator, canvas, layer))
                    // v0 is cleared only after the observed run completes, so it stays true only
                    // when the W() check failed on the latest call.
                    coordinator.v0 = false
                } else {
                    coordinator.v0 = true
                }
                return Unit
            }

            19 -> {
                val composer = first as Composer
                // This case masks with 3 instead of 0xb: second = 6 gives 6 and 3 = 2 and may
                // skip, while second = 5 gives 1 and always runs.
                if (((second as Number).toInt() and 3) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                (target as o1.a_2).a(0, composer)
                return Unit
            }

            20 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val fragment = target as OverviewFragment
                // The same fragment is wrapped twice with indexes 0 and 1, giving two separate
                // callbacks next to the fragment's state.
                p8.b_2.a(fragment.state, null, o8.a_2(fragment, 0), o8.a_2(fragment, 1), composer, 0)
                return Unit
            }

            21 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val impl = composer as B0.t_2
                impl.c0(-414251336)
                val activity = target as ConsentManagementActivity
                // The back callback is stored once per activity: it is rebuilt only when
                // impl.g(activity) returns true or nothing is stored yet.
                val changed = impl.g(activity)
                var onBack = impl.Q()
                if (changed || onBack === empty) {
                    onBack = activity::onBackPressed
                    impl.m0(onBack)
                }
                impl.s(false)
                com.google.android.gms.common.api.internal.A_2.c(onBack as () -> Unit, null, impl, 0)
                return Unit
            }

            22 -> {
                val size = (first as IntSize).a
                // The max height comes from the packed Constraints value and feeds the anchor
                // calculation together with the sheet state and the content size.
                val maxHeight = Constraints.g((second as Constraints).a)
                val sheetState = target as ModalBottomSheetState
                val anchors = cl.g_2.g(ad.h_2(maxHeight, sheetState, size))
                val draggableState = sheetState.b
                // hasAnchors is true when the draggable state already has at least one anchor,
                // which forces the fallback below even if the current target is still present.
                val hasAnchors = draggableState.e().a.size > 0
                var newTarget = draggableState.g.value as ModalBottomSheetValue
                val anchorMap = anchors.a
                // Fall back to the nearest value that still has an anchor
                if (hasAnchors || !anchorMap.containsKey(newTarget)) {
                    newTarget = when (draggableState.h.value as ModalBottomSheetValue) {
                        ModalBottomSheetValue.Hidden -> ModalBottomSheetValue.Hidden
                        ModalBottomSheetValue.HalfExpanded, ModalBottomSheetValue.Expanded -> when {
                            anchorMap.containsKey(ModalBottomSheetValue.HalfExpanded) -> ModalBottomSheetValue.HalfExpanded
                            anchorMap.containsKey(ModalBottomSheetValue.Expanded) -> ModalBottomSheetValue.Expanded
                            else -> ModalBottomSheetValue.Hidden
                        }
                    }
                }
                // The new anchors are returned with the chosen target; this case does not apply
                // them to the sheet state itself.
                return Pair(anchors, newTarget)
            }

            23 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                val fragment = target as PaymentFragment
                // The payment screen receives the fragment state, two q8.b_2 callbacks built with
                // indexes 0 and 1, and the view model's onAddPaymentClicked between them.
                q8.g_2.a(
                    fragment.state,
                    null,
                    q8.b_2(fragment, 0),
                    fragment.viewModel::onAddPaymentClicked,
                    q8.b_2(fragment, 1),
                    composer,
                    8
                )
                return Unit
            }

            24 -> {
                val composer = first as Composer
                // The && short-circuits, so the cast to B0.t_2 happens only when the masked flag
                // equals 2; otherwise the composer is passed on as a plain Composer.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    // Draws the item's image resource at 85% of the available width.
                    D5.w0_2.w(
                        Modifier.a.fillMaxWidth(0.85f), null, null,
                        (target as IllustrationItem).imageRes, null, null, null, null, null, 0f, null, null,
                        composer, 6, 0, 4086
                    )
                }
                return Unit
            }

            25 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    val impl = composer as B0.t_2
                    impl.c0(-619004539)
                    // Same remembered back callback as case 21, but passed to r6.d_2.a for the
                    // delete account screen.
                    val activity = target as DeleteUserAccountActivity
                    val changed = impl.g(activity)
                    var onBack = impl.Q()
                    if (changed || onBack === empty) {
                        onBack = activity::onBackPressed
                        impl.m0(onBack)
                    }
                    impl.s(false)
                    r6.d_2.a(onBack as () -> Unit, null, impl, 0)
                }
                return Unit
            }

            26 -> {
                // Only the Bundle is used; the first argument, the request key, is ignored.
                val bundle = second as Bundle
                val selectedTripType = bundle.getString("selected_trip_type")
                val viewModel = (target as TripDetailsFragment).viewModel
                val trip = viewModel.trip
                if (trip != null) {
                    val recordReference = trip.recordReference
                    // firstOrNull keeps the first classification whose value equals the selected
                    // string, so duplicates after it are never chosen; a missing
                    // "selected_trip_type" key matches only a classification whose value is null.
                    val classification = TripClassifications.all.firstOrNull { it.value == selectedTripType }
                    // Nothing happens unless the trip, its record reference and a matching
                    // classification are all present.
                    if (recordReference != null && classification != null) {
                        // j(true) is called on confirmationListeners before the coroutine is
                        // launched, so it is set before the work in sa.h_2 starts.
                        viewModel.confirmationListeners.j(true)
                        viewModel.viewModelScope.launch(block = sa.h_2(viewModel, recordReference, trip, classification, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
                return Unit
            }

            27 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    (target as ContentHost).Content(0, composer)
                }
                return Unit
            }

            28 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    composer.V()
                } else {
                    (target as ContentSection).Content(0, composer)
                }
                return Unit
            }

            else -> {
                // Fallback for any kind outside 0 to 28; it composes a ContentPanel with the same
                // skip check as the numbered composable cases.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2) {
                    val impl = composer as B0.t_2
                    if (impl.G()) {
                        impl.V()
                        return Unit
                    }
                }
                (target as ContentPanel).Content(0, composer)
                return Unit
            }
        }
    }
}
