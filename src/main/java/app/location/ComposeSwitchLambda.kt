/*
 * Re-invokes one of thirty branches with two captured arguments, choosing it by switchValue. The
 * three secondary constructors fix switchValue to 25, 19 and 5 and place their arguments in
 * param1, param2 and changedFlags; all other variants come straight from the public primary
 * constructor. Most branches rebuild the changed mask with bit 0 set and call their target with
 * the casts for that variant, while 19 and 25 first check whether they may skip, and 25 emits its
 * own row layout inline. A slot holding the wrong type for the chosen variant fails its cast with
 * a ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package app.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.InlineChildren
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.about.UiHelpers
import app.booking.BookingComponents
import app.booking.actions.BookingActions
import app.booking.state.BookingState
import app.booking.viewdata.BookingActionViewData
import app.booking.viewdata.BookingDetailsViewData
import booking.viewdata.BookingKeyDataViewData
import app.charging.ChargingComponents
import app.compose.screen.TripClassificationScreenKt
import app.compose.screen.TripOptionScreen
import app.content.ContentRenderer
import app.map3.SettingItem
import app.features.list.FeatureList
import app.features.screen.FeatureScreens
import app.feed.FeedEntry
import app.ui10.ComposeUtils
import app.options.OptionComponents
import app.options.OptionListState
import app.pager.PagerContent
import app.pager.PagerItem
import app.tickets.TicketComponents
import app.tickets.TicketListState
import app.fragment4.TripOption
import app.ui.compose.ComposeHelpers
import app.ui.icons.AppIcons
import app.ui.indicators.IndicatorComponents
import app.ui.indicators.IndicatorState
import app.ui.text.TextStyles
import app.widgets.WidgetComponents
import app.widgets.config.WidgetConfig
import app.widgets.state.WidgetState
import com.quavatra.android.fluidhub.common.config.ThirdPartyProject
import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.BusinessHours
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.EChargingStation
import com.quavatra.biz.api.msc.model.EChargingStationOutlet
import com.quavatra.biz.api.msc.model.Msp
import com.quavatra.biz.api.msc.model.NewsEntry
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.android.gms.common.api.internal.A_2
import com.google.android.gms.common.api.internal.q_2
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the composable selected by switchValue with its two captured arguments.
class ComposeSwitchLambda(
    val param1: Any?,
    val param2: Any?,
    val changedFlags: Int,
    val switchValue: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Variant 25: the input string goes to param1 and the label state to param2, and the Int is
     * kept in changedFlags, although branch 25 passes it to ResourceIcon rather than using it as a
     * mask.
     */
    constructor(changedFlags: Int, label: State<String>, input: String) : this(input, label, changedFlags, 25)

    /**
     * Variant 19: changedFlags holds the item index, which branch 19 passes to Item, and the key
     * goes to param2.
     */
    constructor(index: Int, itemProvider: LazyLayoutItemProvider, key: Any?) : this(itemProvider, key, index, 19)

    /**
     * Variant 5 stores the Modifier first and the state second; branch 5 swaps them back when
     * calling BookingContent.
     */
    constructor(state: BookingState, modifier: Modifier, changedFlags: Int) : this(modifier, state, changedFlags, 5)

    /**
     * p2 is the changed mask from the caller; only branches 19 and 25 read it, and every other
     * branch rebuilds its flags from changedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        when (switchValue) {
            0 -> {
                // Setting bit 0 forces the callee to recompose rather than skip; the same rebuild
                // repeats in every branch except 19 and 25.
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                TripMetadataSection(
                    this.param1 as Modifier,
                    this.param2 as BikesharingStation,
                    composer,
                    flags
                )
            }
            1 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                OpeningHours(
                    this.param1 as BusinessHours,
                    this.param2 as Msp,
                    composer,
                    flags
                )
            }
            2 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                FeatureList.FeatureItem(
                    this.param1 as SettingItem,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            // param1 must be a Map and param2 a two-argument function; the generic casts are
            // unchecked, so wrong element types fail only later, when they are used.
            3 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                ComposeUtils.ItemGrid(
                    this.param1 as Map<Any?, Any?>,
                    this.param2 as Function2<Any?, Any?, Unit>,
                    composer,
                    flags
                )
            }
            4 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                WidgetComponents.WidgetCard(
                    this.param1 as WidgetState,
                    this.param2 as Function0<Unit>,
                    composer,
                    flags
                )
            }
            5 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                BookingComponents.BookingContent(
                    this.param2 as BookingState,
                    this.param1 as Modifier,
                    composer,
                    flags
                )
            }
            // param1 is the receiver here, and param2 is passed on as an untyped argument without
            // a cast.
            6 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                (this.param1 as ContentRenderer).Content(
                    this.param2,
                    composer,
                    flags
                )
            }
            7 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                TicketComponents.TicketList(
                    this.param1 as TicketListState,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            // As in branch 6, the composable is a member called on param1, with param2 as its page
            // item.
            8 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                (this.param1 as PagerContent).Page(
                    this.param2 as PagerItem,
                    composer,
                    flags
                )
            }
            9 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                ChargingComponents.ChargingStationDetails(
                    this.param1 as EChargingStation,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            10 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                ChargingComponents.ChargingOutletItem(
                    this.param1 as EChargingStationOutlet,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            11 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                FeatureScreens.FeatureListScreen(
                    this.param1 as FeatureList,
                    this.param2 as Function0<Unit>,
                    composer,
                    flags
                )
            }
            12 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                WidgetComponents.WidgetSection(
                    this.param1 as Modifier,
                    this.param2 as WidgetConfig,
                    composer,
                    flags
                )
            }
            // param2 must be a String; a null there fails the cast.
            13 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                BookingComponents.BookingKeyData(
                    this.param1 as BookingKeyDataViewData,
                    this.param2 as String,
                    composer,
                    flags
                )
            }
            14 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                BookingComponents.BookingDetails(
                    this.param1 as Modifier,
                    this.param2 as BookingDetailsViewData,
                    composer,
                    flags
                )
            }
            15 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                BookingActions.BookingActionBar(
                    this.param1 as BookingActionViewData,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            // param1 may be null because it is cast to Float?, while a null param2 fails the
            // String cast.
            16 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                ComposeHelpers.LabeledValue(
                    this.param1 as Float?,
                    this.param2 as String,
                    composer,
                    flags
                )
            }
            17 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                UiHelpers.ProjectHeader(
                    this.param1 as Modifier,
                    this.param2 as ThirdPartyProject,
                    composer,
                    flags
                )
            }
            18 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                ComposeHelpers.showCommunityConnection(
                    this.param1 as CommunityConnection,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            19 -> {
                // Skips only when bit 0 of p2 is clear (not forced), bit 1 is set and the composer
                // allows skipping: p2 = 2 skips, p2 = 3 renders. Otherwise Item is called with the
                // captured index and key and a mask of 0, rather than one derived from p2.
                if ((p2 and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (this.param1 as LazyLayoutItemProvider).Item(
                        this.changedFlags,
                        this.param2 as Any,
                        composer,
                        0
                    )
                }
            }
            20 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                q_2.n(
                    this.param1 as FeedEntry,
                    this.param2 as String,
                    composer,
                    flags
                )
            }
            21 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                OptionComponents.OptionList(
                    this.param1 as OptionListState,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            22 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                A_2.g(
                    this.param1 as NewsEntry,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            23 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                TripClassificationScreenKt.ClassificationScreen(
                    this.param1 as TripClassification,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            24 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                TripOptionScreen.TripOptionList(
                    this.param1 as TripOption,
                    this.param2 as Function1<Any?, Unit>,
                    composer,
                    flags
                )
            }
            25 -> {
                // The mask 0xb tests bits 0, 1 and 3: p2 = 2 or 6 skips when the composer is
                // skipping, while p2 = 3 (forced) or 10 (bit 3 set) renders the row.
                if ((p2 and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row with an icon and a single-line label that is dimmed while the input is empty.
                    val modifierCompanion = Modifier
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f).padding(12.dp)
                    // Builds the Row measure policy directly, with 54 as its changed mask rather
                    // than a value derived from p2.
                    val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(16.dp), Alignment.CenterVertically, composer, 54)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because they are applied to the node after it is created or
                    // reused.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // invalidApplier is called when the composer's applier fails the type check,
                    // before any node is started.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode must be matched by the endNode at the end of this branch;
                    // between them, a fresh node is created while inserting and the existing node
                    // is reused on recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value only when the node is new or the value differs
                    // from the last one; the same test is spelled out by hand for the key hash
                    // below.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Remembering the hash means an unchanged hash on recomposition causes no node
                    // update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The 24 dp icon receives the value captured as changedFlags, which for
                    // variant 25 is the Int given first to its constructor.
                    AppIcons.ResourceIcon(
                        modifierCompanion.size(24.dp), null, null, this.changedFlags, null, null, null,
                        null, null, 0.0f, null, null, composer, 6, 0, 4086
                    )
                    // Reading the State's value during composition makes this scope recompose when
                    // the label changes.
                    val label = (this.param2 as State<String>).value
                    val typography = composer.consume(LocalTypography) as Typography
                    // The label style starts from one of the theme's typography entries and is
                    // adjusted by TextStyles.applyAppStyle; the colour comes from the theme's
                    // colour scheme.
                    val style = TextStyles.applyAppStyle(typography.i)
                    val color = (composer.consume(LocalColorScheme) as ColorScheme).e()
                    // Only the length of param1 is checked: "" (length 0) gives alpha 0.4, while
                    // any other input, even a single space, gives full alpha 1.0.
                    Text(
                        label, null, color.copy(alpha = if ((this.param1 as String).length == 0) 0.4f else 1.0f), 0L, null, null,
                        null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55290
                    )
                    // Closes the node opened by startReusableNode; returning between the two would
                    // leave the composer's node groups unbalanced.
                    composer.endNode()
                }
            }
            26 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                IndicatorComponents.IndicatorPrompt(
                    this.param1 as IndicatorState,
                    this.param2 as Function0<Unit>,
                    composer,
                    flags
                )
            }
            // param2 must be a list of annotated ranges whose items are composables taking the
            // range's String.
            27 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                InlineChildren(
                    this.param1 as AnnotatedString,
                    this.param2 as List<AnnotatedString.Range<Function3<String, Composer, Int, Unit>>>,
                    composer,
                    flags
                )
            }
            // param2 is a composable lambda that is passed on as content.
            28 -> {
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                l0.W_2.d(
                    this.param1 as app.flow.K_2,
                    this.param2 as Function2<Composer, Int, Unit>,
                    composer,
                    flags
                )
            }
            else -> {
                // Every switchValue not matched above, including negatives and anything over 28,
                // reaches DistanceIndicator, and both of its arguments may be null.
                val flags: Int = updateChangedFlags(this.changedFlags or 1)
                IndicatorComponents.DistanceIndicator(
                    this.param1 as Float?,
                    this.param2 as Int?,
                    composer,
                    flags
                )
            }
        }
    }
}
