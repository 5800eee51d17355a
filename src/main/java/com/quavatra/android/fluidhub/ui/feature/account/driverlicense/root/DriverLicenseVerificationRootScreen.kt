package com.quavatra.android.fluidhub.ui.feature.account.driverlicense.root

import android.content.Intent
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.manual.DriverLicenseVerificationManualActivity
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity

/**
 * The driving-licence verification root screen of [activity]: its title bar (driver_license_required, as the
 * compiled title slot gives it) with back = the activity's onBackPressed, and its body in plain form: the automatic
 * verification (the conditions, then the capture and the check), the verification's status, and the manual
 * verification as the fallback. Each is started for a result, so that the screen closes when one ends the
 * verification (result 2984).
 */
@Composable
fun DriverLicenseVerificationRootScreen(activity: DriverLicenseVerificationRootActivity) {
    val open = { screen: Class<*> -> activity.startActivityForResult(Intent(activity, screen), 1) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.driver_license_required)) },
                navigationIcon = { TextButton(onClick = { activity.onBackPressed() }) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            Button(onClick = { open(DriverLicenseVerificationConditionsActivity::class.java) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.driver_license_verify))
            }
            TextButton(onClick = { open(DriverLicenseVerificationStatusActivity::class.java) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.driver_license_verification_status))
            }
            TextButton(onClick = { open(DriverLicenseVerificationManualActivity::class.java) }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.driver_license_verify_manually))
            }
        }
    }
}
