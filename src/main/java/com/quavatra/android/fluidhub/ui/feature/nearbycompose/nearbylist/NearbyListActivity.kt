/*
 * Hosts the Compose nearby list screen for the id and title passed in the intent, and keeps a
 * rotation sensor listener running while the activity is in the foreground. onCreate registers the
 * listener with the injected RotationChannel, and onResume and onPause attach it to and detach it
 * from the SensorManager. StatusBarEffect lets the composed screen recolour the status bar per
 * destination and lifecycle event.
 */
package com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import app.base.GeneratedActivityBase as FluidHubComposerActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.nearbylist.NearbyListScreen
import app.nearbylist.NearbyListViewModel
import sensor.rotation.RotationSensorListener
import sensors.RotationChannel
import systembars.rememberStatusBarController
import theme.ThemeVariant
import util.setLightStatusBars
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class NearbyListActivity : FluidHubComposerActivity(14), SensorEventListener {

  @Inject
  internal lateinit var rotationProvider: RotationChannel

  private val sensorListener = RotationSensorListener()

  /**
   * At construction the viewModels delegate is also added to pendingObservers, with an empty
   * block.
   */
  private val viewModel by viewModels<NearbyListViewModel>().also {
    pendingObservers.add(DeferredViewModelInitialization(it) { })
  }

  /**
   * Tints the status bar depending on the current destination and re-applies it on resume.
   */
  @Composable
  fun StatusBarEffect(
    lifecycleEvent: Lifecycle.Event,
    navBackStackEntry: NavBackStackEntry?,
    onResume: () -> Unit
  ) {
    val statusBarController = rememberStatusBarController()
    val route = navBackStackEntry?.destination?.route
    // The detail destination also asks for dark status-bar icons (the compiled effects' flag).
    val isDetail = route == "detail?id={id}&lat={lat}&lon={lon}"
    // The colour is chosen in order: the detail route wins over dark mode, which wins over the
    // default.
    val statusBarColor = colorResource(
      if (isDetail) {
        2131035113
      } else if (isDarkMode()) {
        2131034339
      } else {
        2131034348
      }
    )
    // Keyed on the lifecycle event, this re-runs on each event change but only acts on ON_RESUME,
    // where it reapplies the colour and then calls onResume.
    LaunchedEffect(statusBarController, lifecycleEvent) {
      if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        statusBarController.setStatusBarColor(statusBarColor, isDetail)
        onResume()
      }
    }
    // Keyed on the back-stack entry, this recolours the bar on each navigation, including the
    // first composition.
    LaunchedEffect(statusBarController, navBackStackEntry) {
      statusBarController.setStatusBarColor(statusBarColor, isDetail)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setLightStatusBars(false)
    sensorListener.register(this, rotationProvider)
    val id = intent.extras?.getString("extra_tsp_id")
    val title = intent.extras?.getString("extra_tsp_title")
    // Both extras are required; if either is missing, the activity finishes without setting any
    // content.
    if (id != null && title != null) {
      setContent {
        NearbyListScreen(this, id, title)
      }
    } else {
      finish()
    }
  }

  override fun onPause() {
    super.onPause()
    sensorListener.sensorManager?.unregisterListener(sensorListener)
  }

  override fun onResume() {
    super.onResume()
    sensorListener.sensorManager?.registerListener(
      sensorListener, sensorListener.rotationSensor, SensorManager.SENSOR_DELAY_UI
    )
  }

  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    sensorListener.onAccuracyChanged(sensor, accuracy)
  }

  override fun onSensorChanged(event: SensorEvent?) {
    sensorListener.onSensorChanged(event)
  }

  override fun statusBarTheme(): ThemeVariant = ThemeVariant.FACELIFT

}
