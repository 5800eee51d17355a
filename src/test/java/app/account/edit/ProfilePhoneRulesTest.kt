/*
 * Checks Field.isValidPhoneIfPresent and PhoneNumberFormatter directly, with a formatter built on
 * the Robolectric application and no server. One test pairs a required field with an optional one
 * over null, empty, a full international number and a too-short one. The other checks splitting
 * and formatting a number in international form, and both directions of the lookup between region
 * and dial code.
 */
package app.account.edit

import android.app.Application
import app.account2.PhoneNumberFormatter
import com.quavatra.biz.api.msc.model.Field
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile form's phone rules (EditAccountViewModel's check before saving: Field.isValidPhoneIfPresent over the
 * app's PhoneNumberFormatter) and the number split the phone field shows (dial code, national part).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfilePhoneRulesTest {
    private val phones = PhoneNumberFormatter(RuntimeEnvironment.getApplication())

    @Test
    fun aRequiredPhoneMustBeValidAnOptionalOneMayBeEmpty() {
        // Only the required flag differs between the two fields; the field names play no part in
        // the outcomes checked here.
        val required = Field("phoneNumber", required = true)
        val optional = Field("billingInfo.phoneNumber", required = false)
        assertFalse(required.isValidPhoneIfPresent(null, phones))
        assertFalse(required.isValidPhoneIfPresent("", phones))
        assertTrue(required.isValidPhoneIfPresent("+436601234567", phones))
        assertTrue(optional.isValidPhoneIfPresent(null, phones))
        assertTrue(optional.isValidPhoneIfPresent("", phones))
        // An optional field may be empty, but a value it does hold must still be a valid number,
        // and this short one is not.
        assertFalse(optional.isValidPhoneIfPresent("+4366012", phones))
    }

    @Test
    fun aNumberSplitsIntoDialCodeAndNationalPart() {
        assertEquals("+43" to "6601234567", phones.splitNumber("+436601234567"))
        assertEquals("+43 660 1234567", phones.formatNumber("+436601234567"))
        // A number in national form, with no leading plus and dial code, cannot be split and gives
        // null.
        assertEquals(null, phones.splitNumber("06601234567"))
        // An unusable dial code still maps to region "at", and region "de" maps to "+49".
        assertEquals("at" to "+49", phones.regionForDialCode("x") to phones.dialCodeForRegion("de"))
    }
}
