package repository

// The user's community connections under the booking map's name.
typealias ConnectionsProvider = app.billing.result.CommunityConnectionsProvider
