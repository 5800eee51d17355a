/*
 * Renders the content of one navigation destination, picked by the integer fixed at construction,
 * each time the navigation host calls it with the composable scope, back-stack entry, composer and
 * change flags. Branches that need arguments read them as strings from the back-stack entry's
 * bundle and turn them into typed values before rendering. Back and forward actions go to the
 * screens either as method references on the shared navController or as VoucherNavAction objects,
 * which carry their own selector.
 */
package app.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.colorspace.AlphaColors
import app.colorspace.ColorUtils
import app.community.CommunitySpecs
import app.compose.ComposableScope
import app.galsalia.GalsaLiaComposables
import androidx.compose.ui.Alignment
import app.nav.destinations.GalsaLiaDetailNavParameters
import app.screens.StandaloneScreens
import app.shared.util.SharedHelpers
import app.ui.compose.ActionLambda
import app.ui.screens.SharedUi
import app.ui3.RideStatusSection
import app.ui5.AppScreens
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.Situation
import functions.QuadArgFunction
import androidx.compose.foundation.layout.Arrangement
import layout.ContentModifiers
import java.time.OffsetDateTime
import ui.community.CancelType

/**
 * Navigation destinations, selected by [primitiveInt].
 * Destinations whose required arguments are missing pop the back stack instead.
 */
class NavDestinationContent(
    private val navController: NavHostController,
    private val primitiveInt: Int
) : QuadArgFunction<ComposableScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        `$this$composable`: ComposableScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changedInt: Int
    ) {
        // The selector never changes after construction, so each instance renders the same branch
        // on every recomposition. Any value not listed falls to else, which makes the same call as
        // case 6.
        when (primitiveInt) {
            // VoucherNavAction(navController, 3) navigates to "vouchers_list" when the screen
            // invokes it.
            0 -> AppScreens.PaddedContent(innerPadding = Modifier.fillMaxSize(), 0, 0, VoucherNavAction(navController, 3), composer, 6)
            // The "id" argument goes into ActionLambda as read, so it is null when absent. This
            // branch does not pop the back stack on a missing id.
            1 -> SharedUi.screenWithViewModel(
                onBackClicked = null,
                onGoBack = com.google.firebase.components.i.K(2131886317, composer),
                onBillingAccountSelected = ActionLambda(15, backStackEntry.arguments?.getString("id"), navController),
                ActionState = CommunitySpecs.tertiarySpec,
                title = com.google.firebase.components.i.K(2131886943, composer),
                isPrimaryAction = null, containerColor = null, unfocusedContentColor = 0L,
                pressed = false, icon = null, isMuted = false, onPress = null, tonalElevation = null, iconOffset = null,
                composer, 3072, 0, 16353
            )
            2 -> {
                val rideId = backStackEntry.arguments?.getString("id")
                // A present "type" string must equal a CancelType constant name exactly, because
                // valueOf throws IllegalArgumentException for any other text instead of returning
                // null.
                val actionType = backStackEntry.arguments?.getString("type")?.let { CancelType.valueOf(it) }
                if (rideId != null && actionType != null) {
                    Column(
                        modifier = Modifier.fillMaxSize().background(AlphaColors.backgroundColor, ColorUtils.backgroundShape),
                        verticalArrangement = Arrangement.top,
                        horizontalAlignment = Alignment.start,
                    ) {
                        // Both back callbacks use navigateUp, so either one leaves this screen the
                        // same way.
                        RideStatusSection.RideStatusContent(
                            modifier = ContentModifiers.decorate(Modifier).padding(top = 8.dp), rideId, cancelType = actionType, null,
                            onBackClicked = navController::navigateUp, onGoBack = navController::navigateUp, composer, 0,
                        )
                    }
                } else {
                    navController.popBackStack()
                }
            }
            3 -> {
                val bundle = backStackEntry.arguments
                // The null-safe call on the first read stops the && chain when the bundle itself
                // is null. After that, bundle is smart-cast to non-null for the four later reads.
                val navParams = if (
                    bundle?.getString("galsaLiaId") != null &&
                    bundle.getString("meteringPointId") != null &&
                    bundle.getString("displayName") != null &&
                    bundle.getString("supportedIntervals") != null &&
                    bundle.getString("dataOverviewDataTo") != null
                ) {
                    // Each !! reads a key that the condition above has just checked for null.
                    // supportedIntervals is split on commas, and decode runs on each piece: for
                    // "A,B" it runs on "A" and "B", and mapNotNull drops any piece it returns null
                    // for. dataTo must be ISO-8601 offset date-time text, or OffsetDateTime.parse
                    // throws.
                    GalsaLiaDetailNavParameters(
                        galsaLiaId = bundle.getString("galsaLiaId")!!,
                        meteringPointId = bundle.getString("meteringPointId")!!,
                        displayName = bundle.getString("displayName")!!,
                        supportedIntervals = bundle.getString("supportedIntervals")!!
                            .split(",")
                            .mapNotNull { GalsaLiaDataInterval.decode(it) },
                        dataTo = OffsetDateTime.parse(bundle.getString("dataOverviewDataTo")!!)
                    )
                } else null

                if (navParams != null) {
                    GalsaLiaComposables.GalsaLiaScreen(
                        filter = null,
                        memberRole = navParams,
                        onBackClicked = navController::popBackStack,
                        composer, 64
                    )
                } else navController.popBackStack()
            }
            4 -> {
                StandaloneScreens.Content(VoucherNavAction(navController, 10), composer, 0)
            }
            5 -> {
                // A null source gives null through ?.let, so this branch pops instead of
                // rendering. A non-null result of a type other than Situation makes the cast
                // throw.
                val situation = io.sentry.config.a_2.c?.let { SharedHelpers.resolveRawKey(it) as Situation? }
                if (situation != null) {
                    AppScreens.SituationCard(
                        situation = situation,
                        composer, 8
                    )
                } else {
                    navController.popBackStack()
                }
            }
            // The back handler here is popBackStack, the same one the else branch uses.
            6 -> com.google.firebase.components.i.a(onBackClicked = navController::popBackStack, composer, 0)
            7 -> {
                val bundle = backStackEntry.arguments
                // categoryId and channelId are both required. Missing either one pops the back
                // stack, and neither value is passed on unless both are present.
                if (bundle?.getString("categoryId") != null && bundle.getString("channelId") != null) {
                    com.google.firebase.components.i.g(
                        categoryId = bundle.getString("categoryId")!!,
                        channelId = bundle.getString("channelId")!!,
                        onGoBack = navController::popBackStack, onBackClicked = navController::navigate,
                        applicationContext = null,
                        composer, 0
                    )
                } else {
                    navController.popBackStack()
                }
            }
            else -> com.google.firebase.components.i.a(onBackClicked = navController::popBackStack, composer, 0)
        }
    }
}
