package app.flow

/**
 * The R8-merged flow collector that routes each value by kind (kind 19: a community privacy-policy download on
 * CommunitiesActivity, kind 20: the loaded community connections into CommunityViewModel, …) is
 * app.ridesharing2.EffectHandler; app/communities names it IndexedFlowCollector.
 */
typealias IndexedFlowCollector = app.ridesharing2.EffectHandler
