/*
 * Shows the images of one authorization item full screen in a pager, with previous/next buttons, a
 * page counter, the current date and time, and the item's ticket background. The item arrives
 * through handleIntent, which resolves the cache key put in the intent by the booking view.
 * onResume then applies trusted time, refreshes the header and pages, and starts
 * TrustedTimeUpdater. updateEmptyState swaps the pager for a placeholder when there are no image
 * URLs. Pager listeners and a ReportEvent in navigateTo move between pages, wrapping from the last
 * page to the first. The window is kept secure, and at full brightness only while resumed.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.authorization.images.ImageNavigationClickListener
import app.authorization.images.TripDetailPage
import app.authorization.images.TripPageChangeListener
import app.authorization.images.TrustedTimeUpdater
import app.booking4.BaseScreenActivity
import bundle.resolveRawKey
import app.ui.binding2.AbstractScreenBinding as AuthorizationImagesBinding
import app.availability3.AppContextHolder
import app.ui.event.Help as ReportEvent
import app.ui.event.UiEvent
import app.duration.DateFormatter
import kotlinx.coroutines.launch
import app.ticket.ui.AuthorizationItem
import app.fragment3.ImagePreviewFragment
import app.fragment3.TabPagerAdapter
import androidx.fragment.app.Fragment
import viewmodel.ViewModelBinding
import app.favorites.NtpClockProvider
import viewext.fadeIn
import viewext.fadeOut
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject

class AuthorizationImagesActivity : BaseScreenActivity(4) {
    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    val screen: AuthorizationImagesBinding
        get() = binding as AuthorizationImagesBinding

    override val layoutId: Int
        get() = 2131492892

    /**
     * The binding is added while the property is initialized, which happens during construction,
     * before onCreate runs.
     */
    private val viewModel by viewModels<TripDetailPage>().also {
        viewModelBindings.add(ViewModelBinding(it) { })
    }

    override val config: TripDetailPage
        get() = viewModel

    @Inject
    lateinit var trustedTimeProvider: NtpClockProvider


    /**
     * Null until an intent with a resolvable key is handled. The methods below tolerate null by
     * skipping the step or by counting zero images.
     */
    var booking: AuthorizationItem? = null

    private lateinit var viewPagerAdapter: TabPagerAdapter


    /**
     * A null or empty URL list hides the pager, its controls and the secondary group, and shows
     * the primary group with a fixed subtitle; otherwise the reverse.
     */
    fun updateEmptyState() {

        val urlsForCurrentState = booking?.imageUrlsForCurrentState

        when {
            urlsForCurrentState.isNullOrEmpty() -> {

                screen.constraintLayout6.fadeOut(false)
                screen.groupSecondary.fadeOut(false)
                screen.viewPager.fadeOut(false)
                screen.groupPrimary.fadeIn(false)
                screen.subtitleView.setText(2131888133)
            }
            else -> {

                screen.groupPrimary.fadeOut(false)
                screen.constraintLayout6.fadeIn(false)
                screen.groupSecondary.fadeIn(false)
                screen.viewPager.fadeIn(false)
            }
        }
    }

    /** The pager's page for [position]: the image at that position of the item's current-state image URLs. */
    fun viewPagerGetItem(position: Int): Fragment = ImagePreviewFragment().apply {
        // getOrNull puts a null URL in the arguments for a position past the list's end instead of
        // throwing.
        arguments = Bundle().apply { putString("file_url", booking?.imageUrlsForCurrentState?.getOrNull(position)) }
    }

    fun updateDateTime() {

        // Uses the device clock, not the trusted time provider, and reads it once per call.
        with (LocalDateTime.now()) {

            screen.statusView.text = DateFormatter.formatLocalized(this@with, true)

            screen.priceView.text = DateFormatter.formatDate(this@with)

            screen.dateView.text = dayOfWeek.getDisplayName(
                TextStyle.FULL, Locale.getDefault())
        }
    }

    fun updateBackground() {

        booking?.let {
            screen.constraintLayout4.setBackgroundColor(it.ticketBackgroundColor)
        }
    }
    /**
     * Example with three images: on index 0, imageView4 gets the first-page icon, imageView2 gets
     * the has-next icon, and the title is formatted with 1 and 3. On index 2, imageView2 switches
     * because 2 + 1 is not below 3.
     */
    fun updatePagerControls() {

        screen.imageView4.setImageResource(
            when {
            screen.viewPager.currentItem > 0 -> 2131165652
            else -> 2131165651
        })

        screen.imageView2.setImageResource(when {
                screen.viewPager.currentItem + 1 <
                    (booking?.imageUrlsForCurrentState?.size ?: 0) -> 2131165655
                else -> 2131165654
        })

        screen.titleView.text = AppContextHolder.context.getString(
            2131888134,
            screen.viewPager.currentItem + 1,
            booking?.imageUrlsForCurrentState?.size ?: 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) = with (this@AuthorizationImagesActivity) {

        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)

        // getDefaultAdapter returns null on devices without NFC, so reader mode is enabled only
        // where an adapter exists.
        with (NfcAdapter.getDefaultAdapter(this)) {

            this?.enableReaderMode(
                this@AuthorizationImagesActivity,
                /* callback = */ null,
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                /* extras = */ null
            )
        }

        with (screen) {

            setSupportActionBar(toolbar2)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // The adapter builds each page through viewPagerGetItem, so a page reads the item's
            // URLs when it is created.
            viewPagerAdapter = TabPagerAdapter(supportFragmentManager, ::viewPagerGetItem)

            viewPager.adapter = viewPagerAdapter

            viewPager.addOnPageChangeListener(
                TripPageChangeListener(this@AuthorizationImagesActivity, 0))

            imageView2.setOnClickListener(
                ImageNavigationClickListener(this@AuthorizationImagesActivity, 0))

            imageView4.setOnClickListener(
                ImageNavigationClickListener(this@AuthorizationImagesActivity, 1))
        }

        updateEmptyState()
    }

    override fun onPause() {
        super.onPause()

        with (window) {

            // A negative brightness clears the override set in onResume and returns to the user's
            // setting. Reassigning attributes is what makes the window apply the change.
            attributes.screenBrightness = -1f

            attributes = attributes
        }
    }
    override fun onResume() {
        super.onResume()


        // Runs before the refresh below, so the background and URLs are read after the item has
        // taken the trusted time.
        booking?.applyTrustedTime(trustedTimeProvider)

        updateBackground()

        if (!booking?.imageUrlsForCurrentState.isNullOrEmpty()) {
            updateDateTime()
            updatePagerControls()

            viewPagerAdapter.setFragments(booking?.imageUrlsForCurrentState)

            // The updater runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed. A new one is launched on each resume that has images.
            lifecycleScope.launch { TrustedTimeUpdater(this@AuthorizationImagesActivity).run() }
        }


        updateEmptyState()

        with(window) {

            attributes.screenBrightness = 1f

            attributes = attributes
        }
    }

    @Suppress("DEPRECATION")
    override fun handleIntent(intent: Intent) {

        // A missing extra or an unresolved key leaves booking null; a resolved value of another
        // type makes the cast throw.
        booking = intent.extras?.get("authorization_item")?.resolveRawKey() as AuthorizationItem?
    }

    override fun navigateTo(event: UiEvent) {
        when (event) {
            is ReportEvent -> with(screen) {
                // Example with three images: from index 1 the pager moves to 2, and from index 2
                // it wraps to 0. With no images it always sets 0.
                when {
                    // Move to the next page
                    viewPager.currentItem + 1 < (booking?.imageUrlsForCurrentState?.size ?: 0) ->
                        viewPager.setCurrentItem(viewPager.currentItem + 1)

                    // Loop to first page
                    else -> viewPager.setCurrentItem(0)
                }
            }
            else -> super.navigateTo(event)
        }
    }
}
