package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ui.binding2.ToolbarBinding
import com.quavatra.android.fluidhub.R
import app.viewmodel.StateViewModel
import app.booking4.BaseScreenActivity
import app.booking6.RentalBaseViewModel
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class EndRentalActivity : BaseScreenActivity(7) {
    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    private val screen: ToolbarBinding
        get() = binding as ToolbarBinding

    var bookingId: String? = null
    var tspId: String? = null
    override val config: StateViewModel by viewModels<StateViewModel>().also {
        // bookingId and tspId are read when the lambda runs. Both are null until handleIntent has
        // read the intent; the rental (bookingId, of provider tspId) is loaded once there is an id.
        deferredInitializations.add(DeferredViewModelInitialization(it) { viewModel -> bookingId?.let { id -> RentalBaseViewModel.load(viewModel, id, tspId) } })
    }

    override val layoutId: Int get() = R.layout.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(screen.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        screen.switchCompat.apply {
            isChecked = false
            // Only turning the switch on acts: it enables the end-rental button (bound to config.loading,
            // which starts false). Turning it off does nothing.
            setOnCheckedChangeListener { btn, done ->
                if (done) {
                    config.loading.value = true
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        // A missing extra gives null for that field.
        bookingId = intent.getStringExtra("bookingId")
        tspId = intent.getStringExtra("tspId")
    }

    companion object {
        const val requestCode = 0
    }
}
