/*
 * Calls RouteLegInfoUi.buildRouteLegInfo directly with hand-built legs, products, situations and a
 * 1x1 bitmap, then compares the row's fields. Before each test the default locale is set to
 * Germany so numbers format with a decimal comma, and after each test the locale captured at
 * construction is restored. AppHelpers gets the application's context and resources before any row
 * is built.
 */
package app.trip.ui

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import app.model.AppHelpers
import com.quavatra.biz.api.msc.model.BoundingBox
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.JourneyPoint
import com.quavatra.biz.api.msc.model.JourneyStop
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.LegTransitService
import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Modality
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductBookingDeepLink
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.TransitAgency
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.Wgs84Coordinate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/** The rows of the route detail's legs (TripDetailsViewModel -> RouteLegInfoUi.buildRouteLegInfo). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteLegInfoUiTest {
    /**
     * This is read when the instance is constructed, before setUp changes the locale, so restore()
     * puts back the previous default.
     */
    private val locale = Locale.getDefault()
    private val box = BoundingBox(Wgs84Coordinate(48.2, 11.6), Wgs84Coordinate(48.1, 11.5))
    /**
     * The icon's content plays no part in the asserted fields.
     */
    private val icon = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @Before
    fun setUp() {
        // The German locale is what turns 1.5 into "1,5" in the distance text.
        Locale.setDefault(Locale.GERMANY)
        RuntimeEnvironment.getApplication().let { AppHelpers.context = it; AppHelpers.resources = it.resources }
    }

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun publicTransitLegShowsStopsProductsAndItsSituations() {
        // The leg refers to products 1 and 0 and to situation 2. Its ISO-8601 durations are PT20M
        // for travel and PT5M for delay.
        val leg = Leg(
            box, Modality.PUBLIC_TRANSIT, "", distanceInMeters = 4200L, productReferences = listOf(1, 0),
            situationReferences = listOf(2), stopSequence = listOf(JourneyPoint(JourneyStop("Odeonsplatz")), JourneyPoint(JourneyStop("Moosach"))),
            trafficDelay = "PT5M", travelDuration = "PT20M", transportation = Transportation.BUS,
            transitService = LegTransitService("U3", serviceDestination = "Moosach", signageColor = "#FF0000", transitAgency = TransitAgency("MVG")),
        )
        val products = listOf(
            Product(ProductType.ITEM, "mvg", name = "Single ticket", price = Price(3.5, Currency("EUR", "Euro", "Euro")),
                bookingDeepLink = ProductBookingDeepLink(android = MobileDeepLink("mvg://ticket"))),
            Product(ProductType.ITEM, "mvg", name = "Day ticket"),
        )
        val situations = listOf(Situation("Lift out of order", SituationType.MESSAGE, reference = 1), Situation("Strike", SituationType.MESSAGE, reference = 2))

        // No provider is passed for the public transit leg.
        val row = RouteLegInfoUi.buildRouteLegInfo(leg, null, products, icon, situations)

        assertEquals("U3", row.title)
        // There is no distance for this leg even though it has 4200 m.
        assertNull(row.distance)
        // "#FF0000" gives opaque red, 0xFFFF0000, and the transportation colour equals the path
        // colour.
        assertEquals(Color(0xFFFF0000), row.pathColor)
        assertEquals(row.pathColor, row.transportationColor)
        assertEquals(StopsInfoUi("Moosach", "MVG", listOf("Odeonsplatz", "Moosach")), row.stopsInfo)
        // PT20M and PT5M show as "20 min" and "5 min", and the third field is true for this leg
        // with its delay.
        assertEquals(RouteLegTimeInfoUi("20 min", "5 min", true), row.timeInfo)
        // Only "Single ticket" has an Android deep link, so "Day ticket" adds no action. The label
        // is the name, then a line break, then "from" and the amount 3.5.
        assertEquals(listOf(LegDeeplinkActionUi("Single ticket\nfrom 3.5", MobileDeepLink("mvg://ticket"))), row.deeplinkActions)
        // Only the situation with reference 2 appears in the leg's situationReferences, so the one
        // with reference 1 is left out.
        assertEquals(listOf("Strike"), row.situations.map { it.text })
    }

    @Test
    fun privateLegTitleFromTransportationOrStyledProvider() {
        val leg = Leg(box, Modality.PRIVATE_TRANSIT, "", distanceInMeters = 1500L, isDistanceApproximated = true, transportation = Transportation.WALK)
        // The arguments are positional. The ninth one, applyLegStyling, is false here, so the
        // provider's title is not used yet.
        val tsp = Tsp("walk", false, false, false, false, "#00FF00", "de", "Walkers", false, emptyList(), true)

        val plain = RouteLegInfoUi.buildRouteLegInfo(leg, tsp, emptyList(), icon, emptyList())
        // Without leg styling, the title comes from the WALK transportation.
        assertEquals("Walk", plain.title)
        // 1500 m becomes "~1,5 km": the tilde comes from isDistanceApproximated and the comma from
        // the German locale.
        assertEquals("~1,5 km", plain.distance)
        assertTrue(plain.isWalking)
        assertNull(plain.stopsInfo)
        // The transportation colour's alpha is about 0.2, within a 0.01 tolerance.
        assertEquals(0.2f, plain.transportationColor.alpha, 0.01f)
        // The leg has no durations, so both times are null and the flag is false.
        assertEquals(RouteLegTimeInfoUi(null, null, false), plain.timeInfo)

        // With applyLegStyling set to true, the row takes its title from the provider's title.
        assertEquals("Walkers", RouteLegInfoUi.buildRouteLegInfo(leg, tsp.copy(applyLegStyling = true), emptyList(), icon, emptyList()).title)
    }
}
