/*
 * A TriggerAction whose invoke ignores all four arguments and does nothing.
 */
package app.ridesharing.search

import app.common.TriggerAction
import com.quavatra.biz.api.msc.model.RideSharingLocation

object ProductListLocationCallback: TriggerAction
{
    override operator fun invoke(origin: RideSharingLocation?, destination: RideSharingLocation?, text: String?, list: List<*>?) {}
}
