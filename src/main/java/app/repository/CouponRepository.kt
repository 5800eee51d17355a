package app.repository

/**
 * The coupon screens' name for the community repository: they cast the view model's communityConnectionsProvider,
 * whose one implementation is app.favorites.CommunityRepository (coupons, points, connections of a community).
 */
typealias CouponRepository = app.favorites.CommunityRepository
