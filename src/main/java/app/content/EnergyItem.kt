package app.content

/**
 * An entry of the route search's history list (RouteSearchViewModel): a stored search ([WrappedEntityState]) or a
 * header text ([TextContent]).
 */
abstract class EnergyItem
