/*
 * Abstract activity that runs the Ixsafen driving-licence capture flow and turns its result into a
 * verification check. An OpenRoute event from AccountViewModel builds the capture flow with the
 * route as the SDK token and starts it. The finished capture comes back through onActivityResult,
 * and a completed capture calls initiateIxsafenCheck. A successful response posts Retry, which
 * opens the status screen and finishes with result 2984. The deferred view-model initializer keeps
 * the message view's privacy-policy link and the cached Msp info banner in step with
 * AccountViewModel.
 */
package app.account4

import android.content.Intent
import android.os.Bundle
import android.os.LocaleList
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import app.binding2.BaseBindingActivity
import app.core.AppContext
import app.ui.banner.InfoBanner
import app.ui.dispatch.TextLinker
import app.ui.event.OpenRoute
import app.ui.event.Retry
import app.ui.event.UiEvent
import logging.ActionSupport
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import app.util.lazy.ActionOptions
import com.quavatra.android.fluidhub.data.error.ServerErrorParser
import com.quavatra.biz.api.msc.model.Msp
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.upload.Captures
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * OpenRoute starts the Ixsafen capture flow, and its activity result is routed back into
 * AccountViewModel.
 */
abstract class IxsafenActivity2 : BaseBindingActivity() {

    /**
     * Set by navigateTo when a flow starts, or created in onActivityResult if a result reaches an
     * instance that never started one.
     */
    lateinit var ixsafen: Ixsafen

    // Registered so the base activity runs the initializer once the view model is created
    private val viewModelLazy: Lazy<AccountViewModel> = viewModels<AccountViewModel>().also { lazy ->
        deferredInitializations.add(DeferredViewModelInitialization<BaseViewModel>(lazy) { vm ->
            val accountViewModel = vm as AccountViewModel
            // Runs for each posted Msp; the link is applied only when the Msp has a privacy policy
            // URL and the subclass supplies a message view.
            accountViewModel.mspLiveData.observe(this) { msp: Msp ->
                msp.privacyPolicyUrl?.let { privacyPolicyUrl ->
                    messageView?.let { view ->
                        val text = getString(2131888816)
                        val linkText = getString(2131888815)
                        // Turns linkText inside text into a link to the Msp's privacy policy URL.
                        TextLinker.linkify(view, text, linkText, privacyPolicyUrl, linkText, this)
                    }
                }
            }
            // When the cache returns null, neither the live data nor the banner is set.
            accountViewModel.viewModelScope.launch {
                accountViewModel.mspProvider.loadCached()?.let { msp ->
                    accountViewModel.mspLiveData.value = msp
                    // Title and text are the same string formatted with the Msp title; tapping the
                    // banner opens that Msp.
                    accountViewModel.infoBanner.value = InfoBanner(
                        iconRes = 2131165623,
                        text = AppContext.context.getString(2131886303, msp.title),
                        title = AppContext.context.getString(2131886303, msp.title),
                        onClick = { accountViewModel.openMsp(msp) }
                    )
                }
            }
        })
    }

    /**
     * The first read creates the view model, and the registered initializer then runs.
     */
    val viewModel: AccountViewModel
        get() = viewModelLazy.value

    /**
     * May be null, and then no privacy-policy link is shown.
     */
    abstract val messageView: TextView?

    // Resolves the lazy view model on first read.
    override val config: BaseViewModel
        get() = viewModel

    abstract val toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(toolbar, true)
    }

    /**
     * Handles every result regardless of requestCode: 2984 (the code this class sets after a
     * successful check) starts verification, and any other code goes to the Ixsafen client.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 2984) {
            viewModel.startVerification()
        } else {

            // Without this, the lateinit property would throw if the flow was started by another
            // instance of this activity.
            if (!::ixsafen.isInitialized) ixsafen = IxsafenFactory.create(applicationContext).client

            ixsafen.handleActivityResult(resultCode, data, object : Ixsafen.IxsafenResultListener {
                override fun onError(exception: IxsafenException) {
                    // Capture errors show the default snackbar rather than a specific message.
                    viewModel.postSnackbar(ActionOptions())
                }

                override fun userCompleted(captures: Captures) {
                    viewModel.run {
                        // Any exception from the token call or the API call is turned into the
                        // default snackbar instead of escaping the coroutine.
                        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> postSnackbar(ActionOptions()) }) {
                            com.google.firebase.components.i.A(tokenProvider).let { authResult ->
                                ixsafenApi.initiateIxsafenCheck(
                                    LocaleList.getDefault().toLanguageTags(),
                                    authResult
                                )
                            }.also { response ->
                                if (response.isSuccessful) {
                                    // Handled by navigateTo below, which moves on to the status
                                    // screen.
                                    postNavigation(Retry.INSTANCE)
                                } else {
                                    // When no server error can be parsed from the failed response,
                                    // nothing is shown.
                                    ServerErrorParser.fromResponse(response)?.let {
                                        errorHandler.handleServerError(it)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun userExited(exitCode: ExitCode) {
                    // An exit only logs; the user stays on this screen with no snackbar or
                    // navigation.
                    ActionSupport.log("Ixsafen flow was exited with code: ${exitCode.name}")
                }
            })
        }
    }

    override fun navigateTo(event: UiEvent) {


        if (event is OpenRoute) {
            // A fresh client for each flow, so the result handler later uses the client that
            // started it.
            ixsafen = IxsafenFactory.create(applicationContext).client

            // The flow runs welcome, driving-licence capture, photo face capture without its
            // intro, then the final step; the OpenRoute route is passed as the SDK token.
            val ixsafenConfig = IxsafenConfig.builder(applicationContext)
                .withCustomFlow(
                    arrayListOf(
                        FlowStep.WELCOME,
                        DocumentCaptureStepBuilder.forDrivingLicence()
                            .build(),
                        FaceCaptureStepBuilder.forPhoto()
                            .withIntro(false)
                            .build(),
                        FlowStep.FINAL
                    ).toTypedArray()
                )
                .withSDKToken(event.route)
                .build()

            // Results come back to onActivityResult above.
            ixsafen.startActivityForResult(this, 1, ixsafenConfig)

            // Returns so OpenRoute does not also reach the base navigator.
            return
        }

        // The check has started (userCompleted): its status screen follows, and this screen ends the verification.
        if (event is Retry) {
            startActivity(android.content.Intent(this, com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity::class.java))
            // Result 2984 is the code that onActivityResult in this class treats as a request to
            // start verification.
            setResult(2984)
            finish()
            return
        }

        // Events other than OpenRoute and Retry are left to the base activity.
        super.navigateTo(event)
    }
}
