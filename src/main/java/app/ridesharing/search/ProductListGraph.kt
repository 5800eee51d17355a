package app.ridesharing.search

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.event.CreateEditSearchAgent
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity

/**
 * The ride-sharing search's two destinations in their plainest form: "product_list" (the filter's route, the search
 * agent action and the matching offers page by page; an offer opens its details) and "product_details?id={id}" (the
 * offer's name and description, looked up among the loaded offers).
 */
internal fun NavGraphBuilder.productListGraph(
    activity: RideSharingProductListActivity,
    viewState: State<SearchState>,
    navController: NavHostController,
    launcher: ActivityResultLauncher<*>,
    productId: String?,
) {
    composable("product_list") { ProductListDestination(activity, viewState.value, navController) }
    composable(
        "product_details?id={id}",
        arguments = listOf(navArgument("id") { type = NavType.StringType; nullable = true; defaultValue = productId }),
    ) { entry -> ProductDetailsDestination(activity, entry.arguments?.getString("id"), navController) }
}

@Composable
private fun ProductListDestination(activity: RideSharingProductListActivity, state: SearchState, navController: NavHostController) {
    val offers = activity.viewModel.searchStateFlow.collectAsLazyPagingItems()
    val filter = state.temporaryFilterValues ?: state.setFilterValues
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = { activity.finish() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
            Text(
                "${filter.origin?.name.orEmpty()} → ${filter.destination?.name.orEmpty()}",
                Modifier.weight(1f).padding(12.dp),
            )
            // The selected search agent is edited; without one, a new agent starts from the filter values.
            IconButton(onClick = {
                val agent = state.searchAgentsData.selectedAgent
                activity.navigator.navigate(
                    if (agent != null) {
                        CreateEditSearchAgent(identifier = agent.identifier, title = agent.title, unwindToMainActivity = true)
                    } else {
                        CreateEditSearchAgent(
                            origin = filter.origin,
                            destination = filter.destination,
                            originRadius = filter.originRadiusInKilometers,
                            destinationRadius = filter.destinationRadiusInKilometers,
                            selectedCommunityIds = filter.selectedCommunityIds,
                        )
                    }
                )
            }) { Icon(Icons.Default.Add, contentDescription = null) }
        }
        if (state is Loading) CircularProgressIndicator(Modifier.padding(16.dp))
        LazyColumn(Modifier.fillMaxSize()) {
            items(offers.itemCount) { index ->
                val product = offers[index] ?: return@items
                Column(
                    Modifier.fillMaxWidth()
                        .clickable { navController.navigate("product_details?id=${product.identifier}") }
                        .padding(16.dp)
                ) {
                    Text(product.name.orEmpty())
                    product.description?.let { Text(it) }
                }
                Divider()
            }
        }
    }
}

@Composable
private fun ProductDetailsDestination(activity: RideSharingProductListActivity, id: String?, navController: NavHostController) {
    val offers = activity.viewModel.searchStateFlow.collectAsLazyPagingItems()
    val product = offers.itemSnapshotList.items.find { it.identifier == id }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = { if (!navController.popBackStack()) activity.finish() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        if (product == null) {
            CircularProgressIndicator()
        } else {
            Text(product.name.orEmpty())
            product.description?.let { Text(it) }
        }
    }
}
