/*
 * Packs the arguments of one of twelve screen composables into seven generic slots and calls that
 * composable again when its scope is recomposed. Each secondary constructor fixes a type number
 * and decides which argument goes into which slot. invoke switches on that number, casts every
 * slot back to the parameter type the target expects, and passes them in the target's own order,
 * followed by the composer and the flags. A constructor's slot layout and its branch in invoke
 * must stay in step, because a slot holding the wrong kind of value fails at the cast.
 */
package app.damage.report

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.billing.result.LoadedState
import app.booking.TimeSelectionState
import app.booking.status.BookingStatusContent
import app.damage.sheet.renderDamageSheet
import app.dispatch3.ErrorStateViews
import app.dispatch3.ValidateState
import app.expense.ExpenseFormOptions
import app.expense.ExpenseSubmissionForm
import app.favorites2.EditScreenContent
import app.favorites2.LocationSearchViewModel
import app.features.FeatureList
import app.logbook.TripMetadataUi
import app.media.ExpenseSubmissionViewState
import app.nearbylist.UiState
import app.rewards.points.CommunityScreen
import app.rideshare.PassengerCard
import app.rideshare.PassengerState
import app.trip.ui.TripDetailsFooter
import app.trip.ui.TripDetailsFooterUi
import app.trip.ui.TripMetadataCard
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.PointsSummary
import java.io.Serializable

/**
 * Restart lambda shared by several screen composables: when its scope is
 * recomposed it calls the composable selected by [type] again with the
 * captured arguments.
 */
@Suppress("UNCHECKED_CAST")
internal class ScreenComposableLambda private constructor(
    private val type: Int,
    private val subject: Any?,
    private val first: Any?,
    private val label: Any?,
    private val extra: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changedBits: Int,
) : (Composer, Int) -> Unit {

    /**
     * Type 0: the view model goes to subject, the title to label and the subtitle to extra. The
     * four actions keep the first to fourth slots, exactly as branch 0 reads them.
     */
    constructor(
        viewModel: TorreTixViewModel,
        firstAction: () -> Unit,
        title: String,
        subtitle: String,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        fourthAction: () -> Unit,
        changed: Int,
    ) : this(0, viewModel, firstAction, title, subtitle, secondAction, thirdAction, fourthAction, changed)

    /**
     * Type 2: the modifier goes to subject, the validation state to label and the content lambda
     * to extra. The actions fill first to fourth, and branch 2 passes the content between the
     * third and fourth action.
     */
    constructor(
        modifier: Modifier,
        state: ValidateState,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        content: Function2<*, *, *>,
        fourthAction: () -> Unit,
        changed: Int,
    ) : this(2, modifier, firstAction, state, content, secondAction, thirdAction, fourthAction, changed)

    /**
     * Type 5: the loaded state is stored in fourth and the value callback in extra. Branch 5 reads
     * fourth back as LoadedState for its second parameter.
     */
    constructor(
        modifier: Modifier,
        loadedState: LoadedState,
        title: String,
        firstAction: () -> Unit,
        onValue: Function1<*, *>,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        changed: Int,
    ) : this(5, modifier, firstAction, title, onValue, secondAction, thirdAction, loadedState, changed)

    /**
     * Type 6: viewModel, uiState and items fill second, third and fourth, features goes to label
     * and the value callback to extra. firstAction is stored in first, and branch 6 passes it
     * last.
     */
    constructor(
        modifier: Modifier,
        viewModel: LocationSearchViewModel,
        uiState: UiState,
        items: List<*>,
        features: FeatureList,
        onValue: Function1<*, *>,
        firstAction: () -> Unit,
        changed: Int,
    ) : this(6, modifier, firstAction, features, onValue, viewModel, uiState, items, changed)

    /**
     * Type 7: the metadata is stored in fourth, the two-argument callback in label and the
     * one-argument callback in extra, matching the casts in branch 7.
     */
    constructor(
        modifier: Modifier,
        metadata: TripMetadataUi,
        firstAction: () -> Unit,
        onPair: Function2<*, *, *>,
        secondAction: () -> Unit,
        onValue: Function1<*, *>,
        thirdAction: () -> Unit,
        changed: Int,
    ) : this(7, modifier, firstAction, onPair, onValue, secondAction, thirdAction, metadata, changed)

    /**
     * Type 4: the transition is the subject and the predicate goes to first. The modifier and the
     * enter and exit specs fill second to fourth, while the two-argument lambda and the content
     * lambda use label and extra.
     */
    constructor(
        state: Transition,
        predicate: Function1<*, *>,
        modifier: Modifier,
        startSpec: EnterTransition,
        endSpec: ExitTransition,
        onPair: Function2<*, *, *>,
        content: ComposableLambda,
        changed: Int,
    ) : this(4, state, predicate, onPair, content, modifier, startSpec, endSpec, changed)

    /**
     * General form: the caller supplies the type number, and each value lands unchanged in the
     * slot of the same name, so only the chosen branch decides how each slot is cast. Types 1 and
     * 8 have no constructor of their own in this class.
     */
    constructor(
        subject: Any?,
        label: Serializable,
        first: Serializable,
        second: Function<*>,
        third: Function<*>,
        fourth: Function<*>,
        extra: Function1<*, *>,
        changed: Int,
        type: Int,
    ) : this(type, subject, first, label, extra, second, third, fourth, changed)

    /**
     * Type 9: the name is the subject, and the title and subtitle take label and extra. The
     * passenger state goes to third and the value callback to fourth.
     */
    constructor(
        title: String,
        subtitle: String,
        name: String,
        state: PassengerState,
        onValue: Function1<*, *>,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        changed: Int,
    ) : this(9, name, firstAction, title, subtitle, secondAction, state, onValue, changed)

    /**
     * Type 11, handled by the else branch: the view state is the subject, the options go to second
     * and the title to label. The three value callbacks go to third, fourth and extra, in that
     * order.
     */
    constructor(
        title: String,
        viewState: ExpenseSubmissionViewState,
        options: ExpenseFormOptions,
        onFirstValue: Function1<*, *>,
        onSecondValue: Function1<*, *>,
        onThirdValue: Function1<*, *>,
        firstAction: () -> Unit,
        changed: Int,
    ) : this(11, viewState, firstAction, title, onThirdValue, options, onFirstValue, onSecondValue, changed)

    /**
     * Type 3: the list is the subject, the three value callbacks go to third, fourth and extra,
     * the title to label, and the two actions to first and second.
     */
    constructor(
        items: List<*>,
        onFirstValue: Function1<*, *>,
        onSecondValue: Function1<*, *>,
        onThirdValue: Function1<*, *>,
        firstAction: () -> Unit,
        title: String,
        secondAction: () -> Unit,
        changed: Int,
    ) : this(3, items, firstAction, title, onThirdValue, secondAction, onFirstValue, onSecondValue, changed)

    /**
     * Type 10: the footer is the subject, the value callback goes to label and the fifth action to
     * extra. Branch 10 therefore reads label as its fifth argument and extra as its last.
     */
    constructor(
        footer: TripDetailsFooterUi,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        onValue: Function1<*, *>,
        fourthAction: () -> Unit,
        fifthAction: () -> Unit,
        changed: Int,
    ) : this(10, footer, firstAction, onValue, fifthAction, secondAction, thirdAction, fourthAction, changed)

    /**
     * The incoming changed value is not used; the flags are rebuilt from those captured when the
     * lambda was created.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the captured flags marks the call as a forced recomposition, so the
        // target runs its body instead of skipping. The result then goes through
        // updateChangedFlags before the call.
        val flags = updateChangedFlags(changedBits or 1)
        // Numbers 0 to 10 each have a branch of their own; 11 and any other value reach the
        // expense form.
        when (type) {
            0 -> renderDamageSheet(
                subject as TorreTixViewModel,
                first as () -> Unit,
                label as String,
                extra as String,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                composer,
                flags,
            )
            // This branch is reached only through the general constructor: subject must hold the
            // time-selection state, and label and extra must hold one-argument functions.
            1 -> BookingStatusContent(
                subject as TimeSelectionState,
                label as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                extra as (Any?) -> Unit,
                composer,
                flags,
            )
            2 -> ErrorStateViews.showScreen(
                subject as Modifier,
                label as ValidateState,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                extra as (Any?, Any?) -> Unit,
                fourth as () -> Unit,
                composer,
                flags,
            )
            3 -> android.support.v4.media.session.a_2.n(
                subject as List<*>,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                extra as (Any?) -> Unit,
                first as () -> Unit,
                label as String,
                second as () -> Unit,
                composer,
                flags,
            )
            4 -> androidx.compose.animation.a_2.a(
                subject as Transition,
                first as (Any?) -> Unit,
                second as Modifier,
                third as EnterTransition,
                fourth as ExitTransition,
                label as (Any?, Any?) -> Unit,
                extra as ComposableLambda,
                composer,
                flags,
            )
            5 -> io.sentry.config.a_2.f(
                subject as Modifier,
                fourth as LoadedState,
                label as String,
                first as () -> Unit,
                extra as (Any?) -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                composer,
                flags,
            )
            6 -> EditScreenContent(
                subject as Modifier,
                second as LocationSearchViewModel,
                third as UiState,
                fourth as List<*>,
                label as FeatureList,
                extra as (Any?) -> Unit,
                first as () -> Unit,
                composer,
                flags,
            )
            7 -> TripMetadataCard(
                subject as Modifier,
                fourth as TripMetadataUi,
                first as () -> Unit,
                label as (Any?, Any?) -> Unit,
                second as () -> Unit,
                extra as (Any?) -> Unit,
                third as () -> Unit,
                composer,
                flags,
            )
            // Like branch 1, this is reached only through the general constructor: label must be a
            // String and first the points summary.
            8 -> CommunityScreen(
                subject as CommunityConnectionParentFeatures,
                label as String,
                first as PointsSummary,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                extra as (Any?) -> Unit,
                composer,
                flags,
            )
            9 -> PassengerCard(
                label as String,
                extra as String,
                subject as String,
                third as PassengerState,
                fourth as (Any?) -> Unit,
                first as () -> Unit,
                second as () -> Unit,
                composer,
                flags,
            )
            10 -> TripDetailsFooter(
                subject as TripDetailsFooterUi,
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                label as (Any?) -> Unit,
                fourth as () -> Unit,
                extra as () -> Unit,
                composer,
                flags,
            )
            else -> ExpenseSubmissionForm(
                label as String,
                subject as ExpenseSubmissionViewState,
                second as ExpenseFormOptions,
                third as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                extra as (Any?) -> Unit,
                first as () -> Unit,
                composer,
                flags,
            )
        }
    }
}
