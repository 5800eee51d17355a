/*
 * Opens the ride editing screen for the ride id passed in the launch intent, or finishes at once
 * when no id is present. onCreate registers a result launcher and hands it, with the activity and
 * the id, to the shared editing content inside AppTheme. A RESULT_OK from the launched screen
 * closes this activity too. The view model is obtained lazily through viewModels, and as soon as
 * that property initializes it is added to the base activity's viewModelObservers together with a
 * selector for its events. A second composable lays out an image, a centered message and a
 * full-width OK button that calls toggleError.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.GeneratedActivityBase
import app.theme5.ButtonStyle as Theme
import app.ridesharing.edit.RideSharingViewModel
import app.compose.util.AppTheme
import app.ridesharing.edit.EditRideContent
import app.ui2.Image2 as AppImage
import observers.ViewModelObserver

class EditRideActivity : GeneratedActivityBase(25) {

    override fun statusBarTheme(): Theme = Theme.FACELIFT

    // The lazy view model is registered with the base activity before it is stored.
    private val viewModelLazy = viewModels<RideSharingViewModel>().also {
        viewModelObservers.add(ViewModelObserver(it) { viewModel -> viewModel.events })
    }

    /**
     * Reading this property resolves the lazy delegate, so the first access, such as the button's
     * method reference, creates or retrieves the view model.
     */
    val viewModel: RideSharingViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extras bundle or the ride id is missing, the chain yields null, and the elvis
        // branch closes the activity without ever setting content.
        intent.extras?.getString("extra_ride_id")?.let { rideId ->

            val launcher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result -> if (result.resultCode == RESULT_OK) finish() }

            setContent {
                // The activity, the ride id and the launcher go to the content, so a screen it
                // opens can close this one by returning RESULT_OK.
                AppTheme(false) { EditRideContent(this, rideId, launcher) }
            }
        }
            ?: finish()
    }

    @Composable
    fun EditRideScreen() = Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        // The weights are 1, 10 and 1. Each spacer gets 1/12 of the height left after the
        // unweighted button column is measured, and the image column gets 10/12.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .weight(10f)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppImage(
                modifier = Modifier.fillMaxWidth(),
                width = 2131166322, // Image2 takes the drawable resource as width
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(35.dp))
            Text(
                text = stringResource(2131888399),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(
                    horizontal = dimensionResource(2131099755),
                    vertical = dimensionResource(2131099817),
                ),
        ) {
            Button(
                onClick = viewModel::toggleError,
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131034353),
                    contentColor = MaterialTheme.colors.onPrimary,
                ),
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
