/*
 * Adapts a request and a two-argument callback into a plain no-argument function that can go
 * wherever a () -> Unit is expected; the mode picks a branch, and both branches make the same
 * call.
 */
package app.keys

import com.quavatra.biz.api.msc.model.RideSharingRequest

/**
 * Passes the request's identifier and passenger name to [callback].
 */
class RideSharingInvokeAction(
    private val callback: (String?, String?) -> Unit,
    private val request: RideSharingRequest,
    private val mode: Int,
) : () -> Unit
{

    override fun invoke()
    {
        if(0 == mode) {
            callback.invoke(request.identifier, request.passenger.displayName)
        } else {
            callback.invoke(request.identifier, request.passenger.displayName)
        }
    }
}
