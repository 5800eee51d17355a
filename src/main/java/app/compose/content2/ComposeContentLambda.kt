/*
 * Bundles eighteen numbered bodies plus a fallback into one two-argument function object: a
 * constructor fixes a case number, a target and a captured value, and invoke runs the body picked
 * by that number on every call. Every case except 10 treats p1 as a Composer and p2 as an Int of
 * flags, and runs the same skip test before doing any work. Most bodies either pass the captured
 * value, or a state read from it, to target, or build text, buttons and layout nodes from the two
 * values. The Suppress annotation turns off the compiler's visibility errors, so this file can use
 * members that libraries keep internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.content2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material.LocalTypography
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization
import com.quavatra.biz.api.msc.model.ProductType
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Shared two-argument lambda whose body is chosen by [caseId]; [target] and [captured]
 * hold the values each body works on.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke; the value is fixed at construction, so one instance runs the
     * same body every time, and any number outside 0 to 17 (negatives included) falls to the else
     * branch.
     */
    @JvmField
    val caseId: Int

    /**
     * The main value each body acts on, such as a function to call, an activity, a typography or a
     * view state; each case casts it to its own type, so a wrong type fails with a
     * ClassCastException only when invoke runs.
     */
    @JvmField
    val target: Any?

    @JvmField
    val captured: Any?

    constructor(caseId: Int, target: Any?, captured: Any?) : super(2) {
        // The general constructor keeps the three values unchanged; the caller must pair each
        // caseId with a target and captured of the types that case casts to.
        this.caseId = caseId
        this.target = target
        this.captured = captured
    }

    /**
     * Fixed to case 15, which reads captured as a State holding a nullable Boolean and wraps
     * target in x6.m_2 for the button.
     */
    constructor(loadingState: MutableState<Any?>, host: x6.r_2) : super(2) {
        caseId = 15
        captured = loadingState
        target = host
    }

    /**
     * Fixed to case 3, which casts captured to RowScope, so the value stored from d0.t0.a must be
     * a RowScope or invoke throws.
     */
    constructor(content: ComposableLambda) : super(2) {
        caseId = 3
        val scope = d0.t0.a
        target = content
        captured = scope
    }

    /**
     * Every path returns Unit except case 10, which returns whatever target.z yields; callers that
     * use the result depend on that case.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cases 0 to 6 and 12 mask p2 with 3, and the rest except 10 mask it with 0xb; both keep
        // the low two bits, and 0xb also keeps bit 3.
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // Only when p2 and 3 equals 2 and G() returns true is V() called and the body
                // skipped; for example p2 = 6 gives 6 and 3 = 2, while p2 = 1 gives 1 and the body
                // runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The state is read each time this body runs, and its numeric value is turned
                    // into a Float for target; a stored Int 3 arrives as 3.0f, and a non-number
                    // value throws a ClassCastException.
                    val progress = ((captured as State<Any?>).value as Number).toFloat()
                    (target as Function3<Any?, Any?, Any?, Any?>).c(progress, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Reads field b from captured each time the body runs and hands it, with the
                    // composer and 0, to target through c.
                    val stateValue = (captured as q0.p0_2).b
                    (target as Function3<Any?, Any?, Any?, Any?>).c(stateValue, composer, 0)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The captured content is not passed to ProvideTextStyle directly: it is
                    // wrapped in D5.s_2 with 14 and remembered under the fixed key 181426554, and
                    // that wrapper becomes the content that runs under the style taken from
                    // target.
                    ProvideTextStyle(
                        (target as Typography).i,
                        rememberComposableLambda(181426554, composer, D5.s_2(captured as ComposableLambda, 14)),
                        composer,
                        48
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    (target as Function3<Any?, Any?, Any?, Any?>).c(captured as RowScope, composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Same shape as case 1, except captured is an X2_2 and its field b is passed
                    // on.
                    val stateValue = (captured as app.compose.content2.X2_2).b
                    (target as Function3<Any?, Any?, Any?, Any?>).c(stateValue, composer, 0)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The value V2.a.a derives from target is provided while captured, a
                    // two-argument composable, runs as the content.
                    CompositionLocalProvider(V2.a.a(target as app.compose.content2.O1_2), captured as Function2<*, *, *>, composer, 8)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    (target as Function3<Any?, Any?, Any?, Any?>).c(captured as List<*>, composer, 0)
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                // With the 0xb mask, p2 = 2 gives 2 and can skip, but p2 = 10 (binary 1010) gives
                // 10, so the body runs even when G() would return true.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The c0 call with key 2065198891 is closed by the s(false) below, after the
                    // cached callback has been read or stored.
                    val modifier = Modifier.a
                    val composerImpl = composer as B0.t_2
                    composerImpl.c0(2065198891)
                    // A new callback is built from captured and handed to m0 only when Q() returns
                    // the Composer.a marker. Otherwise the value Q() returned is used as is.
                    var sizeCallback = composerImpl.Q()
                    if (sizeCallback === Composer.a) {
                        sizeCallback = Cc.p_2(captured as MutableIntState, 9)
                        composerImpl.m0(sizeCallback)
                    }
                    // The stored value is reused on later runs, so the callback keeps pointing at
                    // the first MutableIntState it was built from, even if a different captured
                    // state comes in later.
                    val callback = sizeCallback as Function1<*, *>
                    composerImpl.s(false)
                    // The modifier passed to Text carries the callback, so the text's reported
                    // size reaches the captured MutableIntState through Cc.p_2.
                    val sizedModifier = androidx.compose.ui.layout.a_2.d(modifier, callback)
                    // Both a missing location and a location with a null name lead to the ""
                    // fallback below, so Text always gets a non-null string.
                    val validFromLocation = (target as ProductTicketAuthorization).validFromLocation
                    val name: String?
                    if (validFromLocation != null) {
                        name = validFromLocation.name
                    } else {
                        name = null
                    }
                    // Besides the name and the modifier, only the 2, false, 1 group and the
                    // typography's j style differ from the defaults; the trailing 48, 3120 and
                    // 55292 are flag arguments that must stay in step with which parameters are
                    // supplied.
                    Text(
                        name ?: "", sizedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, (composerImpl.l(LocalTypography) as Typography).j, composerImpl, 48, 3120, 55292
                    )
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Fields n and o are read from the detail state on each run, so rh.a_2.s
                    // always sees the current values together with the Parking in target.
                    val detailState = captured as ta.k_2
                    val label = detailState.n
                    rh.a_2.s(target as Parking, label, detailState.o, composer, 8)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // isSelected is true only when target is the sc.o_2 subtype of sc.p_2; any
                    // other subtype passes false.
                    val isSelected = (target as sc.p_2) is sc.o_2
                    ca.b_2.A(0, composer, captured as q8.f_2, isSelected)
                }
                return Unit
            }
            10 -> {
                // The only case that does not treat p1 as a Composer: p2 goes into a new X_2
                // callback together with captured, and p1 is passed to target.z unchanged.
                val callback = app.dispatch9.X_2(15, captured as u3.b_2, p2)
                // A new callback object is built on every call, and the result of z is returned to
                // the caller rather than Unit.
                return (target as u3.b_2).z(p1, callback)
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The cast allows null, so a state with no product type yet takes the
                    // placeholder branch instead of throwing.
                    val productType = (captured as State<Any?>).value as ProductType?
                    // index into the generated enum switch table, -1 while no type is known
                    val mapping: Int
                    if (productType == null) {
                        mapping = -1
                    } else {
                        mapping = u8.k_2.`$SwitchMap$com$quavatra$biz$api$msc$model$ProductType`[productType.ordinal]
                    }
                    // Three outcomes: -1 shows the placeholder, 1 builds the I_2 model and screen,
                    // and any other mapped value builds the A_2 model and screen; for example a
                    // type that maps to 2 takes the A_2 branch.
                    if (mapping != -1) {
                        val activity = target as BookingDetailComposeActivity
                        // S is called with false in this branch and with true in the mapping 1
                        // branch; that second argument is the only difference in how the window is
                        // set up.
                        if (mapping != 1) {
                            val composerImpl = composer as B0.t_2
                            // Each c0 or d0 call in this branch is closed by one s(false) in
                            // reverse order (the two d0 calls, then -655697018 and 1445764101,
                            // then this -945371848 at the end), so adding or moving one of these
                            // calls breaks the pairing.
                            composerImpl.c0(-945371848)
                            d.o_2.S(activity.window, false)
                            composerImpl.c0(1445764101)
                            // The owner is read here for the hand-off checks below, and read again
                            // as storeOwner for building the model; if either read finds no owner,
                            // an IllegalStateException stops composition.
                            val owner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            composerImpl.d0(1890788296)
                            val storeOwner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            // The factory comes from the same storeOwner that keeps the model, so
                            // the model is scoped to that owner's store.
                            val factory = createHiltViewModelFactory(storeOwner, composerImpl)
                            composerImpl.d0(1729797275)
                            // Owners that do not implement HasDefaultViewModelProviderFactory get
                            // the CreationExtras.Empty.b extras instead of their own.
                            val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory)
                                storeOwner.defaultViewModelCreationExtras
                            else
                                CreationExtras.Empty.b
                            // The model class asked for decides which screen follows; the result
                            // must also be an s5.b_2 and an A_2, or the casts below throw.
                            val model: ViewModel = rh.a_2.V(app.booking11.A_2::class.java, storeOwner, factory, extras, composerImpl)
                            composerImpl.s(false)
                            composerImpl.s(false)
                            // The checks below run in order and stop at the first match, so an
                            // owner that is both an o5.e_2 and a q5.d_2 is only handed the model
                            // through z; an owner matching none of the four types is handed
                            // nothing.
                            val baseViewModel = model as s5.b_2
                            composerImpl.c0(-655697018)
                            // hand the view model to whichever host registers it
                            if (owner is o5.e_2) {
                                owner.z(baseViewModel)
                            } else if (owner is q5.d_2) {
                                owner.n(baseViewModel)
                            } else if (owner is q5.b_2) {
                                owner.s(baseViewModel)
                            } else if (owner is NavBackStackEntry) {
                                // Only one level of baseContext is unwrapped. A ViewComponentManager.FragmentContextWrapper whose base
                                // is not an o5.e_2 registers nothing, even if that base wraps one.
                                val context = composerImpl.l(LocalContext) as Context
                                if (context is ViewComponentManager.FragmentContextWrapper) {
                                    val baseContext = context.baseContext
                                    if (baseContext is o5.e_2) {
                                        baseContext.z(baseViewModel)
                                    }
                                } else if (context is o5.e_2) {
                                    context.z(baseViewModel)
                                }
                            }
                            composerImpl.s(false)
                            composerImpl.s(false)
                            // Casting back from s5.b_2 to A_2 matches the class requested above
                            // and gives the type that z8.o_2.a expects.
                            val viewModel = baseViewModel as app.booking11.A_2
                            activity.c0 = viewModel
                            // The value of e0 must be a non-null String; a null value or another
                            // type makes this cast throw.
                            val bookingId = activity.e0.value as String
                            val detailDependencies = activity.p()
                            // Each q9.i or q8.f_2 object pairs the activity with one of its method
                            // names and that method's JVM signature, so renaming or changing the
                            // signature of onReceiptClick, onCancelClick,
                            // getPhoneNumberForRideProducts or finish requires changing these
                            // strings.
                            val receiptClick = q9.i(
                                1, activity, BookingDetailComposeActivity::class.java, "onReceiptClick",
                                "onReceiptClick(Lcom/quavatra/biz/api/msc/model/EffectiveCostsDetails;)V", 0, 21
                            )
                            // Unlike the I_2 branch, this call also receives the activity's p()
                            // result and the phone number lookup, and it has no navigateTo
                            // reference.
                            z8.o_2.a(
                                bookingId, viewModel, detailDependencies,
                                q9.i(
                                    1, activity, BookingDetailComposeActivity::class.java,
                                    "getPhoneNumberForRideProducts",
                                    "getPhoneNumberForRideProducts(Lcom/quavatra/biz/api/msc/model/PriveRex;)Ljava/lang/String;",
                                    0, 22
                                ),
                                receiptClick,
                                q9.i(
                                    1, activity, BookingDetailComposeActivity::class.java, "onCancelClick",
                                    "onCancelClick(Ljava/lang/String;)V", 0, 23
                                ),
                                q8.f_2(
                                    0, activity, BookingDetailComposeActivity::class.java, "finish", "finish()V", 0, 14
                                ),
                                composerImpl, 576
                            )
                            composerImpl.s(false)
                        } else {
                            // Mirrors the other view model branch step by step, with keys
                            // -946146073 and -655697018 opening groups that the s(false) calls
                            // below close in the same nested order.
                            val composerImpl = composer as B0.t_2
                            composerImpl.c0(-946146073)
                            // True here, against false in the other branch, is the only difference
                            // in the window setup between the two screens.
                            d.o_2.S(activity.window, true)
                            composerImpl.c0(1445764101)
                            val owner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            composerImpl.d0(1890788296)
                            val storeOwner: ViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.a(composerImpl)
                                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            val factory = createHiltViewModelFactory(storeOwner, composerImpl)
                            composerImpl.d0(1729797275)
                            val extras: CreationExtras = if (storeOwner is HasDefaultViewModelProviderFactory)
                                storeOwner.defaultViewModelCreationExtras
                            else
                                CreationExtras.Empty.b
                            // Requesting I_2 instead of A_2 selects the model used for mapping 1,
                            // and it goes through the same factory and extras rules as the other
                            // branch.
                            val model: ViewModel = rh.a_2.V(app.booking11.I_2::class.java, storeOwner, factory, extras, composerImpl)
                            composerImpl.s(false)
                            composerImpl.s(false)
                            val baseViewModel = model as s5.b_2
                            composerImpl.c0(-655697018)
                            // hand the view model to whichever host registers it
                            if (owner is o5.e_2) {
                                owner.z(baseViewModel)
                            } else if (owner is q5.d_2) {
                                owner.n(baseViewModel)
                            } else if (owner is q5.b_2) {
                                owner.s(baseViewModel)
                            } else if (owner is NavBackStackEntry) {
                                // As in the other branch, only one level of FragmentContextWrapper
                                // is looked through to find an o5.e_2.
                                val context = composerImpl.l(LocalContext) as Context
                                if (context is ViewComponentManager.FragmentContextWrapper) {
                                    val baseContext = context.baseContext
                                    if (baseContext is o5.e_2) {
                                        baseContext.z(baseViewModel)
                                    }
                                } else if (context is o5.e_2) {
                                    context.z(baseViewModel)
                                }
                            }
                            composerImpl.s(false)
                            composerImpl.s(false)
                            // The cast must match the I_2 class requested above, or this line
                            // throws.
                            val viewModel = baseViewModel as app.booking11.I_2
                            activity.c0 = viewModel
                            val bookingId = activity.e0.value as String
                            // finishAction and navigateAction are built before the call only so
                            // they can be passed by name; each is built again every time this body
                            // runs.
                            val finishAction = q8.f_2(
                                0, activity, BookingDetailComposeActivity::class.java, "finish", "finish()V", 0, 13
                            )
                            val navigateAction = q9.i(
                                1, activity, BookingDetailComposeActivity::class.java, "navigateTo",
                                "navigateTo(Lcom/quavatra/android/fluidhub/ui/navigation/NavigationTarget;)V", 0, 18
                            )
                            // This screen gets receipt, navigation, cancel and finish callbacks
                            // but, unlike the A_2 screen, neither the activity's p() result nor a
                            // phone number lookup.
                            z8.s_2.b(
                                bookingId, viewModel,
                                q9.i(
                                    1, activity, BookingDetailComposeActivity::class.java, "onReceiptClick",
                                    "onReceiptClick(Lcom/quavatra/biz/api/msc/model/EffectiveCostsDetails;)V", 0, 19
                                ),
                                navigateAction,
                                q9.i(
                                    1, activity, BookingDetailComposeActivity::class.java, "onCancelClick",
                                    "onCancelClick(Ljava/lang/String;)V", 0, 20
                                ),
                                finishAction, composerImpl, 64
                            )
                            composerImpl.s(false)
                        }
                    } else {
                        // Placeholder shown while the product type is null; key 108048358 is
                        // closed by the s(false) two lines below.
                        val composerImpl = composer as B0.t_2
                        composerImpl.c0(108048358)
                        // The placeholder fills the whole available space; the 6 and 2 are flag
                        // arguments for the modifier and the skipped null parameter.
                        Ae.a_2.i(Modifier.fillMaxSize(), null, composerImpl, 6, 2)
                        composerImpl.s(false)
                    }
                }
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // The base modifier gets semantics built from v0.e_2.c before the position
                    // callback and the second argument below are added.
                    val boxModifier = Modifier.a.semantics(false, v0.e_2.c)
                    val composerImpl = composer as B0.t_2
                    val tooltipState = target as v0.j_2
                    // The result of i(tooltipState) forces a rebuild below when tooltipState
                    // differs from last time, so unlike cases 7, 13 and 17, the callback follows a
                    // changed target.
                    val changed = composerImpl.i(tooltipState)
                    var positionCallback = composerImpl.Q()
                    // On the first run Q() returns Composer.a and the callback is built; on later
                    // runs it is rebuilt only if changed is true, and otherwise the stored one is
                    // reused.
                    if (changed || positionCallback === Composer.a) {
                        positionCallback = v0.d_2(tooltipState, 1)
                        composerImpl.m0(positionCallback)
                    }
                    // The second argument is 1.0f while tooltipState.l0 holds true and 0.0f
                    // otherwise, read fresh on each run of this body.
                    val contentModifier = zj.a_2.A(
                        androidx.compose.ui.layout.a_2.f(boxModifier, positionCallback as Function1<*, *>),
                        if ((tooltipState.l0.value as Boolean)) 1.0f else 0.0f
                    )
                    // The captured MutableState goes into a D6.c_2 lambda remembered under the
                    // fixed key 1347607057, and that lambda runs inside the node emitted below.
                    val content = rememberComposableLambda(1347607057, composerImpl, D6.c_2(5, captured as MutableState<Any?>))
                    val measurePolicy = v0.g_2.a
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composerImpl.materialize(contentModifier)
                    val nodeFactory = n1.j_2.b
                    // emit the layout node
                    if (composerImpl.a !is Applier<*>) {
                        // When the applier is not an Applier, invalidApplier() is called and the
                        // NullPointerException after it ends this case, so no node is emitted.
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // g0() comes first; then, while O is true, m creates a new node from the
                    // factory, and otherwise p0() is called; the measure policy, locals, key hash
                    // and modifier are set after that, and s(true) at the end closes the node.
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    // The measure policy and the local map are written on every run, while the key
                    // hash below is written only in some cases.
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    // The key hash is set when O is true or when the value Q() returns differs
                    // from compositeKeyHash; for example, if Q() returns the same hash and O is
                    // false, the setter is not run.
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        O2.N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, n1.j_2.d)
                    // Content runs after every node property is set and before s(true), so
                    // whatever it emits becomes a child of this node.
                    content.invoke(composerImpl, 6)
                    // s(true) closes the node opened by g0(); it must stay after the content call.
                    composerImpl.s(true)
                }
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val modifier = Modifier.a
                    val composerImpl = composer as B0.t_2
                    composerImpl.c0(-350603098)
                    var sizeCallback = composerImpl.Q()
                    if (sizeCallback === Composer.a) {
                        sizeCallback = A5.h_2(29, captured as MutableState<Any?>)
                        composerImpl.m0(sizeCallback)
                    }
                    val callback = sizeCallback as Function1<*, *>
                    composerImpl.s(false)
                    db.g_2.c(androidx.compose.ui.layout.a_2.d(modifier, callback), target as y8.b_2, composerImpl, 70)
                }
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                // Unlike the other cases, the skip test is split: with flags of 2 and G() true,
                // the case returns early after V(), and with flags of 2 and G() false, it falls
                // through and runs the body.
                val changedFlags = (p2 as Number).toInt() and 0xb
                if (changedFlags == 2) {
                    val composerImpl = composer as B0.t_2
                    if (composerImpl.G()) {
                        composerImpl.V()
                        return Unit
                    }
                }
                // One navController, created with no Navigator<*> entries, is shared by every call
                // below.
                val navController = rememberNavController(arrayOf<Navigator<*>>(), composer)
                // The target must be the recurring ride activity; it is passed along with
                // navController to all four calls below.
                val activity = target as ManageRecurringRideActivity
                // wc.n_2 is built with the activity, navController and 0, and passed with false as
                // the first argument to d.f_2.b.
                d.f_2.b(false, wc.n_2(activity, navController, 0), composer, 0, 1)
                // Both effects use Unit as their key, so they start on entering composition and
                // are not restarted by later runs of this body; they run independently of each
                // other.
                LaunchedEffect(composer, Unit, wc.o_2(activity, navController, null))
                LaunchedEffect(composer, Unit, wc.p_2(activity, navController, null))
                // The captured String is passed, along with navController and the activity, into
                // the f7.s_2 content remembered under key -1341027821.
                Ll.l_2.h(
                    false,
                    rememberComposableLambda(-1341027821, composer, f7.s_2(22, navController, captured as String, activity)),
                    composer,
                    48
                )
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val modifier = Modifier.a
                    // Modifier.fillMaxSize() is padded with 16f, 0.0f and the mask 2; the same
                    // modifier is built in case 16.
                    val paddedModifier = Modifier.fillMaxSize().padding(16f, 0.0f, 2
                    )
                    // With Alignment.a and false, maybeCachedBoxMeasurePolicy can hand back a
                    // shared policy instead of creating one on each run.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                    val composerImpl = composer as B0.t_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    // The padded modifier, not Modifier.a, is materialized for the box node;
                    // Modifier.a is only the start of the button's modifier further down.
                    val materialized = composer.materialize(paddedModifier)
                    val nodeFactory = n1.j_2.b
                    // emit the box node
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        O2.N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    // The button is placed with the box scope, so its full-width modifier gets
                    // Alignment.e inside the padded box.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val button = D5.w0_2.b
                    val alignedModifier = boxScope.a(modifier.fillMaxWidth(1.0f), Alignment.e)
                    // The state's value may be null, and null counts as not loading; for example,
                    // a state holding null passes false to the button.
                    val value = (captured as State<Any?>).value as Boolean?
                    val isLoading = value ?: false
                    // The fourth argument carries isLoading, the fifth is always true, and x6.m_2
                    // wraps the host from target; resource 2131886309 gives the label, and 24576,
                    // 8 and 484 are flag arguments tied to this argument list.
                    button.h(
                        alignedModifier, com.google.firebase.components.i.K(2131886309, composer), false, isLoading,
                        true, 0L, null, null, null, x6.m_2(target as x6.r_2, 0), composer, 24576, 8, 484
                    )
                    // Closes the box node opened by g0(); the button must be emitted before it so
                    // it ends up inside the box.
                    composerImpl.s(true)
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // F runs before the box is emitted, so whatever it produces comes before the
                    // box in this composition, not inside it.
                    com.google.firebase.messaging.r_2.F(null, cl.g_2.D(2131035110, composer), 0.0f, 0.0f, composer, 0, 13)
                    val modifier = Modifier.a
                    val paddedModifier = Modifier.fillMaxSize().padding(16f, 0.0f, 2
                    )
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.a, false)
                    val composerImpl = composer as B0.t_2
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = composer.materialize(paddedModifier)
                    val nodeFactory = n1.j_2.b
                    // emit the box node
                    if (composerImpl.a !is Applier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.g0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, n1.j_2.g)
                    Updater<ComposeUiNode>(composer).set(localMap, n1.j_2.f)
                    val setKeyHash = n1.j_2.j
                    if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                        O2.N_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, n1.j_2.d)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val button = D5.w0_2.b
                    val alignedModifier = boxScope.a(modifier.fillMaxWidth(1.0f), Alignment.e)
                    // The form state supplies the fourth button argument through a, in the slot
                    // where case 15 passes isLoading, and decides isEnabled from b and c.
                    val formState = target as x7.h_2
                    val message = formState.b
                    // Enabled only when b is non-null and non-empty and c is non-null; for example
                    // b = "abc" with c set gives true, while b = "" or c = null gives false.
                    val isEnabled = message != null && message.length != 0 && formState.c != null
                    // Captured must be a Function0 and is passed in the slot where case 15 passes
                    // its x6.m_2 wrapper; 0, 8 and 484 are the flag arguments for this list.
                    button.h(
                        alignedModifier, com.google.firebase.components.i.K(2131888253, composer), false, formState.a,
                        isEnabled, 0L, null, null, null, captured as Function0<*>, composer, 0, 8, 484
                    )
                    composerImpl.s(true)
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val modifier = Modifier.a
                    val composerImpl = composer as B0.t_2
                    // Follows case 7, with key 8240467 and 10 instead of 9 given to Cc.p_2; the
                    // callback is built only when Q() returns Composer.a.
                    composerImpl.c0(8240467)
                    var sizeCallback = composerImpl.Q()
                    if (sizeCallback === Composer.a) {
                        sizeCallback = Cc.p_2(captured as MutableIntState, 10)
                        composerImpl.m0(sizeCallback)
                    }
                    val callback = sizeCallback as Function1<*, *>
                    composerImpl.s(false)
                    val sizedModifier = androidx.compose.ui.layout.a_2.d(modifier, callback)
                    // The text comes from field a of target; unlike case 7, every optional
                    // argument keeps its default, which is why the flag arguments become 0 and
                    // 65532.
                    Text(
                        (target as y8.f_2).a, sizedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, (composerImpl.l(LocalTypography) as Typography).j, composerImpl, 48, 0, 65532
                    )
                }
                return Unit
            }
            else -> {
                // Any caseId from 18 up, or below 0, ends up here, so a wrong number runs this
                // body with casts that may then throw.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    // Field p of target is passed together with an o0.l_2 callback built from the
                    // captured A_2 and 27; a new callback is built on every run.
                    ci.a_2.h((target as app.booking11.B_2).p, o0.l_2(captured as app.booking11.A_2, 27), composer, 0)
                }
                return Unit
            }
        }
    }
}
