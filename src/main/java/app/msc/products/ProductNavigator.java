/*
 * Callbacks for product actions: handling a mobile deep link, loading product details with a
 * continuation, opening a URL and selecting a product.
 */
package app.msc.products;

import com.quavatra.biz.api.msc.model.MobileDeepLink;
import com.quavatra.biz.api.msc.model.Product;

import kotlin.coroutines.Continuation;

public interface ProductNavigator {
    void handleDeepLink(MobileDeepLink mobileDeepLink);

    void loadProductDetails(Product product, Continuation continuation2);

    void openLink(String url);

    void selectProduct(Product product);
}
