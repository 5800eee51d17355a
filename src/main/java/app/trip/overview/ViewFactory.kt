/*
 * Creates a new view for a Context: kind 0 gives a LegOverviewView and any other kind gives a
 * BookProductView. The companion holds one shared factory for each, usable wherever a (Context) ->
 * Any is expected.
 */
package app.trip.overview

import android.content.Context
import com.quavatra.android.fluidhub.ui.feature.product.custom.BookProductView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView

class ViewFactory(private val kind: Int) : (Context) -> Any {

    companion object {
        val legOverviewFactory: (Context) -> Any = ViewFactory(0)

        val bookProductFactory: (Context) -> Any = ViewFactory(1)
    }

    override fun invoke(context: Context): Any = if (kind != 0) BookProductView(context) else LegOverviewView(context)
}
