package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.auth7.AuthRepositoryImpl
import app.booking4.BookingDetailViewModel
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.ui.binding2.ActionListBinding
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.BookingDetailPaymentView
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * Job 8.12: a charged booking's payment card (the booking detail's view model 11 and its BookingDetailPaymentView; the
 * host, the legacy booking detail, is off the spine) opens the price breakdown: its button posts EffectiveCostsRequest,
 * which the navigator answers with the payment detail, listing the booking's cost lines, total and payments.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PaymentDetailTest {
    @Test
    fun thePaymentCardOpensTheBreakdown() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Alex's van rental, ended and charged to the company account.
            val van = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-van-1" }
            val detail = ServiceFactory(component, ProviderBindings(component, null), 11).get() as BookingDetailViewModel
            detail.loadBooking(van.id, true)
            idleUntil { detail.pickupState.value?.effectiveCosts != null }

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val card = BookingDetailPaymentView(host, null).apply { setData(detail.pickupState.value) }
            viewTree(card.binding.actionButton).filterIsInstance<Button>().single().performClick()
            NavigationDispatcher(host).navigate(detail.navigationEvents.value!!.value)
            val screen = Robolectric.buildActivity(PaymentDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val binding = screen.binding as ActionListBinding
            idleUntil { binding.firstList.childCount > 0 && binding.secondList.childCount > 0 }

            // The cost line, the total and the payment with the company account.
            val texts = viewTree(binding.root).filterIsInstance<TextView>().map { it.text.toString() }
            assertTrue(texts.toString(), texts.containsAll(listOf("Van", "Total", "City Works Ltd")))
        } finally {
            backend.stop()
        }
    }
}
