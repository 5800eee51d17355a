/*
 * Version status meaning supported, optionally carrying a server error.
 */
package app.ui.model

import com.quavatra.android.fluidhub.data.error.ServerError

data class Supported(val serverError: ServerError?) : VersionStatus
