package app.booking2

import android.graphics.Bitmap

/** The state before the booking's vehicle image is loaded: no image URL and no image yet. */
object InitialState : ImageHolder() {
    override fun getImage(): Bitmap? = null

    override fun getName(): String? = null

    override fun toString(): String = "Initial"
}
