/*
 * Packs the arguments of one of three composable screens into a Function2<Composer, Int, Unit> so
 * the call can be replayed later. Variant 0 re-enters ActionSheetHost.showActionSheet, variant 1
 * calls TripDetailsScreen.show and variant 2 calls TripSummaryScreen.show. Each public constructor
 * fixes the variant and stores its arguments in shared fields named after variant 0, and invoke
 * casts every field back to the type its variant put there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing2

import actions.DuplicateLambda
import androidx.compose.runtime.Composer
import com.quavatra.biz.api.msc.model.TripClassification
import summary.TripSummaryScreen
import summaryactions.SummaryAction
import summarycallbacks.SummaryCallback
import tripactions.TripActionHandler
import tripcallbacks.TripCallback
import tripdetails.TripDetailsState
import tripscreens.TripDetailsScreen
import androidx.compose.runtime.updateChangedFlags

/**
 * The fields are loosely typed because each variant stores different kinds of values in them. Only
 * the matching casts in invoke restore those values.
 */
class ActionSheetWrapper private constructor(
    private val variant: Int,
    private val title: Any?,
    private val type: Any?,
    private val onProductClicked: Function1<*, *>?,
    private val onItemClicked: Function1<*, *>?,
    private val content: Any?,
    private val onDismiss: Function0<*>?,
    private val viewModel: Any?,
    private val onCallClicked: Function1<*, *>?,
    private val onMessageClicked: Function1<*, *>?,
    private val onEditClicked: Any?,
    private val extra: Function<*>?,
    private val onDuplicateClicked: Function<*>?,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 1 stores modifier in title, detailsState in type and onConfirm in viewModel.
     * onPrimary and onSecondary go into onCallClicked and onMessageClicked, onEdit into
     * onEditClicked, onShare into extra and onDelete into onDuplicateClicked.
     */
    constructor(
        modifier: O0.p_2?,
        detailsState: TripDetailsState?,
        onSelect: Function1<*, *>?,
        onChange: Function1<*, *>?,
        content: Function2<*, *, *>?,
        onDismiss: Function0<*>?,
        onConfirm: Function0<*>?,
        onPrimary: Function1<*, *>?,
        onSecondary: Function1<*, *>?,
        onEdit: Function0<*>?,
        onShare: Function0<*>?,
        onDelete: Function0<*>?,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        1,
        modifier,
        detailsState,
        onSelect,
        onChange,
        content,
        onDismiss,
        onConfirm,
        onPrimary,
        onSecondary,
        onEdit,
        onShare,
        onDelete,
        changedFlags,
        changedFlags1
    )

    constructor(
        title: String?,
        type: RideRole?,
        viewModel: DetailViewModel?,
        onDismiss: Function0<*>?,
        onProductClicked: Function1<*, *>?,
        onItemClicked: Function1<*, *>?,
        onCallClicked: Function1<*, *>?,
        onMessageClicked: Function1<*, *>?,
        content: Function2<*, *, *>?,
        extra: Function2<*, *, *>?,
        onDuplicateClicked: DuplicateLambda?,
        onEditClicked: Function1<*, *>?,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        0,
        title,
        type,
        onProductClicked,
        onItemClicked,
        content,
        onDismiss,
        viewModel,
        onCallClicked,
        onMessageClicked,
        onEditClicked,
        extra,
        onDuplicateClicked,
        changedFlags,
        changedFlags1
    )

    /**
     * Variant 2 stores subtitle in type, caption in viewModel, items in onEditClicked and
     * classification in content. onOpen goes into onDismiss, onShow into extra and onBack into
     * onDuplicateClicked. The trip action, primary, secondary and tertiary callbacks go, in that
     * order, into onProductClicked, onItemClicked, onCallClicked and onMessageClicked.
     */
    constructor(
        title: String?,
        subtitle: String?,
        caption: String?,
        items: List<*>?,
        classification: TripClassification?,
        onOpen: SummaryAction?,
        onShow: SummaryCallback?,
        onBack: SummaryAction?,
        onTripAction: TripCallback?,
        onPrimaryAction: TripActionHandler?,
        onSecondaryAction: TripActionHandler?,
        onTertiaryAction: TripActionHandler?,
        changedFlags: Int,
        changedFlags1: Int
    ) : this(
        2,
        title,
        subtitle,
        onTripAction,
        onPrimaryAction,
        classification,
        onOpen,
        caption,
        onSecondaryAction,
        onTertiaryAction,
        items,
        onShow,
        onBack,
        changedFlags,
        changedFlags1
    )

    override fun invoke(p0: Composer, p1: Int) {
        // The else branch takes every variant other than 0 and 1, and the constructors only
        // produce 2 besides those.
        when (variant) {
            0 -> {
                // Bit 0 is set in the first flag word before updateChangedFlags. In
                // showActionSheet that bit, with E() false, keeps the stored view model instead of
                // fetching a new one.
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val updatedFlags1 = updateChangedFlags(changedFlags1)
                // onCallClicked and onMessageClicked must be non-null, and type must be a
                // RideRole. The !! and the cast throw otherwise, even though the constructor
                // accepts null for them.
                val firstContent = content as Function2<*, *, *>?
                val secondContent = extra as Function2<*, *, *>?
                ActionSheetHost.showActionSheet(
                    title as String?, type as RideRole, viewModel as DetailViewModel?, onDismiss, onProductClicked, onItemClicked,
                    onCallClicked!!, onMessageClicked!!, firstContent, secondContent,
                    onDuplicateClicked as DuplicateLambda, onEditClicked as Function1<*, *>, p0, updatedFlags, updatedFlags1
                )
            }
            1 -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val updatedFlags1 = updateChangedFlags(changedFlags1)
                // extra and onDuplicateClicked come back as onShare and onDelete, the two trailing
                // Function0 callbacks of the details screen.
                val onShare = extra as Function0<*>?
                val onDelete = onDuplicateClicked as Function0<*>?
                TripDetailsScreen.show(
                    title as O0.p_2?, type as TripDetailsState?, onProductClicked, onItemClicked, content as Function2<*, *, *>?, onDismiss,
                    viewModel as Function0<*>?, onCallClicked, onMessageClicked, onEditClicked as Function0<*>?, onShare, onDelete,
                    p0, updatedFlags, updatedFlags1
                )
            }
            else -> {
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                val updatedFlags1 = updateChangedFlags(changedFlags1)
                // Each cast mirrors the slot the variant 2 constructor chose, so a value placed
                // under another variant's layout would make these casts throw.
                val onOpen = onDismiss as SummaryAction?
                val onShow = extra as SummaryCallback?
                val onBack = onDuplicateClicked as SummaryAction?
                val onTripAction = onProductClicked as TripCallback?
                val onPrimaryAction = onItemClicked as TripActionHandler?
                val onSecondaryAction = onCallClicked as TripActionHandler?
                val onTertiaryAction = onMessageClicked as TripActionHandler?
                TripSummaryScreen.show(
                    title as String?, type as String?, viewModel as String?, onEditClicked as List<*>?, content as TripClassification?,
                    onOpen, onShow, onBack, onTripAction, onPrimaryAction, onSecondaryAction, onTertiaryAction,
                    p0, updatedFlags, updatedFlags1
                )
            }
        }
    }
}
