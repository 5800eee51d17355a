package app.media

import android.app.Application
import api.msc.client.MscApiClient
import app.account2.UserRepository
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.msc.service.UserApi
import app.net.pinning.PinnedClientFactory
import app.ui.model.FeedbackSubmissionFile
import attachments.AttachmentType
import kotlinx.coroutines.runBlocking
import metamodel.MetamodelRepository
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/**
 * Job 11.4: submit an expense with its receipt, as the expense screen does it: the report form id from the
 * activity's extra in `note`, the typed note and the attached file in the view state, then SubmitExpenseAction
 * (ExpenseSubmissionViewModel, DI case 43, on UserRepository, case 33, with case 8's HTTP client).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExpenseSubmissionTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val httpClient = PinnedClientFactory.buildClient(application.cacheDir, emptyList())
    private val client = MscApiClient(schema.webservice.bizURL, httpClient)
    private val prefs = DatabaseModule.provideGuestModePrefs(application)
    private val auth = AuthRepositoryImpl(schema.users, schema, prefs)
    private val database = DatabaseModule.provideDatabase(application)
    private val userApi = client.createService(UserApi::class.java) as UserApi
    private val users = UserRepository(
        userApi, AuthGateway(auth), MetamodelRepository(userApi, errorHandlerOn(client), AuthGateway(auth), database),
        errorHandlerOn(client), database, httpClient, schema, prefs
    )
    private val viewModel = ExpenseSubmissionViewModel(users)

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    @Test
    fun noteAndReceiptAreSentUnderTheReportForm() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        val receipt = byteArrayOf(1, 2, 3, 4)
        viewModel.note = "expense-report"
        viewModel.viewStateFlow.value = viewModel.viewState.copy(noteInput = "Taxi to the client")
        viewModel.attachFile(FeedbackSubmissionFile("receipt.jpg", 4, "4 B", receipt, AttachmentType.IMAGE, false))

        SubmitExpenseAction(viewModel)(this)
        assertTrue(viewModel.viewState.submissionSuccess)
        val (form, fields) = backend.store.feedback.single()
        assertEquals("expense-report:u-alex", form)
        assertEquals("Taxi to the client", fields["note"])
        assertArrayEquals(receipt, backend.store.files.getValue(fields.getValue("receipt.jpg")).bytes)
    }
}
