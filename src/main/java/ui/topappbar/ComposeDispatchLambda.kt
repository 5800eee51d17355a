/*
 * Routes a recomposition call to one of thirty composables, chosen by the stored classId, and
 * passes each the same adjusted change flags and the supplied composer. Values 0 to 28 each select
 * their own target. Every other value, negative ones included, falls through to
 * LoadingPagerContent. The second argument is cast to a number but its value is never used, and
 * the call always yields Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.topappbar

import androidx.compose.runtime.Composer
import app.availability3.AvailabilityHelpers
import app.availability3.ComposeHelpers
import app.availability3.ComposeScreens
import app.booking.viewmodel.EmptyState
import app.booking.viewmodel.LoadErrorState
import app.charging.ChargeNotice
import app.compose.util.LoadingSpinner
import app.compose.util.placeholderText
import app.error.renderLoadingRow
import app.features.FeatureList
import app.loading.LoadingPager
import app.lock.ui.LockScheduleUi
import app.rewards.points.CommunityScreen
import app.shared.util.SharedHelpers
import app.ui.helpers2.ComposeUtils
import app.ui.screens.BindingAdapters
import app.ui.screens.SharedUi
import app.ui5.AppScreens
import app.util.compose.AppHelpers
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.components.i
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/** Re-invokes the composable selected by [classId] with updated change flags. */
class ComposeDispatchLambda(private val changed: Int, private val classId: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Expects a Composer as p1 and a number as p2. Either cast throws ClassCastException when the
     * argument has another type, and that happens before any composable runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The local copy shadows the field, so the when below reads the value fixed at
        // construction.
        val classId = this.classId
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (classId) {
            // Every branch passes changed or 1, which forces the lowest bit on before
            // updateChangedFlags is applied. For example, changed 6 becomes 7, and changed 7 stays
            // 7.
            0 -> io.sentry.config.a_2.j(updateChangedFlags(changed or 1), composer)
            1 -> SharedHelpers.showPlaceholder(updateChangedFlags(changed or 1), composer)
            2 -> SharedHelpers.showDivider(updateChangedFlags(changed or 1), composer)
            3 -> FeatureList.Header(updateChangedFlags(changed or 1), composer)
            4 -> LockScheduleUi.showTitle(updateChangedFlags(changed or 1), composer)
            5 -> LockScheduleUi.showEmptyMessage(updateChangedFlags(changed or 1), composer)
            6 -> LoadingSpinner(updateChangedFlags(changed or 1), composer)
            7 -> android.support.v4.media.session.a_2.f(updateChangedFlags(changed or 1), composer)
            8 -> AppHelpers.ErrorScreen(updateChangedFlags(changed or 1), composer)
            9 -> SharedHelpers.showInfoSection(updateChangedFlags(changed or 1), composer)
            10 -> FeatureList.Body(updateChangedFlags(changed or 1), composer)
            11 -> placeholderText(updateChangedFlags(changed or 1), composer)
            12 -> AppScreens.Divider(updateChangedFlags(changed or 1), composer)
            13 -> android.support.v4.media.session.a_2.k(updateChangedFlags(changed or 1), composer)
            14 -> ComposeUtils.EmptyMessage(updateChangedFlags(changed or 1), composer)
            15 -> ChargeNotice(updateChangedFlags(changed or 1), composer)
            16 -> AvailabilityHelpers.HeaderSection(updateChangedFlags(changed or 1), composer)
            17 -> EmptyState(updateChangedFlags(changed or 1), composer)
            18 -> LoadErrorState(updateChangedFlags(changed or 1), composer)
            19 -> BindingAdapters.Placeholder(updateChangedFlags(changed or 1), composer)
            20 -> CommunityScreen.CommunityHeader(updateChangedFlags(changed or 1), composer)
            21 -> ComposeScreens.ScreenHeader(updateChangedFlags(changed or 1), composer)
            22 -> SharedUi.EmptyIconPlaceholder(updateChangedFlags(changed or 1), composer)
            23 -> A_2.h(updateChangedFlags(changed or 1), composer)
            24 -> ComposeScreens.LoadingContent(updateChangedFlags(changed or 1), composer)
            25 -> i.i(updateChangedFlags(changed or 1), composer)
            26 -> renderLoadingRow(updateChangedFlags(changed or 1), composer)
            27 -> ComposeHelpers.showEmptyText(updateChangedFlags(changed or 1), composer)
            // Any classId above 28 or below 0 skips all numbered branches and reaches the else
            // branch that follows.
            28 -> ComposeHelpers.showFooterText(updateChangedFlags(changed or 1), composer)
            else -> LoadingPager.LoadingPagerContent(updateChangedFlags(changed or 1), composer)
        }
        // Unit comes back whichever composable ran, so callers get no value from the target
        // itself.
        return Unit
    }
}
