/*
 * Shows a booking's details in Compose and settles which ProductType to display. onCreate first
 * seeds the view model's stateFlow from the productType extra. It loads the type from the booking
 * id only while that state is still null. It then listens for the cancel fragment's result and
 * sets the content. showCancelBookingFragment opens the cancel flow, whose result can close this
 * screen.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.base.GeneratedActivityBase
import app.booking11.BookingDetailContent
import app.booking11.BookingDetailViewModel
import app.booking11.BookingDetailViewModel2
import app.bookingcancel.BookingCancelFragment
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.DeferredViewModelInitialization
import app.theme5.ButtonStyle

class BookingDetailComposeActivity : GeneratedActivityBase(26) {

    lateinit var secondaryViewModel: BookingDetailViewModel2

    // Registered with the base activity alongside its lazy delegate
    internal val viewModel: BookingDetailViewModel by viewModels<BookingDetailViewModel>().also {
        pendingObservers.add(DeferredViewModelInitialization(it) { vm -> vm })
    }

    internal val bookingId by lazy { intent.getStringExtra("bookingId") }
    private val productType by lazy { intent.getSerializableExtra("productType") as? ProductType }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A type already in the flow is kept, for example after recreation, since the view model
        // outlives the activity. The passed type only fills a null state.
        productType?.let { passedType ->
            viewModel.stateFlow.update { it ?: passedType }
        }

        bookingId?.let { passedId ->
            if (viewModel.stateFlow.value == null) {
                viewModel.viewModelScope.launch {
                    viewModel.loadProductType(passedId)
                }
            }
        }

        // The listener is bound to this activity's lifecycle. A true RESULT_REFRESH_LIST finishes
        // the screen, while a false or absent value (getBoolean defaults to false) leaves it open.
        supportFragmentManager.setFragmentResultListener("cancel_result_key", this) { _, result ->
            val shouldFinish = result.getBoolean(BookingCancelFragment.RESULT_REFRESH_LIST)
            if (shouldFinish) {
                finish()
            }
        }

        setContent {
            BookingDetailContent(this)()
        }
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    fun showCancelBookingFragment(bookingId: String?) {
        if (bookingId != null) {
            val fragment = BookingCancelFragment()
            fragment.arguments = Bundle().apply {
                putString("booking_id", bookingId)
            }
            navigationDispatcher.showFragment(fragment, "cancel_booking_fragment")
        }
    }

    companion object {
        val contentPadding = PaddingValues(
            horizontal = 24.dp,
            vertical = 24.dp
        )

        /** The booking sheet's shape (the map's booking sheet uses it): rounded top corners, as the app's other sheets. */
        val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    }
}
