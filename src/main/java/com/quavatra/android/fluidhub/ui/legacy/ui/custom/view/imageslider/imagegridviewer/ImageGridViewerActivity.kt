/*
 * Hosts an image grid screen: it gives the base screen activity its layout and a lazily created
 * PagerItemModel as config. After the base onCreate has run, it takes the toolbar from the
 * inflated binding and makes it the action bar with an up arrow.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imagegridviewer

import android.os.Bundle
import androidx.activity.viewModels
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding as ActivityImageGridViewerBinding
import app.pager.PagerItemModel
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class ImageGridViewerActivity : BaseScreenActivity(14) {

    private val viewModelLazy = viewModels<PagerItemModel>()

    init {
        deferredViewModelInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    val viewModel: PagerItemModel
        get() = viewModelLazy.value

    override val config: PagerItemModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.activity_image_grid_viewer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is cast, so the layout must inflate to this binding type or the cast throws.
        setSupportActionBar((binding as ActivityImageGridViewerBinding).toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }
}
