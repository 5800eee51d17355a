package com.quavatra.android.fluidgo.moves

import app.auth.di.AuthModule
import app.base2.BaseApplication
import app.di2.AppComponent
import app.net.di.NetworkModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import entry.InjectorEntry

/**
 * Hilt's base of the application (what @HiltAndroidApp generates): it creates the application
 * component on first use, and has it fill the application's injected fields before
 * BaseApplication.onCreate reads them.
 */
abstract class Hilt_Application : BaseApplication(), GeneratedComponentManagerHolder {

    private var injected = false

    private val componentManager = ApplicationComponentManager(
        ComponentSupplier {
            AppComponent(AuthModule(), ApplicationContextModule(this@Hilt_Application), NetworkModule())
        }
    )

    final override fun componentManager(): ApplicationComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    protected fun hiltInternalInject() {
        if (!injected) {
            injected = true
            (generatedComponent() as InjectorEntry).injectApplication(this as Application)
        }
    }
}
