/*
 * Shows UserStateContentComposable for the ParcelableValue passed under invalid_user_state, and
 * finishes at once if the extras or that value are missing. Back presses are swallowed, so the
 * back button cannot leave this screen.
 */
package com.quavatra.android.fluidhub.ui.feature.account.userinvalid

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import app.duration.ParcelableValue

@AndroidEntryPoint
class InvalidUserActivity : GeneratedActivityBase(35) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.getParcelable<ParcelableValue>("invalid_user_state")?.let {
            setContent {
                UserStateContentComposable(it)
            }
        } ?: finish()
    }

    override fun onBackPressed() = Unit

}
