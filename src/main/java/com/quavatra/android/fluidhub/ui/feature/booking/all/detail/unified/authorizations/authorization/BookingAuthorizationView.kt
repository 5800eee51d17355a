/*
 * Fills a frame layout with one authorization item through a data-binding layout. bind pushes the
 * item and its flags into the binding and sets the visibility of the terms link, the FAB and the
 * state/travel-class line. It then fades the whole view in, or fades it out when the item is null.
 * The FAB hands the item to AuthorizationImagesActivity through the shared keyed cache. A private
 * helper builds the styled state line with StyledText, which styles parts of the joined string by
 * searching for them.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.authorization

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import android.content.Intent
import app.cache.KeyedLruCache
import app.units.TypedValue2
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity
import app.ui.binding2.DetailBinding
import app.availability3.AppContextHolder
import android.widget.Toast
import app.ticket.ui.AuthorizationItem
import app.ticket.ui.ItemColor
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import app.ui.dispatch.TextLinker
import viewext.fadeIn
import viewext.fadeOut

class BookingAuthorizationView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflated and attached to this layout at construction, so every binding view exists before
     * bind is first called.
     */
    private val binding: DetailBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), 2131493167, this, true
    )

    fun bind(item: AuthorizationItem?, isSelected: Boolean, isFabButtonHidden: Boolean) {
        // A null item only hides the whole view and leaves the earlier binding values as they
        // were.
        if (item != null) {

            binding.setItem(item)
            binding.setSelected(isSelected)
            binding.setLoading(item.bookingHasMoreThanOneAuthorization)

            binding.subtitleView.run {
                val termsOfServiceUrl = item.termsOfServiceUrl

                // The subtitle is shown only when the item has a terms URL and the row is not
                // selected; without a URL it is always hidden.
                if (termsOfServiceUrl != null) {

                    val text = AppContextHolder.context.getString(2131888140)

                    TextLinker.linkify(
                        this,
                        text,
                        text,
                        termsOfServiceUrl,
                        text,
                        context
                    )

                    when {
                        isSelected -> fadeOut(false)
                        else -> fadeIn(false)
                    }
                } else {
                    fadeOut(false)
                }
            }

            setupStateAndTravelClassTextViews(item)

            binding.fabButton.run {

                when {
                    isFabButtonHidden -> fadeOut(false)
                    else -> fadeIn(false)
                }
                setOnClickListener {
                    // The item is handed over through the shared cache; only its key travels in the intent,
                    // under "authorization_item", where the opened activity looks it up.
                    val cache = KeyedLruCache.lazyInstance.value
                    val key = TypedValue2(cache.nextId(), AuthorizationItem::class.java)
                    cache.put(key, item)
                    context.startActivity(Intent(context, AuthorizationImagesActivity::class.java).putExtra("authorization_item", key))
                }
            }

            binding.goButton.run {
                setButtonClickListener { -> Toast.makeText(context, "Manual validation not yet supported.", Toast.LENGTH_LONG).show() }
            }

            // Pushes the variables set above into the views now rather than on the next frame, so
            // bound values and the fades applied in this call land together.
            binding.executePendingBindings()

            fadeIn(false)

        } else {
            fadeOut(false)
        }
    }

    /**
     * Splits the travel class between timeView and countView. Example: stateText "Valid",
     * travelClass "2nd", not forced to the top right and state not hidden gives a hidden timeView
     * and countView "Valid  •  2nd", with each part in its own style. When forced to the top
     * right, timeView shows "2nd" and countView shows only "Valid".
     */
    private fun setupStateAndTravelClassTextViews(item: AuthorizationItem) {

        val travelClassText = binding.timeView
        val travelClass = item.travelClass

        // The travel class either gets its own view or is appended to the state text
        if (item.forceTravelClassToTopRight && travelClass != null) {
            travelClassText.text = travelClass
            travelClassText.fadeIn(false)
        } else {
            travelClassText.fadeOut(false)
        }
        val stateText = item.stateText

        // When neither part is shown, countView is hidden rather than showing an empty string.
        val showState = stateText != null && !item.isStateHidden
        val showTravelClass = travelClass != null && !item.forceTravelClassToTopRight

        with (binding.countView) {
            when {
                showState || showTravelClass -> {

                    val textSpannable = StyledText(
                        listOfNotNull(
                            stateText.takeIf { showState },
                            travelClass.takeIf { showTravelClass }
                        ).joinToString("  \u2022  ")
                    )

                    // Each style is applied by searching for its part in the joined text. A null
                    // part is skipped, and a part left out of the join is styled only if its text
                    // happens to occur in the joined string.
                    textSpannable.applyTextAppearance(
                        when (item.stateTextStyleEnum) {
                            ItemColor.DEFAULT_COLOR -> 2131951682
                            ItemColor.POSITIVE_COLOR -> 2131951684
                            ItemColor.NEGATIVE_COLOR -> 2131951683
                        },
                        context,
                        item.stateText
                    )
                    textSpannable.applyTextAppearance(2131951688, context, travelClass)

                    text = textSpannable.spannable

                    fadeIn(false)
                }
                else -> fadeOut(false)
            }
        }
    }
}

/**
 * A text whose parts get text appearances: [applyTextAppearance] styles the first occurrence of
 * [part] with the style [styleRes]; a null or absent part leaves the text as it is.
 */
private class StyledText(text: String) {
    val spannable = SpannableString(text)

    fun applyTextAppearance(styleRes: Int, context: Context, part: String?) {
        if (part.isNullOrEmpty()) return
        // indexOf finds only the first match. The empty check above matters because an empty part
        // would match at 0 and create a zero-length span.
        val start = spannable.indexOf(part)
        if (start < 0) return
        spannable.setSpan(TextAppearanceSpan(context, styleRes), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
