@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import B0.t_2
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.base.ComposeLambdaDispatcher
import app.ui5.AppScreens
import androidx.compose.runtime.internal.composableLambda

class ComposeActivity : HiltFragment() {

    @JvmField
    var screenState: ScreenCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(2131951987)
    }

    override fun Content(changedFlags: Int, composer: Composer) {
        val composerTstartRestartGroup = composer as t_2
        composerTstartRestartGroup.startRestartGroup(-47038058)
        AppScreens.Screen(
            composableLambda(composerTstartRestartGroup, -1001345823, true, ComposeLambdaDispatcher(this, 4)),
            composerTstartRestartGroup,
            6
        )
        // If w() returns null nothing is stored; otherwise the stored lambda calls this Content
        // again with bit 0 of changedFlags set.
        composerTstartRestartGroup.endRestartGroup()?.updateScope(MultiDispatchContentLambda(
            0,
            changedFlags,
            this
        ))
    }
}
