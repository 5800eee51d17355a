package app.news

/**
 * An entry of the profile screen's list: the greeting, header, entries, user groups, the login row
 * and the billing-not-activated notice implement it.
 */
interface CopyrightItem
