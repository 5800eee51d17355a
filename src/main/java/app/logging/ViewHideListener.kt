package app.logging

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 *  A simple animation listener that hides the indicated view after the animation
 */
class ViewHideListener(private val view: View) : AnimatorListenerAdapter() {
    /**
     * GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
     */
    private val visibility = View.GONE

    /**
     * Hides only once the animation ends, so the view stays visible while animating.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = visibility
    }
}
