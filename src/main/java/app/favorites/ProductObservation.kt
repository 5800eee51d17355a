package app.favorites

import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The product [productId] as the ride-sharing detail screen observes it: one emission with what getProductById
 * loads (null when it can't be loaded; the error goes to the error handler there).
 */
fun ProductService.observeProduct(productId: String): Flow<Product?> = flow { emit(getProductById(productId)) }
