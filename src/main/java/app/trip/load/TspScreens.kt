package app.trip.load

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.ProductBase
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.launch

/**
 * The products of one transport service provider (ProductListActivity): the provider's title with a back button,
 * a progress indicator while the [TripViewModel] loads, and the loaded products (name and description), which a pull down reloads. The list
 * is loaded for [tsp] when the screen starts ([selectTsp]). A product click goes to [onEntryClicked], or, without
 * one, looks the product up and opens its details (the product-lookup job that posts ProductSelection2). The
 * hosting activity observes the view model's events.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TspScreen(tsp: Tsp, navigateBack: () -> Unit, onEntryClicked: ((ProductBase) -> Unit)? = null) {
    val viewModel: TripViewModel = viewModel()
    val activity = LocalContext.current as? ThemedActivity
    val trip by viewModel.tripFlowReadOnly.collectAsState()
    val remoteLoading by viewModel.remoteLoadingReadOnly.collectAsState()
    val localLoading by viewModel.localLoadingReadOnly.collectAsState()
    LaunchedEffect(tsp) {
        activity?.observeViewModel(viewModel)
        viewModel.selectTsp(tsp)
    }
    val onClick = onEntryClicked ?: { product: ProductBase ->
        viewModel.remoteLoading.value = true
        viewModel.viewModelScope.launch { ProductLookupFallbackJob(viewModel, product) }
    }
    // getProductList2 hands back the result's product list (Unit when the request failed).
    val products = (trip as? List<*>)?.filterIsInstance<ProductBase>().orEmpty()
    Column(Modifier.fillMaxSize()) {
        Row {
            IconButton(onClick = navigateBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
            Text(tsp.title, Modifier.padding(12.dp))
        }
        if (remoteLoading) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        }
        // Pulling the list down reloads the products (TripViewModel.refresh); the indicator shows that local load.
        val refreshState = rememberPullRefreshState(localLoading, viewModel::refresh)
        Box(Modifier.fillMaxSize().pullRefresh(refreshState)) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(products) { product ->
                    Column(Modifier.fillMaxWidth().clickable { onClick(product) }.padding(16.dp)) {
                        Text(product.name.orEmpty())
                        product.description?.let { Text(it) }
                    }
                }
            }
            PullRefreshIndicator(localLoading, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}
