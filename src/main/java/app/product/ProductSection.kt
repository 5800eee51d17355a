package app.product

/** The booked product's section of the legacy detail (the view model's refreshState): the product's details. */
typealias ProductSection = app.booking5.ProductDetailsUIData
