/*
 * Shows the join-communities screen and acts as the ScreenCallbacks of every
 * JoinCommunityBottomSheet that attaches to its fragment manager after onCreate. Closing such a
 * sheet calls the view model's refresh.
 */
package com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.base.GeneratedActivityBase
import callbacks.ScreenCallbacks
import app.communities.join.JoinCommunitiesContent
import app.communities.join.JoinCommunitiesViewModel
import app.model.UriData
import app.theme5.ButtonStyle
import viewmodel.ViewModelBinding

class JoinCommunitiesActivity : GeneratedActivityBase(21), ScreenCallbacks {
    internal val viewModel by viewModels<JoinCommunitiesViewModel>().also {
        pendingObservers.add(ViewModelBinding(it) { })
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT

    override fun onClosed() {
        viewModel.refresh()
    }

    override fun onDataReceived(data: UriData) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each sheet that attaches after this point is given this activity as callbacks; other
        // fragments are left alone.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            (fragment as? JoinCommunityBottomSheet)?.callbacks = this
        }
        setContent {
            JoinCommunitiesContent(this).Content()
        }
    }
}
