/*
 * Maps a case number to a two-argument lambda tied to one captured receiver, so one switch serves
 * many unrelated callbacks. Each case casts the receiver and its arguments to the types it
 * expects, so a receiver or argument of the wrong type throws ClassCastException when the lambda
 * runs, not when it is selected. Cases 1 and 4 are composable bodies that take a Composer and
 * change bits. The other cases forward values to a sheet, a rect handler or a trip map, and any
 * number other than 0 to 4 selects the situation-click case.
 */
package app.ble

import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.toComposeRect
import app.actions2.ActionLambda
import app.base.BaseActivity
import app.booking10.BookingActionDispatcher
import app.cache.bluetooth.IconFactory
import app.dispatch6.ViewUtils
import app.flow.RectHandler
import app.geo.SituationDto
import app.map5.SituationMarkerUpdater2
import app.map5.TripMapFragment
import app.parcel.ClickEvent
import app.preview.DefaultOptionHolder
import app.ridesharing.screen.RideScreenClickHandler
import app.sheet.SheetState
import app.ui.screens.BindingAdapters
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root.DriverLicenseVerificationRootActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense.ExpenseSubmissionHostActivity
import com.google.firebase.components.AppUtils
import kotlin.reflect.KFunction

object LambdaSwitch {
    fun selectFunction(
        switchingOn: Any,
        caseNumber: Int
    ): Function2<Any, Any, Any?> {
        return when (caseNumber) {
            // Ignores both arguments and returns the receiver itself, cast to DonkeyConfig.
            0 -> { _, _ ->
                switchingOn as DonkeyConfig
            }

            1 -> { a, b ->
                a as Composer
                // Skips the whole body and keeps the previous output when the change bits masked
                // by 0b1011 equal 0b0010 and the composer reports it is skipping.
                if ((b as Number).toInt() and 0b1011 == 0b0010 && a.skipping) {
                    a.skipToGroupEnd()
                } else {
                    val stringResource = AppUtils.getStringResource(2131888817, a)
                    a.startReplaceableGroup(715737402)
                    val screen = switchingOn as DriverLicenseVerificationRootActivity
                    val tRst = a.changed(screen)
                    var value = a.rememberedValue()
                    // The back-press function reference is rebuilt only when the screen instance
                    // has changed or nothing is remembered yet; otherwise the instance cached by
                    // an earlier composition is reused.
                    if (tRst || value === Composer.Empty) {
                        val viewModelFun = BookingActionDispatcher(
                            0,
                            screen,
                            DriverLicenseVerificationRootActivity::class.java,
                            "onBackPressed",
                            "onBackPressed()V",
                            0,
                            15
                        )
                        a.updateRememberedValue(viewModelFun)
                        value = viewModelFun
                    }
                    val f = value as KFunction<*>
                    // Closes the replaceable group opened above; the start and end calls must stay
                    // paired around the remembered-value lookup.
                    a.endReplaceableGroup()
                    BindingAdapters.TitleBar(
                        stringResource,
                        null,
                        false,
                        false,
                        false,
                        f as Function0<Unit>,
                        0,
                        null,
                        null,
                        DefaultOptionHolder.defaults,
                        a,
                        0x30000000,
                        478
                    )
                }
            }

            2 -> { a, b ->
                a as Number
                // Only the first argument is used; the second is cast but ignored, so it must
                // still be a Number.
                b as Number
                (switchingOn as SheetState).offset.update(a.toFloat())
            }

            3 -> { a, b ->
                a as RectF
                // Both RectF values are converted to Compose Rect and passed on in the same order.
                b as RectF
                (switchingOn as RectHandler).handleRects(a.toComposeRect(), b.toComposeRect())
            }

            4 -> { a, b ->
                a as Composer
                // Same skip check as case 1, but here the back-press callback is created anew on
                // every composition rather than remembered.
                if ((b as Number).toInt() and 0b1011 == 0b0010 && a.skipping) {
                    a.skipToGroupEnd()
                } else {
                    ViewUtils.ExpenseFileSection(
                        RideScreenClickHandler(
                            0,
                            switchingOn as ExpenseSubmissionHostActivity,
                            ExpenseSubmissionHostActivity::class.java,
                            "onBackPressed",
                            "onBackPressed()V",
                            0,
                            5
                        ) as Function0<Unit>,
                        ActionLambda(
                            switchingOn,
                            24
                        ) as Function1<Any?, Unit>,
                        a,
                        0
                    )
                }
            }

            else -> { a, b ->
                a as SituationDto
                // The cast to a list of ClickEvent is unchecked, so an element of another type
                // fails only when its key is read.
                val listOfEvents = b as List<ClickEvent>

                var matchingEvent: ClickEvent? = null
                for (click in listOfEvents) {
                    var sitKey = click.key
                    // Builds the key by joining the type, air quality and weather values; a
                    // missing condition adds nothing.
                    val situationKey = a.type.value +
                            (a.airQualityCondition?.value ?: "") +
                            (a.weatherCondition?.value ?: "")
                    // A trafficDelay above 5 appends DELAY: a delay of 6 adds the suffix, while
                    // exactly 5 does not.
                    val finalSitKey = if (a.trafficDelay > 5) {
                        situationKey + "DELAY"
                    } else {
                        situationKey
                    }
                    // The first click whose key matches is chosen and later matches are ignored;
                    // with no match nothing on the map changes.
                    if (sitKey == finalSitKey) {
                        matchingEvent = click
                        break
                    }
                }

                matchingEvent?.let { click ->
                    switchingOn as TripMapFragment
                    val markerState = switchingOn.markerState
                    markerState?.selectedMarker = click
                    val context = switchingOn.context
                    // No icon factory is built when the fragment has no context, which skips the
                    // marker update but not the camera move.
                    val iconFactory = context?.let {
                        IconFactory(context as BaseActivity, false)
                    }
                    iconFactory?.let { factory ->
                        val updater =
                            SituationMarkerUpdater2(
                                factory,
                                1
                            )
                        // return@let leaves only this factory block when no marker is selected, so
                        // the camera move below still runs.
                        updater.invoke(a, markerState?.selectedMarker ?: return@let)
                    }
                    switchingOn.moveCamera(click.position, null)
                }
            }
        }
    }
}
