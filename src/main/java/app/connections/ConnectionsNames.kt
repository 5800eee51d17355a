package app.connections

/**
 * The coupons screen's name for the community-connections provider (DI 38, app.favorites.CommunityRepository):
 * ServiceFactory hands CouponsViewModel the CommunityConnectionsProvider.
 */
typealias CouponApi = app.billing.result.CommunityConnectionsProvider
