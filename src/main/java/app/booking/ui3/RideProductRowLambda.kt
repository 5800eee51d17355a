/*
 * Wraps either a hand-built ride row or a call to CalroRenScreen as a composable function of
 * (Composer, Int). For kind 0, invoke emits one full-width column. It holds a row with an optional
 * date badge, a column of title and secondary text, and a weighted column that passes the pickup
 * and drop-off names to WhereLabel, then an optional divider and bordered note. Every layout node
 * is opened with the same steps in the same order: measure policy, composition locals, key hash
 * check, then the materialized modifier, before its children are emitted. Kind 1 casts the stored
 * fields back to their types and calls CalroRenScreen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.booking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.ProductRideDetails
import androidx.compose.material.Typography

/**
 * Both fields and kind are fixed by the public constructors: kind 0 builds the ride row, and kind
 * 1 forwards to CalroRenScreen. invoke casts each Any? field to the type its kind's constructor
 * accepts, so mixing them throws ClassCastException.
 */
class RideProductRowLambda private constructor(
    private val kind: Int,
    private val compact: Boolean,
    private val showDivider: Boolean,
    private val label: String?,
    private val subtitle: Any?,
    private val caption: Any?,
    private val details: Any?,
    private val text: Any?,
    private val secondaryText: Any?,
    private val pickupProduct: Any?,
    private val dropoffProduct: Any?,
    private val spacing: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 1: here spacing carries the changed flags passed to CalroRenScreen, not a gap.
     */
    constructor(
        label: String?,
        subtitle: List<*>?,
        caption: BookingMetricsUi?,
        text: BookingGeneralDataUi?,
        compact: Boolean,
        showDivider: Boolean,
        secondaryText: RideScreenClickHandler?,
        details: ActionRunner?,
        pickupProduct: (() -> Unit)?,
        dropoffProduct: BookingActionDispatcher?,
        spacing: Int
    ) : this(
        1, compact, showDivider, label, subtitle, caption, details, text, secondaryText,
        pickupProduct, dropoffProduct, spacing
    )

    /**
     * Kind 0 uses each field as follows: caption is the month text of the date badge, details
     * supplies the pick day, text and secondaryText fill the title column, spacing is the gap
     * before the secondary text, and the two products name the places. The parameter order differs
     * from the private constructor's, so the delegation moves spacing to the end.
     */
    constructor(
        compact: Boolean,
        showDivider: Boolean,
        label: String?,
        subtitle: String?,
        caption: String?,
        details: ProductRideDetails?,
        text: String?,
        secondaryText: String?,
        spacing: Int,
        pickupProduct: LocationProduct?,
        dropoffProduct: LocationProduct?
    ) : this(
        0, compact, showDivider, label, subtitle, caption, details, text, secondaryText,
        pickupProduct, dropoffProduct, spacing
    )

    /**
     * The incoming changeFlags only decides whether kind 0 may skip its body; kind 1 ignores it
     * and passes its stored spacing instead.
     */
    override fun invoke(composer: Composer, changeFlags: Int) {
        when (kind) {
            0 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. For example, changeFlags 6 gives 2 and
                // reaches the G() test, while 3 gives 3 and always runs the body. Only when G() is
                // true is V() called and the whole row skipped.
                if ((changeFlags and 0xb) == 2 && (composer as B0.t_2).G()) {
                    (composer as B0.t_2).V()
                } else {
                    val modifier = Modifier.a
                    val columnModifier = modifier.fillMaxWidth(1.0f)
                    // This gap of 8 is shared by the outer column's spacing, the row's top and
                    // horizontal padding, the bottom padding when not compact, and the note's
                    // inner padding, so changing it moves all of them.
                    val gap = 8f
                    val columnArrangement = Arrangement.g(gap)
                    val startAlignment = Alignment.e0
                    val columnPolicy = columnMeasurePolicy(columnArrangement, startAlignment, composer, 6)
                    val impl = composer as B0.t_2
                    val columnKeyHash = impl.P
                    val columnLocals = impl.n()
                    val columnContent = composer.materialize(columnModifier)
                    val nodeFactory = n1.j_2.b
                    // Read once and reused for the row and both inner columns; each node calls
                    // invalidApplier before starting when it is false.
                    val hasApplier = impl.a is Applier<*>
                    // Outer column node
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    // Every node below opens the same way: g0, then m with the node factory when
                    // impl.O is true, otherwise p0.
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = n1.j_2.g
                    // The four setters fetched for the outer column are reused by every nested
                    // node, which applies them in this same order.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = n1.j_2.f
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
                    val setKeyHash = n1.j_2.j
                    // The key hash setter runs through N_2.v only when impl.O is true or impl.Q()
                    // differs from the hash read before the node was opened.
                    if (impl.O || impl.Q() != columnKeyHash) {
                        O2.N_2.v(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = n1.j_2.d
                    Updater<ComposeUiNode>(composer).set(columnContent, setModifier)

                    // Row holding the date badge, the texts and the places
                    val rowBaseModifier = modifier.fillMaxWidth(1.0f).padding(
                            0.0f, gap, 0.0f, 0.0f, 13
                        ).padding(
                        gap, 0.0f, 2
                    )
                    // Only the non-compact row gets 8 of bottom padding; compact rows end directly
                    // at their content.
                    val bottomPadding = if (!compact) {
                        modifier.padding(0.0f, 0.0f, 0.0f, gap, 7)
                    } else {
                        modifier
                    }
                    val rowModifier = rowBaseModifier.L(bottomPadding)
                    val rowPolicy = rowMeasurePolicy(Arrangement.g(gap), Alignment.Z, composer, 6)
                    val rowKeyHash = impl.P
                    val rowLocals = impl.n()
                    val rowContent = composer.materialize(rowModifier)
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
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocalMap)
                    if (impl.O || impl.Q() != rowKeyHash) {
                        O2.N_2.v(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowContent, setModifier)
                    // Pairs with the s(false) after the badge; the conditional badge has to stay
                    // between the two so the composer sees the same call pair whether or not it is
                    // drawn.
                    impl.c0(-492721315)
                    // The badge needs both a non-null month text in caption and a pick day from
                    // details; if either is null, the row starts with the title column.
                    val month = caption as String?
                    if (month != null) {
                        val details = details as ProductRideDetails?
                        val day = details?.pickTime?.dayOfMonth
                        if (day != null) {
                            val badgeModifier = modifier.size(48f)
                                .L(VerticalAlignElement(Alignment.c0))
                            // Re-reads the chain checked just above; the !! throws
                            // NullPointerException if pickTime now yields null.
                            val pickDay = details?.pickTime?.dayOfMonth
                            DateBadge(pickDay!!, 0, badgeModifier, composer, month)
                        }
                    }
                    impl.s(false)

                    // Column with the title and the optional secondary text
                    val topArrangement = Arrangement.c
                    val textColumnPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val textColumnKeyHash = impl.P
                    val textColumnLocals = impl.n()
                    val textColumnContent = composer.materialize(modifier)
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
                    Updater<ComposeUiNode>(composer).set(textColumnLocals, setLocalMap)
                    if (impl.O || impl.Q() != textColumnKeyHash) {
                        O2.N_2.v(textColumnKeyHash, impl, textColumnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(textColumnContent, setModifier)
                    // A null title is shown as an empty string rather than leaving the text out.
                    val title = text as String?
                    val titleText = title ?: ""
                    val typography = LocalTypography
                    // The default mask 65534 sets bits 1 through 15. Only the text (bit 0) and the
                    // style (bit 16, outside those bits) count as given; every other parameter
                    // takes its default.
                    Text(
                        titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Ll.l_2.D((impl.l(typography) as Typography).j), composer, 0, 0, 65534
                    )
                    impl.c0(-518194896)
                    val secondary = secondaryText as String?
                    val spacingHeight = spacing
                    // The spacer and the secondary text are emitted only together. For example,
                    // with spacing 4 and a non-null secondary text, a spacer of height 4 separates
                    // it from the title.
                    if (secondary != null) {
                        Spacer(
                            modifier.height(spacingHeight.toFloat()),
                            composer
                        )
                        Text(
                            secondary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            Ll.l_2.D((impl.l(typography) as Typography).j), composer, 0, 0, 65534
                        )
                    }
                    // This s(false) pairs with c0(-518194896), and the s(true) that follows comes
                    // after the title column's last child.
                    impl.s(false)
                    impl.s(true)

                    // Weighted column with the pickup and drop-off places
                    if (!(1.0f > 0.0)) {
                        val message = O2.N_2.k(1.0f, "invalid weight ", "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // Weight 1 with fill set lets the places column take the width the row has
                    // left after the badge and the title column.
                    val weightModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val placesColumnPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val placesColumnKeyHash = impl.P
                    val placesColumnLocals = impl.n()
                    val placesColumnContent = composer.materialize(weightModifier)
                    if (!hasApplier) {
                        invalidApplier()
                    }
                    impl.g0()
                    if (impl.O) {
                        impl.m(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Updater<ComposeUiNode>(composer).set(placesColumnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(placesColumnLocals, setLocalMap)
                    if (impl.O || impl.Q() != placesColumnKeyHash) {
                        O2.N_2.v(placesColumnKeyHash, impl, placesColumnKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(placesColumnContent, setModifier)
                    // A null product or a null name falls back to i.K with a fixed id. Each lookup
                    // sits in its own c0/s(false) pair, so WhereLabel always receives two non-null
                    // strings.
                    val pickupName = (pickupProduct as LocationProduct?)?.name
                    impl.c0(-518176422)
                    val ride = pickupName
                        ?: com.google.firebase.components.i.K(2131886986, composer)
                    impl.s(false)
                    val dropoffName = (dropoffProduct as LocationProduct?)?.name
                    impl.c0(-518173180)
                    val destinationCity = dropoffName
                        ?: com.google.firebase.components.i.K(2131886982, composer)
                    impl.s(false)

                    // The spacing that sizes the secondary text's spacer also reaches WhereLabel
                    // as its first argument plus one, so spacing 4 sends 5.
                    WhereLabel(spacing + 1, 384, composer, ride, destinationCity)
                    A4.k_2.v(impl, true, true, 153566265)
                    // The note sits inside this branch too, so with showDivider false no note is
                    // drawn even when label and subtitle are both set.
                    if (showDivider) {
                        val dividerWidth = modifier.fillMaxWidth(1.0f)
                        // This thickness of 1 is used for the divider's height and again as the
                        // note's border width.
                        val lineThickness = 1f
                        val dividerModifier = dividerWidth.height(lineThickness)
                        val dividerColor = cl.g_2.D(2131035110, composer)
                        val rectangle = RectangleShape
                        Spacer(
                            androidx.compose.foundation.a_2.a(dividerModifier, dividerColor, rectangle),
                            composer
                        )
                        val labelText = this.label
                        // The note needs both label and subtitle to be non-null. Its text comes
                        // from i.L with a fixed id and the two values as arguments, in that order.
                        if (labelText != null) {
                            val subtitleText = subtitle as String?
                            if (subtitleText != null) {
                                // Horizontal padding of gap is applied before fillMaxWidth, so the
                                // note is inset from both edges.
                                val noteWidth = modifier.padding(gap, 0.0f, 2).fillMaxWidth(
                                    1.0f
                                )
                                val borderColor = cl.g_2.D(2131034342, composer)
                                // The border and the clip share this radius of 12, so their
                                // outlines match; the fill passed to a_2.a reuses the border's
                                // color id through Color.b with 0.1.
                                val cornerRadius = 12f
                                val noteModifier = androidx.compose.foundation.a_2.a(
                                        (noteWidth.border(lineThickness, borderColor, RoundedCornerShape(cornerRadius))).clip(
                                            RoundedCornerShape(cornerRadius)
                                        ),
                                        Color.b(0.1f, cl.g_2.D(2131034342, composer)),
                                        rectangle
                                    ).padding(
                                    gap
                                )
                                val noteText = com.google.firebase.components.i.L(
                                    2131886580,
                                    arrayOf<Any>(labelText, subtitleText),
                                    composer
                                )
                                val noteStyle = (impl.l(typography) as Typography).j
                                // The mask 64508 clears bits 0, 1 and 10, so the text, the note
                                // modifier and the ng.c_2.M(20) value in the lineHeight position
                                // are taken as given, together with the style.
                                Text(
                                    noteText, noteModifier, 0L, 0L, null, null, null, 0L, null, null,
                                    ng.c_2.M(20), 0, false, 0, 0, null, noteStyle, composer, 0, 6, 64508
                                )
                                Spacer(modifier.height(0f), composer)
                            }
                        }
                    }
                    impl.s(false)
                    impl.s(true)
                }
            }

            else -> {
                // For kind 1, spacing holds changed flags. Setting bit 0 before updateChangedFlags
                // matches how the other lambdas in this package pass their stored flags.
                val update = updateChangedFlags(spacing or 1)
                // Every field except label is cast to a non-null type, so a null passed to the
                // kind 1 constructor for any of them throws NullPointerException here.
                CalroRenScreen(
                    label,
                    subtitle as List<*>,
                    caption as BookingMetricsUi,
                    text as BookingGeneralDataUi,
                    compact,
                    showDivider,
                    secondaryText as RideScreenClickHandler,
                    details as ActionRunner,
                    pickupProduct as (() -> Unit),
                    dropoffProduct as BookingActionDispatcher,
                    composer,
                    update
                )
            }
        }
    }
}
