// Backend stand-in server (stubs/backend): reads seed.json into the server's state at start. Times in the seed are
// relative to the start ("hoursAgo", "inHours", ...) so the seeded bookings, news and rides stay current.
package stubs.backend

import com.quavatra.biz.api.msc.model.MobileDeepLink
import com.quavatra.biz.api.msc.model.Address
import com.quavatra.biz.api.msc.model.BookingCompletionState
import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.Coupon
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.DayOfWeek
import com.quavatra.biz.api.msc.model.Door
import com.quavatra.biz.api.msc.model.DoorContext
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import com.quavatra.biz.api.msc.model.GalsaLiaEnergyForm
import com.quavatra.biz.api.msc.model.LogBookEntry
import com.quavatra.biz.api.msc.model.LogBookSegment
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Requirement
import com.quavatra.biz.api.msc.model.Situation
import com.quavatra.biz.api.msc.model.SituationTrafficDetails
import com.quavatra.biz.api.msc.model.SituationType
import com.quavatra.biz.api.msc.model.TimeInterval
import com.quavatra.biz.api.msc.model.Transportation
import com.quavatra.biz.api.msc.model.TravelClass
import com.quavatra.biz.api.msc.model.TripClassification
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.Vehicle
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.quavatra.biz.api.msc.model.Weather
import com.quavatra.biz.api.msc.model.WeatherConditionEnum
import com.quavatra.biz.api.msc.model.WeektimeInterval
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

object Seed {

    /** The state the seed describes, without the bookings and rides (see [history]). */
    fun store(root: Obj): Store {
        val m = root.obj("msp") ?: throw IllegalArgumentException("seed: \"msp\" missing")
        val store = Store(MspRec(m.str("id"), m.str("title"), m.str("languageCode"), ZoneId.of(m.str("timezone")), m,
            m.bool("anonymousAccess", true), m.bool("phoneVerification", true)))
        val now = store.now()
        root.obj("city")!!.let { store.city = CityRec(it.str("name"), LatLng(it.dbl("lat"), it.dbl("lng")), it.dbl("radiusKm") * 1000) }
        store.authTokenSecret = root.str("authTokenSecret")
        root.objs("oauthClients").forEach { store.oauthClients[it.str("clientId")] = it.str("clientSecret") }
        store.lockSdkTokens += root.strs("lockSdkTokens")
        store.ixsafenApplications += root.strs("ixsafenApplications")
        root.objs("clientVersions").forEach {
            store.clientVersions += ClientVersionRec(it.str("clientType"), it.str("softwareIdentifier"), it.str("earliestSupportedVersion"), it.strOr("upgradeUrl"))
        }
        root.obj("currency")!!.let { store.currency = Currency(code = it.str("code"), name = it.str("name"), namePlural = it.str("namePlural"), virtual = false) }
        root.objs("metaModels").forEach { mm ->
            store.metaModels[mm.str("id")] = mm.list("fields").map { f ->
                val row = f as List<*>
                MetaFieldRec(row[0].toString(), row[1] as Boolean, row[2].toString())
            }
        }
        root.obj("operations")?.map?.forEach { (op, fields) -> store.operations[op] = (fields as List<*>).map { it.toString() } }
        root.obj("tspOperations")?.map?.forEach { (tsp, ops) ->
            store.tspOperations[tsp] = (ops as Map<*, *>).entries.associate { (k, v) -> k.toString() to (v as List<*>).map { it.toString() } }
        }
        root.objs("userGroups").forEach {
            store.userGroups[it.str("id")] = UserGroupRec(it.str("id"), it.str("name"), it.strOr("description"), it.bool("displayToUser", true), it.strs("registrationCodes"))
        }
        root.objs("notificationPreferences").forEach {
            store.notificationDefs += NotificationDefRec(it.str("code"), it.str("name"), it.str("description"), it.bool("default", true))
        }
        root.objs("billingCategories").forEach {
            store.categories[it.str("code")] = CategoryRec(it.str("code"), it.str("title"), it.strOr("description"),
                it.map["allowanceRecurring"] as? Boolean, it.strs("tsps").ifEmpty { null }, it.bool("virtual", false))
        }
        store.defaultCategory = root.str("defaultBillingCategory")
        root.objs("vouchers").forEach {
            store.vouchers[it.str("secret")] = VoucherRec(it.str("secret"), it.str("category"), it.dbl("amount"), it.int("limit", 1),
                it.dblOr("expiresInDays")?.let { d -> now.plusMinutes((d * 24 * 60).toLong()) })
        }
        for (t in root.objs("tsps")) {
            val groups = t.objs("groups").map { LocGroupRec(it.str("id"), it.str("name"), it.bool("interactable", true), it.strOr("description"), it.strOr("color") ?: t.str("color")) }
            store.tsps[t.str("id")] = TspRec(t.str("id"), t.str("title"), t.str("color"), t.strOr("description"), t,
                t.strOr("workflow")?.let { ProductSelectionWorkflow.valueOf(it) }, t.bool("supportsBooking", false), t.bool("supportsRouting", false),
                t.bool("supportsSituations", false), t.bool("serviceProvider", true), t.bool("visible", true), groups,
                t.list("area").takeIf { it.size == 4 }?.map { (it as Number).toDouble() }?.toDoubleArray())
            store.files["tsp-${t.str("id")}-icon"] = FileRec("tsp-${t.str("id")}-icon", "image/png", "${t.str("id")}-icon.png", Png.circle(64, t.str("color")))
            store.files["tsp-${t.str("id")}-logo"] = FileRec("tsp-${t.str("id")}-logo", "image/png", "${t.str("id")}-logo.png", Png.rect(160, 48, t.str("color")))
        }
        for (l in root.objs("locations")) {
            val address = l.strOr("street")?.let { Address(name = l.str("name"), street = it, postalCode = l.strOr("postalCode"), district = l.strOr("district"),
                city = store.city.name, country = root.obj("city")!!.strOr("country")) }
            val hours = l.objs("openingHours").flatMap { h ->
                h.strs("days").map { Triple(DayOfWeek.valueOf(it), LocalTime.parse(h.str("open")), LocalTime.parse(h.str("close"))) }
            }
            store.locations[l.str("id")] = LocRec(l.str("id"), l.str("name"), l.dbl("lat"), l.dbl("lng"), LocKind.valueOf(l.str("kind")),
                l.strOr("tsp"), l.strOr("group"), address, l.strOr("description"), l.intOr("racks"), l.intOr("parkingCapacity"), hours, l.strs("paymentOptions"),
                l.strs("photos"))
        }
        for (l in root.objs("lines")) {
            store.lines[l.str("id")] = LineRec(l.str("id"), l.str("name"), Transportation.valueOf(l.str("transportation")), l.str("tsp"), l.str("agency"),
                l.str("color"), l.str("textColor"), l.strs("stops"), l.list("minutes").map { (it as Number).toInt() }, l.int("headway", 10),
                LocalTime.parse(l.str("first")), LocalTime.parse(l.str("last")), l.strOr("ticket"))
        }
        root.objs("situations").forEachIndexed { i, s ->
            val lines = s.strs("lines").mapNotNull { store.lines[it] }
            val type = SituationType.valueOf(s.str("type"))
            val delay = s.int("delayMinutes", 0)
            store.situations += SituationRec(i + 1, Situation(
                text = s.str("text"), type = type, summary = s.strOr("summary"), reference = i + 1, contentLocale = store.msp.languageCode,
                coordinate = if (s.has("lat")) Geo.coordinate(LatLng(s.dbl("lat"), s.dbl("lng"))) else null,
                validityStart = now.plusMinutes((s.dblOr("fromHours") ?: -1.0).times(60).toLong()),
                validityEnd = now.plusMinutes((s.dblOr("toHours") ?: 24.0).times(60).toLong()),
                trafficDetails = if (delay > 0) SituationTrafficDetails(trafficDelay = "PT${delay}M") else null,
                weatherDetails = s.strOr("condition")?.let { Weather(condition = WeatherConditionEnum.valueOf(it), temperature = s.dbl("temperature").toFloat()) },
                transitServices = lines.map { line -> Transit(store).service(line) }.ifEmpty { null },
            ), s.strOr("tsp"), s.dblOr("lat"), s.dblOr("lng"), delay)
        }
        for (p in root.objs("products")) {
            val cat = CatalogRec(
                id = p.str("id"), tspId = p.str("tsp"), name = p.str("name"), description = p.strOr("description"),
                type = ProductType.valueOf(p.str("type")), workflow = ProductSelectionWorkflow.valueOf(p.str("workflow")),
                pricing = PricingRec(p.dblOr("fixed"), p.dblOr("perHour"), p.dblOr("perMinute"), p.dblOr("perKm"), p.dblOr("unlockFee"), p.dblOr("perPassenger")),
                locationId = p.strOr("location"), vehicle = p.obj("vehicle")?.let { Json.fromTree<Vehicle>(Vehicle::class.java, it.map) },
                acrissCode = p.strOr("acrissCode"),
                doors = p.objs("doors").map { d -> Door(identifier = d.str("id"), name = d.str("name"), doorContext = DoorContext(
                    openDoor = d.bool("openDoor", true), productSelection = d.bool("entry", false), stopParking = d.bool("exit", false))) },
                passengerLimit = p.intOr("passengerLimit"),
                requirements = p.objs("requirements").map { Requirement(description = it.str("description"), key = it.str("key")) },
                travelClass = p.strOr("travelClass")?.let { TravelClass.valueOf(it) }, validityMinutes = p.intOr("validityMinutes"),
                hasLocks = p.bool("hasLocks", false), terms = p.strOr("terms"),
            )
            cat.charge = p.intOr("charge")
            cat.bluetoothLock = p.strOr("bluetoothLock")
            cat.destinationId = p.strOr("destination")
            cat.appLink = p.obj("appLink")?.let { MobileDeepLink(url = it.str("url"), fallbackUrl = it.strOr("fallbackUrl")) }
            cat.photos = p.strs("photos")
            p.objs("damageParts").forEach { part ->
                cat.damageParts += part.str("id") to part.list("outline").map { xy -> (xy as List<*>).let { (it[0] as Number).toDouble() to (it[1] as Number).toDouble() } }
            }
            if (cat.damageParts.isNotEmpty()) store.files["vehicle-${cat.id}"] = FileRec("vehicle-${cat.id}", "image/png", "${cat.id}.png", Png.rect(400, 200, store.tsps[cat.tspId]?.color ?: "#455A64"))
            store.catalog[cat.id] = cat
        }
        root.objs("invitations").forEach { store.invitations[it.str("email")] = it.str("secret") }
        for (u in root.objs("users")) {
            val user = UserRec(
                id = u.str("id"), email = u.str("email"), password = u.strOr("password"), firebaseUid = u.strOr("firebaseUid"),
                emailConfirmed = u.bool("emailConfirmed", true), accountState = UserAccount.AccountState.valueOf(u.strOr("accountState") ?: "ACTIVE"),
                billingState = UserAccount.BillingState.UNVERIFIED, createDate = now.minusDays(u.int("memberDays", 100).toLong()),
                groups = u.strs("groups").toMutableList(), metaModelId = u.strOr("metaModel") ?: store.metaModels.keys.first(),
                data = Json.fromTree<User>(User::class.java, u.obj("profile")?.map ?: emptyMap<String, Any?>())!!.copy(email = u.str("email")),
            )
            store.notificationDefs.forEach { user.notificationPrefs[it.code] = it.default }
            user.preferredPaymentMethod = u.strOr("preferredPaymentMethod")
            user.psp = u.strOr("psp")?.let { UserAccount.Psp.valueOf(it) }
            user.emailSecret = u.strOr("emailSecret")
            u.objs("favoriteLocations").forEach { user.favoriteLocations += FavoriteLocationRec(it.str("id"), it.str("location"), it.str("title")) }
            u.objs("favoriteStops").forEach { user.favoriteStops[it.str("location")] = it.strs("lines").ifEmpty { null } }
            u.objs("logBook").forEach { e ->
                val dep = now.minusMinutes((e.dbl("daysAgo") * 24 * 60).toLong())
                val legs = e.objs("segments").map { LogBookSegment(distanceInMeters = (it.dbl("km") * 1000).toLong(),
                    transportation = Transportation.valueOf(it.str("transportation")), travelDuration = "PT${it.int("minutes", 0)}M") }
                val minutes = e.objs("segments").sumOf { it.int("minutes", 0) }
                user.logBook += LogBookEntry(id = store.nextId("lb"), arrivalTime = dep.plusMinutes(minutes.toLong()), departureTime = dep,
                    classification = TripClassification.valueOf(e.str("classification")), origin = e.str("origin"), destination = e.str("destination"),
                    distanceInMeters = legs.sumOf { it.distanceInMeters }, travelDuration = "PT${minutes}M", tspId = e.str("tsp"), segments = legs)
            }
            store.users[user.id] = user
        }
        for (a in root.objs("billingAccounts")) {
            val acc = AccountRec(a.str("id"), a.str("category"), a.strOr("owner"), a.strOr("company"))
            acc.balance = a.dblOr("balance")
            acc.allowance = a.dblOr("allowance")
            acc.supportedTsps = a.strs("supportedTsps").ifEmpty { null }
            acc.expenseReportFormId = a.strOr("expenseReportForm")
            acc.costCenterRequired = a.bool("costCenterRequired", false)
            a.objs("costCenters").forEach { acc.costCenters += CostCenter(id = it.str("id"), name = it.str("name")) }
            a.obj("members")?.map?.forEach { (k, v) -> acc.members[k] = v as Boolean }
            store.accounts[acc.id] = acc
        }
        for (p in root.objs("paymentMethods")) {
            store.paymentMethods[p.str("reference")] = PmRec(p.str("reference"), p.str("user"), PaymentMethod.Type.valueOf(p.str("type")),
                p.strOr("brand")?.let { PaymentMethodCardDetails.Brand.valueOf(it) }, p.strOr("last4"), p.strOr("holder"), p.strOr("expiry"),
                p.strOr("iban"), p.strOr("bic"), p.strOr("bank"), p.strOr("email"))
        }
        for (c in root.objs("communities")) {
            val community = CommunityRec(c.str("id"), c.str("name"), c.str("message"), c.strOr("privacyPolicy")?.let { "privacy-${c.str("id")}" },
                c.bool("requiresApproval", false), c.bool("promoted", false), c.strs("features").toSet(), c.intOr("rideCreationPoints"),
                c.intOr("driverAcceptPoints"), c.strOr("pointsTerm") ?: "Points", Png.circle(48, c.strOr("color") ?: "#6A1B9A"))
            c.strOr("privacyPolicy")?.let { text ->
                store.files["privacy-${community.id}"] = FileRec("privacy-${community.id}", "application/pdf", "privacy-${community.id}.pdf",
                    Pdf.of(listOf("${community.name}: privacy policy", "") + text.chunked(90)))
            }
            c.obj("members")?.map?.forEach { (k, v) -> community.members[k] = v.toString() }
            c.objs("points").forEach { p ->
                community.points.getOrPut(p.str("user")) { ArrayList() } += PointsRec(now.minusHours((p.dbl("daysAgo") * 24).toLong()), p.int("amount", 0), p.str("label"))
            }
            c.objs("coupons").forEach { cp ->
                community.coupons += CouponRec(Coupon(id = cp.str("id"), title = cp.str("title"), description = cp.str("description"),
                    pointsRequired = cp.int("pointsRequired", 0), partnerCompany = cp.strOr("partnerCompany"), termsUrl = cp.strOr("termsUrl"),
                    teaserImage = Png.rect(120, 60, cp.strOr("color") ?: "#F9A825")), cp.int("stock", 1))
            }
            c.objs("monitors").forEach { mo ->
                community.monitors += MonitorRec(mo.str("id"), mo.str("name"), mo.objs("meters").map { me ->
                    MeterRec(me.str("id"), GalsaLiaEnergyForm.valueOf(me.str("type")), me.str("unit"), me.strOr("description"), me.dbl("dailyBase"),
                        me.dblOr("goal"), me.strs("intervals").map { GalsaLiaDataInterval.valueOf(it) }.ifEmpty { GalsaLiaDataInterval.values().toList() })
                })
            }
            c.objs("locks").forEach { lk -> store.locks[lk.str("id")] = lock(lk, community.id, null, store) }
            store.communities[community.id] = community
        }
        root.objs("bookingLocks").forEach { lk -> store.locks[lk.str("id")] = lock(lk, null, lk.str("product"), store) }
        for (ch in root.objs("newsChannels")) {
            val logo = ch.strOr("color")?.let { color -> "news-${ch.str("id")}-logo".also { store.files[it] = FileRec(it, "image/png", "$it.png", Png.rect(160, 48, color)) } }
            val categories = ch.objs("categories").map { NewsCategoryRec(it.str("id"), it.str("title"), it.str("subtitle"), it.str("iconName")) }
            store.newsChannels[ch.str("id")] = NewsChannelRec(ch.str("id"), ch.str("title"), ch.strOr("color"), logo, ch.strOr("feedbackId"), ch.strOr("community"), categories, ch.strOr("torreTixId"))
            for (cat in ch.objs("categories")) for (e in cat.objs("entries")) {
                val image = e.strOr("imageColor")?.let { color -> "news-${e.str("id")}".also { store.files[it] = FileRec(it, "image/png", "$it.png", Png.rect(320, 180, color)) } }
                store.newsEntries[e.str("id")] = NewsEntryRec(e.str("id"), ch.str("id"), cat.str("id"), e.str("title"), e.str("teaser"), e.str("publisher"),
                    now.minusMinutes((e.dbl("hoursAgo") * 60).toLong()), image)
            }
        }
        return store
    }

    private fun lock(lk: Obj, communityId: String?, catalogId: String?, store: Store) = LockRec(
        lk.str("id"), lk.str("name"), lk.str("serial"), lk.strOr("note") ?: "", lk.intOr("autolockSeconds"),
        lk.objs("accessTimes").map { w ->
            WeektimeInterval(dayOfWeek = DayOfWeek.valueOf(w.str("day")), intervals = listOf(TimeInterval(startTime = w.strOr("from"), endTime = w.strOr("to"))))
        },
        communityId, catalogId, store.secret(32),
    )

    /** Bookings, rides and search agents of the seed, made through the server's own machinery. */
    fun history(root: Obj, store: Store, billing: Billing, rideSharing: RideSharing) {
        val now = store.now()
        for (b in root.objs("bookings")) {
            val cat = store.catalog.getValue(b.str("product"))
            val user = store.users.getValue(b.str("user"))
            val start = now.plusMinutes((b.dbl("startHours") * 60).toLong())
            val end = start.plusMinutes((b.dbl("hours") * 60).toLong())
            val account = b.strOr("account")?.let { store.accounts.getValue(it) } ?: billing.privateAccount(user)
            val products = Products(store)
            val rec = BookingRec(store.nextId("b"), user.id, cat.tspId, cat.id, cat.type, products.listed(cat), start.minusDays(1), start, end,
                products.estimate(cat, (b.dbl("hours") * 60).toLong(), b.dblOr("km") ?: 0.0), account.id, null,
                if (account.companyName == null) user.preferredPaymentMethod else null, b.strOr("costCenter")?.let { id -> account.costCenters.first { it.id == id } }, null)
            if (cat.type == ProductType.VEHICLE || cat.type == ProductType.VEHICLE_ON_DEMAND || cat.type == ProductType.ITEM) {
                rec.rentalState = VehicleRentalState.RETURNED
                rec.pickupTime = start
                rec.returnTime = end
                rec.locked = true
            }
            if (cat.type == ProductType.PARKING) {
                rec.parkingStarted = start
                rec.parkingEnded = end
                rec.licensePlate = user.data.vehicle?.licensePlate
            }
            rec.authorized = b.bool("authorization", false)
            store.bookings[rec.id] = rec
            billing.charge(rec, rec.price, listOf((cat.name) to rec.price), end)
            rec.state = BookingState.COMPLETED
            rec.completionReason = BookingCompletionState.COMPLETED
            rec.updated = end
        }
        for (r in root.objs("recurringRides")) {
            val ride = RecurringRideRec(store.nextId("rr"), r.str("driver"), r.str("title"), r.str("origin"), r.str("destination"),
                LocalTime.parse(r.str("departure")), r.strs("weekdays").map { DayOfWeek.valueOf(it) }.toSet(), r.strs("communities"),
                TripClassification.valueOf(r.strOr("category") ?: "COMMUTE"), r.strOr("message"))
            store.recurringRides[ride.id] = ride
        }
        for (o in root.objs("rideOffers")) {
            val dep = now.plusMinutes((o.dbl("inHours") * 60).toLong()).withSecond(0)
            val origin = store.location(o.str("origin"))
            val destination = store.location(o.str("destination"))
            val id = store.nextId("ro")
            store.rideOffers[id] = RideOfferRec(id, o.str("driver"), origin.id, destination.id, dep,
                dep.plusMinutes((Geo.meters(origin.point(), destination.point()) * 1.3 / 666.0).toLong() + 2), o.strOr("message"),
                o.strs("communities"), TripClassification.valueOf(o.strOr("category") ?: "PRIVATE"), o.int("seats", 3), null, now.minusHours(2))
        }
        for (a in root.objs("searchAgents")) {
            store.users.getValue(a.str("user")).searchAgents += SearchAgentRec(store.nextId("sa"), a.str("title"), a.strs("communities").ifEmpty { null },
                a.strOr("origin"), a.dblOr("originRadius"), a.strOr("destination"), a.dblOr("destinationRadius"), now.minusDays(3))
        }
        rideSharing.tspId = root.str("rideSharingTsp")
        rideSharing.materialize(notify = false)
    }
}
