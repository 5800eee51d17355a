/*
 * Writes a solid blue 320×240 PNG to a temporary file and hands it to StartDriver as the image to
 * pick. The test then sets up Device, signs in and plays the tap script through the expense form.
 * Afterwards it reads the backend's feedback store: there must be exactly one submission, with the
 * account's form id and the typed note. One field of that submission must be the key of a
 * non-empty file in the backend's file store.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense

import android.graphics.Bitmap
import android.graphics.Color
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.Device
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * An expense is submitted by taps: its note, a receipt picked in the device's photo picker (the start's
 * `--pick`) and cropped on the photo screen, then "Submit".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ExpenseByTapsTest {
    @Test
    fun anExpenseWithAPickedReceiptIsSubmitted() {
        // The PNG is written before the driver is created, because the driver is given this file.
        // deleteOnExit removes it when the JVM exits.
        val receipt = File.createTempFile("receipt", ".png").apply {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            deleteOnExit()
        }
        val backend = BackendServer.start()
        val driver = StartDriver(pick = receipt)
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // "wait:file (" waits for the start of the attached-file label, which PhotoTest shows
            // to be "file (<size>)". The Submit tap therefore only happens once the cropped
            // receipt is attached.
            listOf("wait:Where to?", "tap:Profile", "idle:2500", "tap:Billing", "idle:2500", "wait:Submit an expense", "tap:Submit an expense", "type:Note=Parking at the airport", "tap:Choose file", "idle:1500",
                "tapid:takePhotoImageButton", "wait:file (", "tap:Submit", "idle:1500").forEach { driver.perform(it) }

            // Sent under the account's expense form.
            val (form, fields) = backend.store.feedback.single()
            // single() above throws if the store holds no submission or more than one. The form id
            // includes the account id "u-alex".
            assertEquals("expense-report:u-alex", form)
            assertEquals("Parking at the airport", fields["note"])
            // The cropped receipt is stored as a file of the form.
            assertTrue(fields.toString(), fields.values.any { backend.store.files[it]?.bytes?.isNotEmpty() == true })
        } finally {
            // Runs even when a step or an assertion throws.
            driver.close()
            backend.stop()
        }
    }
}
