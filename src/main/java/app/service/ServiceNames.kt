package app.service

/** The name some screens give [ServiceItemUI]. */
typealias ServiceItemUi = ServiceItemUI
