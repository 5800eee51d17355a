package app.base

import android.app.Application
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.account2.UserRepository
import app.auth7.AuthRepositoryImpl
import app.billing.result.MetamodelProvider
import app.consents.ui.IncompleteConsentsViewModel
import app.di2.AppComponent
import app.favorites.MspCache
import app.billing.result.UserProvider
import com.quavatra.android.fluidhub.data.error.ErrorHintParser
import kotlinx.coroutines.runBlocking
import metamodel.IMetamodelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppUnderTest
import testsupport.idleUntil

/**
 * Job 4.3: an account that signs in without the consents the server asks for (MainViewModel's getUser check) completes
 * them in ProfileDataIncompleteActivity's steps: the step view model (view model 83) opens the consents step, the
 * consents view model (53) takes both switches and sends them, as the consents step's submit does, and no hint is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDataIncompleteTest {
    private val app = AppUnderTest()
    private val component = app.component
    private val backend = app.backend
    private val metamodels = component.metamodelProvider.get() as MetamodelProvider
    private val sessions = component.sessionStateManagerProvider.get() as SessionStateManager
    private val accounts = AppComponent.accountSessionManagerProviderOf(component).get() as AccountSessionManager
    private val msp = component.mspCacheProvider.get() as MspCache

    @After
    fun stop() = app.stop()

    @Test
    fun consentsStepSendsBothConsentsAndLeavesNoHint() {
        // Behind the e-mail confirmation (job 2.8): the account is confirmed, its profile still incomplete.
        backend.store.users.getValue("u-sam").emailConfirmed = true
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("sam@example.org", "moves-pass-3") }
        val (complete, hints) = runBlocking { metamodels.validateUserData("getUser", null) }
        assertEquals(false, complete)

        val steps = StepViewModel(sessions, metamodels, accounts, msp)
        steps.loadStep(ErrorHintParser.findUserProfileId(hints) ?: IMetamodelProvider.DEFAULT.id, hints)
        idleUntil { steps.uiState.value != null }
        val step = steps.uiState.value!!
        assertEquals(Triple(AccountOption.profileOption, 1, 2), Triple(step.stepType, step.stepCurrent, step.stepsTotal))

        val consents = IncompleteConsentsViewModel(msp, component.userProvider.get() as UserProvider, sessions, accounts)
        consents.applyHints(step.remainingHints)
        idleUntil { consents.loadingLiveData.value == false }
        consents.onTosSwitchValueChanged(true)
        consents.onPrivacyPolicyValueChanged(true)
        idleUntil { consents.userConsents.termsOfService == true && consents.userConsents.privacyPolicy == true }
        assertTrue(runBlocking { (consents.userProvider as UserRepository).applyConsents(consents.userConsents) })
        steps.updateStep(step.remainingHints.filter { !it.key.contains("consents") })
        idleUntil { steps.uiState.value != step }

        assertEquals(listOf("userProfileId:standard"), steps.uiState.value!!.remainingHints.map { it.key })
        assertEquals(true to emptyList<Any>(), runBlocking { metamodels.validateUserData("getUser", null) })
    }
}
