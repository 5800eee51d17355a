/*
 * Pairs a third-party project with the string id the routes use to find it.
 */
package app.auth.keys

import com.quavatra.android.fluidhub.common.config.ThirdPartyProject

data class ThirdPartyProjectUiWrapper(
    val id: String,
    val thirdPartyProject: ThirdPartyProject
)
