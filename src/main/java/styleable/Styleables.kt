package styleable

import com.quavatra.android.fluidhub.R

/** The attribute sets the legacy custom views read in their constructors. */
object Styleables {
    /** ImageSlider: index 0 carousel mode, index 1 grid mode (booleans; res/values/attrs.xml ImageSlider). */
    val IMAGE_SLIDER_ATTRS: IntArray get() = R.styleable.ImageSlider
}
