/*
 * Shows the open-source license screen as Compose content, finishes the activity when that
 * screen's back callback fires, and gives the status bar the FACELIFT style.
 */
package com.quavatra.android.fluidhub.ui.feature.licenses

import app.base.GeneratedActivityBase
import app.theme4.ThemedActivity
import app.theme5.ButtonStyle

import android.os.Bundle

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LicensesActivity : GeneratedActivityBase(43) {

    override fun statusBarTheme(): ButtonStyle =
        ButtonStyle.FACELIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OpenSourceLicenseScreen(
                onBack = { finish() }
            )
        }
    }

}
