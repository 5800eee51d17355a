package app.damage.report

/**
 * What the vehicle-damage screen (TorreTixViewModel.state) shows: loading ([app.damage.InitialDamageState]), the
 * step through the vehicle images ([CheckForDamages]), the report of one image ([ReportDamage]), the end of the
 * steps ([StepperEndState]), the damages already reported ([DamageDetail]), or that they could not be loaded
 * ([DamageLoadFailed]).
 */
abstract class DamageState

/** Every vehicle image has been checked (or there were none to check). */
object StepperEndState : DamageState()

/** The damage reports of the booking could not be loaded. */
object DamageLoadFailed : DamageState()

/** The screen's first state, under the name TorreTixViewModel uses. */
typealias GalsaLiaState = app.damage.InitialDamageState

/** The load failure, under the name the damage fetch uses. */
typealias GalsaLiaViewModel = DamageLoadFailed
