package app.damage

import app.damage.report.DamageState

/** The damage screen's first state: the damage reports are being loaded. */
object InitialDamageState : DamageState()
