/*
 * Hosts the GalsaLia Compose screen for one community id read from the launching intent, and
 * finishes at once when the id is missing. It injects members from an init listener, builds one
 * ActivityComponentManager lazily under componentLock, and wraps the default view model factory
 * with Hilt's. createWithExtrasHolder passes creation extras to the saved-state holder, and
 * onCreate calls it before anything else; onDestroy clears that holder.
 */
package com.quavatra.android.fluidhub.ui.galsalia

import app.base.ActivityInjector
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as ExtrasHolder
import app.theme5.ButtonStyle
import app.theme4.ThemedActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as SituationUiKt

class GalsaLiaHostActivity : ThemedActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var contextHolder: ExtrasHolder? = null

    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager.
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
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    fun getComponentManager(): ActivityComponentManager = componentManager
        ?: run {
            // If two threads pass the null check together, the lock and recheck let only the first
            // one create the manager.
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

        // Get communityId from intent
        val communityId = intent.extras?.getString("extra_community_id")
        // The return keeps setContent from running after finish, since finish alone doesn't stop
        // onCreate.
        if (communityId == null) {
            finish()
            return
        }

        setContent {
            GalsaLiaContent(communityId, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when the application isn't a Hilt-generated component.
        contextHolder?.clear()
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT
}
