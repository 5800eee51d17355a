/*
 * A SearchTabAppBar variant whose updateNavigationIcon clears the toolbar's navigation icon
 * instead of setting the search icon.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar

import android.content.Context
import android.util.AttributeSet

class BottomSheetAppBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : SearchTabAppBar(context, attrs) {

    override fun updateNavigationIcon() {
        binding.toolbar.navigationIcon = null
    }
}
