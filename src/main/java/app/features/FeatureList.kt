package app.features

/**
 * The state of a trip's logbook section in the trip details (TripDetailsUi.logbookState): the app.logbook states
 * (HideLogbookSection, CanBeAddedToLogbook, IsAddingToLogbook, AlreadyAddedToLogbook,
 * TimeOverlapWithExistingLogbookEntry, OverlappingLogbookWindowServerError, OtherError) extend it.
 */
abstract class FeatureList(
    /** The compiled subclasses pass their sealed base's constructor marker; it carries nothing. */
    @Suppress("UNUSED_PARAMETER") marker: Int,
)
