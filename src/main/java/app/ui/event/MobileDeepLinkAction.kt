/*
 * Event wrapping a MobileDeepLink; as a plain class, it compares by instance identity.
 */
package app.ui.event

import com.quavatra.biz.api.msc.model.MobileDeepLink

class MobileDeepLinkAction(val mobileDeepLink: MobileDeepLink) : UiEvent()
