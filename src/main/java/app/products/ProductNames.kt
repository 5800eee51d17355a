package app.products

/** The product list's row types (ProductAdapter's view types) under the name the adapter uses. */
typealias ProductType = ProductType2
