/*
 * Renders map marker bitmaps from Android drawables and views. `loadBitmapFromResource` turns a
 * drawable resource into a bitmap, reusing a `BitmapDrawable`'s own bitmap and drawing any other
 * drawable onto a new one. `createLabeledMarkerIcon` inflates a layout with an icon and a label,
 * sets it as the content of the factory's single `IconGenerator` and renders it. That shared
 * generator keeps state between `setContentView` and `makeIcon`, so rendering is locked on the
 * factory instance. The instance methods only forward to the companion.
 */
package app.map5
import com.quavatra.android.fluidhub.R

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.graphics.applyCanvas
import androidx.appcompat.content.res.AppCompatResources
import app.availability3.AppHelpers as AppContextHolder
import com.google.maps.android.ui.IconGenerator as IconFactory

class MarkerFactory(application: Application) {
    /**
     * There is one generator per factory, shared by every labeled icon it renders.
     */
    private val iconFactory = IconFactory(application)
    val context: Context = application

    /** [label] drawn under the icon ([bitmap], else the drawable [drawableRes]) as a marker bitmap (IconGenerator's). */
    fun createLabeledMarkerIcon(label: String, @DrawableRes drawableRes: Int? = null, bitmap: Bitmap? = null): Bitmap =
        createLabeledMarkerIcon(this, label, drawableRes, bitmap)!!

    /** The drawable [resId] as a bitmap. */
    fun loadBitmapFromResource(@DrawableRes resId: Int): Bitmap? = Companion.loadBitmapFromResource(resId)

    companion object {
        fun loadBitmapFromResource(@DrawableRes resId: Int): Bitmap? {
            // `AppContextHolder` here is `AppHelpers` under an import alias, and its `context`
            // must be non-null or `!!` throws.
            val drawable = AppCompatResources.getDrawable(AppContextHolder.context!!, resId)
            return drawable?.run {
                if (this is BitmapDrawable) bitmap
                else {
                    // Non-bitmap drawables are drawn at their intrinsic size into an ARGB_8888
                    // bitmap. `createBitmap` rejects sizes of zero or less, so such drawables need
                    // a positive intrinsic width and height.
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888).applyCanvas {
                        // Inside `applyCanvas`, `width` and `height` are the canvas's, so the
                        // drawable's bounds cover the whole bitmap. Without bounds, `draw` would
                        // paint nothing useful.
                        setBounds(0, 0, width, height)
                        draw(this)
                    }
                }
            }
        }

        fun createLabeledMarkerIcon(
                factory: MarkerFactory, label: String, @DrawableRes drawableRes: Int? = null, icon: Bitmap? = null):Bitmap? = synchronized(factory) {
            factory.iconFactory.run {
                val inflateView = LayoutInflater.from(factory.context).inflate(R.layout.marker_layout, null)
                val iconImageView = inflateView.findViewById<ImageView>(R.id.icon)!!
                val labelTextView = inflateView.findViewById<TextView>(R.id.lbl)!!

                // A given bitmap takes precedence over `drawableRes`. With neither, the image view
                // keeps whatever the inflated layout sets.
                if (icon != null) {
                    iconImageView.setImageBitmap(icon)
                } else {
                    if (drawableRes != null)
                        iconImageView.setImageResource(drawableRes)
                }
                labelTextView.text = label

                val view = inflateView
                this.setContentView(view)
                // This removes the generator's own background, so only the inflated layout appears
                // in the bitmap.
                setBackground(null)

                // The label goes into the content's text view; the icon drawn is the bitmap this function returns.
                makeIcon(label)
            }
        }
    }
}
