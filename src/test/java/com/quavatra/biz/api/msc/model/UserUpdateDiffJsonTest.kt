/*
 * Builds diffs between a changed and a reference UserUpdate and checks the JSON the API client's
 * Moshi writes for them. Equal values give an empty object, and changed top-level or nested fields
 * appear. Cleared fields appear as null, and with no reference every non-null field appears.
 */
package com.quavatra.biz.api.msc.model

import api.msc.client.AppStateProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

/** The profile's PATCH body (UserUpdater's UserUpdateDiff) as the API client's Moshi (AppStateProvider) writes it. */
class UserUpdateDiffJsonTest {
    /**
     * The adapter comes from AppStateProvider's builder, so its configured adapters apply, such as
     * the one writing LocalDate as 1990-04-12.
     */
    private val adapter = AppStateProvider.state.build().adapter(UserUpdateDiff::class.java)
    private val before = UserUpdate(
        firstName = "Alex", lastName = "Berger", phoneNumber = "+436601234567", dateOfBirth = LocalDate.of(1990, 4, 12),
        billingInfo = UserBillingInfo(firstName = "Alex", company = "Moves", address = UserAddress(city = "Wien", postalCode = "1010")),
    )

    @Test
    fun onlyChangedFieldsGoOutAndAClearedOneAsNull() {
        assertEquals("{}", adapter.toJson(UserUpdateDiff(before, before)))
        // Inside billingInfo only changed members go out. The company and both address members
        // changed and appear, while the unchanged first name is dropped.
        assertEquals(
            """{"lastName":"Berger-Huber","billingInfo":{"company":"Moves GmbH","address":{"city":"Graz","postalCode":"8010"}},"phoneNumber":null}""",
            adapter.toJson(UserUpdateDiff(
                before.copy(lastName = "Berger-Huber", phoneNumber = null,
                    billingInfo = before.billingInfo!!.copy(company = "Moves GmbH", address = UserAddress(city = "Graz", postalCode = "8010"))),
                before,
            )),
        )
        // Clearing a whole nested object writes it as null rather than leaving it out.
        assertEquals("""{"billingInfo":null}""", adapter.toJson(UserUpdateDiff(before.copy(billingInfo = null), before)))
    }

    @Test
    fun withoutAReferenceEverySetFieldGoesOut() {
        // The expected string fixes a key order that differs from the argument order used to build
        // before, so a change in the diff's field order breaks the test.
        assertEquals(
            """{"firstName":"Alex","lastName":"Berger","billingInfo":{"firstName":"Alex","company":"Moves","address":{"city":"Wien","postalCode":"1010"}},"dateOfBirth":"1990-04-12","phoneNumber":"+436601234567"}""",
            adapter.toJson(UserUpdateDiff(before, null)),
        )
    }
}
