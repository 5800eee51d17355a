/*
 * Dispatches a single recomposition lambda to one of many composables, chosen by an integer index
 * fixed at construction. Every index from 0 to 28 has its own branch, and any other value falls
 * through to an error placeholder. All branches but one ignore the changed argument given to
 * invoke and forward the stored flags after forcing the lowest bit and passing them through
 * adjustChangedFlags. Index 5 instead checks the changed argument for skipping and calls an image
 * composable with the stored flags unchanged.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

import app.compose.runtime.adjustChangedFlags
import app.compose.util.progressIndicator

/**
 * Recomposition lambda shared by several composables: [switchIndex] selects the composable,
 * [changedFlags] are passed on with the lowest bit set.
 */
class ComposableLambda(private val changedFlags: Int, private val switchIndex: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Lambda<Unit>(2) declares arity 2, matching the Composer and changed-flags pair this method
     * receives; the result comes only from the side effects of the chosen composable.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The index is read on each call but never changes, so a given instance always renders the
        // same composable; for example, switchIndex 30 or -1 lands in the else branch.
        when (switchIndex) {
            // Forcing bit 0 with or 1 means stored flags of 4 reach adjustChangedFlags as 5, while
            // 5 stays 5.
            23 -> app.compose.util.ComposableSingletons.SectionDivider(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            // Skipping happens only when the masked changed value equals 2 and the composer
            // reports it may skip: changed 6 gives 6 and 0xb = 2 and can skip, while changed 3
            // gives 3 and always calls RemoteImage.
            5 -> if ((changed and 0xb) == 2 && composer.skipping) {
                // Skipping to the group end leaves the content emitted earlier in place without
                // calling RemoteImage.
                composer.skipToGroupEnd()
            } else {
                // Every content argument here is null or 0.0f, the stored flags go in without
                // adjustment or the low bit forced, and the last three integers are passed as
                // fixed values.
                app.ui2.ComposeComponents.RemoteImage(
                    null as String?,
                    null,
                    null as String?,
                    changedFlags,
                    null,
                    null as Function0<Unit>?,
                    null,
                    null as String?,
                    null,0.0f, null,
                    null,
                    composer,
                    0,
                    0,
                    4087
                )
            }

            7 -> app.ui2.ComposeComponents.ComponentsPreview(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            // Indices 15 to 18 all dispatch into the charging package's singletons, each to a
            // different composable.
            17 -> app.charging.ComposableSingletons.DividerImage(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            22 -> app.compose.util.ComposableSingletons.EmptyMessage(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            18 -> app.charging.ComposableSingletons.CaptionText(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            20 -> app.shared.util.ComposableSingletons.showInfoCard(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            16 -> app.charging.ComposableSingletons.InfoText(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            14 -> app.ui.support.ComposableSingletons.PlaceholderText(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            19 -> app.ui.helpers.ComposableSingletons.renderEmptyState(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            28 -> app.ui.common.ComposableSingletons.SettingsList(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            10 -> app.keys.ComposableSingletons.separator(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            27 -> app.ui10.ComposableSingletons.EmptyState(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            13 -> app.ui.support.ComposableSingletons.EmptyStateText(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            12 -> app.keys.ComposableSingletons.divider(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            6 -> app.booking.ui.ComposableSingletons.SectionDivider(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            24 -> app.situation2.ComposableSingletons.verticalSpacer(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            2 -> app.situation2.ComposableSingletons.dividerLine(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            3 -> app.situation2.ComposableSingletons.emptyStateIcon(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            4 -> app.situation2.ComposableSingletons.emptyState(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            21 -> app.account.ComposableSingletons.LoadingPlaceholder(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            9 -> progressIndicator(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            11 -> app.keys.ComposableSingletons.loadingIndicator(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            25 -> app.ridesharing.ui.ComposableSingletons.EmptyState(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            26 -> app.ridesharing.ui.ComposableSingletons.Placeholder(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            1 -> app.ui10.ComposableSingletons.LoadingIndicator(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            15 -> app.charging.ComposableSingletons.StatusSection(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            0 -> app.callback.ComposableSingletons.DefaultContent(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            8 -> app.ui.flags.ComposableSingletons.renderSpacer(
                adjustChangedFlags(changedFlags or 1),
                composer
            )

            else -> app.ui10.ComposableSingletons.ErrorPlaceholder(
                adjustChangedFlags(changedFlags or 1),
                composer
            )
        }
    }
}
