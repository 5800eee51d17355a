/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer.
 * Ten constructors fill the same fields: id, the five untyped slots action1 to action5, the
 * Boolean extra and the Int mask. The slot each argument lands in differs from one constructor to
 * the next. invoke switches on id and casts each slot back to the type its target expects, so a
 * constructor and its branch must agree on slot layout, or the casts fail at run time. Seven
 * constructors fix id themselves, and three take it from the caller as kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.preset

import O0.p_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.TriStateCheckbox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.state.ToggleableState
import app.account.EntryState
import app.detail.DetailConfig
import app.detail.DetailState
import app.info.InfoRow
import app.info.InfoRowState
import app.list.ListItemUiModel
import kotlin.jvm.functions.Function3
import logbook.model.LogBookEntryUiData
import app.options.OptionList
import app.picker.ItemPicker
import app.picker.model.PickerState
import app.section.ContentSection
import app.sheet.ActionSheet
import app.state.SectionState
import com.quavatra.biz.api.msc.model.GreenwheelsVehicleImage
import app.availability3.DetailCard
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart lambda that recomposes one of several composables; [id] selects which one.
 */
class TripScreenLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {

    /**
     * Selects the branch of invoke. Each value from 0 to 11 has its own call, and any other value
     * reaches the final else branch.
     */
    val id: Int
    /**
     * The slots are typed Any?, so nothing checks what is stored in them; their meaning comes only
     * from id. For example, action2 holds onEntryAction for id 0 but the DetailConfig for id 11.
     */
    val action1: Any?
    val action2: Any?
    val action3: Any?
    val action4: Any?
    val extra: Boolean
    val action5: Any?
    val mask: Int

    /**
     * Used by EntryScreen for its restart. changed is kept in mask unmodified.
     */
    constructor(
        entry: LogBookEntryUiData,
        onEntryAction: ((Any?) -> Unit)?,
        onVoucherAction: ((Any?) -> Unit)?,
        screenMode: EntryState,
        isEntryDeviceKnown: Boolean,
        onShowAllTariffDetails: ((Any?) -> Unit)?,
        changed: Int,
    ) : super(2) {
        this.id = 0
        this.action1 = entry
        this.action2 = onEntryAction
        this.action3 = onVoucherAction
        this.action4 = screenMode
        this.extra = isEntryDeviceKnown
        this.action5 = onShowAllTariffDetails
        this.mask = changed
    }

    /**
     * The slots do not follow parameter order: onClick goes to action3 and onChange to action2,
     * which is how branch 4 reads them back.
     */
    constructor(
        state: Z.n_2,
        onClick: () -> Unit,
        onChange: app.dispatch9.X_2,
        modifier: p_2,
        enabled: Boolean,
        content: ComposableLambda,
        changed: Int,
    ) : super(2) {
        this.id = 4
        this.action1 = state
        this.action3 = onClick
        this.action2 = onChange
        this.action5 = modifier
        this.extra = enabled
        this.action4 = content
        this.mask = changed
    }

    /**
     * priority is kept as mask, so it is the value that branch 1 ORs with 1 and passes through
     * updateChangedFlags.
     */
    constructor(
        img: GreenwheelsVehicleImage?,
        bitmap: List<*>?,
        brush: Boolean,
        index: (Any?) -> Unit,
        source: () -> Unit,
        modifier: () -> Unit,
        priority: Int,
    ) : super(2) {
        this.id = 1
        this.action1 = img
        this.action3 = bitmap
        this.extra = brush
        this.action2 = index
        this.action5 = source
        this.action4 = modifier
        this.mask = priority
    }

    /**
     * The caller supplies kind, so this one slot layout can serve several branches. The
     * Serializable goes to action1, which the else branch, for instance, casts to ByteArray.
     */
    constructor(
        serializable: Serializable,
        first: Any?,
        second: Any?,
        flag: Boolean,
        third: Any?,
        fourth: Any?,
        changed: Int,
        kind: Int,
    ) : super(2) {
        this.id = kind
        this.action1 = serializable
        this.action2 = first
        this.action3 = second
        this.extra = flag
        this.action5 = third
        this.action4 = fourth
        this.mask = changed
    }

    /**
     * Here the Lambda goes to action5, a slot that branches 2, 5 and 9 cast to a function type,
     * while the third argument goes to action2.
     */
    constructor(
        first: Any?,
        second: Any?,
        lambda: Lambda<*>,
        third: Any?,
        flag: Boolean,
        fourth: Any?,
        changed: Int,
        kind: Int,
    ) : super(2) {
        this.id = kind
        this.action1 = first
        this.action3 = second
        this.action5 = lambda
        this.action2 = third
        this.extra = flag
        this.action4 = fourth
        this.mask = changed
    }

    /**
     * The p_2 modifier lands in action3, the slot that branches 5, 7 and 8 read as p_2, and the
     * Function goes to action4.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        modifier: p_2,
        third: Any?,
        function: Function<*>,
        changed: Int,
        kind: Int,
    ) : super(2) {
        this.id = kind
        this.action1 = first
        this.extra = flag
        this.action2 = second
        this.action3 = modifier
        this.action5 = third
        this.action4 = function
        this.mask = changed
    }

    /**
     * Fixed id 6 for InfoRow. onClick sits in action5 and onAction in action2, matching the casts
     * in branch 6.
     */
    constructor(
        title: String,
        subtitle: String,
        flag: Boolean,
        onClick: () -> Unit,
        state: InfoRowState,
        onAction: (Any?) -> Unit,
        changed: Int,
    ) : super(2) {
        this.id = 6
        this.action1 = title
        this.action3 = subtitle
        this.extra = flag
        this.action5 = onClick
        this.action4 = state
        this.action2 = onAction
        this.mask = changed
    }

    /**
     * Fixed id 3. otherItems goes to action5, which branch 3 passes to OptionList as its second
     * list.
     */
    constructor(
        items: List<*>,
        otherItems: List<*>,
        flag: Boolean,
        onItemAction: (Any?) -> Unit,
        onOtherItemAction: (Any?) -> Unit,
        onDone: () -> Unit,
        changed: Int,
    ) : super(2) {
        this.id = 3
        this.action1 = items
        this.action5 = otherItems
        this.extra = flag
        this.action2 = onItemAction
        this.action3 = onOtherItemAction
        this.action4 = onDone
        this.mask = changed
    }

    /**
     * selectedIndex, which may be null, is kept in action4 and cast back to Int? by branch 10.
     */
    constructor(
        state: PickerState,
        items: List<*>,
        onSelect: (Any?) -> Unit,
        onChange: (Any?) -> Unit,
        flag: Boolean,
        selectedIndex: Int?,
        changed: Int,
    ) : super(2) {
        this.id = 10
        this.action1 = state
        this.action5 = items
        this.action2 = onSelect
        this.action3 = onChange
        this.extra = flag
        this.action4 = selectedIndex
        this.mask = changed
    }

    /**
     * Fixed id 11. The three callbacks fill action3, action5 and action4 in that order, which is
     * the order in which branch 11 reads them.
     */
    constructor(
        state: DetailState,
        config: DetailConfig,
        flag: Boolean,
        onClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
    ) : super(2) {
        this.id = 11
        this.action1 = state
        this.action2 = config
        this.extra = flag
        this.action3 = onClick
        this.action5 = onSecondaryClick
        this.action4 = onDismiss
        this.mask = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // The flags argument is not used. Instead, mask with its lowest bit set goes through
        // updateChangedFlags; for example, a mask of 4 becomes 5 before that call.
        val shouldUpdate = updateChangedFlags(mask or 1)
        // A slot holding the wrong type throws ClassCastException. For generic targets such as
        // List<*> or function types, only the raw class is checked.
        when (id) {
            0 -> TripDetailScreens.EntryScreen(
                action1 as LogBookEntryUiData,
                action2 as ((Any?) -> Unit)?,
                action3 as ((Any?) -> Unit)?,
                action4 as EntryState,
                extra,
                action5 as ((Any?) -> Unit)?,
                composer,
                shouldUpdate
            )

            1 -> android.support.v4.media.session.a_2.d(
                action1 as GreenwheelsVehicleImage?,
                action3 as List<*>,
                extra,
                action2 as (Any?) -> Unit,
                action5 as () -> Unit,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            2 -> android.support.v4.media.session.a_2.t(
                action1 as ListItemUiModel,
                action3 as String,
                action5 as () -> Unit,
                action2 as (Any?) -> Unit,
                extra,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            3 -> OptionList(
                action1 as List<*>,
                action5 as List<*>,
                extra,
                action2 as (Any?) -> Unit,
                action3 as (Any?) -> Unit,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            4 -> ActionSheet(
                action1 as Z.n_2,
                action3 as () -> Unit,
                action2 as app.dispatch9.X_2,
                action5 as p_2,
                extra,
                action4 as ComposableLambda,
                composer,
                shouldUpdate
            )

            5 -> Z.p_2.b(
                action1 as String,
                extra,
                action2 as Z.b_2,
                action3 as p_2,
                action5 as Function3<Any?, Any?, Any?, Any?>,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            6 -> InfoRow(
                action1 as String,
                action3 as String,
                extra,
                action5 as () -> Unit,
                action4 as InfoRowState,
                action2 as (Any?) -> Unit,
                composer,
                shouldUpdate
            )

            // Branch 7 reads action5 as a MutableInteractionSource and action4 as
            // app.compose.content2.X0_2, so a kind 7 caller must put those objects in exactly
            // these slots.
            7 -> TriStateCheckbox(
                action1 as ToggleableState,
                action2 as () -> Unit,
                action3 as p_2,
                extra,
                action5 as MutableInteractionSource,
                action4 as app.compose.content2.X0_2,
                composer,
                shouldUpdate
            )

            // Branch 8 calls a on the object held in action1 rather than calling a top-level
            // function, so action1 must hold an app.compose.content2.L1.
            8 -> (action1 as app.compose.content2.L1).a(
                extra,
                action2 as () -> Unit,
                action3 as p_2,
                action5 as ScrollState,
                action4 as ComposableLambda,
                composer,
                shouldUpdate
            )

            9 -> ContentSection(
                action1 as p_2,
                action3 as SectionState,
                action5 as () -> Unit,
                action2 as (Any?) -> Unit,
                extra,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            10 -> ItemPicker(
                action1 as PickerState,
                action5 as List<*>,
                action2 as (Any?) -> Unit,
                action3 as (Any?) -> Unit,
                extra,
                action4 as Int?,
                composer,
                shouldUpdate
            )

            11 -> DetailCard(
                action1 as DetailState,
                action2 as DetailConfig,
                extra,
                action3 as () -> Unit,
                action5 as () -> Unit,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )

            else -> com.google.firebase.components.i.k(
                action1 as ByteArray,
                action2 as String,
                action3 as () -> Unit,
                extra,
                action5 as String,
                action4 as () -> Unit,
                composer,
                shouldUpdate
            )
        }
    }
}
