/*
 * A LinearLayout that inflates the flex toolbar layout into itself and exposes setters for its
 * parts. These parts are a navigation icon with a back action, a row of action buttons built from
 * ProviderAction items, a progress bar, and a header with title, subtitle, description and logo.
 * Every show and hide goes through UiHelpers.fadeIn and fadeOut with animate set to false.
 * Subclasses can override updateNavigationIcon to change the icon, as BottomSheetAppBar does.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar

import actions.ProviderAction
import actions.ProviderActionType
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton
import app.databinding.FlexToolbarBinding
import app.repository.ViewHelpers as UiHelpers

open class SearchTabAppBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToParent true, so the layout's views become children of this bar when it
    // is constructed.
    var binding: FlexToolbarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.flex_toolbar, this, true)

    private fun setOnBackButtonNavigationClickAction(action: () -> Unit) {
        binding.toolbar.setNavigationOnClickListener {
            action()
        }
    }

    open fun updateNavigationIcon() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_search_icon)
    }

    // Rebuilds the button row from scratch on each call. A null or empty list clears and hides the
    // row. Otherwise one ActionButton per action is added in list order and the row is shown.
    // Clearing first keeps repeated calls from piling up buttons.
    fun setActionButtons(actionButtons: List<ProviderAction>?) {
        val tagLayout: ViewGroup = binding.tagLayout

        if (actionButtons.isNullOrEmpty()
        ) {
            tagLayout.removeAllViews()
            UiHelpers.fadeOut(tagLayout, animate = false)
        } else {
            tagLayout.removeAllViews()
            actionButtons.forEach { action ->
                val actionButton =
                    ActionButton(context).apply {
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Each button gets an 8 dp start margin, converted to pixels, so
                        // consecutive buttons are spaced apart.
                        params.marginStart = UiHelpers.dpToPx(8)
                        layoutParams = params

                        // The when is an expression with no else branch, so it must cover every
                        // ProviderActionType. Adding a type forces a matching icon here and a
                        // description below.
                        setIconDrawable(
                            when (action.type) {
                                ProviderActionType.SHARE -> 2131166091
                                ProviderActionType.ADD_FAVORITE -> 2131165626
                                ProviderActionType.REMOVE_FAVORITE -> 2131165620
                                ProviderActionType.INFO -> 2131165819
                                ProviderActionType.REFRESH -> R.drawable.ic_refresh_small
                            }
                        )
                        // Each button captures its own action, so a click runs only that action's
                        // onClick.
                        setClickListener { action.onClick() }
                        contentDescription = resources.getString(
                            when (action.type) {
                                ProviderActionType.SHARE -> 2131887363
                                ProviderActionType.ADD_FAVORITE -> 2131887361
                                ProviderActionType.REMOVE_FAVORITE -> 2131887362
                                ProviderActionType.INFO -> 2131886135
                                ProviderActionType.REFRESH -> R.string.common_accessibilitydescription_refresh
                            }
                        )
                    }
                tagLayout.addView(actionButton)
            }
            // The row is shown only after all buttons are added.
            UiHelpers.fadeIn(tagLayout, animate = false)
        }
    }

    /** Shows the back arrow (the booking detail's expanded sheet). */
    fun showBackButton() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back)
    }

    /** Hides the back arrow. */
    fun hideBackButton() {
        binding.toolbar.navigationIcon = null
    }

    // The toolbar keeps a single navigation click listener, so each call replaces the previous
    // back action.
    fun setBackAction(backAction: () -> Unit) {
        setOnBackButtonNavigationClickAction { backAction() }
    }

    // Only toggles visibility; the progress bar's own state is left as it is.
    fun setLoading(showLoadingProgress: Boolean) {
        val progressBar = binding.progressBar

        if (showLoadingProgress) {
            UiHelpers.fadeIn(progressBar, animate = false)
        } else {
            UiHelpers.fadeOut(progressBar, animate = false)
        }
    }

    // @JvmOverloads generates Java overloads for the trailing defaults. titleRes and title only
    // overwrite the title when non-null. If both are given, the string wins because it is set
    // last; with neither, the old title stays. The subtitle, description and logo parts are always
    // updated, so omitting them hides them.
    @JvmOverloads
    @Suppress("LongParameterList")
    fun updateHeader(
        titleRes: Int? = null,
        title: String? = null,
        subtitle: String? = null,
        description: String? = null,
        logoImage: Bitmap? = null
    ) {
        if (titleRes != null) {
            binding.titleText.setText(titleRes)
        }

        if (title != null) {
            binding.titleText.text = title
        }

        val subtitleText = binding.subtitleText

        // A null or empty subtitle hides the view but leaves its old text in place.
        if (subtitle.isNullOrEmpty()) {
            UiHelpers.fadeOut(subtitleText, animate = false)
        } else {
            subtitleText.text = subtitle
            UiHelpers.fadeIn(subtitleText, animate = false)
        }

        val descriptionText = binding.descriptionText

        // The description row is shown when either a logo or a description is given. For example,
        // a logo with a null description shows the row and the logo but hides countText.
        if (logoImage == null && description == null) {
            UiHelpers.fadeOut(descriptionText, animate = false)
        } else {
            UiHelpers.fadeIn(descriptionText, animate = false)
        }

        val logoImageView = binding.logoImage

        if (logoImage != null) {
            logoImageView.setImageBitmap(logoImage)
            UiHelpers.fadeIn(logoImageView, animate = false)
        } else {
            UiHelpers.fadeOut(logoImageView, animate = false)
        }

        val countText = binding.countText

        // Any non-null description, even an empty one, is written to countText and shown; null
        // hides it and keeps the old text.
        if (description != null) {
            countText.text = description
        }

        if (description != null) {
            UiHelpers.fadeIn(countText, animate = false)
        } else {
            UiHelpers.fadeOut(countText, animate = false)
        }
    }
}
