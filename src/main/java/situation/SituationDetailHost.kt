package situation

/**
 * The activity that hosts a situation-detail fragment (TripDetailActivity): the fragment keeps it as its listener and
 * switches the host's bottom sheet to the situation detail.
 */
interface SituationDetailHost
