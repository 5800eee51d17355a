// Backend stand-in server (stubs/backend): communities and their loyalty points, coupons and energy monitors
// (app/msc/service/CommunityService.kt, GalsaLiaService.kt), and news (NewsApi.kt). Membership decides what a user
// sees: a community's news channel, points, coupons and meters are its members'. Meter readings are computed from each
// meter's seeded daily base with hour, weekday and season profiles; the baseline is the same period a year before.
package stubs.backend

import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.CommunityConnectionInvitation
import com.quavatra.biz.api.msc.model.CommunityConnectionParentFeatures
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import com.quavatra.biz.api.msc.model.CommunityConnectionsResult
import com.quavatra.biz.api.msc.model.CouponsResult
import com.quavatra.biz.api.msc.model.DeprecatedGalsaLiaBase
import com.quavatra.biz.api.msc.model.DeprecatedGalsaLiaCategoryBase
import com.quavatra.biz.api.msc.model.EnergyMonitorsResult
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.GalsaLia
import com.quavatra.biz.api.msc.model.GalsaLiaDataComparison
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaDataPoint
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPoint
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPointBase
import com.quavatra.biz.api.msc.model.NewsCategory
import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsChannelResult
import com.quavatra.biz.api.msc.model.NewsEntry
import com.quavatra.biz.api.msc.model.NewsEntryDetails
import com.quavatra.biz.api.msc.model.NewsEntryDetailsParentChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.biz.api.msc.model.NewsFeedResult
import com.quavatra.biz.api.msc.model.Page
import com.quavatra.biz.api.msc.model.PointsSummary
import com.quavatra.biz.api.msc.model.PointsTransaction
import com.quavatra.biz.api.msc.model.PointsTransactionsResult
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToLong

class Communities(private val store: Store) {

    fun register(r: Routes) {
        r.get("communities", Access.USER) { c ->
            val states = c.qList("states")
            states.firstOrNull { it !in setOf("CONNECTABLE", "CONNECTED", "PROMOTED", "REQUEST_PENDING") }?.let { throw badInput("unknown state $it", "states") }
            val all = store.communities.values.map { view(it, c.user) }
            val chosen = all.filter { cc ->
                states.isEmpty() || cc.state.name in states || ("PROMOTED" in states && cc.state == CommunityConnectionState.CONNECTABLE && cc.promoted == true)
            }
            ok(CommunityConnectionsResult(communities = chosen, connectableCommunitiesAvailable = all.any { it.state == CommunityConnectionState.CONNECTABLE }))
        }
        r.get("communities/{identifier}", Access.USER) { c -> ok(view(community(c), c.user)) }
        r.put("communities/{identifier}/confirm", Access.USER) { c ->
            val community = community(c)
            val state = community.members[c.user.id]
            if (state != "CONNECTED" && state != "REQUEST_PENDING") {
                community.members[c.user.id] = if (community.requiresApproval) "REQUEST_PENDING" else "CONNECTED"
            }
            noContent()
        }
        r.put("communities/{identifier}/decline", Access.USER) { c ->
            val community = community(c)
            if (community.members[c.user.id] == "CONNECTED") throw conflict(ErrorCode.CONNECTION_NOT_DECLINABLE, "already a member of ${community.name}")
            community.members[c.user.id] = "DECLINED"
            noContent()
        }
        r.get("communities/{identifier}/points", Access.USER) { c ->
            val community = member(c)
            if ("points" !in community.features) throw ApiError(400, ErrorCode.POINTS_NOT_ENABLED, "${community.name} collects no points")
            val paging = c.pageOf()
            val all = community.points[c.user.id].orEmpty().sortedByDescending { it.date }
            ok(PointsTransactionsResult(page = Page(page = paging.page, pageSize = paging.size, totalSize = all.size), summary = summary(community, c.user),
                transactions = paging.slice(all).map { PointsTransaction(amount = it.amount, date = it.date, label = it.label) }))
        }
        r.get("communities/{identifier}/coupons", Access.USER) { c ->
            val community = member(c)
            if ("coupons" !in community.features) throw ApiError(400, ErrorCode.COUPONS_NOT_ENABLED, "${community.name} has no coupons")
            val paging = c.pageOf()
            val offered = community.coupons.filter { it.stock > 0 && "${community.id}/${it.coupon.id}" !in c.user.redeemedCoupons }
            ok(CouponsResult(page = Page(page = paging.page, pageSize = paging.size, totalSize = offered.size), coupons = paging.slice(offered).map { it.coupon }))
        }
        r.put("communities/{identifier}/coupons/{couponId}/redeem", Access.USER) { c ->
            val community = member(c)
            if ("coupons" !in community.features) throw ApiError(400, ErrorCode.COUPONS_NOT_ENABLED, "${community.name} has no coupons")
            val coupon = community.coupons.firstOrNull { it.coupon.id == c.path("couponId") } ?: throw notFound(ErrorCode.COUPON_NOT_FOUND, "coupon")
            val key = "${community.id}/${coupon.coupon.id}"
            if (key in c.user.redeemedCoupons) throw conflict(ErrorCode.COUPON_ALREADY_REDEEMED, "coupon already redeemed")
            if (coupon.stock <= 0) throw conflict(ErrorCode.NO_COUPONS_LEFT, "no coupons left")
            if (balance(community, c.user) < coupon.coupon.pointsRequired) throw ApiError(402, ErrorCode.INSUFFICIENT_FUNDS, "${coupon.coupon.pointsRequired} points needed")
            coupon.stock--
            c.user.redeemedCoupons += key
            addPoints(community, c.user.id, -coupon.coupon.pointsRequired, "Coupon: ${coupon.coupon.title}")
            store.send("mail to ${c.user.email}: your coupon \"${coupon.coupon.title}\" code is ${store.secret(10).uppercase()}")
            noContent()
        }
        r.get("communities/{identifier}/energyMonitors", Access.USER) { c ->
            val community = member(c)
            if ("energyMonitors" !in community.features) throw ApiError(400, ErrorCode.ENERGY_MONITOR_NOT_ENABLED, "${community.name} has no energy monitors")
            ok(EnergyMonitorsResult(energyMonitors = community.monitors.map { m ->
                GalsaLia(displayName = m.name, id = m.id, meteringPoints = m.meters.map { meterBase(it) })
            }))
        }
        r.get("energyMonitors/{identifier}/meteringPoints/{meteringPointId}", Access.USER, ::meteringPoint)

        r.get("news/channels", Access.GUEST) { c ->
            val noImages = c.qBool("excludeBase64Images") == true
            val noMonitors = c.qBool("excludeEnergyMonitors") == true
            ok(NewsChannelResult(newsChannels = channels(c.session?.user).map { channel(it, noImages, noMonitors) }))
        }
        r.get("news/channels/{channelId}/categories/{categoryId}", Access.GUEST) { c ->
            val channel = channels(c.session?.user).firstOrNull { it.id == c.path("channelId") } ?: throw notFound(ErrorCode.NEWS_CHANNEL_NOT_FOUND, "news channel")
            val category = channel.categories.firstOrNull { it.id == c.path("categoryId") } ?: throw notFound(ErrorCode.NEWS_CATEGORY_NOT_FOUND, "news category")
            ok(NewsCategoryResult(id = category.id, title = category.title, subtitle = category.subtitle, iconName = category.iconName,
                newsEntries = entries(c.session?.user).filter { it.channelId == channel.id && it.categoryId == category.id }
                    .map { NewsEntry(id = it.id, title = it.title, publishedAt = it.published) }))
        }
        r.get("news/feed", Access.GUEST) { c ->
            val noImages = c.qBool("excludeBase64Images") == true
            ok(NewsFeedResult(newsFeedEntries = entries(c.session?.user).map { e ->
                val channel = store.newsChannels.getValue(e.channelId)
                val category = channel.categories.first { it.id == e.categoryId }
                NewsFeedEntry(id = e.id, title = e.title, publishedAt = e.published, categoryId = category.id, categoryTitle = category.title,
                    channelId = channel.id, publisherName = e.publisher, teaserText = e.teaser,
                    icon = if (noImages) null else Png.circle(32, channel.color ?: "#455A64"), iconFileReference = channel.logoRef,
                    previewImage = if (noImages) null else e.imageRef?.let { store.files[it]?.bytes }, previewImageFileReference = e.imageRef)
            }))
        }
        r.get("news/entries/{identifier}", Access.GUEST) { c ->
            val e = entries(c.session?.user).firstOrNull { it.id == c.path("identifier") } ?: throw notFound(ErrorCode.NEWS_NOT_FOUND, "news entry")
            val category = store.newsChannels.getValue(e.channelId).categories.first { it.id == e.categoryId }
            ok(NewsEntryDetails(id = e.id, title = e.title, publishedAt = e.published,
                category = NewsCategory(id = category.id, title = category.title, subtitle = category.subtitle, iconName = category.iconName),
                channel = NewsEntryDetailsParentChannel(id = e.channelId)))
        }
        // An entry's page, which the app's entry screen shows in a web view: its title, publisher and text.
        r.get("news/content/{identifier}", Access.GUEST) { c ->
            val e = entries(c.session?.user).firstOrNull { it.id == c.path("identifier") } ?: throw notFound(ErrorCode.NEWS_NOT_FOUND, "news entry")
            fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            Reply.Raw(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">" +
                "<title>${esc(e.title)}</title></head><body><h1>${esc(e.title)}</h1><p><i>${esc(e.publisher)}</i></p><p>${esc(e.teaser)}</p></body></html>").toByteArray())
        }
    }

    // ---- membership

    private fun community(c: Call): CommunityRec =
        store.communities[c.path("identifier")] ?: throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "community ${c.path("identifier")}")

    private fun member(c: Call): CommunityRec {
        val community = community(c)
        if (community.members[c.user.id] != "CONNECTED") throw notFound(ErrorCode.COMMUNITY_NOT_FOUND, "community ${community.id} (not a member)")
        return community
    }

    fun connected(user: UserRec): List<CommunityRec> = store.communities.values.filter { it.members[user.id] == "CONNECTED" }

    fun balance(community: CommunityRec, user: UserRec) = community.points[user.id].orEmpty().sumOf { it.amount }

    private fun summary(community: CommunityRec, user: UserRec) = PointsSummary(balance = balance(community, user), term = community.pointsTerm)

    fun addPoints(community: CommunityRec, userId: String, amount: Int, label: String) {
        if ("points" !in community.features || amount == 0) return
        community.points.getOrPut(userId) { ArrayList() } += PointsRec(store.now(), amount, label)
    }

    private fun view(community: CommunityRec, user: UserRec): CommunityConnection {
        val membership = community.members[user.id]
        val state = when (membership) {
            "CONNECTED" -> CommunityConnectionState.CONNECTED
            "REQUEST_PENDING" -> CommunityConnectionState.REQUEST_PENDING
            else -> CommunityConnectionState.CONNECTABLE
        }
        return CommunityConnection(
            id = community.id, name = community.name, icon = community.icon, state = state,
            invitation = CommunityConnectionInvitation(message = community.message, privacyPolicyFileReference = community.privacyPolicyRef),
            features = CommunityConnectionParentFeatures(access = "access" in community.features, coupons = "coupons" in community.features,
                energyMonitors = "energyMonitors" in community.features, newsAndInfo = "newsAndInfo" in community.features,
                points = "points" in community.features, sharedResources = "sharedResources" in community.features),
            points = if (state == CommunityConnectionState.CONNECTED && "points" in community.features) summary(community, user) else null,
            promoted = state == CommunityConnectionState.CONNECTABLE && membership != "DECLINED" && (community.promoted || membership == "INVITED"),
        )
    }

    // ---- energy monitors

    /** Consumption in one hour: the daily base spread by hour of day, weekday and season; later years use a little less. */
    private fun hourly(m: MeterRec, at: OffsetDateTime): Double {
        val local = at.atZoneSameInstant(store.msp.zone)
        val h = local.hour
        val hourShape = 0.6 + 0.8 * (if (h in 7..9 || h in 18..22) 1.0 else if (h in 0..5) 0.2 else 0.6)
        val weekday = if (local.dayOfWeek == DayOfWeek.SATURDAY || local.dayOfWeek == DayOfWeek.SUNDAY) 1.15 else 1.0
        val season = 1.0 + 0.25 * cos((local.dayOfYear - 15) * 2 * PI / 365)
        val year = 1.0 + 0.04 * (YearMonth.now(store.msp.zone).year - local.year)
        return m.dailyBase / 24.0 * hourShape / 1.08 * weekday * season * year
    }

    /** The reading between two instants; nothing for what lies in the future. */
    private fun reading(m: MeterRec, from: OffsetDateTime, to: OffsetDateTime): Double? {
        val now = store.now()
        if (!from.isBefore(now)) return null
        var t = from
        var sum = 0.0
        val end = if (to.isAfter(now)) now else to
        while (t.isBefore(end)) {
            sum += hourly(m, t)
            t = t.plusHours(1)
        }
        return (sum * 100).roundToLong() / 100.0
    }

    /** A period's reading and its baseline's a year before; a point's `to` is the period's last second (its end is the next one's start). */
    private fun point(m: MeterRec, from: OffsetDateTime, to: OffsetDateTime) = GalsaLiaDataComparison(
        data = GalsaLiaDataPoint(from = from, to = to.minusSeconds(1), value = reading(m, from, to)),
        baselineData = GalsaLiaDataPoint(from = from.minusYears(1), to = to.minusYears(1).minusSeconds(1), value = reading(m, from.minusYears(1), to.minusYears(1))),
    )

    private fun period(interval: GalsaLiaDataInterval, date: LocalDate): Pair<OffsetDateTime, OffsetDateTime> {
        val zone = store.msp.zone
        fun at(d: LocalDate) = d.atStartOfDay(zone).toOffsetDateTime()
        return when (interval) {
            GalsaLiaDataInterval.DAY -> at(date) to at(date.plusDays(1))
            GalsaLiaDataInterval.WEEK -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).let { at(it) to at(it.plusWeeks(1)) }
            GalsaLiaDataInterval.MONTH -> date.withDayOfMonth(1).let { at(it) to at(it.plusMonths(1)) }
            GalsaLiaDataInterval.YEAR -> date.withDayOfYear(1).let { at(it) to at(it.plusYears(1)) }
        }
    }

    private fun meterBase(m: MeterRec): GalsaLiaMeteringPointBase {
        val (from, to) = period(GalsaLiaDataInterval.MONTH, LocalDate.now(store.msp.zone))
        val overview = point(m, from, to)
        return GalsaLiaMeteringPointBase(identifier = m.id, supportedIntervals = m.intervals, type = m.type, unit = m.unit,
            dataOverview = overview, description = m.description, goal = m.goal, sum = overview.data.value)
    }

    private fun meteringPoint(c: Call): Reply {
        val monitor = connected(c.user).flatMap { it.monitors }.firstOrNull { it.id == c.path("identifier") }
            ?: throw notFound(ErrorCode.ENERGY_MONITOR_NOT_FOUND, "energy monitor ${c.path("identifier")}")
        val m = monitor.meters.firstOrNull { it.id == c.path("meteringPointId") } ?: throw notFound(ErrorCode.ENERGY_MONITOR_NOT_FOUND, "metering point")
        val name = c.q("interval") ?: throw badInput("interval missing", "interval")
        val interval = GalsaLiaDataInterval.values().firstOrNull { it.name == name } ?: throw badInput("unknown interval $name", "interval")
        if (interval !in m.intervals) throw ApiError(400, ErrorCode.ENERGY_MONITOR_INTERVAL_NOT_SUPPORTED, "$name is not offered for ${m.id}")
        val date = c.qDate("date") ?: throw badInput("date missing", "date")
        val (from, to) = period(interval, date)
        val steps = ArrayList<Pair<OffsetDateTime, OffsetDateTime>>()
        var t = from
        while (t.isBefore(to)) {
            val next = when (interval) {
                GalsaLiaDataInterval.DAY -> t.plusHours(1)
                GalsaLiaDataInterval.WEEK, GalsaLiaDataInterval.MONTH -> t.plusDays(1)
                GalsaLiaDataInterval.YEAR -> t.plusMonths(1)
            }
            steps += t to next
            t = next
        }
        val overview = point(m, from, to)
        return ok(GalsaLiaMeteringPoint(identifier = m.id, supportedIntervals = m.intervals, type = m.type, unit = m.unit,
            dataOverview = overview, description = m.description, goal = m.goal, sum = overview.data.value,
            data = steps.map { (a, b) -> point(m, a, b) }, dataInterval = interval))
    }

    // ---- news

    private fun channels(user: UserRec?) = store.newsChannels.values.filter { ch ->
        ch.communityId == null || (user != null && store.communities[ch.communityId]?.members?.get(user.id) == "CONNECTED")
    }

    private fun entries(user: UserRec?): List<NewsEntryRec> {
        val visible = channels(user).map { it.id }.toSet()
        val now = store.now()
        return store.newsEntries.values.filter { it.channelId in visible && !it.published.isAfter(now) }.sortedByDescending { it.published }
    }

    private fun channel(ch: NewsChannelRec, noImages: Boolean, noMonitors: Boolean): NewsChannel {
        val monitors = ch.communityId?.let { store.communities[it] }?.monitors.orEmpty()
        val month = YearMonth.now(store.msp.zone)
        val (from, to) = period(GalsaLiaDataInterval.MONTH, month.atDay(1))
        return NewsChannel(
            id = ch.id, title = ch.title, feedbackId = ch.feedbackId, torreTixId = ch.torreTixId, iconColor = ch.color, mainColor = ch.color,
            categories = ch.categories.map { NewsCategory(id = it.id, title = it.title, subtitle = it.subtitle, iconName = it.iconName) },
            logoFileReference = ch.logoRef, logo = if (noImages) null else ch.logoRef?.let { store.files[it]?.bytes },
            icon = if (noImages) null else Png.circle(32, ch.color ?: "#455A64"),
            energyMonitors = if (noMonitors) null else monitors.map { m ->
                DeprecatedGalsaLiaBase(id = m.id, displayName = m.name, month = month.monthValue, year = month.year,
                    categories = m.meters.map { DeprecatedGalsaLiaCategoryBase(type = it.type, unit = it.unit, value = reading(it, from, to)) })
            }.ifEmpty { null },
        )
    }
}
