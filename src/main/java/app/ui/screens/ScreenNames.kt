package app.ui.screens

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher of an activity started for a result (address search, favourite addresses), as the screens name it. */
typealias ActivityResultLauncher2 = ActivityResultLauncher<Intent>
typealias Density = com.patrykandpatrick.vico.core.common.MeasuringContext
typealias EdgeInsets = com.patrykandpatrick.vico.core.common.Insets
typealias HorizontalPosition = com.patrykandpatrick.vico.core.common.Position.Horizontal
typealias VerticalPosition = com.patrykandpatrick.vico.core.common.Position.Vertical
