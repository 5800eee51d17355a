/*
 * Draws four kinds of composable content from two loosely typed inputs and a flag. Kind 0 is a
 * damage-type choice with title, optional hint and radio button. Kind 1 passes the FAQ card title
 * and support state to e_2.b. Kind 2 is a feedback FaqCard, and the rest is a vehicle summary with
 * plate, text, optional FlowRow and image. Layout branches build nodes by hand: each node reads
 * its measure policy, impl.P and impl.n(), starts through impl.m or impl.p0, then pushes policy,
 * locals, key hash and modifier through Updater. The nested nodes reuse the applier check and
 * n1.j_2 setters taken for the outer node, so those reads must come first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.quavatra.android.fluidhub.R

import app.ui.compose.ActionLambda
import B0.t_2
import app.ui2.ComponentsKt
import app.ui2.ComposeComponents
import app.ridesharing2.ComposeLambda
import app.feedback.FeedbackForm
import feedback.FeedbackFormEnabled
import support.SupportClickAction
import support.SupportState
import support.SupportStateEnabled
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.VehicleOnDemandDetailsVehicle
import com.google.firebase.components.i
import androidx.compose.material.Colors
import androidx.compose.material.Typography

/**
 * Per kind, vehicleOrHandler holds the select callback (0), a SupportState (1), a FeedbackForm (2)
 * or a nullable vehicle (otherwise). damageOrText holds the GreenwheelsDamageType, the
 * SupportClickAction, a Function0 click handler or nullable text. flag is the radio selection in
 * kind 0, is forwarded unchanged in kinds 1 and 2, and otherwise decides whether the FlowRow is
 * shown. Any other pairing fails at a cast.
 */
class VehicleDetailsContent(
    val vehicleOrHandler: Any?,
    val damageOrText: Any?,
    val flag: Boolean,
    val kind: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * Builds the vehicle summary form, kind 3; both vehicle and text may be null.
     */
    constructor(vehicle: VehicleOnDemandDetailsVehicle?, text: String?, flag: Boolean) : this(vehicle, text, flag, 3)
    /**
     * Builds the damage-type row, kind 0. The function is stored as vehicleOrHandler and wrapped
     * in ActionLambda for the radio button's click.
     */
    constructor(flag: Boolean, function: Function1<GreenwheelsDamageType, Unit>, damageType: GreenwheelsDamageType) : this(function, damageType, flag, 0)

    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group.
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    // Three nodes are started one after another without closing between them: an
                    // outer column, a row, then a text column holding the title and optional hint.
                    // Each is nested in the one before.
                    val modifierCompanion = Modifier.a
                    val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                    val spacing = 8f
                    val columnModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 20f, spacing, spacing, spacing)
                    val arrangementTop = Arrangement.c
                    val alignStart = Alignment.e0
                    val columnPolicy = columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                    val impl = composer as t_2
                    val columnKeyHash = impl.P
                    val columnLocals = impl.n()
                    val columnMaterialized = composer.materialize(columnModifier)
                    val nodeFactory = n1.j_2.b
                    // Read once and rechecked before each of the three nodes, so invalidApplier
                    // runs before every node start when impl.a is not an Applier.
                    val hasApplier = impl.a is Applier<*>
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    impl.g0()
                    // impl.O chooses between passing nodeFactory to impl.m and calling impl.p0.
                    // The same test also forces the key hash write a few lines below even when
                    // impl.Q() matches.
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    // These n1.j_2 setters are read only here and are reused by the row and text
                    // column, so they must stay ahead of the nested nodes.
                    val setMeasurePolicy = n1.j_2.g
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = n1.j_2.f
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = n1.j_2.j
                    if (impl.O || impl.Q() != columnKeyHash) {
                        O2.N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        modifierCompanion.fillMaxWidth(1.0f), -12f, 0.0f, 2
                    )
                    val centerVertically = Alignment.c0
                    val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                    val rowKeyHash = impl.P
                    val rowLocals = impl.n()
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (impl.O || impl.Q() != rowKeyHash) {
                        O2.N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                    val textColumnModifier = modifierCompanion.fillMaxWidth(1.0f).padding(0.0f, 0.0f, 16f, 0.0f, 11
                    )
                    val textColumnPolicy = columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                    val textColumnKeyHash = impl.P
                    val textColumnLocals = impl.n()
                    val textColumnMaterialized = composer.materialize(textColumnModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(textColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocals)
                    if (impl.O || impl.Q() != textColumnKeyHash) {
                        O2.N_2.v(textColumnKeyHash, impl, textColumnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textColumnMaterialized, setModifier)

                    // A null or non-GreenwheelsDamageType value throws here, after the three nodes
                    // have already been started.
                    val damageType = damageOrText as GreenwheelsDamageType
                    // Title per damage type, ordered by the compiler's switch map.
                    val title: String = when (h_2.`$SwitchMap$com$quavatra$biz$api$msc$model$GreenwheelsDamageType`[damageType.ordinal]) {
                        // The switch map turns the enum ordinal into 1 to 4. Each case reads its
                        // own numeric id through i.K, between impl.c0 with a distinct key and
                        // impl.s(false). For a map value of 3, for instance, the title comes from
                        // 2131886722. Any other map value throws what A4.k_2.d returns.
                        1 -> {
                            impl.c0(1683730075)
                            val text = i.K(2131886719, composer)
                            impl.s(false)
                            text
                        }
                        2 -> {
                            impl.c0(1683734526)
                            val text = i.K(2131886721, composer)
                            impl.s(false)
                            text
                        }
                        3 -> {
                            impl.c0(1683739037)
                            val text = i.K(2131886722, composer)
                            impl.s(false)
                            text
                        }
                        4 -> {
                            impl.c0(1683743484)
                            val text = i.K(2131886720, composer)
                            impl.s(false)
                            text
                        }
                        else -> throw A4.k_2.d(1683623342, impl, false)
                    }
                    val typography = LocalTypography
                    val textComposer = composer as t_2
                    // The title uses the typography's i style passed through Ll.l_2.D, while the
                    // hint below uses the g style unchanged.
                    Text(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        Ll.l_2.D((textComposer.l(typography) as Typography).i),
                        composer,
                        0,
                        0,
                        65534
                    )
                    // Opened for every damage type; only DENT and SCRATCH add the hint inside it.
                    impl.c0(1683751220)
                    if (damageType == GreenwheelsDamageType.DENT || damageType == GreenwheelsDamageType.SCRATCH) {
                        val hint = i.K(2131886711, composer)
                        val hintStyle = (textComposer.l(typography) as Typography).g
                        impl.c0(1683763062)
                        // When P5.a_2.c(composer) holds, the hint uses Colors.e() at 70% alpha;
                        // otherwise it uses the fixed Color.j.
                        val hintColor = if (isSystemInDarkTheme(composer)) {
                            // The branch is chosen by isSystemInDarkTheme. In dark theme the
                            // colour is built from LocalColors' Colors.e() with 0.7f through
                            // Color.b; otherwise it is the fixed Color.j.
                            Color.b(0.7f, (textComposer.l(LocalColors) as Colors).e())
                        } else {
                            Color.j
                        }
                        impl.s(false)
                        // The hint passes its colour as the third Text argument, where the title
                        // passes 0L and so takes no explicit colour.
                        Text(
                            hint,
                            null,
                            hintColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            hintStyle,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    A4.k_2.v(impl, false, true, 1357064915)
                    val onSelect = vehicleOrHandler as Function1<*, *>
                    // Kotlin's or on Boolean evaluates both operands, so both impl.g calls run
                    // every time, even when the first already reports a change.
                    val argsChanged = impl.g(onSelect) or impl.g(damageType)
                    var remembered = impl.Q()
                    // A new ActionLambda(27, onSelect, damageType) is built and passed to impl.m0
                    // when either argument changed or impl.Q() returned Composer.a. Otherwise the
                    // value from impl.Q() is reused as the click handler.
                    if (argsChanged || remembered === Composer.a) {
                        remembered = ActionLambda(27, onSelect, damageType)
                        impl.m0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.s(false)
                    // Both radio colours start from the same cl.g_2.D lookup; the second is that
                    // colour passed through Color.b with 0.6f.
                    val radioColors = db.c_2.o(
                        cl.g_2.D(2131034353, composer),
                        Color.b(0.6f, cl.g_2.D(2131034353, composer)),
                        composer,
                        0,
                        4
                    )
                    // The selected state is flag, fixed at construction, so showing a different
                    // selection needs a new VehicleDetailsContent.
                    RadioButton(flag, onClick, null, false, null, radioColors, composer, 0, 28)
                    impl.s(true)
                    impl.s(true)
                }
            }

            1 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    val title = i.K(R.string.gw_faq_card_title, composer)
                    // isEnabled is true only for SupportStateEnabled and false for any other
                    // SupportState. A null or non-SupportState value throws at the cast.
                    val isEnabled = (vehicleOrHandler as SupportState) is SupportStateEnabled
                    val onClick = damageOrText as SupportClickAction
                    // Title, enabled state, flag and click action are handed to e_2.b unchanged.
                    com.google.firebase.messaging.e_2.b(title, isEnabled, flag, onClick, composer, 0)
                }
            }

            2 -> {
                if ((changed and 0xb) == 2 && (composer as t_2).G()) {
                    composer.V()
                } else {
                    val subtitle = i.K(R.string.rs_faq_card_subtitle, composer)
                    // The subtitle colour is Colors.i() from LocalColors. isEnabled follows the
                    // same pattern as kind 1, here testing for FeedbackFormEnabled.
                    val subtitleColor = ((composer as t_2).l(LocalColors) as Colors).i()
                    val isEnabled = (vehicleOrHandler as FeedbackForm) is FeedbackFormEnabled
                    // flag goes first, and damageOrText is cast to Function0 for the click; a null
                    // or other type throws there.
                    ComposeComponents.FaqCard(
                        flag,
                        null,
                        subtitle,
                        damageOrText as Function0<*>,
                        null,
                        isEnabled,
                        subtitleColor,
                        composer,
                        0,
                        18
                    )
                }
            }

            else -> {
                // Unlike the other kinds, this skip check returns at once, so the layout code
                // below sits outside any else block.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as t_2
                    if (skipComposer.G()) {
                        skipComposer.V()
                        return
                    }
                }
                // Node order: an outer column with the bare Modifier.a, then a full-width row with
                // padding 10, then a weighted details column inside the row. After the
                // impl.s(true) that follows the FlowRow come the image calls.
                val modifierCompanion = Modifier.a
                val arrangementTop = Arrangement.c
                val alignStart = Alignment.e0
                val columnPolicy = columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                val impl = composer as t_2
                val columnKeyHash = impl.P
                val columnLocals = impl.n()
                val columnMaterialized = composer.materialize(modifierCompanion)
                val nodeFactory = n1.j_2.b
                val hasApplier = impl.a is Applier<*>
                // Stays null unless the remote image is drawn; the placeholder check further down
                // reads it.
                var shownImage: Unit? = null
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                val setMeasurePolicy = n1.j_2.g
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = n1.j_2.f
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setKeyHash = n1.j_2.j
                if (impl.O || impl.Q() != columnKeyHash) {
                    O2.N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                val setModifier = n1.j_2.d
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(10f
                )
                val centerVertically = Alignment.c0
                val rowPolicy = rowMeasurePolicy(Arrangement.a, centerVertically, composer, 48)
                val rowKeyHash = impl.P
                val rowLocals = impl.n()
                val rowMaterialized = composer.materialize(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (impl.O || impl.Q() != rowKeyHash) {
                    O2.N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)

                if (!(1.0f > 0.0)) {
                    val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // With weight 1 and fill set to true, the details column takes the row width left
                // over after the row's unweighted children.
                val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                val detailsPolicy = columnMeasurePolicy(arrangementTop, alignStart, composer, 0)
                val detailsKeyHash = impl.P
                val detailsLocals = impl.n()
                val detailsMaterialized = composer.materialize(weightElement)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.g0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.p0()
                }
                Updater<ComposeUiNode>(composer).set(detailsPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(detailsLocals, setLocals)
                if (impl.O || impl.Q() != detailsKeyHash) {
                    O2.N_2.v(detailsKeyHash, impl, detailsKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(detailsMaterialized, setModifier)

                // A null vehicle is accepted: the plate, the image URL and the value given to
                // ComposeLambda all become null.
                val mVehicle: VehicleOnDemandDetailsVehicle? = vehicleOrHandler as VehicleOnDemandDetailsVehicle?
                val licensePlate = mVehicle?.getLicensePlate()
                impl.c0(-663273131)
                // With no plate, LicensePlate is not called, but the surrounding impl.c0 and
                // impl.s(false) still run.
                if (licensePlate != null) {
                    ComponentsKt.LicensePlate(null, licensePlate, null, composer, 0, 5)
                }
                impl.s(false)

                impl.c0(-663268533)
                // A null damageText skips the Text; a non-null value that is not a String throws
                // at the cast.
                val damageText = damageOrText as String?
                if (damageText != null) {
                    // The top padding of 4 is added only when a plate was drawn above. For
                    // example, a vehicle with a plate plus text gives the padded modifier, while
                    // text with a null vehicle gives plain Modifier.a.
                    val textModifier = if (mVehicle?.getLicensePlate() != null) {
                        modifierCompanion.padding(0.0f, 4f, 0.0f, 0.0f, 13)
                    } else {
                        modifierCompanion
                    }
                    Text(
                        damageText,
                        textModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (impl.l(LocalTypography) as Typography).i,
                        composer,
                        0,
                        3120,
                        55292
                    )
                }
                impl.s(false)

                impl.c0(-663252800)
                // flag alone decides the FlowRow. With a null vehicle it still runs, and
                // ComposeLambda(mVehicle, 26) receives null.
                if (flag) {
                    FlowRow(
                        modifierCompanion.padding(0.0f, 4f, 0.0f, 0.0f, 13),
                        Arrangement.g(12f),
                        null,
                        0,
                        0,
                        null,
                        rememberComposableLambda(
                            1031177216,
                            composer,
                            ComposeLambda(mVehicle, 26)
                        ),
                        composer,
                        1572918,
                        60
                    )
                }
                impl.s(false)
                impl.s(true)

                // A null vehicle or a null image URL both leave shownImage null and lead to the
                // placeholder.
                val imageUrl = mVehicle?.getImageUrl()
                impl.c0(-1244447832)
                val contentScale = ContentScale.b
                // The remote image and the placeholder are given the same clipped modifier, with
                // corner 6 and d_2.o(100f, 75f), and the same ContentScale.b.
                if (imageUrl != null) {
                    ComposeComponents.RemoteImage(
                        androidx.compose.foundation.layout.d_2.o(
                            modifierCompanion.clip(RoundedCornerShape(6f)), 100f, 75f
                        ),
                        null,
                        imageUrl,
                        null,
                        null,
                        null,
                        contentScale,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        1572864,
                        0,
                        4026
                    )
                    // Only this line sets shownImage, marking that the remote path ran.
                    shownImage = Unit
                }
                impl.s(false)

                // Placeholder when no vehicle image was shown.
                impl.c0(-1244448012)
                if (shownImage == null) {
                    ComposeComponents.RemoteImage(
                        androidx.compose.foundation.layout.d_2.o(
                            modifierCompanion.clip(RoundedCornerShape(6f)), 100f, 75f
                        ),
                        null,
                        null,
                        R.drawable.vibrence_ev_placeholder,
                        null,
                        null,
                        contentScale,
                        null,
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        1572864,
                        0,
                        4022
                    )
                }
                A4.k_2.w(impl, false, true, true)
            }
        }
    }
}
