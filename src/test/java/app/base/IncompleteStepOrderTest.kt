/*
 * Builds a StepViewModel from the test app's component, feeds it lists of server hint keys and
 * reads which step it picks from its UI state. Each assertion mixes hints of different kinds and
 * puts the one expected to win at varying places in the list. This shows that the kind of hint
 * decides the step, not the hint's position.
 */
package app.base

import android.app.Application
import android.os.Looper
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.billing.result.MetamodelProvider
import app.di2.AppComponent
import app.favorites.MspCache
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppUnderTest

/**
 * Which step the incomplete-profile screen opens for the server's hints (StepViewModel.updateStep): consents,
 * then profile fields, phone, driving licence, a provider's connection, else sign-out; the first that matches wins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IncompleteStepOrderTest {
    private val app = AppUnderTest()
    private val component = app.component
    private val steps = StepViewModel(
        component.sessionStateManagerProvider.get() as SessionStateManager, component.metamodelProvider.get() as MetamodelProvider,
        AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager, component.mspCacheProvider.get() as MspCache,
    )

    @After
    fun stop() = app.stop()

    /**
     * Each key is wrapped as an ErrorHint. The main looper is drained because the new state is
     * read only after it has run. The !! calls make the test fail at once if no state or step type
     * was produced.
     */
    private fun stepFor(vararg keys: String): Any {
        steps.updateStep(keys.map { ErrorHint(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return steps.uiState.value!!.stepType!!
    }

    @Test
    fun theFirstMatchingKindOfHintDecidesTheStep() {
        // The consents key comes last, yet it beats the licence and phone hints and yields
        // profileOption.
        assertSame(AccountOption.profileOption, stepFor("drivingLicense.validation.state", "phoneNumberUnverified", "consents.termsOfService"))
        // A billing address key beats the licence hint and selects payment.
        assertSame(AccountOption.paymentOption, stepFor("drivingLicense.validation.state", "billingInfo.address.city"))
        // An unverified phone beats the licence hint.
        assertSame(AccountOption.smsOption, stepFor("drivingLicense.validation.state", "phoneNumberUnverified"))
        // The profile-id key with a licence hint gives the help step.
        assertSame(AccountOption.helpOption, stepFor("userProfileId:standard", "drivingLicense.validation.state"))
        // A provider id with a REJECTED connection gives an error option whose message is the id
        // after the "tspId:" prefix, here "tsp-bikes".
        assertEquals("tsp-bikes", (stepFor("tspId:tsp-bikes", "connection:state:REJECTED") as ErrorMessageOption).message)
        // A provider id with no connection state matches nothing above and falls through to
        // sign-out.
        assertSame(LogoutOption.logoutOption, stepFor("tspId:tsp-bikes"))
    }
}
