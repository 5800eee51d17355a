/*
 * Runs a single-screen Compose activity that confirms a ride offer with a title, a success message
 * and an OK button. OK sets RESULT_OK and then finishes, so a caller that started it for a result
 * receives that code. Leaving any other way finishes without setResult, which the caller receives
 * as RESULT_CANCELED.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R

/**
 * Shown once a ride is offered (CreateRideActivity starts it for a result): OK answers RESULT_OK, which closes the
 * create-ride screen too; back returns to the form.
 */
class RideRequestSuccessActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes the Compose tree the activity's whole view; it holds no state, so
        // recreation just draws it again.
        setContent {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                Column(
                    Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(R.string.ride_sharing_title), style = MaterialTheme.typography.h6)
                    Text(stringResource(R.string.booking_result_success), Modifier.padding(vertical = 16.dp))
                    // setResult has to come before finish, or the caller would not get RESULT_OK.
                    Button(onClick = {
                        setResult(RESULT_OK)
                        finish()
                    }) { Text(stringResource(R.string.common_ok)) }
                }
            }
        }
    }

    /**
     * costumIntent sets only the target class and puts in no extras, since the screen reads none.
     */
    companion object {
        /** The intent that opens this screen. */
        fun costumIntent(context: Context): Intent = Intent(context, RideRequestSuccessActivity::class.java)
    }
}
