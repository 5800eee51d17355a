/*
 * Function object mapping a Tsp to its serviceProvider value.
 */
package app.booking4

import com.quavatra.biz.api.msc.model.Tsp

object ServiceProviderSelector : Function1<Tsp, Any?> {
    override fun invoke(tsp: Tsp): Any? {
        return tsp.serviceProvider
    }
}
