package app.ui.screens

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The launcher of an activity started for a result (address search, favourite addresses), as the screens name it. */
typealias ActivityResultLauncher2 = ActivityResultLauncher<Intent>
