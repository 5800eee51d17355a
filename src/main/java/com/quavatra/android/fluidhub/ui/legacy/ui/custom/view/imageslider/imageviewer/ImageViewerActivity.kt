/*
 * Shows images full screen in a pager, one ImageFragment per position, with the action bar hidden.
 * handleIntent reads the start index into imageIndex. onCreate fills the adapter from
 * ImageSlider.images and moves the pager to that index. Later, ImageViewerEvent navigation events
 * from the view model move the pager to the event's index.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer

import app.fragment3.TabPagerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityViewPagerToolbarBinding
import gallery.ImageViewerEvent
import app.pager.PagerItemModel
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class ImageViewerActivity : BaseScreenActivity(13) {

    private lateinit var pagerAdapter: TabPagerAdapter

    /**
     * Holds DEFAULT_INDEX until handleIntent reads the extra; the same value is the fallback when
     * the intent carries no index.
     */
    private var imageIndex = DEFAULT_INDEX

    private val viewModelLazy = viewModels<PagerItemModel>()

    init {
        deferredViewModelInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    val viewModel: PagerItemModel
        get() = viewModelLazy.value

    override val config: PagerItemModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.activity_view_pager_toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar((binding as ActivityViewPagerToolbarBinding).toolbar)

        // The action bar gets an up arrow and no title but is then hidden, so it is not visible
        // when the screen opens.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
            hide()
        }

        pagerAdapter = TabPagerAdapter(supportFragmentManager, ::viewPagerGetItem)
        // The pages are the images of the last image-slider click, and the pager opens at the intent's index.
        with(binding as ActivityViewPagerToolbarBinding) {
            pager.adapter = pagerAdapter
            pagerAdapter.setFragments(ImageSlider.images?.toList())
            pager.currentItem = imageIndex
            pagerIndicator.attachToViewPager(pager)
        }

        // Only ImageViewerEvent events are handled here. The index is stored as well as applied,
        // so imageIndex stays in step with the shown page.
        viewModel.navigation.observe(this) { event ->
            if (event is ImageViewerEvent) {
                imageIndex = event.index
                (binding as ActivityViewPagerToolbarBinding).pager.currentItem = imageIndex
            }
        }
    }

    /**
     * Pages are built from the position alone, not from the image data.
     */
    private fun viewPagerGetItem(position: Int): Fragment = ImageFragment.newInstance(position)

    override fun handleIntent(intent: Intent) {
        imageIndex = intent.getIntExtra("fluidgo.image.index", DEFAULT_INDEX)
    }

    companion object {
        private const val DEFAULT_INDEX = -1
    }
}
