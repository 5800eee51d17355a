package app.account.edit

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.ui2.DatePickerOpener
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowAlertDialog
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * Pick a date or a country: the profile form's date and country fields (EditAccountActivity; the date
 * field's opener as the form builds it, the country field by a tap from the start) open their picker through the view model's navigation event (DatePickerRequest,
 * CountryPickerRequest) and the activity's navigator; what is picked there becomes the field's value.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PickerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(app)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)

    @After
    fun stop() {
        // The picker's last click leaves compose work queued on the main thread's dispatcher, which outlives the test:
        // run it, or the next activity's effects on that thread never start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }

    /** Alex's profile form, loaded. */
    private fun form(): Pair<EditAccountActivity, ProfileViewModel> {
        runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
        val activity = Robolectric.buildActivity(EditAccountActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[ProfileViewModel::class.java]
        idleUntil { viewModel.metaModel.value != null && viewModel.userData.value != null }
        return activity to viewModel
    }

    private fun ProfileViewModel.field(name: String) = metaModel.value!!.fields.first { it.fieldName == name }

    @Test
    fun theFieldsDateIsOfferedAndThePickedOneIsTaken() {
        val (_, viewModel) = form()
        val field = viewModel.field("drivingLicense.expiryDate")
        val date = viewModel.getUser().drivingLicense?.expiryDate
        DatePickerOpener(viewModel::showDatePicker, date, true, date != null, null) { viewModel.updateField(field, it) }()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as DatePickerDialog
        assertEquals(LocalDate.of(2031, 5, 31), dialog.datePicker.let { LocalDate.of(it.year, it.month + 1, it.dayOfMonth) })

        dialog.updateDate(2033, 5, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { viewModel.getUser().drivingLicense?.expiryDate != date }
        assertEquals(LocalDate.of(2033, 6, 15), viewModel.getUser().drivingLicense?.expiryDate)
    }

    /** From the start: a tap on Edit profile's licence country opens the country picker, and the country chosen there is the field's. */
    @Test
    fun theCountryChosenIsTheFieldsCode() {
        runBlocking { AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app)).signInWithEmail("alex@example.org", "moves-pass-1") }
        val driver = StartDriver()
        try {
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle", "wait:Edit profile", "tap:Edit profile", "idle:1500", "wait:Austria",
                "tapat:200,617", "idle", "type:Search=German", "idle", "tap:Germany", "idle:1000").forEach { driver.perform(it) }
            val viewModel = ViewModelProvider(driver.current as EditAccountActivity)[ProfileViewModel::class.java]
            assertEquals("DE", viewModel.getUser().drivingLicense?.country)
            assertTrue("Germany" in driver.texts())
        } finally {
            driver.close()
        }
    }
}
