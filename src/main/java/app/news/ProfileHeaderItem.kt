package app.news

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

// Header card with background colour, text colour and bottom padding.
data class ProfileHeaderItem(
    val header: String?,
    @param:ColorRes val backgroundColor: Int,
    @param:ColorRes val textColor: Int,
    @param:DimenRes val paddingBottom: Int
) : CopyrightItem
