/*
 * Places a view just below an oval by setting its top margin to the oval's top plus its height
 * plus marginFromOval. The other margins are kept, and views without MarginLayoutParams are left
 * unchanged.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.view

import android.view.View
import android.view.ViewGroup

import com.ixsafen.android.sdk.capture.R

internal fun View.setOvalMargin(
    ovalWidth: Int,
    ovalHeight: Int,
    marginFromOval: Int = context.resources
        .getDimensionPixelSize(R.dimen.ixsafen_avc_padding_oval_and_text),
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        val ovalRect = OvalRect.get(ovalWidth, ovalHeight)

        // Each part is truncated to Int separately; for example, top 100.6, height 300.7 and gap
        // 16 give a top margin of 416.
        ovalRect.top.toInt().plus(ovalRect.height().toInt()).plus(marginFromOval).let {
            params.setMargins(params.leftMargin, it, params.rightMargin, params.bottomMargin)
        }
    }
}
