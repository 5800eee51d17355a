/*
 * Shows details for one Tsp passed in the launching intent, and finishes without content when it
 * can't be read. Hilt setup is done by hand here. An init listener injects members once a context
 * exists, getComponentManager builds a single ActivityComponentManager under componentLock, and
 * the overridden factory sends viewModels() through Hilt. createWithExtrasHolder has to run first
 * in onCreate so the saved-state holder has its creation extras before the view model is used, for
 * example by openLink; onDestroy clears the holder.
 */
package com.quavatra.android.fluidhub.ui.feature.account.about.tsp

import app.context.ContextAvailableInjector
import ui.about.tsp.CalroRenViewModel
import ui.about.tsp.TspDetailsContent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavatra.biz.api.msc.model.Tsp
import dagger.hilt.internal.GeneratedComponentManager
import extensions.resolveAs
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ExtrasHolder
import app.theme4.ThemedActivity
import app.ui.event.UrlDestination
import viewmodel.ViewModelBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as SituationUiKt

class CalroRenActivity : ThemedActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var contextHolder: ExtrasHolder? = null

    /**
     * Volatile so the lock-free first read in getComponentManager sees a completely published
     * manager.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock: Any = Any()

    @JvmField
    var injected = false

    init {
        // Injects the activity's members once its context is available
        addOnContextAvailableListener(ContextAvailableInjector(this, 10))
    }

    val viewModel by viewModels<CalroRenViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    fun getComponentManager(): ActivityComponentManager = componentManager
        ?: run {
            // Rechecked inside the lock, so racing callers still share one manager.
            val manager = synchronized(componentLock) {
                componentManager
                    ?: ActivityComponentManager(this).also {
                        componentManager = it
                    }
            }
            manager
        }

    // Runs super.onCreate and hands the creation extras to the holder when it needs them
    fun createWithExtrasHolder(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            contextHolder = holder
            // Extras are handed over only while the holder reports itself invalid.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = SituationUiKt.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        createWithExtrasHolder(savedInstanceState)

        // A missing bundle, a missing extra_tsp key or a null from resolveAs all leave tsp null
        // and end in finish.
        val tsp = intent.extras?.let {
            it.get("extra_tsp")?.resolveAs<Tsp>()
        }

        if (tsp != null) {
            setContent {
                TspDetailsContent(activity = this, tsp = tsp)
            }
        } else {
            finish()
        }
    }

    /** Opens [link] (one of the provider's web pages) in the app's web view, as the app's own about page does. */
    fun openLink(link: String) = viewModel.postNavigation(UrlDestination(url = link))

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application isn't a Hilt-generated component, so nothing is cleared in
        // that case.
        contextHolder?.clear()
    }
}
