// Backend stand-in server (stubs/backend): billing accounts, spendings, vouchers and price offers
// (app/msc/service/BillingApi.kt), and payment methods (PaymentMethodApi.kt) with a plain stand-in for the payment
// service provider's checkout page (a card form on this server that adds the card and sends the browser back to the
// app). What bookings cost is booked here as transactions with a PDF invoice.
package stubs.backend

import com.quavatra.biz.api.msc.model.AccountBase
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.BillingAccountSpendingsResult
import com.quavatra.biz.api.msc.model.BillingAccounts
import com.quavatra.biz.api.msc.model.BillingAccountsForBooking
import com.quavatra.biz.api.msc.model.BillingAccountsShared
import com.quavatra.biz.api.msc.model.BillingCategory
import com.quavatra.biz.api.msc.model.BillingOffer
import com.quavatra.biz.api.msc.model.BillingOfferRequest
import com.quavatra.biz.api.msc.model.BillingOfferResponse
import com.quavatra.biz.api.msc.model.CompanyBase
import com.quavatra.biz.api.msc.model.CostCenter
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest
import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.ErrorCode
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails
import com.quavatra.biz.api.msc.model.LabeledMultiPrice
import com.quavatra.biz.api.msc.model.LabeledPayment
import com.quavatra.biz.api.msc.model.LabeledPrice
import com.quavatra.biz.api.msc.model.LabeledPriceGroup
import com.quavatra.biz.api.msc.model.MollieNewPaymentMethodRequest
import com.quavatra.biz.api.msc.model.MollieNewPaymentMethodResponse
import com.quavatra.biz.api.msc.model.Page
import com.quavatra.biz.api.msc.model.PaymentMethod
import com.quavatra.biz.api.msc.model.PaymentMethodBankDetails
import com.quavatra.biz.api.msc.model.PaymentMethodCardDetails
import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import com.quavatra.biz.api.msc.model.PaymentMethodInfoCreditAccountDetails
import com.quavatra.biz.api.msc.model.PaymentMethodInfoType
import com.quavatra.biz.api.msc.model.PaymentMethodPayPalDetails
import com.quavatra.biz.api.msc.model.PaymentMethodsResult
import com.quavatra.biz.api.msc.model.Spendings
import com.quavatra.biz.api.msc.model.Transaction
import com.quavatra.biz.api.msc.model.TransactionType
import com.quavatra.biz.api.msc.model.UserAccount
import com.quavatra.biz.api.msc.model.UserBase
import java.io.ByteArrayOutputStream
import java.time.OffsetDateTime
import java.time.YearMonth
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToLong

class Payment(val accountId: String, val creditAccountId: String?, val paymentMethodRef: String?, val costCenter: CostCenter?)

class Billing(private val store: Store, private val products: Products) {

    fun register(r: Routes) {
        r.get("billingAccounts", Access.USER) { c ->
            val codes = c.qList("billingCategoryCodes")
            val user = c.user
            privateAccount(user)
            fun wanted(a: AccountRec) = codes.isEmpty() || a.category in codes
            ok(BillingAccounts(
                own = store.accounts.values.filter { it.ownerUserId == user.id && wanted(it) }.map { view(it, user) },
                shared = BillingAccountsShared(
                    active = store.accounts.values.filter { it.members[user.id] == true && wanted(it) }.map { view(it, user) },
                    confirmationPending = store.accounts.values.filter { it.members[user.id] == false && wanted(it) }.map { view(it, user) },
                ),
            ))
        }
        r.get("billingAccounts/{identifier}", Access.USER) { c -> ok(view(account(c.path("identifier"), c.user), c.user)) }
        r.get("billingAccountsForBooking/{identifier}", Access.USER) { c ->
            // The identifier is the provider of the product to book (BookingRepositoryImpl.requestBillingAccountsForBooking).
            val tspId = store.tsp(c.path("identifier")).id
            val usable = visibleAccounts(c.user).filter { it.supportedTsps == null || tspId in it.supportedTsps!! }
            ok(BillingAccountsForBooking(own = usable.filter { it.ownerUserId == c.user.id }.map { view(it, c.user) },
                shared = usable.filter { it.members[c.user.id] == true }.map { view(it, c.user) }))
        }
        r.get("billingAccounts/{identifier}/spendings", Access.USER, ::spendings)
        r.post("billingAccounts", Access.USER, ::redeem)
        r.post("billingAccounts/{identifier}/offer", Access.USER, ::offer)

        r.get("paymentMethods", Access.USER) { c -> ok(methods(c.user)) }
        r.put("paymentMethods/{identifier}/prefer", Access.USER) { c ->
            c.user.preferredPaymentMethod = method(c.path("identifier"), c.user).reference
            noContent()
        }
        r.put("paymentMethods/{identifier}/discontinue", Access.USER) { c ->
            val pm = method(c.path("identifier"), c.user)
            val open = store.bookings.values.count { it.paymentMethodRef == pm.reference && it.state in Bookings.ACTIVE_STATES && !it.charged }
            if (open > 0) throw conflict(ErrorCode.DISCONTINUE_PAYMENT_METHOD_NOT_POSSIBLE, "$open open booking(s) will be paid with it")
            pm.discontinued = true
            if (c.user.preferredPaymentMethod == pm.reference) {
                c.user.preferredPaymentMethod = store.paymentMethods.values.firstOrNull { it.userId == c.user.id && !it.discontinued }?.reference
            }
            noContent()
        }
        r.post("psp/mollie/paymentMethod", Access.USER) { c ->
            val back = c.body(MollieNewPaymentMethodRequest::class.java).urlToInitiator
            if (back.isBlank()) throw badInput("urlToInitiator missing", "urlToInitiator")
            val session = store.secret(24)
            store.mollieSessions[session] = c.user.id to back
            c.user.psp = UserAccount.Psp.MOLLIE
            val host = c.header("Host") ?: "127.0.0.1"
            ok(MollieNewPaymentMethodResponse(checkout = "http://$host${BackendServer.BASE}psp/mollie/checkout/$session"))
        }
        r.get("psp/mollie/checkout/{session}", Access.OPEN) { c -> checkoutPage(c.path("session"), null) }
        r.post("psp/mollie/checkout/{session}", Access.OPEN, ::checkout)
    }

    // ---- accounts

    /** Every user has a private account paid by their payment methods; it is made on first need. */
    fun privateAccount(user: UserRec): AccountRec =
        store.accounts.values.firstOrNull { it.ownerUserId == user.id && it.category == store.defaultCategory }
            ?: AccountRec(store.nextId("ba"), store.defaultCategory, user.id, null).also { store.accounts[it.id] = it }

    private fun visibleAccounts(user: UserRec) = store.accounts.values.filter { it.ownerUserId == user.id || it.members.containsKey(user.id) }

    private fun account(id: String, user: UserRec): AccountRec =
        store.accounts[id]?.takeIf { it.ownerUserId == user.id || it.members.containsKey(user.id) }
            ?: throw notFound(ErrorCode.BILLING_ACCOUNT_NOT_FOUND, "billing account $id")

    private fun category(code: String): BillingCategory {
        val c = store.categories.getValue(code)
        return BillingCategory(code = c.code, title = c.title, languageCode = store.msp.languageCode, currency = store.currency,
            allowanceRecurring = c.allowanceRecurring, description = c.description, tsps = c.tsps)
    }

    private fun spent(a: AccountRec, month: YearMonth) = a.transactions
        .filter { YearMonth.from(it.date.atZoneSameInstant(store.msp.zone)) == month && it.total > 0 }.sumOf { it.total }.round2()

    fun view(a: AccountRec, viewer: UserRec): BillingAccount {
        val month = YearMonth.now(store.msp.zone)
        val spent = spent(a, month)
        val owner = a.ownerUserId?.let { store.users[it] }
        val allowanceBalance = a.allowance?.let { (it - spent).round2() }
        return BillingAccount(
            identifier = a.id, category = category(a.category), shared = a.ownerUserId != viewer.id,
            owner = UserBase(firstName = owner?.data?.firstName, lastName = owner?.data?.lastName ?: a.companyName),
            spentCurrentMonth = spent, allowance = a.allowance, allowanceBalance = allowanceBalance, expiryDate = a.expiry,
            ownerAccount = if (a.companyName != null) AccountBase(company = CompanyBase(shortName = a.companyName)) else owner?.let { AccountBase(user = UserBase(it.data.firstName, it.data.lastName)) },
            balance = a.balance?.round2(),
            limitReached = (allowanceBalance != null && allowanceBalance <= 0) || (a.balance != null && a.balance!! <= 0),
            supportedTsps = a.supportedTsps,
        )
    }

    private fun Double.round2() = (this * 100).roundToLong() / 100.0

    private fun spendings(c: Call): Reply {
        val a = account(c.path("identifier"), c.user)
        val paging = c.pageOf(12)
        val months = a.transactions.groupBy { YearMonth.from(it.date.atZoneSameInstant(store.msp.zone)) }.toSortedMap(compareByDescending { it })
        val list = months.map { (month, txs) ->
            val spent = txs.filter { it.total > 0 }.sumOf { it.total }.round2()
            // A voucher (virtual) account's allowance is the credit its vouchers granted up to the period's end.
            val allowance = a.allowance ?: if (store.categories[a.category]?.virtual == true) a.transactions
                .filter { it.total < 0 && YearMonth.from(it.date.atZoneSameInstant(store.msp.zone)) <= month }.sumOf { -it.total }.round2() else null
            Spendings(year = month.year, month = month.monthValue, spent = spent, transactions = txs.sortedByDescending { it.date }.map { transaction(it) },
                allowance = allowance, allowanceBalance = a.allowance?.let { (it - spent).round2() }, limitReached = a.allowance?.let { spent >= it })
        }
        return ok(BillingAccountSpendingsResult(spendings = paging.slice(list), billingAccount = view(a, c.user),
            page = Page(page = paging.page, pageSize = paging.size, totalSize = list.size), expenseReportFormId = a.expenseReportFormId))
    }

    private fun transaction(t: TxRec) = Transaction(
        date = t.date,
        items = t.items.map { (label, amount) -> LabeledPrice(label = label, price = products.price(amount.round2(), false)) },
        total = LabeledMultiPrice(label = "Total", prices = listOf(products.price(t.total.round2(), false))),
        payments = listOf(LabeledPrice(label = t.paidWith, price = products.price(t.total.round2(), false))),
        owner = store.users[t.userId]?.let { UserBase(it.data.firstName, it.data.lastName) },
        type = t.type, tspId = t.tspId, bookingId = t.bookingId,
        document = t.documentRef?.let { ref -> store.files[ref]?.let { Document(fileReference = ref, type = Document.Type.INVOICE, createdAt = t.date, name = it.name) } },
    )

    /** POST billingAccounts with a voucher secret: credit goes to the user's account of the voucher's category. */
    private fun redeem(c: Call): Reply {
        val user = c.user
        val secret = c.body(CreateBillingAccountRequest::class.java).secret?.trim()?.takeIf { it.isNotEmpty() } ?: throw badInput("voucher code missing", "secret")
        val voucher = store.vouchers.values.firstOrNull { it.secret.equals(secret, ignoreCase = true) } ?: throw ApiError(400, ErrorCode.SECRET_INVALID, "unknown voucher code")
        if (voucher.expires?.isBefore(store.now()) == true) throw ApiError(400, ErrorCode.SECRET_EXPIRED, "voucher expired")
        if (voucher.secret in user.redeemedVouchers) throw conflict(ErrorCode.SECRET_ALREADY_REDEEMED, "voucher already redeemed")
        if (voucher.redemptions >= voucher.limit) throw conflict(ErrorCode.SECRET_LIMIT_EXCEEDED, "voucher used up")
        val account = store.accounts.values.firstOrNull { it.ownerUserId == user.id && it.category == voucher.category }
            ?: AccountRec(store.nextId("ba"), voucher.category, user.id, null).also {
                it.balance = 0.0
                it.supportedTsps = store.categories[voucher.category]?.tsps
                store.accounts[it.id] = it
            }
        account.balance = ((account.balance ?: 0.0) + voucher.amount).round2()
        voucher.expires?.let { if (account.expiry == null || account.expiry!!.isBefore(it)) account.expiry = it }
        account.transactions += TxRec(store.now(), user.id, TransactionType.ADJUSTMENT, null, null, listOf("Voucher ${voucher.secret}" to -voucher.amount),
            -voucher.amount, "Voucher", null)
        voucher.redemptions++
        user.redeemedVouchers += voucher.secret
        return ok(view(account, user))
    }

    private fun creditAccounts(user: UserRec, tspId: String, except: String) = store.accounts.values.filter {
        it.id != except && it.ownerUserId == user.id && (it.balance ?: 0.0) > 0 && (it.supportedTsps == null || tspId in it.supportedTsps!!) &&
            (it.expiry?.isAfter(store.now()) != false)
    }

    private fun offer(c: Call): Reply {
        val user = c.user
        val a = account(c.path("identifier"), user)
        val request = c.body(BillingOfferRequest::class.java)
        val sel = products.selection(request.productReference, user)
        val tspId = sel.product.tspId
        if (a.supportedTsps?.contains(tspId) == false) throw ApiError(400, ErrorCode.PRODUCT_NOT_APPLICABLE, "this account does not pay for $tspId")
        val credits = creditAccounts(user, tspId, a.id)
        val credit = request.creditBillingAccountIdentifier?.let { id -> credits.firstOrNull { it.id == id } ?: throw notFound(ErrorCode.BILLING_ACCOUNT_NOT_FOUND, "credit account $id") }
        sel.billingAccountId = a.id
        sel.creditAccountId = credit?.id
        val used = credit?.let { min(it.balance ?: 0.0, sel.price) } ?: 0.0
        val payable = (sel.price - used).round2()
        val needsMethod = requiresPaymentMethod(a) && payable > 0
        val productPrice = sel.product.price ?: products.price(sel.price, false)
        return ok(BillingOfferResponse(offer = BillingOffer(
            productReference = sel.ref, billingAccount = view(a, user),
            costCenterRequired = a.costCenterRequired, costCenters = a.costCenters.filter { it.discontinueDate?.isBefore(store.now()) != true }.ifEmpty { null },
            creditBillingAccountIdentifier = credit?.id, creditBillingAccounts = credits.map { view(it, user) }.ifEmpty { null },
            groups = listOf(LabeledPriceGroup(items = listOf(LabeledPrice(label = sel.product.name ?: "Product", price = productPrice)),
                afterItems = if (used > 0) LabeledPrice(label = "Credit", price = products.price(-used.round2(), false)) else null)),
            paymentMethods = if (needsMethod) methods(user).paymentMethods else null,
            preferredPaymentMethodReference = if (needsMethod) user.preferredPaymentMethod else null,
            priceToPay = products.price(payable, productPrice.isEstimated),
        )))
    }

    private fun requiresPaymentMethod(a: AccountRec) = a.companyName == null && store.categories[a.category]?.virtual != true && a.balance == null

    /** How a booking of [sel] will be paid; refuses what cannot pay for it. */
    fun payment(user: UserRec, sel: SelectionRec, paymentMethodRef: String?, costCenterId: String?): Payment {
        val a = sel.billingAccountId?.let { account(it, user) } ?: privateAccount(user)
        if (a.members[user.id] == false) throw conflict(ErrorCode.STATE_PRECONDITION_UNFULFILLED, "confirm the shared account first")
        if (a.supportedTsps?.contains(sel.product.tspId) == false) throw ApiError(400, ErrorCode.PRODUCT_NOT_APPLICABLE, "this account does not pay for ${sel.product.tspId}")
        val costCenter = if (a.costCenterRequired || costCenterId != null) {
            val id = costCenterId ?: throw ApiError(400, ErrorCode.COST_CENTER_NOT_FOUND, "this account needs a cost centre")
            a.costCenters.firstOrNull { it.id == id && it.discontinueDate?.isBefore(store.now()) != true } ?: throw notFound(ErrorCode.COST_CENTER_NOT_FOUND, "cost centre $id")
        } else null
        val credit = sel.creditAccountId?.let { store.accounts[it] }
        val covered = credit?.let { min(it.balance ?: 0.0, sel.price) } ?: 0.0
        if (a.balance != null && a.balance!! < sel.price) throw ApiError(402, ErrorCode.INSUFFICIENT_FUNDS, "the account's balance is too low")
        a.allowance?.let { allowance ->
            if (spent(a, YearMonth.now(store.msp.zone)) + sel.price - covered > allowance) throw ApiError(402, ErrorCode.INSUFFICIENT_FUNDS, "the monthly allowance is used up")
        }
        val method = if (requiresPaymentMethod(a) && sel.price - covered > 0) {
            val ref = paymentMethodRef ?: user.preferredPaymentMethod ?: store.paymentMethods.values.firstOrNull { it.userId == user.id && !it.discontinued }?.reference
                ?: throw ApiError(402, ErrorCode.NO_PAYMENT_METHODS_FOUND, "add a payment method first")
            method(ref, user).reference
        } else null
        return Payment(a.id, credit?.id, method, costCenter)
    }

    /** Books what a booking cost: credit first, then its billing account; makes the invoice. */
    fun charge(b: BookingRec, amount: Double, items: List<Pair<String, Double>>, now: OffsetDateTime = store.now()) {
        if (b.charged) return
        var rest = amount.round2()
        val paid = ArrayList<String>()
        val payments = ArrayList<Pair<String, Double>>()
        b.creditAccountId?.let { store.accounts[it] }?.let { credit ->
            val use = min(credit.balance ?: 0.0, rest).round2()
            if (use > 0) {
                credit.balance = ((credit.balance ?: 0.0) - use).round2()
                credit.transactions += TxRec(now, b.userId, TransactionType.BOOKING, b.tspId, b.id, listOf((b.product.name ?: "Booking") to use), use, "Credit", null)
                rest = (rest - use).round2()
                paid += "credit ${money(use)}"
                payments += "Credit" to use
            }
        }
        val account = b.billingAccountId?.let { store.accounts[it] }
        val paidWith = b.paymentMethodRef?.let { store.paymentMethods[it] }?.let { describe(it) } ?: account?.companyName ?: "Account"
        account?.let { a ->
            if (a.balance != null) a.balance = (a.balance!! - rest).round2()
        }
        b.price = amount.round2()
        b.charged = true
        val doc = invoice(b, items, paid + "$paidWith ${money(rest)}", now)
        b.documents += doc
        account?.transactions?.add(TxRec(now, b.userId, TransactionType.BOOKING, b.tspId, b.id, items, rest, paidWith, doc.fileReference))
        payments += paidWith to rest
        b.effectiveCosts = EffectiveCostsDetails(
            items = items.map { (label, sum) -> LabeledPrice(label = label, price = products.price(sum.round2(), false)) },
            total = LabeledMultiPrice(label = "Total", prices = listOf(products.price(b.price, false))),
            payments = payments.map { (label, sum) -> LabeledPayment(label = label, price = products.price(sum, false), date = now) },
        )
    }

    /** Gives back what a cancelled booking was charged, with a credit note. */
    fun refund(b: BookingRec) {
        val now = store.now()
        for (a in store.accounts.values) {
            val charged = a.transactions.filter { it.bookingId == b.id && it.type == TransactionType.BOOKING }.sumOf { it.total }
            if (charged == 0.0) continue
            if (a.balance != null) a.balance = (a.balance!! + charged).round2()
            a.transactions += TxRec(now, b.userId, TransactionType.ADJUSTMENT, b.tspId, b.id, listOf("Cancelled: ${b.product.name}" to -charged), -charged, "Refund", null)
        }
        val note = Pdf.of(listOf("Credit note", "Booking ${b.id}: ${b.product.name}", "Refunded: ${money(b.price)} ${store.currency.code}"))
        val ref = store.nextId("doc")
        store.files[ref] = FileRec(ref, "application/pdf", "credit-note-${b.id}.pdf", note)
        b.documents += Document(fileReference = ref, type = Document.Type.CREDIT_NOTE, createdAt = now, name = "credit-note-${b.id}.pdf")
    }

    fun paymentSummary(b: BookingRec): List<PaymentMethodInfo> = listOfNotNull(
        b.creditAccountId?.let { store.accounts[it] }?.let { a ->
            PaymentMethodInfo(type = PaymentMethodInfoType.CREDIT_ACCOUNT, creditAccountDetails = PaymentMethodInfoCreditAccountDetails(
                name = store.categories[a.category]?.title, billingCategoryCode = a.category))
        },
        b.paymentMethodRef?.let { store.paymentMethods[it] }?.let { pm ->
            val view = method(pm)
            PaymentMethodInfo(type = PaymentMethodInfoType.valueOf(pm.type.name), bankDetails = view.bankDetails, cardDetails = view.cardDetails, payPalDetails = view.payPalDetails)
        } ?: b.billingAccountId?.let { store.accounts[it] }?.takeIf { it.companyName != null }?.let {
            PaymentMethodInfo(type = PaymentMethodInfoType.INVOICE)
        },
    )

    // ---- payment methods

    private fun describe(pm: PmRec) = when (pm.type) {
        PaymentMethod.Type.CARD -> "${pm.brand?.name ?: "Card"} *${pm.last4}"
        PaymentMethod.Type.BANK -> "IBAN *${pm.iban?.takeLast(4)}"
        PaymentMethod.Type.PAYPAL -> "PayPal ${pm.payPalEmail}"
        else -> pm.type.name
    }

    private fun method(pm: PmRec) = PaymentMethod(
        reference = pm.reference, type = pm.type,
        cardDetails = if (pm.type == PaymentMethod.Type.CARD) PaymentMethodCardDetails(last4 = pm.last4!!, brand = pm.brand ?: PaymentMethodCardDetails.Brand.UNKNOWN, holder = pm.holder, expiry = pm.expiry) else null,
        bankDetails = if (pm.type == PaymentMethod.Type.BANK) PaymentMethodBankDetails(holder = pm.holder ?: "", iban = pm.iban!!, bic = pm.bic, bank = pm.bank) else null,
        payPalDetails = if (pm.type == PaymentMethod.Type.PAYPAL) PaymentMethodPayPalDetails(email = pm.payPalEmail!!) else null,
    )

    private fun method(ref: String, user: UserRec): PmRec =
        store.paymentMethods[ref]?.takeIf { it.userId == user.id && !it.discontinued } ?: throw notFound(ErrorCode.PAYMENT_METHOD_NOT_FOUND, "payment method $ref")

    private fun methods(user: UserRec) = PaymentMethodsResult(
        paymentMethods = store.paymentMethods.values.filter { it.userId == user.id && !it.discontinued }.map { method(it) },
        preferredPaymentMethodReference = user.preferredPaymentMethod,
    )

    private fun html(status: Int, body: String) = Reply.Raw(status, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Add a card</title></head><body>$body</body></html>".toByteArray())

    private fun checkoutPage(session: String, error: String?): Reply {
        if (!store.mollieSessions.containsKey(session)) return html(410, "<p>This checkout has ended.</p>")
        return html(if (error == null) 200 else 400, """
            <h1>Add a card</h1>${error?.let { "<p style=\"color:#B71C1C\">$it</p>" } ?: ""}
            <form method="post">
            <p><label>Card holder <input name="holder" required></label></p>
            <p><label>Card number <input name="number" inputmode="numeric" required></label></p>
            <p><label>Expiry (MM/YY) <input name="expiry" required></label></p>
            <p><button type="submit">Add card</button></p>
            </form>""".trimIndent())
    }

    private fun checkout(c: Call): Reply {
        val session = c.path("session")
        val (userId, back) = store.mollieSessions[session] ?: return html(410, "<p>This checkout has ended.</p>")
        val form = c.form()
        val number = form["number"].orEmpty().filter { it.isDigit() }
        val expiry = form["expiry"].orEmpty().trim()
        val holder = form["holder"].orEmpty().trim()
        if (holder.isEmpty()) return checkoutPage(session, "Enter the card holder.")
        if (number.length !in 12..19 || !luhn(number)) return checkoutPage(session, "This card number is not valid.")
        val m = Regex("^(0[1-9]|1[0-2])/(\\d{2})$").find(expiry) ?: return checkoutPage(session, "Enter the expiry as MM/YY.")
        val expires = YearMonth.of(2000 + m.groupValues[2].toInt(), m.groupValues[1].toInt())
        if (expires.isBefore(YearMonth.now(store.msp.zone))) return checkoutPage(session, "This card has expired.")
        val brand = when (number[0]) {
            '4' -> PaymentMethodCardDetails.Brand.VISA
            '5', '2' -> PaymentMethodCardDetails.Brand.MASTERCARD
            '3' -> PaymentMethodCardDetails.Brand.AMEX
            else -> PaymentMethodCardDetails.Brand.UNKNOWN
        }
        val pm = PmRec(store.nextId("pm"), userId, PaymentMethod.Type.CARD, brand, number.takeLast(4), holder, expires.toString().replace("-", ""), null, null, null, null)
        store.paymentMethods[pm.reference] = pm
        store.users[userId]?.let { if (it.preferredPaymentMethod == null) it.preferredPaymentMethod = pm.reference }
        store.mollieSessions.remove(session)
        return Reply.Raw(302, "text/plain", ByteArray(0), mapOf("Location" to back))
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, ch ->
        val d = ch - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    // ---- invoices

    private fun money(amount: Double) = String.format(Locale.ROOT, "%.2f", amount)

    private fun invoice(b: BookingRec, items: List<Pair<String, Double>>, paid: List<String>, at: OffsetDateTime): Document {
        val user = store.users[b.userId]
        val lines = listOf("Invoice ${b.id}", store.msp.title, "", "Customer: ${user?.data?.firstName.orEmpty()} ${user?.data?.lastName.orEmpty()} <${user?.email}>",
            "Provider: ${store.tsps[b.tspId]?.title ?: b.tspId}", "Product: ${b.product.name}", "") +
            items.map { (label, amount) -> String.format(Locale.ROOT, "%-40s %10.2f %s", label, amount, store.currency.code) } +
            listOf("", "Total: ${money(b.price)} ${store.currency.code}", "Paid with: ${paid.joinToString(", ")}", "Date: $at")
        val ref = store.nextId("doc")
        store.files[ref] = FileRec(ref, "application/pdf", "invoice-${b.id}.pdf", Pdf.of(lines))
        return Document(fileReference = ref, type = Document.Type.INVOICE, createdAt = at, name = "invoice-${b.id}.pdf")
    }
}

/** A one-page PDF with the given lines in Helvetica (invoices, credit notes, privacy policies). */
object Pdf {
    fun of(lines: List<String>): ByteArray {
        val text = lines.joinToString(" T* ") { line ->
            "(" + line.map { if (it.code in 32..126) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj"
        }
        val stream = "BT /F1 11 Tf 14 TL 50 790 Td $text ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = ByteArrayOutputStream()
        fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val at = out.size()
            write("${i + 1} 0 obj\n$body\nendobj\n")
            at
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }
}
