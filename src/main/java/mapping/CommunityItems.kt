package mapping

import app.ridesharing.state.CheckableCommunity
import app.util.decodeBitmap
import com.quavatra.biz.api.msc.model.Community

/** This community as an item of the recurring ride's consent step, picked or not. */
fun Community.toCommunityItem(isSelected: Boolean): CheckableCommunity =
    CheckableCommunity(id, name, icon.decodeBitmap(), isSelected)
