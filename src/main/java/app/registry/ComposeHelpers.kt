package app.registry

/**
 * Base of the address-location screen states (app.route.AddressLocation): the state a screen shows for one
 * address. It declares nothing of its own; each state carries its own values.
 */
abstract class ComposeHelpers
