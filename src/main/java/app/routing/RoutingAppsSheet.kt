package app.routing

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.store.LegMapData
import app.ui.binding3.ListItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavatra.android.fluidhub.R

/**
 * The routing-app chooser for a leg (ShowItem): a bottom sheet (layout modal_bottom_sheet_routing_app_content) listing
 * one button per routing app the leg offers ([LegMapData.transport], RoutingAppsAdapter); a tapped app opens the leg in
 * that app ([RoutingDeeplinkLaunch], its link as an ACTION_VIEW intent) and the sheet closes. Nothing in the first
 * commit shows the sheet itself; its layout, binding, adapter and rows are the first commit's.
 */
object RoutingAppsSheet {
    fun show(activity: FragmentActivity, leg: LegMapData): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            LayoutInflater.from(activity), R.layout.modal_bottom_sheet_routing_app_content, null, false
        )
        val launch = RoutingDeeplinkLaunch(leg) { uri ->
            dialog.dismiss()
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = RoutingAppsAdapter().apply {
            items = ArrayList(leg.transport.map { RoutingAppListItem(launch, it) })
        }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
