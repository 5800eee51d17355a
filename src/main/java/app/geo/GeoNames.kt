package app.geo

// Other names under which files refer to the classes of this package (the merged parcel creator, the ride-sharing screens).
typealias Endpoint = app.trip.classification.RoutePoint
typealias CommunityType = PrivacyLevel
typealias GroupPrivacy = PrivacyLevel
typealias PingStatsUpdate = AutoCompleteSearchResult
typealias MentionCandidate = LegLineIcon
typealias ManifestWriter = LineIcon
typealias ResultSchema = LocationDetailMetadata
typealias DetailZoomArgs = LocationDetailRequest
typealias GroupCreationResult = RideSharingCommunity
typealias SearchHistory = RouteSearchEndpoint
typealias RouteRequestState = RouteSearchInput
typealias SpatialQuery = SituationDto
