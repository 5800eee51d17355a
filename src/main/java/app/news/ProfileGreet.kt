package app.news

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

// Greeting + avatar, with [placeholderIconRes] as the placeholder icon resource.
data class ProfileGreet(
    val greetText: String?,
    val userImage: Bitmap?,
    @param:DrawableRes val placeholderIconRes: Int = 2131165901
) : CopyrightItem
