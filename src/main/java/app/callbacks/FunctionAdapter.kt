/*
 * Dispatches one four-argument call to one of five unrelated bodies, chosen by the constructor's
 * variant number, each casting the untyped arguments and the Companion value to the types it
 * needs. The bodies cover font loading through a resolver, showing an action card for a composable
 * destination, dispatching a ride-creation event, building a SQLite cursor after binding a query,
 * and building a device command. Nothing is shared between bodies except the Companion value,
 * which variant 0 also mutates through its imageContainer field.
 */
package app.callbacks

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.runtime.Composer
import app.ble.DeviceCommand
import app.booking.detail.DispatchLambda
import app.community.CommunitySpecs
import app.compose.ComposableScope
import app.debug.NavigationDispatcher
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.runtime.State
import app.font.FontLoadSuccess
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontStyle
import app.geo.Endpoint
import app.geo.RouteSearchEndpoint
import app.model.AppHelpers
import androidx.navigation.NavBackStackEntry
import app.sqlite.cursor.QueryCursorWrapper
import app.sqlite.support.SupportQuery
import app.state.LinkedValue
import app.ui.event.CreateRide
import app.ui.event.EventTag
import app.ui.screens.SharedUi
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.coupons.CouponsListActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import com.quavatra.biz.api.msc.model.RideSharingLocation
import functions.QuadArgFunction
import kotlin.jvm.internal.Lambda

/**
 * Four-argument lambda shared by several call sites; [variant] selects which body runs
 * and [Companion] holds the captured value for that body.
 */
class FunctionAdapter(
    @JvmField val Companion: Any?,
    @JvmField val variant: Int
) : Lambda<Any?>(4), QuadArgFunction {

    /**
     * Any argument of the wrong type throws ClassCastException at its cast; variants 0 to 3 pick
     * their bodies, and every other value, negatives included, falls to the last branch.
     */
    override fun none(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        return when (variant) {
            0 -> {
                val fontFamilyRequest = obj as FontFamily
                val fontFamilyObject = obj2 as FontWeight
                val weight = (obj3 as FontStyle).weight
                val style = (obj4 as FontSynthesis).style
                val clockConfig = Companion as ClockConfig
                // The resolver comes from the ClockConfig's viewHolder, and the request is built
                // from the four cast arguments in this order.
                val load: State = (clockConfig.viewHolder as FontFamily.Resolver).load(fontFamilyRequest, fontFamilyObject, weight, style)
                val typeface: Typeface
                // A successful load returns its typeface directly; any other state is kept so its
                // value can be read now.
                if (load !is FontLoadSuccess) {
                    // Chain the pending result onto the previous one and use its current value
                    val previous = clockConfig.imageContainer
                    val holder = LinkedValue(load, previous)
                    // Storing the new holder makes it the previous link for the next unsuccessful
                    // load on the same ClockConfig, so results form a chain newest first.
                    clockConfig.imageContainer = holder
                    typeface = holder.value as Typeface
                } else {
                    typeface = load.value as Typeface
                }
                typeface
            }
            1 -> {
                val composableScope = obj as ComposableScope
                val navBackStackEntry = obj2 as NavBackStackEntry
                val composer = obj3 as Composer
                // The number and the two named receivers are checked before any text or card is
                // built.
                AppHelpers.validateArguments(obj4 as Number, composableScope, "\$this\$composable", navBackStackEntry, "it")
                val copiedText = com.google.firebase.components.i.K(R.string.common_copied, composer)
                val activity = Companion as CouponsListActivity
                // The dispatch lambda is built from the activity with tag 19, and the card gets
                // the copied text and the close text from the same composer.
                SharedUi.ActionCard(null, copiedText, DispatchLambda(activity, 19), CommunitySpecs.primarySpec, com.google.firebase.components.i.K(R.string.common_close, composer), null, CommunitySpecs.secondarySpec, 0L, false, null, false, null, null, null, composer, 1575936, 0, 16289)
                // The card is emitted into the composer, so the body itself returns only Unit.
                Unit
            }
            2 -> {
                val rideSharingLocation = obj as RideSharingLocation?
                val rideSharingLocation2 = obj2 as RideSharingLocation?
                val note = obj3 as String?
                val list = obj4 as List<*>?
                val eventTag: EventTag = (Companion as RideSharingOffersActivity).getEventTag()
                // A null location yields a null endpoint, so the event can carry only a start,
                // only an end or neither.
                val start: RouteSearchEndpoint? = if (rideSharingLocation != null) android.support.v4.media.session.a_2.A(rideSharingLocation, Endpoint.ORIGIN) else null
                val end: RouteSearchEndpoint? = if (rideSharingLocation2 != null) android.support.v4.media.session.a_2.A(rideSharingLocation2, Endpoint.DESTINATION) else null
                (eventTag as NavigationDispatcher).dispatch(CreateRide(start, end, note, list))
                Unit
            }
            3 -> {
                val database = obj as SQLiteDatabase?
                val driver = obj2 as SQLiteCursorDriver?
                val sql = obj3 as String?
                val query = obj4 as SQLiteQuery?
                (Companion as SupportQuery).bind(QueryCursorWrapper(query!!))
                // The query is bound through the wrapper first, so the returned cursor reads it
                // with the bound values; a null query fails at the non-null assertion before any
                // cursor exists.
                SQLiteCursor(driver, sql, query)
            }
            else -> {
                // The first argument is unused but must be a non-null String
                obj as String
                val key = obj2 as String
                val passKey = obj3 as String
                // The number is truncated toward zero, so 3.9 becomes 3.
                val intValue = (obj4 as Number).toInt()
                // The Companion value must be a String here and goes in as the second constructor
                // argument, between the number and the two keys.
                DeviceCommand(intValue, Companion as String, key, passKey)
            }
        }
    }
}
