/*
 * Builds and at once shows single-button error alerts, either from any Context with network-error
 * text as the default, or from a Fragment using string resource ids and a caller-supplied button
 * action.
 */
package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ixsafen.android.sdk.capture.R

/**
 * Default title and message are read from string resources at call time, and the OK button only
 * dismisses the dialog.
 */
@JvmOverloads
internal fun Context.showErrorDialog(
    message: String? = getString(R.string.ixsafen_generic_error_network_detail),
    title: String? = getString(R.string.ixsafen_generic_error_network_title),
) = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(R.string.ixsafen_ok) { dialog, _ ->
        dialog.dismiss()
    }
    .create()
    .show()

@JvmOverloads
internal fun Fragment.showErrorDialog(
    @StringRes titleResId: Int? = null,
    @StringRes messageResId: Int? = null,
    @StringRes positiveButtonResId: Int = R.string.ixsafen_ok,
    cancelable: Boolean = true,
    positiveButtonAction: (DialogInterface) -> Unit = {},
) {
    // A null resource id leaves that title or message null, so that part of the dialog stays
    // unset.
    val title = titleResId?.let(::getString)
    val message = messageResId?.let(::getString)

    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setCancelable(cancelable)
        .setMessage(message)
        .setPositiveButton(positiveButtonResId) { dialog, _ ->
            positiveButtonAction(dialog)
        }
        .create()
        .show()
}
