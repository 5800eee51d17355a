/*
 * Application entry point that swaps the system sans-serif typeface for a bundled font at startup.
 * It then stores a CustomFont built from the app assets in AppHelpers.preferenceStore.
 */
package com.quavatra.android.fluidgo.moves

import android.graphics.Typeface
import app.availability3.AppHelpers
import app.base2.BaseApplication
import app.ui.font.CustomFont
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Application : Hilt_Application() {

    override fun onCreate() {
        super.onCreate()

        // Replace the system's default "sans-serif" font with the bundled font via reflection
        val customFont = Typeface.createFromAsset(assets, "VAGRoundedStd-Light.otf")!!
        val map = HashMap<String, Typeface>()
        map["sans-serif"] = customFont
        try {
            val field = Typeface::class.java.getDeclaredField("sSystemFontMap")
            field.isAccessible = true
            // The field is static, so the receiver is null, and the new map replaces the whole
            // system font map, leaving sans-serif as its only entry.
            field.set(null, map)
        } catch (e: Exception) {
            println("Could not replace default font with custom font.")
            e.printStackTrace()
        }

        val applicationContext = applicationContext

        AppHelpers.preferenceStore = CustomFont(applicationContext.assets)
    }
}
