/*
 * Shows the community list in Compose. CommunitiesContent reads the activity's view model through
 * resolveViewModel or the companion's getViewModel, and both return the same lazily created
 * instance.
 */
package com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.GeneratedActivityBase
import app.communities.CommunitiesContent
import app.communities.CommunityViewModel
import app.theme5.ButtonStyle
import viewmodel.ViewModelBinding

class CommunitiesActivity : GeneratedActivityBase(16) {
    /**
     * Private, so code outside the class reaches it only through those two accessors; the binding
     * joins pendingObservers at construction.
     */
    private val viewModel by viewModels<CommunityViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    /** The view model, for the screen's flow collectors. */
    fun resolveViewModel(): CommunityViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            CommunitiesContent(this)
        }
    }

    companion object {
        /** The activity's view model, as the screen's composables and jobs read it. */
        fun getViewModel(activity: CommunitiesActivity): CommunityViewModel = activity.viewModel
    }
}
