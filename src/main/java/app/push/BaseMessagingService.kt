package app.push

import app.billing.result.BookingProvider
import app.di2.ComponentWrapper
import com.google.firebase.messaging.FirebaseMessagingService
import com.quavatra.android.fluidhub.push.FluidGoFirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt's base of the push messaging service (what @AndroidEntryPoint generates for
 * FluidGoFirebaseMessagingService): the service's component comes from the application component,
 * and the service's fields are filled from it before its onCreate runs.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ServiceComponentManager(this) }

    private var injected = false

    final override fun componentManager(): ServiceComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        inject()
        super.onCreate()
    }

    private fun inject() {
        if (!injected) {
            injected = true
            val service = this as FluidGoFirebaseMessagingService
            val appComponent = ((generatedComponent() as PushComponent) as ComponentWrapper).component
            service.notificationRouter = appComponent.pushIntentFactoryProvider.get() as PushIntentFactory
            service.pushHandler = appComponent.bookingProvider.get() as BookingProvider
        }
    }
}
