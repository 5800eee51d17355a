package app.news

import android.graphics.Bitmap
import app.ui.event.UiEvent

// One user-group entry for the profile screen. [description] and [navTarget] may be null.
data class ProfileUserGroup(
    val id: String,
    val name: String,
    val icon: Bitmap,
    val description: String?,
    val navTarget: UiEvent?
) : CopyrightItem
