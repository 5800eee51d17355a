package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root

import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import com.quavatra.android.fluidhub.R

/**
 * The driving-licence verification root screen of [activity]: its title bar (driver_license_required,
 * as the compiled title slot gives it) with back = the activity's onBackPressed. The rest of the
 * compiled body is not in the tree, and the activity hands in no view model, so nothing else is drawn.
 */
@Composable
fun DriverLicenseVerificationRootScreen(activity: DriverLicenseVerificationRootActivity) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.driver_license_required)) },
                navigationIcon = { TextButton(onClick = { activity.onBackPressed() }) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding -> Box(Modifier.padding(padding)) }
}
