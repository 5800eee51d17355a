/*
 * Shows an XML layout and installs the splash screen in initViews. The VerifyViewModel delegate is
 * queued in deferredViewModels with a callback that builds a DeeplinkStateObserver for this
 * activity and applies it to the view model. The base class gets that same view model through
 * config, so the observer is attached once the base class runs the deferred initialization.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.firebase

import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.auth5.EmailActionHandler
import app.auth.verify.VerifyViewModel
import app.auth.verify.DeeplinkStateObserver
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class FirebaseDeeplinkHandlerActivity : BaseScreenActivity(5) {

    private val viewModel by viewModels<VerifyViewModel>().also {
        deferredViewModels.add(DeferredViewModelInitialization(it) { verifyViewModel ->
            DeeplinkStateObserver(this, 0)(verifyViewModel)
        })
    }
    lateinit var linkHandler: EmailActionHandler

    override val layoutId: Int get() = R.layout.activity_firebase_deeplink_handler

    override val config: BaseViewModel? get() = viewModel

    override fun initViews() {
        installSplashScreen()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }


}
