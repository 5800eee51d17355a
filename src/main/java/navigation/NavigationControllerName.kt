package navigation

/** The recurring-ride editor's name for the navigation back stack its header pops (popBackStack(): Boolean). */
