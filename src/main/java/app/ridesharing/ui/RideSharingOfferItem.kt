/*
 * Per-index item content for a lazy list of ride-sharing offers, in two variants chosen by kind.
 * Kind 0 takes the offer from rides.b(index) and shows it as a PAST card. Any other kind takes it
 * straight from rides.d().c and shows it as an UPCOMING card. Both variants can put a month
 * header, the formatted departure time, above the card. Both pass the whole offers list and the
 * click callback on to OfferCard.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ridesharing.ui

import androidx.compose.foundation.layout.padding
import B0.t_2
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.quavatra.biz.api.msc.model.RideSharingOffer
import dates.formatHeaderDate
import functions.QuadArgFunction
import grouping.isDifferentMonth
import androidx.compose.material.Colors
import androidx.compose.material.Typography
import app.schedule.EventTimeframe

class RideSharingOfferItem(
    private val rides: LazyPagingItems<RideSharingOffer>,
    private val offers: List<RideSharingOffer>,
    private val onOfferClick: (RideSharingOffer) -> Unit,
    private val kind: Int
) : QuadArgFunction {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When changed has none of the 0x70 bits set, 32 or 16 is OR-ed in depending on
                // e(index). Otherwise changed is used as it is.
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as t_2).e(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    // b(index) may yield null, and then nothing is shown for this index, not even
                    // a header.
                    val pastOffer = rides.b(index)
                    if (pastOffer != null) {
                        val impl = composer as t_2
                        impl.c0(277975266)
                        // Index 0 always gets a header, and the test short-circuits so b is never
                        // asked for index -1. For later items, an April offer at 5 after a March
                        // offer at 4 puts a header above 5.
                        if (index == 0 || pastOffer.isDifferentMonth(rides.b(index - 1))) {
                            val modifier = Modifier.a.padding(
                                0f, if (index == 0) 0f else 16f, 0f, 8f, 5
                            )
                            val text = pastOffer.departureTime.formatHeaderDate()
                            val style = (impl.l(LocalTypography) as Typography).f
                            Text(
                                text, modifier, (impl.l(LocalColors) as Colors).e(), 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, style, impl, 0, 0, 65528
                            )
                        }
                        // s(false) runs whether or not a header was drawn, pairing with the c0
                        // call above.
                        impl.s(false)
                        OfferCard(pastOffer, offers, onOfferClick, EventTimeframe.PAST, impl, 3144)
                    }
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as t_2).e(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as t_2).G()) {
                    (composer as t_2).V()
                } else {
                    // There is no null check here; a null item would make the cast throw.
                    val offer = rides.d().c.get(index) as RideSharingOffer
                    val snapshotItems = rides.d().c
                    // M0 is asked for index - 1 even when index is 0. The nullable cast lets a
                    // null result reach isDifferentMonth.
                    val previousOffer = lj.m_2.M0(index - 1, snapshotItems) as RideSharingOffer?
                    val impl = composer as t_2
                    impl.c0(14037966)
                    // Unlike kind 0, there is no index 0 rule, so the first item's header depends
                    // only on isDifferentMonth.
                    if (offer.isDifferentMonth(previousOffer)) {
                        val padding = 12f
                        val modifier = Modifier.a.padding(padding, 0f, 2).padding(
                            0f, padding, 0f, 6f, 5
                        )
                        val text = offer.departureTime.formatHeaderDate()
                        val style = (impl.l(LocalTypography) as Typography).f
                        Text(
                            text, modifier, (impl.l(LocalColors) as Colors).e(), 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, style, impl, 48, 0, 65528
                        )
                    }
                    impl.s(false)
                    OfferCard(offer, offers, onOfferClick, EventTimeframe.UPCOMING, impl, 3144)
                }
            }
        }
        return Unit
    }
}
