package app.newsfeed

/**
 * Base of the profile list's items (greeting, header, info section, entries, user groups, the login
 * row and the billing-not-activated notice); each subclass defines its own value equality.
 */
internal abstract class ProfileItem
